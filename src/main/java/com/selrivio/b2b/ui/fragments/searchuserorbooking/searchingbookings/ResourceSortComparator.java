/*
 * Sorts resources by the floor number of each resource's floor, then by category, then by name.
 * The floor numbers come from the fragment's floors list, matched by floor id. That list is read
 * on every compare, so a sort uses whatever floors the fragment holds at that moment.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.ArrayList;
import java.util.Comparator;

import app.booking.ResourceInfo;

/**
 * Orders resources by floor number, then workstations before spaces, then by name.
 */
public final class ResourceSortComparator implements Comparator<ResourceInfo> {

    public final ResourcesListFragment fragment;

    public ResourceSortComparator(ResourcesListFragment resourcesListFragment) {
        this.fragment = resourcesListFragment;
    }

    @Override
    public final int compare(ResourceInfo lhs, ResourceInfo rhs) {
        Floor lhsFloor = null;
        Floor rhsFloor = null;
        ArrayList floors = this.fragment.floors;
        if (floors != null) {
            int size = floors.size();
            for (int i = 0; i < size; i++) {
                Floor floor = (Floor) floors.get(i);
                // The else-if means that when both resources share a floor id, only lhsFloor is
                // set. The floor step is then skipped, which still gives 0, as equal floors
                // should.
                if (lhs.getFloor().getId().equals(floor.getId())) {
                    lhsFloor = floor;
                } else if (rhs.getFloor().getId().equals(floor.getId())) {
                    rhsFloor = floor;
                }
                if (lhsFloor != null && rhsFloor != null) {
                    break;
                }
            }
        }
        int num = 0;
        // If floors is null, or either floor id is missing from it, the two resources are treated
        // as being on the same floor.
        if (lhsFloor != null && rhsFloor != null) {
            num = lhsFloor.getFloorNumber().compareTo(rhsFloor.getFloorNumber());
        }
        if (num == 0) {
            // Only the pairs WORKSTATION/SPACE (-1) and SPACE/WORKSTATION (1) are ordered here.
            // Any other pair, for example PARKING against SPACE, gives 0 and falls through to the
            // name.
            num = (lhs.getSubcategory().getCategory().equals("WORKSTATION") && rhs.getSubcategory().getCategory().equals("SPACE")) ? -1 : (lhs.getSubcategory().getCategory().equals("SPACE") && rhs.getSubcategory().getCategory().equals("WORKSTATION")) ? 1 : 0;
        }
        if (num == 0) {
            return lhs.getName().compareTo(rhs.getName());
        }
        return num;
    }
}
