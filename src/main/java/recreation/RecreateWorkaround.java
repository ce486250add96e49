/*
 * The platform's hidden methods that stop an activity being recreated (looked up once by
 * reflection; null where the platform has none).
 */
package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class RecreateWorkaround {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
