/*
 * Handles dialog button presses that end a paused scan. Both kinds dismiss the dialog, clear the
 * workplace's pendingResult flag and turn OCR back on, and the default kind also opens the system
 * location settings. Kind 0 reaches the workplace through the CameraErrorDialogTask that created
 * it.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final Object target;
	
	public DialogActionListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
		switch (kind) {
			case 0: {
				dialog.dismiss();
				FreeOrFullWorkplace owner = (FreeOrFullWorkplace) ((CameraErrorDialogTask) target).owner.target;
				owner.pendingResult = false;
				VisionWrapper.turnOnOCR();
				break;
			}
			default: {
				final FreeOrFullWorkplace owner = (FreeOrFullWorkplace) target;
				owner.pendingResult = false;
				VisionWrapper.turnOnOCR();
				dialog.dismiss();
				// Settings are opened only after OCR is restarted, so detection is already running
				// again when the user comes back.
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				owner.startActivity(intent);
				break;
			}
		}
	}
}
