package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class CityTextWatcher implements TextWatcher {
    public final BookingFragment fragment;

    public CityTextWatcher(BookingFragment bookingFragment) {
        this.fragment = bookingFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.onTextCityChanged();
    }
}
