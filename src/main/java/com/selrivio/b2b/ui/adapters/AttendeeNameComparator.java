/*
 * Orders attendee entries by name with String.compareTo, so the order is case-sensitive and any
 * argument that is not an AttendeeInfo throws ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import java.util.Comparator;

public final class AttendeeNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ShowAttendeesAdapter.AttendeeInfo f1 = (ShowAttendeesAdapter.AttendeeInfo) first;
        ShowAttendeesAdapter.AttendeeInfo f2 = (ShowAttendeesAdapter.AttendeeInfo) second;
        return f1.getName().compareTo(f2.getName());
    }
}
