/*
 * Opens the detail screen for a FindSlotGroup. The group is serialised to JSON and handed to a new
 * InfoFindSlotBookingFragment, which the adapter's host fragment starts for a result.
 */
package com.selrivio.b2b.ui.adapters;

import android.os.Bundle;
import android.view.View;

import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;
import com.selrivio.b2b.ui.fragments.InfoFindSlotBookingFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportFragment;

public final class BookingInfoClickListener implements View.OnClickListener
{
    public final FindSlotAdapter adapter;
    public final FindSlotGroup booking;

    public BookingInfoClickListener( FindSlotAdapter adapter, FindSlotGroup booking)
    {
        this.adapter = adapter;
        this.booking = booking;
    }

    @Override
    public final void onClick( View v)
    {
        FindSlotAdapter adapter = this.adapter;
        Gson gson = new Gson();
        // The explicit Type from the anonymous type-token class decides which declared type Gson
        // uses when it serialises booking.
        Type type = new FindSlotGroupTypeToken(adapter).getType();
        String bookingJson = gson.toJson(booking, type);
        SupportFragment host = adapter.fragment;
        InfoFindSlotBookingFragment fragment = new InfoFindSlotBookingFragment();
        Bundle bundle = new Bundle();
        // The JSON string under ARG_PARAM_BOOKING is the only argument the new fragment receives.
        bundle.putString("ARG_PARAM_BOOKING", bookingJson);
        fragment.setArguments(bundle);
        // Request code 100 identifies this launch when the result comes back to the host.
        host.startForResult(fragment, 100);
    }
}
