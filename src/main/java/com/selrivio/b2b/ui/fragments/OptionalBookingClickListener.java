/*
 * Click listener that switches a BookingFragment to the OPTIONAL check-in type, marks its card,
 * updates the description and announces the change.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class OptionalBookingClickListener implements View.OnClickListener {
    public final BookingFragment fragment;

    public OptionalBookingClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Objects.equals copes with a null checkInOption; choosing the current option again skips
        // the refresh and the announcement.
        if (!Objects.equals(fragment.checkInOption, SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())) {
            fragment.checkInOption = SupervisedBookingInfo.AccessControlType.OPTIONAL.getType();
            // The options are refreshed before the optional card is marked, so the new selection
            // is not undone by that refresh.
            fragment.updateCheckInOptions();
            fragment.setCheckInOption(fragment.cardViewCheckInOptional, fragment.txtCheckInOptionOptional, true);
            BookingFragment.updateCheckInDescription(fragment);
            BookingFragment.announceLayout(fragment, fragment.cardViewCheckInOptional);
        }
    }
}
