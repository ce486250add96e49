/*
 * A failed read of the Google services settings provider.
 */
package com.google.android.gms.internal.measurement;

public class zzjk extends Exception {
    public zzjk(String message) {
        super(message);
    }

    public zzjk(String message, Throwable cause) {
        super(message, cause);
    }
}
