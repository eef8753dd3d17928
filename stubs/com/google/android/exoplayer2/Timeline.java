// Stand-in for ExoPlayer's Timeline (not served here): an empty value passed to listeners.
package com.google.android.exoplayer2;

public final class Timeline {
}
