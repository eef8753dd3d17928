// Stand-in for Glide's image-view target factory (not served here): a marker; the caller picks the target.
package com.bumptech.glide.request.target;

public class ImageViewTargetFactory {
}
