/*
 * A click handler whose behaviour is chosen by kind, with target and item cast to whatever that
 * kind needs. Kind 0 treats them as a BookingRecurrentAdapter and a BookingSlot and refetches exactly
 * like CessionRemoveClickListener. CessionCancelClickListener uses kind 0 for its
 * cancel-only-this-cession button. Any other kind treats target and item as calendar objects.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.booking.BookingSlot;

import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;

import java.util.Calendar;

public final class CessionActionClickListener implements View.OnClickListener
{
    public final Object target, item;
    public final int kind;

    public CessionActionClickListener( Object target, int kind, Object item)
    {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        switch ( kind)
        {
            case 0:
                BookingRecurrentAdapter myCessionsAdapter = (BookingRecurrentAdapter) target;
                BookingSlot cession = (BookingSlot) item;
                if ( cession instanceof CessionParking) {
                    myCessionsAdapter.fetchCessions(cession.getId());
                }
                else myCessionsAdapter.fetchFixedCessions(cession.getId());
                break;
            default:
                // Scroll the calendar one month back
                com.google.android.material.datepicker.MaterialCalendar monthAdapter = (com.google.android.material.datepicker.MaterialCalendar) target;
                // Example: if O0() returns 3, previousPosition is 2, and the Calendar built from
                // item is moved forward 2 months before being passed to target. If O0() returns 0,
                // previousPosition is -1 and nothing happens.
                int previousPosition = ((LinearLayoutManager) ((androidx.recyclerview.widget.RecyclerView) monthAdapter.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_months)).getLayoutManager()).findLastVisibleItemPosition() - 1;
                if (previousPosition >= 0)
                {
                    // the calendar's own previous-month button moves it to that month
                    monthAdapter.requireView().findViewById(com.google.android.material.R.id.month_navigation_previous).performClick();
                }
        }
    }
}
