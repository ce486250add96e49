/*
 * A value of the measurement SDK's tag script interpreter (folded into VariableScope and
 * AddFavouriteCallback): callers only store, pass and compare these values. a is the "no value"
 * result an empty evaluation returns.
 */
package com.google.android.gms.internal.measurement;

public interface o_2 {
    o_2 a = new o_2() {
    };
}
