/*
 * RUNS ONE FLING OF THE MAP IMAGE ON THE VIEW'S ANIMATION LOOP. THE CONSTRUCTOR PUTS THE MAP IN
 * FLING STATE, READS THE CURRENT TRANSLATION FROM THE IMAGE MATRIX AND STARTS AN OVERSCROLLER
 * FLING FROM THERE. RUN THEN MOVES THE MATRIX BY EACH FRAME'S CHANGE AND POSTS ITSELF AGAIN, AND
 * NULLS THE SCROLLER ONCE IT IS FINISHED.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.widget.OverScroller;

import support.ScrollerHolder;

public final class MapFlingAnimator implements Runnable {
    public ScrollerHolder scroller;
    public int lastY;
    public final MapView mapView;
    public int lastX;

    public MapFlingAnimator(final MapView mapView, int velocityX, int velocityY)
    {
        this.mapView = mapView;

        MapView.setState(mapView, MapView.MapState.FLING);

        Context context = mapView.context;
        OverScroller overscroller = new OverScroller(context);

        scroller = new ScrollerHolder(3);
        scroller.value = overscroller;

        mapView.matrix.getValues(mapView.matrixValues);

        // INDICES 2 AND 5 OF AN ANDROID MATRIX HOLD THE X AND Y TRANSLATION.
        int x = (int)mapView.matrixValues[2];
        int y = (int)mapView.matrixValues[5];
        int right;
        int left;


        // AN IMAGE WIDER THAN THE VIEW MAY SLIDE FROM VIEW WIDTH MINUS IMAGE WIDTH UP TO 0, E.G.
        // VIEW 1000 AND IMAGE 1500 GIVE -500 TO 0; A NARROWER IMAGE GETS MIN EQUAL TO MAX, SO IT
        // CANNOT MOVE SIDEWAYS.
        if (MapView.getImageWidth(mapView) > mapView.viewWidth)
        {
            left = mapView.viewWidth - (int)MapView.getImageWidth(mapView);
            right = 0;
        }
        else
        {
            right = x;
            left = right;
        }

        int top;
        int bottom;
        if (MapView.getImageHeight(mapView) > mapView.viewHeight)
        {
            bottom = mapView.viewHeight - (int)MapView.getImageHeight(mapView);
            top = 0;
        }
        else
        {
            top = y;
            bottom = top;
        }

        // OVERSCROLLER TAKES MIN X, MAX X, MIN Y, MAX Y, SO BOTTOM IS THE LOWER Y LIMIT AND TOP
        // THE UPPER ONE.
        overscroller.fling(x, y, velocityX, velocityY, left, right, bottom, top);

        lastX = x;
        lastY = y;
    }

    @Override
    public void run()
    {
        MapAnimationListener listener = mapView.moveListener;
        if (listener != null) {
            listener.onAnimationFrame();
        }

        if (((OverScroller) scroller.value).isFinished())
        {
            scroller = null;
        }
        else
        {
            OverScroller overScroller = (OverScroller) scroller.value;
            boolean scrolling = overScroller.computeScrollOffset();
            if (scrolling)
            {
                int newX = ((OverScroller) scroller.value).getCurrX();
                int newY = ((OverScroller) scroller.value).getCurrY();
                // THE SCROLLER GIVES ABSOLUTE POSITIONS, SO ONLY THE CHANGE SINCE THE LAST FRAME
                // IS ADDED TO THE MATRIX.
                int dx = newX - lastX;
                int dy = newY - lastY;

                lastX = newX;
                lastY = newY;
                mapView.matrix.postTranslate((float)dx, (float)dy);
                mapView.fixTranslation();
                mapView.setImageMatrix(mapView.matrix);
                mapView.postOnAnimation(this);
            }
        }
    }
}
