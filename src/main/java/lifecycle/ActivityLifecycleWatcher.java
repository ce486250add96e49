/*
 * AndroidX core: the lifecycle callbacks registered while an activity is recreated (the library's
 * are not public). value holds the recreation token that DispatchRunnable kind 5 hands over;
 * activity is the activity being recreated, dropped once it is destroyed.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public Object value;
    public Activity activity;

    public ActivityLifecycleWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
