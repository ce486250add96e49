/*
 * Handles a finished request for one of three fragments, picked by mode. Mode 0 is a
 * BookingFragment free-slot search, 1 a HomeFragment quick booking, and any other value a
 * ParkingBookingFragment booking. A successful search stores the slots in Hawk under
 * FREE_FINDSLOTS and opens the map screen. Successful bookings are added to MainActivity's cache
 * and then either announced or used to close the fragment. Messages in a successful body, 403
 * responses and error bodies become dialogs, and the 4030 code for parking leads to the map or a
 * plain error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList;
import com.selrivio.b2b.data.models.createautomaticbooking.response.AutomaticBookingResponse;
import com.selrivio.b2b.data.models.createdataparking.response.ResponseDataParking;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.holder.BookingCreatedEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseRunnable implements Runnable {
    /**
     * The casts in run need FragmentResponseCallback2 when this is 0 and FragmentResponseCallback
     * otherwise, with the matching fragment type behind each.
     */
    public final int mode;

    public final Callback callback;
    public final Response response;

    public FragmentResponseRunnable(Callback callback, Response response, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FragmentResponseCallback2 c = (FragmentResponseCallback2)callback;
                BookingFragment fragment = (BookingFragment)c.fragment;

                Response slotsResponse = this.response;
                if (slotsResponse.isSuccessful()) {
                    Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((SearchedUserInfoList) slotsResponse.body()).toString());
                    // The old slot list is removed first, so an empty result leaves no stale slots
                    // stored.
                    Hawk.delete("FREE_FINDSLOTS");
                    ArrayList freeSlots = new ArrayList();
                    if (((SearchedUserInfoList) slotsResponse.body()).getSearchedUserInfoList().size() > 0) {
                        freeSlots.addAll(((SearchedUserInfoList) slotsResponse.body()).getSearchedUserInfoList());
                        Hawk.put("FREE_FINDSLOTS", freeSlots);
                        Gson floorsGson = new Gson();
                        Type floorsType = (new FloorListTypeToken5(fragment)).getType();
                        // Only the first building's floors go to the map, so buildings must hold
                        // at least one entry here.
                        String floorsJson = floorsGson.toJson(((Building) fragment.buildings.get(0)).getFloors(), floorsType);
                        Gson usersGson = new Gson();
                        Type usersType = (new UserInfoListTypeToken5(fragment)).getType();
                        String usersJson = usersGson.toJson(fragment.attendees, usersType);
                        // Subject and description come from Hawk with empty-string defaults.
                        // Request code 201 identifies this result when the map screen returns.
                        fragment.startForResult(AvailableFragmentParent.newInstance(floorsJson, fragment.locationType.getCategory(), null, fragment.rangeDescription, fragment.bookingMode, fragment.dateRangeEnabled, (String) Hawk.get("FREE_LOCATIONS_SUBJECT", ""), (String)Hawk.get("FREE_LOCATIONS_DESCRIPTION", ""), "", usersJson, fragment.timeZone.getID(), false, fragment.startDateMillis, fragment.endDateMillis, false, null, fragment.allDay, false), 201);
                    } else {
                        fragment.showInfoMessage(fragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES), fragment.getResources().getString(R.string.no_resources_found_description));
                        // With no slots, an info message is shown and the fragment refreshes with
                        // the flag set.
                        fragment.refreshOnUiThreadWithFlag(true);
                    }
                } else if (slotsResponse.code() == 403) {
                    fragment.handleResponse(slotsResponse);
                } else {
                    try {
                        JSONObject errorObject = new JSONObject(slotsResponse.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                    } catch (Exception ex) {
                        fragment.showEmptyErrorDialog();
                    }
                }

                return;
            case 1:
                FragmentResponseCallback homeCallback = (FragmentResponseCallback)callback;
                HomeFragment homeFragment = (HomeFragment)homeCallback.fragment;
                Response homeResponse = this.response;
                if (homeResponse.isSuccessful()) {
                    // Only 201 counts as a created booking. Any other success code carries a
                    // message in the body that is shown as an error.
                    if (homeResponse.code() == 201) {
                        GlobalApplication.debugMode = true;
                        GlobalApplication.showSnackbar(homeFragment.coordinatorLayout, homeFragment.getResources().getString(R.string.reservarealizada));
                        ((MainActivity)homeFragment.getActivity()).addBookingsToCache(((AutomaticBookingResponse)homeResponse.body()).getResponse());
                        // Posts BookingCreatedEvent on the event bus scoped to MainActivity, so
                        // listeners in that activity learn of the new booking.
                        EventBusActivityScope.getDefault((MainActivity)homeFragment.getActivity()).post(new BookingCreatedEvent());
                    } else {
                        GlobalApplication.syncEnabled = true;
                        homeFragment.showErrorDialog(ErrorCode.getStatusTitle(((AutomaticBookingResponse)homeResponse.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((AutomaticBookingResponse)homeResponse.body()).getMessage()), ErrorCode.getStatusDetails(((AutomaticBookingResponse)homeResponse.body()).getMessage()));
                    }

                    // Runs after either outcome, so today's events and home data are reloaded even
                    // when the booking failed.
                    homeFragment.loadTodayEvents();
                    homeFragment.reloadHomeData();
                } else if (homeResponse.code() == 403) {
                    // Every failure path for home and parking sets syncEnabled before handling the
                    // response.
                    GlobalApplication.syncEnabled = true;
                    homeFragment.handleResponse(homeResponse);
                } else {
                    GlobalApplication.syncEnabled = true;

                    try {
                        JSONObject errorObject = new JSONObject(homeResponse.errorBody().string());
                        homeFragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                    } catch (Exception ex) {
                        homeFragment.showEmptyErrorDialog();
                    }
                }

                return;
            default:
                FragmentResponseCallback parkingCallback = (FragmentResponseCallback)this.callback;
                ParkingBookingFragment parkingFragment = (ParkingBookingFragment)parkingCallback.fragment;
                Response parkingResponse = this.response;
                if (parkingResponse.isSuccessful()) {
                    Log.i("ParkingBookingFragment", "SUCCESSFULL sendIncident");
                    ResponseDataParking parkingData = (ResponseDataParking)parkingResponse.body();
                    // A message containing 4030 opens the map only if slots are loaded and both
                    // automatic and manual parking booking are allowed. Otherwise the
                    // parameterless error dialog appears.
                    if (parkingData.getMessage() != null && parkingData.getMessage().contains("4030")) {
                        UserInfo userInfo = GlobalApplication.getUserInfo();
                        if (parkingFragment.availableSlots != null && !parkingFragment.availableSlots.isEmpty() && userInfo.getUserRule().isAllowAutomaticParkingBooking() && userInfo.getUserRule().isAllowManualParkingBooking()) {
                            parkingFragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION, false);
                        } else {
                            parkingFragment.showErrorDialog();
                        }
                    } else if (parkingData.getMessage() != null) {
                        parkingFragment.showErrorDialog(ErrorCode.getStatusTitle(parkingData.getMessage()), ErrorCode.getStatusWithoutErrorCode(parkingData.getMessage()), ErrorCode.getStatusDetails(parkingData.getMessage()));
                    } else {
                        // No message means success: the returned resources are cached as bookings,
                        // result -1 with no extras is set, then the fragment pops.
                        GlobalApplication.debugMode = true;
                        ((MainActivity)parkingFragment.getActivity()).addBookingsToCache(((ResponseDataParking)parkingResponse.body()).getFreeResources());
                        parkingFragment.setFragmentResult(-1, null);
                        parkingFragment.pop();
                    }
                } else if (parkingResponse.code() == 403) {
                    GlobalApplication.syncEnabled = true;
                    parkingFragment.handleResponse(parkingResponse);
                } else {
                    GlobalApplication.syncEnabled = true;

                    try {
                        JSONObject errorObject = new JSONObject(parkingResponse.errorBody().string());
                        // Error bodies whose message contains 4030- get the same plain dialog as
                        // the no-slots case; any other message is split by ErrorCode.
                        if (errorObject.getString("message").contains("4030-")) {
                            parkingFragment.showErrorDialog();
                        } else {
                            parkingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                        }
                    } catch (Exception ex) {
                        parkingFragment.showEmptyErrorDialog();
                    }
                }
        }
    }
}
