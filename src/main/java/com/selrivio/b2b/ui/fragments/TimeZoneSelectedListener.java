/*
 * Forwards every spinner item selection to BookingFragment.onItemSelectedTimeZoneView with the
 * same arguments. A cleared selection does nothing.
 */
package com.selrivio.b2b.ui.fragments;

public final class TimeZoneSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final BookingFragment fragment;

    public TimeZoneSelectedListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        fragment.onItemSelectedTimeZoneView(parent, view, position, id);
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
    }
}
