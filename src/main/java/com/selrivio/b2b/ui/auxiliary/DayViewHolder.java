/*
 * Holds the views of one calendar day cell, with its day text, three dot views and a background.
 * It also keeps a reference to the WorkingStatusCalendar that created it, which
 * StatusDialogClickListener uses to reach that calendar's fragment.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.DismissDialogListener;

import java.util.ArrayList;

public final class DayViewHolder extends com.kizitonwose.calendarview.ui.ViewContainer {

    public final WorkingStatusCalendar owner;

    public final FrameLayout dayLayout;
    public final TextView dayText;
    /**
     * Not assigned here; left null until set from outside.
     */
    public com.kizitonwose.calendarview.model.CalendarDay dayData;
    public ArrayList events;
    public final View dotFirst;
    public final View dotSecond;
    public final View dotThird;
    public final LinearLayout background;

    public DayViewHolder(WorkingStatusCalendar owner, View itemView) {
        super(itemView);
        this.owner = owner;
        dayLayout = itemView.findViewById(R.id.calendarDayLayout);
        dayText = itemView.findViewById(R.id.calendarDayText);
        dotFirst = itemView.findViewById(R.id.calendar_dot);
        dotSecond = itemView.findViewById(R.id.calendar_dot_2);
        dotThird = itemView.findViewById(R.id.calendar_dot_3);
        background = itemView.findViewById(R.id.calendarday_background);
        // The whole cell is clickable, and the listener gets this holder so it can read owner and
        // the day data.
        itemView.setOnClickListener(new DismissDialogListener(1, this));
    }

}
