/*
 * When a dialog is dismissed, closes the held DialogHolder as well, clears the workplace's
 * pendingResult flag and turns OCR back on, so recognition resumes however the dialog was closed.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;


public final class OcrDismissListener implements DialogInterface.OnDismissListener {
    public final FreeOrFullWorkplace workplace;
    public final DialogHolder dialogHolder;

    public OcrDismissListener(FreeOrFullWorkplace workplace, DialogHolder dialogHolder) {
        this.workplace = workplace;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHolder fullDialog = dialogHolder;
        fullDialog.dismiss();
        // pendingResult is cleared before OCR restarts, in the same order OcrSettingsClickListener
        // uses.
        workplace.pendingResult = false;
        VisionWrapper.turnOnOCR();
    }
}
