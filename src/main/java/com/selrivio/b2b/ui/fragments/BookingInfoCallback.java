/*
 * Serves three callback roles, and the constructor arguments decide which one applies, because
 * each role casts the generic fields to its own types. As a floor selection listener it records
 * the chosen floor on a SupervisedBookingFragmentParent, requests that floor's free workstations,
 * shows the floor name in a TextView and dismisses the FeaturesDialogFragment. As an upload result
 * listener it maps an HTTP result to success, failure or backoff, records that status through the
 * analytics ServiceClient and publishes it in an AtomicReference. As a Retrofit callback it
 * updates an InfoSupervisedBookingFragment with the response or with an error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.FreeWorkstationsCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import analytics.AnalyticsFlags;
import analytics.AnalyticsService;
import analytics.AppMetadata;
import analytics.Logger;
import analytics.ServiceClient;
import analytics.SgtmUploader;
import analytics.StatusUpdateTask;
import analytics.UploadResult;
import analytics.UploadResultListener;
import analytics.UploadRow;
import analytics.UploadStatus;
import base.BaseFragment;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingInfoCallback implements Callback, SelectionCallback, UploadResultListener {
    public final Object target;
    public final Object owner;
    public final Object fragment;

    /**
     * Sets the fields in the order target, owner, fragment; the other constructor takes the
     * fragment first.
     */
    public BookingInfoCallback(Object target, Object owner, Object fragment) {
        this.target = target;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(ArrayList arrayList) {
        SupervisedBookingFragmentParent supervisedBookingFragmentParent = (SupervisedBookingFragmentParent) this.fragment;
        // Only a non-empty selection replaces selectedFloor, and lastFloor keeps a copy of the
        // previous one; with an empty list the request below runs again for the current floor.
        if (arrayList.size() > 0) {
            supervisedBookingFragmentParent.lastFloor = new Floor(supervisedBookingFragmentParent.selectedFloor);
            supervisedBookingFragmentParent.selectedFloor = (Floor) arrayList.get(0);
        }
        // The name comes from the cached map by floor id; if the map has no entry for that id,
        // getName is called on null and throws.
        String name = ((Floor) GlobalApplication.cachedBuildingsById.get(supervisedBookingFragmentParent.selectedFloor.getId())).getName();
        String id = supervisedBookingFragmentParent.selectedFloor.getId();
        // Only the first building id is used for the request.
        String str = (String) supervisedBookingFragmentParent.buildingIds.get(0);
        String str2 = supervisedBookingFragmentParent.locationId;
        // The search filters come from Hawk: dates and features have no default and may be null,
        // all-day defaults to false and maximum cost per hour defaults to -1.0.
        List list = (List) Hawk.get("FREE_LOCATIONS_DATES");
        List list2 = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
        boolean booleanValue = ((Boolean) Hawk.get("FREE_LOCATIONS_ALL_DAY", false)).booleanValue();
        Double d = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0d);
        String url = SupervisedBookingFragmentParent.buildBookingUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?", str, id, str2, list, list2, booleanValue, d);
        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
        // The loading view is shown before the asynchronous request; FreeWorkstationsCallback gets
        // the same ids and filters so it can handle the result.
        supervisedBookingFragmentParent.showLoadingView(true, false);
        supervisedBookingFragmentParent.logger.getFreeWorkstations("Bearer " + authToken.getToken(), "ANDROID/3.11.7", url).enqueue(new FreeWorkstationsCallback(supervisedBookingFragmentParent, str, id, str2, list, list2, booleanValue, d));
        ((TextView) this.target).setText(name);
        ((FeaturesDialogFragment) this.owner).dismiss();
    }

    @Override
    public void onUploadResult(int i, Throwable th, byte[] bArr) {
        SgtmUploader uploader = (SgtmUploader) this.target;
        uploader.checkOnWorkerThread();
        UploadRow row = (UploadRow) this.fragment;
        UploadResult result = UploadResult.FAILURE;
        // Success needs one of these three statuses and no exception; for example, a 200 that
        // comes with an exception takes the failure path below.
        if (i == 200 || i == 204 || i == 304) {
            if (th == null) {
                Logger logger = ((AnalyticsService) uploader.service).logger;
                AnalyticsService.checkInitialized(logger);
                logger.verbose.log(row.rowId, "[sgtm] Upload succeeded for row_id");
                result = UploadResult.SUCCESS;
                AtomicReference atomicReference = (AtomicReference) this.owner;
                ServiceClient client = ((AnalyticsService) uploader.service).getServiceClient();
                long rowId = row.rowId;
                // The stored status holds the result code, the row id and the row's own timestamp.
                UploadStatus status = new UploadStatus(result.getCode(), rowId, row.timestamp);
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppMetadata metadata = client.buildAppMetadata(true);
                client.runTask(new StatusUpdateTask(client, metadata, status));
                Logger updateLogger = ((AnalyticsService) uploader.service).logger;
                AnalyticsService.checkInitialized(updateLogger);
                updateLogger.verbose.log("[sgtm] Updated status for row_id", Long.valueOf(rowId), result);
                // The result is set and notifyAll is called while holding the reference's monitor,
                // so threads waiting on that same object wake up and read it; the return skips the
                // failure path.
                synchronized (atomicReference) {
                    atomicReference.set(result);
                    atomicReference.notifyAll();
                    return;
                }
            }
        }
        // Reached for any other status code or whenever an exception was passed in.
        Logger errorLogger = ((AnalyticsService) uploader.service).logger;
        AnalyticsService.checkInitialized(errorLogger);
        errorLogger.error.log("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(row.rowId), Integer.valueOf(i), th);
        // Status codes listed in the flag are retried later instead of failing
        if (Arrays.asList(((String) AnalyticsFlags.backoffStatusCodes.get(null)).split(",")).contains(String.valueOf(i))) {
            // For example, with the flag set to "429,503", i = 503 becomes "503", which is in the
            // list, so the result is BACKOFF, while i = 500 stays FAILURE; entries must match
            // exactly, so a space after a comma stops the match.
            result = UploadResult.BACKOFF;
        }
        // Records the status the same way as the success path, but with a FAILURE or BACKOFF code.
        AtomicReference atomicReference2 = (AtomicReference) this.owner;
        ServiceClient failureClient = ((AnalyticsService) uploader.service).getServiceClient();
        long failedRowId = row.rowId;
        UploadStatus failureStatus = new UploadStatus(result.getCode(), failedRowId, row.timestamp);
        failureClient.checkOnWorkerThread();
        failureClient.checkInitialized();
        AppMetadata failureMetadata = failureClient.buildAppMetadata(true);
        failureClient.runTask(new StatusUpdateTask(failureClient, failureMetadata, failureStatus));
        Logger resultLogger = ((AnalyticsService) uploader.service).logger;
        AnalyticsService.checkInitialized(resultLogger);
        resultLogger.verbose.log("[sgtm] Updated status for row_id", Long.valueOf(failedRowId), result);
        // Waiters are woken on failure too, so they get a result on every path.
        synchronized (atomicReference2) {
            atomicReference2.set(result);
            atomicReference2.notifyAll();
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "InfoBookingFragment");
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        if (th instanceof SocketTimeoutException) {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
        } else if (th instanceof IOException) {
            infoSupervisedBookingFragment.showErrorDialog("", infoSupervisedBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
        } else {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;
        infoSupervisedBookingFragment.showLoadingView(false, false);
        // A successful response is handled only while the fragment is attached to an activity, and
        // otherwise it is dropped; the Thread passed to runOnUiThread is only used as a Runnable,
        // so its run executes on the UI thread and no new thread starts.
        if (response.isSuccessful()) {
            if (infoSupervisedBookingFragment.getActivity() != null) {
                infoSupervisedBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentUpdateTask3(this, response, 3)));
                return;
            }
            return;
        }
        // A 403 response is handed to the fragment's handleResponse and gets no error dialog here.
        if (response.code() == 403) {
            infoSupervisedBookingFragment.handleResponse(response);
            return;
        }
        try {
            // The error body is parsed as JSON, and its "message" string is passed to the three
            // ErrorCode helpers for the dialog's title, text and details; a missing body, invalid
            // JSON or a missing key each fall through to the empty error dialog.
            JSONObject jSONObject = new JSONObject(response.errorBody().string());
            infoSupervisedBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
        } catch (Exception unused) {
            infoSupervisedBookingFragment.showEmptyErrorDialog();
        }
    }

    /**
     * Constructor for the Retrofit role, which takes the fragment first and the TextView second.
     */
    public BookingInfoCallback(BaseFragment baseFragment, TextView view, Object owner) {
        this.fragment = baseFragment;
        this.target = view;
        this.owner = owner;
    }
}
