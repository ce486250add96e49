/*
 * Marks the Google services settings cache stale (its AtomicBoolean flag) when the provider's data
 * changes; the next read then clears it.
 */
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.MapLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e6_2 extends ContentObserver {
    public final MapLoadCallback cache;

    public e6_2(MapLoadCallback cache) {
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        ((AtomicBoolean) this.cache.busy).set(true);
    }
}
