/*
 * Whenever the checked button of a radio group changes, passes to the helper d_2.g the held
 * button, whether any radio button is now checked, and the error color read through the fragment's
 * context.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;

public final class RadioButtonToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final Button button;
    public final MyBookingsFragment fragment;

    public RadioButtonToggleListener(MyBookingsFragment myBookingsFragment, Button button) {
        this.fragment = myBookingsFragment;
        this.button = button;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        boolean hasSelection;
        // getCheckedRadioButtonId returns -1 when no button is checked, for example after
        // clearCheck, so hasSelection is false only in that case.
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }
        android.support.v4.media.session.d_2.g(this.button, hasSelection, this.fragment.getContext().getResources().getColor(R.color.error));
    }
}
