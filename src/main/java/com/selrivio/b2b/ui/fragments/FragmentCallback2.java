/*
 * Shared Retrofit and result callback for several booking screens. The kind field picks which
 * fragment type this.fragment is cast to and which branch of onFailure and onResponse runs: 2 for
 * AddServicesFragment, 3 for BookingDinnerFragment, 4 for InfoFindSlotBookingFragment, 5 for
 * InfoSupervisedBookingFragment, and any other value for ParkingBookingFragment. Most non-success
 * responses parse a JSON error body, whose message ErrorCode splits into title, text and details.
 * onDateSet and onResult ignore kind and always cast to CessionSlotFragment and
 * EditBookingContactFragment respectively.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createdinnerbooking.response.BookedDinnerResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;
import helpers.ActivityDialogHelper;
import org.threeten.bp.LocalDate;
import base.BaseFragment;
import base.BookingBaseFragment;

import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentCallback2 implements ResultCallback, Callback
{
  /**
   * Chooses the branch and the expected fragment type. Note that the constructor takes the
   * fragment first and the kind second.
   */
  public final int kind;
  public final SupportFragment fragment;
  
  public FragmentCallback2(SupportFragment paramSupportFragment, int paramInt)
  {
    this.kind = paramInt;
    this.fragment = paramSupportFragment;
  }
  
  public void onDateSet(int year, int month, int day)
  {
    Object[] args = new Object[1];
    CessionSlotFragment fragment = (CessionSlotFragment) this.fragment;
    // Picking a new start date clears the earlier selected dates and the repeat text, so a
    // previous repetition choice does not carry over.
    fragment.selectedDates.clear();
    int nextMonth;
    // The month argument is zero-based here, as the +1 shows: month 0 becomes month 1 of the
    // DateTime, at midnight in the fragment's zone.
    fragment.startDate = new DateTime(year, nextMonth = month + 1, day, 0, 0, fragment.timeZone);
    new DateTime(year, nextMonth, day, 0, 0, fragment.timeZone);
    fragment.fechaInicio.setText(BookingUtils.formatDefaultDate(fragment.startDate));
    fragment.repeatView.setText("");
    fragment.updateScheduleLabel();
    fragment.updateScheduleLabel();
    TextView timezoneViewZona = fragment.timezoneViewZona;
    Resources resources = fragment.getContext().getResources();
    // BookingUtils.getZoneLabel receives 0L and the building's timezone. Its label is formatted
    // into the building-zone string, and the view is invalidated so it redraws.
    args[0] = BookingUtils.getZoneLabel(0L, fragment.building.getTimezone());
    timezoneViewZona.setText(resources.getString(R.string.texto_zona_horaria_edificio, args));
    fragment.timezoneViewZona.invalidate();
  }
  
  @Override
  public void onResult(ArrayList list)
  {
    EditBookingContactFragment fragment = (EditBookingContactFragment) this.fragment;
    // Only the first LocalDate in the list is used. A null or empty list, or a CONFIRMED booking,
    // leaves the times unchanged.
    if (list != null && list.size() > 0)
    {
      LocalDate date = (LocalDate) list.get(0);
      if (!fragment.booking.getStatus().equals("CONFIRMED"))
      {
        DateTime start = new DateTime(fragment.timeZone).withMillis(fragment.startMs);
        DateTime end = new DateTime(fragment.timeZone).withMillis(fragment.endMs);
        // The booking's day span is kept: a booking that starts one day and ends the next has days
        // = 1, so the new end lands on the day after the picked date.
        int days = Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();
        // The new start keeps the old hour and minute, placed on the picked date in the fragment's
        // zone.
        DateTime newStart = new DateTime(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), fragment.startHour, fragment.startMinute, fragment.timeZone);
        DateTimeZone utc = DateTimeZone.UTC;
        // withZoneRetainFields(UTC) keeps the wall-clock fields and reinterprets them in UTC. So
        // 09:00 in the fragment's zone is stored as the millis of 09:00 UTC; endMs gets the same
        // treatment.
        fragment.startMs = newStart.withZoneRetainFields(utc).getMillis();
        DateTime newEnd = new DateTime(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), fragment.endHour, fragment.endMinute, fragment.timeZone);
        newEnd = newEnd.plusDays(days);
        fragment.endMs = newEnd.withZoneRetainFields(utc).getMillis();
        fragment.dateView.setText(BookingUtils.formatDefaultDate(newStart));
        // The label and the UI refresh run only after both millis fields hold the new values.
        fragment.updateTimeZoneLabel(fragment.startMs);
        fragment.postUiUpdate();
      }
    }
  }
  
  @Override
  public void onFailure(Call paramCall, Throwable paramThrowable)
  {
    switch (this.kind)
    {
    case 2:
      {
        ErrorLogger.logFailure(paramThrowable, new StringBuilder("onFailure ->"), "AddServicesFragment");
        AddServicesFragment fragment = (AddServicesFragment) this.fragment;
        fragment.showLoadingView(false, false);
        // The timeout check precedes the IOException check because SocketTimeoutException is an
        // IOException; reversed, a timeout would show the connection error.
        if ((paramThrowable instanceof SocketTimeoutException))
        {
          fragment.showEmptyErrorDialog();
        }
        else if ((paramThrowable instanceof IOException))
        {
          fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        }
        else if (paramCall.isCanceled())
        {
          Log.e("AddServicesFragment", "request was aborted");
        }
        else
        {
          fragment.showEmptyErrorDialog();
        }
        return;
      }
    case 3:
      {
        BookingBaseFragment fragment = (BookingDinnerFragment) this.fragment;
        fragment.showLoadingView(false, false);
        // This branch sets syncEnabled back to true and does not separate timeouts or IO errors,
        // so any non-cancelled failure gets the empty error dialog.
        GlobalApplication.syncEnabled = true;
        Log.i("BookingDinnerFragment", "onFailure ->" + paramThrowable.getLocalizedMessage());
        if (paramCall.isCanceled())
        {
          Log.e("BookingDinnerFragment", "request was aborted");
        }
        else
        {
          fragment.showEmptyErrorDialog();
        }
        return;
      }
    case 4:
      {
        InfoFindSlotBookingFragment fragment = (InfoFindSlotBookingFragment) this.fragment;
        fragment.showLoadingView(false, false);
        ErrorLogger.logFailure(paramThrowable, new StringBuilder("onFailure ->"), "FindSlotFragment");
        if ((paramThrowable instanceof SocketTimeoutException))
        {
          fragment.showEmptyErrorDialog();
        }
        else if ((paramThrowable instanceof IOException))
        {
          fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        }
        else if (paramCall.isCanceled())
        {
          Log.e("FindSlotFragment", "request was aborted");
        }
        else
        {
          fragment.showEmptyErrorDialog();
        }
        return;
      }
    case 5:
      {
        InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) this.fragment;
        ErrorLogger.logFailure(paramThrowable, ActivityDialogHelper.buildLogMessage((MainActivity) fragment.getActivity(), false, "onFailure ->"), "InfoBookingFragment");
        // Here the loading state lives on MainActivity, and it is cleared only while the fragment
        // still has an activity.
        if (fragment.getActivity() != null)
        {
          ((MainActivity) fragment.getActivity()).setLoading(false);
        }
        if ((paramThrowable instanceof SocketTimeoutException))
        {
          fragment.showEmptyErrorDialog();
        }
        else if ((paramThrowable instanceof IOException))
        {
          fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        }
        else if (paramCall.isCanceled())
        {
          Log.e("InfoBookingFragment", "request was aborted");
        }
        else
        {
          fragment.showEmptyErrorDialog();
        }
        return;
      }
    default:
      {
        ErrorLogger.logFailure(paramThrowable, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
        BaseFragment fragment = (ParkingBookingFragment) this.fragment;
        fragment.showLoadingView(false, false);
        if ((paramThrowable instanceof SocketTimeoutException))
        {
          fragment.showEmptyErrorDialog();
        }
        else if ((paramThrowable instanceof IOException))
        {
          // In the parking branch, an IOException also shows the empty error dialog, not the
          // connection-error text used by other kinds.
          fragment.showEmptyErrorDialog();
        }
        else if (paramCall.isCanceled())
        {
          Log.e("ParkingBookingFragment", "request was aborted");
        }
        else
        {
          fragment.showEmptyErrorDialog();
        }
        return;
      }
    }
  }
  
  @Override
  public void onResponse(Call paramCall, Response paramResponse)
  {
    switch (this.kind)
    {
    case 2:
      {
        AddServicesFragment fragment = (AddServicesFragment) this.fragment;
        fragment.showLoadingView(false, false);
        // A success is handed to ServicesConfigRunnable only while the fragment has an activity.
        // runOnUiThread calls the unstarted Thread's run, which runs the wrapped runnable on the
        // UI thread. A 403 goes to handleResponse.
        if (paramResponse.isSuccessful())
        {
          if (fragment.getActivity() != null)
          {
            fragment.getActivity().runOnUiThread(new Thread(new ServicesConfigRunnable(this, paramResponse)));
          }
        }
        else if (paramResponse.code() == 403)
        {
          fragment.handleResponse(paramResponse);
        }
        else
        {
          try
          {
            // The error body must be JSON with a string "message". A null body, bad JSON or a
            // missing key throws, which leads to the empty error dialog.
            JSONObject object = new JSONObject(paramResponse.errorBody().string());
            fragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                ErrorCode.getStatusDetails(object.getString("message")));
          }
          catch (Exception exception)
          {
            fragment.showEmptyErrorDialog();
          }
        }
        return;
      }
    case 3:
      {
        BookingDinnerFragment fragment = (BookingDinnerFragment) this.fragment;
        fragment.showLoadingView(false, false);
        if (paramResponse.isSuccessful())
        {
          BookedDinnerResponse dinnerResponse = (BookedDinnerResponse) paramResponse.body();
          new com.google.gson.GsonBuilder().create();
          // A successful body that carries a message is treated as an error: sync is re-enabled
          // and the status text is shown. Only a body without a message counts as a completed
          // booking.
          if (dinnerResponse != null && dinnerResponse.getMessage() != null)
          {
            GlobalApplication.syncEnabled = true;
            fragment.showInfoMessage(fragment.getResources().getString(R.string.error_title),
                ErrorCode.getStatus(dinnerResponse.getMessage()));
          }
          else
          {
            // On success, the fragment result is set to -1, the returned bookings are added to
            // MainActivity's cache and the fragment is popped.
            GlobalApplication.debugMode = true;
            fragment.setFragmentResult(-1, null);
            ((MainActivity) fragment.getActivity()).addBookingsToCache(((BookedDinnerResponse) paramResponse.body()).getResponse());
            fragment.pop();
          }
        }
        else if (paramResponse.code() == 403)
        {
          // Every non-success path in this kind sets syncEnabled back to true, as onFailure does.
          GlobalApplication.syncEnabled = true;
          fragment.handleResponse(paramResponse);
        }
        else
        {
          GlobalApplication.syncEnabled = true;
          try
          {
            JSONObject object = new JSONObject(paramResponse.errorBody().string());
            fragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                ErrorCode.getStatusDetails(object.getString("message")));
          }
          catch (Exception exception)
          {
            fragment.showEmptyErrorDialog();
          }
        }
        return;
      }
    case 4:
      {
        InfoFindSlotBookingFragment fragment = (InfoFindSlotBookingFragment) this.fragment;
        fragment.showLoadingView(false, false);
        if (paramResponse.isSuccessful())
        {
          // With at most one option, the fragment returns result -1 and pops; with more options,
          // MainActivity.fetchAuthConfig runs instead. This kind has no 403 branch, so a 403 goes
          // through error-body parsing.
          if (fragment.optionList.size() <= 1)
          {
            fragment.setFragmentResult(-1, null);
            fragment.pop();
          }
          else
          {
            ((MainActivity) fragment.getActivity()).fetchAuthConfig();
          }
        }
        else
        {
          try
          {
            JSONObject object = new JSONObject(paramResponse.errorBody().string());
            fragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                ErrorCode.getStatusDetails(object.getString("message")));
          }
          catch (Exception exception)
          {
            fragment.showEmptyErrorDialog();
          }
        }
        return;
      }
    case 5:
      {
        InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) this.fragment;
        if (fragment.getActivity() != null)
        {
          ((MainActivity) fragment.getActivity()).setLoading(false);
        }
        if (paramResponse.isSuccessful())
        {
          if (fragment.getActivity() != null)
          {
            // A success is carried on the UI thread by a UiTask built with 1 and this callback,
            // and only while the fragment is attached.
            fragment.getActivity().runOnUiThread(new Thread(new UiTask(1, this)));
          }
        }
        else if (paramResponse.code() == 403)
        {
          fragment.handleResponse(paramResponse);
        }
        else
        {
          try
          {
            JSONObject object = new JSONObject(paramResponse.errorBody().string());
            fragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                ErrorCode.getStatusDetails(object.getString("message")));
          }
          catch (Exception exception)
          {
            fragment.showEmptyErrorDialog();
          }
        }
        return;
      }
    default:
      {
        ParkingBookingFragment fragment = (ParkingBookingFragment) this.fragment;
        // Only code 200 counts, so a 201 falls to the else branch. On success the loading view
        // stays up while searchAvailableSlots(false) runs. Any other response hides loading and
        // posts a MultiTaskRunnable built with 0 and the response to the main thread.
        if (paramResponse.isSuccessful() && paramResponse.code() == 200)
        {
          fragment.searchAvailableSlots(false);
        }
        else
        {
          fragment.showLoadingView(false, false);
          androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new MultiTaskRunnable(this, 0, paramResponse));
        }
        return;
      }
    }
  }
}
