package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;

import java.util.Comparator;

import ordering.OrderedEntry;

/**
 * Orders several unrelated item types in ascending order, with the constructor argument choosing
 * which rule to use. The caller must pass items of the type that matches its key, or the casts
 * fail.
 */
public final class ParkingShiftComparator implements Comparator {

    public final int sortKey;

    public ParkingShiftComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                // Key 0 compares emails without regard to case, so "b@x" sorts after "A@x".
                return ((AddAttendeesAdapter.CheckableAttendee) obj).email.toLowerCase().compareTo(((AddAttendeesAdapter.CheckableAttendee) obj2).email.toLowerCase());
            case 1:
                FreeSeatsMap dinningArea = (FreeSeatsMap) obj;
                FreeSeatsMap dinningArea2 = (FreeSeatsMap) obj2;
                // Two areas with the same start time compare as equal, so the sort keeps their
                // existing relative order and the comparator meets the Comparator contract for
                // equal keys.
                return dinningArea.getDinningAreaRuleShift().getStartMs() < dinningArea2.getDinningAreaRuleShift().getStartMs() ? -1 : (dinningArea.getDinningAreaRuleShift().getStartMs() > dinningArea2.getDinningAreaRuleShift().getStartMs() ? 1 : 0);
            case 2:
                ParkingRuleShift parkingRuleShift = (ParkingRuleShift) obj;
                ParkingRuleShift parkingRuleShift2 = (ParkingRuleShift) obj2;
                return parkingRuleShift.getStartMs() < parkingRuleShift2.getStartMs() ? -1 : (parkingRuleShift.getStartMs() > parkingRuleShift2.getStartMs() ? 1 : 0);
            case 3:
                // Key 3 sorts views from top to bottom by their current top position, for example
                // tops of 40 and 10 give 30, so the second view comes first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                OrderedEntry d1 = (OrderedEntry) obj;
                OrderedEntry d2 = (OrderedEntry) obj2;
                // The default rule sorts by the order field, so an entry with order 2 comes before
                // one with order 5.
                return d1.order - d2.order;
        }
    }
}
