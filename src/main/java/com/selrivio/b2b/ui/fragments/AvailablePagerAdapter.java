/*
 * Supplies the map and list tabs of an AvailableFragmentParent pager. The constructor reads the
 * parent's flags once to build the title list, and getCount and getPageTitle follow that list.
 * getItem repeats the map test, so position 0 is the map only when the map title was added and is
 * otherwise the list. For example, with dateRangeActive true and a non-managed booking, titles is
 * [list], the count is 1, and getItem(0) falls through to build the list fragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivio.b2b.R;

import java.util.ArrayList;

/**
 * Map <-> ListSpaces pager adapter
 */
public final class AvailablePagerAdapter extends FragmentPagerAdapter {

  public final AvailableFragmentParent parent;
  public final ArrayList<String> titles = new ArrayList<>();

  /**
   * Adapter default constructor
   *
   * @param parent reference to parent.
   * @param supportFragmentManager manager
   */
  public AvailablePagerAdapter(final AvailableFragmentParent parent, final FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
    this.parent = parent;
    // The map tab appears only when neither a date range nor all buildings or floors is selected.
    if (!parent.dateRangeActive && !parent.allBuildingsOrFloors) {
      titles.add(parent.getResources().getString(R.string.map_noun));
    }
    // Calls equals on managedBooking, so it must not be null. When it equals "MANAGED_BOOKING" the
    // list tab is left out, and if the map is also hidden the pager has no pages.
    if (!parent.managedBooking.equals("MANAGED_BOOKING")) {
      titles.add(parent.getResources().getString(R.string.list));
    }
  }

  @Override public final int getCount() {
    return titles.size();
  }

  @Override public final CharSequence getPageTitle(final int position) {
    return titles.get(position);
  }

  @Override public final Fragment getItem(final int position) {
    Fragment element;
    switch (position) {
      case 0:
        // This must stay the same test as in the constructor, or the tab titles and the fragments
        // at each position stop matching.
        if (!parent.dateRangeActive && !parent.allBuildingsOrFloors) {
          element = AvailableMapFragment.newInstanceWithArgs(parent.json, "", null, parent.selectionMode, parent.attendeeList, parent.category);
          break;
        }
        // without the map the first page shows the list
      case 1:
        // The list page gets its inputs only through this argument bundle, copied from the
        // parent's fields when the page is created.
        final Fragment listFragment = new AvailableListBookingsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY_SELECTED", parent.category);
        bundle.putString("EXTRA_SYNCINFO", parent.lastDataAvailability);
        bundle.putString("availablezone", parent.availableZone);
        bundle.putLong("startdate", parent.startDate);
        bundle.putLong("enddate", parent.endDate);
        bundle.putString("EXTRA_MAP_PLANT", parent.json);
        bundle.putString("EXTRA_BOOKING_LOCATION", "");
        bundle.putBoolean("EXTRA_IS_VOTING_ACTIVE", parent.votingActive);
        bundle.putBoolean("EXTRA_IS_DATE_RANGE_ACTIVE", parent.dateRangeActive);
        bundle.putBoolean("EXTRA_IS_ALLDAY_ACTIVE", parent.allDayActive);
        bundle.putString("attendeelist", parent.attendeeList);
        bundle.putString("title", parent.title);
        bundle.putString("description", parent.description);
        bundle.putString("importance", parent.importance);
        listFragment.setArguments(bundle);
        element = listFragment;
        break;
      // Never reached through getCount, because titles holds at most two entries.
      default:
        element = null;
        break;
    }
    return element;
  }
}
