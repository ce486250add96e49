/*
 * Watches device orientation. While the device is turned roughly sideways, it shows the
 * workplace's orientation warning, rotated to match, with the Lottie animation for that side.
 * Otherwise it hides the warning and stops any running animation. Callbacks only arrive after
 * enable() has been called on the listener.
 */
package com.selrivio.b2b.recognition.graphics;

import android.hardware.SensorManager;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.selrivio.b2b.R;

public final class CameraOrientationListener extends OrientationEventListener {
    public final FreeOrFullWorkplace workplace;

    public CameraOrientationListener(FreeOrFullWorkplace wp, FreeOrFullWorkplace context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        workplace = wp;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        Log.i("CAMARA", String.valueOf(orientation));
        FreeOrFullWorkplace f = workplace;
        // Orientation is in degrees clockwise from natural portrait, and ORIENTATION_UNKNOWN (-1)
        // falls to the hiding branch; e.g. 90 picks 270° with rotacion2, 200 picks 90° with
        // rotacion, and 30 or 300 hide the warning.
        if (orientation >= 80 && orientation <= 280) {
            int rotation;
            if (orientation >= 80 && orientation <= 180) {
                f.orientationWarningLayout.setRotation(270F);
                rotation = R.raw.rotacion2;
            } else {
                f.orientationWarningLayout.setRotation(90F);
                rotation = R.raw.rotacion;
            }

            f.orientationWarningLayout.setVisibility(View.VISIBLE);
            // Starts the animation only when none is running, so repeated sensor callbacks don't
            // restart it.
            if (!f.splashAnimation.isAnimating()) {
                f.splashAnimation.setAnimation(rotation);
                f.splashAnimation.playAnimation();
            }
        } else {
            f.orientationWarningLayout.setRotation(0F);
            f.orientationWarningLayout.setVisibility(View.GONE);
            if (f.splashAnimation.isAnimating()) {
                LottieAnimationView view = f.splashAnimation;
                view.cancelAnimation();
            }
        }
    }
}
