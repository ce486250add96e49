/*
 * Orders resources by the number of their floor, found by id in the list fragment's floors, and
 * then by name. If the floor list is null, either floor is missing, or the numbers are equal, the
 * names alone decide.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.ResourceInfo;

import java.util.ArrayList;
import java.util.Comparator;

public final class FloorThenNameComparator implements Comparator<ResourceInfo> {
    public final SupervisedBookingListFragment listFragment;

    public FloorThenNameComparator(SupervisedBookingListFragment supervisedBookingListFragment) {
        super();
        this.listFragment = supervisedBookingListFragment;
    }

    @Override // java.util.Comparator
    public final int compare(ResourceInfo resourceInfo, ResourceInfo resourceInfo2) {
        ArrayList floors = this.listFragment.floors;
        int result = 0;
        Floor floor = null;
        Floor floor2 = null;
        if (floors != null) {
            int size = floors.size();
            int i = 0;
            // Stop as soon as the floors of both resources are known
            while (i < size && (floor == null || floor2 == null)) {
                Floor floor3 = (Floor) floors.get(i);
                i++;
                // When both resources share a floor id, the else-if leaves floor2 unset, so result
                // stays 0 and the names decide, as for any same-floor pair.
                if (resourceInfo.getFloor().getId().equals(floor3.getId())) {
                    floor = floor3;
                } else if (resourceInfo2.getFloor().getId().equals(floor3.getId())) {
                    floor2 = floor3;
                }
            }
        }
        if (floor != null && floor2 != null) {
            // Example: floors numbered 1 and 3 give a negative result, placing the first resource
            // earlier whatever the names.
            result = floor.getFloorNumber().compareTo(floor2.getFloorNumber());
        }
        if (result == 0) {
            return resourceInfo.getName().compareTo(resourceInfo2.getName());
        }
        return result;
    }
}
