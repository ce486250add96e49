/*
 * Keeps the base folder, image map and Context that image loading for an animation drawable needs.
 */
package app.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import lottie.internal.LottieLog;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetLoader {
	public static final Object lock = new Object();
	public final Context context;
	public final Map imageMap;
	public String baseUrl;

	public ImageAssetLoader(Drawable.Callback drawableCallback, String baseUrl, HashMap imageMap) {
		this.baseUrl = baseUrl;
		// A slash is appended when missing, so "images" becomes "images/"; a null or empty base
		// stays as given.
		if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
			this.baseUrl = baseUrl + '/';
		}
		// Without a View callback the given map is ignored in favour of a fresh empty one, and
		// context stays null.
		if (!(drawableCallback instanceof View)) {
			LottieLog.warnOnce("LottieDrawable must be inside of a view for images to work.");
			this.imageMap = new HashMap();
			this.context = null;
			return;
		}
		this.context = ((View) drawableCallback).getContext();
		this.imageMap = imageMap;
	}
}
