// Stand-in for a Google Play services precondition helper (not served here): checks an index is a position of a list.
package c.f.a.c.b.l;

import java.util.List;

public final class a_2 {

    private a_2() {
    }

    public static int n(String name, int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(name + " index " + index + " out of bounds for size " + size);
        }
        return index;
    }
}
