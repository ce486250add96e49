/*
 * Decides, after a workstation reply, whether to open the map, query fixed workstations or just
 * refresh floors. The choice uses the organization modules stored in Hawk and the state of the
 * owner's BookingFragment. The fields carry the original query so that the fixed-workstation
 * lookup can repeat it.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public final class BookingUpdateRunnable implements Runnable {
    public final WorkstationsCallback owner;
    public final String buildingId;
    public final String floorId;
    public final String subcategoryId;
    public final List locations;
    public final List repeatDates;
    public final boolean allDay;
    public final Double price;

    public BookingUpdateRunnable(WorkstationsCallback owner, String buildingId, String floorId, String subcategoryId, List locations, List repeatDates, boolean allDay, Double price) {
        this.owner = owner;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.subcategoryId = subcategoryId;
        this.locations = locations;
        this.repeatDates = repeatDates;
        this.allDay = allDay;
        this.price = price;
    }

    @Override
    public final void run() {
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        BookingFragment frag = this.owner.fragment;
        // The map opens only when there are available resources and the organization is known and
        // has no fixed workstations. For example, three resources with fixed workstations enabled
        // fall through to the fixed-workstation lookup below.
        if (frag.availableResources != null && !frag.availableResources.isEmpty() && modulesOrganization != null && !modulesOrganization.getHasFixedWorkstation()) {
            frag.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
        } else {
            // Managed bookings never look up fixed workstations
            if (modulesOrganization != null && modulesOrganization.getHasFixedWorkstation() && !frag.bookingMode.equals("MANAGED_BOOKING")) {
                frag.loadFreeWorkstations(this.buildingId, this.floorId, this.subcategoryId, this.locations, this.repeatDates, true, this.allDay, false, this.price);
            } else {
                // Reached when the organization is unknown, or it has no fixed workstations and no
                // resources are available, or the booking mode is managed.
                BookingFragment.refreshFloorsOnUiThread(frag);
            }
        }
        // Runs after whichever branch was taken.
        frag.refreshOnUiThreadWithFlag(true);
    }
}
