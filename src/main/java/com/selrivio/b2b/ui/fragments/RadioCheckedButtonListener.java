/*
 * Each time the checked option in an InfoBookingFragment radio group changes, this hands d_2.g the
 * button, whether any option is checked and the error colour.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.Button;
import android.widget.RadioGroup;

import com.selrivio.b2b.R;

public final class RadioCheckedButtonListener
  implements RadioGroup.OnCheckedChangeListener
{
  public final InfoBookingFragment fragment;
  public final Button button;

  public RadioCheckedButtonListener(InfoBookingFragment fragment, Button button)  {
		this.fragment = fragment;
		this.button = button;
	}

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)    {
		// getCheckedRadioButtonId returns -1 when no option is checked, so the flag is false only
		// for an empty selection.
		boolean anySelected = group.getCheckedRadioButtonId() != -1;
		int colorError = this.fragment.getContext().getResources().getColor(R.color.error);
		android.support.v4.media.session.d_2.g(this.button, anySelected, colorError);
	}
}
