// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: makes the holder of a day cell and fills it for a day.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface DayBinder<T> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
