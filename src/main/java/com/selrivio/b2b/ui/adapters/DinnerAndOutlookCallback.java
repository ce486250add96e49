/*
 * Serves both as a Retrofit Callback and as a ViewModel factory. The mode fixed at construction
 * picks the behaviour, and target and payload hold the objects each branch casts to. Mode 0
 * handles the free-resources-by-shift reply for a ShiftsAdapter, storing the resources on the
 * selected shift and refreshing the row on the UI thread. Other modes handle a token reply for
 * FirstLoginViewModel, saving the email and auth token and posting a status code. The factory
 * builds NotificationSettingsViewModel or NativeLoginViewModel from the Application and repository
 * passed to the two-argument constructors.
 */
package com.selrivio.b2b.ui.adapters;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response.CheckDinnerFreeByShiftResponse;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.auth2.FirstLoginViewModel;
import logging.ErrorLogger;
import com.google.android.gms.internal.measurement.b0_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tasks.UiTask;
import nativelogin.NativeLoginViewModel;
import app.notifications.NotificationSettingsViewModel;
import dispatch.ActionDispatcher;

public final class DinnerAndOutlookCallback implements Callback, ViewModelProvider.Factory {
    /**
     * Only 0 selects the shift branch; every other value, including the 2 and 3 set by the other
     * constructors, reaches the default branches of onResponse and onFailure.
     */
    public final int mode;
    /**
     * In mode 0 the ExpandableViewHolder to refresh; in the default callback branch the email
     * String; for the factory the Application.
     */
    public Object payload;
    /**
     * In mode 0 the ShiftsAdapter; in the default callback branch the FirstLoginViewModel; for the
     * factory the ActionDispatcher or b0_2 repository.
     */
    public Object target;

    public DinnerAndOutlookCallback() {
        this.mode = 2;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                ShiftsAdapter adapter = (ShiftsAdapter) this.target;
                BookingDinnerFragment fragment = adapter.fragment;
                // Hidden before branching, so success and every error path alike end the loading
                // view.
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    ArrayList<Resource> resources = new ArrayList<>();
                    // In edit mode only the resource of the booking being edited is kept, matched
                    // by id, and the loop stops at the first match. Example: free ids 4, 7, 9 with
                    // edited resource 7 gives a list with 7 only; edited resource 5 gives an empty
                    // list.
                    if (!fragment.currentMode.equals("MODE_EDIT")) {
                        resources.addAll(((CheckDinnerFreeByShiftResponse) response.body()).getFreeResources());
                    } else {
                        Iterator<Resource> it = ((CheckDinnerFreeByShiftResponse) response.body()).getFreeResources().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Resource resource = it.next();
                            if (resource.getId().equals(fragment.editBooking.getResource().getId())) {
                                resources.add(resource);
                                break;
                            }
                        }
                    }
                    adapter.selectedShift.setFreeResources(resources);
                    // The UiTask gets the adapter, the holder from payload, code 6 and false; the
                    // Thread object serves only as a Runnable for runOnUiThread and is never
                    // started.
                    fragment.getActivity().runOnUiThread(new Thread(new UiTask(adapter, (ExpandableViewHolder) this.payload, 6, false)));
                    return;
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                    return;
                } else {
                    try {
                        fragment.showError(ErrorCode.getStatus(new JSONObject(response.errorBody().string()).getString("message")));
                        return;
                    } catch (Exception e) {
                        fragment.showError(fragment.getResources().getString(R.string.errorocurrido));
                        return;
                    }
                }
            default:
                FirstLoginViewModel profileViewModel = (FirstLoginViewModel) this.target;
                // Both flags are cleared first, so they end false on success and on an error
                // response.
                profileViewModel.loading.setValue(Boolean.FALSE);
                profileViewModel.signedIn.setValue(Boolean.FALSE);
                if (response.isSuccessful()) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setEmail((String) this.payload);
                    // On success a new UserInfo holding only the email from payload is passed to
                    // dependencies, the body is saved as the AuthToken, and 200 is posted to
                    // domainLiveData.
                    profileViewModel.dependencies.j(userInfo);
                    profileViewModel.dependencies.saveAuthToken((AuthToken) response.body());
                    profileViewModel.domainLiveData.setValue(200);
                    return;
                }
                try {
                    Bundle params = new Bundle();
                    // The error body text is logged as an event and the HTTP code posted; if
                    // reading the body throws, errorLiveData receives null instead.
                    params.putString("error", "getAuthTokenOutlook" + response.errorBody().string());
                    profileViewModel.dependencies.f().logEvent("MSAL", params);
                    profileViewModel.domainLiveData.setValue(response.code());
                    return;
                } catch (Exception e) {
                    profileViewModel.errorLiveData.setValue(null);
                    return;
                }
        }
    }

    public DinnerAndOutlookCallback(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    public DinnerAndOutlookCallback(Application application, ActionDispatcher repository) {
        this.mode = 3;
        this.payload = application;
        this.target = repository;
    }

    public DinnerAndOutlookCallback(Application application, b0_2 repository) {
        this.mode = 3;
        this.payload = application;
        this.target = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(NotificationSettingsViewModel.class)) {
            return new NotificationSettingsViewModel((Application) this.payload, (ActionDispatcher) this.target);
        }
        if (modelClass.isAssignableFrom(NativeLoginViewModel.class)) {
            return new NativeLoginViewModel((Application) this.payload, (b0_2) this.target);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0:
                // SocketTimeoutException is tested before IOException because it is a subclass and
                // would otherwise get the connection message. A cancelled call that reaches the
                // third test is only logged, with no error shown.
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "ShiftsAdapter");
                ShiftsAdapter adapter = (ShiftsAdapter) this.target;
                adapter.fragment.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    BookingDinnerFragment fragment = adapter.fragment;
                    fragment.showError(fragment.getResources().getString(R.string.errorocurrido));
                    return;
                } else if (throwable instanceof IOException) {
                    BookingDinnerFragment fragment = adapter.fragment;
                    fragment.showError(fragment.getResources().getString(R.string.CONNECT_ERROR));
                    return;
                } else if (call.isCanceled()) {
                    Log.e("ShiftsAdapter", "request was aborted");
                    return;
                } else {
                    BookingDinnerFragment fragment = adapter.fragment;
                    fragment.showError(fragment.getResources().getString(R.string.errorocurrido));
                    return;
                }
            default:
                FirstLoginViewModel profileViewModel = (FirstLoginViewModel) this.target;
                profileViewModel.loading.setValue(Boolean.FALSE);
                profileViewModel.signedIn.setValue(Boolean.TRUE);
                Bundle params = new Bundle();
                params.putString("error", "getAuthTokenOutlook onfailure");
                params.putString("message", throwable.getMessage());
                // The failure message is logged as an event; -1 is posted only for calls not
                // cancelled, so a cancelled request posts no status.
                profileViewModel.dependencies.f().logEvent("MSAL", params);
                if (!call.isCanceled()) {
                    profileViewModel.domainLiveData.setValue(-1);
                    return;
                }
                return;
        }
    }

}
