/*
 * Retrofit callback for AvailableMapFragment's free-resources request; every outcome first turns
 * loading off and then shows a result. On success, each free Resource in the
 * CheckDinnerFreeByShiftResponse becomes a FreeWorkstation, and the list is passed to d_2.b under
 * FREE_LOCATIONS. The fragment is then notified and, when postEvent is set, a BookingEvent with
 * the selected floor is posted. A 403 and other errors go to the fragment's handlers and dialogs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import app.holder.BookingEvent;
import logging.ErrorLogger;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response.CheckDinnerFreeByShiftResponse;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MapFreeResourcesCallback implements Callback {

	public final AvailableMapFragment fragment;
	/**
	 * When true, a BookingEvent is posted to the activity-scoped event bus after the list is
	 * handed on and the fragment notified.
	 */
	public final boolean postEvent;

	public MapFreeResourcesCallback(AvailableMapFragment availableMapFragment, boolean z) {
		this.fragment = availableMapFragment;
		this.postEvent = z;
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "MapFragment");
		AvailableMapFragment availableMapFragment = fragment;
		availableMapFragment.showLoadingView(false, false);
		// SocketTimeoutException is a subclass of IOException, so it must be tested first to get
		// the generic error dialog rather than the connection-error message.
		if (th instanceof SocketTimeoutException) {
			availableMapFragment.showEmptyErrorDialog();
		} else if (th instanceof IOException) {
			availableMapFragment.showErrorDialog("", availableMapFragment.getResources().getString(R.string.CONNECT_ERROR), "");
		} else if (call.isCanceled()) {
			Log.e("MapFragment", "request was aborted");
		} else {
			availableMapFragment.showEmptyErrorDialog();
		}
	}

	@Override
	public final void onResponse(Call call, Response response) {
		AvailableMapFragment availableMapFragment = fragment;
		availableMapFragment.showLoadingView(false, false);
		if (response.isSuccessful()) {
			com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
			ArrayList arrayList = new ArrayList();
			if (((CheckDinnerFreeByShiftResponse) response.body()).getFreeResources() != null && ((CheckDinnerFreeByShiftResponse) response.body()).getFreeResources().size() > 0) {
				for (Resource resource : ((CheckDinnerFreeByShiftResponse) response.body()).getFreeResources()) {
					// Only id, floor id, name, map coordinates and poster code are copied; the
					// Floor is a new object carrying just the id.
					FreeWorkstation workstation = new FreeWorkstation();
					workstation.setId(resource.getId());
					Floor floor = new Floor();
					floor.setId(resource.getFloor().getId());
					workstation.setFloor(floor);
					workstation.setName(resource.getName());
					workstation.setMapCoordinates(resource.getMapCoordinates());
					workstation.setPosterCode(resource.getPosterCode());
					arrayList.add(workstation);
				}
			} else {
				// A null or empty result still hands on an empty list, so onFreeLocationsLoaded
				// runs after every successful response.
				arrayList.clear();
			}
			com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
			availableMapFragment.updateMapItems();
			if (postEvent) {
				EventBusActivityScope.getDefault(availableMapFragment.getActivity()).post(new BookingEvent(0, availableMapFragment.selectedFloor, availableMapFragment.selectedFloorIndex));
			}
		} else if (response.code() == 403) {
			availableMapFragment.handleResponse(response);
		} else {
			// The error body is parsed as JSON and its message split by ErrorCode; a null body,
			// bad JSON or a missing message key shows the generic error dialog instead.
			try {
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
			} catch (Exception e) {
				availableMapFragment.showEmptyErrorDialog();
			}
		}
	}
}
