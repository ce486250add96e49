/*
 * Handles the result of a parking data request for the ParkingBookingFragment reached through the
 * ApiCallback's owner. A successful body with no message records success, forwards free resources
 * to MainActivity and pops the fragment. A message containing 4030 leads to one of three outcomes:
 * unavailable dates, a repeat of requestParking with the original DataParking values, or
 * unavailable parking. Other messages and error bodies go to a status dialog, a 403 goes to
 * handleForbidden, and an unreadable error body falls back to the generic error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.data.models.createdataparking.response.ResponseDataParking;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import retrofit2.Response;

public final class ParkingResponseTask implements Runnable {

	public final ApiCallback owner;
	public final Response response;
	public final DataParking parkingData;

	public ParkingResponseTask(ApiCallback apiCallback, Response response, DataParking dataParking) {
		this.owner = apiCallback;
		this.response = response;
		this.parkingData = dataParking;
	}

	@Override
	public final void run() {
		ApiCallback parkingResponseCallback = owner;
		ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) parkingResponseCallback.owner;
		Response response = this.response;

		DataParking dataParking = parkingData;
		boolean isSuccessful = response.isSuccessful();
		if (isSuccessful) {
			ResponseDataParking responseDataParking = (ResponseDataParking) response.body();
			if (responseDataParking.getMessage() != null) {
				// The 4030 branch depends on ModulesOrganization. With selected dates and no fixed
				// parking, it shows unavailable dates. With fixed parking, it repeats the request
				// with an empty second argument and automatic booking only when the switch is
				// visible and enabled. Otherwise, including when the organization is missing, it
				// reports unavailable parking. Example: a null organization with dates selected
				// leads to handleUnavailableParking.
				if (responseDataParking.getMessage().contains("4030")) {
					ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
					if ((parkingBookingFragment.selectedDates != null && !parkingBookingFragment.selectedDates.isEmpty()) && (modulesOrganization != null && !modulesOrganization.getHasFixedParking())) {
						parkingBookingFragment.updateDisplayedDates();
						return;
					} else if (modulesOrganization != null && modulesOrganization.getHasFixedParking()) {
						parkingBookingFragment.searchParkingSlots(dataParking.getBuildingId(), "", dataParking.getSubcategoryId(), dataParking.getBookingDays(), parkingBookingFragment.switchAutomaticBooking.getVisibility() == View.VISIBLE && parkingBookingFragment.isAutomaticBookingSelected(), dataParking.getMaxCostPerHour());
						return;
					} else {
						parkingBookingFragment.showErrorDialog();
						return;
					}
				}
				// Any other message is split by ErrorCode into a title, text without the code, and
				// details, and the success path below is skipped.
				parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(responseDataParking.getMessage()), ErrorCode.getStatusWithoutErrorCode(responseDataParking.getMessage()), ErrorCode.getStatusDetails(responseDataParking.getMessage()));
				return;
			}
			// Success path: sets GlobalApplication.debugMode and passes -1 with null data to
			// setFragmentResult before popping.
			GlobalApplication.debugMode = true;
			parkingBookingFragment.setFragmentResult(-1, null);
			// Free resources are forwarded only while the fragment still has an activity, which is
			// cast to MainActivity.
			if (parkingBookingFragment.getActivity() != null && ((ResponseDataParking) response.body()).getFreeResources() != null) {
				((MainActivity) parkingBookingFragment.getActivity()).addBookingsToCache(((ResponseDataParking) response.body()).getFreeResources());
			}
			parkingBookingFragment.pop();
			return;
		}
		// syncEnabled is set true on every failure path, both the 403 one and all others.
		if (response.code() == 403) {
			GlobalApplication.syncEnabled = true;
			parkingBookingFragment.handleResponse(response);
			return;
		}
		GlobalApplication.syncEnabled = true;

		try {
			// The error body is parsed as JSON and tested for "4030-" with the dash, unlike the
			// success path. A null body, bad JSON or a missing message key throws into the catch,
			// which shows the generic error dialog.
			JSONObject jObjError = new JSONObject(response.errorBody().string());
			if (jObjError.getString("message").contains("4030-")) {
				parkingBookingFragment.showErrorDialog();
			} else {
				parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
			}
		} catch (Exception e) {
			parkingBookingFragment.showErrorDialog();
		}
	}
}
