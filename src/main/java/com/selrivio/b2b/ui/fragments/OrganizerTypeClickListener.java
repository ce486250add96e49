/*
 * Switches a supervised booking's check-in type to ORGANIZER when its card is tapped, then
 * restyles the cards and refreshes the description, the warning and the save button.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class OrganizerTypeClickListener implements View.OnClickListener {
    public final EditSupervisedBookingFragment fragment;

    public OrganizerTypeClickListener(EditSupervisedBookingFragment editSupervisedBookingFragment) {
        this.fragment = editSupervisedBookingFragment;
    }

    @Override
    public final void onClick(View v) {
        EditSupervisedBookingFragment editSupervisedBookingFragment = this.fragment;

        // A tap while ORGANIZER is already set does nothing. Objects.equals also copes with a null
        // current type.
        if (!Objects.equals(editSupervisedBookingFragment.checkInType, SupervisedBookingInfo.AccessControlType.ORGANIZER.getType())) {
            editSupervisedBookingFragment.checkInType = SupervisedBookingInfo.AccessControlType.ORGANIZER.getType();

            // All card styles are reset before cardViewCheckInMandatory, the card shown for
            // ORGANIZER here, is marked selected. The text and button updates run after
            // checkInType has changed.
            editSupervisedBookingFragment.resetCardStyles();
            editSupervisedBookingFragment.setCardSelected(editSupervisedBookingFragment.cardViewCheckInMandatory, editSupervisedBookingFragment.txtCheckInOptionMandatory, true);
            editSupervisedBookingFragment.updateCheckInDescription();
            editSupervisedBookingFragment.updateCheckInWarning();
            editSupervisedBookingFragment.updateSaveButton();
        }
    }
}
