// Stand-in for ExoPlayer's TrackSelectionArray (not served here): an empty value passed to listeners.
package c.f.a.b.d2;

public final class k {
}
