/*
 * Holds one of two unrelated behaviours behind the same four fields, fixed by the constructor.
 * With a PreferenceStore and key, getValue reads the string once and caches it, and setValue
 * writes through and updates the cache. With a BookingFragment, it handles the holiday calendar
 * response: it stores the excluded dates and may then open the calendar for the view and selection
 * mode it was given.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import logging.ErrorLogger;
import org.json.JSONObject;

import prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Serves two roles depending on the constructor used: a lazily loaded string preference
 * stored under a key, or the callback for the building holiday calendars request.
 */
public final class ExcludedDatesCallback implements Callback
{

    /**
     * PreferenceStore in the preference role and BookingFragment in the callback role; the methods
     * cast it accordingly.
     */
    public final Object owner;
    public final Object target;

    /**
     * In the preference role, whether the value has been read; in the callback role, whether to
     * open the calendar after a successful response.
     */
    public boolean loaded;

    /**
     * Cached string in the preference role, calendar select mode in the callback role.
     */
    public Object value;


    public ExcludedDatesCallback(PreferenceStore field, String key)
    {
        this.owner = field;
        Preconditions.checkNotEmpty(key);

        target = key;
    }

    public String getValue()
    {
        if (!loaded)
        {
            loaded = true;
            PreferenceStore field = (PreferenceStore) owner;
            String key = (String) target;
            // A missing key yields null, which is cached too, so later reads skip the preferences.
            value = field.getPreferences().getString(key, null);
        }
        return (String) value;
    }

    public void setValue(String str)
    {
        PreferenceStore field = (PreferenceStore) owner;
        SharedPreferences.Editor editor = field.getPreferences().edit();
        String key = (String) target;
        editor.putString(key, str);
        // apply queues the write without blocking; the cached value is replaced right after.
        editor.apply();

        value = str;
    }

    @Override
    public void onFailure(Call call, Throwable t)
    {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");

        BookingFragment fragment = (BookingFragment) owner;
        fragment.showLoadingView(false, false);
        fragment.refreshOnUiThreadWithFlag(true);

        // Every failure first hides the loading view and refreshes. A cancelled call is only
        // logged, and all other failures, timeouts included, show the empty error dialog.
        if (t instanceof SocketTimeoutException)
        {
            fragment.showEmptyErrorDialog();
        }
        else if (t instanceof IOException)
        {
            fragment.showEmptyErrorDialog();
        }
        else if (call.isCanceled())
        {
            Log.e("BookingFragment", "request was aborted");
        }
        else
        {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        BookingFragment fragment3 = (BookingFragment) owner;
        fragment3.showLoadingView(false, false);

        if (response.isSuccessful())
        {
            fragment3.excludedDates = new ArrayList<>();
            fragment3.excludedDates
                    .addAll(((GetBuildingHolidayCalendarsResponse) response
                            .body()).getHolidayCalendarsArray());
            // The calendar opens only for the callback constructor with openCalendar true and a
            // non-null view and mode.
            if (loaded && target != null && value != null)
            {
                fragment3.showCalendar((View) target,
                                (CalendarSelectMode) value,
                                true);
            }

            fragment3.showLoadingOnUiThread();
        }
        else
        {
            // A 403 goes to the fragment's own handler. Other errors read the title, status and
            // details from the JSON message field, and an unreadable body shows the empty error
            // dialog.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
            {
                fragment3.handleResponse(response);
            }
            else
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    fragment3.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatus(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                }
                catch (Exception e)
                {
                    fragment3.showEmptyErrorDialog();
                }
            }
        }
    }

    public ExcludedDatesCallback(BookingFragment fragment3, boolean openCalendar, View view, CalendarSelectMode calendarSelection)
    {
        owner = fragment3;
        loaded = openCalendar;
        target = view;
        value = calendarSelection;
    }
}
