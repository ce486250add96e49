/*
 * Forwards every text change in the field it is attached to on to
 * EditLocationBookingFragment.onTextCityChanged. It calls that method on each change without
 * passing the new text, and the before and after hooks do nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class CityTextWatcher implements TextWatcher {

    public CityTextWatcher(EditLocationBookingFragment editLocationBookingFragment) {
        this.fragment = editLocationBookingFragment;
        this.bookingFragment = null;
    }

    public CityTextWatcher(BookingFragment bookingFragment) {
        this.bookingFragment = bookingFragment;
        this.fragment = null;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (bookingFragment != null) {
            this.bookingFragment.onTextCityChanged();
            return;
        }
        fragment.onTextCityChanged();
    }

    public final EditLocationBookingFragment fragment;
    public final BookingFragment bookingFragment;
}
