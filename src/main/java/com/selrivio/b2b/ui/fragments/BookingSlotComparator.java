/*
 * Sorts booking entries for display: search results by booking start date first, then every entry
 * by building location, floor number and name. Each key is consulted only when all earlier keys
 * tie. Floors and buildings are looked up again by id through BookingUtils. The geolocation switch
 * is read from stored organization settings on every comparison.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.ResourceInfo;
import app.util.BookingUtils;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.Comparator;

/**
 * Orders resources by booking start date, then by location (county, city and building
 * when geolocation is enabled), floor number and finally by name.
 */
public final class BookingSlotComparator implements Comparator
{

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        ResourceInfo first = (ResourceInfo) lhs;
        ResourceInfo second = (ResourceInfo) rhs;
        int compareResult = 0;

        // A null on either side counts as equal to anything rather than throwing, so nulls keep
        // their relative place in a stable sort.
        if (first == null || second == null)
        {
            return compareResult;
        }

        // Start dates are compared only when both sides are search results; any other pairing
        // starts at 0 and goes straight to the location keys.
        if (first instanceof SearchedUserInfoList_ && second instanceof SearchedUserInfoList_)
        {
            compareResult = ((SearchedUserInfoList_)first).getBookingStartDate().compareTo(((SearchedUserInfoList_)second).getBookingStartDate());
        }

        if (compareResult == 0)
        {
            Floor floor1 = BookingUtils.getFloorById(first.getFloor().getId());
            Floor floor2 = BookingUtils.getFloorById(second.getFloor().getId());
            // If either floor id is not found, the building and floor keys are skipped and the
            // entries are ordered by name alone.
            if (floor1 != null && floor2 != null)
            {
                Building building1 = BookingUtils.getBuildingByFloorId(floor1.getId());
                Building building2 = BookingUtils.getBuildingByFloorId(floor2.getId());
                if (building1 != null && building2 != null)
                {
                    ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                    // County and city ordering needs the setting on and a location on both
                    // buildings; otherwise the else branch compares building names only.
                    if (modulesOrganization != null && modulesOrganization.getEnableGeolocation()
                            && building1.getBuildingLocation() != null && building2.getBuildingLocation() != null)
                    {
                        compareResult = building1.getBuildingLocation().getCounty().getName()
                                .compareTo(building2.getBuildingLocation().getCounty().getName());

                        if (compareResult == 0)
                        {
                            compareResult = building1.getBuildingLocation().getCity().getName()
                                    .compareTo(building2.getBuildingLocation().getCity().getName());
                        }

                        if (compareResult == 0)
                        {
                            compareResult = building1.getName().compareTo(building2.getName());
                        }
                    }
                    else
                    {
                        compareResult = building1.getName().compareTo(building2.getName());
                    }
                }

                // Floor number is also reached when a building lookup failed, since the result is
                // still 0 then. For example, two entries in building "A" on floors 1 and 3 order
                // by floor, giving a negative result.
                if (compareResult == 0)
                {
                    compareResult = floor1.getFloorNumber().compareTo(floor2.getFloorNumber());
                }
            }
        }

        if (compareResult == 0)
        {
            // Resource name is the last tiebreaker.
            compareResult = first.getName().compareTo(second.getName());
        }

        return compareResult;
    }
}
