package com.selrivio.b2b.ui.auxiliary;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

public final class MapTouchListener implements View.OnTouchListener 
{

    public final MapView mapView;
    public final PointF lastPoint;


    public MapTouchListener(MapView mapView) {
        // the map whose state we want to manage
        this.mapView = mapView;
        lastPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        mapView.gestureDetector.onTouchEvent(event);
        mapView.scaleDetector.onTouchEvent(event);

        PointF currentPoint = new PointF(event.getX(), event.getY());

        // We can only manipulate the map in these states.
        if (mapView.state == MapView.State.NONE
                || mapView.state == MapView.State.DRAG
                || mapView.state == MapView.State.FLING)
        {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Store current point
                    lastPoint.set(currentPoint);

                    // Stop the movement of this map if it is "flinging"
                    MapFlingAnimator fling = mapView.fling;
                    if (fling != null && fling.scroller != null) {
                        MapView.setState(fling.mapView, MapView.State.NONE);
                        ((OverScroller) fling.scroller.value).forceFinished(true);
                    }

                    MapView.setState(mapView, MapView.State.DRAG);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // reset movement
                    MapView.setState(mapView, MapView.State.NONE);
                    break;

                case MotionEvent.ACTION_MOVE:

                    if (mapView.state == MapView.State.DRAG) {
                        // how much we moved
                        float deltaX = currentPoint.x - lastPoint.x;
                        float deltaY = currentPoint.y - lastPoint.y;

                        // No movement along an axis where the image is not larger than the view
                        float fixX = (MapView.getImageWidth(mapView) <= mapView.viewWidth)
                                ? 0
                                : deltaX;
                        float fixY = (MapView.getImageHeight(mapView) <= mapView.viewHeight)
                                ? 0
                                : deltaY;

                        mapView.matrix.postTranslate(fixX, fixY);

                        mapView.fixTranslation();

                        // Update last point
                        lastPoint.set(currentPoint.x, currentPoint.y);
                    }
                    break;
            }
        }

        // Apply transformations
        mapView.setImageMatrix(mapView.matrix);

        // Is there a touch listener for the map?  Call it!
        if (mapView.userTouchListener != null) {
            mapView.userTouchListener.onTouch(v, event);
        }

        MapAnimationListener ml = mapView.moveListener;
        if (ml != null) {
            ml.onAnimationFrame();
        }
        return true;
    }

}
