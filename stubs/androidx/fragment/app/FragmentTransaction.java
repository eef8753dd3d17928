// Stand-in for AndroidX FragmentTransaction's op commands and op (not served here).
package androidx.fragment.app;

public class FragmentTransaction {

    public static final int OP_ADD = 1;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    /** One queued op: its command and fragment, and for an add the container and tag. */
    public static final class Op {
        public final int mCmd;
        public final Fragment mFragment;
        public int mContainerId;
        public String mTag;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
