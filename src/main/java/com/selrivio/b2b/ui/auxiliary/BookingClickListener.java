/*
 * Handles clicks on the parking booking form by reading all inputs from a ParkingBookingController
 * and acting according to actionType. The submit action hides the keyboard and takes one of four
 * request paths: smart parking, automatic booking, a preselected resource, or a search for
 * available slots. Each path takes the auth token from Hawk storage, builds a request, and
 * enqueues it on the controller's BookingApi with a callback bound to the controller, so results
 * arrive asynchronously. The picker actions open the controller's selection dialog with the
 * current choice preselected.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.createParkingBookingSelected.request.CreateParkingBookingSelectedRequest;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.requestSmartParking.request.SmartParkingRequest;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.ErrorLogger;
import api.client.BookingApi;
import app.util.BookingUtils;

public final class BookingClickListener extends BaseClickListener {

	/** Action performed on click: 0 submits the booking, 1 opens the vehicle picker, any other value the floor picker. */
	public final int actionType;
	
	/** Booking form controller. */
	public final ParkingBookingController fragment;

	public BookingClickListener(ParkingBookingController fragment, int actionType) {
		this.actionType = actionType;
		this.fragment = fragment;
	}

    @Override
	public final void performAction(View view) {
		switch (this.actionType) {

		case 0: {
            final ParkingBookingController controller = this.fragment;
            final BookingApi api = controller.parkingApi;

			// Hiding the keyboard needs only a window token, and the divider view supplies the
			// window's token; the host fragment must still be attached to an activity.
			final InputMethodManager inputManager = (InputMethodManager)controller.homeFragment.getActivity().
					getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(controller.divider.getWindowToken(), 0);

            // The branch order sets priority: smart parking comes first, automatic booking needs
            // its switch visible and allowed, then the preselected resource mode, and every other
            // case searches for free slots.
            if(controller.smartParking) {
                controller.showLoading(true);
                final AuthToken tokenRequest = Hawk.get("AUTHTOKEN");
                final UserInfo user = GlobalApplication.getUserInfo();
                // range.first and range.second bound the booking period; the vehicle id is sent as
                // null when no vehicle is chosen.
                final var range = controller.getTimeRange();
                SmartParkingRequest smartParkingRequest = new SmartParkingRequest(
                        user.getId(), controller.selectedBuilding.getId(), null, controller.selectedLocation.getidLocation(),
                        controller.selectedVehicle != null ? controller.selectedVehicle.getVehicleId() : null,
						range.start, range.end, controller.manualSwitch.isChecked());
                // syncEnabled is cleared before each booking-creating call; the availability check
                // and the slot search leave it unchanged.
                GlobalApplication.syncEnabled = false;
                // The auth header is "Bearer " followed by the stored token; the second header is
                // a platform-tagged client string.
                final var call = api.createSmartParkingRequest("Bearer " + tokenRequest.getToken(), "ANDROID/" + "3.11.7", smartParkingRequest);
                call.enqueue(new SmartParkingRequestCallback(controller));
            } else if (controller.automaticSwitch.getVisibility() == View.VISIBLE && controller.isAutomaticBooking()) {
				controller.showLoading(true);
				final AuthToken tokenRequest = Hawk.get("AUTHTOKEN");
				DataParking dataP = new DataParking();

				ArrayList<BookingDay> daysA = controller.getBookingDays();

				dataP.setVehicleId(controller.getVehicleId());
				// A missing building or floor is sent as an empty string rather than null.
				dataP.setBuildingId(controller.selectedBuilding != null ? controller.selectedBuilding.getId(): "");
				dataP.setFloorId(controller.selectedFloor != null ? controller.selectedFloor.getId(): "");
				dataP.setSubcategoryId(controller.selectedLocation.getidLocation());
				dataP.setBookingDays(daysA);

				dataP.setParkingSlotSize(null);
				dataP.setCovered(null);
				dataP.setFeatures(controller.getSelectedFeatureIds());
				final Double maxCost = controller.getMaxCostPerHour();
				// A negative maximum cost leaves the field unset: -1.0 is omitted, while 0.0 is
				// sent.
				if (maxCost >= 0.0) {
					dataP.setMaxCostPerHour(maxCost);
				}
				// When isSlotAvailable returns false for this subcategory and these days, the
				// simultaneous-bookings error is shown and no request is sent.
				if (!controller.canBook(controller.selectedLocation.getidLocation(), daysA)) {
					controller.showSimultaneousBookingError();
					return;
				} else {
					final AuthToken authorization = Hawk.get("AUTHTOKEN");
					GlobalApplication.syncEnabled = false;
					final var call = api.createAutomaticParkingBooking("Bearer " + authorization.getToken(), "ANDROID/" + "3.11.7", dataP);
					((retrofit2.Call) call).enqueue(new dispatch.ActionDispatcher(controller, 1, dataP));
				}
			} else if (controller.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")){
				final ArrayList<BookingDay> list = controller.getBookingDays();
				if (!controller.canBook(controller.selectedLocation.getidLocation(), list)) {
					controller.showSimultaneousBookingError();
					return;
				}

				// With resources already selected, the preselected resource is only checked for
				// availability; otherwise a manual booking for it is created directly.
				if (!controller.selectedItems.isEmpty()){

					final String resourceId = (String)Hawk.get("PRESELECTED_RESOURCE_ID");
					final ArrayList<BookingDay> bookingDays = controller.getBookingDays();

					final AuthToken authorization = Hawk.get("AUTHTOKEN");
					final BookingAvailability availabilityRequest = new BookingAvailability();
					ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> list2 = new ArrayList<>();

					// The availability API takes its own BookingDay type, so each day's start and
					// end are copied across.
					for (BookingDay item: bookingDays){
						com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay item2 = new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay();
						item2.setEndDate(item.getEndDate());
						item2.setStartDate(item.getStartDate());
						list2.add(item2);
					}

					// The LinkedHashSet drops duplicate days and keeps the order in which they
					// were first seen; this depends on the request BookingDay's equals and
					// hashCode, without which nothing is removed.
					final Set<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> uniqueData = new LinkedHashSet<>(list2);
					final ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bookingDaysRequest = new ArrayList<>(uniqueData);

					availabilityRequest.setBookingDays(bookingDaysRequest);
					final var call = api.checkParkingAvailability(ErrorLogger.appendToken(authorization, new StringBuilder()
							.append("Bearer ")), "ANDROID/".concat("3.11.7"), resourceId, availabilityRequest);
					call.enqueue(new app.calendar.ViewDispatcher(4, controller));
				}else {
					final ArrayList<BookingDay> bookingDays = controller.getBookingDays();
					controller.showLoading(true);
					final AuthToken auth = Hawk.get("AUTHTOKEN");
					new ArrayList<>();

					final CreateParkingBookingSelectedRequest request = new CreateParkingBookingSelectedRequest();
					// The building, floor and resource id come from Hawk entries under the
					// PRESELECTED_RESOURCE keys; a missing building or floor makes getId throw
					// NullPointerException.
					final Building selectedBuilding = Hawk.get("PRESELECTED_RESOURCE_BUILDING");
					final Floor selectedFloor = Hawk.get("PRESELECTED_RESOURCE_FLORR");

					request.setBuildingId(selectedBuilding.getId());
					request.setFloorId(selectedFloor.getId());
					if (controller.selectedLocation != null){
						request.setSubcategoryId(controller.selectedLocation.getidLocation());
					}

					// The vehicle is sent only when one is required and one has been chosen.
					if (BookingUtils.isVehicleRequired() && controller.selectedVehicle != null){
						request.setVehicleId(controller.selectedVehicle.getVehicleId());
					}

					request.setResourceId((String) Hawk.get("PRESELECTED_RESOURCE_ID"));
					ParkingSlot spacio = new ParkingSlot();
					spacio.setId((String) Hawk.get("PRESELECTED_RESOURCE_ID"));

					request.setBookingDays(bookingDays);
					GlobalApplication.syncEnabled = false;
					final var call = api.createManualParkingBooking("Bearer " + auth.getToken(), "ANDROID/" + "3.11.7",request);
					call.enqueue(new androidx.fragment.app.v_2(6, controller));
				}
			} else {
				// On this path building, floor and subcategory must all be set, whereas the
				// automatic path falls back to empty ids.
				final ParkingSlotsAvailableRequest slotsRequest = new ParkingSlotsAvailableRequest();
				slotsRequest.setBuildingId(controller.selectedBuilding.getId());
				slotsRequest.setFloorId(controller.selectedFloor.getId());
				slotsRequest.setSubcategoryId(controller.selectedSubcategory.getId());

				final ArrayList<BookingDay> list = controller.getBookingDays();
				slotsRequest.setBookingDays(list);
				slotsRequest.setFeatures(controller.getSelectedFeatureIds());
				slotsRequest.setParkingSlotSize(null);
				slotsRequest.setCovered(null);
				slotsRequest.setVehicleId(controller.getVehicleId());

				final Double maxCost = controller.getMaxCostPerHour();
				if (maxCost >= 0.0) {
					slotsRequest.setMaxCostPerHour(maxCost);
				}
				if (!controller.canBook(controller.selectedLocation.getidLocation(), list)) {
					controller.showSimultaneousBookingError();
					return;
				}

				// On this path loading is shown only after the availability check passes.
				controller.showLoading(true);
				final AuthToken tokenRequest = Hawk.get("AUTHTOKEN");
				final ParkingSlotsAvailableCallback callback = new ParkingSlotsAvailableCallback(controller, slotsRequest);
				api.getAvailableParkingSlots("Bearer " + tokenRequest.getToken(), "ANDROID/".concat("3.11.7"), slotsRequest).enqueue(callback);
			}
			break;
		}

		case 1: {
			final ArrayList<Vehicle> selectedVehicles = new ArrayList<Vehicle>();
			final ParkingBookingController controller = this.fragment;
			// The picker opens with the current vehicle preselected; if selectedVehicle is null, a
			// null entry is added.
			selectedVehicles.add(controller.selectedVehicle);
			controller.showFeaturesDialog(((ParkingBookingForm) controller).vehicles, selectedVehicles, controller.homeFragment.getResources().getString(R.string.vehicle), controller.vehicleText);
			break;
		}

		default: {
			final ParkingBookingController controller = this.fragment;
			final ArrayList<Floor> selectedFloors = new ArrayList<Floor>();
			// The floor picker follows the same pattern, with controller.selectedFloor preselected and
			// floorText as the last argument.
			selectedFloors.add(controller.selectedFloor);
			controller.showFeaturesDialog(controller.floors, selectedFloors, controller.homeFragment.getResources().getString(R.string.select_floor_title), controller.floorText);
			break;
		}
		}
	}
}
