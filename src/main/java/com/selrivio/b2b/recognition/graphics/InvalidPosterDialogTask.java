/*
 * Shows the non-cancelable dialog raised when the detected text does not match the workplace's
 * expected poster code. Its OK button goes to OcrDialogClickListener, which clears pendingResult
 * and turns OCR back on so the user can scan again.
 */
package com.selrivio.b2b.recognition.graphics;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;

public final class InvalidPosterDialogTask implements Runnable
{
	public final ModelDetectionListener owner;

	public InvalidPosterDialogTask(ModelDetectionListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		final AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(owner.workplace, R.style.AppCompatAlertDialogStyle).create();
		alertDialog.setTitle(owner.workplace.getResources().getString(R.string.atencion));
		alertDialog.setMessage(owner.workplace.getResources().getString(R.string.postercodenotvalid));
		// Because the dialog is not cancelable, leaving it goes through the OK button and the scan
		// reset that comes with it.
		alertDialog.setCancelable(false);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
				owner.workplace.getResources().getString(R.string.ok),
				new OcrDialogClickListener(this));
		alertDialog.show();
		// The buttons are fetched after show(), and each is tinted with the same color only when
		// getButton returns one.
		TextView btnPos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if (btnPos != null) {
			btnPos.setTextColor(android.support.v4.media.session.d_2.p());
		}
		TextView btnNeg = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		if (btnNeg != null) {
			btnNeg.setTextColor(android.support.v4.media.session.d_2.p());
		}
	}
}
