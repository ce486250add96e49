/*
 * Hides the soft keyboard through BookingFragment.hideKeyboard whenever the watched view loses
 * focus; gaining focus is ignored.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class BookingFocusChangeListener implements View.OnFocusChangeListener{
    public final BookingFragment fragment;
    public BookingFocusChangeListener(BookingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(View view3, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard();
        }
    }

}
