/*
 * Whenever the radio group's checked item changes, passes the button, whether any option is now
 * checked, and 0 to d_2.g.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.Button;
import android.widget.RadioGroup;

public final class RadioButtonEnabler implements RadioGroup.OnCheckedChangeListener {
   public final Button button;

   public RadioButtonEnabler(Button cancelButton) {
      this.button = cancelButton;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioButton, int checkedId) {
      // getCheckedRadioButtonId returns -1 when nothing is checked, so the flag is true once any
      // option is chosen.
      boolean disable = radioButton.getCheckedRadioButtonId() != -1;
      android.support.v4.media.session.d_2.g(this.button, disable, 0);
   }

}
