/*
 * Handles the response to an automatic booking request for the home fragment, reached through its
 * HomeRequestCallback owner. A 201 confirms the booking, adds the returned bookings to
 * MainActivity's cache and posts a BookingCreatedEvent on the activity-scoped event bus. Any other
 * 2xx response whose message contains "4030" retries as an automatic workstation booking when the
 * organization has fixed workstations; otherwise an error dialog is built from the message.
 * Non-2xx responses go to handleResponse for 403, or to an error dialog parsed from the error
 * body. GlobalApplication.syncEnabled is cleared before the retry and set to true on each error
 * path.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.createautomaticbooking.response.AutomaticBookingResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import retrofit2.Response;

public final class AutomaticBookingRunnable implements Runnable {
    public final HomeRequestCallback owner;
    /**
     * The Retrofit response being handled; its body is read as an AutomaticBookingResponse.
     */
    public final Response response;
    /**
     * The period, building, subcategory, floor and all-day flag of the original request are kept
     * here only to rebuild the retry request below.
     */
    public final long startMillis;
    public final long endMillis;
    public final String buildingId;
    public final String subcategoryId;
    public final String floorId;
    public final boolean allDayBooking;

    public AutomaticBookingRunnable(HomeRequestCallback owner, Response response, long startMillis, long endMillis, String buildingId, String subcategoryId, String floorId, boolean allDayBooking) {
        this.owner = owner;
        this.response = response;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.buildingId = buildingId;
        this.subcategoryId = subcategoryId;
        this.floorId = floorId;
        this.allDayBooking = allDayBooking;
    }

    @Override
    public void run() {

        HomeFragment fragment = owner.fragment;

        // isSuccessful is true for any 2xx code. So a 2xx other than 201 reaches the else branch
        // below and is judged by its message text.
        if (response.isSuccessful()) {

            if (response.code() == 201) {

                GlobalApplication.debugMode = true;

                GlobalApplication.showSnackbar(fragment.coordinatorLayout, fragment.getResources().getString(R.string.reservarealizada));


                ((MainActivity) fragment.getActivity()).addBookingsToCache(((AutomaticBookingResponse) response.body()).getResponse());

                me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(
                        ((MainActivity) fragment.getActivity())).post(new app.holder.BookingCreatedEvent());

            } else {


                // A plain substring test on the server message: any message containing "4030"
                // takes this path. The body is read without a null check.
                if (((AutomaticBookingResponse) response.body()).getMessage().contains("4030")) {

                    // Organization modules come from the Hawk store. A missing entry gives null
                    // and falls through to the error dialog.
                    ModulesOrganization modulesOrganization =
                            (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

                    if (modulesOrganization != null && modulesOrganization.getHasFixedWorkstation()) {

                        ((MainActivity) fragment.getActivity()).showFullScreenLoading(true);

                        // The auth token is also read from Hawk and sent as a "Bearer " header
                        // with the retry.
                        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                        // The retry sends exactly one booking day spanning the original start and
                        // end millis, wrapped in a one-element list.
                        com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay bookingDay =
                                new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay(startMillis, endMillis);

                        ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bookingDays = new ArrayList<>();
                        bookingDays.add(bookingDay);

                        final AutomaticBookingRequest automaticBookingRequest = new AutomaticBookingRequest();
                        automaticBookingRequest.setBookingDays(bookingDays);
                        automaticBookingRequest.setBuildingId(buildingId);
                        automaticBookingRequest.setFloorId(floorId);
                        automaticBookingRequest.setSubcategoryId(subcategoryId);
                        automaticBookingRequest.setAllDayBooking(allDayBooking);

                        // Cleared before the retry is enqueued. Unlike every other branch, this
                        // one does not set the flag back to true.
                        GlobalApplication.syncEnabled = false;

                        // The call is asynchronous; its outcome is delivered to
                        // FragmentResponseCallback2, built with the fragment and the value 1.
                        fragment.logger.createAutomaticWorkstationBooking("Bearer " + token.getToken(), "ANDROID/3.11.7",
                                automaticBookingRequest).enqueue(new FragmentResponseCallback2(fragment, 1));

                    } else {

                        GlobalApplication.syncEnabled = true;

                        // Title, text and details are all derived from the same message through
                        // the ErrorCode helpers.
                        fragment.showErrorDialog(
                                ErrorCode.getStatusTitle(((AutomaticBookingResponse) response.body()).getMessage()),
                                ErrorCode.getStatusWithoutErrorCode(((AutomaticBookingResponse) response.body()).getMessage()),
                                ErrorCode.getStatusDetails(((AutomaticBookingResponse) response.body()).getMessage()));


                    }

                } else {

                    GlobalApplication.syncEnabled = true;

                    fragment.showErrorDialog(
                            ErrorCode.getStatusTitle(((AutomaticBookingResponse) response.body()).getMessage()),
                            ErrorCode.getStatusWithoutErrorCode(((AutomaticBookingResponse) response.body()).getMessage()),
                            ErrorCode.getStatusDetails(((AutomaticBookingResponse) response.body()).getMessage()));
                }
            }

            // Runs after every 2xx response, including the error-dialog cases and while a retry is
            // still in flight, so today's events and home data reload each time.
            fragment.loadTodayEvents();
            fragment.reloadHomeData();

        } else if (response.code() == 403) {
            GlobalApplication.syncEnabled = true;

            // A 403 is passed unchanged to the fragment's own handler.
            fragment.handleResponse(response);
        } else {

            GlobalApplication.syncEnabled = true;

            try {
                // A null error body, non-JSON text or a missing "message" key all throw here. Each
                // of those ends in the catch, which shows the empty error dialog.
                org.json.JSONObject jObjErrorResp = new org.json.JSONObject(response.errorBody().string());
                String message = jObjErrorResp.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e1) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
