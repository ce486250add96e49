/*
 * A boolean setting of the analytics client read through a.b() (stand-in client: off).
 */
package com.google.android.gms.internal.measurement;

public final class mb_2 {
    public static final p9_2 a = new p9_2(Boolean.FALSE);
}
