/*
 * Turns the result of the free-space search started by FindslotFragmentParent into either
 * navigation to the map screen or an on-screen message. Both callbacks hide the loading view
 * first, so every outcome leaves it hidden. A successful response with spaces is stored under the
 * "FREE_FINDSLOTS" key and opens AvailableFragmentParent for result code 200. An empty list
 * refreshes the booking tab at index 2 instead. Failures and error responses map to localized
 * messages, and a 403 goes to the fragment's own handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import logging.ErrorLogger;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FindslotCallback implements Callback {
    public final FindslotFragmentParent fragment;

    public FindslotCallback(FindslotFragmentParent fragmentParent) {
        this.fragment = fragmentParent;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "FindslotFragment");
        FindslotFragmentParent findslotFragmentParent = this.fragment;
        findslotFragmentParent.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first.
        // Otherwise timeouts would show the connection message instead of the generic error.
        if (t instanceof SocketTimeoutException) {
            findslotFragmentParent.showErrorMessage(findslotFragmentParent.getResources().getString(R.string.errorocurrido));
        } else if (t instanceof IOException) {
            findslotFragmentParent.showErrorMessage(findslotFragmentParent.getResources().getString(R.string.CONNECT_ERROR));
        } else if (call.isCanceled()) {
            Log.e("FindslotFragment", "request was aborted");
        } else {
            findslotFragmentParent.showErrorMessage(findslotFragmentParent.getResources().getString(R.string.errorocurrido));
        }
    }

    @Override
    public final void onResponse(final Call call, Response response) {
        FindslotFragmentParent findslotFragmentParent = this.fragment;
        findslotFragmentParent.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("FindslotFragment", "SUCCESSFULL getFreeSpaces ->" + ((SearchedUserInfoList) response.body()).toString());
            // This call runs with the "FREE_FINDSLOTS" key on every successful response, before
            // any new list is written under that key.
            com.orhanobut.hawk.Hawk.delete("FREE_FINDSLOTS");
            ArrayList arrayList = new ArrayList();
            // A non-empty list is copied into arrayList, passed with the same key to the store
            // call, and then the map fragment is launched. getSearchedUserInfoList() must be
            // non-null here because size() is called on it.
            if (((SearchedUserInfoList) response.body()).getSearchedUserInfoList().size() > 0) {
                arrayList.addAll(((SearchedUserInfoList) response.body()).getSearchedUserInfoList());
                com.orhanobut.hawk.Hawk.put("FREE_FINDSLOTS", arrayList);
                AvailableMapFragment.SelectionMode mode = AvailableMapFragment.SelectionMode.SINGLE_SELECTION;
                // Floors and selected attendees are serialized to JSON strings for the new
                // fragment. Request code 200 identifies the result when that fragment returns.
                findslotFragmentParent.startForResult(AvailableFragmentParent.newInstance(new Gson().toJson(findslotFragmentParent.building.getFloors(), new TypeToken<List<?>>() {}.getType()), "SPACE", mode, null, findslotFragmentParent.bookingType, findslotFragmentParent.dateRangeEnabled, findslotFragmentParent.subject, findslotFragmentParent.description, findslotFragmentParent.importance, new Gson().toJson(findslotFragmentParent.selectedAttendees, new TypeToken<List<?>>() {}.getType()), null, false, 0L, 0L, false, null, false, false), 200);
                Log.i("FindslotFragment", "LAUNCH FRAGMENT MAP WITH ELEMENTS");
                // Returning here keeps the empty-list handling below from also running.
                return;
            }
            // For an empty list, UiTaskRunnable in mode 2 is posted to the UI thread. The Thread
            // object only serves as a Runnable and is never started. The fragment at index 2 must
            // be a BookingFragment.
            findslotFragmentParent.getActivity().runOnUiThread(new Thread(new DialogUpdateRunnable(2, findslotFragmentParent)));
            ((BookingFragment) findslotFragmentParent.getFragmentAt(2)).refreshOnUiThreadWithFlag(true);
        } else if (response.code() == 403) {
            findslotFragmentParent.handleResponse(response);
        } else {
            try {
                // For other error codes, the error body is read as JSON and its "message" goes
                // through ErrorCode to get a title and a status text. Any failure here, such as a
                // null body, invalid JSON or a missing key, falls back to the generic error text.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                findslotFragmentParent.showInfoMessage(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatus(jObjError.getString("message")));
            } catch (Exception e) {
                findslotFragmentParent.showErrorMessage(findslotFragmentParent.getResources().getString(R.string.errorocurrido));
            }
        }
    }
}
