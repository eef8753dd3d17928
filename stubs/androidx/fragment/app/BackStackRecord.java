// Stand-in for AndroidX BackStackRecord (not served here): queues add/hide/show ops and commits them, in order,
// as one framework FragmentTransaction.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, commit drops any op but add, hide and show, and may be called more than once.
 */
public class BackStackRecord extends FragmentTransaction {

    public final FragmentManager mManager;
    private final List<Op> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        Op op = new Op(opcmd, fragment);
        op.mContainerId = containerViewId;
        op.mTag = tag;
        fragment.mFragmentManager = mManager;
        addOp(op);
    }

    public void hide(Fragment fragment) {
        addOp(new Op(OP_HIDE, fragment));
    }

    public void addOp(Op op) {
        ops.add(op);
    }

    public int commit() {
        android.app.FragmentTransaction transaction = mManager.frameworkManager.beginTransaction();
        for (Op op : ops) {
            if (op.mCmd == OP_ADD) {
                transaction.add(op.mContainerId, op.mFragment, op.mTag);
            } else if (op.mCmd == OP_HIDE) {
                transaction.hide(op.mFragment);
            } else if (op.mCmd == OP_SHOW) {
                transaction.show(op.mFragment);
            }
        }
        return transaction.commit();
    }
}
