/*
 * A flag set of the analytics client (smallest form); its value is s9_2.a.
 */
package com.google.android.gms.internal.measurement;

public final class r9_2 {
}
