/*
 * Success listener of the Google sign-out that MainActivity.logout starts. Like a finished
 * Microsoft sign-out (LogOutCallback.onSignOut), it clears the two login flags and calls logout
 * again, which then ends the session on the server.
 */
package com.selrivio.b2b.ui.activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.orhanobut.hawk.Hawk;

public final class GoogleSignOutListener implements OnSuccessListener<Void> {

    public final MainActivity activity;

    public GoogleSignOutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        Hawk.put("ISLOGINOUTLOOK", false);
        Hawk.put("ISSOCIALLOGIN", false);
        activity.logout();
    }
}
