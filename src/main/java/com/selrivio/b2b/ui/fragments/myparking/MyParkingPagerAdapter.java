/*
 * Supplies the two child pages of MyParkingFragment and builds a fresh fragment for each requested
 * position.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * ViewPager Adapter of {@link MyParkingFragment} view
 */
public final class MyParkingPagerAdapter extends FragmentPagerAdapter {
    public final MyParkingFragment fragment;
    private static final int TABS_COUNT = 2;

    @Override public final int getCount() { return TABS_COUNT; }

    /**
     * Titles are empty because the page labels are set on the segmented control in
     * MyParkingSetupRunnable.
     */
    @Override public final CharSequence getPageTitle(int position) { return ""; }

    @Override public final Fragment getItem(int position) {
        Fragment fragmentChild = null;
        switch (position) {
            case 0: {
                final MyVehiclesFragment vehiclesFragment = new MyVehiclesFragment();
                // The vehicles page shares the parent's coordinator layout and receives the
                // parent's initialActionRegisterVehicle flag as a Bundle boolean under
                // ARG_INITIAL_ACTION_REGISTER_VEHICLE.
                vehiclesFragment.coordinatorLayout = fragment.coordinatorLayout;
                final Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_INITIAL_ACTION_REGISTER_VEHICLE", fragment.initialActionRegisterVehicle);
                vehiclesFragment.setArguments(bundle);
                fragmentChild = vehiclesFragment;
                break;
            }
            case 1:
                fragmentChild = new MySmartParkingApplicationsFragment();
                fragmentChild.setArguments(new Bundle());
                break;
            // Positions other than 0 and 1 return null; a getCount of 2 keeps the pager from
            // asking for them.
            default:
        }
        return fragmentChild;
    }

    public MyParkingPagerAdapter(final MyParkingFragment fragment, final FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }
}
