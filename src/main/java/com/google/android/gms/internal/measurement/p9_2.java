/*
 * One setting of the analytics client, read through b. The client is a stand-in here, so each
 * setting keeps the empty value of its type.
 */
package com.google.android.gms.internal.measurement;

/**
 * Holds settings as shared constants, each wrapping one fixed value that b() returns unchanged, so
 * every reader of a setting gets the same object.
 */
public final class p9_2 {
    public static final p9_2 e = new p9_2("");
    /**
     * 0L autoboxes to a Long, not an Integer, so b() on these settings yields a Long; casting it
     * to Integer throws ClassCastException.
     */
    public static final p9_2 U = new p9_2(0L);
    public static final p9_2 E = new p9_2(0L);
    public static final p9_2 t = new p9_2(0L);
    public static final p9_2 d0 = new p9_2(0L);
    public static final p9_2 r0 = new p9_2(0L);
    /**
     * The settings built from a string literal hold a String, so their b() result must be cast to
     * String, not to Long.
     */
    public static final p9_2 u0 = new p9_2("");
    public static final p9_2 Q = new p9_2(0L);
    public static final p9_2 h = new p9_2("");
    public static final p9_2 a0 = new p9_2("");
    public static final p9_2 B = new p9_2(0L);
    public static final p9_2 m0 = new p9_2(0L);
    public static final p9_2 M = new p9_2("");
    public static final p9_2 f = new p9_2(0L);
    public static final p9_2 s0 = new p9_2(0L);
    public static final p9_2 s = new p9_2(0L);
    public static final p9_2 D = new p9_2("");
    public static final p9_2 l0 = new p9_2(0L);
    public static final p9_2 L = new p9_2(0L);
    public static final p9_2 z = new p9_2(0L);
    public static final p9_2 H = new p9_2(0L);
    public static final p9_2 j0 = new p9_2(0L);
    public static final p9_2 W = new p9_2(0L);
    public static final p9_2 T = new p9_2(0L);
    public static final p9_2 v0 = new p9_2(0L);
    public static final p9_2 m = new p9_2(0L);
    public static final p9_2 q = new p9_2(0L);
    public static final p9_2 k = new p9_2("");
    public static final p9_2 b = new p9_2(0L);
    public static final p9_2 n = new p9_2("");
    public static final p9_2 I = new p9_2(0L);
    public static final p9_2 t0 = new p9_2(0L);
    public static final p9_2 j = new p9_2(0L);
    public static final p9_2 q0 = new p9_2(0L);
    public static final p9_2 O = new p9_2(0L);
    public static final p9_2 F = new p9_2(0L);
    public static final p9_2 g = new p9_2("");
    public static final p9_2 v = new p9_2(0L);
    public static final p9_2 n0 = new p9_2(0L);

    /**
     * The type is fixed at construction by the argument, and other classes pass Boolean.FALSE, so
     * a reader must cast b() to the type given where the setting is built.
     */
    public final Object value;

    /**
     * Any object is accepted, null included, and nothing checks it against the kind of setting it
     * stands for.
     */
    public p9_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return this.value;
    }
}
