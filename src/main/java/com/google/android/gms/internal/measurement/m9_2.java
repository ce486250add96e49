/*
 * A switch of the analytics client, off in this stand-in.
 */
package com.google.android.gms.internal.measurement;

public final class m9_2 {
    public static final p9_2 a = new p9_2(Boolean.FALSE);
}
