/*
 * Holder of a group of analytics settings; get() gives the group (as n9 does).
 */
package com.google.android.gms.internal.measurement;

public final class bb_2 {
    public static final bb_2 e = new bb_2();

    public Object get() {
        return this;
    }

    public static void a() {
    }
}
