/*
 * A function of the measurement SDK's tag script interpreter: i applies it in a scope to the
 * argument values.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface n_2 extends o_2 {
    o_2 i(Object scope, List args);
}
