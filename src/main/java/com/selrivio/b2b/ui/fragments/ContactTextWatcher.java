/*
 * Text watcher for the contact edit screen. It logs the before and after callbacks and asks the
 * fragment to update its save button once the text has changed. onTextChanged does nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class ContactTextWatcher implements TextWatcher {

    public final EditBookingContactFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        Log.i("ContactFragment", "afterTextChanged");
        int state = EditBookingContactFragment.DEFAULT_STATE;
        // The save button is updated after every edit, not only when the field loses focus.
        this.fragment.updateSaveButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Log.i("ContactFragment", "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ContactTextWatcher(EditBookingContactFragment editBookingContactFragment) {
        this.fragment = editBookingContactFragment;
    }
}
