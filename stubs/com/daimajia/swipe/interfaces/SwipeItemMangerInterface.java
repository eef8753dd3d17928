// Stand-in for the swipe-row library's marker interface for swipe adapters (not served here).
package com.daimajia.swipe.interfaces;

public interface SwipeItemMangerInterface {
}
