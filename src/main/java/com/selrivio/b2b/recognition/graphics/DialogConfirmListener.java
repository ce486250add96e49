/*
 * Handles a dialog button press for one of two targets picked by action. Action 0 clears a
 * FreeOrFullWorkplace's pendingResult, turns OCR back on and dismisses the dialog. Any other value
 * passes the date picker's current date to a DatePickerDialogFragment's callback.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.DatePickerDialogFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogConfirmListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (action) {
            case 0:
                ((FreeOrFullWorkplace) target).pendingResult = false;
                VisionWrapper.turnOnOCR();
                dialog.dismiss();
                break;
            default:
                DatePickerDialogFragment f = (DatePickerDialogFragment) target;
                if (f.callback != null) {
                    // DatePicker.getMonth is zero-based, so March arrives as 2; with no callback
                    // set, the chosen date goes nowhere.
                    f.callback.onDateSet(f.datePicker.getYear(), f.datePicker.getMonth(), f.datePicker.getDayOfMonth());
                }

        }
    }
}
