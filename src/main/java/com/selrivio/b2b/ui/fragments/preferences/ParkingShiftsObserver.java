/*
 * ParkingShiftsLoader registers this observer for the parking shift adapter it builds. On each
 * change it refreshes the save button and resets the parking time zone label from the parking
 * building's time zone id.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import org.joda.time.DateTimeZone;

import androidx.recyclerview.widget.RecyclerView;

public final class ParkingShiftsObserver extends RecyclerView.AdapterDataObserver
{
    /**
     * Kept only to reach the fragment through the loader.
     */
    public final ParkingShiftsLoader owner;

    public ParkingShiftsObserver(ParkingShiftsLoader owner)
    {
        this.owner = owner;
    }

    // Refreshes the save button and the parking time zone whenever the shift selection changes
    @Override
    public final void onChanged()
    {
        PreferenciasUserFragment fragment = this.owner.fragment;
        fragment.updateSaveButton();
        fragment.setTimeZoneLabel(fragment.txtTimeZoneParking, DateTimeZone.forID(fragment.parkingBuilding.getTimezone()));
    }
}
