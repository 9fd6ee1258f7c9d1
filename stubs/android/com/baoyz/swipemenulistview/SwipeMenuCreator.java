/*
 * Replacement for the SwipeMenuListView library, which no registry serves: fills the menu that a
 * row of a SwipeMenuListView shows when it is swiped open. Called once for each row it builds.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
