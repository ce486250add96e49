package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.utils.ErrorCode;

import calendar.CalendarDate;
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
        frag.setProgressVisible(false, false);
        if (t instanceof SocketTimeoutException) {
            frag.showGenericError();
        }
        else if (t instanceof IOException) {
            frag.showGenericError();
        }
        else if (call.isCanceled()) {
            Log.e("HomeFragment", "request was aborted");
        }
        else {
            frag.showGenericError();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        HomeFragment frag = fragment;
        frag.setProgressVisible(false, false);
        if (response.isSuccessful()) {
            if (frag.holidayCalendars == null) {
                frag.holidayCalendars = new HashMap();
            }
            ArrayList calendars = new ArrayList();
            if (response.body() != null)
                calendars.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
            frag.holidayCalendars.put(buildingId, calendars);

            switch(process) {
                case "PROCESS_ACTIVE_ONCLICKBOOKING": {
                    UserHawkPreferences userHawk = GlobalApplication.getUserPreferences();
                    if(userHawk != null && userHawk.getActualBuildingWorkstation() != null && userHawk.getActualBuildingWorkstation().getId() != null) {
                        DateTime startMillis2 = new DateTime(startMillis);
                        DateTime endMillis2 = new DateTime(this.endMillis);
                        // Both start and end are moved to the date computed against the building's holiday calendars
                        CalendarDate skip = BookingUtils.skipDatesInList(CalendarDate.of(startMillis2.r(),
                                startMillis2.q(),
                                startMillis2.k()),
                                (ArrayList) frag.holidayCalendars.get(userHawk.getActualBuildingWorkstation().getId()));
                        startMillis2 = startMillis2.Q(skip.year);
                        startMillis2 = startMillis2.M(skip.month);
                        startMillis2 = startMillis2.G(skip.day);
                        endMillis2 = endMillis2.Q(skip.year);
                        endMillis2 = endMillis2.M(skip.month);
                        endMillis2 = endMillis2.G(skip.day);
                        frag.selectedStartMillis = startMillis2.a();
                        frag.selectedEndMillis = endMillis2.a();
                        frag.setSelectedDate(startMillis2.a());
                        break;
                    }
                    break;
                }
                case "PROCESS_ACTIVE_SMARTPARKING":
                    frag.getActivity().runOnUiThread(new Thread(new UiTask(5, frag)));
                    break;
            }
        }
        else {
            if(response.code() == 403) {
                frag.showForbidden(response);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    frag.showApiError(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                            ErrorCode.getStatus(jsonObject.getString("message")),
                            ErrorCode.getStatusDetails(jsonObject.getString("message")));
                } catch (Exception ex) {
                    frag.showGenericError();
                }
            }
        }
    }
}
