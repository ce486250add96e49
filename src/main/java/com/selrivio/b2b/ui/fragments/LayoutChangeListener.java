/*
 * Passes a view's new height to one of two booking-info fragments whenever its layout changes, so
 * that their scroll content gets bottom padding of that size. The mode given at construction
 * decides which fragment class the target is cast to.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import base.BaseFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final BaseFragment target;

    public LayoutChangeListener(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BaseFragment baseFragment = this.target;
        // mode 0 targets InfoSupervisedBookingFragment, any other mode InfoBookingFragment
        switch (this.mode) {
            case 0:
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) baseFragment;
                // Height is bottom minus top; for example, top 1200 and bottom 1360 give 160 px of
                // bottom padding.
                int height = bottom - top;
                // Work is done only when the height changes, so repeated layout passes of the same
                // size do not reset the padding or invalidate the view again.
                if (infoSupervisedBookingFragment.attendeeCount != height) {
                    infoSupervisedBookingFragment.attendeeCount = height;
                    infoSupervisedBookingFragment.scrollView.setPadding(0, 0, 0, height);
                    infoSupervisedBookingFragment.scrollView.invalidate();
                    return;
                }
                return;
            default:
                // Any mode other than 0 casts the target to InfoBookingFragment, so a target of
                // another class throws ClassCastException.
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) baseFragment;
                int layoutHeight = bottom - top;
                if (infoBookingFragment.bottomLayoutHeight != layoutHeight) {
                    infoBookingFragment.bottomLayoutHeight = layoutHeight;
                    // The new height is stored on the fragment before the static
                    // updateScrollPadding is called with that fragment.
                    InfoBookingFragment.updateScrollPadding(infoBookingFragment);
                    return;
                }
                return;
        }
    }
}
