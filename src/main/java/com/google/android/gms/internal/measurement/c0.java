/*
 * Builds a child scope of the measurement SDK's tag script interpreter that binds the given value
 * (AddFavouriteCallback in its scope-builder mode returns a VariableScope).
 */
package com.google.android.gms.internal.measurement;

public interface c0 {
    Object a(o_2 api);
}
