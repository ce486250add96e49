/*
 * A flag set of the analytics client (smallest form).
 */
package com.google.android.gms.internal.measurement;

public final class u9_2 {
}
