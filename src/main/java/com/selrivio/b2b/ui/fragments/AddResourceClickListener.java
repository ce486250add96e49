/*
 * Click handler for a supervised booking screen, with two actions chosen by actionType. Type 0
 * sends the fragment's current booking date to the update-date endpoint, and RequestCallback with
 * code 3 receives the reply. Any other type adds a resource. If the lower bound derived from the
 * attendee count exceeds the number of assigned resources, it requests free workstations for the
 * booking's building, floor and subcategory. Otherwise it runs a deferred action on the UI thread.
 * Both requests switch the fragment's loading state on before they are enqueued.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import logging.ErrorLogger;
import app.util.BookingUtils;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class AddResourceClickListener extends BaseClickListener {

    public final int actionType;
    public final InfoSupervisedBookingFragment fragment;

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public void performAction(View view) {
        switch (this.actionType) {
            case 0:
                AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = this.fragment;
                String bookingDateString = infoSupervisedBookingFragment.getBookingDateString();
                // setLoading runs before enqueue, so the busy state is already set whatever the
                // reply's timing.
                infoSupervisedBookingFragment.showLoadingView(true, false);
                infoSupervisedBookingFragment.logger.checkInSupervisedBooking(ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")), "ANDROID/3.11.7", infoSupervisedBookingFragment.supervisedBooking.getSupervisedBookingId(), bookingDateString).enqueue(new RequestCallback(infoSupervisedBookingFragment, 3));
                return;
            default:
                InfoSupervisedBookingFragment infoSupervisedBookingFragment2 = this.fragment;
                // More resources are requested only while fewer are assigned than the bound. For
                // example, a bound of 3 with 2 assigned takes this branch, while 3 assigned falls
                // through to the deferred action.
                if (GlobalApplication.getSupervisedBookingLowerBound(infoSupervisedBookingFragment2.attendeeList.size()) > infoSupervisedBookingFragment2.bookingInfoResponse.getAssignedResources().size()) {
                    Building buildingByFloorId = BookingUtils.getBuildingByFloorId(infoSupervisedBookingFragment2.supervisedBooking.getFloorId());
                    // When no building matches the booking's floor, the click does nothing: it
                    // sends no request and runs no deferred action.
                    if (buildingByFloorId != null) {
                        String id = buildingByFloorId.getId();
                        String floorId = infoSupervisedBookingFragment2.supervisedBooking.getFloorId();
                        String id2 = infoSupervisedBookingFragment2.supervisedBooking.getSubcategory().getId();
                        ArrayList pairDatesSupervisedBookingLeft = infoSupervisedBookingFragment2.supervisedBooking.getPairDatesSupervisedBookingLeft();
                        // The template is filled from the building, floor and subcategory ids and
                        // the remaining date pairs, with -1.0 as the final numeric argument.
                        String buildAvailabilityUrl = InfoSupervisedBookingFragment.buildAvailabilityUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?", id, floorId, id2, pairDatesSupervisedBookingLeft, -1.0d);
                        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                        infoSupervisedBookingFragment2.showLoadingView(true, false);
                        // The Bearer header is built by concatenating the token. The same ids and
                        // dates go to FreeWorkstationCallback so the reply handler has them.
                        infoSupervisedBookingFragment2.logger.getFreeWorkstations("Bearer " + authToken.getToken(), "ANDROID/3.11.7", buildAvailabilityUrl).enqueue(new FreeWorkstationCallback(infoSupervisedBookingFragment2, id, floorId, id2, pairDatesSupervisedBookingLeft));
                        return;
                    }
                    return;
                }
                // The deferred action with code 7 is wrapped in a Thread, but runOnUiThread takes
                // it only as a Runnable. Its run method therefore executes on the UI thread and no
                // new thread is started.
                infoSupervisedBookingFragment2.getActivity().runOnUiThread(new Thread(new DeferredFragmentAction(7, infoSupervisedBookingFragment2)));
                return;
        }
    }

    public AddResourceClickListener(InfoSupervisedBookingFragment infoSupervisedBookingFragment, int i) {
        this.actionType = i;
        this.fragment = infoSupervisedBookingFragment;
    }
}
