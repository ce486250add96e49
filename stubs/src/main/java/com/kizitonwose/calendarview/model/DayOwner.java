// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: which month a shown day belongs to.
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
