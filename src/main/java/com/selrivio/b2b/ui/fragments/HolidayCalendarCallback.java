/*
 * Handles the reply to a building holiday-calendar request made from HomeFragment: it hides the
 * loading view, stores the returned calendars under buildingId in workstationSchedules, then
 * continues the flow named by process. For PROCESS_ACTIVE_ONCLICKBOOKING it moves the chosen start
 * and end onto the date skipDatesInList returns for the user's current workstation building and
 * offers a booking dialog. For PROCESS_ACTIVE_SMARTPARKING it posts a UiTask to the UI thread.
 * Failures go to 403 handling or an error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.threeten.bp.LocalDate;
import logging.ErrorLogger;
import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor captures the request context, since Retrofit passes the callbacks only the call
 * and the response or error.
 */
public final class HolidayCalendarCallback implements Callback {
    public final long endMillis;
    public final HomeFragment fragment;
    public final String buildingId;
    public final String process;
    public final long startMillis;

    public HolidayCalendarCallback(HomeFragment homeFragment, String buildingId, String process, long startMillis, long endMillis) {

        this.fragment    = homeFragment;
        this.buildingId  = buildingId;
        this.process     = process;
        this.startMillis = startMillis;
        this.endMillis   = endMillis;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "HomeFragment");
        HomeFragment frag = fragment;
        frag.showLoadingView(false, false);
        // Timeouts, other I/O errors and unrecognized failures all show the same empty error
        // dialog; only a cancelled call that is not an I/O error is just logged.
        if (t instanceof SocketTimeoutException) {
            frag.showEmptyErrorDialog();
        }
        else if (t instanceof IOException) {
            frag.showEmptyErrorDialog();
        }
        else if (call.isCanceled()) {
            Log.e("HomeFragment", "request was aborted");
        }
        else {
            frag.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        HomeFragment frag = fragment;
        frag.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // The map is created on first use. A null body still stores an empty list, so the
            // building counts as loaded with no holiday calendars.
            if (frag.workstationSchedules == null) {
                frag.workstationSchedules = new HashMap();
            }
            ArrayList calendars = new ArrayList();
            if (response.body() != null)
                calendars.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
            frag.workstationSchedules.put(buildingId, calendars);

            switch(process) {
                case "PROCESS_ACTIVE_ONCLICKBOOKING": {
                    UserHawkPreferences userHawk = GlobalApplication.getUserPreferences();
                    // The list is looked up for the user's current workstation building, which may
                    // differ from the buildingId just stored; without such a building and ID, this
                    // process does nothing more.
                    if(userHawk != null && userHawk.getActualBuildingWorkstation() != null && userHawk.getActualBuildingWorkstation().getId() != null) {
                        DateTime startMillis2 = new DateTime(startMillis);
                        DateTime endMillis2 = new DateTime(this.endMillis);
                        // Both start and end are moved to the date computed against the building's holiday calendars
                        LocalDate skip = BookingUtils.skipDatesInList(LocalDate.of(startMillis2.getYear(),
                                startMillis2.getMonthOfYear(),
                                startMillis2.getDayOfMonth()),
                                (ArrayList) frag.workstationSchedules.get(userHawk.getActualBuildingWorkstation().getId()));
                        // Only year, month and day are replaced, so start and end keep their own
                        // times of day; e.g. 09:00–10:00 stays 09:00–10:00 on the date skip gives.
                        startMillis2 = startMillis2.withYear(skip.getYear());
                        startMillis2 = startMillis2.withMonthOfYear(skip.getMonthValue());
                        startMillis2 = startMillis2.withDayOfMonth(skip.getDayOfMonth());
                        endMillis2 = endMillis2.withYear(skip.getYear());
                        endMillis2 = endMillis2.withMonthOfYear(skip.getMonthValue());
                        endMillis2 = endMillis2.withDayOfMonth(skip.getDayOfMonth());
                        frag.selectedStartMs = startMillis2.getMillis();
                        frag.selectedEndMs = endMillis2.getMillis();
                        frag.showTomorrowBookingDialog(startMillis2.getMillis());
                        break;
                    }
                    break;
                }
                case "PROCESS_ACTIVE_SMARTPARKING":
                    // runOnUiThread calls the Thread's run() on the UI thread as a plain Runnable,
                    // so UiTask code 5 runs there without a new thread starting.
                    frag.getActivity().runOnUiThread(new Thread(new UiTask(5, frag)));
                    break;
            }
        }
        else {
            // A 403 goes to handleResponse. Other errors read the JSON "message" field and map it
            // through ErrorCode to title, status and details; any failure while reading or parsing
            // falls back to the empty error dialog.
            if(response.code() == 403) {
                frag.handleResponse(response);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    frag.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                            ErrorCode.getStatus(jsonObject.getString("message")),
                            ErrorCode.getStatusDetails(jsonObject.getString("message")));
                } catch (Exception ex) {
                    frag.showEmptyErrorDialog();
                }
            }
        }
    }
}
