/*
 * Shared listener for two pickers. As a filter presenter, it copies the chosen filters into a
 * BookingFragment and closes the MoreFiltersDialog held in holder. As a selection listener, it
 * applies a picked time to the TextView held in holder on an EditBookingContactFragment. Which
 * role is valid depends on what was passed to the constructor.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionListener;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public final class BookingPickerCallback implements FilterPresenter, SelectionListener
{

    public final SupportFragment fragment;
    public final Object holder;

    public BookingPickerCallback(SupportFragment fragment, Object holder)
    {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onFilterChanged(ArrayList selectedFeatures, int maxStep, boolean noCost, Double maxCost, boolean hasReservablesEnabled, boolean enableElectricChargers)
    {
        final BookingFragment fragment2 = (BookingFragment) this.fragment;

        fragment2.selectedFeatures = selectedFeatures;
        fragment2.attendeeStep = maxStep;
        fragment2.noCost = noCost;
        fragment2.maxCostPerHour = maxCost;
        fragment2.hasReservables = hasReservablesEnabled;

        ((MoreFiltersDialogFragment) holder).dismiss();

        // The badge refresh runs after the fields are updated so it reflects the new filter
        // values.
        fragment2.updateFiltersBadge();
    }

    @Override
    public void onTimeChanged(int hour, int minute)
    {
        final View timeView = (View) holder;
        final EditBookingContactFragment fragment2 = (EditBookingContactFragment) this.fragment;

        // Midnight (00:00) is rejected as an end time and 23:45 as a start time; in both cases the
        // view keeps its old text.
        if ((timeView.getId() == R.id.txt_hour_end) && hour == 0 && minute == 0)
        {
            return;
        }

        if (timeView.getId() == R.id.txt_hour_start && hour == 23 && minute == 45)
        {
            return;
        }

        // Only the end time may still be changed on a confirmed booking
        if (timeView.getId() != R.id.txt_hour_end && fragment2.booking.getStatus().equals("CONFIRMED"))
        {
            return;
        }

        fragment2.setTimeText((TextView) timeView, hour, minute);
        fragment2.updateSaveButton();
    }
}
