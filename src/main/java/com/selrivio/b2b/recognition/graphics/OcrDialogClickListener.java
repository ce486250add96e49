/*
 * Closes the invalid-poster dialog and resumes scanning on the same workplace.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;

public final class OcrDialogClickListener implements DialogInterface.OnClickListener
{
	public final InvalidPosterDialogTask owner;

	public OcrDialogClickListener(InvalidPosterDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, final int which)
	{
		// pendingResult is cleared before OCR restarts, so the next detection passes the guard in
		// ModelDetectionListener.
		owner.owner.workplace.pendingResult = false;
		VisionWrapper.turnOnOCR();
		dialog.dismiss();
	}
}
