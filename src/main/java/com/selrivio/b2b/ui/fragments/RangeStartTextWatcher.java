/*
 * Text binding of BookingFragment_ViewBinding: kind 1 forwards every change of the range-start
 * field (txtrangoempieza) to BookingFragment.txtRangoEmpiezaOnTextChanged; the before and after
 * hooks do nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class RangeStartTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public RangeStartTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 1:
                ((BookingFragment) target).txtRangoEmpiezaOnTextChanged();
                return;
            default:
                return;
        }
    }
}
