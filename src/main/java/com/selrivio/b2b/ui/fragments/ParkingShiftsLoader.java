/*
 * Builds the list of parking shifts for the edit-parking-booking screen and puts it into that
 * screen's shift list. run reads the fragment's selected building and selected resource, plus the
 * application-wide user resources, and looks for the building among the user's buildings to take
 * the shifts of its parking rule. Each shift is wrapped in a FreeSeatsMap and the list is sorted.
 * The list then replaces the fragment's freeSeatsMaps, a new ParkingShiftAdapter and the recycler
 * view's contents. The fragment's fields must be set before run executes, because it reads them
 * directly.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;

import app.ui.comparators.RecurrenceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ParkingShiftsLoader implements Runnable {
    public final EditParkingBookingFragment fragment;

    public ParkingShiftsLoader(EditParkingBookingFragment editParkingBookingFragment) {
        this.fragment = editParkingBookingFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditParkingBookingFragment editParkingBookingFragment = this.fragment;
        Building building = editParkingBookingFragment.building;
        UserResources userResources = GlobalApplication.userResources;
        List<ParkingRuleShift> list = null;
        // If no resource is selected or the user resources are not loaded, list stays null and the
        // screen ends up with an empty but visible shift list.
        if (!(editParkingBookingFragment.booking == null || userResources == null)) {
            Iterator<Building> it = userResources.getBuildings().iterator();
            while (true) {
                if (it.hasNext()) {
                    Building next = it.next();
                    // The shifts are taken from the selected building once it is found among the user's buildings
                    if (building.getId().equals(next.getId()) && building.getParkingRule() != null) {
                        list = building.getParkingRule().getShifts();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Each entry carries only its shift; free resources start as null here and are not filled
        // by this class.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (ParkingRuleShift parkingRuleShift : list) {
                FreeSeatsMap freeSeatsMap = new FreeSeatsMap();
                freeSeatsMap.setParkingRuleShift(parkingRuleShift);
                freeSeatsMap.setFreeResources(null);
                arrayList.add(freeSeatsMap);
            }
        }
        // The order comes entirely from RecurrenceComparator built with argument 2.
        Collections.sort(arrayList, new RecurrenceComparator(2));
        editParkingBookingFragment.freeSeats = arrayList;
        editParkingBookingFragment.shiftAdapter = new ParkingShiftAdapter(arrayList, editParkingBookingFragment);
        // 0 is View.VISIBLE, so the list is shown even when it has no shifts.
        editParkingBookingFragment.recyclerViewShifts.setVisibility(0);
        editParkingBookingFragment.recyclerViewShifts.setAdapter(editParkingBookingFragment.shiftAdapter);
        // The view cache is sized to the number of shifts, so every row can stay cached; for
        // example, 5 shifts give a cache of 5 and 0 shifts a cache of 0.
        editParkingBookingFragment.recyclerViewShifts.setItemViewCacheSize(arrayList.size());
        if (editParkingBookingFragment.recyclerViewShifts.getAdapter() != null) {
            editParkingBookingFragment.recyclerViewShifts.getAdapter().notifyDataSetChanged();
        }
    }
}
