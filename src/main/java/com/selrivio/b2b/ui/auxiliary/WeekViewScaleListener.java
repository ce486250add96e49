/*
 * Feeds pinch gestures to a CWeekView: each scale step writes a proposed newHourHeight and
 * redraws, isZooming brackets the gesture, and scrolling stops when it begins.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.ScaleGestureDetector;

public final class WeekViewScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	public final CWeekView weekView;

	public WeekViewScaleListener(CWeekView weekView) {
		this.weekView = weekView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Scales from hourHeight, not newHourHeight; example: an hourHeight of 60 with factor 1.1
		// gives 66.
		weekView.newHourHeight = Math.round(weekView.hourHeight * detector.getScaleFactor());
		weekView.invalidate();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		weekView.isZooming = true;
		weekView.stopScrolling();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		weekView.isZooming = false;
	}
}
