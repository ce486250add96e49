/*
 * On every change in a RadioGroup, passes the stored button, whether any radio is checked, and the
 * app's error color to d_2.g.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Button button;

    public RadioCheckedListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // getCheckedRadioButtonId returns -1 when no radio is checked, so flag is false only then;
        // the group is queried rather than trusting checkedId.
        boolean flag = group.getCheckedRadioButtonId() != -1;
        android.support.v4.media.session.d_2.g(button, flag, GlobalApplication.instance.getResources().getColor(R.color.error));
    }
}
