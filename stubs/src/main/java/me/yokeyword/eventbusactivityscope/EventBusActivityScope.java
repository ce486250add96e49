// Stand-in for EventBusActivityScope (me.yokeyword), not served by the registries here: one org.greenrobot EventBus per activity, dropped when the activity is destroyed.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one EventBus per activity, made on the first request for it, while a null activity gets
 * one shared bus; the first request registers a lifecycle callback that drops an activity's bus
 * when that activity is destroyed.
 */
public final class EventBusActivityScope {
    private static final Map<Activity, EventBus> BUSES = new HashMap<>();
    /** Handed out for a null activity (a screen already detached): nothing is registered on it. */
    private static final EventBus DETACHED = new EventBus();
    private static boolean watching;

    private EventBusActivityScope() {
    }

    public static synchronized EventBus getDefault(Activity activity) {
        if (activity == null) {
            return DETACHED;
        }
        if (!watching) {
            watching = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Cleaner());
        }
        EventBus bus = BUSES.get(activity);
        if (bus == null) {
            bus = new EventBus();
            BUSES.put(activity, bus);
        }
        return bus;
    }

    private static final class Cleaner implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (EventBusActivityScope.class) {
                BUSES.remove(activity);
            }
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
    }
}
