/*
 * Handles two click actions on a BookingFragment chosen by kind: 0 opens the building selector,
 * and any other value opens the contact picker for attendees.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class BookingOptionClickListener2 extends BaseClickListener {
    public final int kind;
    public final BookingFragment fragment;

    public BookingOptionClickListener2(BookingFragment bookingFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingFragment;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        int kind = this.kind;
        BookingFragment bookingFragment = this.fragment;
        switch (kind) {
            case 0:
                // The selector is built from the fragment's buildings and current selection and
                // writes into txtBuildingView; the second-last flag is true only when the location
                // category is not "SPACE".
                bookingFragment.showFeatureDialog(bookingFragment.buildings, bookingFragment.selectedBuildings, bookingFragment.getResources().getString(R.string.select_building_title), bookingFragment.txtBuildingView, bookingFragment.isAllOptionNeeded(bookingFragment.buildings), !bookingFragment.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_BUILDING");
                return;
            default:
                bookingFragment.hideKeyboard();
                Gson gson = new Gson();
                Type type = new BookingFragmentClosure41(bookingFragment).getType();
                // The attendees are passed as a JSON string built with the generic type from
                // BookingFragmentClosure41, and the result returns to the fragment under request
                // code 100.
                bookingFragment.startForResult(ContactFragment.newInstance(gson.toJson(bookingFragment.attendees, type), 1, false, "", ""), 100);
                return;
        }
    }
}
