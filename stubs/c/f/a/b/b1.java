// Stand-in for ExoPlayer's PlaybackParameters (not served here): an empty value passed to listeners.
package c.f.a.b;

public final class b1 {
}
