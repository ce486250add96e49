/*
 * Receives detection events from the vision view and decides what a detected poster means for the
 * FreeOrFullWorkplace activity. The pendingResult flag acts as a one-at-a-time guard. The first
 * detection sets it and pauses OCR, and it stays set until a dialog listener or WorkplaceHandler's
 * flow clears it. Check modes compare the text with the expected poster code and check in
 * directly, with an optional Wi-Fi presence test. Booking mode hands the text to WorkplaceHandler,
 * which looks up the resource status. Losing the model removes the drawn figure and resumes OCR.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.selrivio.b2b.recognition.graphics.BookingResponseCallback;

import com.velrazo.vision.sdk.graphics.Figure;
import com.velrazo.vision.sdk.graphics.GraphicsWrapper;
import com.velrazo.vision.sdk.graphics.VisionView;
import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;

import java.text.DecimalFormat;

import app.booking.ResourceInfo;

public final class ModelDetectionListener implements VisionView.OnModelDetectedListener
{
	public final FreeOrFullWorkplace workplace;
	
	public ModelDetectionListener(FreeOrFullWorkplace owner) {
		workplace = owner;
	}
	
	@Override
	public final void onModelDetected(long modId) {
		// Detected words are joined with hyphens, so words "A" and "12" become "A-12". That joined
		// form is what gets compared with postercode and sent to the server.
		String modelDetectedString = TextUtils.join("-", VisionWrapper.getDetectedWords());
		FreeOrFullWorkplace activity = this.workplace;
		
		if (!activity.isFinishing()) {
			// A detection that arrives while an earlier one is still being handled is ignored
			// here.
			if (!activity.pendingResult) {
				activity.pendingResult = true;
				VisionWrapper.turnOffOCR();
				
				// Any mode other than the two check modes and booking mode only logs, and it
				// leaves pendingResult set.
				if (activity.mode.equals("EXTRA_MODE_CHECK") || activity.mode.equals("EXTRA_MODE_CHECK_FIXED_RESOURCE")) {
					if (modelDetectedString.equals(activity.postercode)) {
						Log.i("OCR", "SHORTCIDE: " + activity.postercode);
						
						// Wi-Fi must be enabled and isValidWifi() must pass before the check-in.
						// When the network check fails, the Wi-Fi dialog is shown directly; when
						// Wi-Fi is off, it is shown through FinishCheckRunnable.
						if (activity.requiresWifiPresenceValidation()) {
							Log.i("OCR", "WIFI VALIDATION");
							if (((WifiManager)activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
								if (activity.isValidWifi()) {
									Log.i("OCR", "ENABLED");
									@SuppressWarnings("unchecked")
									AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
									activity.showProgressDialog(true);
									// A poster that matches a fixed resource is checked in by
									// resource id. Otherwise the selected booking is checked in,
									// and the request carries the current Wi-Fi BSSID.
									ResourceInfo resourceInfo = FreeOrFullWorkplace.findFixedResource(activity, modelDetectedString);
									
									if (resourceInfo != null) {
										activity.checkInFixedResource(resourceInfo.getId());
									}
									else {
										activity.bookingApi.checkInBooking(logging.ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", activity.selectedBooking.getId(), GlobalApplication.getWifiBssid(activity)).enqueue(new BookingResponseCallback(1, this));
									}
								}
								else {
									activity.showWifiDialog();
								}
							}
							else {
								// Posted to the UI thread so the dialog is skipped if the activity
								// has started finishing by then.
								activity.runOnUiThread(new FinishCheckRunnable(this));
							}
						}
						else {
							@SuppressWarnings("unchecked")
							AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
							activity.showProgressDialog(true);
							ResourceInfo resourceInfo = FreeOrFullWorkplace.findFixedResource(activity, modelDetectedString);
							
							if (resourceInfo != null) {
								activity.checkInFixedResource(resourceInfo.getId());
							}
							else {
								// Without Wi-Fi validation the same check-in is sent, but with a
								// null BSSID.
								activity.bookingApi.checkInBooking(logging.ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", activity.selectedBooking.getId(), null).enqueue(new BookingResponseCallback(1, this));
							}
						}
					}
					else {
						Log.i("OCR", "ELSE1");
						activity.runOnUiThread(new InvalidPosterDialogTask(this));
					}
				}
				else if (activity.mode.equals("EXTRA_MODE_BOOKING")) {
					Log.i("OCR", "ELSE2");
					// Message what 0 carries the joined text as obj. WorkplaceHandler acts on it
					// only if pendingResult is still set when it is handled.
					activity.workplaceHandler.obtainMessage(0, modelDetectedString).sendToTarget();
				}
				else {
					Log.i("OCR", "ELSE3");
				}
			}
		}

		// Runs on every call, including ignored and finishing cases, so OCR stays off until a
		// dialog listener or onModelLost turns it back on.
		VisionWrapper.turnOffOCR();
	}
	
	@Override
	public final void onModelLost() {
		DecimalFormat format = FreeOrFullWorkplace.twoDigitFormat;
		Log.d("FreeOrFullWorkplace", "Postercode: model lost");

		// The figure is removed by model id and the field cleared, so a later response can push a
		// fresh one.
		Figure figure = this.workplace.figure;
		if (figure != null) {
			GraphicsWrapper.removeFigure(figure.getModelId());
			this.workplace.figure = null;
		}

		VisionWrapper.turnOnOCR();
	}
}
