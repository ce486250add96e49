/*
 * Animates a MapView's zoom over 500 ms by reposting itself with postOnAnimation until eased
 * progress reaches 1. The constructor puts the map into ANIMATE_ZOOM, and the last frame sets it
 * back to NONE. Each frame works out the absolute zoom and passes scaleImage its ratio to the
 * map's current zoom. It then translates the matrix so the bitmap focus point moves toward the
 * view centre.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Zoom animation for a {@link MapView}.
 * <p/>
 * focusX and focusY are the zoom target in bitmap coordinates. While zooming,
 * the screen position of that point is moved from startFocus to endFocus,
 * the center of the view.
 */
public final class MapZoomAnimation implements Runnable {

    /**
     * The system time (in milliseconds) when the animation first started.
     */
    public final long startTime;

    /**
     * Duration of the animation in milliseconds.
     */
    private static final long ANIMATION_DURATION_MS = 500;

    /**
     * The initial zoom.
     */
    public final float startZoom;

    /**
     * The ending zoom for the animation.
     */
    public final float endZoom;

    /**
     * Screen position of the zoom target when the animation starts.
     */
    public final PointF startFocus;

    /**
     * Screen position the zoom target moves to.
     */
    public final PointF endFocus;

    /**
     * X coordinate of the zoom target point in the bitmap space.
     */
    public final float focusX;

    /**
     * Y coordinate of the zoom target point in the bitmap space.
     */
    public final float focusY;

    /**
     * Passed on to the map when scaling.
     */
    public final boolean animate;

    /**
     * An interpolator used to slowly start and stop an animation
     */
    public final AccelerateDecelerateInterpolator interpolator;

    public final MapView map;

    public MapZoomAnimation(MapView context, float zoomFactor, float zoomTargetX, float zoomTargetY, boolean animate) {
        this.map = context;
        interpolator = new AccelerateDecelerateInterpolator();
        MapView.setState(map, MapView.MapState.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startZoom = map.zoomScale;
        // The animation ends at the requested zoom factor.
        endZoom = zoomFactor;
        this.animate = animate;

        // Zoom target in bitmap coordinates.
        PointF viewFocus = map.transformCoordTouchToBitmap(zoomTargetX, zoomTargetY, false);
        focusX = viewFocus.x;
        focusY = viewFocus.y;
        // These are used for scrolling the screen to the center.
        startFocus = MapView.transformCoordBitmapToTouch(map, focusX, focusY);
        endFocus = new PointF(map.viewWidth / 2, map.viewHeight / 2);
    }

    @Override
    public void run() {
        long normalizedTime = System.currentTimeMillis();
        normalizedTime = normalizedTime - startTime;

        // Elapsed time as a fraction of 500 ms. For example, 250 ms gives 0.5, and anything at or
        // past 500 ms is clamped to 1.
        float progress = normalizedTime / (float) ANIMATION_DURATION_MS;
        progress = Math.min(1, progress);

        float animationProgress = interpolator.getInterpolation(progress);
        double zoom = helpers.ActivityDialogHelper.interpolate(endZoom, startZoom, animationProgress, startZoom);
        // The ratio uses the live currentZoom, so frames apply relative steps that add up to the
        // computed absolute zoom.
        double ratio = zoom / map.zoomScale;

        // Applies the zoom step.
        map.scaleImage(ratio, focusX, focusY, animate);

        // Translates the screen.
        PointF currentFocus = MapView.transformCoordBitmapToTouch(map, focusX, focusY);
        float dx = helpers.ActivityDialogHelper.interpolate(endFocus.x, startFocus.x, animationProgress, startFocus.x);
        float dy = helpers.ActivityDialogHelper.interpolate(endFocus.y, startFocus.y, animationProgress, startFocus.y);
        // Shifts the image by the gap between where the focus point is now and where it should be
        // on this frame.
        map.matrix.postTranslate(dx - currentFocus.x, dy - currentFocus.y);
        // The clamped matrix is applied to the view only after fixTranslation has run.
        map.fixTranslation();
        map.setImageMatrix(map.matrix);

        if (map.moveListener != null)
            map.moveListener.onAnimationFrame();

        // The interpolator returns 1 at input 1, so the animation stops once 500 ms have passed.
        if (animationProgress < 1)
            map.postOnAnimation(this);
        else {
            // Finish this animation.
            MapView.setState(map, MapView.MapState.NONE);
        }
    }

}
