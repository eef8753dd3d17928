// Stand-in for the swipe-row library's marker interface for swipe adapters (not served here).
package c.e.a.d;

public interface b_2 {
}
