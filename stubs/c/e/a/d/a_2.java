// Stand-in for the swipe-row library's adapter interface (not served here): the swipe layout id of a row.
package c.e.a.d;

public interface a_2 {
    int a(int position);
}
