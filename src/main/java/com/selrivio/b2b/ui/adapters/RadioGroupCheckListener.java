/*
 * On every change in the radio group, works out whether any radio is checked and passes that flag,
 * the button and the R.color.error color to d_2.g.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

/**
 * Updates the enabled state of a button depending on whether a radio button of the group is checked.
 **/
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The button whose state follows the group; it is fixed at construction.
     */
    public final Button button;

    public RadioGroupCheckListener(Button button) {
        this.button = button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The color is read again from GlobalApplication.instance on each change, so that instance
        // must already be set.
        int colorAccent = GlobalApplication.instance.getResources().getColor(R.color.error);
        // getCheckedRadioButtonId returns -1 when no button in the group is checked, so clearing
        // the group gives false and any checked radio gives true.
        final boolean enableButton = group.getCheckedRadioButtonId() != -1;
        android.support.v4.media.session.d_2.g(button, enableButton, colorAccent);
    }
}
