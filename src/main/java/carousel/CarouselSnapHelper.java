/*
 * A SearchTimerTask subclass that works out scroll distances for the carousel from the shared
 * layout manager given at construction. distanceToTarget turns the target view's adapter position
 * into a distance through the manager. scrollToCenter hands control to the manager and asks for no
 * further offset.
 */
package carousel;

import android.content.Context;
import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CarouselSnapHelper extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselSnapHelper(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int calculateDxToMakeVisible(View targetView, int offsetX) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // When the manager's d() returns false, the distance is 0 and no scroll is requested.
        if (!layoutManager.canScrollHorizontally()) {
            return 0;
        }
        int centerElementPosition = layoutManager.getPosition(targetView);
        // The manager's per-position value is scaled by p and rounded to the nearest int. For
        // example, 0.5 times 300 gives 150.
        return Math.round(layoutManager.getScrollDirection(centerElementPosition) * layoutManager.getItemWidth());
    }

    @Override
    public final int calculateDyToMakeVisible(View targetView, int offsetX) {
        // Delegates entirely to the manager's v() and always reports 0.
        this.layoutManager.canScrollVertically();
        return 0;
    }
}
