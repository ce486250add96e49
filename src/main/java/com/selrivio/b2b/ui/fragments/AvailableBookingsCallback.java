/*
 * Handles the reply to the ceded free-slot request for the available-bookings list. On success it
 * rebuilds the "FREE_LOCATIONS" Hawk entry, replacing it or merging into it depending on the
 * fragment's fixed-parking rule. It then asks the fragment to reload locations and can post a
 * BookingEvent. Failures and error replies hide the loading view and show a dialog chosen by the
 * kind of error.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getparkingslotsceded.response.ParkingSlotsCededResponse;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import app.holder.BookingEvent;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailableBookingsCallback implements Callback {
    public final AvailableListBookingsFragment fragment;
    /**
     * When true, a successful reply also posts a BookingEvent carrying the fragment's selected
     * floor and its index.
     */
    public final boolean notifyEvents;

    public AvailableBookingsCallback(AvailableListBookingsFragment availableListBookingsFragment, boolean notifyEvents) {
        this.fragment = availableListBookingsFragment;
        this.notifyEvents = notifyEvents;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "MyBookingsFragment");
        AvailableListBookingsFragment availableListBookingsFragment = this.fragment;
        availableListBookingsFragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or
        // timeouts would get the connection message.
        if (throwable instanceof SocketTimeoutException) {
            availableListBookingsFragment.showEmptyErrorDialog();
        } else if (throwable instanceof IOException) {
            availableListBookingsFragment.showErrorDialog("", availableListBookingsFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            // This branch is reached only for throwables that are not IOExceptions. A cancelled
            // call is logged without any dialog.
            Log.e("MyBookingsFragment", "request was aborted");
        } else {
            availableListBookingsFragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        AvailableListBookingsFragment availableListBookingsFragment = this.fragment;
        availableListBookingsFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("MyBookingsFragment", "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + ((ParkingSlotsCededResponse) response.body()).toString());
            boolean appendResults = false;
            ArrayList arrayList = new ArrayList();
            // With the rule, new slots are merged into what is stored. Without it, the stored list
            // is deleted and replaced by this reply.
            appendResults = availableListBookingsFragment.hasFixedParkingRule();
            if (!appendResults) {
                Hawk.delete("FREE_LOCATIONS");
            } else {
                arrayList = (ArrayList) Hawk.get("FREE_LOCATIONS", new ArrayList<>());
            }
            if (appendResults) {
                // Merge into the stored slots, skipping ids already present
                for (ParkingSlot next : ((ParkingSlotsCededResponse) response.body()).getFreeResources()) {
                    // Ids are matched against the growing list, so ids repeated within the reply
                    // are also dropped: stored A,B plus reply B,C,C gives A,B,C.
                    boolean alreadyAdded = false;
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((ParkingSlot) it.next()).getId().equals(next.getId())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        arrayList.add(next);
                    }
                }
            } else {
                // Replace mode keeps the reply as it is, including any repeated ids.
                arrayList.addAll(((ParkingSlotsCededResponse) response.body()).getFreeResources());
            }
            // The list is written back in both modes before loadLocationsAsync is called.
            Hawk.put("FREE_LOCATIONS", arrayList);
            availableListBookingsFragment.loadLocationsAsync();
            if (this.notifyEvents) {
                EventBusActivityScope.getDefault(availableListBookingsFragment.getActivity()).post(new BookingEvent(1, availableListBookingsFragment.selectedFloor, availableListBookingsFragment.selectedFloorIndex));
            }
        } else if (response.code() == 403) {
            // A 403 reply is passed whole to the fragment's handleResponse instead of being
            // parsed.
            availableListBookingsFragment.handleResponse(response);
        } else {
            try {
                // Any failure here, such as a missing or non-JSON body or no "message" key, falls
                // back to the generic empty error dialog. The one message supplies the title, the
                // text and the details through ErrorCode.
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                availableListBookingsFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
            } catch (Exception e) {
                availableListBookingsFragment.showEmptyErrorDialog();
            }
        }
    }
}
