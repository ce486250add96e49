/*
 * Serves one fragment in three roles: it takes calendar date picks for a booking edit screen,
 * handles Retrofit replies for booking and resource requests, and loads more contact results when
 * the user scrolls to the bottom. type chooses which fragment class the Retrofit handlers expect,
 * while onResult and onScrollChange each assume one fixed class. Every handler reads and writes
 * the fragment's fields directly and shows its dialogs. Server errors arrive as a JSON body whose
 * message ErrorCode turns into dialog text.
 */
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
import org.threeten.bp.LocalDate;
import app.util.BookingUtils;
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

public final class BookingResponseCallback implements NestedScrollView.OnScrollChangeListener, ResultCallback, Callback
{
    /**
     * Selects the branch in onFailure and onResponse: 2 expects an AvailableMapFragment target, 3
     * an InfoFixedResourceFragment, and any other value an InfoSupervisedBookingFragment.
     */
    public final int type;
    /**
     * Each handler casts this to the class its branch needs, so a target of another class throws
     * ClassCastException.
     */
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
        // Calendar results only work with an EditParkingBookingFragment target; a null or empty
        // list leaves the dates unchanged.
        EditParkingBookingFragment f = (EditParkingBookingFragment) target;
        if (dates != null && dates.size() > 0)
        {
            LocalDate calendarDate = (LocalDate) dates.get(0);
            // Confirmed bookings keep their dates, so picking a day on them changes nothing.
            if (!f.booking.getStatus().equals("CONFIRMED"))
            {
                DateTime d1 = new DateTime (f.timeZone).withMillis (f.startMs);
                DateTime d2 = new DateTime (f.timeZone).withMillis (f.endMs);
                // The span is read from the old start and end before they are overwritten, so a
                // multi-day booking keeps its length: a stored range of 3 to 5 March gives 2, and
                // picking 10 April then yields 10 to 12 April.
                int daysDifference = Days.daysBetween (d1.toLocalDate(), d2.toLocalDate()).getDays();
                DateTime start = new DateTime (f.timeZone)
                    .withYear (calendarDate.getYear())
                    .withMonthOfYear (calendarDate.getMonthValue())
                    .withDayOfMonth (calendarDate.getDayOfMonth())
                    .withZone (f.timeZone).withTimeAtStartOfDay();
                // withZoneRetainFields keeps the local wall-clock fields (midnight of the picked
                // day) and reads them as UTC, so startMs holds that midnight as UTC millis, not as
                // the instant in the booking's zone.
                f.startMs = start.withZoneRetainFields (DateTimeZone.UTC).getMillis();
                DateTime end = new DateTime (f.timeZone).withYear (calendarDate.getYear()).withMonthOfYear (calendarDate.getMonthValue()).withDayOfMonth (calendarDate.getDayOfMonth()).withZone (f.timeZone).withTimeAtStartOfDay();
                end = end.plusDays (daysDifference);
                f.endMs = end.withZoneRetainFields (DateTimeZone.UTC).getMillis();
                f.txtDate.setText(BookingUtils.formatDate(start));
                // Floors, shifts and slots depend on the dates, so they are cleared and reloaded
                // after the new range is stored.
                f.clearFloors();

                if (f.getActivity() != null)
                    f.getActivity().runOnUiThread (new Thread(new ParkingShiftsLoader (f)));

                f.updateSelectedShifts();
                f.clearSlots();
            }
        }
    }

    /* Client error handlers */
    @Override
    public void onFailure (Call call, Throwable t)
    {
        // Types 2 and 3 hide the loading view before any dialog, while the default branch leaves
        // the loading state as it is.
        switch (type)
        {
            case 2:
                AvailableMapFragment f2 = (AvailableMapFragment) target;
                f2.logError("createParkingBookingSelected  else", t.getMessage());
                f2.showLoadingView(false, false);
                // A cancelled request logs the error but shows no dialog.
                if (!(call.isCanceled()))
                    f2.showEmptyErrorDialog();
                break;

            case 3:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
                InfoFixedResourceFragment f3 = (InfoFixedResourceFragment) target;
                f3.showLoadingView(false, false);

                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get the empty error dialog instead of the connection error text.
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
                ErrorLogger.logFailure(t, ActivityDialogHelper.buildLogMessage ((MainActivity) f1.getActivity(), false, "onFailure ->"), "InfoBookingFragment");

                // The checks run in the same order as for type 3: timeout, then other I/O failure,
                // then cancellation, then anything else.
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
                // A 2xx reply can still carry an error, because a non-null message in the body is
                // treated as a failure.
                if (response.isSuccessful())
                {
                    f2.showLoadingView(false, false);
                    CreateParkingBookingSelectedResponse resp = (CreateParkingBookingSelectedResponse) response.body();
                    if (resp.getMessage() != null)
                    {
                        f2.logError("createParkingBookingSelected error", response.message());
                        // Both error paths set syncEnabled back to true.
                        GlobalApplication.syncEnabled = true;
                        f2.showErrorMessage(ErrorCode.getStatus(resp.getMessage()));
                    }
                    else
                    {
                        List<UserIsOrganizer> userOrganizers = resp.getResponse();
                        ((MainActivity) f2.getActivity()).addBookingsToCache(userOrganizers);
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
                        // The error body is parsed as JSON and its message field is mapped into a
                        // title, text and details; a missing body, invalid JSON or a missing
                        // message key lands in the catch and shows the empty error dialog.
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
                // Loading is hidden before the status is checked, so it ends on every reply.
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
                // The activity can be gone when the reply arrives, so each access to it is guarded
                // by a null check.
                if (f0.getActivity() != null)
                    ((MainActivity) f0.getActivity()).setLoading(false);

                if (response.isSuccessful())
                {
                    if (f0.getActivity() != null)
                        f0.getActivity().runOnUiThread (new Thread(new DeferredFragmentRunnable (3, this)));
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
        // Scroll events are only handled for AssignContactFragment targets.
        AssignContactFragment f1 = (AssignContactFragment) target;
        if (
            f1.recyclerViewSearch.getVisibility() == View.VISIBLE
            && y == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()
            && f1.selectedCount > f1.page
            && f1.autoCompleteTextView.getText().length() >= 3
        )
        {
            // page is raised before the search, so searchContacts asks for the next page of the
            // same query.
            f1.page++;
            f1.searchContacts(f1.autoCompleteTextView.getText());
        }
    }
}
