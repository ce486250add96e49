/*
 * Dialog button handler that reports the time picked in a TimePickerDialogFragment to the
 * fragment's RangeCallback.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final TimePickerDialogFragment fragment;

    public ConfirmClickListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TimePickerDialogFragment fragment = this.fragment;
        // The values are read at click time, so they reflect the latest picker changes. When no
        // listener is set, the click does nothing.
        TimeSetListener listener = fragment.listener;
        if (listener != null) {
            listener.onTimeSet(fragment, fragment.selectedHour, fragment.selectedMinute);
        }

    }
}
