/*
 * One setting of the analytics client, read through b. The client is a stand-in here, so each
 * setting keeps the empty value of its type.
 */
package com.google.android.gms.internal.measurement;

public final class p9_2 {
    public static final p9_2 e = new p9_2("");
    public static final p9_2 U = new p9_2(0L);
    public static final p9_2 E = new p9_2(0L);
    public static final p9_2 t = new p9_2(0L);
    public static final p9_2 d0 = new p9_2(0L);
    public static final p9_2 r0 = new p9_2(0L);

    public final Object value;

    public p9_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return this.value;
    }
}
