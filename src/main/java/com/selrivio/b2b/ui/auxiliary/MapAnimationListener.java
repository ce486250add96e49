/*
 * CALLBACKS THE MAP VIEW USES TO REPORT TRANSFORM CHANGES AND ANIMATION FRAMES.
 */
package com.selrivio.b2b.ui.auxiliary;

import app.booking.ResourceInfo;

public interface MapAnimationListener {

    void onTransformChanged(final ResourceInfo transform);
    void onAnimationFrame();
}
