/*
 * Closes the soft keyboard when the watched view loses focus, and does nothing when it gains
 * focus. It uses the window token of the dialog's maxPriceEdit rather than the view passed in, and
 * needs the fragment to be attached to an activity.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    public final MoreFiltersDialogFragment fragment;

    public FocusHideKeyboardListener(final MoreFiltersDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.fragment.maxPriceEdit.getWindowToken(), 0);
        }
    }
}
