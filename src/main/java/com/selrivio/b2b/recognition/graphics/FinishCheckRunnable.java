/*
 * Shows the workplace's Wi-Fi dialog on the UI thread, but skips it when the activity is already
 * finishing so no dialog is opened on a closing screen.
 */
package com.selrivio.b2b.recognition.graphics;

public final class FinishCheckRunnable implements Runnable
{
	public final ModelDetectionListener owner;

	public FinishCheckRunnable(ModelDetectionListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		if (!owner.workplace.isFinishing()) {
			owner.workplace.showWifiDialog();
		}
	}
}
