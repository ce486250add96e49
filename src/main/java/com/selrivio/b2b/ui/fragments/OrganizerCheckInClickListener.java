/*
 * Selects the organizer check-in option on BookingFragment when clicked: the option is stored, the
 * option views refresh, the mandatory card is marked, and the description and layout announcement
 * update.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class OrganizerCheckInClickListener implements View.OnClickListener {
    public final BookingFragment fragment;

    public OrganizerCheckInClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BookingFragment f = fragment;
        // Objects.equals also copes with a null checkInOption; a tap when organizer is already
        // chosen does nothing.
        if (!Objects.equals(f.checkInOption, SupervisedBookingInfo.AccessControlType.ORGANIZER.getType())) {
            f.checkInOption = SupervisedBookingInfo.AccessControlType.ORGANIZER.getType();
            f.updateCheckInOptions();
            f.setCheckInOption(f.cardViewCheckInMandatory, f.txtCheckInOptionMandatory, true);
            BookingFragment.updateCheckInDescription(f);
            BookingFragment.announceLayout(f, f.cardViewCheckInMandatory);
        }
    }
}
