/*
 * Applies a retrofit Response to a fragment when run, choosing the handling by kind. Kind 0 hands
 * the response to the LocationViewHolder's fragment. Any other kind handles the ceded parking-slot
 * result for a ParkingBookingFragment. On success it builds the free-location list under the
 * FREE_LOCATIONS key and then refreshes dates, shows a no-availability dialog or opens the
 * available map. A 403 goes to handleResponse, and other errors become dialogs built from the
 * body's message.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.getparkingslotsceded.response.ParkingSlotsCededResponse;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public final class BookingForbiddenRunnable implements Runnable {
    public final int kind;
    /**
     * The fragment that receives the response is reached through this object: it is cast to
     * LocationViewHolder for kind 0 and to ParkingBookingHolder otherwise.
     */
    public final Callback callback;
    public final Response response;

    public BookingForbiddenRunnable(Callback callback, Response response, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WorkstationsCallback holder = (WorkstationsCallback) this.callback;
                Response response = this.response;
                holder.fragment.handleResponse(response);
                return;
            }
            default: {
                ParkingBookingFragment fragment = ((FreeCededParkingSlotsCallback) this.callback).fragment;
                Response response = this.response;
                if (response.isSuccessful()) {
                    Log.i("ParkingBookingFragment",
                            "SUCCESSFULL getFreeFixedWorkstationsCeded ->"
                            + ((ParkingSlotsCededResponse) response.body()).toString());
                    // Starts empty. In multi-resource mode it is replaced by what d_2.a.get
                    // returns for FREE_LOCATIONS, with an empty list as the default; otherwise
                    // FREE_LOCATIONS is passed to d_2.a on its own.
                    ArrayList list = new ArrayList<>();
                    if (fragment.isMultipleResourceCheckEnabled()) {
                        ArrayList defaultList = new ArrayList<>();
                        list = (ArrayList) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS", defaultList);
                    } else {
                        com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
                    }
                    // An empty result ends the flow only in single-resource mode. With dates
                    // already selected the displayed dates are refreshed; otherwise the
                    // no-availability dialog shows. In multi mode an empty result still goes
                    // through the merge below.
                    if (((ParkingSlotsCededResponse) response.body()).getFreeResources().isEmpty()
                            && !fragment.isMultipleResourceCheckEnabled()) {
                        ArrayList selectedDates = fragment.selectedDates;
                        if (selectedDates != null && !selectedDates.isEmpty()) {
                            fragment.updateDisplayedDates();
                        } else {
                            fragment.showErrorDialog();
                        }
                    } else {
                        fragment.saveFreeLocationsFilters();
                        // Merging keeps earlier entries first. A new slot whose id matches an
                        // existing entry is skipped; the others are marked ceded and appended. A
                        // slot with a null id is never compared and is always appended. Example:
                        // existing ids [A, B] and response [B, C] give [A, B, C], with C marked
                        // ceded.
                        if (list != null && !list.isEmpty()) {
                            slots: for (ParkingSlot slot : ((ParkingSlotsCededResponse) response.body()).getFreeResources()) {
                                String id = slot.getId();
                                if (id != null) {
                                    int size = list.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object existing = list.get(index);
                                        index++;
                                        if (id.equals(((ParkingSlot) existing).getId())) {
                                            continue slots;
                                        }
                                    }
                                }
                                slot.setCeded(Boolean.TRUE);
                                list.add(slot);
                            }
                        } else {
                            // With no earlier entries, the response slots are added as they are,
                            // without setting ceded.
                            list.addAll(((ParkingSlotsCededResponse) response.body()).getFreeResources());
                        }
                        // The merged list is passed back to d_2.b under the same FREE_LOCATIONS
                        // key before the next screen is chosen.
                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", list);
                        // The list can only be empty here in multi mode, when both the earlier
                        // list and the response were empty. In single mode a non-empty response
                        // always fills it.
                        if (list.isEmpty()) {
                            fragment.showErrorDialog();
                        } else {
                            fragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION, false);
                        }
                    }
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // A message containing "4030-" is treated as no availability, not as an
                        // error. Any other message fills the title, code-less status and details
                        // of the error dialog.
                        if (jsonObject.getString("message").contains("4030-")) {
                            fragment.showErrorDialog();
                        } else {
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                                    ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                                    ErrorCode.getStatusDetails(jsonObject.getString("message")));
                        }
                    } catch (Exception exception) {
                        // A missing body, invalid JSON or a missing message key all end here.
                        fragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
        }
    }
}
