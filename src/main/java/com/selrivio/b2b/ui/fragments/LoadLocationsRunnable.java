/*
 * Merged UI-thread task of the free-resources list (AvailableListBookingsFragment): kinds 0 and 4
 * fill the list from the free locations already loaded (Hawk FREE_LOCATIONS), without a query.
 */
package com.selrivio.b2b.ui.fragments;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class LoadLocationsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LoadLocationsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 4: {
                AvailableListBookingsFragment fragment = (AvailableListBookingsFragment) target;
                ArrayList locations = Hawk.get("FREE_LOCATIONS", new ArrayList());
                AvailableListBookingsFragment.updateResults(fragment, locations);
                return;
            }
            default:
                return;
        }
    }
}
