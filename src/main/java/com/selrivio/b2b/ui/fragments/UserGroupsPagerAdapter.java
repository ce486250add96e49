/*
 * Pager adapter with two fixed pages and blank titles. Position 0 creates an office groups
 * fragment, position 1 a parking groups fragment, and any other position returns null.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class UserGroupsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return "";
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is created on every call; this adapter keeps none of them.
        if (i == 0) {
            return new UserGroupsOfficeFragment();
        }
        if (i != 1) {
            return null;
        }
        return new UserGroupsParkingFragment();
    }

    public UserGroupsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
