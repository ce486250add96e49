/*
 * Forwards every text change to EditLocationBookingFragment.onTexCountryChanged; the before and
 * after hooks are empty, so the fragment is called once per edit without the changed text or
 * positions.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class CountryTextWatcher implements TextWatcher {

	public final EditLocationBookingFragment fragment;

	public CountryTextWatcher(EditLocationBookingFragment editLocationBookingFragment) {
		this.fragment = editLocationBookingFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		fragment.onTexCountryChanged();
	}
}
