/*
 * Click listener for BookingFragment that chooses its action from actionType. A value of 0 opens
 * the country feature dialog with the fragment's countries, current selection and country summary
 * view under "SELECTOR_SPACE_COUNTRY". Any other value opens the date picker for the clicked view.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class SelectorClickListener extends BaseClickListener {
    public final int actionType;
    public final BookingFragment fragment;

    public SelectorClickListener(BookingFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void performAction(android.view.View v) {
        switch (actionType) {
            case 0:
                fragment.showFeatureDialog(fragment.countries, fragment.selectedCountries,
                        fragment.getResources().getString(R.string.select_country), fragment.txtCountryView,
                        false, true, "SELECTOR_SPACE_COUNTRY");
                break;
            default:
                fragment.openDatePicker(v);
                break;
        }
    }
}
