/*
 * Holder of the analytics client's l9_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class k9_2 {
    public static final k9_2 e = new k9_2(new z9_2.Supplier(new l9_2()));

    public final z9_2.Supplier d;

    public k9_2(z9_2.Supplier d) {
        this.d = d;
    }
}
