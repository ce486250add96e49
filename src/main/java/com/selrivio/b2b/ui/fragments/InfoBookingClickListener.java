/*
 * Click handler that opens AddServicesFragment with request code 2. It passes the booking's
 * current reservables as JSON along with the resource id, start and end dates, booking id, the
 * resource's timezone and the building containing the resource's floor.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import java.lang.reflect.Type;

import app.util.BookingUtils;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.gson.Gson;

public final class InfoBookingClickListener extends BaseClickListener {
    public final InfoBookingFragment fragment;

    @Override
    public final void performAction(View view) {
        Gson gson = new Gson();
        Type servicesType = (new InfoBookingServicesListTypeToken(this)).getType();
        String serviceMembers = gson.toJson(this.fragment.reservables, servicesType);
        String timezone = BookingUtils.getResourceTimezone(this.fragment.booking);
        // The building is found from the resource's floor id, so booking, resource and floor must
        // all be present.
        String buildingId = BookingUtils.getBuildingByFloorId(this.fragment.booking.getResource().getFloor().getId()).getId();
        InfoBookingFragment infoFragment = this.fragment;
        AddServicesFragment addServicesFragment = AddServicesFragment.newInstance(serviceMembers, this.fragment.booking.getResource().getId(), infoFragment.booking.getStartDate(),infoFragment.booking.getEndDate(), this.fragment.booking.getId(), timezone, buildingId);
        infoFragment.startForResult(addServicesFragment, 2);
    }

    public InfoBookingClickListener(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
