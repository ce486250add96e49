/*
 * Refreshes the bookings list of one MyBookingsFragment and handles the Retrofit reply for it. On
 * pull-to-refresh it either reloads the bookings or, when the second segment is selected, records
 * a pending action and asks the activity for the user profile. Each reply clears the activity's
 * loading state. A successful reply is passed on to DeferredFragmentRunnable, and a failure
 * becomes an error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class MyBookingsCallback implements SwipeRefreshLayout.OnRefreshListener, Callback
{
    public final MyBookingsFragment fragment;

    public MyBookingsCallback(MyBookingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        MyBookingsFragment f = fragment;
        // The swipe spinner is stopped at once, before any reload starts.
        f.refreshView.setRefreshing (false);

        SegmentedControl segmentedControl = f.segmentedControl;
        if (segmentedControl != null)
            if (segmentedControl.hasSelectedSegment() && f.segmentedControl.getLastSelectedColumnAndRow()[0] == 1)
            {
                f.pendingAction = 9102;
                ((MainActivity) f.getActivity()).fetchUserProfile();
                return;
            }

        f.loadBookings();
    }

    /* Client error handler */
    @Override
    public void onFailure (Call call, Throwable t)
    {
        MyBookingsFragment f = fragment;
        ((MainActivity) f.getActivity()).setLoading(false);
        ErrorLogger.logFailure(t, ActivityDialogHelper.buildLogMessage ((MainActivity) f.getActivity(), false, "onFailure ->"), "MyBookingsFragment");

        // The timeout must be tested before IOException, since it is a subclass of it; a cancelled
        // call only logs.
        if (t instanceof SocketTimeoutException)
            f.showEmptyErrorDialog();
        else
            if (t instanceof IOException)
                f.showErrorDialog ("", f.getResources().getString(R.string.CONNECT_ERROR), "");
            else
                if (call.isCanceled())
                    Log.e ("MyBookingsFragment", "request was aborted");
                else
                    f.showEmptyErrorDialog();
    }

    /* Server response handler */
    @Override
    public void onResponse (Call call, Response response)
    {
        MyBookingsFragment f = fragment;
        ((MainActivity) f.getActivity()).setLoading(false);

        if (response.isSuccessful())
        {
            // A successful reply is passed to DeferredFragmentRunnable type 8 on the UI thread,
            // unless the activity is finishing.
            if (!f.getActivity().isFinishing())
                f.getActivity().runOnUiThread(new Thread(new DeferredFragmentRunnable (8, this)));
            return;
        }

        if (response.code() == 403)
            f.handleResponse(response);
        else
        {
            try
            {
                // The message field of the JSON error body supplies ErrorCode's title, text and
                // details; any parse failure shows the empty error dialog.
                JSONObject obj = new JSONObject (response.errorBody().string());
                f.showErrorDialog(
                    ErrorCode.getStatusTitle(obj.getString ("message")),
                    ErrorCode.getStatusWithoutErrorCode(obj.getString ("message")),
                    ErrorCode.getStatusDetails(obj.getString ("message"))
                );
            }
            catch (Exception e)
            {
                f.showEmptyErrorDialog();
            }
        }
    }
}
