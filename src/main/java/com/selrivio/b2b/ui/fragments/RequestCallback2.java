/*
 * Shared Retrofit callback for six booking fragments, where the type given at construction picks
 * the class the held SupportFragment is cast to. The mapping is 0 AvailableMapFragment, 1
 * BookingFragment, 2 EditParkingBookingFragment, 3 InfoBookingFragment, 4 ParkingBookingFragment,
 * and any other value UserStatusFragment. Most response branches hide the loading view, treat a
 * 2xx body that carries a message as an error, and send 403 to the fragment's handleResponse. They
 * turn other error bodies into dialogs through ErrorCode. Many branches also set
 * GlobalApplication.syncEnabled back to true once the request ends.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedWorkstationResponse;
import com.selrivio.b2b.data.models.editparkingbooking.response.EditParkingBookingResponse;
import com.selrivio.b2b.data.models.getassistancesbooking.response.BookingAttendes;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;
import helpers.ActivityDialogHelper;

public final class RequestCallback2 implements Callback {
    /**
     * Selects the branch in both callbacks; a fragment of a different class from the one the type
     * expects throws ClassCastException on the first callback.
     */
    public final int type;
    public final SupportFragment fragment;

    public RequestCallback2(SupportFragment supportFragment, int i) {
        this.type = i;
        this.fragment = supportFragment;
    }

    private final void onIgnoredFailure(Call call, Throwable throwable) {
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        // Failure branches hide the loading view and show a dialog unless the call was cancelled;
        // branches 2, 3 and the default also log through ErrorLogger and handle connection errors
        // separately.
        switch (this.type) {
            // Logs through the fragment's logError with the throwable's message, which may be
            // null; a cancelled call gets only this log and no dialog.
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) this.fragment;
                availableMapFragment.logError("createStandardWorkstationBooking onFailure", throwable.getMessage());
                availableMapFragment.showLoadingView(false, false);
                if (!call.isCanceled()) {
                    availableMapFragment.showEmptyErrorDialog();
                    return;
                }
                return;
            case 1:
                // Logs the localized message, then either logs the cancellation or shows the empty
                // dialog; syncEnabled is not touched on this path.
                BookingFragment bookingFragment = (BookingFragment) this.fragment;
                DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                Log.i("BookingFragment", "onFailure ->" + throwable.getLocalizedMessage());
                if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                    return;
                } else {
                    bookingFragment.showEmptyErrorDialog();
                    return;
                }
            case 2:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "EditParkingFragment");
                // Set before the fragment is even cast, so sync is re-enabled for every failure of
                // this request, including cancellation.
                GlobalApplication.syncEnabled = true;
                EditParkingBookingFragment editParkingBookingFragment = (EditParkingBookingFragment) this.fragment;
                editParkingBookingFragment.showLoadingView(false, false);
                // Timeout is tested before IOException because SocketTimeoutException extends it.
                // Cancellation is tested next, so a cancelled call that failed with an IOException
                // only logs and shows no connection dialog.
                if (throwable instanceof SocketTimeoutException) {
                    editParkingBookingFragment.showEmptyErrorDialog();
                    return;
                } else if (call.isCanceled()) {
                    Log.e("EditParkingFragment", "request was aborted");
                    return;
                } else if (throwable instanceof IOException) {
                    editParkingBookingFragment.showErrorDialog("", editParkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else {
                    editParkingBookingFragment.showEmptyErrorDialog();
                    return;
                }
            case 3:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                infoBookingFragment.showLoadingView(false, false);
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoBookingFragment");
                // Same order as branch 2: a timeout gives the empty dialog, cancellation only
                // logs, other IOExceptions show the CONNECT_ERROR text, and anything else gets the
                // empty dialog.
                if (throwable instanceof SocketTimeoutException) {
                    infoBookingFragment.showEmptyErrorDialog();
                    return;
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                    return;
                } else if (throwable instanceof IOException) {
                    infoBookingFragment.showErrorDialog("", infoBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else {
                    infoBookingFragment.showEmptyErrorDialog();
                    return;
                }
            case 4:
                // This branch does no logging; every failure that was not cancelled, including
                // timeouts and connection errors, gets the empty dialog.
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.fragment;
                parkingBookingFragment.showLoadingView(false, false);
                // Sync is re-enabled whether or not the call was cancelled.
                GlobalApplication.syncEnabled = true;
                if (!call.isCanceled()) {
                    parkingBookingFragment.showEmptyErrorDialog();
                }
                return;
            default:
                // Logs under the BaseFragment tag and then follows the same timeout, cancel and
                // IOException order as branches 2 and 3.
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BaseFragment");
                UserStatusFragment userStatusFragment = (UserStatusFragment) this.fragment;
                userStatusFragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    userStatusFragment.showEmptyErrorDialog();
                    return;
                } else if (call.isCanceled()) {
                    Log.e("BaseFragment", "request was aborted");
                    return;
                } else if (throwable instanceof IOException) {
                    userStatusFragment.showErrorDialog("", userStatusFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else {
                    userStatusFragment.showEmptyErrorDialog();
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Retrofit calls this for any HTTP status. isSuccessful covers only 200 to 299, and even
        // then the body may carry an error in its message field.
        switch (this.type) {
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) this.fragment;
                availableMapFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    availableMapFragment.showLoadingView(false, false);
                    BookedWorkstationResponse bookedWorkstationResponse = (BookedWorkstationResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    // A non-null message in a 2xx body is treated as an error, and its status text
                    // goes to showError rather than to a dialog.
                    if (bookedWorkstationResponse.getMessage() != null) {
                        availableMapFragment.logError("createStandardWorkstationBooking onresponse", response.message());
                        GlobalApplication.syncEnabled = true;
                        availableMapFragment.showError(ErrorCode.getStatus(bookedWorkstationResponse.getMessage()));
                        return;
                    }
                    // syncEnabled is reset on both the message path above and this path. The
                    // returned bookings are then added to MainActivity's cache, and event 3 is
                    // posted on the activity-scoped event bus through ActivityDialogHelper. The
                    // host must be a MainActivity, or the cast fails.
                    GlobalApplication.syncEnabled = true;
                    Log.i("MapFragment", "SUCCESSFULL createStandardWorkstationBooking ->SIZE RESPONSE" + ((BookedWorkstationResponse) response.body()).getResponse().size());
                    ((MainActivity) availableMapFragment.getActivity()).addBookingsToCache(((BookedWorkstationResponse) response.body()).getResponse());
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(availableMapFragment.getActivity()));
                    return;
                } else if (response.code() == 403) {
                    availableMapFragment.handleResponse(response);
                    availableMapFragment.logError("createStandardWorkstationBooking 403", response.message());
                    return;
                } else {
                    GlobalApplication.syncEnabled = true;
                    availableMapFragment.logError("createStandardWorkstationBooking else", response.message());
                    availableMapFragment.showLoadingView(false, false);
                    try {
                        // The error body is read once, parsed as JSON, and its message is mapped
                        // to a title, a text and details. A null body, bad JSON or a missing key
                        // all fall back to showEmptyErrorDialog.
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson.getString("message")), ErrorCode.getStatusDetails(errorJson.getString("message")));
                        return;
                    } catch (Exception ex) {
                        availableMapFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 1:
                BookingFragment bookingFragment = (BookingFragment) this.fragment;
                DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    BookedWorkstationResponse bookedWorkstationResponse2 = (BookedWorkstationResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    // A message in a successful body is shown as a full dialog with title, text
                    // and details, and the fragment stays open.
                    if (bookedWorkstationResponse2.getMessage() != null) {
                        GlobalApplication.syncEnabled = true;
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(bookedWorkstationResponse2.getMessage()), ErrorCode.getStatusWithoutErrorCode(bookedWorkstationResponse2.getMessage()), ErrorCode.getStatusDetails(bookedWorkstationResponse2.getMessage()));
                        return;
                    }
                    GlobalApplication.syncEnabled = true;
                    Log.i("BookingFragment", "SUCCESSFULL createStandardWorkstationBooking ->SIZE RESPONSE" + ((BookedWorkstationResponse) response.body()).getResponse().size());
                    List<UserIsOrganizer> response2 = ((BookedWorkstationResponse) response.body()).getResponse();
                    // Unlike branch 0, the cache is updated only when the host is a MainActivity,
                    // so any other host skips it without a ClassCastException.
                    if (bookingFragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) bookingFragment.getActivity()).addBookingsToCache(response2);
                    }
                    // The booking mode is returned in the result bundle with code -1, the
                    // RESULT_OK value, before pop closes the fragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_BOOKING_MODE", bookingFragment.bookingMode);
                    bookingFragment.setFragmentResult(-1, bundle);
                    bookingFragment.pop();
                    return;
                } else if (response.code() == 403) {
                    bookingFragment.handleResponse(response);
                    return;
                } else {
                    // syncEnabled is reset before parsing, so it is reset even when the error body
                    // cannot be read.
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject errorJson2 = new JSONObject(response.errorBody().string());
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson2.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson2.getString("message")), ErrorCode.getStatusDetails(errorJson2.getString("message")));
                        return;
                    } catch (Exception ex2) {
                        bookingFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 2:
                EditParkingBookingFragment editParkingBookingFragment = (EditParkingBookingFragment) this.fragment;
                editParkingBookingFragment.showLoadingView(false, false);
                Log.i("EditParkingFragment", "CODE: " + response.code());
                if (response.isSuccessful()) {
                    // A message here is shown as an error, the edit screen stays open, and
                    // syncEnabled is reset after the dialog is requested.
                    if (((EditParkingBookingResponse) response.body()).getMessage() != null) {
                        editParkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(((EditParkingBookingResponse) response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((EditParkingBookingResponse) response.body()).getMessage()), ErrorCode.getStatusDetails(((EditParkingBookingResponse) response.body()).getMessage()));
                        GlobalApplication.syncEnabled = true;
                        return;
                    }
                    GlobalApplication.syncEnabled = true;
                    // The result bundle carries the booking id as it was before this update,
                    // together with the type PARKING, and is set before pop. The booking's fields
                    // are copied from the response only after the fragment has been popped.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("RETURN_BOOKING_UDPDATE", editParkingBookingFragment.booking.getId());
                    bundle2.putString("RETURN_TYPE_BOOKING", "PARKING");
                    editParkingBookingFragment.setFragmentResult(-1, bundle2);
                    editParkingBookingFragment.pop();
                    EditParkingBookingResponse editParkingBookingResponse = (EditParkingBookingResponse) response.body();
                    // Copies the id, dates, duration, status, access control type and vehicle from
                    // the response into the held booking, then passes it to
                    // MainActivity.updateBooking when an activity is attached. getDuration must
                    // not be null, because intValue is called on it.
                    if (editParkingBookingResponse != null) {
                        editParkingBookingFragment.booking.setId(editParkingBookingResponse.getId());
                        editParkingBookingFragment.booking.setStartDate(editParkingBookingResponse.getStartDate());
                        editParkingBookingFragment.booking.setEndDate(editParkingBookingResponse.getEndDate());
                        editParkingBookingFragment.booking.setDuration(editParkingBookingResponse.getDuration().intValue());
                        editParkingBookingFragment.booking.setStatus(editParkingBookingResponse.getStatus());
                        editParkingBookingFragment.booking.setAccessControlType(editParkingBookingResponse.getAccessControlType());
                        editParkingBookingFragment.booking.setVehicle(editParkingBookingResponse.getVehicle());
                        if (((MainActivity) editParkingBookingFragment.getActivity()) != null) {
                            ((MainActivity) editParkingBookingFragment.getActivity()).updateBooking((UserIsOrganizer) editParkingBookingFragment.booking);
                        }
                    }
                    Log.i("EditParkingFragment", "ELSE SUCCESSFULL editWorkstationBooking ->" + ((EditParkingBookingResponse) response.body()).toString());
                    Log.i("EditParkingFragment", "if CODE: " + response.code());
                    return;
                } else if (response.code() == 403) {
                    editParkingBookingFragment.handleResponse(response);
                    return;
                } else {
                    // syncEnabled is reset before parsing, so a body that cannot be read still
                    // re-enables sync.
                    GlobalApplication.syncEnabled = true;
                    Log.i("EditParkingFragment", "else CODE: " + response.code());
                    try {
                        JSONObject errorJson3 = new JSONObject(response.errorBody().string());
                        editParkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson3.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson3.getString("message")), ErrorCode.getStatusDetails(errorJson3.getString("message")));
                        return;
                    } catch (Exception ex3) {
                        editParkingBookingFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 3:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                infoBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    infoBookingFragment.showLoadingView(false, false);
                    // The attendee list is replaced rather than appended to, so each reply
                    // rebuilds it from scratch.
                    infoBookingFragment.attendees = new ArrayList<>();
                    List<ExternalAttendee> externalAttendees = ((BookingAttendes) response.body()).getExternalAttendees();
                    List<InternalAttendee> internalAttendees = ((BookingAttendes) response.body()).getInternalAttendees();
                    // External attendees show their email as the name, have an empty image URL and
                    // get the subtitle EXTERNAL.
                    for (ExternalAttendee externalAttendee : externalAttendees) {
                        ShowAttendeesAdapter.AttendeeInfo showAttendeesAdapter$AttendeeInfo = new ShowAttendeesAdapter.AttendeeInfo();
                        showAttendeesAdapter$AttendeeInfo.setName(externalAttendee.getEmail());
                        showAttendeesAdapter$AttendeeInfo.setResponse(externalAttendee.getStatus());
                        showAttendeesAdapter$AttendeeInfo.setImageUrl("");
                        showAttendeesAdapter$AttendeeInfo.setSubtitle("EXTERNAL");
                        infoBookingFragment.attendees.add(showAttendeesAdapter$AttendeeInfo);
                    }
                    // Internal attendees without a user keep the AttendeeInfo defaults for name
                    // and image; their subtitle is the attendee type.
                    for (InternalAttendee internalAttendee : internalAttendees) {
                        ShowAttendeesAdapter.AttendeeInfo showAttendeesAdapter$AttendeeInfo2 = new ShowAttendeesAdapter.AttendeeInfo();
                        if (internalAttendee.getUser() != null) {
                            showAttendeesAdapter$AttendeeInfo2.setName(internalAttendee.getUser().getCompleteName());
                        }
                        showAttendeesAdapter$AttendeeInfo2.setResponse(internalAttendee.getStatus());
                        if (internalAttendee.getUser() != null) {
                            showAttendeesAdapter$AttendeeInfo2.setImageUrl(internalAttendee.getUser().getImage());
                        }
                        showAttendeesAdapter$AttendeeInfo2.setSubtitle(internalAttendee.getType());
                        infoBookingFragment.attendees.add(showAttendeesAdapter$AttendeeInfo2);
                    }
                    // Externals and internals are collected into one list and sorted with
                    // MultiOrderComparator(0), so the comparator, not the order of the two loops,
                    // decides display order except among ties.
                    Collections.sort(infoBookingFragment.attendees, new MultiOrderComparator(0));
                    // Both UI updates are posted to the main thread, each only if the fragment
                    // still has an activity. The two checks are separate, so the second post can
                    // be skipped if the fragment detaches in between.
                    if (infoBookingFragment.getActivity() != null) {
                        infoBookingFragment.requireActivity().runOnUiThread(new FragmentUpdateRunnable(1, infoBookingFragment));
                    }
                    if (infoBookingFragment.getActivity() != null) {
                        infoBookingFragment.getActivity().runOnUiThread(new FragmentUpdateTask(0, infoBookingFragment));
                        return;
                    }
                    return;
                } else if (response.code() == 403) {
                    infoBookingFragment.handleResponse(response);
                    return;
                } else {
                    try {
                        JSONObject errorJson4 = new JSONObject(response.errorBody().string());
                        infoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson4.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson4.getString("message")), ErrorCode.getStatusDetails(errorJson4.getString("message")));
                        return;
                    } catch (Exception ex4) {
                        infoBookingFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 4:
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.fragment;
                // The loading view is hidden only on the message path and the error-body path; it
                // stays up on a clean success and on 403.
                if (response.isSuccessful()) {
                    BookingAvailabilityResponse bookingAvailabilityResponse = (BookingAvailabilityResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    if (bookingAvailabilityResponse.getMessage() != null) {
                        parkingBookingFragment.showLoadingView(false, false);
                        parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(bookingAvailabilityResponse.getMessage()), ErrorCode.getStatusWithoutErrorCode(bookingAvailabilityResponse.getMessage()), ErrorCode.getStatusDetails(bookingAvailabilityResponse.getMessage()));
                        GlobalApplication.syncEnabled = true;
                        return;
                    }
                    // The availability results are stored on the preselected resource, and the
                    // follow-up runs on the UI thread through BookingUpdateTask with type 7 and
                    // this callback. syncEnabled is left unchanged on this path.
                    parkingBookingFragment.preselectedResource.setResult(((BookingAvailabilityResponse) response.body()).getResults());
                    parkingBookingFragment.getActivity().runOnUiThread(new BookingUpdateTask(7, this));
                    return;
                } else if (response.code() == 403) {
                    parkingBookingFragment.handleResponse(response);
                    return;
                } else {
                    parkingBookingFragment.showLoadingView(false, false);
                    // syncEnabled is reset before parsing, so it is re-enabled even when the body
                    // cannot be read.
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject errorJson5 = new JSONObject(response.errorBody().string());
                        parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson5.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson5.getString("message")), ErrorCode.getStatusDetails(errorJson5.getString("message")));
                        return;
                    } catch (Exception ex5) {
                        parkingBookingFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            default:
                UserStatusFragment userStatusFragment = (UserStatusFragment) this.fragment;
                userStatusFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Stores 4002 as the fragment's pending result code, dismisses and clears
                    // statusHelper, then calls fetchAuthConfig on the host, which must be a
                    // MainActivity. Clearing statusHelper means the null check skips the dismiss
                    // on a later success.
                    userStatusFragment.pendingResultCode = 4002;
                    AppCompatDialog appCompatDialog = userStatusFragment.statusHelper;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        userStatusFragment.statusHelper = null;
                    }
                    ((MainActivity) userStatusFragment.getActivity()).fetchAuthConfig();
                    return;
                } else if (response.code() == 403) {
                    userStatusFragment.handleResponse(response);
                    return;
                } else {
                    // Every failure except 403 leaves the status dialog open, because statusHelper
                    // is dismissed only on success.
                    try {
                        JSONObject errorJson6 = new JSONObject(response.errorBody().string());
                        userStatusFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson6.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson6.getString("message")), ErrorCode.getStatusDetails(errorJson6.getString("message")));
                        return;
                    } catch (Exception ex6) {
                        userStatusFragment.showEmptyErrorDialog();
                        return;
                    }
                }
        }
    }
}
