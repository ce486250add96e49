/*
 * Flag set of the analytics engine that z9_2 supplies (smallest form).
 */
package com.google.android.gms.internal.measurement;

public final class aa_2 {
}
