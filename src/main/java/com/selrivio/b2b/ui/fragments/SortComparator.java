/*
 * Holds five unrelated orderings in one Comparator, chosen by the mode given to the constructor.
 * Each mode casts both arguments to the type it expects, so a list of another type throws
 * ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;

import com.selrivio.b2b.data.models.getusersearch.response.UserSearchResult;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter;

import app.booking.ResourceInfo;
import app.util.BookingUtils;

import java.util.Comparator;

public final class SortComparator
  implements Comparator
{
  public final int mode;

  public SortComparator(int mode)
  {
    this.mode = mode;
  }

  @Override
  public final int compare(Object p1, Object p2){
    int res2 = 0;
    switch(this.mode) {
      case 0:
        ResourceInfo first = (ResourceInfo)p1;
        ResourceInfo second = (ResourceInfo)p2;
        // If either resource is null, the result stays 0. Otherwise the keys apply in order
        // (building location, building name, floor number, resource name), each only on a tie. A
        // floor or building that cannot be found skips its level.
        if ((first != null) && (second != null)) {
          Floor floor1 = BookingUtils.getFloorById(first.getFloor().getId());
          Floor floor2 = BookingUtils.getFloorById(second.getFloor().getId());
          if((floor1 != null) && (floor2 != null)) {
            Building building1 = BookingUtils.getBuildingByFloorId(floor1.getId());
            Building building2 = BookingUtils.getBuildingByFloorId(floor2.getId());
            if((building1 != null) && (building2 != null)) {
              ModulesOrganization modulesOrganization = (ModulesOrganization)com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
              // Location keys (county, city, then building name) apply only when the stored
              // organization modules enable geolocation and both buildings have a location.
              // Otherwise only building names are compared.
              if((modulesOrganization != null) && modulesOrganization.getEnableGeolocation() && building1.getBuildingLocation() != null && building2.getBuildingLocation() != null) {
                res2 = building1.getBuildingLocation().getCounty().getName().compareTo(building2.getBuildingLocation().getCounty().getName());
                if (res2 == 0)
                  res2 = building1.getBuildingLocation().getCity().getName().compareTo(building2.getBuildingLocation().getCity().getName());
                if (res2 == 0)
                  res2 = building1.getName().compareTo(building2.getName());
              }else {
                res2 = building1.getName().compareTo(building2.getName());
              }
            }
            if (res2 == 0)
              res2 = floor1.getFloorNumber().compareTo(floor2.getFloorNumber());
          }
          if (res2 == 0)
            res2 = first.getName().compareTo(second.getName());
        }
        return res2;
      case 1:
        ShowAttendeesAdapter.AttendeeInfo o1 = (ShowAttendeesAdapter.AttendeeInfo)p1;
        ShowAttendeesAdapter.AttendeeInfo o2 = (ShowAttendeesAdapter.AttendeeInfo)p2;
        // The organizer sorts first. Two organizers or two non-organizers fall through to name
        // order.
        if ((o1.getSubtitle().equals("ORGANIZER")) && (!o1.getSubtitle().equals(o2.getSubtitle())))
          return -1;
        if ((o2.getSubtitle().equals("ORGANIZER")) && (!o1.getSubtitle().equals(o2.getSubtitle()))) {
          return 1;
        }
        return o1.getName().compareTo(o2.getName());
      case 2:
        // Negating the result reverses the floors' natural order.
        return ((Floor)p1).compareTo((Floor)p2) * -1;
      case 3:
        return ((Comparable)p1).compareTo((Object)p2);
      case 4: default:
        // the same order serves the find-slot options (DeferredFragmentRunnable), another type
        if (p1 instanceof SearchedUserInfoList_)
          return Long.compare(((SearchedUserInfoList_)p1).getBookingStartDate(), ((SearchedUserInfoList_)p2).getBookingStartDate());
        UserSearchResult result1 = (UserSearchResult)p1;
        UserSearchResult result2 = (UserSearchResult)p2;
        // Sorts ascending by booking start date using an explicit three-way test, e.g. 1000 vs
        // 2000 gives -1. Modes above 4 also land here.
        return result1.getBookingStartDate() > result2.getBookingStartDate()?1:(result1.getBookingStartDate() == result2.getBookingStartDate()?0:-1);

    }
  }
}
