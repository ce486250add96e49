/*
 * Handles the detected-text messages that ModelDetectionListener sends in booking mode. For each
 * one it fetches the resource's status from the booking API and passes the result to
 * WorkplaceResponseCallback, together with the detected model's aspect ratio.
 */
package com.selrivio.b2b.recognition.graphics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.application.global.domain.models.AuthToken;

public final class WorkplaceHandler extends Handler
{
	public final FreeOrFullWorkplace workplace;
	
	public WorkplaceHandler(FreeOrFullWorkplace owner, Looper looper) {
		super(looper);
		workplace = owner;
	}
	
	@Override
	public final void handleMessage(Message inputMessage) {
		FreeOrFullWorkplace activity = this.workplace;

		// Messages that arrive after pendingResult was cleared are dropped, so no request is made
		// for a scan that has already been dismissed.
		if (activity.pendingResult) {
			Log.i("FreeOrFullWorkplace", "HANDLER CALLED ");
			final String detWord = (String) inputMessage.obj;
			// The aspect ratio is read when the message is handled, not when the text was
			// detected, and is later used to size the overlay image.
			final float modelAspectRatio = VisionWrapper.getDetectedModelAspectRatio();
			activity.showProgressDialog(true);
			@SuppressWarnings("unchecked")
			final AuthToken authToken = ((AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN"));
			activity.bookingApi.getResourcesStatus(("Bearer " + authToken.getToken()), "ANDROID/3.11.7", detWord).enqueue(new WorkplaceResponseCallback(activity, modelAspectRatio, detWord));
		}
	}
}
