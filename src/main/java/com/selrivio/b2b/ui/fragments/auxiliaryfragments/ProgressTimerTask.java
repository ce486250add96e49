/*
 * Timer tick for a ProgressDialogFragment: it runs on the timer's thread and posts its work to the
 * UI thread through the fragment's activity. The tick is skipped while the fragment has no
 * activity.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.app.Activity;

import androidx.fragment.app.m2_2;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final ProgressDialogFragment fragment;

    @Override
    public final void run() {
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(new m2_2(4, this));
        }
    }

    public ProgressTimerTask(ProgressDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
