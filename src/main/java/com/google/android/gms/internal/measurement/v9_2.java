/*
 * A boolean setting of the analytics client read through b.b() (stand-in client: off).
 */
package com.google.android.gms.internal.measurement;

public final class v9_2 {
    public static final p9_2 b = new p9_2(Boolean.FALSE);
}
