/*
 * Holds the shared cache of Google services settings read from their content provider
 * (CallbackDispatcher.getCachedValue); a MapLoadCallback built without arguments holds its flag
 * and maps.
 */
package com.google.android.gms.internal.measurement;

import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.MapLoadCallback;

public final class b6_2 {
    public static final MapLoadCallback a = new MapLoadCallback();
}
