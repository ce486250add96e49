/*
 * Loads the details of one supervised booking for InfoSupervisedBookingFragment and stores them
 * there. Both callbacks first hide the loading view. On success the response is kept, its date
 * pairs become a sorted list of BookingDay, the day starting at startDate is picked, a
 * SupervisedBooking is built when the fragment has none, and ViewUpdateRunnable kind 3 refreshes
 * the screen on the UI thread. A 403 goes to handleResponse, other HTTP errors show the error
 * body's message, and failures map to error dialogs or a log line.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.BookingDayComparator;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.GetSupervisedBookingsInfoResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupervisedBookingInfoCallback implements Callback<GetSupervisedBookingsInfoResponse> {

    public final InfoSupervisedBookingFragment fragment;
    /**
     * Start in millis of the day to show; it must equal a parsed day's start exactly to select
     * that day.
     */
    public final long startDate;
    /**
     * Used only when a new SupervisedBooking has to be built here.
     */
    public final String supervisedBookingId;

    public SupervisedBookingInfoCallback(InfoSupervisedBookingFragment infoSupervisedBookingFragment, long j4, String str) {
        this.fragment = infoSupervisedBookingFragment;
        this.startDate = j4;
        this.supervisedBookingId = str;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<GetSupervisedBookingsInfoResponse> call, Throwable th) {
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = this.fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it is tested first to get the
        // empty dialog instead of the connection message.
        if (th instanceof SocketTimeoutException) {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
            return;
        }
        if (th instanceof IOException) {
            infoSupervisedBookingFragment.showErrorDialog("", infoSupervisedBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
        } else {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<GetSupervisedBookingsInfoResponse> call, Response<GetSupervisedBookingsInfoResponse> response) {
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = this.fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("InfoBookingFragment", "SUCCESSFULL findContacts ");
            GetSupervisedBookingsInfoResponse body = response.body();
            infoSupervisedBookingFragment.bookingInfoResponse = body;
            String bookingDates = body.getBookingDates();
            ArrayList arrayList = new ArrayList();
            // Dates come as "start,end;start,end;..."
            if (!bookingDates.equals("")) {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(Arrays.asList(bookingDates.split(";")));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    try {
                        // Each pair must hold two numbers: "1000,2000" gives one day, while "1000"
                        // (index out of range) or "x,2000" (not a number) is dropped by the empty
                        // catch and the other pairs still parse.
                        arrayList.add(new BookingDay(Long.parseLong(str2.split(",")[0]), Long.parseLong(str2.split(",")[1])));
                    } catch (Exception unused) {
                    }
                }
            }
            // The search below takes the first match in this sorted order.
            Collections.sort(arrayList, new BookingDayComparator());
            infoSupervisedBookingFragment.bookingDays = arrayList;
            BookingDay selectedDay = null;
            int size = arrayList.size();
            for (int i4 = 0; i4 < size; i4++) {
                BookingDay bookingDay = (BookingDay) arrayList.get(i4);
                if (bookingDay.getStartDate() == this.startDate) {
                    selectedDay = bookingDay;
                    break;
                }
            }
            // Null when no day starts exactly at startDate.
            infoSupervisedBookingFragment.bookingDay = selectedDay;
            // An existing supervisedBooking is kept as it is; only the response, days and selected
            // day above are refreshed.
            if (infoSupervisedBookingFragment.supervisedBooking == null) {
                SupervisedBooking supervisedBooking = new SupervisedBooking();
                infoSupervisedBookingFragment.supervisedBooking = supervisedBooking;
                supervisedBooking.setSupervisedBookingId(this.supervisedBookingId);
                // Without a matching day the new booking gets no start or end dates.
                if (infoSupervisedBookingFragment.bookingDay != null) {
                    infoSupervisedBookingFragment.supervisedBooking.setStartDateMillis(infoSupervisedBookingFragment.bookingDay.getStartDate());
                    infoSupervisedBookingFragment.supervisedBooking.setEndDateMillis(infoSupervisedBookingFragment.bookingDay.getEndDate());
                }
                infoSupervisedBookingFragment.supervisedBooking.setTitle(response.body().getTitle());
                infoSupervisedBookingFragment.supervisedBooking.setPairDatesSupervisedBookings(infoSupervisedBookingFragment.bookingDays);
                infoSupervisedBookingFragment.supervisedBooking.setSubcategory(response.body().getSubcategory());
                // accessControlType comes from the fragment, not from the response.
                infoSupervisedBookingFragment.supervisedBooking.setAccessControlType(infoSupervisedBookingFragment.accessControlType);
                if (response.body().getFloor() != null) {
                    // The location text joins the name of the building found by the floor's id,
                    // plus a comma, with the floor's name.
                    infoSupervisedBookingFragment.supervisedBooking.setLocationInfo(BookingUtils.joinWithSeparator(BookingUtils.getBuildingByFloorId(response.body().getFloor().getId()).getName() + ",", response.body().getFloor().getName(), ""));
                    infoSupervisedBookingFragment.supervisedBooking.setFloorId(response.body().getFloor().getId());
                }
            }
            // A detached fragment has no activity, so the view update is skipped while the fields
            // above are still set.
            if (infoSupervisedBookingFragment.getActivity() != null) {
                infoSupervisedBookingFragment.getActivity().runOnUiThread(new ViewUpdateRunnable(3, infoSupervisedBookingFragment));
            }
            // Gives the fragment an empty selection list if it has none yet; an existing one is
            // kept.
            if (infoSupervisedBookingFragment.supervisedBooking != null && infoSupervisedBookingFragment.selectedLocations == null) {
                infoSupervisedBookingFragment.selectedLocations = new ArrayList();
            }
            return;
        }
        if (response.code() == 403) {
            infoSupervisedBookingFragment.handleResponse(response);
            return;
        }
        try {
            // Reading the error body consumes it; a missing body, non-JSON text or no message key
            // falls back to the empty error dialog.
            JSONObject jSONObject = new JSONObject(response.errorBody().string());
            // The one message string is split by ErrorCode into a title, the text without its
            // error code, and the details.
            infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
        } catch (Exception unused2) {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
        }
    }
}
