/*
 * Holds the AssetManager, lookup maps and the ".ttf" extension used to load fonts for an animation
 * drawable.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.auth2.ApiCallbackTask;
import lottie.internal.LottieLog;

import java.util.HashMap;

public final class FontAssetLoader {
	public final AssetManager assetManager;
	public final ApiCallbackTask cache = new ApiCallbackTask(1);
	public final HashMap fonts = new HashMap();
	public final HashMap typefaces = new HashMap();
	public final String fileExtension;

	public FontAssetLoader(Drawable.Callback drawableCallback) {
		fileExtension = ".ttf";
		// Only a View callback yields a Context; otherwise a warning is logged and assetManager
		// stays null.
		if (!(drawableCallback instanceof View)) {
			LottieLog.warnOnce("LottieDrawable must be inside of a view for images to work.");
			assetManager = null;
		} else {
			assetManager = ((View) drawableCallback).getContext().getAssets();
		}
	}
}
