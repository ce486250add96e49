/*
 * Runs a chain of root checks off the main thread, then on the main thread either continues the
 * splash flow or shows an error dialog. doInBackground tries the checks in a fixed order: package
 * lists, su binary, system properties, mount options, build tags, which su, a native probe and a
 * magisk binary. It stops at the first hit and returns TRUE, and returns FALSE only when every
 * check finds nothing. onPostExecute uses callbackActivity for all UI work, while splashScreen
 * only feeds RootDetector.
 */
package com.selrivio.b2b.ui.utils;

import android.os.AsyncTask;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.splashscreen.ui.SplashScreenActivity;
import com.selrivio.b2b.ui.activities.DialogButtonListener;
import com.scottyab.rootbeer.RootBeerNative;

import app.util3.CommonUtils;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import rootcheck.RootConstants;
import rootcheck.RootDetector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

public final class RootCheckTask extends AsyncTask {
    /**
     * Receives the result: it is routed onward when not rooted, or hosts the error dialog.
     */
    public final SplashScreenActivity callbackActivity;
    /**
     * Only used as the context for RootDetector during the background checks.
     */
    public final SplashScreenActivity splashScreen;

    public RootCheckTask(SplashScreenActivity splashScreen, SplashScreenActivity splashScreenActivity) {
        this.callbackActivity = splashScreenActivity;
        this.splashScreen = splashScreen;
    }

