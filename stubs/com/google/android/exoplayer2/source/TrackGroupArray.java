// Stand-in for ExoPlayer's TrackGroupArray (not served here): an empty value passed to listeners.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
