package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createParkingBookingSelected.response.CreateParkingBookingSelectedResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import base.BaseFragment;
import calendar.CalendarDate;
import formatting.DateFormatter;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;

public final class BookingResponseCallback implements n0.j_2, ResultCallback, Callback
{
    public final int type;
    public final BaseFragment target;

    public BookingResponseCallback(BaseFragment target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /* Calendar dates select */
    @Override
    public void onResult(ArrayList dates)
    {
        EditParkingBookingFragment f = (EditParkingBookingFragment) target;
        if (dates != null && dates.size() > 0)
        {
            CalendarDate calendarDate = (CalendarDate) dates.get(0);
            if (!f.booking.getStatus().equals("CONFIRMED"))
            {
                DateTime d1 = new DateTime (f.timeZone).withMillis (f.startMs);
                DateTime d2 = new DateTime (f.timeZone).withMillis (f.endMs);
                int daysDifference = Days.daysBetween (d1.toLocalDate(), d2.toLocalDate()).getDays();
                DateTime start = new DateTime (f.timeZone)
                    .withYear (calendarDate.year)
                    .withMonthOfYear (calendarDate.month)
                    .withDayOfMonth (calendarDate.day)
                    .withZone (f.timeZone).withTimeAtStartOfDay();
                f.startMs = start.withZoneRetainFields (DateTimeZone.UTC).getMillis();
                DateTime end = new DateTime (f.timeZone).withYear (calendarDate.year).withMonthOfYear (calendarDate.month).withDayOfMonth (calendarDate.day).withZone (f.timeZone).withTimeAtStartOfDay();
                end.plusDays (daysDifference);
                f.endMs = end.withZoneRetainFields (DateTimeZone.UTC).getMillis();
                f.txtDate.setText(DateFormatter.formatDate(start));
                f.updateDateViews();

                if (f.getActivity() != null)
                    f.getActivity().runOnUiThread (new Thread(new EditParkingUiRunnable (f)));

                f.loadAvailability();
                f.validateFields();
            }
        }
    }

    /* Client error handlers */
    @Override
    public void onFailure (Call call, Throwable t)
    {
        switch (type)
        {
            case 2:
                AvailableMapFragment f2 = (AvailableMapFragment) target;
                f2.logError("createParkingBookingSelected  else", t.getMessage());
                f2.showLoadingView(false, false);
                if (!(call.isCanceled()))
                    f2.showEmptyErrorDialog();
                break;

            case 3:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
                InfoFixedResourceFragment f3 = (InfoFixedResourceFragment) target;
                f3.showLoadingView(false, false);

                if (t instanceof SocketTimeoutException)
                    f3.showEmptyErrorDialog();
                else if (t instanceof IOException)
                    f3.showErrorDialog("", f3.getResources().getString(R.string.CONNECT_ERROR), "");
                else if (call.isCanceled())
                    Log.e("InfoResourceFragment", "request was aborted");
                else
                    f3.showEmptyErrorDialog();
                break;

            default:
                InfoSupervisedBookingFragment f1 = (InfoSupervisedBookingFragment) target;
                ErrorLogger.logFailure(t, ActivityDialogHelper.buildMessage ((MainActivity) f1.getActivity(), false, "onFailure ->"), "InfoBookingFragment");

                if (t instanceof SocketTimeoutException)
                    f1.showEmptyErrorDialog();
                else if (t instanceof IOException)
                    f1.showErrorDialog("", f1.getResources().getString(R.string.CONNECT_ERROR), "");
                else if (call.isCanceled())
                    Log.e("InfoBookingFragment", "request was aborted");
                else
                    f1.showEmptyErrorDialog();
                break;
        }
    }

    /* Server reponse handlers */
    @Override
    public void onResponse (Call call, Response response)
    {
        switch (type)
        {
            case 2:
                AvailableMapFragment f2 = (AvailableMapFragment) target;
                if (response.isSuccessful())
                {
                    f2.showLoadingView(false, false);
                    CreateParkingBookingSelectedResponse resp = (CreateParkingBookingSelectedResponse) response.body();
                    if (resp.getMessage() != null)
                    {
                        f2.logError("createParkingBookingSelected error", response.message());
                        GlobalApplication.syncEnabled = true;
                        f2.showErrorMessage(ErrorCode.getStatus(resp.getMessage()));
                    }
                    else
                    {
                        List<UserIsOrganizer> userOrganizers = resp.getResponse();
                        ((MainActivity) f2.getActivity()).onBookingsCreated(userOrganizers);
                        ActivityDialogHelper.postEvent (3, null, EventBusActivityScope.getDefault (f2.getActivity()));
                    }
                }
                else if (response.code() == 403)
                    f2.handleResponse(response);
                else
                {
                    f2.logError("createParkingBookingSelected  else", response.message());
                    GlobalApplication.syncEnabled = true;
                    GlobalApplication.syncEnabled = true;
                    f2.showLoadingView(false, false);
                    try
                    {
                        JSONObject obj = new JSONObject (response.errorBody().string());
                        f2.showErrorDialog(
                            ErrorCode.getStatusTitle(obj.getString ("message")),
                            ErrorCode.getStatusWithoutErrorCode(obj.getString ("message")),
                            ErrorCode.getStatusDetails(obj.getString ("message"))
                        );
                    }
                    catch (Exception e)
                    {
                        f2.showEmptyErrorDialog();
                    }
                }
                break;

            case 3:
                InfoFixedResourceFragment f3 = (InfoFixedResourceFragment) target;
                f3.showLoadingView(false, false);
                if (response.isSuccessful())
                    ((MainActivity) f3.getActivity()).fetchUserResources (true);
                else if (response.code() == 403)
                    f3.handleResponse(response);
                else
                {
                    try
                    {
                        JSONObject obj = new JSONObject (response.errorBody().string());
                        f3.showErrorDialog(
                            ErrorCode.getStatusTitle(obj.getString ("message")),
                            ErrorCode.getStatusWithoutErrorCode(obj.getString ("message")),
                            ErrorCode.getStatusDetails(obj.getString ("message"))
                        );
                    }
                    catch (Exception e)
                    {
                        f3.showEmptyErrorDialog();
                    }
                }
                break;

            default:
                InfoSupervisedBookingFragment f0 = (InfoSupervisedBookingFragment) target;
                ((MainActivity) f0.getActivity()).setLoading(false);

                if (response.isSuccessful())
                {
                    if (f0.getActivity() != null)
                        f0.getActivity().runOnUiThread (new Thread(new DeferredUiRunnable (3, this)));
                }
                else if (response.code() == 403)
                    f0.handleResponse(response);
                else
                {
                    try
                    {
                        JSONObject obj = new JSONObject (response.errorBody().string());
                        f0.showErrorDialog(
                            ErrorCode.getStatusTitle(obj.getString ("message")),
                            ErrorCode.getStatusWithoutErrorCode(obj.getString ("message")),
                            ErrorCode.getStatusDetails(obj.getString ("message"))
                        );
                    }
                    catch (Exception e)
                    {
                        f0.showEmptyErrorDialog();
                    }
                }
                break;
        }
    }

    /* ScrollView scroll change listener */
    @Override
    public void onScrollChange (NestedScrollView view, int x, int y, int oldX, int oldY)
    {
        AssignContactFragment f1 = (AssignContactFragment) target;
        if (
            f1.recyclerViewSearch.getVisibility() == View.VISIBLE
            && y == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()
            && f1.totalPages > f1.currentPage
            && f1.autoCompleteTextView.getText().length() >= 3
        )
        {
            f1.currentPage++;
            f1.searchContacts(f1.autoCompleteTextView.getText());
        }
    }
}
