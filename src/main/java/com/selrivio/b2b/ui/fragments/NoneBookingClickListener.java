/*
 * Click listener that switches an EditSupervisedBookingFragment to the NONE check-in type and
 * refreshes its cards, description, warning and save button.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;

import java.util.Objects;

public final class NoneBookingClickListener implements View.OnClickListener {
    public final EditSupervisedBookingFragment fragment;

    public NoneBookingClickListener(EditSupervisedBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Objects.equals copes with a null checkInType; tapping the option that is already
        // selected does nothing.
        if (!Objects.equals(fragment.checkInType, SupervisedBookingInfo.AccessControlType.NONE.getType())) {
            fragment.checkInType = SupervisedBookingInfo.AccessControlType.NONE.getType();
            // All cards are reset before the without-check-in card is marked, so only one card
            // shows as selected.
            fragment.resetCardStyles();
            fragment.setCardSelected(fragment.cardViewCheckInWithout, fragment.txtCheckInOptionWithout, true);
            fragment.updateCheckInDescription();
            fragment.updateCheckInWarning();
            fragment.updateSaveButton();
        }
    }
}
