/*
 * Switches an EditSupervisedBookingFragment's check-in mode to OPTIONAL when its card is tapped,
 * then refreshes the views that depend on it.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class CheckInOptionClickListener implements View.OnClickListener {

    public final EditSupervisedBookingFragment fragment;

    public CheckInOptionClickListener(EditSupervisedBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EditSupervisedBookingFragment f = fragment;
        // Tapping the option that is already selected does nothing. Otherwise the type is stored
        // first, all cards are reset before the optional one is marked, and then the description,
        // warning and save button are refreshed.
        if (!Objects.equals(f.checkInType, SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())) {
            f.checkInType = SupervisedBookingInfo.AccessControlType.OPTIONAL.getType();
            f.resetCardStyles();
            f.setCardSelected(f.cardViewCheckInOptional, f.txtCheckInOptionOptional, true);
            f.updateCheckInDescription();
            f.updateCheckInWarning();
            f.updateSaveButton();
        }
    }
}
