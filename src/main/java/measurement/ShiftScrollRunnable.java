/*
 * Utilities of the analytics engine: its random seed, permission and manifest checks and event
 * name validation; owner is the engine.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.a1_2;

import java.util.ArrayList;

import java.util.concurrent.atomic.AtomicLong;

import app.analytics.VehicleDialogListener;

/**
 * owner must be an AnalyticsTracker for hasPermission, isVersionAtLeast and sendBoolean, which
 * cast it.
 */
public class ShiftScrollRunnable {
    public Object owner;
    public boolean initialized;
    public final AtomicLong randomSeed = new AtomicLong();

    public void checkOnWorkerThread() {
    }

    public boolean hasPermission(String permission) {
        Context context = ((AnalyticsTracker) this.owner).context;
        // checkCallingOrSelfPermission grants when either the calling process or this app holds
        // the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isDeclared(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return isDeclared(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    /**
     * Shared lookup for the receiver and service checks. A component missing from the manifest
     * raises NameNotFoundException and counts as not enabled; otherwise the manifest's enabled
     * flag decides.
     */
    private static boolean isDeclared(Context context, String className, boolean service) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager manager = context.getPackageManager();
            if (service) {
                return manager.getServiceInfo(name, 0).enabled;
            }
            return manager.getReceiverInfo(name, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isValidEventName(String kind, String name) {
        // A name must be 1 to 40 characters and start with a letter. Character.isLetter also
        // accepts non-ASCII letters.
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        // The rest may hold only letters, digits and underscores. For example "level_up" passes,
        // while "2fast" and "a-b" fail.
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }

    public boolean isFastDebugApp(String appId, String fastDebugApp) {
        // A null appId is never a match; otherwise the two ids must be exactly equal.
        return appId != null && appId.equals(fastDebugApp);
    }

    public long triggerSupportLevel() {
        return 0L;
    }

    /** A list or bundle value: a parameter type that is reported as error 27 when rejected. */
    public static boolean isReportableValue(Object value) {
        // Parcelable arrays, ArrayLists and Bundles count as reportable values.
        return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
    }

    /** Reports a validation error to the callback as an "_err" event with its code and parameter. */
    public static void reportError(VehicleDialogListener callback, String appId, int code, String paramName, String paramValue, int length) {
        Bundle params = new Bundle();
        // The error code always goes under "_err".
        params.putLong("_err", code);
        // The offending parameter is attached only when it has a name. For example code 4, name
        // "n" and length 50 give {_err:4, n:value, _el:50}.
        if (!TextUtils.isEmpty(paramName)) {
            params.putString(paramName, paramValue);
        }
        // A zero length leaves "_el" out.
        if (length != 0) {
            params.putLong("_el", length);
        }
        callback.onEvent(appId, "_err", params);
    }

    /** A parameter name that is empty, too long, not starting with a letter or not alphanumeric. */
    public static boolean isInvalidName(String name) {
        // This is the exact negation of the isValidEventName rule: true wherever that method would
        // return false.
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return true;
            }
        }
        return false;
    }

    public boolean isValidParam(String kind, int maxLength, String name, Object value) {
        if (value instanceof String) {
            // Length is counted in code points, so a surrogate pair counts once. For example a
            // 101-point string fails with maxLength 100.
            return ((String) value).codePointCount(0, ((String) value).length()) <= maxLength;
        }
        // Numbers pass whatever their size. Any other type, such as Integer or Boolean, is
        // rejected.
        return value instanceof Long || value instanceof Double;
    }

    public void putParam(Bundle bundle, String name, Object value) {
        // Types other than Long, Double and String are dropped without being written.
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value instanceof String) {
            bundle.putString(name, (String) value);
        }
    }

    public boolean isVersionAtLeast(int version) {
        // Compares against the version reported by the owner's config.
        return ((AnalyticsTracker) this.owner).config.getVersion() >= version;
    }

    /** Sends the value to the receiver as the boolean "r" of its result bundle. */
    public void sendBoolean(a1_2 receiver, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        try {
            // A RemoteException is logged on the owner's warn channel and not rethrown, so the
            // caller never learns that delivery failed.
            receiver.D(result);
        } catch (RemoteException e) {
            ((AnalyticsTracker) this.owner).logger.warn.logValue(e, "Error returning boolean value to wrapper");
        }
    }
}
