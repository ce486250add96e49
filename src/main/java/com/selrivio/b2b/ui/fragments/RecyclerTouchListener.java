package com.selrivio.b2b.ui.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.orhanobut.hawk.Hawk;

import recycler.TouchListener;

import models.BookingItem;

public final class RecyclerTouchListener implements TouchListener {
    public final HomeFragment fragment;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
        this.gestureDetector = new GestureDetector(fragment.getContext(), new TapGestureListener());
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        HomeFragment fragment = this.fragment;
        fragment.touchedView = rv.C(e.getX(), e.getY());
        if (fragment.touchedView != null && this.gestureDetector.onTouchEvent(e)) {
            int position = RecyclerView.L(fragment.touchedView) != null && RecyclerView.L(fragment.touchedView).ownerRecyclerView != null ? RecyclerView.L(fragment.touchedView).ownerRecyclerView.I(RecyclerView.L(fragment.touchedView)) : -1;
            BookingItem booking = (BookingItem) fragment.bookings.get(position);
            int requestCode;

            if (!booking.getId().equals("")) {
                // The request code depends on the booked resource's category
                switch (booking.getResource().getSubcategory().getCategory()) {
                    case "PARKING":
                        requestCode = 110;
                        break;
                    case "SPACE":
                        requestCode = 109;
                        break;
                    case "DINNING_AREA":
                        requestCode = 111;
                        break;
                    default:
                        requestCode = 105;
                }
                fragment.startForResult(InfoBookingFragment.newInstance(booking.getId()), requestCode);
            } else if (booking.getResourceType().equals("FIXED_WORKSTATION")) {
                FixedWorkstation fixedWorkstation = (FixedWorkstation) Hawk.a.get(null, "USERFIXEDWORKSTATION");
                if (fixedWorkstation != null && fixedWorkstation.getWorkstation() != null) {
                    Workstation workstation = fixedWorkstation.getWorkstation();
                    InfoFixedResourceFragment infoFixed = new InfoFixedResourceFragment();
                    infoFixed.resource = workstation;
                    fragment.startForResult(infoFixed, 0);
                    return false;
                }

            } else if (booking.getResourceType().equals("FIXED_PARKING")) {
                FixedParkingSlot fixedParking = (FixedParkingSlot) Hawk.a.get(null, "USERFIXEDPARKINGSLOT");
                if (fixedParking != null && fixedParking.getParkingSlot() != null) {
                    ParkingSlot parkingSlot = fixedParking.getParkingSlot();
                    InfoFixedResourceFragment infoFixed = new InfoFixedResourceFragment();
                    infoFixed.resource = parkingSlot;
                    fragment.startForResult(infoFixed, 0);
                }
            }

        }
        return false;
    }
}
