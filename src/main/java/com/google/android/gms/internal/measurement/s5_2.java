/*
 * Upload eligibility of an app's measurement data, as the measurement engine codes it (zzb looks
 * a code up; an unknown code is UNKNOWN).
 */
package com.google.android.gms.internal.measurement;

public enum s5_2 {
    UNKNOWN,
    CLIENT_UPLOAD_ELIGIBLE,
    CLIENT_UPLOAD_INELIGIBLE;

    public static s5_2 zzb(int code) {
        s5_2[] values = values();
        return code >= 0 && code < values.length ? values[code] : UNKNOWN;
    }
}
