/*
 * A control value of the measurement SDK's tag script interpreter (break, continue or return,
 * with the returned value): it ends the evaluation of a block.
 */
package com.google.android.gms.internal.measurement;

public final class g_2 implements o_2 {
    public final String kind;
    public final o_2 value;

    public g_2(String kind, o_2 value) {
        this.kind = kind;
        this.value = value;
    }
}
