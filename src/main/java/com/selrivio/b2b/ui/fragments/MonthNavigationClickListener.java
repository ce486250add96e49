/*
 * Sends a click to the bookings list's reservation action in mode 0, or to the status calendar's
 * next-month step in any other mode.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.click.ClickListener;
import base.BaseFragment;

public final class MonthNavigationClickListener extends ClickListener {
    public final int mode;
    public final BaseFragment owner;

    public MonthNavigationClickListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // owner must be the fragment class that matches its mode; otherwise the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((AvailableListBookingsFragment) this.owner).onClickReserva();
                return;
            default:
                ((UserStatusFragment) this.owner).onNextMonthClicked();
                return;
        }
    }
}
