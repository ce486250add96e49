/*
 * Settings of the analytics client read through b (stand-in client: each keeps the empty value of
 * its type, as p9_2's do).
 */
package com.google.android.gms.internal.measurement;

public final class ab_2 {
    public static final p9_2 c = new p9_2(0.0d);
    public static final p9_2 d = new p9_2(0L);
}
