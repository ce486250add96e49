/*
 * Click handler shared by the filter controls of MyBookingsFragment. Mode 0 shows or hides the
 * filter panel. Any other mode treats the clicked view as a Button whose String tag names the
 * filter to switch on or off.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;

import app.util.BookingUtils;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final MyBookingsFragment fragment;

    public FilterClickListener(MyBookingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                    fragment.scrollViewFilters.setVisibility((fragment.scrollViewFilters.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                    break;
                }
            default: {
                Button button = (Button) view;
                String filterTag = (String) button.getTag();

                // The toggle runs first, so the button's selected look is read back from
                // selectedFilters and the view and the set stay in step; the badge is refreshed
                // last.
                MyBookingsFragment.toggleFilter(fragment, filterTag);

                BookingUtils.setButtonSelectedState(button, fragment.selectedFilters.contains(filterTag));
                fragment.updateFiltersAppliedBadge();
                break;
            }
        }
    }
}
