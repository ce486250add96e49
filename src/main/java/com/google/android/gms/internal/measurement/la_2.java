/*
 * Holder of the analytics client's ma_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class la_2 {
    public static final la_2 e = new la_2(new z9_2.Supplier(new ma_2()));

    public final z9_2.Supplier d;

    public la_2(z9_2.Supplier d) {
        this.d = d;
    }
}
