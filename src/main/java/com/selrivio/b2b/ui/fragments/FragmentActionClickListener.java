/*
 * Shared click handler for four fragment types, with actionType choosing which class this.fragment
 * is cast to. With 0 it opens a floor picker on a dinner booking screen, and with 1 it hides the
 * keyboard on a cession slot screen and reads the schedule filter. With 2 it answers a booking
 * invitation as TENTATIVE, and any other value resets every filter in MoreFiltersDialog. The
 * fragment passed in must match actionType, or the cast fails.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.FeaturesAdapter;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import java.util.ArrayList;

public final class FragmentActionClickListener extends BaseClickListener {

    public final int actionType;
    public final Fragment fragment;

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public void performAction(View view) {
        switch (this.actionType) {
            case 0:
                BookingDinnerFragment bookingDinnerFragment = (BookingDinnerFragment) this.fragment;
                // Passes the floor list, the current selection, the localized title and txtFloor
                // as the view tied to this choice.
                bookingDinnerFragment.showFeatureDialog(bookingDinnerFragment.dinnerFloors, bookingDinnerFragment.selectedFloor, bookingDinnerFragment.getResources().getString(R.string.select_floor_title), bookingDinnerFragment.txtFloor);
                return;
            case 1:
                CessionSlotFragment cessionSlotFragment = (CessionSlotFragment) this.fragment;
                // The keyboard is closed using the window token of the fragment's own view, so
                // mView must already exist.
                InputMethodManager inputMethodManager = (InputMethodManager) cessionSlotFragment.getActivity().getSystemService("input_method");
                IBinder windowToken = cessionSlotFragment.mView.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                cessionSlotFragment.scheduleFilter.getSelectedItemPosition();
                throw null;
            case 2:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                // Along with the TENTATIVE response it hands over the Maybe button and the
                // orange_map colour, both read from this fragment.
                infoBookingFragment.answerInvitation("TENTATIVE", infoBookingFragment.btnMaybe, infoBookingFragment.getResources().getColor(R.color.orange_map));
                return;
            default:
                MoreFiltersDialogFragment moreFiltersDialog = (MoreFiltersDialogFragment) this.fragment;
                // The adapter is checked for null before being cleared, so a dialog whose list has
                // no adapter skips the visual reset.
                if (((FeaturesAdapter) moreFiltersDialog.featuresRecycler.getAdapter()) != null) {
                    ((FeaturesAdapter) moreFiltersDialog.featuresRecycler.getAdapter()).selectItems(new ArrayList<>());
                }
                ArrayList arrayList = moreFiltersDialog.selectedFeatures;
                // selectedFeatures may be null. It is cleared in place rather than replaced, so
                // anything else holding this list sees it empty.
                if (arrayList != null) {
                    arrayList.clear();
                }
                // Capacity goes to -1, the no-cost flag and reservables are turned off, the price
                // text and value are emptied, and both switches are unchecked.
                moreFiltersDialog.capacityIndex = -1;
                moreFiltersDialog.noCost = false;
                moreFiltersDialog.maxPriceEdit.setText("");
                moreFiltersDialog.maxPrice = 0.0d;
                moreFiltersDialog.reservablesChecked = false;
                moreFiltersDialog.reservablesSwitch.setChecked(false);
                moreFiltersDialog.electricChargerSwitch.setChecked(false);
                // bindFilters runs last, so it reads the values just reset.
                moreFiltersDialog.bindFilters();
                return;
        }
    }

    public FragmentActionClickListener(Fragment fragment2, int i) {
        this.actionType = i;
        this.fragment = fragment2;
    }
}
