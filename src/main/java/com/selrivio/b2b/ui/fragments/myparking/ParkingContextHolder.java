/*
 * Runs one of several unrelated tasks, chosen by type, when posted as a Runnable. The tasks are
 * setting a MyVehiclesFragment request code, showing the new-version dialog on
 * LoginSocialAccountActivity, driving a frame-by-frame list scroll, clearing a field, or passing
 * on a measurement service component. The scroll task reposts itself on every animation frame
 * until its stop condition holds.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.ComponentName;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.recognition.graphics.ClickActionListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.Objects;

import n0.a_2;
import n0.g_2;
import s7.g4_2;
import s7.r4_2;
import s7.t4_2;
import s7.v1_2;

public final class ParkingContextHolder implements Runnable {
    public final int type;
    public final Object payload;

    @Override public final void run() {
        switch (type) {
            case 0:
                // Failures, such as a cast on the wrong payload, are logged under the BaseFragment
                // tag rather than thrown.
                try {
                    ((MyVehiclesFragment) ((MultiCallback) payload).target).pendingResult = 9002;
                } catch (Exception e) { Log.e("BaseFragment", e.getLocalizedMessage()); }
                break;
            case 1: {
                final LoginSocialAccountActivity activity = (LoginSocialAccountActivity) payload;
                final ErrorDialogConfig errorConfig = new ErrorDialogConfig();
                errorConfig.title = activity.getResources().getString(R.string.nueva_version_disponible);
                errorConfig.message = activity.getResources().getString(R.string.mensaje_nueva_version);
                errorConfig.positiveLabel = activity.getResources().getString(R.string.update);
                // The positive button gets a ClickActionListener with code 3 and this holder; the
                // dialog can also be cancelled.
                errorConfig.positiveAction = new ClickActionListener(3, this);
                errorConfig.cancelable = true;
                activity.showErrorDialog(errorConfig);
                break;
            }
            case 2: {
                final g_2 unclaimedState = (g_2) payload;
                final View unclaimedRecyclerView = unclaimedState.k;
                final a_2 scroller = unclaimedState.d;
                // Nothing runs unless D is set. When B is set, the timing fields are reset once,
                // so that e and f hold the start time and g is -1.
                if (unclaimedState.D) {
                    if (unclaimedState.B) {
                        unclaimedState.B = false;
                        final long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5F;
                    }
                    // Stop when the animation has run past its end or there is nothing left to scroll
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i
                            || !unclaimedState.e()) {
                        // Clearing D without reposting ends the frame loop.
                        unclaimedState.D = false;
                    } else {
                        if (unclaimedState.C) {
                            unclaimedState.C = false;
                            // Cancel the touch the view is handling before scrolling it
                            final long cancelEventTime = SystemClock.uptimeMillis();
                            final MotionEvent cancelEvent = MotionEvent.obtain(cancelEventTime, cancelEventTime,
                                    MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                            unclaimedRecyclerView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is set by the reset step, so a zero here means that step never ran.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        final float x = scroller.a(currentTime);
                        // 4x - 4x² peaks at 1 when x is 0.5 and is 0 when x is 0 or 1; for
                        // example, x = 0.25 gives 0.75.
                        final float scrollDelta = x * 4.0f - 4.0f * x * x;
                        final long elapsedTime = currentTime - scroller.f;
                        // f moves to the current time, so the next frame measures only its own
                        // elapsed time.
                        scroller.f = currentTime;
                        // For example, 16 ms elapsed with a delta of 0.75 and a d of 2 gives 24;
                        // the int cast drops any fraction.
                        final int consumed = (int) (((float) (elapsedTime)) * scrollDelta * scroller.d);
                        unclaimedState.F.scrollListBy(consumed);
                        // Continue the animation.
                        unclaimedRecyclerView.postOnAnimation(this);
                    }
                }
                break;
            }
            case 3: ((g4_2) payload).z = null; break;
            // Any other type builds a ComponentName from the package held at ((v1_2) t.e).d and
            // the AppMeasurementService class name, then passes it to t.A.
            default: t4_2 t = ((r4_2) payload).k; t.A(
                    new ComponentName(((v1_2) t.e).d, "com.google.android.gms.measurement.AppMeasurementService"));
        }
    }

    public ParkingContextHolder(final int type, final Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * This constructor fixes type 3, so running the holder sets that object's z to null.
     * requireNonNull rejects a null object when the holder is built rather than when it runs.
     */
    public ParkingContextHolder(final g4_2 object) {
        type = 3;
        payload = Objects.requireNonNull(object);
    }
}
