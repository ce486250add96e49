/*
 * Dispatches a tap by its construction-time mode. Mode 0 shows the region-selection dialog, and
 * every other mode opens a time picker for the end-time text view.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class BookingSelectorClickListener extends BaseClickListener {
    public final int mode;
    public final BookingFragment fragment;

    public BookingSelectorClickListener(final BookingFragment fragment, final int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void performAction(View view) {
        switch (this.mode) {
            case 0:
                // The sixth argument is true unless the location category is SPACE. The seventh is
                // the tag for the region selector.
                this.fragment.showFeatureDialog(this.fragment.regions, this.fragment.selectedRegions, this.fragment.getResources().getString(R.string.select_region_title), this.fragment.txtRegionView, this.fragment.isAllOptionNeeded(this.fragment.regions), !this.fragment.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_COUNTY");
                break;
            default:
                // Hides the keyboard first, then opens the picker bound to the rangoHoraFin text
                // view.
                BookingFragment booking = this.fragment;
                TextView txtEndTime = booking.rangoHoraFin;
                booking.hideKeyboard();
                booking.openTimePicker(txtEndTime);
                break;
        }
    }
}
