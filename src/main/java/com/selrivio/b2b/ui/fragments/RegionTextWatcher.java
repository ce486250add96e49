/*
 * Forwards every text change of the region field to EditLocationBookingFragment.onTextRegionChanged;
 * the before and after hooks are empty.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class RegionTextWatcher implements TextWatcher {

	public final EditLocationBookingFragment fragment;

	public RegionTextWatcher(EditLocationBookingFragment editLocationBookingFragment) {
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
		fragment.onTextRegionChanged();
	}
}
