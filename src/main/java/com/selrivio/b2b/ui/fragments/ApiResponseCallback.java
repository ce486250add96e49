/*
 * Handles the Retrofit result of one request for one of six fragment screens, with kind choosing
 * both the fragment's concrete type and the handling: 0 edit supervised booking, 1 dinner booking,
 * 2 edit location booking, 3 booking info organizer lookup, 4 fixed resource info, and any other
 * value settings. Every branch hides the loading view before showing anything. Failures become an
 * error dialog or, for a cancelled call, no dialog. Except for kind 2, which posts its outcome to
 * the main thread, responses split into success, 403 (passed unparsed to the fragment's
 * handleResponse) and other errors, whose JSON message is turned into a titled dialog by
 * ErrorCode.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createdinnerbooking.response.BookedDinnerResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import logging.ErrorLogger;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback implements Callback {
    public final SupportFragment fragment;
    /**
     * Picks the branch in both callbacks; any value outside 0 to 5, negatives included, falls to
     * the settings branch, and the fragment field must match it because it is cast without checks.
     */
    public final int kind;

    public ApiResponseCallback(SupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
            {
                final EditSupervisedBookingFragment editSupervisedBookingFragment = (EditSupervisedBookingFragment) fragment;
                editSupervisedBookingFragment.showLoadingView(false, false);
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "EditSupervisedBooking");
                // Order matters: SocketTimeoutException is a subclass of IOException, so it is
                // tested first to get the generic dialog instead of the connection-error text.
                if (t instanceof SocketTimeoutException) {
                    editSupervisedBookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    editSupervisedBookingFragment.showErrorDialog("", editSupervisedBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                }else if (call.isCanceled()) {
                    Log.e("EditSupervisedBooking", "request was aborted");
                } else {
                    editSupervisedBookingFragment.showEmptyErrorDialog();
                }
            }
            break;
            case 1:
            {
                final BookingDinnerFragment bookingFragment = (BookingDinnerFragment) fragment;
                bookingFragment.showLoadingView(false, false);
                // The sync flag is raised on failure as on every non-success path of this kind,
                // and a cancelled call gets no dialog and no log.
                GlobalApplication.syncEnabled = true;
                if (!call.isCanceled()) {
                    bookingFragment.showEmptyErrorDialog();
                }
            }
            break;
            case 2:
            {
                // Unlike kinds 0, 3 and 5, this kind shows the generic dialog for timeouts and for
                // other I/O errors alike, with no connection-error text.
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
                final EditLocationBookingFragment editLocationBookingFragment = (EditLocationBookingFragment) fragment;
                editLocationBookingFragment.showLoadingView(false, false);
                if (t instanceof SocketTimeoutException) {
                    editLocationBookingFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    editLocationBookingFragment.showEmptyErrorDialog();
                }else if (call.isCanceled()) {
                    Log.e("BookingFragment", "request was aborted");
                } else {
                    editLocationBookingFragment.showEmptyErrorDialog();
                }
            }
            break;
            case 3:
            {
                final InfoBookingFragment infoBookingFragment = (InfoBookingFragment) fragment;
                infoBookingFragment.showLoadingView(false, false);
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoBookingFragment");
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
            break;
            case 4:
            {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
                final InfoFixedResourceFragment infoFragment = (InfoFixedResourceFragment) fragment;
                infoFragment.showLoadingView(false, false);
                if (t instanceof SocketTimeoutException) {
                    infoFragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    infoFragment.showErrorDialog("", infoFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoResourceFragment", "request was aborted");
                } else {
                    infoFragment.showEmptyErrorDialog();
                }
            }
            break;
            case 5:
            {
                // Same mapping as kinds 0, 3 and 4: timeout gives the generic dialog, other I/O
                // the connection-error text, cancellation only a log line.
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoBookingFragment");
                final InfoSupervisedBookingFragment infoBookingFragment = (InfoSupervisedBookingFragment) fragment;
                infoBookingFragment.showLoadingView(false, false);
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
            break;
            default:
            {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "SettingsFragment");
                final SettingsFragment fragment = (SettingsFragment) this.fragment;
                fragment.showLoadingView(false, false);
                // The settings branch makes no timeout or I/O distinction: anything not cancelled
                // gets the generic dialog.
                if (call.isCanceled()) {
                    Log.e("SettingsFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
            }
            break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        //after finish the execution of our api we hide the loading pop up
        switch (kind) {
            case 0:
            {
                final EditSupervisedBookingFragment editSupervisedBookingFragment = (EditSupervisedBookingFragment) fragment;
                editSupervisedBookingFragment.showLoadingView(false, false);
                // On success the subject text and check-in type go back to the previous screen as
                // result code -1, and only then does the fragment pop itself.
                if (response.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", editSupervisedBookingFragment.subjectView.getText().toString());
                    bundle.putString("accesscontroltype", editSupervisedBookingFragment.checkInType);
                    editSupervisedBookingFragment.setFragmentResult(-1, bundle);
                    editSupervisedBookingFragment.pop();
                } else {
                    // A 403 is handed to the fragment unparsed; any other error is expected to
                    // carry a JSON body with a message string.
                    if (response.code() == 403) {
                        editSupervisedBookingFragment.handleResponse(response);
                    } else {
                        // A null error body, an unreadable stream, invalid JSON or a missing
                        // message key all land in the catch and show the generic dialog.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // The same message string feeds three ErrorCode helpers to get the
                            // dialog title, the text without the code, and the details.
                            editSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        }catch (Exception e){
                            editSupervisedBookingFragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
            case 1:
            {
                final BookingDinnerFragment bookingFragment = (BookingDinnerFragment) fragment;
                bookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    BookedDinnerResponse result = (BookedDinnerResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    // A successful HTTP status can still carry an application error: a non-null
                    // message in the body is shown as an error and sync is raised, while no body
                    // or no message counts as a booking that went through.
                    if (result != null && result.getMessage() != null) {
                        GlobalApplication.syncEnabled = true;
                        bookingFragment.showError(ErrorCode.getStatus(result.getMessage()));
                    } else {
                        // This success path sets debugMode instead of syncEnabled, returns result
                        // -1 with no data, and adds the body's bookings to MainActivity's cache
                        // before popping.
                        GlobalApplication.debugMode = true;
                        bookingFragment.setFragmentResult(-1, null);
                        ((MainActivity) bookingFragment.getActivity()).addBookingsToCache(((BookedDinnerResponse) response.body()).getResponse());
                        bookingFragment.pop();
                    }
                } else {
                    if (response.code() == 403) {
                        // Every non-success path of this kind raises syncEnabled, so it is set on
                        // both the 403 path and the error-body path.
                        GlobalApplication.syncEnabled = true;
                        bookingFragment.handleResponse(response);
                    } else {
                        GlobalApplication.syncEnabled = true;
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        } catch (Exception e) {
                            bookingFragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
            case 2:
            {
                //after finish the execution of our api we hide the loading pop up
                ((EditLocationBookingFragment)fragment).showLoadingView(false, false);
                // Success needs exactly 200 here, so another 2xx code such as 204 takes the error
                // path; either outcome is posted to the main thread instead of handled inline, and
                // the error case gets ResponseRunnable2 with the response and mode 1.
                if (response.isSuccessful() && ((Response<?>) response).code() == 200) {
                    androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new androidx.appcompat.app.a_2(3, this));
                } else {
                    androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new ResponseRunnable2(this, response, 1));
                }
            }
            break;
            case 3:
            {
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) fragment;
                infoBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    Log.i("InfoBookingFragment", "SUCCESSFULL getUserInfo ->"+((UserInfo) ((Response<?>) response).body()).toString());
                    // Only organizer fields that are still null are filled from the fetched user,
                    // so values already on the booking win; for example, a booking with a name but
                    // no image gets only the image.
                    if (infoBookingFragment.booking.getOrganizer().getName() == null)
                        infoBookingFragment.booking.getOrganizer().setName(((UserInfo) ((Response<?>) response).body()).getName());
                    if (infoBookingFragment.booking.getOrganizer().getSurname() == null)
                        infoBookingFragment.booking.getOrganizer().setSurname(((UserInfo) ((Response<?>) response).body()).getSurname());
                    if (infoBookingFragment.booking.getOrganizer().getImage() == null)
                        infoBookingFragment.booking.getOrganizer().setImage(((UserInfo) ((Response<?>) response).body()).getImage());
                    // Redraws the organizer section once the merge is done.
                    InfoBookingFragment.fillOrganizerData(infoBookingFragment);
                } else {
                    if (((Response<?>) response).code() == 403) {
                        infoBookingFragment.handleResponse((Response<?>) response);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(((Response<?>) response).errorBody().string());
                            infoBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        }catch (Exception e){
                            infoBookingFragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
            case 4:
            {
                //after finish the execution of our api we hide the loading pop up
                InfoFixedResourceFragment infoFragment = (InfoFixedResourceFragment) fragment;
                infoFragment.showLoadingView(false, false);
                // Success only asks MainActivity to refresh the user's working status; the
                // fragment itself is not changed here.
                if (response.isSuccessful()) {
                    ((MainActivity) infoFragment.getActivity()).fetchUserWorkingStatus(true);
                } else {
                    if (response.code() == 403) {
                        infoFragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            infoFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        }catch (Exception e){
                            infoFragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
            case 5:
            {
                final InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) fragment;
                infoSupervisedBookingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // getActivity is null once the fragment is detached, and then no UI update is
                    // queued at all.
                    if (infoSupervisedBookingFragment.getActivity() != null) {
                        // The Thread is only a Runnable wrapper: runOnUiThread calls its run on
                        // the UI thread and never starts it as a separate thread.
                        infoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable2(3, this)));
                    }
                } else {
                    if (response.code() == 403) {
                      infoSupervisedBookingFragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        }catch (Exception e){
                            infoSupervisedBookingFragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
            default:
            {
                final SettingsFragment fragment = (SettingsFragment) this.fragment;
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // Success logs the status code and reloads the auth configuration through
                    // MainActivity.
                    Log.i("SettingsFragment", "SUCCESSFULL deleteProfilePicture ->" + response.code());
                    ((MainActivity) fragment.getActivity()).fetchAuthConfig();
                } else {
                    if (response.code() == 403) {
                        fragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                        } catch (Exception e) {
                            fragment.showEmptyErrorDialog();
                        }
                    }
                }
            }
            break;
        }
    }
}
