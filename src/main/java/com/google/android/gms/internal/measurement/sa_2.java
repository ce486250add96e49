/*
 * Holder of the analytics client's ta_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class sa_2 {
    public static final sa_2 e = new sa_2(new z9_2.Supplier(new ta_2()));

    public final z9_2.Supplier d;

    public sa_2(z9_2.Supplier d) {
        this.d = d;
    }
}
