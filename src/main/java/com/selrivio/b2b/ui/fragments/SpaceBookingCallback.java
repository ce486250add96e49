/*
 * Retrofit callback for creating a standard space booking from the availability map. A successful
 * body either carries an error message, which is shown as a dialog, or a list of bookings. Those
 * bookings are converted, added to the main activity's cache and announced on the activity-scoped
 * event bus. Which event goes out depends on a stored reservables flag and the organization's
 * additional-services module. A 403 goes to handleResponse and other errors to a dialog. Every
 * path except 403 sets the global syncEnabled flag back to true.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.SpaceCreatedBooking;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import helpers.ActivityDialogHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpaceBookingCallback implements Callback {
    public final AvailableMapFragment fragment;

    public SpaceBookingCallback(final AvailableMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Logs the throwable's message. A cancelled call skips the dialog but still hides the
        // loading view and re-enables sync.
        this.fragment.logError("createStandardSpaceBooking onResponse else ", t.getMessage());
        this.fragment.showLoadingView(false, false);
        GlobalApplication.syncEnabled = true;
        if (!call.isCanceled())
            this.fragment.showEmptyErrorDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            SpaceCreatedBooking spaceCreatedBooking = (SpaceCreatedBooking) response.body();

            Gson gson = new GsonBuilder().create();

            // A 2xx body with a non-null message is treated as a failure. ErrorCode splits that
            // message into the dialog's title, text and details.
            if (spaceCreatedBooking.getMessage() != null) {
                GlobalApplication.syncEnabled = true;
                this.fragment.showErrorDialog(ErrorCode.getStatusTitle(spaceCreatedBooking.getMessage()), ErrorCode.getStatusWithoutErrorCode(spaceCreatedBooking.getMessage()), ErrorCode.getStatusDetails(spaceCreatedBooking.getMessage()));
                this.fragment.logError("createStandardSpaceBooking onResponse ", response.message());
            } else {
                GlobalApplication.syncEnabled = true;
                Type listType1 = new AvailableMapCreatedBookingListTypeToken(this).getType();

                // The bookings are passed through JSON with the list type token to get typed
                // Booking objects, whatever type getBookings returns.
                List<Booking> bookingList = gson.fromJson(gson.toJson(spaceCreatedBooking.getBookings()), listType1);

                ArrayList standardBookingArrayList = new ArrayList<>();
                // Each booking is converted by toUserIsOrganizer before caching. The fragment must
                // be attached to a MainActivity, or the cast below fails.
                for (Booking booking : bookingList)
                    standardBookingArrayList.add(AvailableFragmentParent.toUserIsOrganizer(booking));

                ((MainActivity) fragment.getActivity()).addBookingsToCache(standardBookingArrayList);

                ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);

                // Event 7 goes out only when the stored FREE_LOCATIONS_HAS_RESERVABLES flag is
                // true and MODULES_ORGANIZATION exists with additional services. Every other case
                // posts event 3 with no payload.
                if ((Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false) && modulesOrganization != null && modulesOrganization.getAdditionalServices()) {

                    // The parent's class must match exactly; a subclass of AvailableFragmentParent
                    // gets no CoordinatorLayoutRunnable, but event 7 is still posted.
                    if (this.fragment.getParentFragment().getClass() == AvailableFragmentParent.class) {
                        CoordinatorLayout coordinatorLayout = ((AvailableFragmentParent) this.fragment.getParentFragment()).coordinatorLayout;
                        this.fragment.getActivity().runOnUiThread(new Thread(new CoordinatorLayoutRunnable(this, coordinatorLayout, 1)));
                    }

                    // Clearing the flag makes the next successful booking post event 3 unless the
                    // flag is set again elsewhere.
                    com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", false);
                    Type listType = new AvailableMapCreatedBookingTypeToken(this).getType();
                    // Needs at least one booking, because bookingList.get(0) is serialized as the
                    // event-7 payload.
                    String successMessageJason = gson.toJson(bookingList.get(0), listType);
                    ActivityDialogHelper.postEvent(7, successMessageJason, EventBusActivityScope.getDefault(this.fragment.getActivity()));
                } else {
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(this.fragment.getActivity()));
                }
            }
        } else if (response.code() == 403) {
            this.fragment.logError("createStandardSpaceBooking onResponse 403", response.message());
            this.fragment.handleResponse(response);
        } else {
            // Any error other than 403 parses the error body's message into the dialog; an
            // unreadable or non-JSON body shows the generic error dialog instead.
            this.fragment.logError("createStandardSpaceBooking onResponse else ", response.message());
            this.fragment.showLoadingView(false, false);
            GlobalApplication.syncEnabled = true;
            try {
                JSONObject jsonError = new JSONObject((response.errorBody().string()));
                this.fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonError.getString("message")), ErrorCode.getStatusDetails(jsonError.getString("message")));
            } catch (Exception e) {
                this.fragment.showEmptyErrorDialog();
            }
        }
    }
}
