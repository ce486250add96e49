/*
 * A flag set of the analytics client (smallest form); its switch is m9_2.a.
 */
package com.google.android.gms.internal.measurement;

public final class l9_2 {
}
