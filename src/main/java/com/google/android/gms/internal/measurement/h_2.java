/*
 * A number value of the measurement SDK's tag script interpreter.
 */
package com.google.android.gms.internal.measurement;

public final class h_2 implements o_2 {
    public final Double d;

    public h_2(Double d) {
        this.d = d;
    }
}
