/*
 * Handles the reply to a request made from the map booking screen, holding the parent fragment, a
 * dialog holder and the title, description and button views. Every reply first hides the loading
 * view. Success passes the response to a runnable on the UI thread. A 403 goes to handleResponse
 * and then posts FloorOrButtonRunnable. Other statuses show a dialog built from the body's
 * message, and network failures show a dialog and then post EnableButtonRunnable. UI work is
 * posted only while the fragment still has an activity.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ActionRunnable;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.FragmentUpdateRunnable3;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MapLoadCallback implements Callback {
    /**
     * Typed Object so both constructors can fill the fields. The main constructor stores the
     * dialog holder in busy and views in the rest; the no-argument one stores an AtomicBoolean and
     * empty maps.
     */
    public final Object busy;
    public final Object descriptionView;
    public final Object descriptionLayout;
    public final Object actionButton;
    public Object parent;
    public Object titleView;
    public final Object titleLayout;


    /**
     * Leaves parent null. onResponse and onFailure cast and call parent, so they need an instance
     * built by the other constructor.
     */
    public MapLoadCallback() {
        busy = new AtomicBoolean();
        titleView = null;
        descriptionView = new HashMap<>(16, 1.0F);
        titleLayout = new HashMap<>(16, 1.0F);
        descriptionLayout = new HashMap<>(16, 1.0F);
        actionButton = new HashMap<>(16, 1.0F);
        parent = null;
    }

    public MapLoadCallback(SupervisedBookingFragmentParent f, DialogHolder dh, TextView ttl, LinearLayout ttlLay, TextView desc, LinearLayout descLay, Button btn) {
        parent = f;
        busy = dh;
        titleView = ttl;
        titleLayout = ttlLay;
        descriptionView = desc;
        descriptionLayout = descLay;
        actionButton = btn;
    }

    @Override
    public void onResponse(Call call, Response response) {
        SupervisedBookingFragmentParent sbfParent = (SupervisedBookingFragmentParent) parent;
        sbfParent.showLoadingView(false, false);

        if (response.isSuccessful()) {
            if (sbfParent.getActivity() != null) {
                sbfParent.getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable3(MapLoadCallback.this, 2, response)));
            }
        } else {
            if (response.code() == 403) {
                sbfParent.handleResponse(response);

                if (sbfParent.getActivity() != null) {
                    sbfParent.getActivity().runOnUiThread(new Thread(new FloorOrButtonRunnable(1, MapLoadCallback.this)));
                }
            } else {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // Unlike FreeWorkstationsCallback, the middle text comes from
                    // getStatusWithoutErrorCode.
                    sbfParent.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")),
                            ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    sbfParent.showEmptyErrorDialog();
                }

                if (sbfParent.getActivity() != null) {
                    sbfParent.getActivity().runOnUiThread(new Thread(new ActionRunnable(1, MapLoadCallback.this)));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
        SupervisedBookingFragmentParent sbfParent = (SupervisedBookingFragmentParent) parent;
        sbfParent.showLoadingView(false, false);
        // Timeouts are tested first because SocketTimeoutException is also an IOException. In the
        // other order, timeouts would get the connection message.
        if (t instanceof SocketTimeoutException) {
            sbfParent.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            sbfParent.showErrorDialog("", sbfParent.getResources().getString(R.string.CONNECT_ERROR), "");
        } else {
            if (call.isCanceled()) {
                Log.e("BaseFragment", "request was aborted");
            } else {
                sbfParent.showEmptyErrorDialog();
            }
        }

        // Runs after every kind of failure, including a cancelled call.
        if (sbfParent.getActivity() != null) {
            sbfParent.getActivity().runOnUiThread(new Thread(new EnableButtonRunnable(MapLoadCallback.this)));
        }
    }
}
