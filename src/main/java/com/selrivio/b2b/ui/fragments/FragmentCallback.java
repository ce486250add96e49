/*
 * Routes the Retrofit results of several booking screens through one callback, with kind choosing
 * which fragment type the stored SupportFragment is cast to and how the reply is applied. In
 * onResponse each branch clears a loading indicator and applies a successful body to its fragment.
 * Where a branch checks for it, HTTP 403 goes to handleResponse; other errors read the error
 * body's message field into showErrorDialog, falling back to showEmptyErrorDialog when parsing
 * fails. onFailure clears the loading state and shows an empty or connection error dialog, with
 * some branches only logging for a cancelled call. Several error paths also set
 * GlobalApplication.syncEnabled to true. The kind passed in must match the fragment's class, or
 * the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.createdinnerbooking.response.BookedDinnerResponse;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import listeners.FragmentListener;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentCallback implements Callback, FragmentListener {
    /**
     * 0 AddServicesFragment, 1 AvailableMapFragment, 2 BookingDinnerFragment, 3 BookingFragment, 5
     * InfoBookingFragment, 6 InfoFindSlotBookingFragment; 4 and any unlisted value use
     * InfoSupervisedBookingFragment in both methods.
     */
    public final int kind;
    public final SupportFragment fragment;

    public FragmentCallback(SupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void ignoreFailure(Call call, Throwable throwable) {}

    @Override
    public void onResponse(Call call, Response response) {
        int kind = this.kind;

        JSONObject error;
        switch (kind) {
            case 0:
                AddServicesFragment addServicesFragment = (AddServicesFragment) this.fragment;
                addServicesFragment.showLoadingView(false, false);
                // On success the result code -1, the value of Activity.RESULT_OK, goes to the
                // fragment that started this one before pop removes it from the stack.
                if (response.isSuccessful()) {
                    addServicesFragment.setFragmentResult(-1, null);
                    addServicesFragment.pop();
                    break;
                } else {
                    GlobalApplication.syncEnabled = true;
                    try {
                        // The error body is read once as a JSON object, and its message string
                        // feeds the title, text and details. A missing body, non-JSON text or
                        // absent message key throws and lands in the catch, which shows the empty
                        // dialog.
                        error = new JSONObject(response.errorBody().string());
                        addServicesFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                        // return leaves onResponse just as break would, since nothing follows the
                        // switch.
                        return;
                    } catch (Exception ignored) {
                        addServicesFragment.showEmptyErrorDialog();
                    }
                    break;
                }

            case 1:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment) this.fragment;
                availableMapFragment.showLoadingView(false, false);
                int mapCode = response.code();
                if (response.isSuccessful()) {
                    BookedDinnerResponse dinnerResponse = (BookedDinnerResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    // A successful HTTP reply can still fail here. A null body shows the empty
                    // dialog and a non-null message is shown through ErrorCode.getStatus, both
                    // re-enabling sync. Only a body without a message counts as booked.
                    if (dinnerResponse == null) {
                        GlobalApplication.syncEnabled = true;
                        availableMapFragment.showEmptyErrorDialog();
                        break;
                    } else if (dinnerResponse.getMessage() != null) {
                        GlobalApplication.syncEnabled = true;
                        availableMapFragment.showErrorMessage(ErrorCode.getStatus(dinnerResponse.getMessage()));
                        break;
                    } else {
                        // Booked case: debugMode is set, the bookings returned in the body are
                        // added to MainActivity's cache, and event 3 is posted on the
                        // activity-scoped EventBus.
                        GlobalApplication.debugMode = true;
                        ((MainActivity) availableMapFragment.getActivity()).addBookingsToCache(((BookedDinnerResponse) response.body()).getResponse());
                        ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(availableMapFragment.getActivity()));
                        break;
                    }
                } else if (mapCode == 403) {
                    // 403 goes to the fragment's handleResponse and is logged with the response
                    // message, without touching syncEnabled.
                    availableMapFragment.handleResponse(response);
                    availableMapFragment.logError("createStandardDinnerBooking 403", response.message());
                    break;
                } else {
                    GlobalApplication.syncEnabled = true;
                    availableMapFragment.logError("createStandardDinnerBooking else", response.message());

                    try {
                        error = new JSONObject(response.errorBody().string());
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                        break;
                    } catch (Exception ignored) {
                        availableMapFragment.showEmptyErrorDialog();
                    }
                    break;
                }

            case 2:
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) this.fragment;
                bookingDinnerFragment.showLoadingView(false, false);
                int dinnerCode = response.code();
                if (response.isSuccessful()) {
                    // A fresh list replaces disabledDates, so dates from an earlier load are
                    // dropped before the holiday calendar entries are added. setLoadingState(true)
                    // then runs with the new list in place.
                    bookingDinnerFragment.disabledDates = new ArrayList();
                    bookingDinnerFragment.disabledDates.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
                    bookingDinnerFragment.setLoadingState(true);
                    break;
                } else if (dinnerCode == 403) {
                    bookingDinnerFragment.handleResponse(response);
                    break;
                } else {
                    try {
                        error = new JSONObject(response.errorBody().string());
                        // Unlike the other branches, the dialog text here comes from
                        // ErrorCode.getStatus rather than getStatusWithoutErrorCode, and this
                        // branch leaves syncEnabled unchanged.
                        bookingDinnerFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatus(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                    } catch (Exception ignored) {
                        bookingDinnerFragment.showEmptyErrorDialog();
                    }
                    break;
                }

            case 3:
                BookingFragment bookingFragment = (BookingFragment) this.fragment;
                bookingFragment.showLoadingView(false, false);
                int bookingCode = response.code();
                if (response.isSuccessful()) {
                    new com.google.gson.GsonBuilder().create();
                    // A successful HTTP reply whose body carries a message is treated as an
                    // availability error and shown as a dialog, re-enabling sync.
                    if (((BookingAvailabilityResponse) response.body()).getMessage() != null) {
                        bookingFragment.showLoadingView(false, false);
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(((BookingAvailabilityResponse) response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((BookingAvailabilityResponse) response.body()).getMessage()), ErrorCode.getStatusDetails(((BookingAvailabilityResponse) response.body()).getMessage()));
                        GlobalApplication.syncEnabled = true;
                        break;
                    } else {
                        // Otherwise the results are stored on bookingFragment.resource, which must
                        // be a FreeWorkstation, and FragmentActionRunnable action 0 is posted to
                        // the UI thread.
                        List<Result> results = ((BookingAvailabilityResponse) response.body()).getResults();
                        ((FreeWorkstation) bookingFragment.resource).setFreeResults(results);
                        bookingFragment.getActivity().runOnUiThread(new FragmentActionRunnable(this, 0));
                        break;
                    }
                } else if (bookingCode == 403) {
                    bookingFragment.handleResponse(response);
                    break;
                } else {
                    bookingFragment.showLoadingView(false, false);
                    GlobalApplication.syncEnabled = true;

                    try {
                        error = new JSONObject(response.errorBody().string());
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                    } catch (Exception ignored) {
                        bookingFragment.showEmptyErrorDialog();
                    }
                    break;
                }

            case 4:
            // default sits before cases 5 and 6, but Java still matches those values to their own
            // labels; only 4 and unlisted values reach this shared block.
            default:
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;
                // getActivity returns null once the fragment is detached, which can happen before
                // the reply arrives, so every activity call here is guarded.
                if (infoSupervisedBookingFragment.getActivity() != null) {
                    ((MainActivity) infoSupervisedBookingFragment.getActivity()).setLoading(false);
                }
                if (response.isSuccessful()) {
                    if (infoSupervisedBookingFragment.getActivity() != null) {
                        // The Thread is used only as a Runnable: runOnUiThread calls its run,
                        // which runs FragmentActionRunnable action 2 on the UI thread without
                        // starting a new thread.
                        infoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentActionRunnable(this, 2)));
                    }
                } else {
                    int supervisedCode = response.code();
                    if (supervisedCode == 403) {
                        infoSupervisedBookingFragment.handleResponse(response);
                    } else {
                        try {
                            error = new JSONObject(response.errorBody().string());
                            infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                        } catch (Exception ignored) {
                            infoSupervisedBookingFragment.showEmptyErrorDialog();
                        }
                    }
                }
                break;

            case 5:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                if (response.isSuccessful()) {
                    infoBookingFragment.showLoadingView(false, false);
                    // Success hides the loading view, stores message code 9005 on the fragment and
                    // then asks MainActivity to refresh its bookings.
                    infoBookingFragment.pendingMessageCode = 9005;
                    ((MainActivity) infoBookingFragment.getActivity()).refreshBookings();
                    break;
                } else {
                    int infoCode = response.code();
                    // On 403 the activity's loading state is cleared before handleResponse runs.
                    if (infoCode == 403) {
                        ((MainActivity) infoBookingFragment.getActivity()).setLoading(false);
                        infoBookingFragment.handleResponse(response);
                        break;
                    } else {
                        try {
                            // The raw response is logged before the body is parsed, and a parse
                            // failure logs its message too.
                            Log.e("InfoBookingFragment", response.toString());
                            error = new JSONObject(response.errorBody().string());
                            infoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                        } catch (Exception e) {
                            Log.e("InfoBookingFragment", e.getLocalizedMessage());
                            infoBookingFragment.showEmptyErrorDialog();
                        }
                        break;
                    }
                }

            case 6:
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) this.fragment;
                infoFindSlotBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Same success handling as kind 0: result -1 to the caller, then pop. Errors
                    // in this branch leave syncEnabled unchanged.
                    infoFindSlotBookingFragment.setFragmentResult(-1, null);
                    infoFindSlotBookingFragment.pop();
                    break;
                } else {
                    try {
                        error = new JSONObject(response.errorBody().string());
                        infoFindSlotBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                    } catch (Exception ignored) {
                        infoFindSlotBookingFragment.showEmptyErrorDialog();
                    }
                    break;
                }
        }

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // There is no case 4 here, so kind 4 falls to default along with unlisted values.
        switch (this.kind) {
            case 0:
                AddServicesFragment addServicesFragment = (AddServicesFragment) this.fragment;
                addServicesFragment.showLoadingView(false, false);
                Log.i("AddServicesFragment", "onFailure ->" + throwable.getLocalizedMessage());
                // A cancelled call only logs; any other failure shows the empty error dialog.
                if (call.isCanceled()) {
                    Log.e("AddServicesFragment", "request was aborted");
                } else {
                    addServicesFragment.showEmptyErrorDialog();
                }
                break;

            case 1:
                AvailableMapFragment mapFragment = (AvailableMapFragment) this.fragment;
                mapFragment.showLoadingView(false, false);
                // Failure re-enables sync and logs under the createStandardDinnerBooking name
                // before deciding whether to show a dialog.
                GlobalApplication.syncEnabled = true;
                mapFragment.logError("createStandardDinnerBooking onfailure", throwable.getMessage());
                if (!call.isCanceled()) {
                    mapFragment.showEmptyErrorDialog();
                }
                break;

            case 2:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BookingDinnerFragment");
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) this.fragment;
                bookingDinnerFragment.showLoadingView(false, false);
                // SocketTimeoutException is itself an IOException, so it must be tested first to
                // be told apart. The cancelled check is reached only for throwables that are not
                // IOExceptions.
                if (throwable instanceof SocketTimeoutException) {
                    bookingDinnerFragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    bookingDinnerFragment.showEmptyErrorDialog();
                } else if (call.isCanceled()) {
                    Log.e("BookingDinnerFragment", "request was aborted");
                } else {
                    bookingDinnerFragment.showEmptyErrorDialog();
                }
                break;

            case 3:
                BookingFragment bookingFragment = (BookingFragment) this.fragment;
                bookingFragment.showLoadingView(false, false);
                // As in kind 1, failure re-enables sync and shows the empty dialog unless the call
                // was cancelled.
                GlobalApplication.syncEnabled = true;
                if (!call.isCanceled()) {
                    bookingFragment.showEmptyErrorDialog();
                }
                break;

            case 5:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                infoBookingFragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    infoBookingFragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    infoBookingFragment.showEmptyErrorDialog();
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    infoBookingFragment.showEmptyErrorDialog();
                }
                break;

            case 6:
                InfoFindSlotBookingFragment findSlotFragment = (InfoFindSlotBookingFragment) this.fragment;
                findSlotFragment.showLoadingView(false, false);
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "FindSlotFragment");
                if (throwable instanceof SocketTimeoutException) {
                    findSlotFragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    // A non-timeout IOException shows the CONNECT_ERROR string as the dialog text
                    // with empty title and details, while a timeout gets the empty dialog.
                    findSlotFragment.showErrorDialog("", findSlotFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("FindSlotFragment", "request was aborted");
                } else {
                    findSlotFragment.showEmptyErrorDialog();
                }
                break;

            default:
                // As in onResponse, the activity's loading flag is cleared only while the fragment
                // is attached.
                InfoSupervisedBookingFragment supervisedFragment = (InfoSupervisedBookingFragment) this.fragment;
                if (supervisedFragment.getActivity() != null) {
                    ((MainActivity) supervisedFragment.getActivity()).setLoading(false);
                }
                // The log text is built by ActivityDialogHelper.buildLogMessage from the hosting
                // MainActivity and the onFailure prefix, and logged under the InfoBookingFragment
                // tag.
                ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage((MainActivity) supervisedFragment.getActivity(), false, "onFailure ->"), "InfoBookingFragment");
                if (throwable instanceof SocketTimeoutException) {
                    supervisedFragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    supervisedFragment.showErrorDialog("", supervisedFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    supervisedFragment.showEmptyErrorDialog();
                }
                break;
        }

    }
}
