/*
 * Handles the result of a space booking request started by the adapter, and every outcome first
 * hides the fragment's loading view. Failures, messages in a 2xx body and non-403 error codes
 * report through the fragment's error dialog or generic message. Most of these paths also set
 * GlobalApplication.syncEnabled back to true, while 403 responses go to fragment.handleResponse. A
 * 2xx body without a message is turned into a Booking list, converted for MainActivity's booking
 * cache, and then followed by a BookingSteps event on the activity-scoped bus: step 7 carries the
 * first booking as JSON, and step 3 carries nothing.
 */
package com.selrivio.b2b.ui.adapters;

import android.app.Activity;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.SpaceCreatedBooking;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.AvailableFragmentParent;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import helpers.ActivityDialogHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for space booking requests. On success adds the created bookings to the cache and
 * posts the next booking step; otherwise shows an error message built from the returned message.
 */
public final class BookingSpaceCallback implements Callback {


    /**
     * Adapter that started the request; its fragment receives every UI update and its logError
     * records each outcome.
     */
    public final AvailableListBookingAdapter adapter;

    public BookingSpaceCallback(AvailableListBookingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // Retrofit calls this for network or conversion errors, so there is no response to
        // inspect, only the throwable's message.
        adapter.logError("createStandardSpaceBooking failure", e.getMessage());

        final AvailableListBookingsFragment fragment = adapter.fragment;
        fragment.showLoadingView(false, false);
        GlobalApplication.syncEnabled = true;
        Log.i("MyBookingAdapter", "onFailure ->" + e.getLocalizedMessage());
        // A cancelled call only writes a log line; any other failure shows the generic
        // errorocurrido string.
        if (call.isCanceled()) {
            Log.e("MyBookingAdapter", "request was aborted");
        } else {
            fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        final AvailableListBookingAdapter adapter = this.adapter;
        final AvailableListBookingsFragment fragment = adapter.fragment;
        fragment.showLoadingView(false, false);

        if (response.isSuccessful()) {
            final SpaceCreatedBooking spaceCreatedBooking = (SpaceCreatedBooking) response.body();

            final Gson gson = new GsonBuilder().create();
            // A 2xx body that carries a message is treated as a failure: ErrorCode splits the same
            // message string into the dialog's title, text and details.
            if (spaceCreatedBooking != null && spaceCreatedBooking.getMessage() != null) {
                adapter.logError("createStandardSpaceBooking onresponse", response.message());

                GlobalApplication.syncEnabled = true;
                fragment.showErrorDialog(ErrorCode.getStatusTitle(spaceCreatedBooking.getMessage()),
                        ErrorCode.getStatusWithoutErrorCode(spaceCreatedBooking.getMessage()),
                        ErrorCode.getStatusDetails(spaceCreatedBooking.getMessage()));

            } else if (response.code() == 403) {
                adapter.logError("createStandardSpaceBooking onresponse 403", response.message());

                fragment.handleResponse(response);
            } else {
                GlobalApplication.debugMode = true;
                // getBookings() is serialised and parsed back with this token, producing a fresh
                // List<Booking> built from its JSON.
                final Type listType = new TypeToken<List<Booking>>() {
                }.getType();
                final String bookings = gson.toJson(spaceCreatedBooking.getBookings());
                final List<Booking> bookingsList = gson.fromJson(bookings, listType);

                Log.i("MyBookingAdapter", "SUCCESSFULL createStandardSpaceBooking ->SIZE RESPONSE" + bookingsList.size());
                fragment.showLoadingView(false, false);
                fragment.setFragmentResult(Activity.RESULT_OK, null);

                // Each Booking is converted in order by AvailableFragmentParent.convertBooking, so
                // the list given to addBookingsToCache matches bookingsList one to one.
                final ArrayList locals = new ArrayList<>();
                for (Booking b : bookingsList) {
                    locals.add(AvailableFragmentParent.toUserIsOrganizer(b));
                }

                //ACTUALIZAMOS BOOKINGS A LA CACHE
                ((MainActivity) fragment.getActivity()).addBookingsToCache(locals);

                // These two keyed values decide which booking step follows; the second is unboxed
                // to a primitive boolean.
                final ModulesOrganization modulesOrganization =
                        (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
                final boolean somethingReservable =
                        (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.FALSE);

                // Step 7 needs all three conditions: the reservable flag, a non-null
                // ModulesOrganization and getAdditionalServices() true. Any missing one falls back
                // to step 3 with no payload; for example, a true flag with a null
                // modulesOrganization gives step 3.
                if (somethingReservable && modulesOrganization != null && modulesOrganization.getAdditionalServices()) {
                    com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.FALSE);

                    Type type = new TypeToken<Booking>() {
                    }.getType();
                    // Only the first created booking is serialised for the step 7 payload, using
                    // the single-Booking token.
                    String jsonBooking = gson.toJson(bookingsList.get(0), type);
                    ActivityDialogHelper.postEvent(7, jsonBooking, EventBusActivityScope.getDefault(fragment.getActivity()));
                } else {
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(fragment.getActivity()));
                }
            }
        } else if (response.code() == 403) {
            // A non-2xx 403 re-enables sync and hands the whole response to the fragment; unlike
            // the message branch, no dialog is built here.
            adapter.logError("createStandardSpaceBooking onresponse 403-2", response.message());

            GlobalApplication.syncEnabled = true;
            fragment.handleResponse(response);
        } else {
            adapter.logError("createStandardSpaceBooking onresponse else", response.message());

            GlobalApplication.syncEnabled = true;
            // The error body is read as a JSON object with a string message field. An unreadable
            // body, invalid JSON, a missing field or a null errorBody all land in the catch and
            // show the generic errorocurrido text instead.
            try {
                final JSONObject jObjError = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                        ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")),
                        ErrorCode.getStatusDetails(jObjError.getString("message")));

            } catch (Exception e) {
                fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
            }
        }
    }
}
