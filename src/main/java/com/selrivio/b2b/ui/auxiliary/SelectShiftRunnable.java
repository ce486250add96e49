/*
 * Looks the shift up by id in the controller's shift adapter and asks the shift itself whether it
 * may be chosen for the selected date. That check uses the building's time zone and the parking
 * rule's maximum advance. The position and the id are fixed at construction and are not checked
 * against each other, so both must refer to the same row when this runs.
 */
package com.selrivio.b2b.ui.auxiliary;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.SubtitleViewHolder;

/**
 * Clicks the shift card at the given position when that shift can be selected.
 */
public final class SelectShiftRunnable implements Runnable {
    public final ParkingBookingController fragment;
    public final int position;
    public final String shiftId;

    public SelectShiftRunnable(ParkingBookingController controller, String shiftId, int position) {
        fragment = controller;
        this.shiftId = shiftId;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParkingBookingController controller = this.fragment;
        FreeSeatsMap parkingRuleShift = controller.seatsAdapter.findShiftById(this.shiftId);
        // A shift that is not found skips everything; once one is found, selectedBuilding and its
        // parking rule must be non-null.
        if (parkingRuleShift != null && parkingRuleShift.getParkingRuleShift().canBeSelected(controller.getSelectedDateMillis(), controller.selectedBuilding.getTimezone(), controller.selectedBuilding.getParkingRule().getMaximumAdvance())) {
            SubtitleViewHolder shiftHolder = (SubtitleViewHolder) controller.featuresList.findViewHolderForAdapterPosition(this.position);
            // If the list has no holder at this position, one is created with the adapter's onCreateViewHolder and
            // bound with onBindViewHolder, so a card exists for the click below.
            if (controller.featuresList.findViewHolderForAdapterPosition(this.position) == null) {
                ParkingShiftAdapter parkingShiftAdapter = controller.seatsAdapter;
                RecyclerView recyclerView = controller.featuresList;
                parkingShiftAdapter.getClass();
                shiftHolder = (SubtitleViewHolder) parkingShiftAdapter.onCreateViewHolder(recyclerView, 0);
                controller.seatsAdapter.onBindViewHolder(shiftHolder, this.position);
            }
            // performClick runs the card's own click listener, so selection follows the same path
            // as a user tap.
            shiftHolder.itemView.findViewById(R.id.cardview_option).performClick();
        }
    }
}
