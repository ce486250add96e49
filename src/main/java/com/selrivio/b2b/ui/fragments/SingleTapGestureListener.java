/*
 * Reports every single tap-up as consumed by returning true; all other gestures keep the default
 * SimpleOnGestureListener behaviour.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
