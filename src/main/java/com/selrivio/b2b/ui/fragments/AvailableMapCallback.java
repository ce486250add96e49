/*
 * Handles the reply to a free-workstation query for the map screen. On success it replaces the
 * free-resource list kept in Hawk under FREE_LOCATIONS and redraws the map. When nothing is free
 * and the organization has fixed workstations, it sends a second query instead and hands that
 * reply to BookingResponseCallback2. The query parameters are kept in fields so the second query
 * can reuse them. Errors end in the fragment's 403 handling or an error dialog, and the loading
 * view is hidden before every outcome.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.holder.BookingEvent;

public final class AvailableMapCallback implements Callback<FreeWorkstationResponse> {
    public final AvailableMapFragment fragment;
    public final String buildingId;
    public final String floorId;
    public final String subcategoryId;
    /**
     * Raw lists passed straight through to BookingFragment.buildFreeQueryUrl for the fallback
     * query; nothing else here reads them.
     */
    public final List locations;
    public final List repeatDates;
    public final boolean allDay;
    public final boolean notify;
    public final Double price;

    public AvailableMapCallback(AvailableMapFragment fragment, String buildingId, String floorId, String subcategoryId, List locations, List repeatDates, boolean allDay, boolean notify, Double price) {
        this.fragment = fragment;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.subcategoryId = subcategoryId;
        this.locations = locations;
        this.repeatDates = repeatDates;
        this.allDay = allDay;
        this.notify = notify;
        this.price = price;
    }

    @Override
    public final void onFailure(Call<FreeWorkstationResponse> call, Throwable t) {
        // A cancelled call returns before touching the UI, so neither the loading view nor an
        // error message changes.
        if (call.isCanceled()) return;
        fragment.showLoadingView(false, false);
        this.fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
    }

    @Override
    public final void onResponse(Call<FreeWorkstationResponse> call, Response<FreeWorkstationResponse> response) {
        // The loading view is hidden first on every path; the fallback branch turns it back on for
        // its own request.
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // Removing the old list first means an empty reply leaves no stale free resources for
            // updateMapItems to show.
            Hawk.delete("FREE_LOCATIONS");
            ArrayList freeParking = new ArrayList();
            if (((FreeWorkstationResponse)response.body()).getFreeResources().size() == 0) {
                freeParking.clear();
                ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

                // With no free shared workstations, fall back to the fixed ones
                if (modulesOrganization != null && modulesOrganization.getHasFixedWorkstation()) {
                    fragment.showLoadingView(true, false);
                    // The fixed-workstation query reuses this callback's building, floor,
                    // subcategory, locations, dates, all-day flag and price; every other argument
                    // is a fixed value.
                    String url = BookingFragment.buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/fixedWorkstations/subcategories/{subcategoryId}/free?", this.buildingId, this.floorId, this.subcategoryId, this.locations, this.repeatDates, 0, false, this.allDay, false, 0L, null, this.price, false);
                    AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                    // The token read from Hawk is sent with a "Bearer " prefix in the
                    // authorization argument.
                    Call callResponse = fragment.logger.getFreeWorkstations("Bearer " + token.getToken(), "ANDROID/3.11.7", url);
                    // The reply to the second query goes to BookingResponseCallback2, which
                    // receives this callback's notify flag.
                    callResponse.enqueue(new BookingResponseCallback2(fragment, this.notify, 0));

                } else {
                    fragment.updateMapItems();
                }
            } else {
                freeParking.addAll(((FreeWorkstationResponse)response.body()).getFreeResources());
                Hawk.put("FREE_LOCATIONS", freeParking);
                fragment.updateMapItems();
            }
            // When notify is set, the event is posted on every successful reply, including the
            // fallback path before its second reply arrives; it carries the fragment's selected
            // floor and its index.
            if (this.notify) {
                EventBusActivityScope.getDefault(this.fragment.getActivity()).post(new BookingEvent(0, this.fragment.selectedFloor, this.fragment.selectedFloorIndex));
            }
        } else if (response.code() == 403) {
            // A 403 goes to the fragment's own handling instead of the error dialog.
            fragment.handleResponse(response);
        } else {
            try {
                // The error body is read as JSON with a message field, which ErrorCode splits into
                // title, text and details; a missing body, bad JSON or an absent field all fall to
                // the generic error below.
                JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                String message = jsonObjectError.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e) {
                fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
            }
        }
    }
}
