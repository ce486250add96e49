/*
 * Shows a non-cancelable alert with the given title and message for MainActivity; its only button,
 * labelled accept, is wired to DialogButtonListener kind 0 and so logs the user out. Nothing is
 * shown once the activity is finishing, and any exception while building or showing the dialog is
 * swallowed.
 */
package com.selrivio.b2b.ui.activities;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

/**
 * UI::Activity::Dialog::Runnable
 * Creates and deploys a popup with an error message.
 *
 */

public final class ErrorDialogRunnable implements Runnable {

    public final MainActivity activity;
    public final String title;
    public final String message;

    public ErrorDialogRunnable(final MainActivity activity, final String title, final String msg) {
        this.activity = activity;
        this.title = title;
        this.message = msg;
    }

    @Override
    public final void run() {
        final MainActivity activity = this.activity;

        try{
            if(!activity.isFinishing()){
                // The builder gets the activity as its context, and the button label
                // is read from the activity's resources.
                new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                        .setTitle(this.title)
                        .setCancelable(false)
                        .setMessage(this.message)
                        .setPositiveButton(activity.getResources().getString(R.string.accept), new DialogButtonListener(0, (ErrorDialogRunnable) this))
                        .create()
                        .show();
            }
        } catch(Exception x) {
            return;
        }
    }
}
