// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: holds the views of one day cell or month header.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public abstract class ViewContainer {
    public final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
