/*
 * Runs one of three click actions chosen by actionId, with target cast to the type that action
 * needs. 0 searches for ceded parking slots for a NoResourcesFoundTask, 1 opens the contact
 * picker, and any other value opens the building selector. A target of the wrong type throws
 * ClassCastException on click.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getparkingslotsceded.request.ParkingSlotsCededRequest;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public final class MultiActionClickListener2 extends BaseClickListener {

    public final int actionId;
    public final Object target;

    public MultiActionClickListener2(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void performAction(View view) {
        switch (actionId) {
        case 0:
            NoResourcesFoundTask task = (NoResourcesFoundTask) target;
            ParkingBookingController service = task.parent;
            String startDate = task.startDate;
            String endDate = task.endDate;
            String zoneId = task.zoneId;
            List list = task.bookingDays;
            // Max cost and feature ids come from the controller at click time, while the dates,
            // zone and booking days come from the task.
            Double maxCostPerHour = service.getMaxCostPerHour();
            ArrayList featureIds = service.getSelectedFeatureIds();
            AuthToken auth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            ParkingSlotsCededRequest request = new ParkingSlotsCededRequest();
            request.setVehicleId(service.getVehicleId());
            request.setBookingDays(list);
            // A negative max cost leaves the field unset, while 0 is still sent; an empty feature
            // list is left out.
            if (maxCostPerHour.doubleValue() >= 0.0d) {
                request.setMaxCostPerHour(maxCostPerHour);
            }
            if (featureIds.size() > 0) {
                request.setFeatures(featureIds);
            }
            // The response is handled by CededParkingSlotsCallback for the same controller.
            service.parkingApi.freeCededParkingSlots(ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")), "ANDROID/3.11.7", startDate, endDate, zoneId, request)
                    .enqueue(new CededParkingSlotsCallback(service));
            return;
        case 1:
            ((SecondAttendeesFragment) target).openContactPicker();
            return;
        default:
            ((ResourcesSearchingFragmentParent) target).showBuildingSelector();
        }
    }
}
