/*
 * Keeps a dialog's confirm button in step with whether any radio option is chosen, for either of
 * two booking info fragments.
 */
package com.selrivio.b2b.ui.fragments;

import android.support.v4.media.session.d_2;
import android.widget.Button;
import android.widget.RadioGroup;

import base.BaseFragment;

import com.selrivio.b2b.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final BaseFragment owner;
    public final Button button;

    public RadioCheckListener(BaseFragment owner, Button button, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        // Mode 0 casts the owner to InfoBookingFragment and any other mode casts it to
        // InfoSupervisedBookingFragment, so a mismatched owner throws ClassCastException. In both
        // cases d_2.g receives whether an option is checked (an id other than -1) and the error
        // colour.
        switch (this.mode) {
            case 0:
                d_2.g(this.button, group.getCheckedRadioButtonId() != -1, ((InfoBookingFragment) this.owner).getContext().getResources().getColor(R.color.error));
                return;
            default:
                d_2.g(this.button, group.getCheckedRadioButtonId() != -1, ((InfoSupervisedBookingFragment) this.owner).getContext().getResources().getColor(R.color.error));
                return;
        }
    }
}
