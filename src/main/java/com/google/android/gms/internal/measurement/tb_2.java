/*
 * Holder of the analytics client's ub_2 flag set: e.d.d is the flag set (as z9_2 holds aa_2).
 */
package com.google.android.gms.internal.measurement;

public final class tb_2 {
    public static final tb_2 e = new tb_2(new z9_2.Supplier(new ub_2()));

    public final z9_2.Supplier d;

    public tb_2(z9_2.Supplier d) {
        this.d = d;
    }
}
