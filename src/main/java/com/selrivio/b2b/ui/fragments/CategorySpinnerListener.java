/*
 * Forwards each category spinner selection to BookingFragment.spinnerCategoriesItemSelected,
 * passing all four arguments through unchanged.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BookingFragment fragment;

    public CategorySpinnerListener(BookingFragment bookingFragment) {
        this.fragment = bookingFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        this.fragment.spinnerCategoriesItemSelected(adapterView, view, i, j);
    }

    /**
     * Empty, so the fragment is not told when the spinner loses its selection and keeps acting on
     * the last item it received.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
