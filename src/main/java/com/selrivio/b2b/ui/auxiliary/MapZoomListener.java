/*
 * Turns pinch gestures into zooming of a MapView. The view enters ZOOM touch mode when the gesture
 * starts; each scale step zooms around the pinch focus and notifies the optional scale observer;
 * at the end the mode returns to NONE. Because zoom may pass its limits mid-gesture, the end step
 * animates back to the nearest limit.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

public final class MapZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	public final MapView mapView;

	public MapZoomListener(@NonNull MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
        MapView.setTouchMode(mapView, MapView.MapState.ZOOM);
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		final double scaleFactor = detector.getScaleFactor();
		final float x = detector.getFocusX();
		final float y = detector.getFocusY();
		mapView.zoomAt(scaleFactor, x, y, true);
		// The observer is optional; when it is null the per-step callback is skipped.
		if (mapView.moveListener != null) {
			mapView.moveListener.onAnimationFrame();
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
        MapView.setTouchMode(mapView, MapView.MapState.NONE);

		// Animate back into the allowed zoom range when the gesture overshot it.
		boolean correctZoom = false;
		float toZoom = mapView.zoomScale;
		if (mapView.zoomScale > mapView.maxZoom) {
			toZoom = mapView.maxZoom;
			correctZoom = true;
		} else if (mapView.zoomScale < mapView.minZoom) {
			toZoom = mapView.minZoom;
			correctZoom = true;
		}
		if (correctZoom) {
			// Example: with maxZoom 4, a gesture ending at 5.2 animates to 4 around the view's
			// centre rather than the pinch focus.
			mapView.postOnAnimation(new MapZoomAnimation(mapView, toZoom, mapView.viewWidth / 2, mapView.viewHeight / 2, true));
		}
	}
}
