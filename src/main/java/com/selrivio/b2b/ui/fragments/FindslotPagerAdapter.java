/*
 * Supplies the three pages of the find-slot flow. A fixed list of three titles gives the page
 * count through c() and each title through d(), while h() builds a new fragment for each position.
 * Positions 0 and 1 get the title and attendee fragments with empty argument bundles, and position
 * 2 gets a booking fragment built from the parent's booking type.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivio.b2b.ui.fragments.findslot.FirstTitleFragment;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;

import java.util.ArrayList;

public final class FindslotPagerAdapter extends FragmentPagerAdapter {

    public final FindslotFragmentParent parent;
    /**
     * Holds exactly three titles, added in the constructor, so the count and titles stay in step
     * with the three cases in h().
     */
    public final ArrayList titles;

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            Fragment firstTitleFragment = new FirstTitleFragment();
            firstTitleFragment.setArguments(new Bundle());
            return firstTitleFragment;
        } else if (i == 1) {
            Fragment secondAttendeesFragment = new SecondAttendeesFragment();
            secondAttendeesFragment.setArguments(new Bundle());
            return secondAttendeesFragment;
        } else if (i != 2) {
            return null;
        } else {
            // Passes the string "2" and the parent's bookingType as read at the moment this page
            // is built, so the parent must have it set by then.
            return BookingFragment.newInstance("2", this.parent.bookingType);
        }
    }

    public FindslotPagerAdapter(FindslotFragmentParent findslotFragmentParent, FragmentManager fragmentManager) {
        super(fragmentManager);
        // The list is created before the adds below, which fix the order primero, segundo, tercero
        // to positions 0, 1 and 2.
        this.titles = new ArrayList();
        this.parent = findslotFragmentParent;
        this.titles.add("primero");
        this.titles.add("segundo");
        this.titles.add("tercero");
    }
}
