/*
 * Shows a non-cancelable error dialog on the scan screen, reached when the user's rules forbid
 * manual workstation booking and the scanned resource is a workstation. Its positive button is
 * handled by DialogActionListener kind 0, which clears the workplace's pendingResult flag and
 * turns OCR back on.
 */
package com.selrivio.b2b.recognition.graphics;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;

public final class CameraErrorDialogTask implements Runnable
{
	public final DelayedTaskRunnable owner;

	public CameraErrorDialogTask(DelayedTaskRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// owner.target must be the FreeOrFullWorkplace that DelayedTaskRunnable kind 0 was built
		// with, or this cast fails when the task runs.
		final AlertDialog alertDialog = new AlertDialog.Builder(((FreeOrFullWorkplace) owner.target), R.style.AppCompatAlertDialogStyle)
															.setView(R.layout.custom_dialog_error_message_camera)
															.setCancelable(false)
															.setPositiveButton((((FreeOrFullWorkplace)owner.target).getResources().getString(R.string.accept)), new DialogActionListener(0, this))
															.create();
		alertDialog.show();
		TextView btnPos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if (btnPos != null) {
			btnPos.setTextColor(android.support.v4.media.session.d_2.p());
		}
		// Both text views come from the custom layout set above and are used without a null check,
		// so that layout must contain these two ids.
		TextView txtTitulo = alertDialog.findViewById(R.id.error_message_txt_title_error);
		TextView txtEnunciado = alertDialog.findViewById(R.id.error_message_txt_description_error);
		txtTitulo.setText(((FreeOrFullWorkplace)owner.target).getResources().getString(R.string.not_allow_manual_booking_camera_title));
		txtEnunciado.setText(((FreeOrFullWorkplace)owner.target).getResources().getString(R.string.not_allow_manual_booking_camera_description));
	}
}
