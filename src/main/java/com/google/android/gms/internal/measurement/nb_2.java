/*
 * Holder of the analytics client's ob_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class nb_2 {
    public static final nb_2 e = new nb_2(new z9_2.Supplier(new ob_2()));

    public final z9_2.Supplier d;

    public nb_2(z9_2.Supplier d) {
        this.d = d;
    }
}
