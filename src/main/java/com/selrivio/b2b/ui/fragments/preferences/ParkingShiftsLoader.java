/*
 * Rebuilds the parking shift list for the fragment's chosen parking building. It checks that
 * building against the buildings in GlobalApplication.userResources, takes the parking rule's
 * shifts, sorts them and hands them to a new ShiftOptionAdapter on the parking recycler view. Any
 * earlier shift selection carries over, and the adapter starts with selection disabled. A
 * ParkingShiftsObserver is registered so later changes refresh the save button and time zone
 * label. When no shifts are found, the whole shift layout is hidden.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.adapters.ShiftsHorizontalListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTimeZone;

public final class ParkingShiftsLoader implements Runnable
{
    public final PreferenciasUserFragment fragment;

    public ParkingShiftsLoader(PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        PreferenciasUserFragment fragment = this.fragment;
        Building building = fragment.parkingBuilding;
        UserResources resources = GlobalApplication.userResources;

        // Shifts are only taken once the selected building is found among the user's buildings
        List shifts = null;
        // A missing building, building id or user resources leaves shifts null, which hides the
        // layout below.
        if(building != null && building.getId() != null && resources != null) {
            Iterator<Building> iterator = resources.getBuildings().iterator();

            // Stops at the first building whose id matches; if none matches, shifts stay null and
            // the layout is hidden.
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                Building candidate = iterator.next();
                if(building.getId().equals(candidate.getId()) && building.getParkingRule() != null) {
                    shifts = building.getParkingRule().getShifts();
                    break;
                }
            }
        }

        if(shifts != null && !shifts.isEmpty()) {
            fragment.layoutParkingShifts.setVisibility(View.VISIBLE);
            // Sorted in place with ParkingShiftComparator(2) before being copied into
            // parkingShiftOptions, the list the adapter shows.
            Collections.sort(shifts, new ParkingShiftComparator(2));
            // Both lists are emptied first so shifts from a previously chosen building do not
            // remain.
            fragment.spareList.clear();
            fragment.parkingShiftOptions.clear();
            fragment.parkingShiftOptions.addAll(shifts);
            fragment.parkingShiftAdapter = new ShiftsHorizontalListAdapter(fragment.parkingShiftOptions, fragment, fragment.parkingBuilding);
            ShiftsHorizontalListAdapter adapter = fragment.parkingShiftAdapter;
            adapter.selectionEnabled = false;
            if(fragment.selectedParkingShifts != null && !fragment.selectedParkingShifts.isEmpty()) {
                ShiftsHorizontalListAdapter parkingAdapter = fragment.parkingShiftAdapter;
                // The adapter gets a clone of the fragment's selected shifts, so changes made
                // through the adapter leave fragment.selectedParkingShifts as it was.
                ArrayList previous = (ArrayList) fragment.selectedParkingShifts.clone();
                if(previous != null) {
                    parkingAdapter.previousSelected = previous;
                } else {
                    parkingAdapter.previousSelected.clear();
                }
            }

            fragment.recyclerViewParkingShifts.setVisibility(View.VISIBLE);
            fragment.recyclerViewParkingShifts.setAdapter(fragment.parkingShiftAdapter);
            fragment.recyclerViewParkingShifts.getAdapter().notifyDataSetChanged();
            // The observer reaches the fragment through this loader.
            ParkingShiftsObserver observer = new ParkingShiftsObserver(this);
            fragment.parkingShiftAdapter.registerAdapterDataObserver(observer);
            // Uses the parking building's time zone id; Joda's DateTimeZone.forID returns the
            // default zone for a null id.
            fragment.setTimeZoneLabel(fragment.txtTimeZoneParking, DateTimeZone.forID(fragment.parkingBuilding.getTimezone()));
        } else {
            fragment.layoutParkingShifts.setVisibility(View.GONE);
        }

    }
}
