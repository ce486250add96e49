/*
 * Plain holder for two BookingPeriod corners, a bounds rectangle that starts as null, and four
 * separate edge coordinates. It has no logic of its own.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.graphics.RectF;

public final class EdgeBounds {
    public final BookingPeriod startCorner;
    public final BookingPeriod endCorner;

    public RectF bounds;
    public float left, top, right, bottom;

    public EdgeBounds(BookingPeriod startCorner, BookingPeriod endCorner) {
        this.startCorner = startCorner;
        this.bounds = null;
        this.endCorner = endCorner;
    }
}
