// Stand-in for AndroidX FragmentTransaction's op list (not served here).
package b.l.b;

import androidx.fragment.app.Fragment;

public class k0 {

    /** One queued op: command 1 add, 4 hide, 5 show. */
    public static final class a_2 {
        public final int a;
        public final Fragment b;
        public int c;
        public String d;

        public a_2(int command, Fragment fragment) {
            this.a = command;
            this.b = fragment;
        }
    }
}
