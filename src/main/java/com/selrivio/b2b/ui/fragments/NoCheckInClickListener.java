/*
 * Switches a BookingFragment's check-in option to none when its card is tapped, then refreshes the
 * options, highlights the card, updates the description and announces the layout change.
 */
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
        // A tap while none is already chosen does nothing, so the refresh and the announcement
        // only happen on a real change.
        if (!Objects.equals(fragment.checkInOption, SupervisedBookingInfo.AccessControlType.NONE.getType())) {
            fragment.checkInOption = SupervisedBookingInfo.AccessControlType.NONE.getType();
            fragment.updateCheckInOptions();
            fragment.setCheckInOption(fragment.cardViewCheckInWithout, fragment.txtCheckInOptionWithout, true);
            BookingFragment.updateCheckInDescription(fragment);
            BookingFragment.announceLayout(fragment,fragment.cardViewCheckInWithout);
        }
    }
}
