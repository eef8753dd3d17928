// Stand-in for ExoPlayer's TrackGroupArray (not served here): an empty value passed to listeners.
package c.f.a.b.b2;

public final class s0 {
}
