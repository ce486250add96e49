/*
 * Reads android.os.Build.VERSION.SDK_INT reflectively, once at class load. sdkInt stays null when
 * that read fails, yields a non-Integer, or gives a value below 1.
 */
package app.sdk;

import java.lang.reflect.Field;

public abstract class SdkVersion {

    public static final Integer sdkInt;

    static {

        Integer val = null;

        try {

            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = versionClass.getField("SDK_INT");

            Object v = sdkIntField.get(null);
            val = (v instanceof Integer) ? (Integer) v : null;

        } catch (Throwable ignored) {}

        if (val != null && val < 1) {
            val = null;
        }

        sdkInt = val;
    }
}
