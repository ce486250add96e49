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

import recycler.LayoutUtils;
import recycler.SearchTimerTask;

public final class CarouselSnapHelper extends SearchTimerTask {
    public final CarouselLayoutManager layoutManager;

    public CarouselSnapHelper(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int distanceToTarget(int offsetX, View targetView) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // When the manager's d() returns false, the distance is 0 and no scroll is requested.
        if (!layoutManager.d()) {
            return 0;
        }
        int centerElementPosition = LayoutUtils.getPosition(targetView);
        // The manager's per-position value is scaled by p and rounded to the nearest int. For
        // example, 0.5 times 300 gives 150.
        return Math.round(layoutManager.F0(centerElementPosition) * layoutManager.p.intValue());
    }

    @Override
    public final int scrollToCenter(int offsetX, View targetView) {
        // Delegates entirely to the manager's v() and always reports 0.
        this.layoutManager.v();
        return 0;
    }
}
