// Stand-in for Glide's center-inside transformation (not served here): a marker; the ImageView's scale type does the showing.
package com.bumptech.glide.load.resource.bitmap;

public class CenterInside {
}
