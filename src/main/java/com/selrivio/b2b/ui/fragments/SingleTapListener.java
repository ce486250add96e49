/*
 * Reports every single tap-up as handled by returning true, where the base listener returns false.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
