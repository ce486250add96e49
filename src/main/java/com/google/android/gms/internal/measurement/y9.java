/*
 * A switch of the analytics client, off in this stand-in.
 */
package com.google.android.gms.internal.measurement;

public final class y9 {
    public static final p9_2 b = new p9_2(Boolean.FALSE);
}
