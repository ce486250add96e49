/*
 * Holder of the analytics engine's aa_2 flag set: e.d.d is the flag set.
 */
package com.google.android.gms.internal.measurement;

public final class z9_2 {
    public static final z9_2 e = new z9_2(new Supplier(new aa_2()));

    public final Supplier d;

    public z9_2(Supplier d) {
        this.d = d;
    }

    public static final class Supplier {
        public final Object d;

        public Supplier(Object d) {
            this.d = d;
        }
    }
}
