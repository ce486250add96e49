/*
 * Shared state of the flag-override lookup under a shrunk name: f is read (and not used further) by
 * TaggedDispatcher.get before the overrides are loaded.
 */
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final Object f = new Object();
}
