/*
 * Holds a flag mask that is nonzero only on SDK 31 and later.
 */
package app.handler;

import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
