/*
 * When the dialog shows, pins the calendar picker of CessionSlotFragment to its current measured
 * height and width by writing them into its layout params. It then posts a follow-up runnable to
 * the view's message queue.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;
import android.view.View;

public final class DimensionFixOnShowListener implements DialogInterface.OnShowListener {

    public final CessionSlotFragment view;

    public DimensionFixOnShowListener(CessionSlotFragment view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        View v = view.calendarPicker;
        String.format("Fixing dimensions to h = %d / w = %d", v.getMeasuredHeight(), v.getMeasuredWidth());
        // Measured sizes are in pixels and replace any wrap or match rule, so the picker keeps
        // this size even if its content changes later.
        v.getLayoutParams().height = v.getMeasuredHeight();
        v.getLayoutParams().width = v.getMeasuredWidth();
        view.calendarPicker.fixDialogDimens();
    }
}
