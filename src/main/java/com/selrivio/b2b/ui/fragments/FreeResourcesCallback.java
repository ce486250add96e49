/*
 * Serves two roles for the booking screens. As a ResultCallback it takes the dates chosen for a
 * booking and writes them into a ParkingBookingFragment. As a Retrofit callback it turns a
 * by-shift free-resource reply into FreeWorkstation entries for an AvailableListBookingsFragment.
 * Each role casts the shared fragment field to its own type, so an instance must be built with the
 * fragment that matches the path it will serve. The isRecurring flag picks the single-start-date
 * branch of onResult and decides whether onResponse posts a calendar event.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response.CheckDinnerFreeByShiftResponse;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseFragment;
import org.threeten.bp.LocalDate;
import app.holder.BookingEvent;
import app.util.BookingUtils;
import logging.ErrorLogger;

public final class FreeResourcesCallback implements ResultCallback, Callback {
    public final BaseFragment fragment;
    /**
     * Chooses the single-start-date handling in onResult and the calendar event after a successful
     * reply.
     */
    public final boolean isRecurring;

    public FreeResourcesCallback(BaseFragment fragment, boolean isRecurring) {
        this.fragment = fragment;
        this.isRecurring = isRecurring;
    }

    @Override
    public void onResult(ArrayList frees) {
        ParkingBookingFragment bookingFragment = (ParkingBookingFragment) this.fragment;
        bookingFragment.selectedDates.clear();
        if (frees != null) {
            // The date list is filled when the booking is not recurring, or when it is recurring
            // but no dates came back; a recurring booking with dates takes the branch below. For
            // example, isRecurring true with two dates sets only the first one as the start date.
            if (!isRecurring || frees.size() <= 0) {
                if (bookingFragment.selectedDates == null) {
                    bookingFragment.selectedDates = new ArrayList<>();
                }
                bookingFragment.selectedDates.clear();
                Iterator it = frees.iterator();
                while (it.hasNext()) {
                    LocalDate date = (LocalDate) it.next();
                    // Each LocalDate becomes a Date with that day in the fragment's time zone and
                    // the current time of day, because the DateTime starts from now and only its
                    // date is replaced.
                    bookingFragment.selectedDates.add(new DateTime().withZone(bookingFragment.timeZone).withDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).toDate());
                }
                if (bookingFragment.selectedDates != null && !bookingFragment.selectedDates.isEmpty()) {
                    String allDates = "";
                    Iterator<Date> it2 = bookingFragment.selectedDates.iterator();
                    while (it2.hasNext()) {
                        Date repeatDate = it2.next();
                        // Every date gets a comma and a space after it, so two dates give "d1, d2,
                        // "; trimEnd is passed 2, the length of that trailing separator.
                        allDates = ErrorLogger.newBuilder(allDates).append(BookingUtils.formatDateForLocale(new DateTime(bookingFragment.timeZone).withMillis(repeatDate.getTime()))).append(", ").toString();
                    }
                    bookingFragment.txtRepeat.setText(ErrorLogger.trimEnd(2, 0, allDates));
                } else {
                    // No dates leaves the repeat text empty.
                    bookingFragment.txtRepeat.setText("");
                }
                if (bookingFragment.shiftAdapter != null) {
                    ArrayList<Integer> positions = bookingFragment.shiftAdapter.getSelectedPositions();
                    if (!positions.isEmpty()) {
                        // The first selected shift position is passed to updateSelection again
                        // after the dates change; with no position selected, the adapter is left
                        // as it is.
                        bookingFragment.shiftAdapter.updateSelection(positions.get(0));
                    }
                }
            } else {
                // A recurring booking starts on the first free date
                bookingFragment.setForm(true);
                LocalDate firstDate = (LocalDate) frees.get(0);
                // Unlike the dates above, the start date is set to the beginning of that day in
                // the fragment's time zone.
                bookingFragment.selectedDate = new DateTime(bookingFragment.timeZone).withYear(firstDate.getYear()).withMonthOfYear(firstDate.getMonthValue()).withDayOfMonth(firstDate.getDayOfMonth()).withZone(bookingFragment.timeZone).withTimeAtStartOfDay();
                bookingFragment.showSelectedDate(bookingFragment.selectedDate);
                bookingFragment.txtRepeat.setText("");
                if (bookingFragment.selectedBuilding != null) {
                    bookingFragment.selectedBuilding.getParkingRule();
                }
                // Shifts are reloaded and the book button state is recomputed for the new start
                // date.
                bookingFragment.refreshShiftsAsync();
                bookingFragment.updateBookEnabled();
            }
        }
        // Runs on every path, including a null result.
        bookingFragment.updateBookButton();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "MyBookingsFragment");
        // The Retrofit paths assume the fragment is an AvailableListBookingsFragment.
        AvailableListBookingsFragment fragment = (AvailableListBookingsFragment) this.fragment;
        fragment.showLoadingView(false, false);
        // SocketTimeoutException is itself an IOException, so it is tested first to reach its own
        // dialog; other I/O errors show the connection message.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            // A cancelled call is only logged, with no dialog.
            Log.e("MyBookingsFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        AvailableListBookingsFragment fragment = (AvailableListBookingsFragment) this.fragment;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Hawk.delete("FREE_LOCATIONS");
            ArrayList<FreeWorkstation> freeWorkstations = new ArrayList<>();
            CheckDinnerFreeByShiftResponse responseFree = (CheckDinnerFreeByShiftResponse) response.body();
            // A null or empty list shows the no-results message, yet an empty list is still stored
            // under FREE_LOCATIONS below.
            if (responseFree.getFreeResources() == null || responseFree.getFreeResources().size() <= 0) {
                fragment.showNoResults(fragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES), true);
                freeWorkstations.clear();
            } else {
                for (Resource resource : responseFree.getFreeResources()) {
                    // Each dinner resource is copied into a FreeWorkstation with its id, floor id,
                    // name, map coordinates and poster code.
                    FreeWorkstation freeWorkstation = new FreeWorkstation();
                    freeWorkstation.setId(resource.getId());
                    Floor floor = new Floor();
                    floor.setId(resource.getFloor().getId());
                    freeWorkstation.setFloor(floor);
                    freeWorkstation.setName(resource.getName());
                    freeWorkstation.setMapCoordinates(resource.getMapCoordinates());
                    freeWorkstation.setPosterCode(resource.getPosterCode());
                    freeWorkstations.add(freeWorkstation);
                }
            }
            Hawk.put("FREE_LOCATIONS", freeWorkstations);
            fragment.loadLocationsAsync();
            if (this.isRecurring) {
                // Recurring requests also post a calendar event with the value 1 on the
                // activity-scoped bus.
                EventBusActivityScope.getDefault(fragment.getActivity()).post(new app.holder.CalendarEvent(1));
                return;
            } else {
                return;
            }
        }
        // A 403 is passed to the fragment; any other error goes to the message parsing below.
        if (response.code() == 403) {
            fragment.handleResponse(response);
            return;
        }
        try {
            // The message field of a JSON error body is split by ErrorCode; any failure reading or
            // parsing it shows the empty error dialog.
            JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
            String message = jsonObjectError.getString("message");
            fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
        } catch (Exception e) {
            fragment.showEmptyErrorDialog();
        }
    }
}
