/*
 * Retrofit callback shared by several fragments, where the int type fixed at construction picks
 * which fragment class the stored SupportFragment is cast to and how the reply is handled: 0 for
 * AvailableListBookingsFragment, 1 for BookingDinnerFragment, 2 for EditBookingContactFragment, 3
 * for EditParkingBookingFragment, 4 for InfoResourceFragment and any other value for
 * UserStatusFragment. Both onFailure and onResponse first hide that fragment's loading view, then
 * branch on the outcome. A 403 reply is always handed to the fragment's handleResponse. Other
 * unsuccessful replies have the message field of their JSON error body turned into a dialog
 * through ErrorCode. Type 1 and the default branch also write GlobalApplication.syncEnabled, a
 * static flag shared across the app.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createdinnerbooking.response.BookedDinnerResponse;
import com.selrivio.b2b.data.models.createprebookingfindslot.response.CreatePreBookingFindSlotResponse;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PageResult implements Callback {
    public final int type;
    public final SupportFragment fragment;
    /**
     * Nothing ties type to the fragment's class, so the caller must pair them correctly; a
     * mismatch only shows up later as a ClassCastException inside the callback.
     */
    public PageResult(SupportFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {

        // Order of tests matters here. SocketTimeoutException extends IOException, so timeouts are
        // checked first to get the empty error dialog instead of the connection-error text.
        // call.isCanceled() is consulted only for throwables that are not IOExceptions, and a
        // cancelled call then just logs, with no dialog.
        switch (type) {
            case 0:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "MyBookingsFragment");
                AvailableListBookingsFragment f = (AvailableListBookingsFragment) fragment;
                f.showLoadingView(false,false);
                if (t instanceof SocketTimeoutException) {
                    f.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    f.showErrorDialog("", f.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("MyBookingsFragment", "request was aborted");

                } else {
                    f.showEmptyErrorDialog();

                }
                break;
            // Unlike the other types, there is no split by exception class. The sync flag is set
            // back to true whatever the cause, and every failure except a cancelled call shows the
            // empty dialog.
            case 1:
                BookingDinnerFragment fd = (BookingDinnerFragment) fragment;
                fd.showLoadingView(false,false);
                GlobalApplication.syncEnabled=true;

                Log.i("BookingDinnerFragment", "onFailure ->" + t.getLocalizedMessage());
                if(call.isCanceled()) {
                    Log.e("BookingDinnerFragment", "request was aborted");
                }else{
                    fd.showEmptyErrorDialog();

                }

                break;
            // Types 2 and 3 show the same empty dialog for timeouts, I/O errors and anything else,
            // and only cancellation stays silent.
            case 2:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ContactFragment");
                EditBookingContactFragment fc = (EditBookingContactFragment) fragment;
                fc.showLoadingView(false,false);
                if (t instanceof SocketTimeoutException) {
                    fc.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fc.showEmptyErrorDialog();
                } else if (call.isCanceled()) {
                    Log.e("ContactFragment", "request was aborted");

                } else {
                    fc.showEmptyErrorDialog();

                }
                break;
            case 3:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "EditParkingFragment");
                EditParkingBookingFragment fp = (EditParkingBookingFragment) fragment;
                fp.showLoadingView(false,false);
                if (t instanceof SocketTimeoutException) {
                    fp.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fp.showEmptyErrorDialog();
                } else if (call.isCanceled()) {
                    Log.e("EditParkingFragment", "request was aborted");

                } else {
                    fp.showEmptyErrorDialog();

                }
                break;
            case 4:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
                InfoResourceFragment f2 = (InfoResourceFragment) fragment;
                f2.showLoadingView(false,false);
                if (t instanceof SocketTimeoutException) {
                    f2.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    f2.showErrorDialog("", f2.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoResourceFragment", "request was aborted");

                } else {
                    f2.showEmptyErrorDialog();
                }
                break;
            // Any type outside 0 to 4 lands here. For example, a PageResult built with type 7 must
            // hold a UserStatusFragment or the cast fails.
            default:
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
                UserStatusFragment fu = (UserStatusFragment) fragment;
                fu.showLoadingView(false,false);
                GlobalApplication.syncEnabled=true;

                if (t instanceof SocketTimeoutException) {
                    fu.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fu.showErrorDialog("", fu.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("BaseFragment", "request was aborted");

                } else {
                    fu.showEmptyErrorDialog();

                }
                break;
        }
    }
    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (type) {
            case 0:
                AvailableListBookingsFragment f = (AvailableListBookingsFragment) fragment;
                f.showLoadingView(false,false);
                if (response.isSuccessful()) {
                    Log.i("MyBookingsFragment", "SUCCESSFULL" + " getFreeWorkstations ->" + ((CreatePreBookingFindSlotResponse)response.body()).toString());
                    //MESSAGE REPRESENT AN ERROR TOO FROM BACKEND
                    if(((CreatePreBookingFindSlotResponse)response.body()).getMessage()!=null){
                        f.showLoadingView(false,false);
                        f.showErrorDialog(ErrorCode.getStatusTitle(((CreatePreBookingFindSlotResponse)response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((CreatePreBookingFindSlotResponse)response.body()).getMessage()), ErrorCode.getStatusDetails(((CreatePreBookingFindSlotResponse)response.body()).getMessage()));

                    }else{
                        // Success path: event 3 with no payload goes to the bus scoped to this
                        // fragment's activity, so only subscribers within that activity receive
                        // it.
                        ActivityDialogHelper.postEvent(3,null, EventBusActivityScope.getDefault(f.getActivity()));
                    }


                } else {
                    // A 403 is not shown here; the fragment's handleResponse decides what to do
                    // with it.
                    if (response.code()==403) {

                        f.handleResponse(response);
                    } else {
                        //UNKNOWN ERROR
                        try {
                            // errorBody().string() is read once into a JSONObject, and its message
                            // string then feeds the title, text and details. Any exception falls
                            // back to the empty error dialog, such as a body that is not JSON or
                            // has no message key. The same pattern repeats in every case below.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            f.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            f.showEmptyErrorDialog();
                        }

                    }
                }
                break;
            case 1:
                BookingDinnerFragment fd = (BookingDinnerFragment) fragment;
                fd.showLoadingView(false,false);
                if (response.isSuccessful()) {

                    // The body is checked for null before its message is read. A non-null message
                    // is shown through showError and re-enables sync.
                    BookedDinnerResponse bookedDinnerResponse= (BookedDinnerResponse) response.body();
                    new com.google.gson.GsonBuilder().create();
                    if(bookedDinnerResponse!=null && bookedDinnerResponse.getMessage()!=null){
                        GlobalApplication.syncEnabled=true;
                        fd.showError(ErrorCode.getStatus(bookedDinnerResponse.getMessage()));
                    }else {
                        // A reply with an empty body has no bookings to cache.
                        if (bookedDinnerResponse != null) {
                            ((MainActivity) fd.getActivity()).addBookingsToCache(((BookedDinnerResponse) response.body()).getResponse());
                        }
                        // The new booking is added to MainActivity's cache first, then RESULT_OK
                        // is set before pop so the fragment underneath receives the result.
                        fd.setFragmentResult(Activity.RESULT_OK, null);
                        fd.pop();
                    }


                } else {
                    // Every failed path of type 1 sets syncEnabled back to true; only the
                    // successful pop leaves it untouched here.
                    if (response.code()==403) {
                        GlobalApplication.syncEnabled=true;
                        fd.handleResponse(response);
                    } else {
                        GlobalApplication.syncEnabled=true;

                        //UNKNOWN ERROR
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            fd.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            fd.showEmptyErrorDialog();
                        }

                    }
                }
                break;
            case 2:
                EditBookingContactFragment fc = (EditBookingContactFragment) fragment;
                fc.showLoadingView(false, false);
                if (response.isSuccessful()) {

                    // A fresh list replaces extraAttendees on every reply, so a repeated request
                    // does not append duplicates to earlier results; postUiUpdate then refreshes
                    // the view.
                    fc.extraAttendees = new ArrayList<>();
                    fc.extraAttendees.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
                    fc.postUiUpdate();

                } else {
                    if (response.code() == 403) {
                        fc.handleResponse(response);
                    } else {
                        //UNKNOWN ERROR
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Types 2 and 3 use ErrorCode.getStatus for the dialog text, where the
                            // other types use getStatusWithoutErrorCode.
                            fc.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatus(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            fc.showEmptyErrorDialog();
                        }

                    }
                }
                break;
            case 3:
                EditParkingBookingFragment fp = (EditParkingBookingFragment) fragment;
                fp.showLoadingView(false, false);
                if (response.isSuccessful()) {


                    // disabledDates is likewise rebuilt from scratch on each reply, starting from
                    // the holiday calendar entries, so dates from an earlier reply never linger.
                    fp.dateList = new ArrayList<>();
                    fp.dateList.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());

                    java.util.ArrayList<Calendar> blackList1=new ArrayList<>();
                    java.util.ArrayList<Calendar> blackList=(ArrayList<Calendar>) com.orhanobut.hawk.Hawk.get("BLACK_LIST_DATES", blackList1);
                    fp.dateList.addAll(blackList);


                } else {
                    if (response.code() == 403) {

                        fp.handleResponse(response);
                    } else {
                        //UNKNOWN ERROR
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            fp.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatus(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            fp.showEmptyErrorDialog();
                        }

                    }
                }
                break;
            case 4:
                InfoResourceFragment f2 = (InfoResourceFragment) fragment;
                f2.showLoadingView(false,false);
                if (response.isSuccessful()) {
                    Log.i("InfoResourceFragment", "SUCCESSFULL" + " getBookingsOfResourceByDate ->" + ((ScheduleInfoOfResource)response.body()).toString());

                    f2.scheduleInfo=(ScheduleInfoOfResource)response.body();
                    // selectedCalendar is captured at the moment the reply arrives and passed to
                    // UiUpdateRunnable together with selector 2.
                    final Calendar cstart=f2.selectedCalendar;
                    if (f2.getActivity() != null) {
                        // runOnUiThread accepts any Runnable. The Thread wrapper is never started,
                        // so its run() simply calls the UiUpdateRunnable on the UI thread. When
                        // the fragment is detached, getActivity() is null and the update is
                        // skipped, although scheduleInfo has already been stored.
                        f2.getActivity().runOnUiThread(new Thread(new UiUpdateRunnable(f2, 2, cstart)));
                    }
                } else {
                    if (response.code()==403) {

                        f2.handleResponse(response);
                    } else {
                        //UNKNOWN ERROR
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            f2.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            f2.showEmptyErrorDialog();
                        }

                    }
                }
                break;
            default:
                UserStatusFragment fu = (UserStatusFragment) fragment;

                fu.showLoadingView(false,false);

                if (response.isSuccessful()) {
                    // On success the fragment records pending result code 4002 and dismisses
                    // statusHelper. The field is then nulled so the guard above prevents a second
                    // dismiss. Finally MainActivity is asked to fetchAuthConfig.
                    fu.pendingResultCode = 4002;
                    if (fu.statusHelper != null) {
                        fu.statusHelper.dismiss();
                        fu.statusHelper=null;
                    }
                    ((MainActivity) fu.getActivity()).fetchAuthConfig();
                } else {
                    // Here only the non-403 error path resets syncEnabled; a 403 goes to
                    // handleResponse with the flag unchanged.
                    if (response.code()==403) {

                        fu.handleResponse(response);
                    } else {
                        GlobalApplication.syncEnabled=true;

                        //UNKNOWN ERROR
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            fu.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));

                        } catch (Exception e) {
                            fu.showEmptyErrorDialog();
                        }

                    }
                }
                break;
        }
    }

}
