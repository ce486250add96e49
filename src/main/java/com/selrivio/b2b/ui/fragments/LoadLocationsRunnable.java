/*
 * Merged UI-thread task of the free-resources list (AvailableListBookingsFragment), without a query:
 * kind 0 runs the list's own task (DeferredFragmentRunnable 0: the chosen floor's free locations, or
 * the find-slot options FREE_FINDSLOTS under day headers); kind 4 lists all the free locations loaded.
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
                // the chosen floor's free resources, or the find-slot options by day: the list's own task
                new DeferredFragmentRunnable(0, target).run();
                return;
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
