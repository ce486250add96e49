/*
 * One Retrofit callback shared by several booking screens. The int type decides which class the
 * held Fragment is cast to and how the result is handled: 0 AddServicesFragment, 1
 * AddStatusDialogFragment, 2 AvailableMapFragment, 3 BookingDinnerFragment, 5 InfoBookingFragment,
 * 6 InfoFindSlotBookingFragment, and any other value InfoResourceFragment. onFailure handles calls
 * that got no HTTP answer, and onResponse handles HTTP answers. Both hide the screen's loading
 * indicator, then show data or an error dialog. Error bodies are read as JSON, and their message
 * field is split by ErrorCode into a title, a text and details.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createdinnerbooking.request.DinnerBooking;
import com.selrivio.b2b.data.models.edituseruorkstatusevent.response.CreatedAndModifiedEvents;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.refreshmicrosoftattendeesstatus.response.RefreshMicrosoftAttendeesStatusResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter;
import com.selrivio.b2b.ui.utils.ErrorCode;

import base.BaseFragment;
import helpers.ActivityDialogHelper;
import listeners.CallbackTagListener;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResourceInfoCallback implements CallbackTagListener, Callback {
    // Selects which fragment type the callback serves
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment must be of the class that type selects; nothing checks this before the casts in
     * both callbacks.
     */
    public ResourceInfoCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * In each branch SocketTimeoutException is tested before IOException because it is a subclass.
     * A timeout therefore gets the generic dialog, other I/O errors get the CONNECT_ERROR text,
     * and a cancelled call is only logged, with no dialog.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                AddServicesFragment addServicesFragment = (AddServicesFragment) fragment;
                addServicesFragment.showLoadingView(false, false);
                Log.i("AddServicesFragment", "onFailure ->" + throwable.getLocalizedMessage());
                // Type 0 does not tell timeouts from connection errors: every failure except
                // cancellation shows the same empty error dialog.
                if (call.isCanceled()) {
                    Log.e("AddServicesFragment", "request was aborted");
                    return;
                } else {
                    addServicesFragment.showEmptyErrorDialog();
                    return;
                }
            case 1:
                StringBuilder sb = new StringBuilder("onFailure ->");
                ErrorLogger.logFailure(throwable, sb, "AddStatusDialogFragment");
                AddStatusDialogFragment addStatusDialogFragment = (AddStatusDialogFragment) fragment;
                // This is a dialog fragment with its own loading flag, so setLoading is used
                // instead of showLoadingView.
                addStatusDialogFragment.setLoading(false);
                if (throwable instanceof SocketTimeoutException) {
                    // A timeout gets the same three empty strings as an unrecognised error.
                    addStatusDialogFragment.showErrorDialog("", "", "");
                    return;
                } else if (throwable instanceof IOException) {
                    addStatusDialogFragment.showErrorDialog("", addStatusDialogFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("AddStatusDialogFragment", "request was aborted");
                    return;
                } else {
                    addStatusDialogFragment.showErrorDialog("", "", "");
                    return;
                }
            case 2:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) fragment;
                availableMapFragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    availableMapFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    availableMapFragment.showError(availableMapFragment.getResources().getString(R.string.CONNECT_ERROR));
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MapFragment", "request was aborted");
                    return;
                } else {
                    availableMapFragment.showEmptyErrorDialog();
                    return;
                }
            case 3:
                // For the dinner booking, syncEnabled is set to true on every failure. onResponse
                // also sets it on every path except a success without a message.
                GlobalApplication.syncEnabled = true;
                StringBuilder sb2 = new StringBuilder("onFailure ->");
                ErrorLogger.logFailure(throwable, sb2, "BookingDinnerFragment");
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) fragment;
                bookingDinnerFragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    bookingDinnerFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    bookingDinnerFragment.showErrorDialog("", bookingDinnerFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("BookingDinnerFragment", "request was aborted");
                    return;
                } else {
                    bookingDinnerFragment.showEmptyErrorDialog();
                    return;
                }
            case 5:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) fragment;
                infoBookingFragment.showLoadingView(false, false);
                StringBuilder sb4 = new StringBuilder("onFailure ->");
                ErrorLogger.logFailure(throwable, sb4, "InfoBookingFragment");
                if (throwable instanceof SocketTimeoutException) {
                    infoBookingFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    infoBookingFragment.showErrorDialog("", infoBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                    return;
                } else {
                    infoBookingFragment.showEmptyErrorDialog();
                    return;
                }
            case 6:
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) fragment;
                infoFindSlotBookingFragment.showLoadingView(false, false);
                StringBuilder sb5 = new StringBuilder("onFailure ->");
                ErrorLogger.logFailure(throwable, sb5, "FindSlotFragment");
                if (throwable instanceof SocketTimeoutException) {
                    infoFindSlotBookingFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    infoFindSlotBookingFragment.showErrorDialog("", infoFindSlotBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("FindSlotFragment", "request was aborted");
                    return;
                } else {
                    infoFindSlotBookingFragment.showEmptyErrorDialog();
                    return;
                }
            // Every type not listed above, 4 included, lands here and is cast to
            // InfoResourceFragment.
            default:
                StringBuilder sb7 = new StringBuilder("onFailure ->");
                ErrorLogger.logFailure(throwable, sb7, "InfoResourceFragment");
                InfoResourceFragment infoResourceFragment = (InfoResourceFragment) fragment;
                infoResourceFragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    infoResourceFragment.showEmptyErrorDialog();
                    return;
                } else if (throwable instanceof IOException) {
                    infoResourceFragment.showErrorDialog("", infoResourceFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("InfoResourceFragment", "request was aborted");
                    return;
                } else {
                    infoResourceFragment.showEmptyErrorDialog();
                    return;
                }
        }
    }

    /**
     * Most types pass a 403 to the fragment's handleResponse. Other unsuccessful answers parse the
     * error body's message field. Any exception while parsing, such as a null error body, text
     * that is not JSON or no message key, ends in the fallback dialog.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                AddServicesFragment addServicesFragment = (AddServicesFragment) fragment;
                addServicesFragment.showLoadingView(false, false);
                // A successful answer is both stored in contactInfo and shown.
                if (response.isSuccessful()) {
                    addServicesFragment.contactInfo = (GetBuildingContactInfoResponse) response.body();
                    AddServicesFragment.showContactInfoDialog(addServicesFragment, (GetBuildingContactInfoResponse) response.body());
                    return;
                }
                // A failed answer still opens the contact dialog, passing null and leaving
                // contactInfo as it was.
                AddServicesFragment.showContactInfoDialog(addServicesFragment, null);
                return;
            case 1:
                AddStatusDialogFragment addStatusDialogFragment = (AddStatusDialogFragment) fragment;
                addStatusDialogFragment.setLoading(false);
                if (response.isSuccessful()) {
                    StringBuilder sb = new StringBuilder("SUCCESSFULL editUserWorkStatusEvent ->");
                    sb.append(((CreatedAndModifiedEvents) response.body()).toString());
                    Log.i("AddStatusDialogFragment", sb.toString());
                    // dataChanged is set before dismiss, so it is already true when the dialog
                    // closes.
                    addStatusDialogFragment.dataChanged = true;
                    addStatusDialogFragment.dismiss();
                    return;
                } else if (response.code() == 403 && addStatusDialogFragment.getParentFragment() != null && (addStatusDialogFragment.getParentFragment() instanceof BaseFragment)) {
                    ((BaseFragment) addStatusDialogFragment.getParentFragment()).handleResponse(response);
                    return;
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        addStatusDialogFragment.showErrorDialog(ErrorCode.getStatusTitle(json.getString("message")), ErrorCode.getStatusWithoutErrorCode(json.getString("message")), ErrorCode.getStatusDetails(json.getString("message")));
                        return;
                    } catch (Exception ignored) {
                        addStatusDialogFragment.showErrorDialog("", "", "");
                        return;
                    }
                }
            case 2:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) fragment;
                availableMapFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Success uses nothing from the body: it sets the global debugMode flag and
                    // posts event 3 with no payload on the activity-scoped event bus.
                    GlobalApplication.debugMode = true;
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(availableMapFragment.getActivity()));
                    return;
                } else if (response.code() == 403) {
                    availableMapFragment.handleResponse(response);
                    return;
                } else {
                    try {
                        JSONObject json2 = new JSONObject(response.errorBody().string());
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(json2.getString("message")), ErrorCode.getStatusWithoutErrorCode(json2.getString("message")), ErrorCode.getStatusDetails(json2.getString("message")));
                        return;
                    } catch (Exception ignored) {
                        availableMapFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 3:
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) fragment;
                bookingDinnerFragment.showLoadingView(false, false);
                StringBuilder sb2 = new StringBuilder("CODE: ");
                sb2.append(response.code());
                Log.i("BookingDinnerFragment", sb2.toString());
                if (response.isSuccessful()) {
                    // A successful dinner booking can still carry a message. In that case the
                    // message is shown as an error and the method returns without saving, setting
                    // a result or leaving the screen.
                    if (response.body() != null && ((DinnerBooking) response.body()).getMessage() != null) {
                        GlobalApplication.syncEnabled = true;
                        bookingDinnerFragment.showError(ErrorCode.getStatus(((DinnerBooking) response.body()).getMessage()));
                        return;
                    }
                    GlobalApplication.debugMode = true;
                    // The result bundle holds the id of the booking as it was before the update
                    // below, and the type DINNING_AREA. -1 is the result code.
                    Bundle bundle = new Bundle();
                    bundle.putString("RETURN_BOOKING_UDPDATE", bookingDinnerFragment.editBooking.getId());
                    bundle.putString("RETURN_TYPE_BOOKING", "DINNING_AREA");
                    bookingDinnerFragment.setFragmentResult(-1, bundle);
                    DinnerBooking dinnerBooking = (DinnerBooking) response.body();
                    // The edited booking is updated field by field from the response and passed to
                    // updateBooking, which requires the activity to be a MainActivity.
                    if (dinnerBooking != null) {
                        bookingDinnerFragment.editBooking.setId(dinnerBooking.getId());
                        bookingDinnerFragment.editBooking.setStartDate(dinnerBooking.getStartDate());
                        bookingDinnerFragment.editBooking.setEndDate(dinnerBooking.getEndDate());
                        bookingDinnerFragment.editBooking.setDuration(dinnerBooking.getDuration().intValue());
                        bookingDinnerFragment.editBooking.setStatus(dinnerBooking.getStatus());
                        bookingDinnerFragment.editBooking.setDinningAreaRuleShift(dinnerBooking.getDinningAreaRuleShift());
                        ((MainActivity) bookingDinnerFragment.getActivity()).updateBooking(bookingDinnerFragment.editBooking);
                    }
                    // The screen is popped whether or not a body was present.
                    bookingDinnerFragment.pop();
                    return;
                } else if (response.code() == 403) {
                    GlobalApplication.syncEnabled = true;
                    bookingDinnerFragment.handleResponse(response);
                    return;
                } else {
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject json3 = new JSONObject(response.errorBody().string());
                        bookingDinnerFragment.showErrorDialog(ErrorCode.getStatusTitle(json3.getString("message")), ErrorCode.getStatusWithoutErrorCode(json3.getString("message")), ErrorCode.getStatusDetails(json3.getString("message")));
                        return;
                    } catch (Exception ignored) {
                        bookingDinnerFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 5:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) fragment;
                infoBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    infoBookingFragment.showLoadingView(false, false);
                    // The list is rebuilt from scratch. External attendees come first, with their
                    // email as the name, an empty image and the subtitle EXTERNAL. Internal
                    // attendees follow, with the user's full name, image and type. The whole list
                    // is then sorted with SortComparator(1).
                    infoBookingFragment.attendees = new ArrayList<>();
                    List<ExternalAttendee> externalAttendees = ((RefreshMicrosoftAttendeesStatusResponse) response.body()).getExternalAttendees();
                    List<InternalAttendee> internalAttendees = ((RefreshMicrosoftAttendeesStatusResponse) response.body()).getInternalAttendees();
                    UserInfo userInfo = GlobalApplication.getUserInfo();
                    for (ExternalAttendee externalAttendee : externalAttendees) {
                        ShowAttendeesAdapter.AttendeeInfo attendeeInfo = new ShowAttendeesAdapter.AttendeeInfo();
                        attendeeInfo.setName(externalAttendee.getEmail());
                        attendeeInfo.setResponse(externalAttendee.getStatus());
                        attendeeInfo.setImageUrl("");
                        attendeeInfo.setSubtitle("EXTERNAL");
                        infoBookingFragment.attendees.add(attendeeInfo);
                    }
                    // Status of the current user among the internal attendees, if present
                    String status = "";
                    for (InternalAttendee internalAttendee : internalAttendees) {
                        ShowAttendeesAdapter.AttendeeInfo attendeeInfo2 = new ShowAttendeesAdapter.AttendeeInfo();
                        attendeeInfo2.setName(internalAttendee.getUser() != null ? internalAttendee.getUser().getCompleteName() : "");
                        attendeeInfo2.setResponse(internalAttendee.getStatus());
                        if (internalAttendee.getUser() != null) {
                            attendeeInfo2.setImageUrl(internalAttendee.getUser().getImage());
                        }
                        attendeeInfo2.setSubtitle(internalAttendee.getType());
                        infoBookingFragment.attendees.add(attendeeInfo2);
                        // Only the first internal attendee whose user id equals the signed-in
                        // user's id sets status, because later matches fail the empty check. For
                        // example, if the user appears twice, the first entry's status wins.
                        if (status.equals("") && userInfo != null && internalAttendee.getUser() != null && internalAttendee.getUser().getId().equals(userInfo.getId())) {
                            status = internalAttendee.getStatus();
                        }
                    }
                    Collections.sort(infoBookingFragment.attendees, new SortComparator(1));
                    // UI updates are posted with runOnUiThread and only while the fragment has an
                    // activity. The status runnable is posted only when the user's own status was
                    // found.
                    if (infoBookingFragment.getActivity() != null) {
                        infoBookingFragment.requireActivity().runOnUiThread(new FragmentUpdateRunnable(1, infoBookingFragment));
                    }
                    if (infoBookingFragment.getActivity() != null) {
                        infoBookingFragment.getActivity().runOnUiThread(new FragmentUpdateTask(0, infoBookingFragment));
                    }
                    if (!status.equals("") && infoBookingFragment.getActivity() != null) {
                        infoBookingFragment.getActivity().runOnUiThread(new UiUpdateRunnable(infoBookingFragment, 0, status));
                        return;
                    }
                    return;
                } else if (response.code() == 403) {
                    infoBookingFragment.handleResponse(response);
                    return;
                } else if (response.code() == 409) {
                    try {
                        JSONObject json4 = new JSONObject(response.errorBody().string());
                        // The numeric code is the text before the first hyphen of message; for
                        // example, a message beginning "4094-" gives 4094. A message without a
                        // numeric prefix throws and ends in the empty error dialog.
                        int intValue = Integer.valueOf(json4.getString("message").split("-")[0]).intValue();
                        if (intValue == 4093 || intValue == 4094) {
                            // Codes 4093 and 4094 get a dialog with a FragmentClickListener of
                            // kind 2 bound to this callback; other 409 codes get a plain error
                            // dialog.
                            FragmentClickListener fragmentClickListener = new FragmentClickListener(2, this);
                            ((InfoBookingFragment) this.fragment).showErrorDialogWithListener(ErrorCode.getStatusTitle(json4.getString("message")), ErrorCode.getStatusWithoutErrorCode(json4.getString("message")), ErrorCode.getStatusDetails(json4.getString("message")), fragmentClickListener, -1);
                            return;
                        }
                        infoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(json4.getString("message")), ErrorCode.getStatusWithoutErrorCode(json4.getString("message")), ErrorCode.getStatusDetails(json4.getString("message")));
                        return;
                    } catch (Exception ignored) {
                        infoBookingFragment.showEmptyErrorDialog();
                        return;
                    }
                } else {
                    try {
                        JSONObject json5 = new JSONObject(response.errorBody().string());
                        infoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(json5.getString("message")), ErrorCode.getStatusWithoutErrorCode(json5.getString("message")), ErrorCode.getStatusDetails(json5.getString("message")));
                        return;
                    } catch (Exception ignored) {
                        infoBookingFragment.showEmptyErrorDialog();
                        return;
                    }
                }
            case 6:
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) fragment;
                infoFindSlotBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Success sets result code -1 with no data and pops the screen. Type 6 has no
                    // 403 branch, so a 403 is also handled by parsing the error body.
                    infoFindSlotBookingFragment.setFragmentResult(-1, null);
                    infoFindSlotBookingFragment.pop();
                    return;
                }
                try {
                    JSONObject json6 = new JSONObject(response.errorBody().string());
                    infoFindSlotBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(json6.getString("message")), ErrorCode.getStatusWithoutErrorCode(json6.getString("message")), ErrorCode.getStatusDetails(json6.getString("message")));
                    return;
                } catch (Exception ignored) {
                    infoFindSlotBookingFragment.showEmptyErrorDialog();
                    return;
                }
            default:
                InfoResourceFragment infoResourceFragment = (InfoResourceFragment) fragment;
                infoResourceFragment.showLoadingView(false, false);
                // Only a successful answer received while the fragment is attached is processed.
                // runOnUiThread calls the Thread's run on the UI thread without starting a new
                // thread, so ResourceResponseRunnable runs there. Failed answers only hide the
                // loading view and show no dialog.
                if (response.isSuccessful() && infoResourceFragment.getActivity() != null) {
                    infoResourceFragment.getActivity().runOnUiThread(new Thread(new FragmentUpdateTask3(this, response, 0)));
                    return;
                }
                return;
        }
    }
}
