/*
 * Retrofit callback shared by six fragments. Kind decides which fragment type the stored
 * SupportFragment is cast to and how results are handled: 0 BookingFragment, 1
 * InfoBookingFragment, 2 InfoFindSlotBookingFragment, 3 InfoSupervisedBookingFragment, 4
 * ParkingBookingFragment, and any other value SettingsFragment. The branches clear the fragment's
 * loading indicator, and a success drives navigation or cache updates. A 403 response goes to
 * handleResponse in every branch except kind 2. Other errors are shown as a dialog built from the
 * JSON "message" field of the error body, with a generic dialog when that field cannot be read.
 * GlobalApplication.syncEnabled is set back to true on most paths of kinds 1 and 4.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createParkingBookingSelected.response.CreateParkingBookingSelectedResponse;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCallback implements Callback {

    /**
     * Must match the runtime type of fragment according to the mapping above, because each branch
     * casts it without checking.
     */
    public final int kind;
    public final SupportFragment fragment;

    public RequestCallback(SupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0 -> {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
                BookingFragment bookingFragment = (BookingFragment) fragment;
                bookingFragment.showLoadingView(false, false);
                // SocketTimeoutException is tested before IOException because it is a subclass of
                // IOException; in the other order, timeouts would get the connection-error dialog.
                // A cancelled call that matches neither check is only logged, with no dialog.
                if (t instanceof SocketTimeoutException) {
                    bookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    // The connection-error dialog has an empty title and empty details, with the
                    // CONNECT_ERROR string as its message.
                    bookingFragment.showErrorDialog("", bookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                } else {
                    bookingFragment.showEmptyErrorDialog();
                }
            }
            case 1 -> {
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) fragment;
                // Unlike kinds 0 and 2, the log message here is built from the hosting
                // MainActivity. The activity's loading state and the global sync flag are reset
                // before any dialog appears.
                ErrorLogger.logFailure(t, ActivityDialogHelper.buildLogMessage((MainActivity) infoBookingFragment.getActivity(), false, "onFailure ->"), "InfoBookingFragment");
                ((MainActivity) infoBookingFragment.getActivity()).setLoading(false);
                GlobalApplication.syncEnabled = true;
                if (t instanceof SocketTimeoutException) {
                    infoBookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    infoBookingFragment.showErrorDialog("", infoBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    infoBookingFragment.showEmptyErrorDialog();
                }
            }
            case 2 -> {
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) fragment;
                infoFindSlotBookingFragment.showLoadingView(false, false);
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "FindSlotFragment");
                if (t instanceof SocketTimeoutException) {
                    infoFindSlotBookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    infoFindSlotBookingFragment.showErrorDialog("", infoFindSlotBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("FindSlotFragment", "request was aborted");
                } else {
                    infoFindSlotBookingFragment.showEmptyErrorDialog();
                }
            }
            // This branch logs no failure, and connection errors get the generic empty dialog
            // instead of the CONNECT_ERROR text.
            case 3 -> {
                InfoSupervisedBookingFragment InfoSupervisedBookingFragment = (InfoSupervisedBookingFragment) fragment;
                InfoSupervisedBookingFragment.showLoadingView(false, false);
                if (t instanceof SocketTimeoutException) {
                    InfoSupervisedBookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    InfoSupervisedBookingFragment.showEmptyErrorDialog();
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    InfoSupervisedBookingFragment.showEmptyErrorDialog();
                }
            }
            case 4 -> {
                // The parking branch logs through the fragment's own logError with the throwable's
                // message, then re-enables sync and hides loading before any dialog.
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) fragment;
                parkingBookingFragment.logError("createStandardParkingBooking failure", t.getMessage());
                GlobalApplication.syncEnabled = true;
                parkingBookingFragment.showLoadingView(false, false);
                // Parking failures are told apart only by cancellation: any failure that was not
                // cancelled, timeouts included, shows the generic errorocurrido message.
                if (!call.isCanceled()) {
                    parkingBookingFragment.showErrorDialog("", parkingBookingFragment.getResources().getString(R.string.errorocurrido), "");
                }
            }
            default -> {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "SettingsFragment");
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                settingsFragment.showLoadingView(false, false);
                // Settings failures show the empty error dialog unless the call was cancelled, in
                // which case the failure is only logged.
                if (call.isCanceled()) {
                    Log.e("SettingsFragment", "request was aborted");
                } else {
                    settingsFragment.showEmptyErrorDialog();
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                BookingFragment bookingFragment = (BookingFragment) fragment;
                bookingFragment.showLoadingView(false, false);
                // On the error path, a 403 goes to handleResponse and any other code is parsed
                // from the error body. A missing body leaves defaultError as "", and new
                // JSONObject("") throws, so that case ends in the empty error dialog.
                if (!response.isSuccessful()) {
                    if (response.code() == 403) {
                        bookingFragment.handleResponse(response);
                        return;
                    }
                    try {
                        String defaultError = "";
                        if (response.errorBody() != null) {
                            defaultError = response.errorBody().string();
                        }

                        JSONObject jsonObject = new JSONObject(defaultError);
                        // The message here uses getStatusWithoutErrorCode, while the same parsing
                        // in DeferredTaskRunnable uses getStatus.
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        bookingFragment.showEmptyErrorDialog();
                    }
                    return;
                }
                if (response.body() != null)
                    Log.i("BookingFragment", "SUCCESSFULL getFreeWorkstations ->" + ((ResourcesByFloor) response.body()).toString());
                // Keeps only resources whose subcategory's category equals the fragment's
                // locationType category. For example, five free resources of which two match give
                // a list of two.
                List<Resource> resources = (((ResourcesByFloor) response.body()).getResources());
                List<Resource> freeWorkstationsSALA = new ArrayList<Resource>();

                for (int i = 0; i < resources.size(); i++) {
                    Resource resource = resources.get(i);
                    if (resource.getSubcategory().getCategory().equals(bookingFragment.locationType.getCategory())) {
                        freeWorkstationsSALA.add(resource);
                    }
                }

                // The filtered list and the days built by buildBookingDays are both stored in the
                // Hawk store before openAvailableResources(true) is called.
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", freeWorkstationsSALA);
                com.orhanobut.hawk.Hawk.put("BOOKING_RESOURCES_REPEAT_DATES", bookingFragment.buildBookingDays());

                bookingFragment.openAvailableResources(true);

                return;
            case 1:
                InfoBookingFragment InfoBookingFragment = (InfoBookingFragment) fragment;
                if (response.isSuccessful()) {
                    GlobalApplication.syncEnabled = true;
                    // On success, kind 1 removes from the activity every booking id listed under
                    // this booking's multiple-booking id in the USERBOOKINGSMULTIPLE map. It then
                    // ends loading and pops with result code -1 and ACTION_RESULT_FRAGMENT_KEY set
                    // to 8000.
                    for (Object id : ((java.util.HashMap<String, ArrayList>) com.orhanobut.hawk.Hawk.get("USERBOOKINGSMULTIPLE")).get(InfoBookingFragment.booking.getMultipleBookingId())) {
                        ((MainActivity) InfoBookingFragment.getActivity()).removeBookingById((String) id); // the bookings made together leave the cache, as a single or a series cancel's do
                    }
                    ((MainActivity) InfoBookingFragment.getActivity()).setLoading(false);
                    Bundle result = new Bundle();
                    result.putInt("ACTION_RESULT_FRAGMENT_KEY", 8000);
                    InfoBookingFragment.setFragmentResult(-1, result);
                    InfoBookingFragment.pop();
                } else {
                    // A 403 re-enables sync and passes the response to handleResponse without
                    // ending the activity's loading state. The other error path ends loading
                    // before it shows the dialog.
                    if (response.code() == 403) {
                        GlobalApplication.syncEnabled = true;
                        InfoBookingFragment.handleResponse(response);
                        return;
                    }
                    ((MainActivity) InfoBookingFragment.getActivity()).setLoading(false);
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        InfoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        InfoBookingFragment.showEmptyErrorDialog();
                    }
                    return;
                }
                return;
            case 2:
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) fragment;
                infoFindSlotBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // On success the find-slot fragment reports result code -1 with no bundle and
                    // pops. A failure never goes to handleResponse, even a 403.
                    infoFindSlotBookingFragment.setFragmentResult(-1, null);
                    infoFindSlotBookingFragment.pop();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        infoFindSlotBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        infoFindSlotBookingFragment.showEmptyErrorDialog();
                    }
                }
                return;
            case 3:
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) fragment;
                // The loading view is hidden before the success check, so it goes away whatever
                // the outcome.
                infoSupervisedBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    if (infoSupervisedBookingFragment.getActivity() != null) {
                        // Success is handled by a DeferredFragmentAction of kind 3 holding this
                        // callback, run on the UI thread, and skipped when the fragment has no
                        // activity. runOnUiThread only calls the Thread's run method, which
                        // forwards to the wrapped action, so no separate thread is started.
                        infoSupervisedBookingFragment.getActivity().runOnUiThread(
                                new Thread(new DeferredFragmentAction(3, this))
                        );
                    }
                } else {
                    if (response.code() == 403) {
                        infoSupervisedBookingFragment.handleResponse(response);
                        return;
                    }

                    try {
                        // The raw response is logged before parsing, and a parse failure logs its
                        // own message before the empty dialog is shown.
                        Log.e("InfoBookingFragment", response.toString());
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        Log.e("InfoBookingFragment", e.getLocalizedMessage());
                        infoSupervisedBookingFragment.showEmptyErrorDialog();
                    }
                }
                return;
            case 4:
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) fragment;
                parkingBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    CreateParkingBookingSelectedResponse createParkingBookingSelectedResponse = (CreateParkingBookingSelectedResponse) response.body();
                    // A successful HTTP status can still carry an error: a non-null message in the
                    // body is shown as a dialog, and nothing is cached or popped. Only a body
                    // without a message records the result, adds the returned bookings to the
                    // activity cache and pops.
                    if (createParkingBookingSelectedResponse.getMessage() != null) {
                        parkingBookingFragment.logError("createStandardParkingBooking onresponse", response.message());
                        GlobalApplication.syncEnabled = true;
                        parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(createParkingBookingSelectedResponse.getMessage()), ErrorCode.getStatus(createParkingBookingSelectedResponse.getMessage()), "");
                    } else {
                        GlobalApplication.syncEnabled = true;
                        parkingBookingFragment.setFragmentResult(-1, null);
                        ((MainActivity) parkingBookingFragment.getActivity()).addBookingsToCache(((CreateParkingBookingSelectedResponse) response.body()).getResponse());
                        parkingBookingFragment.pop();
                    }
                } else if (response.code() == 403) {
                    // Unlike the other parking paths, a 403 leaves GlobalApplication.syncEnabled
                    // untouched.
                    parkingBookingFragment.logError("createStandardParkingBooking onresponse 403", response.message());
                    parkingBookingFragment.handleResponse(response);
                } else {
                    parkingBookingFragment.logError("createStandardParkingBooking else", response.message());
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // Only the status text is taken from the error body. When the body cannot
                        // be parsed, the generic errorocurrido message is shown instead of the
                        // empty dialog.
                        parkingBookingFragment.showErrorDialog("", ErrorCode.getStatus(jsonObject.getString("message")), "");
                    } catch (Exception e) {
                        parkingBookingFragment.showErrorDialog("", parkingBookingFragment.getResources().getString(R.string.errorocurrido), "");
                    }
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                settingsFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    Log.i("SettingsFragment", "SUCCESSFULL setProfilePicture ->" + response.code());
                    // A successful profile picture upload shows no dialog here; it sets
                    // pendingAction to 9001 and asks MainActivity to fetch the auth config.
                    settingsFragment.pendingAction = 9001;
                    ((MainActivity) settingsFragment.getActivity()).fetchAuthConfig();
                }
                else if (response.code() == 403) {
                    settingsFragment.handleResponse(response);
                }
                else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        settingsFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception e) {
                        settingsFragment.showEmptyErrorDialog();
                    }
                }
                return;
        }
    }
}
