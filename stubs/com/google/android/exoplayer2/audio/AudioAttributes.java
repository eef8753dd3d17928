// Stand-in for ExoPlayer's AudioAttributes (not served here): only its options builder.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {

    private AudioAttributes() {
    }

    public static final class Builder {
        public int contentType;

        public Builder() {
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }
    }
}
