/*
 * Handles a tap on a parking shift row by rebuilding the ParkingShiftAdapter's selectedShifts and
 * passing the result to the host. When the building's parking rule allows several shifts, the tap
 * builds a contiguous range between an anchor and a far end. If a shift in between already has its
 * id in getSelectedIds, the selection collapses to the far end alone. Otherwise the tapped shift
 * replaces the selection. The new list goes to a ParkingBookingHost fragment or else to the
 * ParkingBookingController, and the changed rows are refreshed.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;

import base.BaseFragment;
import app.booking.ParkingBookingHost;

import java.util.ArrayList;
import java.util.Iterator;

public final class SeatSelectionClickListener
        extends BaseClickListener {

    /**
     * Row holder; only its checkable flag is read.
     */
    public final SubtitleViewHolder cell;
    /**
     * Adapter position of the tapped row, used as an index into shifts.
     */
    public final int position;
    public final ParkingShiftAdapter seatSelector;


    public SeatSelectionClickListener(ParkingShiftAdapter seatSelector, int n, SubtitleViewHolder cell) {
        this.seatSelector = seatSelector;
        this.position = n;
        this.cell = cell;
    }

    @Override
    public final void performAction(View view) {
        ParkingShiftAdapter adapter = this.seatSelector;
        ArrayList freeSeatsMapsIn = adapter.shifts;
        FreeSeatsMap freeSeatsMap = null;
        BaseFragment baseFragment = adapter.listener;
        // A tap does nothing unless the adapter is enabled, the row is checkable and the shift at
        // this position is non-null.
        if (adapter.showEnabled) {
            freeSeatsMap = (FreeSeatsMap) freeSeatsMapsIn.get(this.position);
            if (this.cell.checkable && freeSeatsMap != null) {

                    Building building = adapter.getBuilding();
                    boolean enabled;
                    // Multiple selection is on only when the building has a parking rule that
                    // allows it; a missing rule means single selection.
                    if (building.getParkingRule() != null && building.getParkingRule().isMultipleShiftsSelection()) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    // range collects the shifts indices of the selection before this tap. i is the
                    // anchor: the tapped position, unless exactly one shift was selected, in which
                    // case it is that shift's index.
                    ArrayList range = new ArrayList();
                    ArrayList selectedShifts = adapter.selectedAvailableParkingShifts;
                    int i = position;
                    if (selectedShifts != null) {
                        if (adapter.selectedAvailableParkingShifts.size() == 1) {
                            i = freeSeatsMapsIn.indexOf(adapter.selectedAvailableParkingShifts.get(0));
                        }
                        if (adapter.selectedAvailableParkingShifts.size() > 0) {
                            Iterator iterator = adapter.selectedAvailableParkingShifts.iterator();
                            while (iterator.hasNext()) {
                                range.add(freeSeatsMapsIn.indexOf((FreeSeatsMap) iterator.next()));
                            }
                        }

                    }


                    int f2 = -1;
                    boolean z = false;
                    int k;
                    // k is the far end of the new range and starts at the tap. When two or more
                    // shifts were selected, the loop below moves k to the index of the last id in
                    // getSelectedIds that was part of that selection, and re-adds those earlier
                    // shifts.
                    if (enabled) {
                        adapter.selectedAvailableParkingShifts = new ArrayList();
                        Iterator a2;
                        if (adapter.getSelectedIds() != null) {
                            a2 = adapter.getSelectedIds().iterator();
                            k = position;
                            while (a2.hasNext()) {
                                String id = (String) a2.next();
                                FreeSeatsMap freeSeatsMap2;
                                int n2 = 0;
                                // index of the first shift with this id, or -1
                                while (true) {
                                    if (n2 >= freeSeatsMapsIn.size()) {
                                        n2 = -1;
                                    } else if ((freeSeatsMap2 = (FreeSeatsMap) freeSeatsMapsIn.get(n2)) == null || !freeSeatsMap2.getParkingRuleShift().getId().equals(id)) {
                                        n2++;
                                        continue;
                                    }
                                    break;
                                }
                                // Only ids that belonged to the previous selection are kept.
                                if (range.contains(n2)) {
                                    adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(n2));
                                    if (range.size() > 1) {
                                        k = n2;
                                    }
                                }
                            }
                        } else {
                            k = position;
                        }
                        // A tap outside the old selection adds the anchor. With one shift selected
                        // at 2 and a tap on 5, i is 2 and k stays 5, so shifts 2 and 5 are added
                        // and the walk below fills in 3 and 4.
                        if (!range.contains(this.position)) {
                            adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(i));
                        }
                        if (i != k && !adapter.selectedAvailableParkingShifts.contains(freeSeatsMapsIn.get(k))) {
                            adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(k));
                        }
                        // Shifts strictly between i and k are added one by one. If one of them
                        // already has its id in getSelectedIds, the selection collapses to shift k
                        // alone, z records the collapse, and setting the counter to k ends the
                        // loop.
                        if (i < k) {
                            for (int f3 = i + 1; f3 < k; ++f3) {
                                FreeSeatsMap freeSeatsMap3 = (FreeSeatsMap) freeSeatsMapsIn.get(f3);
                                if (!adapter.getSelectedIds().contains(freeSeatsMap3.getParkingRuleShift().getId())) {
                                    adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(f3));
                                }
                                else {
                                    z = true;
                                    adapter.selectedAvailableParkingShifts.clear();
                                    adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(k));
                                    f3 = k;
                                }
                            }
                        }
                        else {
                            // The same walk runs counting down when k lies below i.
                            for (int f4 = i - 1; f4 > k; f4 -= 1) {
                                FreeSeatsMap freeSeatsMap4 = (FreeSeatsMap) freeSeatsMapsIn.get(f4);
                                if (!adapter.getSelectedIds().contains(freeSeatsMap4.getParkingRuleShift().getId())) {
                                    adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(f4));
                                } else {
                                    z = true;
                                    adapter.selectedAvailableParkingShifts.clear();
                                    adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(k));
                                    f4 = k;
                                }
                            }
                        }
                    }
                    else {
                        // Under single-shift rules, the tapped shift replaces any previous
                        // selection and both ends point at it.
                        adapter.selectedAvailableParkingShifts = new ArrayList<>();
                        adapter.selectedAvailableParkingShifts.add((FreeSeatsMap) freeSeatsMapsIn.get(position));
                        k = position;
                    }

                    // The host receives null before the new list. The target is the fragment when
                    // it is a ParkingBookingHost, otherwise auxiliaryHost's freeBookingDays.
                    if (baseFragment != null && baseFragment instanceof ParkingBookingHost) {
                        ((ParkingBookingHost) baseFragment).setSlots((ArrayList) null);
                    } else {
                        ParkingBookingController bookingController = adapter.m_viewController;
                        if (bookingController != null) {
                            bookingController.freeBookingDays = null;
                        }
                    }
                    ArrayList newSelection = adapter.selectedAvailableParkingShifts;
                    if (baseFragment != null && baseFragment instanceof ParkingBookingHost) {
                        ((ParkingBookingHost) baseFragment).setSlots(newSelection);
                    } else {
                        ParkingBookingController bookingController = adapter.m_viewController;
                        if (bookingController != null) {
                            bookingController.freeBookingDays = newSelection;
                        }
                    }

                    // Rows of the old selection are refreshed first; selectedPositions stops any
                    // row from being notified twice.
                    ArrayList selectedPositions = new ArrayList();
                    Iterator i2 = range.iterator();
                    while (i2.hasNext()) {
                        int intValue = ((Integer) i2.next()).intValue();
                        adapter.notifyItemChanged(intValue);
                        selectedPositions.add(intValue);
                    }
                    // Then the new span is refreshed: i through k in either order, only k after a
                    // collapse, or only i when both ends are the same.
                    if (i < k) {
                        if (z) {
                            if (!selectedPositions.contains(k)) {
                                adapter.notifyItemChanged(k);
                                selectedPositions.add(k);
                            }
                        } else {
                            for (int i6 = i; i6 <= k; i6++) {
                                if (!selectedPositions.contains(i6)) {
                                    adapter.notifyItemChanged(i6);
                                    selectedPositions.add(i6);
                                }
                            }
                        }
                    } else if (i == k) {
                        if (!selectedPositions.contains(i)) {
                            adapter.notifyItemChanged(i);
                            selectedPositions.add(i);
                        }
                    } else if (z) {
                        if (!selectedPositions.contains(k)) {
                            adapter.notifyItemChanged(k);
                            selectedPositions.add(k);
                        }
                    } else {
                        for (int i8 = k; i8 <= i; i8++) {
                            if (!selectedPositions.contains(i8)) {
                                adapter.notifyItemChanged(i8);
                                selectedPositions.add(i8);
                            }
                        }
                    }
                    // The tapped position goes to the host through setPosition, or to
                    // scrollFeaturesTo on the controller, and then to updateSelection.
                    int i9 = this.position;
                    if (i9 != f2) {
                        if (baseFragment != null && baseFragment instanceof ParkingBookingHost) {
                            ((ParkingBookingHost) baseFragment).setPosition(i9);
                        } else {
                            ParkingBookingController bookingController = adapter.m_viewController;
                            if (bookingController != null) {
                                bookingController.scrollToPosition(i9);
                            }
                        }
                    }
                    adapter.updateSelection(this.position);


            }
        }

    }
}
