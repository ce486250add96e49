package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class NoCheckInClickListener implements View.OnClickListener {

    public final BookingFragment fragment;

    public NoCheckInClickListener(BookingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Objects.equals(fragment.accessControlType, SupervisedBookingInfo.AccessControlType.NONE.getType())) {
            fragment.accessControlType = SupervisedBookingInfo.AccessControlType.NONE.getType();
            fragment.clearCheckInSelection();
            fragment.setCheckInOptionSelected(fragment.cardViewCheckInWithout, fragment.txtCheckInOptionWithout, true);
            BookingFragment.updateCheckInViews(fragment);
            BookingFragment.onCheckInCardSelected(fragment,fragment.cardViewCheckInWithout);
        }
    }
}
