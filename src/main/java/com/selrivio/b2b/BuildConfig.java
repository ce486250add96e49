/*
 * The build constants that the Android build generates for the app; the settings screen shows
 * the version from them. VERSION_NAME is the version the app sends in its app-version header.
 */
package com.selrivio.b2b;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selrivio.b2b";
    public static final String VERSION_NAME = "3.11.7";
    public static final int VERSION_CODE = 1;
}
