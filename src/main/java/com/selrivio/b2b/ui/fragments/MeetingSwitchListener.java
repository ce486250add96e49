/*
 * Reacts to the create-online-meeting switch of an EditBookingContactFragment. It locks the switch
 * when the booking already has a meeting link and refreshes the save button on every change.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

public final class MeetingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final EditBookingContactFragment fragment;

    public MeetingSwitchListener(EditBookingContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditBookingContactFragment editBookingFragment = fragment;
        // An existing online meeting link cannot be replaced by a newly created one
        if (isChecked && editBookingFragment.booking != null
                && editBookingFragment.booking.getOnlineMeetingUrl() != null
                && !editBookingFragment.booking.getOnlineMeetingUrl().equals("")) {
            // The lock applies only when the switch is turned on and the booking's URL is neither
            // null nor empty. The switch is then disabled and dimmed to half opacity, and nothing
            // here enables it again.
            editBookingFragment.switchCreateOnlineMeeting.setEnabled(false);
            editBookingFragment.switchCreateOnlineMeeting.setAlpha(0.5f);
        }

        editBookingFragment.updateSaveButton();
    }
}
