/*
 * Keeps MoreFiltersDialogFragment.reservablesChecked in step with reservablesSwitch, reading the
 * switch itself instead of the isChecked argument on each change.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
  public final MoreFiltersDialogFragment owner;
  public ToggleCheckListener(MoreFiltersDialogFragment moreFiltersDialogFragment)
  {
    owner = moreFiltersDialogFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    owner.reservablesChecked = owner.reservablesSwitch.isChecked();
  }
}
