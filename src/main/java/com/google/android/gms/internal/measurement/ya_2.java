/*
 * Holder of a group of analytics settings; get() gives the group (as n9 does).
 */
package com.google.android.gms.internal.measurement;

public final class ya_2 {
    public static final ya_2 e = new ya_2();

    public Object get() {
        return this;
    }
}
