/*
 * Handles a button press in a dialog shown by FreeOrFullWorkplace: it clears the workplace's
 * pendingResult flag, turns OCR back on through VisionWrapper and dismisses the dialog, with
 * action 0 also opening the system wireless settings.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;
import android.content.Intent;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;

public final class OcrSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; the button index passed to onClick is ignored.
     */
    public final int action;
    public final FreeOrFullWorkplace workplace;

    public OcrSettingsClickListener(FreeOrFullWorkplace workplace, int i) {
        action = i;
        this.workplace = workplace;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 resumes OCR and opens the wireless settings; any other value only resumes OCR
        switch (action) {
            case 0:
                FreeOrFullWorkplace workplace = this.workplace;
                workplace.pendingResult = false;
                VisionWrapper.turnOnOCR();
                dialogInterface.dismiss();
                // Settings open only after OCR is resumed and the dialog is closed.
                workplace.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                break;
            default:
                FreeOrFullWorkplace workplace2 = this.workplace;
                workplace2.pendingResult = false;
                VisionWrapper.turnOnOCR();
                dialogInterface.dismiss();
                break;
        }
    }
}
