/*
 * Forwards every text change in the watched field to
 * EditLocationBookingFragment.onTextRegionChanged; the before and after hooks do nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditLocationTextWatcher implements TextWatcher {
    public final EditLocationBookingFragment fragment;
    public EditLocationTextWatcher(EditLocationBookingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs during each change, so the fragment is notified per edit, text set from code
        // included, rather than once when typing ends.
        fragment.onTextRegionChanged();
    }
    @Override
    public final void afterTextChanged(Editable editable) {

    }

}
