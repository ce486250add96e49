/*
 * Runnable that selects a parking shift programmatically. It looks up the shift with the given id
 * in the adapter. If that shift can be selected for the fragment's count, the building's time zone
 * and the parking rule's maximum advance, it performs a click on that shift's card.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.ShiftViewHolder;

public final class ParkingShiftSelectTask implements Runnable {
    public final ParkingBookingFragment fragment;
    /**
     * Id of the shift passed to findShiftById; position is the adapter position of its card.
     */
    public final String date;
    public final int position;

    public ParkingShiftSelectTask(ParkingBookingFragment fragment, String id, int index) {
        this.fragment   = fragment;
        this.date       = id;
        this.position   = index;
    }

    @Override
    public void run() {
        FreeSeatsMap seats = this.fragment.shiftAdapter.findShiftById(this.date);

        // A missing or unselectable shift leaves the list untouched.
        if (seats != null) {
            if (seats.getParkingRuleShift().canBeSelected(this.fragment.getCount(), this.fragment.selectedBuilding.getTimezone(), this.fragment.selectedBuilding.getParkingRule().getMaximumAdvance())) {
                RecyclerView recyclerView = this.fragment.recyclerViewShifts;
                ShiftViewHolder holder = (ShiftViewHolder)recyclerView.findViewHolderForAdapterPosition(this.position);
                // The holder is not laid out yet: create and bind one to trigger the click on it
                if (this.fragment.recyclerViewShifts.findViewHolderForAdapterPosition(this.position) == null) {
                    ParkingShiftAdapter shiftAdapter = this.fragment.shiftAdapter;
                    RecyclerView recyclerViewShifts = this.fragment.recyclerViewShifts;
                    // A fresh holder of view type 0 is bound at the position, so performClick
                    // below has a bound card to act on even when the item is not laid out.
                    holder = (ShiftViewHolder)shiftAdapter.onCreateViewHolder(recyclerViewShifts, 0);
                    this.fragment.shiftAdapter.onBindViewHolder(holder, this.position);
                }

                holder.itemView.findViewById(R.id.cardview_option).performClick();
            }
        }
    }
}
