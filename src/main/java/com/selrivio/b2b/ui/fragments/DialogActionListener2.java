/*
 * Click handler whose tag selects the action and whose payload is cast to the matching owner. Tag
 * 0 opens the floor selector on BookingFragment, and tag 1 pops the fragment of an
 * AvailabilityCallback. Tag 2 sends a hire-reservables request with an empty list for an
 * InfoBookingFragment's booking. Any other tag resets the dictionaries date and asks MainActivity
 * to fetch the auth config.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.hirereservablesforbooking.request.HireReservablesForBookingRequest;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;

import logging.ErrorLogger;

import java.util.ArrayList;

public final class DialogActionListener2 implements View.OnClickListener {

	public final int tag;
	public final Object payload;

	public DialogActionListener2(int i, Object obj) {
		this.tag = i;
		this.payload = obj;
	}

	@Override
	public final void onClick(View view) {
		Object obj = payload;
		switch (tag) {
			case 0: {
				BookingFragment bookingFragment = (BookingFragment) obj;
				// The boolean argument is true ^ (category equals SPACE), so it is false for SPACE
				// locations and true for all others; the current selection comes from getSelection
				// over the same floors list.
				bookingFragment.showFeatureDialog(bookingFragment.floors, bookingFragment.selectedFloors, bookingFragment.getResources().getString(R.string.select_floor_title), bookingFragment.txtFloorView, bookingFragment.isAllOptionNeeded(bookingFragment.floors), true ^ bookingFragment.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_FLOOR");
				return;
			}
			case 1: {
				((AvailabilityCallback) obj).fragment.pop();
				return;
			}
			case 2: {
				InfoBookingFragment f = (InfoBookingFragment) obj;
				AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
				HireReservablesForBookingRequest disableBookingReservableRequest = new HireReservablesForBookingRequest();
				disableBookingReservableRequest.setBookingId(f.booking.getId());
				// An empty reservable list is sent for this booking id; the result goes to
				// FragmentResponseCallback with code 3.
				disableBookingReservableRequest.setReservableBookingList(new ArrayList());
				// The Authorization header is "Bearer " followed by the token through
				// ErrorLogger.appendToken, and the booking id is sent both as an argument and
				// inside the request body.
				f.logger.hireReservablesForBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", f.booking.getId(), disableBookingReservableRequest).enqueue(new FragmentResponseCallback(f, 3));
				return;
			}
			default: {
				InfoFixedResourceFragment infoFixedResourceFragment = (InfoFixedResourceFragment) obj;
				UserResources userResources = GlobalApplication.userResources;
				// A missing UserResources is replaced with a new one, so the zeroed dictionaries
				// date is kept in GlobalApplication before fetchAuthConfig runs.
				if (userResources == null) {
					userResources = new UserResources();
				}
				userResources.setDictionariesDate(0L);
				GlobalApplication.userResources = userResources;
				((MainActivity) infoFixedResourceFragment.getActivity()).fetchAuthConfig();
				return;
			}
		}
	}
}
