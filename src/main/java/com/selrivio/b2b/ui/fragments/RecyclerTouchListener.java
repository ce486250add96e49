/*
 * Watches touches on HomeFragment's list of today's events and opens a detail screen for the
 * tapped row. A tap is recognised by the GestureDetector, and the row is found by its adapter
 * position in todayEvents. Rows with a booking id open InfoBookingFragment. Rows without one open
 * InfoFixedResourceFragment with the user's fixed workstation or parking slot read from Hawk. The
 * listener never intercepts, so the list keeps its own scrolling and clicks.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.orhanobut.hawk.Hawk;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingEvent;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final HomeFragment fragment;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
        // The detector is fed intercepted events and reports taps through
        // SingleTapGestureListener.
        this.gestureDetector = new GestureDetector(fragment.getContext(), new SingleTapGestureListener());
    }

    /**
     * Left empty because onInterceptTouchEvent never returns true, and RecyclerView calls this
     * method only after an interception.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        HomeFragment fragment = this.fragment;
        // The row under the touch is stored on the fragment for every event; it is null when the
        // touch misses all rows.
        fragment.touchedView = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees the event only when a row is under it, because && skips the call
        // otherwise.
        if (fragment.touchedView != null && this.gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(fragment.touchedView);
            // A row without an adapter position, such as one being removed, is ignored.
            if (position == RecyclerView.NO_POSITION) return false;
            BookingEvent booking = (BookingEvent) fragment.todayEvents.get(position);
            int requestCode;

            // An empty id marks a fixed resource rather than a booking.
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
                        // Any category not listed uses 105.
                        requestCode = 105;
                }
                fragment.startForResult(InfoBookingFragment.newInstance(booking.getId()), requestCode);
            } else if (booking.getResourceType().equals("FIXED_WORKSTATION")) {
                // A missing entry, or one without a workstation, opens nothing.
                FixedWorkstation fixedWorkstation = (FixedWorkstation) Hawk.get("USERFIXEDWORKSTATION", null);
                if (fixedWorkstation != null && fixedWorkstation.getWorkstation() != null) {
                    Workstation workstation = fixedWorkstation.getWorkstation();
                    InfoFixedResourceFragment infoFixed = new InfoFixedResourceFragment();
                    infoFixed.resource = workstation;
                    fragment.startForResult(infoFixed, 0);
                    // The early return gives the same false as the end of the method.
                    return false;
                }

            } else if (booking.getResourceType().equals("FIXED_PARKING")) {
                FixedParkingSlot fixedParking = (FixedParkingSlot) Hawk.get("USERFIXEDPARKINGSLOT", null);
                // As with workstations, the slot screen opens only when the stored entry has a
                // parking slot.
                if (fixedParking != null && fixedParking.getParkingSlot() != null) {
                    ParkingSlot parkingSlot = fixedParking.getParkingSlot();
                    InfoFixedResourceFragment infoFixed = new InfoFixedResourceFragment();
                    infoFixed.resource = parkingSlot;
                    fragment.startForResult(infoFixed, 0);
                }
            }

        }
        // Returning false lets the RecyclerView deliver the event to its children as usual.
        return false;
    }
}
