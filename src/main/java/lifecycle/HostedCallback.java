/*
 * A callback hosted by a Google API lifecycle fragment (host): it reaches the hosting activity
 * through the fragment.
 */
package lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class HostedCallback {

    public Object host;

    public Activity getActivity() {
        return ((LifecycleFragment) this.host).getLifecycleActivity();
    }
}
