/*
 * Marks the current bottom bar tab as selected again, then hands two events to the activity-scoped
 * bus. The ActionEvent with value 1 goes first and the BookingCreatedEvent second, so receivers
 * get them in that order.
 */
package com.selrivio.b2b.ui.activities;

import app.holder.ActionEvent;
import app.holder.BookingCreatedEvent;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Selects the current bottom bar tab and posts an ActionEvent and a BookingCreatedEvent.
 */
public final class BottomBarEventRunnable implements Runnable {

    public final MainActivity activity;

    public BottomBarEventRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mBottomBar.getTab(activity.mBottomBar.getCurrentItemPosition()).setSelected(true);
        EventBusActivityScope.getDefault(activity).post(new ActionEvent(1));
        EventBusActivityScope.getDefault(activity).post(new BookingCreatedEvent());
    }
}
