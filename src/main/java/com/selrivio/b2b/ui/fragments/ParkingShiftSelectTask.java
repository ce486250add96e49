package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.ParkingShiftViewHolder;

public final class ParkingShiftSelectTask implements Runnable {
    public final ParkingBookingFragment fragment;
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

        if (seats != null) {
            if (seats.getParkingRuleShift().canBeSelected(this.fragment.getSelectedDate(), this.fragment.building.getTimezone(), this.fragment.building.getParkingRule().getMaximumAdvance())) {
                RecyclerView recyclerView = this.fragment.recyclerViewShifts;
                ParkingShiftViewHolder holder = (ParkingShiftViewHolder)recyclerView.findViewHolderForAdapterPosition(this.position);
                // The holder is not laid out yet: create and bind one to trigger the click on it
                if (this.fragment.recyclerViewShifts.findViewHolderForAdapterPosition(this.position) == null) {
                    ParkingShiftAdapter shiftAdapter = this.fragment.shiftAdapter;
                    RecyclerView recyclerViewShifts = this.fragment.recyclerViewShifts;
                    holder = (ParkingShiftViewHolder)shiftAdapter.i(recyclerViewShifts, 0);
                    this.fragment.shiftAdapter.g(holder, this.position);
                }

                holder.itemView.findViewById(R.id.cardview_option).performClick();
            }
        }
    }
}
