// Stand-in for ExoPlayer's ExoPlaybackException (not served here): why a player could not play its item.
package c.f.a.b;

public class k0 extends Exception {

    public k0(String message, Throwable cause) {
        super(message, cause);
    }
}
