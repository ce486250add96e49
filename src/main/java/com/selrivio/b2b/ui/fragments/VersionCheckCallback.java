/*
 * Updates a SettingsFragment's new-version indicators from a Play Core app update check. The
 * version code saved in the Hawk store under APP_NEW_VERSION_CODE decides whether the notification
 * bubble is shown.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class VersionCheckCallback implements OnSuccessListener {

    public final SettingsFragment fragment;

    public VersionCheckCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo versionInfo = (AppUpdateInfo) result;

        // 2 is the Play Core UPDATE_AVAILABLE state.
        boolean isNewVersion = versionInfo.updateAvailability() == 2;
        int version = versionInfo.availableVersionCode();

        SettingsFragment settingsFragment = fragment;

        if (isNewVersion) {
            Integer savedVersion = (Integer) com.orhanobut.hawk.Hawk.get("APP_NEW_VERSION_CODE", -1);

            // Hide the bubble once the user has already been told about this version
            if (!savedVersion.equals(-1) && savedVersion.equals(version)) {
                settingsFragment.imgBubbleNewVersion.setVisibility(View.GONE);
            } else {
                settingsFragment.imgBubbleNewVersion.setVisibility(View.VISIBLE);
            }

            settingsFragment.txtNewVersionAvailable.setVisibility(View.VISIBLE);
            settingsFragment.newVersionCode = version;
        } else {
            settingsFragment.imgBubbleNewVersion.setVisibility(View.GONE);
            settingsFragment.txtNewVersionAvailable.setVisibility(View.GONE);
            // With no update available, the saved code is reset to -1, so the bubble will be shown
            // for a later update.
            com.orhanobut.hawk.Hawk.put("APP_NEW_VERSION_CODE", -1);
        }
    }
}