    // Returns true when any of the checks finds the device rooted.
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // Throws ClassCastException unless the params given to execute form a Boolean array.
        Boolean[] boolArr = (Boolean[]) objArr;
        SplashScreenActivity splashScreenActivity = this.splashScreen;
        RootDetector rootDetector = new RootDetector(splashScreenActivity);
        List list = Arrays.asList(RootConstants.ROOT_APP_PACKAGES);
        // Each nested if runs only when every earlier check found nothing; leaving any branch
        // early falls through to the final return of TRUE.
        if (!rootDetector.isAnyPackageInstalled(new ArrayList(list))) {
            ArrayList list2 = new ArrayList();
            list2.addAll(Arrays.asList(RootConstants.EXTRA_ROOT_APP_PACKAGES));
            if (!rootDetector.isAnyPackageInstalled(list2) && !RootDetector.binaryExists("su")) {
                // Maps a property name to the value that counts as rooted; a getprop line flags
                // when it contains both the name and that value in brackets.
                HashMap map = new HashMap();
                map.put("ro.debuggable", "1");
                map.put("ro.secure", "0");
                String[] strArr = null;
                Process getpropProcess = null;
                try {
                    getpropProcess = Runtime.getRuntime().exec("getprop");
                    InputStream inputStream = getpropProcess.getInputStream();
                    if (inputStream != null) {
                        // The \\A delimiter makes next() return the whole output as one token;
                        // empty output throws NoSuchElementException, which is caught, leaves the
                        // array null, and makes this check count as not found.
                        try (Scanner scanner = new Scanner(inputStream)) {
                            strArr = scanner.useDelimiter("\\A").next().split("\n");
                        }
                    }
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                    strArr = null;
                } finally {
                    if (getpropProcess != null) {
                        getpropProcess.destroy();
                    }
                }
                boolean z;
                if (strArr == null) {
                    z = false;
                } else {
                    int length = strArr.length;
                    z = false;
                    for (int i = 0; i < length; i++) {
                        String str = strArr[i];
                        // Example: the line [ro.secure]: [0] contains ro.secure and [0], so z
                        // becomes true; the line [ro.secure]: [1] does not.
                        for (String str2 : (Set<String>) map.keySet()) {
                            if (str.contains(str2)) {
                                String strJ = ErrorLogger.concat("[", (String) map.get(str2), "]");
                                if (str.contains(strJ)) {
                                    CommonUtils.logVerbose(str2 + " = " + strJ + " detected!");
                                    z = true;
                                }
                            }
                        }
                    }
                }
                if (!z) {
                    String[] strArr2 = null;
                    Process mountProcess = null;
                    try {
                        mountProcess = Runtime.getRuntime().exec("mount");
                        InputStream inputStream2 = mountProcess.getInputStream();
                        if (inputStream2 != null) {
                            try (Scanner scanner2 = new Scanner(inputStream2)) {
                                strArr2 = scanner2.useDelimiter("\\A").next().split("\n");
                            }
                        }
                    } catch (IOException | NoSuchElementException e2) {
                        e2.printStackTrace();
                        strArr2 = null;
                    } finally {
                        if (mountProcess != null) {
                            mountProcess.destroy();
                        }
                    }
                    boolean z2;
                    if (strArr2 == null) {
                        z2 = false;
                    } else {
                        int length2 = strArr2.length;
                        z2 = false;
                        for (int i2 = 0; i2 < length2; i2++) {
                            String str3 = strArr2[i2];
                            // Lines are split on single spaces; for /dev/block/dm-0 on /system
                            // type ext4 (rw,seclabel), field 2 is /system and field 5 is
                            // (rw,seclabel).
                            String[] strArrSplit = str3.split(" ");
                            // A line with fewer than six fields is logged and skipped rather than
                            // ending the scan.
                            if (strArrSplit.length < 6) {
                                CommonUtils.logError("Error formatting mount line: ".concat(str3));
                            } else {
                                String str4 = strArrSplit[2];
                                String str5 = strArrSplit[5];
                                // Reads the first seven READ_ONLY_PATHS entries, so that array
                                // must hold at least seven.
                                for (int i3 = 0; i3 < 7; i3++) {
                                    String str6 = RootConstants.READ_ONLY_PATHS[i3];
                                    if (str4.equalsIgnoreCase(str6)) {
                                        // Parentheses are stripped and options split on commas, so
                                        // (rw,seclabel) yields rw and seclabel; an exact rw,
                                        // ignoring case, flags the path.
                                        String[] strArrSplit2 = str5.replace("(", "").replace(")", "").split(",");
                                        for (String option : strArrSplit2) {
                                            if (option.equalsIgnoreCase("rw")) {
                                                CommonUtils.logVerbose(str6 + " path is mounted with rw permissions! " + str3);
                                                z2 = true;
                                                // The break leaves only the option loop; other paths
                                                // and lines are still scanned and logged.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!z2) {
                        String str7 = Build.TAGS;
                        // A null Build.TAGS counts as no test keys.
                        boolean testKeys = str7 != null && str7.contains("test-keys");
                        if (!testKeys) {
                            Process processExec = null;
                            boolean suFound;
                            try {
                                processExec = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                // Any first line of output counts as found; an exception, for
                                // example when which cannot run, counts as not found.
                                suFound = new BufferedReader(new InputStreamReader(processExec.getInputStream())).readLine() != null;
                            } catch (Throwable th) {
                                suFound = false;
                            } finally {
                                if (processExec != null) {
                                    // The process is destroyed whether or not reading succeeded.
                                    processExec.destroy();
                                }
                            }
                            if (!suFound) {
                                boolean nativeLibraryLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                                boolean nativeRootFound;
                                // When the native library was not loaded, the native probe is skipped and
                                // counts as not found.
                                if (!nativeLibraryLoaded) {
                                    CommonUtils.logError("We could not load the native library to test for root");
                                    nativeRootFound = false;
                                } else {
                                    String[] binaryPaths = RootConstants.getBinaryPaths();
                                    int length3 = binaryPaths.length;
                                    String[] suPaths = new String[length3];
                                    for (int i4 = 0; i4 < length3; i4++) {
                                        // Builds one candidate per entry of getBinaryPaths by
                                        // passing that entry and su to appendToString.
                                        suPaths[i4] = ActivityDialogHelper.appendToString(new StringBuilder(), binaryPaths[i4], "su");
                                    }
                                    RootBeerNative rootBeerNative = new RootBeerNative();
                                    try {
                                        rootBeerNative.setLogDebugMessages(true);
                                        // A positive result from checkForRoot means root was
                                        // found; an UnsatisfiedLinkError is treated as not found.
                                        nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
                                    } catch (UnsatisfiedLinkError unused) {
                                        nativeRootFound = false;
                                    }
                                }
                                // Reaching FALSE requires every earlier check to be negative,
                                // ending with no magisk binary.
                                if (!nativeRootFound && !RootDetector.binaryExists("magisk")) {
                                    return Boolean.FALSE;
                                }
                            }
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        super.onPostExecute(bool);
        SplashScreenActivity splashScreenActivity = this.callbackActivity;
        // Not rooted: continue with routeByAuthToken and show nothing.
        if (!bool.booleanValue()) {
            splashScreenActivity.routeByAuthToken();
            return;
        }
        // Skips the dialog when the activity is already finishing, so nothing is attached to a
        // closing activity.
        if (splashScreenActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(splashScreenActivity);
        builder.setTitle(splashScreenActivity.getResources().getString(R.string.error_title));
        builder.setMessage(splashScreenActivity.getResources().getString(R.string.dispositivorooteado));
        // No cancel listener is set, so dismissing the dialog leaves the splash screen without
        // routing on.
        builder.setCancelable(true);
        builder.setPositiveButton(splashScreenActivity.getResources().getString(R.string.salir), new DialogButtonListener(1, splashScreenActivity));
        builder.create().show();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] objArr) {
        // Casts progress values to Integer[]; nothing in this class publishes progress.
        super.onProgressUpdate((Integer[]) objArr);
    }
}
