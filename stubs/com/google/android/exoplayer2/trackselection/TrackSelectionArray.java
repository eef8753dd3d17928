// Stand-in for ExoPlayer's TrackSelectionArray (not served here): an empty value passed to listeners.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
