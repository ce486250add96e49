/*
 * Opens the available-map screen for a single booking. The event is wrapped in a one-element list
 * and turned into JSON with Gson. That JSON and whether the user organises the event are passed to
 * AvailableMapFragment, which is started from the host's fragment.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import app.booking.BookingEvent;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public final class AvailableMapClickListener extends BaseClickListener {
    public final FindSlotAdapter2 host;
    public final BookingEvent item;

    public AvailableMapClickListener(FindSlotAdapter2 host, BookingEvent item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void performAction(View v) {
        FindSlotAdapter2 self = host;
        SupportFragment fragment = self.fragment;
        Gson gson = new Gson();
        // This Type, obtained from a helper built with the host, is the declared type Gson uses to
        // serialise the list.
        Type objectType = new AvailableMapBookingEventListTypeToken(self).getType();
        ArrayList<BookingEvent> bookingEvents = new ArrayList<>();
        bookingEvents.add(item);
        String json = gson.toJson(bookingEvents, objectType);
        if (item.isOrganicer()) {
            fragment.start(AvailableMapFragment.newInstance(json, true));
        } else {
            fragment.start(AvailableMapFragment.newInstance(json, false));
        }
    }
}
