// Stand-in for the swipe-row library's adapter interface (not served here): the swipe layout id of a row.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
