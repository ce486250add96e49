/*
 * TURNS GESTURES ON THE MAP VIEW INTO MAP ACTIONS: DOUBLE TAP STARTS A ZOOM ANIMATION, FLING
 * REPLACES ANY RUNNING FLING ANIMATOR, LONG PRESS AND SINGLE TAP BECOME VIEW CLICKS. A DOUBLE TAP
 * LISTENER SET ON THE VIEW GETS THE TAP EVENTS FIRST.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MapView mapView;

    public MapGestureListener(final MapView sprites)
    {
        mapView = sprites;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        boolean consumed = mapView.doubleTapListener != null && mapView.doubleTapListener.onDoubleTap(e);

        // ZOOM ONLY WHEN NO OTHER GESTURE OR ANIMATION HOLDS THE MAP STATE, EVEN IF THE OUTSIDE
        // LISTENER ALREADY HANDLED THE TAP.
        if (mapView.state == MapView.MapState.NONE)
        {
            // A DOUBLE TAP TOGGLES ZOOM: AT EXACTLY MINZOOM IT GOES TO MAXZOOM, AT ANY OTHER SCALE
            // BACK TO MINZOOM, CENTRED ON THE TAP.
            float doubleTapScale = mapView.zoomScale == mapView.minZoom ? mapView.maxZoom : mapView.minZoom;
            mapView.postOnAnimation(new MapZoomAnimation(mapView, doubleTapScale, e.getX(), e.getY(), false));
            consumed = true;
        }

        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return mapView.doubleTapListener != null && mapView.doubleTapListener.onDoubleTapEvent(e);
    }

    // STOPS ANY RUNNING FLING AND STARTS A NEW ONE WITH THE GIVEN VELOCITY
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        MapFlingAnimator flingAnimation = mapView.fling;

        // A NULL SCROLLER MEANS THE OLD FLING ALREADY ENDED; OTHERWISE FORCING IT FINISHED MAKES
        // ITS NEXT RUN SEE ISFINISHED AND STOP REPOSTING.
        if (flingAnimation != null && flingAnimation.scroller != null) {
                MapView.setState(flingAnimation.mapView, MapView.MapState.NONE);
                ((OverScroller) flingAnimation.scroller.value).forceFinished(true);
        }


        // THE NEW ANIMATOR IS STORED IN MAPVIEW.FLING SO THE NEXT FLING CAN CANCEL IT.
        mapView.postOnAnimation(mapView.fling = new MapFlingAnimator(mapView, (int)velocityX, (int)velocityY));
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        mapView.performLongClick();
    }

    // A SINGLE TAP GOES TO THE DOUBLE TAP LISTENER IF ONE IS SET, OTHERWISE IT PERFORMS A CLICK
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        if (mapView.doubleTapListener != null) {
            return mapView.doubleTapListener.onSingleTapConfirmed(e);
        }
        // THE TAP POSITION IS PASSED TO THE VIEW AND THE VIEW REDRAWN BEFORE THE CLICK LISTENERS
        // RUN.
        mapView.mapTouchPoint(e.getX(), e.getY(), false);
        mapView.invalidate();
        return mapView.performClick();
    }
}
