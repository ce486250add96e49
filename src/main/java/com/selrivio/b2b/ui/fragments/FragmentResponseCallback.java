/*
 * Shared callback whose kind picks the fragment type it serves. As a Retrofit Callback, it handles
 * request outcomes for the contact editor (1), home (2), booking info (3), fixed resource info (4)
 * and supervised booking info (any other kind). As a ResultCallback, it applies picked dates to
 * the dinner booking screen (0) or the bookings list (any other kind). As a refresh listener, it
 * refetches auth config for MyFixedResourcesFragment. The fragment is cast to the type its kind
 * implies, so a mismatched pair throws ClassCastException. Failures hide the loading view and
 * mostly end in an error dialog. Non-success responses read "message" from the JSON error body and
 * fall back to an empty error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.editbooking.response.space.SpaceBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.threeten.bp.LocalDate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.joda.time.DateTime;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback implements ResultCallback, Callback, SwipeRefreshLayout.OnRefreshListener {
   /**
    * Each method reads the same kind, but the mapping differs: onResult treats 0 as the dinner
    * screen, and both network methods send 0 to the supervised screen.
    */
   public final int kind;
   public final SupportFragment fragment;

   /**
    * The fragment comes before the kind in this constructor, the reverse of the other listener
    * classes here.
    */
   public FragmentResponseCallback(SupportFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * The fragment is always cast to MyFixedResourcesFragment here, whatever the kind.
    */
   @Override
   public void onRefresh() {
      ((MainActivity)((MyFixedResourcesFragment)this.fragment).getActivity()).fetchAuthConfig();
   }

   @Override
   public void onResult(ArrayList values) {
      switch(this.kind) {
      case 0:
         BookingDinnerFragment dinnerFragment = (BookingDinnerFragment)this.fragment;
         // Only the first picked date is used, and a null or empty list is ignored.
         if (values != null && values.size() > 0) {
            LocalDate date = (LocalDate)values.get(0);
            // The picked date replaces the day of selectedStartMs and keeps its time. A
            // selectedStartMs at 20:30 on the 1st and a picked 3rd give 20:30 on the 3rd. Both
            // libraries number months 1 to 12, so the month is passed through unchanged.
            DateTime selected = (new DateTime(dinnerFragment.selectedStartMs)).withDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
            dinnerFragment.setSelectedDate(selected.getYear(), selected.getMonthOfYear(), selected.getDayOfMonth());
            dinnerFragment.setLoadingState(true);
         }
         break;
      default:
         MyBookingsFragment bookingsFragment = (MyBookingsFragment)this.fragment;
         // A non-null list must hold at least one entry, because get(0) is called without a size
         // check.
         if (values != null) {
            LocalDate first = (LocalDate)values.get(0);
            if (first != null) {
               // Both ends start at local midnight of the first date, so a single-day pick leaves
               // endMillis equal to startMillis.
               DateTime start = new DateTime(first.getYear(), first.getMonthValue(), first.getDayOfMonth(), 0, 0);
               DateTime end = new DateTime(first.getYear(), first.getMonthValue(), first.getDayOfMonth(), 0, 0);
               bookingsFragment.startMillis = start.getMillis();
               // A second date, when present, closes the range
               if (values.size() > 1 && values.get(1) != null) {
                  // Picking the 2nd through the 5th sets end to midnight at the start of the 5th.
                  end = new DateTime(((LocalDate)values.get(1)).getYear(), ((LocalDate)values.get(1)).getMonthValue(), ((LocalDate)values.get(1)).getDayOfMonth(), 0, 0);
               }

               bookingsFragment.endMillis = end.getMillis();
               String startText = BookingUtils.formatDateWithPattern(start, "dd/MM/yyyy");
               String endText = BookingUtils.formatDateWithPattern(end, "dd/MM/yyyy");
               String rangeText;
               // Equal dates show one dd/MM/yyyy label, and different dates show "start - end".
               if (!startText.equals(endText)) {
                  rangeText = ActivityDialogHelper.concat(startText, " - ", endText);
               } else {
                  rangeText = startText;
               }

               // startMillis and endMillis are both set before the label is updated and
               // loadBookings is called.
               bookingsFragment.setupDateSpinner(rangeText);
               bookingsFragment.loadBookings();
            }
         }
      }
   }

   @Override
   public void onFailure(Call call, Throwable throwable) {
      switch(this.kind) {
      case 1:
         ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "ContactFragment");
         EditBookingContactFragment contactFragment = (EditBookingContactFragment)this.fragment;
         contactFragment.showLoadingView(false, false);
         // The global syncEnabled flag goes back to true on failure, as it does in this screen's
         // non-success response paths.
         GlobalApplication.syncEnabled = true;
         // SocketTimeoutException is an IOException, so it must be checked first. A timeout then
         // gets the generic dialog and not the connection error.
         if (throwable instanceof SocketTimeoutException) {
            contactFragment.showEmptyErrorDialog();
         } else if (throwable instanceof IOException) {
            contactFragment.showErrorDialog("", contactFragment.getResources().getString(R.string.CONNECT_ERROR), "");
         } else if (call.isCanceled()) {
            Log.e("ContactFragment", "request was aborted");
         } else {
            contactFragment.showEmptyErrorDialog();
         }
         break;
      case 2:
         HomeFragment homeFragment = (HomeFragment)this.fragment;
         homeFragment.showLoadingView(false, false);
         // Home shows the same empty error dialog for every outcome except a cancelled call that
         // matched no earlier check.
         if (throwable instanceof SocketTimeoutException) {
            homeFragment.showEmptyErrorDialog();
         } else if (throwable instanceof IOException) {
            homeFragment.showEmptyErrorDialog();
         } else if (call.isCanceled()) {
            Log.e("HomeFragment", "request was aborted");
         } else {
            homeFragment.showEmptyErrorDialog();
         }
         break;
      case 3:
         InfoBookingFragment infoFragment = (InfoBookingFragment)this.fragment;
         infoFragment.showLoadingView(false, false);
         Log.i("InfoBookingFragment", "onFailure ->" + throwable.getLocalizedMessage());
         // This screen does not check the throwable type. Only cancellation decides whether a
         // dialog appears.
         if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
         } else {
            infoFragment.showEmptyErrorDialog();
         }
         break;
      case 4:
         ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoResourceFragment");
         InfoFixedResourceFragment resourceFragment = (InfoFixedResourceFragment)this.fragment;
         resourceFragment.showLoadingView(false, false);
         if (throwable instanceof SocketTimeoutException) {
            resourceFragment.showEmptyErrorDialog();
         } else if (throwable instanceof IOException) {
            // This screen shows the same connection-error dialog as the contact editor for other
            // IOExceptions.
            resourceFragment.showErrorDialog("", resourceFragment.getResources().getString(R.string.CONNECT_ERROR), "");
         } else if (call.isCanceled()) {
            Log.e("InfoResourceFragment", "request was aborted");
         } else {
            resourceFragment.showEmptyErrorDialog();
         }
         break;
      default:
         InfoSupervisedBookingFragment supervisedFragment = (InfoSupervisedBookingFragment)this.fragment;
         supervisedFragment.showLoadingView(false, false);
         Log.e("ERROR", String.valueOf(throwable.getLocalizedMessage()));
         // The supervised screen follows the booking info rules: the dialog is skipped only when
         // the call is cancelled.
         if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
         } else {
            supervisedFragment.showEmptyErrorDialog();
         }
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      switch(this.kind) {
      case 1:
         EditBookingContactFragment contactFragment = (EditBookingContactFragment)this.fragment;
         contactFragment.showLoadingView(false, false);
         Log.i("ContactFragment", "CODE: " + response.code());
         if (response.isSuccessful()) {
            // A successful response with no body is treated as an error.
            if (response.body() == null) {
               GlobalApplication.syncEnabled = true;
               contactFragment.showEmptyErrorDialog();
            } else if (((SpaceBooking)response.body()).getMessage() != null) {
               contactFragment.showErrorDialog(ErrorCode.getStatusTitle(((SpaceBooking)response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((SpaceBooking)response.body()).getMessage()), ErrorCode.getStatusDetails(((SpaceBooking)response.body()).getMessage()));
               GlobalApplication.syncEnabled = true;
            } else {
               // A successful edit sets GlobalApplication.debugMode to true and leaves syncEnabled
               // untouched.
               GlobalApplication.debugMode = true;
               SpaceBooking booking = (SpaceBooking)response.body();
               if (booking != null) {
                  // Copies the server's values into the fragment's existing booking before handing
                  // it to MainActivity as a UserIsOrganizer. A null duration or access control
                  // makes these calls throw.
                  contactFragment.booking.setId(booking.getId());
                  contactFragment.booking.setStartDate(booking.getStartDate());
                  contactFragment.booking.setEndDate(booking.getEndDate());
                  contactFragment.booking.setDuration(booking.getDuration().intValue());
                  contactFragment.booking.setStatus(booking.getStatus());
                  contactFragment.booking.setAccessControlType(booking.getAccessControl().getAccessControlType());
                  contactFragment.booking.setSubject(booking.getSubject());
                  contactFragment.booking.setBody(booking.getBody());
                  contactFragment.booking.setResource(booking.getResource());
                  ((MainActivity)contactFragment.getActivity()).updateBooking((UserIsOrganizer)contactFragment.booking);
               }

               // The result carries the booking id and type SPACE, and it is set before pop so it
               // goes back with the closed screen.
               Bundle result = new Bundle();
               result.putString("RETURN_BOOKING_UDPDATE", ((SpaceBooking)response.body()).getId());
               result.putString("RETURN_TYPE_BOOKING", "SPACE");
               contactFragment.setFragmentResult(-1, result);
               contactFragment.pop();
               Log.i("ContactFragment", "ELSE SUCCESSFULL editWorkstationBooking ->" + ((SpaceBooking)response.body()).toString());
               Log.i("ContactFragment", "if CODE: " + response.code());
            }
         } else if (response.code() == 403) {
            // A 403 goes to the fragment's handleResponse and does not produce an error dialog.
            GlobalApplication.syncEnabled = true;
            contactFragment.handleResponse(response);
         } else {
            GlobalApplication.syncEnabled = true;
            Log.i("ContactFragment", "else CODE: " + response.code());

            try {
               // Any failure while reading the error body, parsing JSON or finding "message" falls
               // back to the empty error dialog.
               JSONObject error = new JSONObject(response.errorBody().string());
               contactFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
               contactFragment.showEmptyErrorDialog();
            }
         }
         break;
      case 2:
         HomeFragment homeFragment = (HomeFragment)this.fragment;
         if (response.isSuccessful()) {
            // The loading view is hidden only on success, and 9022 is stored in pendingResultCode
            // before auth config is refetched.
            homeFragment.showLoadingView(false, false);
            homeFragment.pendingResultCode = 9022;
            ((MainActivity)homeFragment.getActivity()).fetchAuthConfig();
         } else if (response.code() == 403) {
            homeFragment.handleResponse(response);
         } else {
            try {
               Log.e("HomeFragment", response.toString());
               JSONObject error = new JSONObject(response.errorBody().string());
               homeFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
               Log.e("HomeFragment", e.getLocalizedMessage());
               homeFragment.showEmptyErrorDialog();
            }
         }
         break;
      case 3:
         InfoBookingFragment infoFragment = (InfoBookingFragment)this.fragment;
         // This screen has no 403 branch, so every non-success response goes through JSON error
         // parsing.
         infoFragment.showLoadingView(false, false);
         if (response.isSuccessful()) {
            // The snackbar confirms the cancelled services before auth config is refetched.
            infoFragment.showServiceSnackBar(infoFragment.getResources().getString(R.string.services_cancelled_correctly));
            ((MainActivity)infoFragment.getActivity()).fetchAuthConfig();
         } else {
            GlobalApplication.syncEnabled = true;

            try {
               JSONObject error = new JSONObject(response.errorBody().string());
               infoFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
               infoFragment.showEmptyErrorDialog();
            }
         }
         break;
      case 4:
         InfoFixedResourceFragment resourceFragment = (InfoFixedResourceFragment)this.fragment;
         resourceFragment.showLoadingView(false, false);
         if (response.isSuccessful()) {
            if (resourceFragment.getActivity() != null) {
               // The success handling runs as UiUpdateRunnable kind 1 with this callback and the
               // response. It is skipped when the fragment has no activity.
               resourceFragment.getActivity().runOnUiThread(new Thread(new UiUpdateRunnable(this, 1, response)));
            }
         } else if (response.code() == 403) {
            resourceFragment.handleResponse(response);
         } else {
            try {
               JSONObject error = new JSONObject(response.errorBody().string());
               resourceFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
               resourceFragment.showEmptyErrorDialog();
            }
         }
         break;
      default:
         InfoSupervisedBookingFragment supervisedFragment = (InfoSupervisedBookingFragment)this.fragment;
         supervisedFragment.showLoadingView(false, false);
         if (response.isSuccessful()) {
            // Success work is also skipped while the activity is finishing. The Thread is only
            // used as a Runnable for the UI thread.
            if (supervisedFragment.getActivity() != null && !supervisedFragment.getActivity().isFinishing()) {
               supervisedFragment.getActivity().runOnUiThread(new Thread(new FragmentUiRunnable(2, this)));
            }
         } else {
            Log.e("ERROR", "LOADING");

            try {
               JSONObject error = new JSONObject(response.errorBody().string());
               supervisedFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
               supervisedFragment.showEmptyErrorDialog();
            }
         }
      }

   }
}
