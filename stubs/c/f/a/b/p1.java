// Stand-in for ExoPlayer's Timeline (not served here): an empty value passed to listeners.
package c.f.a.b;

public final class p1 {
}
