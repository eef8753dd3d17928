// Stand-in for ExoPlayer's AudioListener (not served here): told the audio session id once the item is open.
package c.f.a.b.t1;

public interface p {
    void e(int audioSessionId);

    void d(boolean skipSilenceEnabled);
}
