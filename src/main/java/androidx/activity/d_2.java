/*
 * Runnable whose kind, given at construction, picks the background work it does for its target.
 * Kind 2: the splash screen's start-up thread. It hands the root check to the main thread, where
 * RootCheckTask runs its checks in the background and then either routes the splash on
 * (routeByAuthToken) or shows the rooted-device error.
 */
package androidx.activity;

import com.selrivio.b2b.application.splashscreen.ui.SplashScreenActivity;
import com.selrivio.b2b.ui.utils.RootCheckTask;

public final class d_2 implements Runnable {
    public final int d;
    public final Object e;

    public d_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 2:
                final SplashScreenActivity splash = (SplashScreenActivity) this.e;
                // AsyncTask.execute must be called on the main thread.
                splash.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new RootCheckTask(splash, splash).execute((Object[]) new Boolean[0]);
                    }
                });
                return;
        }
    }
}
