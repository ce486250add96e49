/*
 * Handles the reply to a request for AvailableFragmentParent, first through the fragment's own
 * dialogs and handlers, then by posting one of four updater runnables to the UI thread. Each
 * updater receives this callback and so reads the title, message, content, progress and retry
 * views it holds. Every path hides the loading view first. Every UI update is skipped when the
 * fragment has no activity.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailableResponseCallback implements Callback {

	public final AvailableFragmentParent fragment;
	public final com.google.android.material.button.MaterialButton retryButton;
	public final TextView messageView;
	public final LinearLayout progressLayout;
	public final TextView titleView;
	public final LinearLayout contentLayout;

	public AvailableResponseCallback(AvailableFragmentParent fOld, DialogHolder dialog, TextView title, LinearLayout content, TextView message, LinearLayout progress, MaterialButton retry) {
		this.fragment = fOld;
		this.titleView = title;
		this.contentLayout = content;
		this.messageView = message;
		this.progressLayout = progress;
		this.retryButton = retry;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		this.fragment.showLoadingView(false, false);

		if (response.isSuccessful()) {
			// getActivity() is null once the fragment is detached, so the update is skipped rather
			// than posted.
			if (this.fragment.getActivity() != null) {
				// runOnUiThread calls run() on the UI thread. The Thread wrapper is never started,
				// so no extra thread is created.
				this.fragment.getActivity().runOnUiThread(new Thread(new UiUpdateRunnable(this, 3, response)));
			}
		} else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
			{
				// A 403 gets both the fragment's handler and the forbidden-state update.
				this.fragment.handleResponse(response);
				if (this.fragment.getActivity() != null) {
					this.fragment.getActivity().runOnUiThread(new Thread(new ErrorUiUpdater(0, this)));
				}
			} else {
				try {
					JSONObject jObjError = new JSONObject(response.errorBody().string());
					this.fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
				} catch (Exception e) {
					this.fragment.showEmptyErrorDialog();
				}

				// The error panel is updated after whichever dialog the parse produced.
				if (this.fragment.getActivity() != null)
					this.fragment.getActivity().runOnUiThread(new Thread(new ErrorUiUpdater(5, this)));
			}
	}

	@Override
	public final void onFailure(Call call, Throwable t) {
		logging.ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
		this.fragment.showLoadingView(false, false);

		// Timeouts are tested before IOException, their superclass, and cancelled calls are only
		// logged.
		if ((t instanceof SocketTimeoutException)) {
			this.fragment.showEmptyErrorDialog();
		} else if ((t instanceof IOException)) {
			this.fragment.showErrorDialog("", this.fragment.getResources().getString(R.string.CONNECT_ERROR), "");
		} else if (call.isCanceled())
			Log.e("BaseFragment", "request was aborted");
		else
			this.fragment.showEmptyErrorDialog();

		// The error update runs for every failure, including a cancelled call.
		if (this.fragment.getActivity() != null)
			this.fragment.getActivity().runOnUiThread(new Thread(new ErrorUiUpdater(2, this)));
	}
}
