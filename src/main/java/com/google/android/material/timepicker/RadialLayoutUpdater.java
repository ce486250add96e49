/*
 * Runs the time picker's radial layout pass (RadialViewGroup.updateLayoutParams, which places the
 * clock face's children on their circle) for the app's merged runnable BookingSubmitRunnable kind
 * 1. RadialViewGroup and that method are not public, so this helper sits in their package.
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class RadialLayoutUpdater {

    private RadialLayoutUpdater() {
    }

    public static void updateLayoutParams(View radialViewGroup) {
        ((RadialViewGroup) radialViewGroup).updateLayoutParams();
    }
}
