// Stand-in for AndroidX BackStackRecord (not served here): queues add/hide/show ops and commits them, in order,
// as one framework FragmentTransaction.
package b.l.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public final c0 p;
    private final List<k0.a_2> ops = new ArrayList<>();

    public a_2(c0 manager) {
        this.p = manager;
    }

    public void f(int containerId, Fragment fragment, String tag, int command) {
        k0.a_2 op = new k0.a_2(command, fragment);
        op.c = containerId;
        op.d = tag;
        fragment.B = p;
        b(op);
    }

    public void j(Fragment fragment) {
        b(new k0.a_2(4, fragment));
    }

    public void b(k0.a_2 op) {
        ops.add(op);
    }

    public int d() {
        FragmentTransaction transaction = p.k.beginTransaction();
        for (k0.a_2 op : ops) {
            if (op.a == 1) {
                transaction.add(op.c, op.b, op.d);
            } else if (op.a == 4) {
                transaction.hide(op.b);
            } else if (op.a == 5) {
                transaction.show(op.b);
            }
        }
        return transaction.commit();
    }
}
