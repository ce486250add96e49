/*
 * Collects fixed facts about the running device at construction: OS name and release, SDK level,
 * maker-model, and device codename joined with CPU architecture.
 */
package com.velrazo.vision.sdk.model;

import android.os.Build;

public class DeviceInfo
{
    private String osName = "Android";
    private String osVersion = Build.VERSION.RELEASE;
    private int sdkVersion = Build.VERSION.SDK_INT;
    private String deviceName = Build.MANUFACTURER + '-' + Build.MODEL;
    private String deviceModel = Build.DEVICE + '-' + System.getProperty("os.arch");
    private String mOsArch = System.getProperty("os.arch");
}
