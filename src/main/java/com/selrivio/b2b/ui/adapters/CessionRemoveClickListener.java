/*
 * Confirms removal of a single cession by asking the adapter to refetch with the cession's id.
 * CessionParking instances go to fetchCessions and every other BookingSlot goes to
 * fetchFixedCessions. CessionCancelClickListener sets this as the positive action of its
 * non-recurrent cancel dialog.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import app.booking.BookingSlot;

import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;

public final class CessionRemoveClickListener implements View.OnClickListener
{
    public final BookingRecurrentAdapter adapter;
    public final BookingSlot cession;

    public CessionRemoveClickListener( BookingRecurrentAdapter adapter, BookingSlot cession)
    {
        this.adapter = adapter;
        this.cession = cession;
    }

    @Override
    public final void onClick( View v)
    {
        if ( cession instanceof CessionParking) {
            adapter.fetchCessions(cession.getId());
        }
        else adapter.fetchFixedCessions(cession.getId());
    }
}
