/*
 * Runs its steps in a fixed order on the activity's fields. mBottomBar must already have a tab at
 * its current position, since getTab's result is used without a check. The client start is tied to
 * the activity through a success listener on TaskExecutors.MAIN_THREAD, and the ActionEvent carries the
 * value 1.
 */
package com.selrivio.b2b.ui.activities;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.holder.ActionEvent;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Selects the current bottom bar tab, updates the profile badge, starts the client
 * task and posts an ActionEvent.
 */
public final class MainActivitySetupRunnable implements Runnable {

    public final MainActivity activity;

    public MainActivitySetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mBottomBar.getTab(activity.mBottomBar.getCurrentItemPosition()).setSelected(true);
        activity.updateProfileTabBadge();
        AppUpdateManagerFactory.create(activity).getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new androidx.credentials.playservices.h_2(activity));
        EventBusActivityScope.getDefault(activity).post(new ActionEvent(1));
    }
}
