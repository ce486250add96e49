/*
 * When the supervised-booking radio group changes, passes the No button, whether any option is
 * checked, and the error colour to d_2.g.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;

public final class RadioColorListener implements RadioGroup.OnCheckedChangeListener {
   public final InfoSupervisedBookingFragment fragment;
   public final Button idSupervisedNo;

   public RadioColorListener(InfoSupervisedBookingFragment localMyLastMap, Button noButton) {
      this.fragment = localMyLastMap;
      this.idSupervisedNo = noButton;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioButton, int checkedId) {
      // -1 means no option is checked, so the flag is true once any option is chosen.
      boolean supervisedNo = radioButton.getCheckedRadioButtonId() != -1;
      int colorButton = this.fragment.getContext().getResources().getColor(R.color.error);
      android.support.v4.media.session.d_2.g(this.idSupervisedNo, supervisedNo, colorButton);
   }


}
