// Stand-in for ExoPlayer's MediaItem (not served here): the item a player plays, holding its URI.
package c.f.a.b;

import android.net.Uri;

public final class s0 {

    public final Uri a;

    private s0(Uri uri) {
        this.a = uri;
    }

    public static s0 b(Uri uri) {
        return new s0(uri);
    }
}
