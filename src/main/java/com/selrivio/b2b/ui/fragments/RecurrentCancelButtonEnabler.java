/*
 * On each selection change in a RadioGroup, passes the button, whether any radio is checked, and
 * the error color to d_2.g.
 */
package com.selrivio.b2b.ui.fragments;

import android.support.v4.media.session.d_2;
import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;

public final class RecurrentCancelButtonEnabler implements RadioGroup.OnCheckedChangeListener {

    public final InfoBookingFragment fragment;
    public final Button button;

    public RecurrentCancelButtonEnabler(InfoBookingFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when no button is checked, so en is false only when the selection
        // is empty.
        boolean en = group.getCheckedRadioButtonId() != -1;
        int c = fragment.getContext().getResources().getColor(R.color.error);
        d_2.g(button, en, c);
    }
}
