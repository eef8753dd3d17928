// Stand-in for Glide's request options (not served here): flags, downsample strategy and transformation.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Unlike Glide, clone is shallow and optionalTransform only records the strategy and
 * transformation.
 */
public class BaseRequestOptions implements Cloneable {
    public static final int TRANSFORMATION = 2048;

    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;
    public DownsampleStrategy strategy;
    public Object transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        this.fields |= TRANSFORMATION;
        return this;
    }
}
