/*
 * Merged dialog button listener: the kind fixed at construction picks what a press does with the
 * target.
 * 1 - target is a DatePickerDialogFragment (its accept button): the date shown in its picker goes
 *     to the fragment's callback as year, month (0-based, as DatePicker gives it) and day, and the
 *     dialog closes. Without a callback the dialog just closes.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.DatePickerDialogFragment;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                DatePickerDialogFragment fragment = (DatePickerDialogFragment) target;
                if (fragment.callback != null && fragment.datePicker != null) {
                    fragment.callback.onDateSet(fragment.datePicker.getYear(), fragment.datePicker.getMonth(), fragment.datePicker.getDayOfMonth());
                }
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
