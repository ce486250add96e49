/*
 * A flag set of the analytics client (smallest form); its switch is vb_2.b.
 */
package com.google.android.gms.internal.measurement;

public final class ub_2 {
}
