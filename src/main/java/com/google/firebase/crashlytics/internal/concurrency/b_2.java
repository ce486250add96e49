/*
 * Success listener of a Google Play services task that runs the given action, such as the
 * sign-out continuation of LoginViewModel.signOut.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.OnSuccessListener;

public final class b_2 implements OnSuccessListener {
    public final Runnable action;

    public b_2(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onSuccess(Object result) {
        this.action.run();
    }
}
