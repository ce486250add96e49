/*
 * Handles the fixed workstation cessions request for MainActivity. On success it keeps the cession
 * list under FIXEDWORKSTATIONCESSIONS, trimmed to the user's stored workstation. It marks that
 * workstation as given away when one of its cessions passes the date check. It then either hides
 * the loading screen or goes on to sync fixed resources. Failures and error bodies are turned into
 * messages the same way as in the other MainActivity callbacks.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.UserFixedWorkstationCessions;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app::Callback<T>
 * Takes care of the response of a call to the REST API.
 *
 */

public final class CessionsResponseCallback implements Callback {

    public final MainActivity activity;
    /**
     * True for a reload: the loading indicator is turned off first, and the flow ends by hiding
     * the loading screen instead of syncing fixed resources.
     */
    public final boolean reload;

    public CessionsResponseCallback(final MainActivity activity, final boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        MainActivity activity = this.activity;
        ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage(activity, false, "onFailure ->"), "MainActivity");

        if (throwable instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (throwable instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                Log.e("MainActivity", "request was aborted");
            } else {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (reload)
                activity.setLoading(false);
            // A missing body, a null list and an empty list all clear the stored cessions.
            if (response.body() == null || ((UserFixedWorkstationCessions) response.body()).getCessions() == null
                    || ((UserFixedWorkstationCessions) response.body()).getCessions().size() <= 0) {
                Hawk.put("FIXEDWORKSTATIONCESSIONS", null);
                FixedWorkstation storedWorkstation = (FixedWorkstation) Hawk.get("USERFIXEDWORKSTATION", null);
                if (storedWorkstation != null) {
                    storedWorkstation.setGivePlace(false);
                    Hawk.put("USERFIXEDWORKSTATION", storedWorkstation);
                }
            } else {
                List<CessionWorkstation> cessions = ((UserFixedWorkstationCessions) response.body()).getCessions();

                FixedWorkstation workstation = (FixedWorkstation) Hawk.get("USERFIXEDWORKSTATION", null);

                // With no stored workstation, the list is kept untrimmed and no workstation flag
                // changes.
                if (workstation != null) {
                    boolean activeCession = false;
                    if (cessions != null) {
                        Iterator<CessionWorkstation> iterator = cessions.iterator();
                        // The iterator is used so that entries can be removed while walking the
                        // list. For example, with cessions for workstations 5 and 9 and stored
                        // workstation 5, only the entry for 5 remains.
                        while (iterator.hasNext()) {
                            CessionWorkstation cession = iterator.next();
                            if (cession.getWorkstationId().equals(workstation.getWorkstation().getId())) {
                                DateTime startDate = new DateTime(cession.getStartDate());
                                DateTime currentDate = new DateTime(System.currentTimeMillis());
                                // activeCession becomes true as soon as any matching cession
                                // starts before currentDate; one match is enough.
                                if (startDate.isBefore(currentDate))
                                    activeCession = true;
                            } else {
                                //this is a cession of another fixedworkspace
                                iterator.remove();
                            }
                        }
                        // setGivePlace follows activeCession; with no active cession, the
                        // stored workstation is no longer marked as given away.
                        workstation.setGivePlace(activeCession);
                        Hawk.put("USERFIXEDWORKSTATION", workstation);
                    } else {
                        workstation.setGivePlace(false);
                        Hawk.put("USERFIXEDWORKSTATION", workstation);
                    }
                }
                // This is the same list object the loop shortened, so only cessions for the user's
                // workstation are kept when one is stored.
                Hawk.put("FIXEDWORKSTATIONCESSIONS", cessions);
            }
            if (reload) {
                activity.hideLoadingScreen();
            } else {
                UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
                activity.syncFixedResources();
            }
        } else {
            try {
                JSONObject o = new JSONObject(response.errorBody().string());
                String message = o.getString("message");
                activity.showErrorMessage(ErrorCode.getStatus(message));
            } catch (Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }
}
