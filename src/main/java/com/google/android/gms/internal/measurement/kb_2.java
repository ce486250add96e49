/*
 * A flag group of the analytics client (smallest form): e is the shared instance, d supplies its
 * flag set (lb_2).
 */
package com.google.android.gms.internal.measurement;

public final class kb_2 {
    public static final kb_2 e = new kb_2(new z9_2.Supplier(new lb_2()));

    public final z9_2.Supplier d;

    public kb_2(z9_2.Supplier d) {
        this.d = d;
    }
}
