/*
 * A numeric setting of the analytics client, 0 in this stand-in.
 */
package com.google.android.gms.internal.measurement;

public final class s9_2 {
    public static final p9_2 a = new p9_2(0L);
}
