/*
 * The floor plan view: an ImageView showing a floor bitmap through a matrix that can be zoomed
 * (pinch, double tap) and panned (drag), with one marker per resource drawn over its map
 * rectangle. The touches go through the app's own gesture classes: MapTouchListener (drag),
 * MapGestureListener (tap, double tap, fling with MapFlingAnimator), MapZoomListener (pinch) and
 * MapZoomAnimation. A single tap is turned into bitmap coordinates and reported to the listener
 * set with setOnTouchImageViewListener: the resource whose rectangle holds it, or null; every move
 * or zoom reports onAnimationFrame.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import java.util.ArrayList;

import app.booking.ResourceInfo;

public class MapView extends ImageView {
    /** Touch state of the map; the gesture classes move it between these. */
    public enum MapState { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

    /** The states under the name MapTouchListener reads them. */
    public static final class State {
        public static final MapState NONE = MapState.NONE;
        public static final MapState DRAG = MapState.DRAG;
        public static final MapState FLING = MapState.FLING;
    }

    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Context context;
    public MapState state = MapState.NONE;
    public float fitScale = 1f;
    /** Zoom relative to the fitted image; 1 shows the whole floor. */
    public float zoomScale = 1f;
    public float minZoom = 1f;
    public float maxZoom = 4f;
    /** The zoom resetScale returns to. */
    public float scale = 1f;
    public int viewWidth;
    public int viewHeight;
    public int standardColor = Color.parseColor("#4CAF50");
    public int selectedColor = Color.parseColor("#1565C0");
    public int assignedColor = Color.parseColor("#FF9800");
    public boolean showBookingLocation;
    public boolean showBookingLocationAssignation;
    public boolean multiselectionModeActive;
    public String viewParent;
    public ArrayList<ResourceInfo> aData;
    public ArrayList<ResourceInfo> bData;
    /** Told of each tapped resource and of every move or zoom step. */
    public MapAnimationListener moveListener;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public View.OnTouchListener userTouchListener;
    public MapFlingAnimator fling;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ScaleType.MATRIX);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new MapGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new MapZoomListener(this));
        super.setOnTouchListener(new MapTouchListener(this));
    }

    public static void setState(MapView view, MapState state) {
        view.state = state;
    }

    public static void setTouchMode(MapView view, MapState state) {
        view.state = state;
    }

    public static float getImageWidth(MapView view) {
        Drawable d = view.getDrawable();
        view.matrix.getValues(view.matrixValues);
        return d == null ? 0f : d.getIntrinsicWidth() * view.matrixValues[Matrix.MSCALE_X];
    }

    public static float getImageHeight(MapView view) {
        Drawable d = view.getDrawable();
        view.matrix.getValues(view.matrixValues);
        return d == null ? 0f : d.getIntrinsicHeight() * view.matrixValues[Matrix.MSCALE_Y];
    }

    /** A touch listener set from outside is called after the map has handled the touch. */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setOnTouchImageViewListener(MapAnimationListener listener) {
        this.moveListener = listener;
    }

    public void setStandardColor(int color) {
        standardColor = color;
    }

    public void setShowBookingLocation(boolean show) {
        showBookingLocation = show;
    }

    public void setShowBookingLocationAssignation(boolean show) {
        showBookingLocationAssignation = show;
    }

    public void setMultiselectionModeActive(boolean active) {
        multiselectionModeActive = active;
    }

    public void setViewParent(String parent) {
        viewParent = parent;
    }

    /** a holds the resources drawn and tapped; b is kept beside it (callers pass the same list). */
    @SuppressWarnings("unchecked")
    public void setLocations(ArrayList a, ArrayList b) {
        aData = a;
        bData = b;
        invalidate();
    }

    public void updateLocations(ArrayList a, ArrayList b) {
        setLocations(a, b);
    }

    public ArrayList<ResourceInfo> getaData() {
        return aData;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) {
            resetScale();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        resetScale();
    }

    /** Fits the floor into the view, centred, then zooms to scale around the view centre. */
    public void resetScale() {
        Drawable d = getDrawable();
        matrix.reset();
        zoomScale = 1f;
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            fitScale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            matrix.setScale(fitScale, fitScale);
            matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2, (getHeight() - d.getIntrinsicHeight() * fitScale) / 2);
            if (scale != 1f) {
                zoomAt(scale, getWidth() / 2f, getHeight() / 2f);
            }
        }
        setImageMatrix(matrix);
    }

    public void zoomAt(double factor, float focusX, float focusY) {
        zoomAt(factor, focusX, focusY, false);
    }

    /**
     * Zooms by factor around the view point (focusX, focusY). The zoom stays within minZoom and
     * maxZoom, or, while a pinch runs (stretch), within three quarters of minZoom and five quarters
     * of maxZoom, from where MapZoomListener animates it back.
     */
    public void zoomAt(double factor, float focusX, float focusY, boolean stretch) {
        scaleImage(factor, focusX, focusY, stretch);
        fixTranslation();
    }

    public void scaleImage(double factor, float focusX, float focusY, boolean stretch) {
        float low = stretch ? minZoom * 0.75f : minZoom;
        float high = stretch ? maxZoom * 1.25f : maxZoom;
        float target = Math.max(low, Math.min(high, (float) (zoomScale * factor)));
        float f = target / zoomScale;
        zoomScale = target;
        matrix.postScale(f, f, focusX, focusY);
    }

    /** The bitmap point under the view point (x, y), kept inside the bitmap when clip is set. */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clip) {
        PointF p = toBitmap(x, y);
        Drawable d = getDrawable();
        if (clip && d != null) {
            p.x = Math.min(Math.max(p.x, 0), d.getIntrinsicWidth());
            p.y = Math.min(Math.max(p.y, 0), d.getIntrinsicHeight());
        }
        return p;
    }

    /** The view point where the bitmap point (x, y) is shown. */
    public static PointF transformCoordBitmapToTouch(MapView view, float x, float y) {
        float[] p = {x, y};
        view.matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** A single tap: tells the listener which resource, if any, lies under the point. */
    public void mapTouchPoint(float x, float y, boolean clip) {
        if (isEnabled() && moveListener != null) {
            moveListener.onTransformChanged(findResourceAt(x, y));
        }
    }

    /** Keeps the image inside the view, centred along an axis where it is smaller than the view. */
    public void fixTranslation() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
        if (moveListener != null) {
            moveListener.onAnimationFrame();
        }
        invalidate();
    }

    /** Moves the bitmap point (x, y) to the view centre, as far as the edges allow. */
    public void centerOnPoint(float x, float y, boolean animate) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        matrix.postTranslate(getWidth() / 2f - p[0], getHeight() / 2f - p[1]);
        fixTranslation();
    }

    public void centerOn(int x, int y, boolean animate) {
        centerOnPoint(x, y, animate);
    }

    public float getCurrentZoom() {
        return zoomScale;
    }

    /** The bitmap point at the view centre. */
    public PointF getScrollPosition() {
        return toBitmap(getWidth() / 2f, getHeight() / 2f);
    }

    /** The part of the bitmap that is visible, in bitmap coordinates. */
    public RectF getZoomedRect() {
        PointF tl = toBitmap(0, 0);
        PointF br = toBitmap(getWidth(), getHeight());
        return new RectF(tl.x, tl.y, br.x, br.y);
    }

    public PointF toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public ResourceInfo findResourceAt(float x, float y) {
        PointF p = toBitmap(x, y);
        if (aData != null) {
            for (ResourceInfo resource : aData) {
                RectF r = resource == null ? null : markerRect(resource.getMapCoordinates());
                if (r != null && r.contains(p.x, p.y)) {
                    return resource;
                }
            }
        }
        return null;
    }

    public static RectF markerRect(MapCoordinates c) {
        if (c == null || c.getTopLeftX() == null || c.getTopLeftY() == null || c.getBottomRightX() == null || c.getBottomRightY() == null) {
            return null;
        }
        return new RectF(c.getTopLeftX(), c.getTopLeftY(), c.getBottomRightX(), c.getBottomRightY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (aData == null || getDrawable() == null) {
            return;
        }
        for (ResourceInfo resource : aData) {
            RectF r = resource == null ? null : markerRect(resource.getMapCoordinates());
            if (r == null || Boolean.FALSE.equals(resource.getVisible())) {
                continue;
            }
            matrix.mapRect(r);
            boolean selected = showBookingLocation || Boolean.TRUE.equals(resource.isSelected());
            paint.setColor(showBookingLocationAssignation && resource.getAssignedContact() != null ? assignedColor
                    : selected ? selectedColor : standardColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(170);
            canvas.drawRect(r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            paint.setStrokeWidth(selected && multiselectionModeActive ? 4f : 2f);
            canvas.drawRect(r, paint);
        }
    }
}
