/*
 * Signs the user out off the main thread, then sends them to the right login screen. The
 * constructor captures the AUTHTYPE value up front. doInBackground cancels the user's local
 * alarms, disables the alarm and boot receivers, clears cached data, the token and the static
 * GlobalApplication fields, and deletes the data directory's top-level files. onPostExecute hides
 * the loading view and picks the login activity from the captured auth type. The task is tied to
 * one MainActivity, which it finishes when done.
 */
package com.selrivio.b2b.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.notifications.AlarmReceiver;
import com.selrivio.b2b.notifications.BootCompletedReceiver;

import app.alarm.AlarmHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class LogoutTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;
    public final AuthType authType;

    public LogoutTask(MainActivity act) {
        activity = act;
        // Read when the task is built, before doInBackground runs its clean-up, so onPostExecute
        // routes by the auth type in place when logout began.
        authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final Void doInBackground(Void... voids) {
        GlobalApplication instance = GlobalApplication.instance;
        String host = (String) com.orhanobut.hawk.Hawk.get("ENDPOINT", "");
        if (host != null) {
            if (host.equals("")) {

            }
        }
        // This AlarmReceiver intent is reused for every cancel. Each key of the LOCALALARMS map is
        // passed as the alarm id, and the Long values are never read. With no map, no alarm is
        // cancelled.
        Intent intent = new Intent(activity, AlarmReceiver.class);
        HashMap<Integer, Long> map = (HashMap<Integer, Long>) com.orhanobut.hawk.Hawk.get("LOCALALARMS");
        if (map != null) {
            for (Map.Entry<Integer, Long> entry : map.entrySet()) {
                AlarmHelper.cancelAlarm(activity, intent, entry.getKey());
            }
        }
        // DONT_KILL_APP keeps the process alive while the receivers are disabled, so the task can
        // still reach onPostExecute. After this, BootCompletedReceiver and AlarmReceiver no longer
        // receive broadcasts.
        GlobalApplication.instance.getPackageManager().setComponentEnabledSetting(new ComponentName(GlobalApplication.instance, BootCompletedReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        GlobalApplication.instance.getPackageManager().setComponentEnabledSetting(new ComponentName(GlobalApplication.instance, AlarmReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Log.d("BROADCASTERECEIVER", "DISABLE");
        // Clear the image disk cache; this must not run on the main thread
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(GlobalApplication.instance);
        // Under normal AsyncTask execution this passes, since doInBackground runs on a worker
        // thread. Calling the method directly from the UI thread throws before the cache and
        // session state below are cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        com.orhanobut.hawk.Hawk.delete("AUTHTOKEN");
        // Nulling these static fields and zeroing lastSyncTime means the next reader finds none of
        // the previous user's values.
        GlobalApplication.sessionCache = null;
        GlobalApplication.userResources = null;
        android.support.v4.media.session.d_2.a = null;
        com.orhanobut.hawk.Hawk.put("CUSTOMCOLORS", null);
        GlobalApplication.buildings = null;
        GlobalApplication.cachedBuildingsById = null;
        GlobalApplication.countries = null;
        GlobalApplication.subcategories = null;
        GlobalApplication.userPreferences = null;
        GlobalApplication.lastSyncTime = 0L;
        GlobalApplication.authToken = null;
        // Only the directory's direct entries are deleted. File.delete returns false for a
        // non-empty subdirectory and the result is ignored, so such folders stay. list() returns
        // null on an I/O error, which the check skips.
        File dir = new File(GlobalApplication.getDataDirectory());
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Void... values) {

    }

    @Override
    public final void onPostExecute(Void aVoid) {
        activity.setLoading(false);
        // OUTLOOK, MICROSOFT or GOOGLE go to LoginSocialAccountActivity and NATIVE goes to
        // LoginActivity. Any other type, a null auth type or a missing email goes to
        // FirstLoginActivity. For example, type GOOGLE with an email opens the social login. Every
        // branch finishes MainActivity, so Back does not return to it.
        if (authType != null && authType.getEmail() != null) {
            if (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name()) ||
                    authType.getAuthType().equals(AuthTypes.GOOGLE.name())) {
                Intent i = new Intent(activity, LoginSocialAccountActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                if (authType.getAuthType().equals(AuthTypes.NATIVE.name())) {
                    Intent i = new Intent(activity, LoginActivity.class);
                    activity.startActivity(i);
                    activity.finish();

                } else {
                    Intent i = new Intent(activity, FirstLoginActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
            }
        } else {
            Intent i = new Intent(activity, FirstLoginActivity.class);
            activity.startActivity(i);
            activity.finish();

        }
    }

}
