// Stand-in for Play Core's in-app update (com.google.android.play:app-update), not served by the
// registries here. There is no app store on this machine, so the check always answers that no
// update is available.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    private final String packageName;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(packageName, AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0));
    }
}
