/*
 * Forwards every floor filter selection, with all four arguments unchanged, to the list fragment's
 * onItemSelectedFloorFilter; clearing the selection triggers nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class FloorFilterItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AvailableListBookingsFragment fragment;

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        this.fragment.onItemSelectedFloorFilter(adapterView, view, i, j);
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    public FloorFilterItemSelectedListener(AvailableListBookingsFragment availableListBookingsFragment) {
        this.fragment = availableListBookingsFragment;
    }
}
