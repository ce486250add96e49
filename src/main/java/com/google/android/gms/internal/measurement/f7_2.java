/*
 * The request of a tag script (b6.k_2) as a value that the interpreter's functions receive.
 */
package com.google.android.gms.internal.measurement;

public final class f7_2 implements o_2 {
    public final b6.k_2 request;

    public f7_2(b6.k_2 request) {
        this.request = request;
    }
}
