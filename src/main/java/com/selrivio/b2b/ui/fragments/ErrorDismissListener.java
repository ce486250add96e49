/*
 * Click handler whose integer action decides what target is and what happens to it. Action 0 adds
 * an attendee on a BookingFragment, 1 pops the BookingFragment held by a ViewUpdateRunnable, and
 * 2, 3 and any other value dismiss a DialogHolder, an AlertDialog or a CustomErrorDialogFragment.
 * A target of the wrong type throws a ClassCastException on click.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class ErrorDismissListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ErrorDismissListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BookingFragment.incrementAttendees((BookingFragment) target);
                break;
            case 1:
                ((BookingFragment) ((ViewUpdateRunnable) target).target).pop();
                break;
            case 2:
                ((DialogHolder) target).dismiss();
                break;
            case 3:
                ((AlertDialog)target).dismiss();
                break;
            default:
                ((CustomErrorDialogFragment) target).dismiss();
                break;
        }
    }
}
