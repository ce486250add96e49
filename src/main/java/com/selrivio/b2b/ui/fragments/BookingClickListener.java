/*
 * Routes a click to the owning BookingFragment: it hides the keyboard first and then opens the
 * fragment's time picker, and the type given at construction decides which view the picker is
 * opened for.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class BookingClickListener extends BaseClickListener {
    /**
     * A value of 0 opens the picker for the fragment's txtDurationView; any other value opens it
     * for the view that was clicked.
     */
    public final int type;
    public final BookingFragment fragment;

    public BookingClickListener(BookingFragment bookingFragment, int i) {
        this.type = i;
        this.fragment = bookingFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (this.type) {
            case 0:
                BookingFragment bookingFragment = this.fragment;
                bookingFragment.hideKeyboard();
                bookingFragment.openTimePicker(bookingFragment.txtDurationView);
                return;
            default:
                BookingFragment bookingFragment2 = this.fragment;
                bookingFragment2.hideKeyboard();
                bookingFragment2.openTimePicker(view);
                return;
        }
    }
}
