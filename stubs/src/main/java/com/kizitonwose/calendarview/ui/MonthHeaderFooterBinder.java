// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: makes the holder of a month header and fills it for a month.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarMonth;

public interface MonthHeaderFooterBinder<T> {
    T create(View view);

    void bind(T container, CalendarMonth month);
}
