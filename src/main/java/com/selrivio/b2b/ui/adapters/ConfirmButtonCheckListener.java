/*
 * Enables or styles a confirm button based on whether any radio button in a group is checked.
 * Every change passes the current selection state and the error colour to a helper along with the
 * button.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import android.support.v4.media.session.d_2;

public final class ConfirmButtonCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final Button button;

    public ConfirmButtonCheckListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean hasSelection;
        // getCheckedRadioButtonId returns -1 when the group has nothing checked, so any other
        // value means a selection exists.
        if (group.getCheckedRadioButtonId() != -1) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }

        int errorColor = GlobalApplication.instance.getResources().getColor(R.color.error);
        d_2.g(button, hasSelection, errorColor);
    }
}
