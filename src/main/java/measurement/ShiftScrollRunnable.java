/*
 * Utilities of the analytics engine: its random seed, permission and manifest checks and event
 * name validation; owner is the engine.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicLong;

public class ShiftScrollRunnable {
    public Object owner;
    public boolean initialized;
    public final AtomicLong randomSeed = new AtomicLong();

    public void checkOnWorkerThread() {
    }

    public boolean hasPermission(String permission) {
        Context context = ((AnalyticsTracker) this.owner).context;
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isDeclared(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return isDeclared(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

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
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }

    public boolean isFastDebugApp(String appId, String fastDebugApp) {
        return appId != null && appId.equals(fastDebugApp);
    }

    public long triggerSupportLevel() {
        return 0L;
    }
}
