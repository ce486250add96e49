/*
 * Helpers of the measurement SDK's tag script interpreter: x turns a numeric result into an int
 * (fraction dropped; NaN and infinities give 0).
 */
package com.google.android.gms.internal.measurement;

public final class f6 {
    public static int x(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        return (int) value;
    }
}
