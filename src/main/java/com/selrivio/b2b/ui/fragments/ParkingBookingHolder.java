/*
 * Acts for one fragment in two roles: as a filter presenter for the parking screen, and as a
 * Retrofit callback whose callbackType picks the caller, 1 for the parking-slot availability
 * request and any other value for a user-profile lookup. The meaning of request follows the role:
 * the open filters dialog in onFilterChanged, the availability request for type 1 responses, and
 * the requested UserInfo otherwise. Successful profile loads merge locally kept flags from the
 * session cache before deciding which follow-up fetch, if any, runs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;

import base.BaseFragment;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingBookingHolder implements FilterPresenter, Callback {
    public final BaseFragment fragment;
    /**
     * Payload whose type depends on role and callbackType; each method casts it without checking,
     * so a mismatched payload fails with ClassCastException.
     */
    public final Object request;
    public final int callbackType;
    public ParkingBookingHolder(BaseFragment baseFragment, Object payload, int type) {
        this.callbackType = type;
        this.fragment = baseFragment;
        this.request = payload;
    }
    @Override
    public void onFilterChanged(ArrayList features, int filterCount, boolean noCostLimit, Double maxCost, boolean otherFilter, boolean electricCharger) {
        ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.fragment;
        // Filter values are written to the fragment before the dialog is dismissed, and the badge
        // count is then derived from them.
        parkingBookingFragment.selectedFeatures = features;
        parkingBookingFragment.noCostLimit = noCostLimit;
        parkingBookingFragment.maxCostPerHour = maxCost;
        MoreFiltersDialogFragment moreFiltersDialogFragment = (MoreFiltersDialogFragment) this.request;
        moreFiltersDialogFragment.dismiss();
        parkingBookingFragment.electricCharger = electricCharger;
        ArrayList selectedFeatures = parkingBookingFragment.selectedFeatures;
        // Badge count: one per selected feature, one more if either cost setting is active, one
        // more for the electric charger; e.g. two features, maxCost 5.0 and no charger give 3, and
        // with none of these set the badge is hidden.
        int listSize = (selectedFeatures == null || selectedFeatures.size() <= 0) ? 0 : parkingBookingFragment.selectedFeatures.size();
        if (parkingBookingFragment.noCostLimit || parkingBookingFragment.maxCostPerHour > 0.0d) {
            listSize++;
        }
        if (parkingBookingFragment.electricCharger) {
            listSize++;
        }
        if (listSize <= 0) {
            parkingBookingFragment.cardViewFiltersApplied.setVisibility(View.GONE);
            return;
        } else {
            parkingBookingFragment.cardViewFiltersApplied.setVisibility(View.VISIBLE);
            parkingBookingFragment.txtFiltersApplied.setText(String.valueOf(listSize));
            return;
        }
    }
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.callbackType) {
            case 1:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.fragment;
                parkingBookingFragment.showLoadingView(false, false);
                // SocketTimeoutException is itself an IOException, so it has to be tested first to
                // get its own dialog instead of the generic connection error.
                if (throwable instanceof SocketTimeoutException) {
                    parkingBookingFragment.showEmptyErrorDialog();
                    break;
                } else if (throwable instanceof IOException) {
                    String connectError = parkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR);
                    parkingBookingFragment.showErrorDialog("", connectError, "");
                    break;
                } else if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                    break;
                } else {
                    // Any other failure shows the fixed 4030- error, split by ErrorCode into
                    // title, message and details.
                    parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle("4030-"), ErrorCode.getStatusWithoutErrorCode("4030-"), ErrorCode.getStatusDetails("4030-"));
                    break;
                }
            // Profile lookups pass the throwable and whether the call was cancelled to
            // handleFailure.
            default:
                ((UserProfileFragment) this.fragment).handleFailure(throwable, call.isCanceled());
                break;
        }
    }
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 1:
                Log.i("ParkingBookingFragment", "getParkingSlotsAvailable ->" + response.toString());
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.fragment;
                // Loading is hidden before the body is examined; the response, the original
                // request and this holder are handed to a ParkingSlotsResponseTask of type 0, so
                // nothing is parsed in this callback.
                parkingBookingFragment.showLoadingView(false, false);
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnMainThread(new ParkingSlotsResponseTask(this, (ParkingSlotsAvailableRequest) this.request, response, 0));
                break;
            default:
                UserInfo userInfo = (UserInfo) this.request;
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.fragment;
                if (response.isSuccessful()) {
                    Log.i("BaseFragment", "SUCCESSFULL getUserInfo ->" + ((UserInfo) response.body()).toString());
                    UserInfo responseUserInfo = (UserInfo) response.body();
                    // When the global cache is null a fresh empty map is used, so the lookup below
                    // misses and nothing is written back.
                    HashMap<String, UserInfo> sessionCache = GlobalApplication.sessionCache;
                    if (sessionCache == null) {
                        sessionCache = new HashMap<>();
                    }
                    UserInfo userInfoFromCache = (UserInfo) sessionCache.get(responseUserInfo.getEmail());
                    // favourite, checked and externalApp come from the cached entry for the same
                    // email, so a refreshed profile keeps those local flags; the merged object
                    // then replaces the cache entry.
                    if (userInfoFromCache != null) {
                        responseUserInfo.setFavourite(userInfoFromCache.isFavourite());
                        responseUserInfo.setChecked(userInfoFromCache.isChecked());
                        responseUserInfo.setExternalApp(userInfoFromCache.isExternalApp());
                        sessionCache.put(responseUserInfo.getEmail(), responseUserInfo);
                        GlobalApplication.sessionCache = null;
                        GlobalApplication.sessionCache = sessionCache;
                        if (responseUserInfo.isFavourite()) {
                            HashMap map = (HashMap) com.orhanobut.hawk.Hawk.get("CONTACTSFAVOURITEMAP");
                            // Favourite contacts also get their entry replaced in the stored
                            // favourites map, when that map exists.
                            if (map != null) {
                                map.put(responseUserInfo.getEmail(), responseUserInfo);
                                com.orhanobut.hawk.Hawk.put("CONTACTSFAVOURITEMAP", map);
                            }
                        }
                    }
                    // Only nextBookingsInfo from the response is copied into the fragment's
                    // userInfo; its other fields stay as they were.
                    userProfileFragment.userInfo.setNextBookingsInfo(((UserInfo) response.body()).getNextBookingsInfo());
                    // The module flags are read from the requested UserInfo, not the response;
                    // fixed workstation wins over fixed parking, and only when neither applies, or
                    // the profile isn't searchable, is the loading view hidden and the user shown.
                    if (userProfileFragment.isSearchable() && userInfo.getOrganization().getModules().getHasFixedWorkstation()) {
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        UserInfo currentUserInfo = GlobalApplication.getUserInfo();
                        if (userProfileFragment.userInfo != null) {
                            userProfileFragment.showLoadingView(true, false);
                            // The loading view stays up while the fixed-workstation request runs;
                            // the Authorization value is built from the stored AUTHTOKEN with a
                            // Bearer prefix, and FragmentResponseCallback3 with type 2 handles the
                            // reply.
                            userProfileFragment.logger.getUserFixedWorkstation(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", userProfileFragment.userInfo.getId()).enqueue(new FragmentResponseCallback3(userProfileFragment, currentUserInfo, 2));
                        }
                    } else if (userProfileFragment.isSearchable() && userInfo.getOrganization().getModules().getHasFixedParking()) {
                        userProfileFragment.fetchUserInfo();
                    } else {
                        userProfileFragment.showLoadingView(false, false);
                        userProfileFragment.showUser(userProfileFragment.userInfo);
                    }
                } else if (response.code() == 403) {
                    userProfileFragment.showLoadingView(false, false);
                    // A 403 goes to handleResponse instead of the JSON error path below.
                    userProfileFragment.handleResponse(response);
                } else {
                    userProfileFragment.showLoadingView(false, false);
                    try {
                        // The error body's message string is split by ErrorCode into title,
                        // message and details; if the body is missing, isn't JSON or lacks
                        // message, the empty error dialog is shown instead.
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        String statusDetails = ErrorCode.getStatusDetails(errorJson.getString("message"));
                        userProfileFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson.getString("message")), statusDetails);
                    } catch (Exception unused) {
                        userProfileFragment.showEmptyErrorDialog();
                    }
                }
                break;
        }
    }
}
