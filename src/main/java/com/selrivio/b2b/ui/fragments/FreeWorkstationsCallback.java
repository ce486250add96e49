/*
 * Processes the free-workstations response for AvailableListBookingsFragment. When the server
 * returns free resources, they are stored under FREE_LOCATIONS and the list is refreshed. If
 * postEvent is set, a BookingEvent is also handed to the activity-scoped bus. When the list is
 * empty and the organisation's modules report fixed workstations, a second request is made for
 * free fixed workstations and handled by FreeFixedWorkstationsCallback. That request uses the
 * building, floor, subcategory and filter values captured here. Otherwise the fragment's
 * no-free-resources path runs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.holder.BookingEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeWorkstationsCallback implements Callback {

    /**
     * The constructor captures every query parameter, so the fallback request can be rebuilt from
     * the values of the original search.
     */
    public FreeWorkstationsCallback(AvailableListBookingsFragment fragment, String buildingId, String floorId, String subcategoryId, List categoryTypes, List subcategoryTypes, boolean noCost, boolean postEvent, Double maxCost) {
        this.fragment = fragment;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.subcategoryId = subcategoryId;
        this.categoryTypes = categoryTypes;
        this.subcategoryTypes = subcategoryTypes;
        this.noCost = noCost;
        this.postEvent = postEvent;
        this.maxCost = maxCost;
    }

    /**
     * HTTP REQUEST FAILED
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // A cancelled call is only logged. Every other throwable shows the generic error dialog.
        Log.i("MyBookingsFragment", "onFailure ->" + th.getLocalizedMessage());
        if (call.isCanceled()) {
            Log.e("MyBookingsFragment", "request was aborted");
        } else {
            this.fragment.showLoadingView(false, false);
            this.fragment.showEmptyErrorDialog();
        }
    }

    /**
     * HTTP RESPONSE
     */
    @Override
    public final void onResponse(Call call, Response response) {
        AvailableListBookingsFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("MyBookingsFragment", "SUCCESSFULL getFreeWorkstations ->" + ((FreeWorkstationResponse) response.body()).toString());
            // The hawk call with the FREE_LOCATIONS key runs before the result is checked, so it
            // happens on both the empty path and the non-empty path.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList arrayList = new ArrayList();
            if (((FreeWorkstationResponse) response.body()).getFreeResources().isEmpty()) {
                ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                // A missing modules object is treated as having no fixed workstations.
                if (modulesOrganization != null && modulesOrganization.getHasFixedWorkstation()) {
                    // The loading view is shown again right after being hidden above, because a
                    // follow-up request is starting.
                    fragment.showLoadingView(true, false);
                    // The token read from AUTHTOKEN is sent as a Bearer header. The path template
                    // with its {buildingId}, {floorId} and {subcategoryId} placeholders goes to
                    // buildFreeQueryUrl together with the captured ids, filter lists, noCost and
                    // maxCost. postEvent is forwarded to the follow-up callback.
                    fragment.logger.getFreeWorkstations("Bearer " + ((AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN")).getToken(), "ANDROID/3.11.7", BookingFragment.buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/fixedWorkstations/subcategories/{subcategoryId}/free?", this.buildingId, this.floorId, this.subcategoryId, this.categoryTypes, this.subcategoryTypes, 0, false, this.noCost, false, 0L, null, this.maxCost, false)).enqueue(new FreeFixedWorkstationsCallback(fragment, this.postEvent));
                } else {
                    AvailableListBookingsFragment.updateResults(fragment, new ArrayList());
                }
            } else {
                arrayList.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
                // refreshLocations is called only after the new resources have been stored under
                // FREE_LOCATIONS.
                fragment.loadLocationsAsync();
                if (this.postEvent) {
                    // The event carries code 1 together with the fragment's eventData and
                    // eventExtra.
                    EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingEvent(1, fragment.selectedFloor, fragment.selectedFloorIndex));
                }
            }
        } else if (response.code() == 403) {
            // A 403 response goes to the fragment's handleResponse and shows no dialog here.
            fragment.handleResponse(response);
        } else {
            try {
                // The error body is parsed as JSON with a message field. A missing body,
                // unreadable text or a missing key all lead to the generic dialog.
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    public final String buildingId;
    public final List categoryTypes;
    public final String floorId;
    public final AvailableListBookingsFragment fragment;
    public final Double maxCost;
    public final boolean noCost;
    public final boolean postEvent;
    public final String subcategoryId;
    public final List subcategoryTypes;
}
