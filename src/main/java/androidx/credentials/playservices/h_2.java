/*
 * Receives the in-app update check that MainActivitySetupRunnable starts once MainActivity has
 * loaded. An available update that the user has not been told about yet (its version code is not
 * the stored APP_NEW_VERSION_CODE) raises the NOTIFICATION_TABBAR_NEWVERSION flag and the profile
 * tab's badge; SettingsFragment clears the flag when it is shown.
 */
package androidx.credentials.playservices;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.activities.MainActivity;

public final class h_2 implements OnSuccessListener {
    public final MainActivity activity;

    public h_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && !Integer.valueOf(info.availableVersionCode()).equals(Hawk.get("APP_NEW_VERSION_CODE", -1))) {
            Hawk.put("NOTIFICATION_TABBAR_NEWVERSION", true);
            GlobalApplication.isNewVersionAvailable = true;
            activity.updateProfileTabBadge();
        }
    }
}
