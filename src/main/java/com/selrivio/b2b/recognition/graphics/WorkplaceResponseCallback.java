/*
 * Turns the resource-status response into an on-screen result. On success it records the category.
 * If the user may not book workstations manually and the resource is a workstation, it schedules
 * the camera error dialog. Otherwise it draws a free or full overlay sized by the model's aspect
 * ratio and posts MultiTaskRunnable kind 0. Error bodies are mapped to titled error messages.
 * Transport failures show a connection or generic error, and cancelled calls are only logged.
 */
package com.selrivio.b2b.recognition.graphics;

import android.graphics.Bitmap;
import android.util.Log;

import com.velrazo.vision.sdk.graphics.Figure;
import com.velrazo.vision.sdk.graphics.FigureLayer;
import com.velrazo.vision.sdk.graphics.GraphicsWrapper;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WorkplaceResponseCallback implements Callback<ResponseResource>
{
	public final FreeOrFullWorkplace workplace;
	public final float scale;
	public final String detectedText;
	
	public WorkplaceResponseCallback(FreeOrFullWorkplace workplace, float scale, String detectedText) {
		this.workplace = workplace;
		this.scale = scale;
		this.detectedText = detectedText;
	}
	
	@Override
	public final void onResponse(Call<ResponseResource> call, Response<ResponseResource> response) {
		FreeOrFullWorkplace activity = this.workplace;
		// The progress dialog shown by WorkplaceHandler is hidden before any branch, so every
		// outcome clears it.
		activity.showProgressDialog(false);
		
		if (response.isSuccessful()) {
			activity.category = response.body().getResource().getSubcategory().getCategory();
			response.body().getResource().getSubcategory().getId();
			
			activity.figure = new Figure(178257225);
			UserInfo userInfo = GlobalApplication.getUserInfo();
			
			// The block applies only when both the user info and its rule are present. A missing
			// rule lets the overlay be drawn.
			if (userInfo != null && userInfo.getUserRule() != null) {
				if (!userInfo.getUserRule().isAllowManualWorkstationBooking()) {
					if ((activity.category).equals("WORKSTATION")) {
						// Kind 0 shows CameraErrorDialogTask 1.5 seconds later. Returning here
						// skips the overlay and the follow-up runnable.
						activity.runOnUiThread(new DelayedTaskRunnable(0, activity));
						return;
					}
				}
			}
			
			// Any figure already shown under this model id is removed before the new one is
			// pushed.
			GraphicsWrapper.removeFigure(activity.figure.getModelId());
			
			FigureLayer figureLayer;
			if (response.body().getIsFree()) {
				figureLayer = new FigureLayer("free.png", activity.getApplicationContext());
			}
			else {
				figureLayer = new FigureLayer("full.png", activity.getApplicationContext());
			}
			
			try {
				Bitmap bitmap = figureLayer.getBitmap();
				// Width is kept and height becomes width times the aspect ratio, rounded. For
				// example, a 200-pixel-wide image with scale 0.5 becomes 200 by 100.
				int newHeight =  Math.round(bitmap.getWidth() * scale);
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), newHeight, false);
				FigureLayer figureLayer2 = new FigureLayer(resizedBitmap);
				figureLayer2.scale = 1.35f;
				activity.figure.addLayer(figureLayer2);
				GraphicsWrapper.pushFigure(activity.figure);
			}
			catch (Exception e) {
				Log.e("FreeOrFullWorkplace", "EXCEPTION : " + e.getMessage());
			}
			
			// Runs MultiTaskRunnable kind 0 on the UI thread, which schedules its own follow-up
			// 1500 ms later.
			activity.runOnUiThread(new MultiTaskRunnable(this, 0, response));
		}
		else {
			try {
				// The error body is expected to be JSON with a "message" field, which ErrorCode
				// maps to a title, a message and details.
				JSONObject jsonObject = new JSONObject(response.errorBody().string());
				String errorTitle = ErrorCode.getStatusTitle(jsonObject.getString("message"));
				String errorMessage = ErrorCode.getStatus(jsonObject.getString("message"));
				String errorCode = ErrorCode.getStatusDetails(jsonObject.getString("message"));
				activity.showErrorOnUiThread(errorTitle, errorMessage, errorCode);
			}
			catch (Exception e) {
				// Any failure while reading or parsing the error body falls back to the generic
				// error text.
				activity.showError(activity.getString(R.string.errorocurrido));
			}
		}
	}
	
	@Override
	public final void onFailure(Call<ResponseResource> call, Throwable e) {
		FreeOrFullWorkplace activity = this.workplace;
		activity.showProgressDialog(false);
		logging.ErrorLogger.logFailure(e, new StringBuilder("onFailure ->"), "FreeOrFullWorkplace");
		
		// SocketTimeoutException is a subclass of IOException, so it must be tested first to get
		// the generic message instead of the connection error.
		if (e instanceof SocketTimeoutException) {
			activity.showError(activity.getString(R.string.errorocurrido));
		}
		else if (e instanceof IOException) {
			activity.showError(activity.getString(R.string.CONNECT_ERROR));
		}
		else if (call.isCanceled()) {
			// A cancelled call shows nothing to the user.
			Log.e("FreeOrFullWorkplace", "request was aborted");
		}
		else {
			activity.showError(activity.getString(R.string.errorocurrido));
		}
	}
}
