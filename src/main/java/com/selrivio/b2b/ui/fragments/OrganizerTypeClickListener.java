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

        if (!Objects.equals(editSupervisedBookingFragment.accessControlType, SupervisedBookingInfo.AccessControlType.ORGANIZER.getType())) {
            editSupervisedBookingFragment.accessControlType = SupervisedBookingInfo.AccessControlType.ORGANIZER.getType();

            editSupervisedBookingFragment.clearAccessControlOptions();
            editSupervisedBookingFragment.setOptionSelected(editSupervisedBookingFragment.cardViewCheckInMandatory, editSupervisedBookingFragment.txtCheckInOptionMandatory, true);
            EditSupervisedBookingFragment.updateAccessControlViews(editSupervisedBookingFragment);
            editSupervisedBookingFragment.updateCheckInViews();
            EditSupervisedBookingFragment.validateForm(editSupervisedBookingFragment);
        }
    }
}
