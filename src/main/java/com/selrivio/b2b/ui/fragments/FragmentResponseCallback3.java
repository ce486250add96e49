/*
 * Retrofit callback shared by three fragments and picked by mode: 0 loads a booking's attendees
 * into EditBookingContactFragment, 1 saves user preferences for InfoFixedResourceFragment, and any
 * other value loads a fixed workstation for UserProfileFragment. The data object is cast per mode:
 * to the current UserInfo in modes 0 and default, and to UserHawkPreferences in mode 1. A caller
 * must therefore pair mode, owner and data to match, or the casts throw. Every mode sends a 403 to
 * the fragment's handleResponse and turns other error bodies into a dialog through ErrorCode,
 * falling back to the empty error dialog when the body cannot be read.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getassistancesbooking.response.BookingAttendes;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;
import app.util.BookingUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback3 implements Callback {
    /**
     * Chooses both the fragment type that owner is cast to and how data is read.
     */
    public final int mode;
    public final BaseFragment owner;
    public final Object data;

    public FragmentResponseCallback3(BaseFragment fragment, Object object, int type) {
        this.mode = type;
        this.owner = fragment;
        this.data = object;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                EditBookingContactFragment fragment = (EditBookingContactFragment) owner;
                fragment.showLoadingView(false, false);

                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ContactFragment");
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get the empty dialog instead of the connection-error text.
                if (t instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {

                    fragment.showErrorDialog("",
                            fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("ContactFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                break;
            }
            case 1: {
                InfoFixedResourceFragment fragment = (InfoFixedResourceFragment) owner;
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
                fragment.showLoadingView(false, false);
                if (call.isCanceled()) {
                    Log.e("InfoResourceFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                break;
            }
            default: {
                UserProfileFragment fragment = (UserProfileFragment) owner;
                // The profile fragment decides how to react, given whether the call was cancelled.
                fragment.handleFailure(t, call.isCanceled());
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                EditBookingContactFragment fragment = (EditBookingContactFragment) owner;

                fragment.showLoadingView(false, false);
                // The list is cleared before the status is checked, so a failed load leaves it
                // empty.
                fragment.attendees.clear();
                if (response.isSuccessful()) {
                    UserInfo userInfo;
                    List<ExternalAttendee> external =
                            ((BookingAttendes) response.body()).getExternalAttendees();
                    List<InternalAttendee> internal =
                            ((BookingAttendes) response.body()).getInternalAttendees();

                    List<UserInfo> externalUsers = new ArrayList<>();
                    List<UserInfo> internalUsers = new ArrayList<>();

                    for (ExternalAttendee attendee : external) {
                        userInfo = new UserInfo();
                        userInfo.setEmail(attendee.getEmail());
                        // Only the type "REQUIRED" marks an attendee as checked; any other value
                        // leaves the default.
                        if (attendee.getType().equals("REQUIRED")) {
                            userInfo.setChecked(true);
                        }
                        // External attendees carry only an email and the external type marker.
                        userInfo.setType("VELRAZO_EXTERNAL");
                        fragment.attendees.add(userInfo);
                    }

                    for (InternalAttendee attendee : internal) {
                        userInfo = new UserInfo();
                        userInfo.setName(attendee.getUser().getCompleteName());
                        userInfo.setId(attendee.getUser().getId());
                        userInfo.setImage(attendee.getUser().getImage());
                        userInfo.setEmail(attendee.getUser().getEmail());

                        if (attendee.getType().equals("REQUIRED")) {
                            userInfo.setChecked(true);
                        }
                        userInfo.setType("VELRAZO_INTERNAL");

                        // The current user is not listed among the attendees
                        if (!userInfo.getEmail().equals(((UserInfo) data).getEmail())) {
                            fragment.attendees.add(userInfo);
                        }
                    }

                    // ArrayList.clone is shallow: the snapshot holds its own list of entries but
                    // shares the UserInfo objects with attendees, so changing list membership
                    // later leaves originalAttendees as it is.
                    fragment.originalAttendees = new ArrayList<>();
                    fragment.originalAttendees = (ArrayList) fragment.attendees.clone();

                    // The follow-up step is posted to the UI thread together with the fragment and
                    // the current user.
                    fragment.getActivity().runOnUiThread(new BookingUpdateTask(0, new AttendeesFragmentHolder(fragment, (UserInfo) data)));

                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                break;
            }
            case 1: {
                InfoFixedResourceFragment fragment = (InfoFixedResourceFragment) owner;

                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Preferences are saved only after the server accepts them, and then
                    // MainActivity refetches the auth config.
                    GlobalApplication.saveUserPreferences((UserHawkPreferences) data);
                    ((MainActivity) fragment.getActivity()).fetchAuthConfig();
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                break;
            }
            default: {
                UserProfileFragment fragment = (UserProfileFragment) owner;
                if (response.isSuccessful()) {
                    // An empty body leaves the previously held fixedWorkstation in place.
                    if (response.body() != null && response.body() != null) {
                        fragment.fixedWorkstation = (FixedWorkstation) response.body();
                    }
                } else if (response.code() == 403) {
                    fragment.showLoadingView(false, false);
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // The code meaning the user has no fixed workstation is expected and shows
                        // no dialog; every other server code does.
                        if (ErrorCode.getCode(jObjError.getString("message")) != ErrorCode.USER_HAS_GOT_NOT_FIXED_WORKSTATION.getCode()) {
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        }
                    } catch (Exception e) {
                        fragment.showLoadingView(false, false);
                        fragment.showEmptyErrorDialog();
                    }
                }
                // Runs after every branch above, including 403 and caught exceptions. If parking
                // is off or the organization has no fixed parking, the profile is shown now;
                // otherwise fetchUserInfo carries on the load and the loading view stays up.
                if (!BookingUtils.isParkingEnabled() || !((UserInfo) data).getOrganization().getModules().getHasFixedParking()) {
                    fragment.showLoadingView(false, false);
                    fragment.showUser(fragment.userInfo);
                } else {
                    fragment.fetchUserInfo();
                }
                break;
            }
        }
    }
}
