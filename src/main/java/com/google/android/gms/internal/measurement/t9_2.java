/*
 * A flag group of the analytics client (smallest form): e is the shared instance, d supplies its
 * flag set (u9_2).
 */
package com.google.android.gms.internal.measurement;

public final class t9_2 {
    public static final t9_2 e = new t9_2(new z9_2.Supplier(new u9_2()));

    public final z9_2.Supplier d;

    public t9_2(z9_2.Supplier d) {
        this.d = d;
    }
}
