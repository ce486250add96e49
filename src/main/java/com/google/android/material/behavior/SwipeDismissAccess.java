/*
 * Reads the swipe direction that SwipeDismissBehavior keeps package-private, for its
 * swipe-dismiss accessibility action folded into app.calendar.MultiCallback (dismissView).
 */
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
