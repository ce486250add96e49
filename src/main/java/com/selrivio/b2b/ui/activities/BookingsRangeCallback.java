/*
 * Handles the reply to a bookings request for one time range and rebuilds the local booking state
 * for that range. On success it removes alarms matched by the "#smartparking#" marker and the
 * activity's bookings for the range, then walks organizer and invited bookings, recomputing
 * check-in flags and grouping them by recurrent id, and groups organizer bookings by
 * multiple-booking id. It then marks space conflicts, cancels and reschedules each booking's
 * alarms, appends the bookings to the "USERBOOKINGS" copy in Hawk, replaces the recurrent and
 * multiple groups stored there and hides the loading screen. Error replies and failures only show
 * a message on the activity.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.selrivio.b2b.data.models.getuserbookings.response.UserBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.notifications.AlarmReceiver;
import app.alarm.AlarmHelper;
import app.booking.BookingEvent;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback delegate for handling the response of a bookings request for a time range.
 */
public final class BookingsRangeCallback implements Callback<UserBooking> {

    private final MainActivity activity;
    /**
     * Range bounds, passed unchanged to removeBookingsBetween, the method the load callback calls
     * with millisecond values from DateTime.getMillis.
     */
    private final long startTime;
    private final long endTime;

    public BookingsRangeCallback(final MainActivity activity, final long startTime, final long endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResponse(final Call<UserBooking> call, final Response<UserBooking> response) {
        // A successful status alone chooses this branch; from here on, the body and its organizer
        // and invited lists are used without null checks.
        if (response.isSuccessful()) {
            final Intent intent = new Intent(this.activity, AlarmReceiver.class);
            final String tempUserCode = "#smartparking#";
            // Runs first, whatever bookings the reply holds, so alarms matched by this marker are
            // gone before any scheduling below.
            AlarmHelper.removeAlarmsContaining(tempUserCode);
            // Drops what the activity holds for this same range before the reply's bookings are
            // processed.
            this.activity.removeBookingsBetween(this.startTime, this.endTime);
            final List<UserIsOrganizer> userIsOrganizerList = ((UserBooking) response.body()).getUserIsOrganizer();
            final List<UserIsInvited> userIsInvitedList = ((UserBooking) response.body()).getUserIsInvited();
            final HashMap<String, UserIsOrganizer> userOrganizerTemp = new HashMap<>();
            final ArrayList<BookingEvent> result = new ArrayList<BookingEvent>();
            final HashMap<String, UserIsInvited> userInvitedTemp = new HashMap<>();
            final HashMap<String, ArrayList<BookingEvent>> userBookingsRecurrent = new HashMap<String, ArrayList<BookingEvent>>();
            final HashMap<String, ArrayList<String>> multipleBookings = new HashMap<String, ArrayList<String>>();
            if (userIsOrganizerList.size() > 0) {
                for (int i = 0; i < userIsOrganizerList.size(); ++i) {
                    final UserIsOrganizer userBookings = userIsOrganizerList.get(i);
                    final String bookingId = userBookings.getId();
                    // When AlarmHelper.hasOtherAlarm(startDate, id) is true, alarms containing
                    // this booking id are removed before the scheduling step further down.
                    final boolean exits = AlarmHelper.hasOtherAlarm(userBookings.getStartDate(), bookingId);
                    if (exits) {
                        AlarmHelper.removeAlarmsContaining(userBookings.getId());
                    }
                    final String type = userBookings.getResourceType();
                    // Only PENDING or EXPIRED bookings get their check-in flag recomputed;
                    // bookings of any other status keep the flag they arrived with. An all-day
                    // WORKSTATION booking is set to true without looking at the clock, while any
                    // other booking gets true only when isWithin15Minutes(start, now) returns
                    // true, and false otherwise.
                    if (userBookings.getStatus().equals("PENDING") || userBookings.getStatus().equals("EXPIRED")) {
                        if (!type.equals("WORKSTATION") || !userBookings.isAllDayBooking()) {
                            if (MainActivity.isWithin15Minutes(new Date(userBookings.getStartDate()), new Date(System.currentTimeMillis()))) {
                                userBookings.setIsChecking(true);
                            } else {
                                userBookings.setIsChecking(false);
                            }
                        } else {
                            userBookings.setIsChecking(true);
                        }
                    }
                    result.add(userBookings);
                    // Bookings sharing a recurrent id are gathered into one list per id, and null
                    // or empty ids are skipped. Organizer and invited bookings both go into this
                    // same map.
                    if (userBookings.getRecurrentId() != null && !userBookings.getRecurrentId().equals("")) {
                        ArrayList<BookingEvent> userBookingsRecurrentList;
                        if (!userBookingsRecurrent.containsKey(userBookings.getRecurrentId())) {
                            userBookingsRecurrentList = new ArrayList<BookingEvent>();
                        } else {
                            userBookingsRecurrentList = userBookingsRecurrent.get(userBookings.getRecurrentId());
                        }
                        userBookingsRecurrentList.add(userBookings);
                        userBookingsRecurrent.put(userBookings.getRecurrentId(), userBookingsRecurrentList);
                    }
                    // Only organizer bookings are grouped here, and only their ids are kept:
                    // bookings A and B with the same multiple-booking id give one entry mapping
                    // that id to [A's id, B's id].
                    if (userBookings.getMultipleBookingId() != null && !userBookings.getMultipleBookingId().isEmpty()) {
                        ArrayList<String> multipleBookingsList;
                        if (!multipleBookings.containsKey(userBookings.getMultipleBookingId())) {
                            multipleBookingsList = new ArrayList<String>();
                        } else {
                            multipleBookingsList = multipleBookings.get(userBookings.getMultipleBookingId());
                        }
                        multipleBookingsList.add(userBookings.getId());
                        multipleBookings.put(userBookings.getMultipleBookingId(), multipleBookingsList);
                    }
                }
            }
            if (userIsInvitedList.size() > 0) {
                for (int i = 0; i < userIsInvitedList.size(); ++i) {
                    final UserIsInvited userBookings = userIsInvitedList.get(i);
                    final String bookingId = userBookings.getId();
                    final boolean exits = AlarmHelper.hasOtherAlarm(userBookings.getStartDate(), bookingId);
                    if (exits) {
                        AlarmHelper.removeAlarmsContaining(userBookings.getId());
                    }
                    // Unlike the organizer loop, there is no WORKSTATION case, and the flag is
                    // only ever set to true; a PENDING invite outside the window keeps the flag it
                    // was received with.
                    if (userBookings.getStatus().equals("PENDING") || userBookings.getStatus().equals("EXPIRED")) {
                        if (MainActivity.isWithin15Minutes(new Date(userBookings.getStartDate()), new Date(System.currentTimeMillis()))) {
                            userBookings.setIsChecking(true);
                        }
                    }
                    result.add(userBookings);
                    if (userBookings.getRecurrentId() != null && !userBookings.getRecurrentId().equals("")) {
                        ArrayList<BookingEvent> userBookingsRecurrentList;
                        if (!userBookingsRecurrent.containsKey(userBookings.getRecurrentId())) {
                            userBookingsRecurrentList = new ArrayList<BookingEvent>();
                        } else {
                            userBookingsRecurrentList = userBookingsRecurrent.get(userBookings.getRecurrentId());
                        }
                        userBookingsRecurrentList.add(userBookings);
                        userBookingsRecurrent.put(userBookings.getRecurrentId(), userBookingsRecurrentList);
                    }
                }
            }
            // Runs over organizer and invited bookings together, after every flag is set and
            // before any alarm is scheduled.
            MainActivity.markSpaceConflicts(result);
            final List<UserIsOrganizer> updateListOrganizer = new ArrayList<>();
            final List<UserIsInvited> updateListInvited = new ArrayList<>();
            for (final BookingEvent ue : result) {
                final String bookingId = ue.getId();
                // The "LOCALALARMS" map, from an Integer key to a booking id, is read again for
                // each booking. Every entry naming this booking is cancelled with its key, so
                // earlier alarms of the booking are dropped before new ones are scheduled.
                final HashMap<Integer, String> localAlarms = (HashMap<Integer, String>) Hawk.get("LOCALALARMS");
                if (localAlarms != null) {
                    for (final Map.Entry<Integer, String> entry : localAlarms.entrySet()) {
                        if (entry.getValue().equals(bookingId)) {
                            AlarmHelper.cancelAlarm(this.activity, intent, entry.getKey());
                        }
                    }
                }
                // Alarms are scheduled only for bookings whose find-slot id is null or empty.
                if (ue.getFindSlotId() == null || ue.getFindSlotId().equals("")) {
                    this.activity.scheduleBookingAlarmsFor(ue, intent);
                }
                // The result holds only UserIsOrganizer and UserIsInvited objects, so anything
                // that is not an organizer booking casts to UserIsInvited. The split keeps each
                // list in reply order.
                if (ue instanceof UserIsOrganizer) {
                    updateListOrganizer.add((UserIsOrganizer) ue);
                }
                else {
                    updateListInvited.add((UserIsInvited) ue);
                }
            }
            ((UserBooking) response.body()).setUserIsOrganizer(updateListOrganizer);
            ((UserBooking) response.body()).setUserIsInvited(updateListInvited);
            // The reply body, now holding the rebuilt lists, is appended to the stored
            // "USERBOOKINGS" copy, or to a fresh UserBooking when none is stored, and written
            // back.
            final UserBooking userBookingPresent = response.body();
            final UserBooking userBookingVoid = new UserBooking();
            final UserBooking myBookings = (UserBooking) Hawk.get("USERBOOKINGS", userBookingVoid);
            myBookings.getUserIsOrganizer().addAll(userBookingPresent.getUserIsOrganizer());
            myBookings.getUserIsInvited().addAll(userBookingPresent.getUserIsInvited());
            Hawk.put("USERBOOKINGS", myBookings);
            final Gson gson = new Gson();
            // Each recurrent group is stored as a JSON string under its recurrent id, serialized
            // with the type of an organizer list. The map written replaces the earlier
            // "USERBOOKINGSRECURRENT" value, and "USERBOOKINGSMULTIPLE" is replaced the same way.
            final Type typeRecurrent = new TypeToken<ArrayList<UserIsOrganizer>>() {}.getType();
            final HashMap<String, String> jsonRecurrent = new HashMap<String, String>();
            for (final String key : userBookingsRecurrent.keySet()) {
                final String json = gson.toJson(userBookingsRecurrent.get(key), typeRecurrent);
                jsonRecurrent.put(key, json);
            }
            Hawk.put("USERBOOKINGSRECURRENT", jsonRecurrent);
            Hawk.put("USERBOOKINGSMULTIPLE", multipleBookings);
            UserResources userData;
            if (GlobalApplication.userResources != null) {
                userData = GlobalApplication.userResources;
            } else {
                userData = new UserResources();
            }
            this.activity.hideLoadingScreen();
        }
        else {
            try {
                // The error body is parsed as JSON and its "message" is mapped through
                // ErrorCode.getStatus. A missing body, malformed JSON or absent key throws, and
                // the generic message is shown instead.
                final JSONObject jObjError = new JSONObject(response.errorBody().string());
                this.activity.showErrorMessage(ErrorCode.getStatus(jObjError.getString("message")));
            }
            catch (final Exception e) {
                this.activity.showErrorMessage(this.activity.getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public final void onFailure(final Call<UserBooking> call, final Throwable throwable) {
        // Every failure is logged through ErrorLogger before a message is chosen.
        ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage(this.activity, false, "onFailure ->"), "MainActivity");
        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the generic message rather than the connection one. A cancelled call shows nothing and
        // is only logged.
        if (throwable instanceof SocketTimeoutException) {
            this.activity.showErrorMessage(this.activity.getString(R.string.errorocurrido));
        }
        else if (throwable instanceof IOException) {
            this.activity.showErrorMessage(this.activity.getString(R.string.CONNECT_ERROR));
        }
        else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        }
        else {
            this.activity.showErrorMessage(this.activity.getString(R.string.errorocurrido));
        }
    }
}
