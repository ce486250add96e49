/*
 * Handles confirmation after a booking dialog. It applies the reload flag, closes the dialog and
 * opens the add-services screen for the booking carried as JSON in response.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.holder.LabeledId;
import app.util.BookingUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AvailableFragmentParent fragment;
    public final CustomErrorDialogFragment dialog;
    public final boolean reload;
    public final LabeledId response;

    public ConfirmClickListener(AvailableFragmentParent availableFragmentParent, boolean z, CustomErrorDialogFragment customErrorDialogFragment, LabeledId labeledId) {
        this.fragment = availableFragmentParent;
        this.reload = z;
        this.dialog = customErrorDialogFragment;
        this.response = labeledId;
    }

    @Override
    public final void onClick(View view) {
        // The reload flag is applied to the fragment before the dialog closes.
        AvailableFragmentParent.updateRequestPreference(this.fragment, this.reload);
        this.dialog.dismiss();
        // The LabeledId's label must hold a Booking as JSON. The booking's resource and that
        // resource's floor must be present, or the chained calls below throw.
        Booking booking = (Booking) new GsonBuilder().create().fromJson(this.response.label, new TypeToken<Booking>() {}.getType());
        String array = BookingUtils.getFloorTimezone(booking.getResource().getFloor().getId());
        // The floor id supplies the time zone string and, through getBuildingByFloorId, the
        // building id. Request code 3017 identifies the add-services result when it returns.
        this.fragment.startForResult(AddServicesFragment.newInstance("", booking.getResource().getId(), booking.getStartDate(), booking.getEndDate(), booking.getId(), array, BookingUtils.getBuildingByFloorId(booking.getResource().getFloor().getId()).getId()), 3017);
    }
}
