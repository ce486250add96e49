/*
 * Gson's helper for record classes, as ReflectionHelper holds it (smallest form its caller
 * compiles against: the caller only reads it).
 */
package com.google.android.gms.internal.measurement;

public abstract class d6_2 {
}
