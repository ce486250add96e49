/*
 * Holder of the analytics settings; e.get() hands out the shared instance before a setting is
 * read.
 */
package com.google.android.gms.internal.measurement;

public final class n9 {
    public static final n9 e = new n9();

    public Object get() {
        return this;
    }
}
