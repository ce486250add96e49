/*
 * Reselects the user's current dinner shift in a BookingDinnerFragment by simulating a tap on its
 * card, then reports whether that happened. It finds the shift whose rule id matches the stored
 * actual shift. It then checks that the rule allows selection for the chosen start time, building
 * timezone and maximum advance, and clicks the card at index. onActualShiftSelected always runs,
 * and it gets true only on the click path.
 */
package com.selrivio.b2b.ui.fragments;

import java.util.List;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.adapters.ExpandableViewHolder;

public final class DinnerShiftSelectTask implements Runnable {

    public final int index;
    public final BookingDinnerFragment fragment;
    public final UserHawkPreferences uhp;

    public DinnerShiftSelectTask(BookingDinnerFragment fragment, UserHawkPreferences uhp, int index) {
        this.fragment = fragment;
        this.uhp = uhp;
        this.index = index;
    }

    @Override
    public void run() {
        BookingDinnerFragment frag = fragment;
        String id = uhp.getActualShiftDinner().getId();
        // Takes the first shift whose rule-shift id matches; if none matches, sh is null and
        // selection is skipped.
        FreeSeatsMap sh = ((List<FreeSeatsMap>) frag.shiftsAdapter.shifts)
                .stream()
                .filter( fm -> (fm.getDinningAreaRuleShift().getId().equals(id)))
                .findFirst()
                .orElse(null);
        boolean selected = false;
        // If canBeSelected returns false for a shift that was found, the result is the same as
        // finding none: no click and false reported.
        if (sh != null && sh.getDinningAreaRuleShift()
                                     .canBeSelected(frag.selectedStartMs,
                                                    frag.selectedBuilding.getTimezone(),
                                                    frag.selectedBuilding.getDinningAreaRule()
                                                                         .getMaximumAdvance())) {
            ExpandableViewHolder holder = (ExpandableViewHolder) frag.recyclerViewShifts
                    .findViewHolderForAdapterPosition(index);
            // The holder is not laid out yet: create and bind one to perform the click
            if (frag.recyclerViewShifts.findViewHolderForAdapterPosition(index) == null) {
                holder = (ExpandableViewHolder) frag.shiftsAdapter
                        .onCreateViewHolder(
                                frag.recyclerViewShifts,
                                0
                        );
                frag.shiftsAdapter.onBindViewHolder(holder, index);
            }
            // performClick runs the card's own click listener, so the selection goes through the
            // same code as a user tap.
            holder.itemView.findViewById(R.id.cardview_option)
                    .performClick();
            selected = true;
        }
        frag.updateBookButton(selected);
    }
}
