/*
 * Holder of the analytics client's ga_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class fa_2 {
    public static final fa_2 e = new fa_2(new z9_2.Supplier(new ga_2()));

    public final z9_2.Supplier d;

    public fa_2(z9_2.Supplier d) {
        this.d = d;
    }
}
