/*
 * Lookup of the flag-override file under a shrunk name: a is read (and not used further) by
 * TaggedDispatcher.get before it checks the build type.
 */
package com.google.android.gms.internal.measurement;

public final class p6_2 {
    public static final Object a = new Object();
}
