/*
 * Sorting rules for three kinds of list items, chosen by the kind passed to the constructor: kind
 * 0 orders attendee entries, kind 1 orders location types by category, and any other value orders
 * recycler entries. Both arguments are cast to the type that the kind expects, so pairing a kind
 * with the wrong element type throws ClassCastException during sorting.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter;

import java.util.Comparator;

import recycler.RecyclerEntry;

public final class MultiOrderComparator implements Comparator {

    /**
     * Chooses the branch in compare() and is fixed at construction, so one instance sorts a single
     * element type.
     */
    public final int kind;

    public MultiOrderComparator(int i4) {
        this.kind = i4;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        int i4;
        switch (this.kind) {
            case 0:
                // Organizers first, then by name
                ShowAttendeesAdapter.AttendeeInfo attendeeInfo = (ShowAttendeesAdapter.AttendeeInfo) obj;
                ShowAttendeesAdapter.AttendeeInfo attendeeInfo2 = (ShowAttendeesAdapter.AttendeeInfo) obj2;
                // An organizer goes ahead of anyone whose subtitle differs, so ORGANIZER against
                // any other subtitle gives -1 and the reverse gives 1; two organizers, or two
                // non-organizers, fall through to a plain name comparison.
                if (attendeeInfo.getSubtitle().equals("ORGANIZER") && !attendeeInfo.getSubtitle().equals(attendeeInfo2.getSubtitle())) {
                    compareTo = -1;
                } else {
                    if (!attendeeInfo2.getSubtitle().equals("ORGANIZER") || attendeeInfo.getSubtitle().equals(attendeeInfo2.getSubtitle())) {
                        return attendeeInfo.getName().compareTo(attendeeInfo2.getName());
                    }
                    compareTo = 1;
                }
                return compareTo;
            case 1:
                // Category order: WORKSTATION, SPACE, PARKING, DINNING_AREA
                LocationType locationType = (LocationType) obj;
                LocationType locationType2 = (LocationType) obj2;
                // Ranks WORKSTATION, SPACE, PARKING, DINNING_AREA in that order by checking each
                // ordered pair in both directions; e.g. PARKING vs WORKSTATION returns 1 and SPACE
                // vs DINNING_AREA returns -1.
                if (locationType.getCategory().equals("WORKSTATION") && (locationType2.getCategory().equals("SPACE") || locationType2.getCategory().equals("PARKING") || locationType2.getCategory().equals("DINNING_AREA"))) {
                    i4 = -1;
                } else {
                    if (locationType2.getCategory().equals("WORKSTATION") && (locationType.getCategory().equals("SPACE") || locationType.getCategory().equals("PARKING") || locationType.getCategory().equals("DINNING_AREA"))) {
                        return 1;
                    }
                    if (locationType.getCategory().equals("SPACE") && (locationType2.getCategory().equals("PARKING") || locationType2.getCategory().equals("DINNING_AREA"))) {
                        i4 = -1;
                    } else {
                        if (!locationType2.getCategory().equals("SPACE") || (!locationType.getCategory().equals("PARKING") && !locationType.getCategory().equals("DINNING_AREA"))) {
                            if (locationType.getCategory().equals("PARKING") && locationType2.getCategory().equals("DINNING_AREA")) {
                                return -1;
                            }
                            // Equal categories, or any category outside the four listed, compare
                            // as 0, so such items keep their relative order under a stable sort.
                            return locationType2.getCategory().equals("PARKING") && locationType.getCategory().equals("DINNING_AREA") ? 1 : 0;
                        }
                        i4 = 1;
                    }
                }
                return i4;
            default:
                // Entries with a RecyclerView first, then urgent ones, then by weight (descending) and distance (ascending)
                RecyclerEntry recyclerEntry = (RecyclerEntry) obj;
                RecyclerEntry recyclerEntry2 = (RecyclerEntry) obj2;
                RecyclerView recyclerView = recyclerEntry.recyclerView;
                // Entries with a null recyclerView sort after those that have one; the remaining
                // keys are consulted only when both are null or both are set.
                if ((recyclerView == null) != (recyclerEntry2.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean z3 = recyclerEntry.urgent;
                boolean z4 = recyclerEntry2.urgent;
                if (z3 != z4) {
                    return z3 ? -1 : 1;
                }
                // Weight is compared in descending order: weights 5 and 3 give 3 - 5 = -2, so the
                // heavier entry comes first; ties fall back to ascending distance.
                int i5 = recyclerEntry2.weight - recyclerEntry.weight;
                return i5 != 0 ? i5 : recyclerEntry.distance - recyclerEntry2.distance;
        }
    }
}
