/*
 * Forwards every text change to BookingFragment.onTextBuildingChanged; the before and after hooks
 * do nothing, so the fragment is called once per edit and receives none of the change details.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class BookingBuildingTextWatcher implements TextWatcher {

	public final BookingFragment fragment;

	public BookingBuildingTextWatcher(BookingFragment bookingFragment) {
		this.fragment = bookingFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		fragment.onTextBuildingChanged();
	}
}
