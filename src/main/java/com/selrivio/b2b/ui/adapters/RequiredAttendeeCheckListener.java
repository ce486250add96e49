/*
 * Handles the attendee's required toggle. The new flag is stored on the attendee, all of the
 * attendee's current fields are pushed to the host adapter, and the selection is then reported to
 * the host's fragment as an AssignContactFragment.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.CompoundButton;

import com.selrivio.b2b.ui.fragments.AssignContactFragment;

public final class RequiredAttendeeCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final AddAttendeesAdapter.CheckableAttendee attendee;
  public final AttendeesAdapter host;

  public RequiredAttendeeCheckListener(AttendeesAdapter host, AddAttendeesAdapter.CheckableAttendee attendee) {
    this.host = host;
    this.attendee = attendee;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean required) {
    // Set first, so every value read and passed on below already carries the new required flag.
    this.attendee.setRequired(required);
    AttendeesAdapter attendeesAdapter = this.host;
    String str = this.attendee.getEmail();
    String str1 = this.attendee.getIdUser();
    boolean checked = this.attendee.isChecked();
    String str2 = this.attendee.getImageUrl();
    AddAttendeesAdapter.CheckableAttendee checkableAttendee = this.attendee;
    attendeesAdapter.updateAttendee(str, str1, checked, str2, required, checkableAttendee.getType(), true);
    // The cast expects the host's fragment to be an AssignContactFragment, and any other fragment
    // type throws ClassCastException.
    AssignContactFragment assignContactFragment = (AssignContactFragment)this.host.fragment;
    checkableAttendee = this.attendee;
    assignContactFragment.setContactSelected(checkableAttendee.getEmail(), checkableAttendee.checked, required);
  }
}
