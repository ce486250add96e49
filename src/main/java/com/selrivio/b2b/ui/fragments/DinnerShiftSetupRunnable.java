/*
 * Rebuilds the dinner shift list for the selected building and decides which shift, if any, starts
 * out selected. The shifts come from the building's dining area rule; each is wrapped in a
 * FreeSeatsMap, sorted, and shown through a new ShiftsAdapter. A new booking clears the selection
 * and uses the shifts that can still be booked to decide whether to show the no-slot notice. An
 * edited booking selects its own shift instead. Finally, depending on preselect and bookingMode, a
 * follow-up selection task is posted to a Handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Handler;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.adapters.ShiftsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public final class DinnerShiftSetupRunnable implements Runnable {
    public final BookingDinnerFragment fragment;
    public final boolean preselect;

    public DinnerShiftSetupRunnable(BookingDinnerFragment fragment, boolean preselect) {
        this.fragment = fragment;
        this.preselect = preselect;
    }

    @Override
    public void run() {
        BookingDinnerFragment fragment = this.fragment;
        // The book button is disabled on every rebuild; run() itself never enables it again.
        fragment.updateBookButton(false);
        Building building = fragment.selectedBuilding;
        UserResources userResources = GlobalApplication.userResources;
        List<DinningAreaRuleShift> dinningAreaRuleShifts = null;
        // The loop only confirms that the selected building's id is present in the global user
        // resources. The shifts are read from the selected building's own rule, not from the
        // matched entry. No match, a null rule, or a null building or resources object leaves the
        // shift list empty.
        if (building != null && userResources != null) {
            Iterator<Building> it = userResources.getBuildings().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Building building2 = it.next();
                if (building.getId().equals(building2.getId()) && building.getDinningAreaRule() != null) {
                    dinningAreaRuleShifts = building.getDinningAreaRule().getShifts();
                    break;
                }
            }
        }
        // Free resources are left null, so each entry carries only its shift.
        List<FreeSeatsMap> mapListShifts = new ArrayList<>();
        if (dinningAreaRuleShifts != null) {
            for (DinningAreaRuleShift dinningAreaRuleShift : dinningAreaRuleShifts) {
                FreeSeatsMap freeSeatsMap = new FreeSeatsMap();
                freeSeatsMap.setDinningAreaRuleShift(dinningAreaRuleShift);
                freeSeatsMap.setFreeResources(null);
                mapListShifts.add(freeSeatsMap);
            }
        }
        Collections.sort(mapListShifts, new ParkingShiftComparator(1));
        UserIsOrganizer userIsOrganizer = fragment.editBooking;
        boolean done = true;
        // A new booking, or an edited booking that has no shift, resets the selection. An edited
        // booking with a shift instead selects the matching entry below.
        if (userIsOrganizer == null || userIsOrganizer.getDinningAreaRuleShift() == null) {
            fragment.selectedFreeSeats = null;
            fragment.isDirty = false;
            Iterator<FreeSeatsMap> it2 = mapListShifts.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                FreeSeatsMap space = it2.next();
                DinningAreaRuleShift shift = space.getDinningAreaRuleShift();
                long j = fragment.selectedStartMs;
                Building building3 = fragment.selectedBuilding;
                String buildingTimeZone = building3 != null && building3.getTimezone() != null ? fragment.selectedBuilding.getTimezone() : "";
                // The loop body runs only when the list is non-empty. That requires
                // selectedBuilding and its dining area rule to have been non-null above, so this
                // chained call has something to read.
                int maximumAdvance = fragment.selectedBuilding.getDinningAreaRule().getMaximumAdvance();
                // isDirty is used here to mean that at least one shift can still be selected for
                // the chosen start time, the building's time zone and the maximum advance. The
                // scan stops at the first match.
                if (shift.canBeSelected(j, buildingTimeZone, maximumAdvance)) {
                    fragment.isDirty = true;
                    break;
                }
            }
            // On the same day the notice is only hidden when at least one shift can still be selected
            if (GlobalApplication.isSameDay(new DateTime().getMillis(), fragment.selectedStartMs, fragment.timeZone) && !fragment.isDirty) {
                done = false;
            }
            // Example: for a booking today where no shift can be selected, isDirty stays false,
            // done becomes false, and the no-slot notice is shown. For any other day the notice
            // appears only when isSelectedDateBlocked() returns true.
            if (done && !fragment.isSelectedDateBlocked()) {
                fragment.layoutDialogNoSlot.setVisibility(8);
            } else {
                fragment.layoutDialogNoSlot.setVisibility(0);
                fragment.txtDialogNoSlot.setText(fragment.getResources().getString(R.string.not_slot_found_title_dialog));
            }
        } else {
            int i = 0;
            int size = mapListShifts.size();
            while (true) {
                if (i >= size) {
                    break;
                }
                FreeSeatsMap freeSeatsMap2 = mapListShifts.get(i);
                i++;
                FreeSeatsMap freeSeatsMap3 = freeSeatsMap2;
                // Shifts are matched by id. If none matches, selectedFreeSeats and lastFreeSeats
                // keep their earlier values, because this branch does not reset them.
                if (freeSeatsMap3.getDinningAreaRuleShift().getId().equals(fragment.editBooking.getDinningAreaRuleShift().getId())) {
                    fragment.selectedFreeSeats = freeSeatsMap3;
                    fragment.lastFreeSeats = freeSeatsMap3;
                    break;
                }
            }
        }
        ShiftsAdapter shiftsAdapter = new ShiftsAdapter();
        shiftsAdapter.highlightSelected = true;
        shiftsAdapter.shifts = (ArrayList) mapListShifts;
        shiftsAdapter.fragment = fragment;
        // The adapter gets its own FreeSeatsMap, into which the selected shift and its free
        // resources are copied, so changing the adapter's selection does not change
        // fragment.selectedFreeSeats.
        shiftsAdapter.selectedShift = new FreeSeatsMap();
        if (fragment.selectedFreeSeats != null) {
            if (fragment.selectedFreeSeats.getDinningAreaRuleShift() != null) {
                shiftsAdapter.selectedShift.setDinningAreaRuleShift(fragment.selectedFreeSeats.getDinningAreaRuleShift());
            }
            if (fragment.selectedFreeSeats.getFreeResources() != null) {
                shiftsAdapter.selectedShift.getFreeResources().addAll(fragment.selectedFreeSeats.getFreeResources());
            }
        }
        fragment.shiftsAdapter = shiftsAdapter;
        fragment.recyclerViewShifts.setAdapter(shiftsAdapter);
        fragment.shiftsAdapter.registerAdapterDataObserver(new NoOpCallback());
        // With preselect set and outside PRESELECTED_RESOURCE_BOOKING mode, the dinner shift saved
        // in the user preferences is looked up in the adapter. DinnerShiftSelectTask is posted 100
        // ms later, after this run() has returned and the adapter is attached.
        if (this.preselect && !fragment.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            if (mapListShifts.size() > 0 && fragment.selectedBuilding != null) {
                UserHawkPreferences hawkPrefs = GlobalApplication.getUserPreferences();
                if (hawkPrefs.getActualShiftDinner() != null) {
                    int idx = fragment.shiftsAdapter.indexOfShift(hawkPrefs.getActualShiftDinner().getId());
                    new Handler().postDelayed(new DinnerShiftSelectTask(fragment, hawkPrefs, idx), 100L);
                }
            }
        } else if (fragment.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && mapListShifts.size() > 0 && fragment.selectedBuilding != null) {
            new Handler().postDelayed(new DeferredFragmentRunnable(1, fragment), 100L);
        }
    }
}
