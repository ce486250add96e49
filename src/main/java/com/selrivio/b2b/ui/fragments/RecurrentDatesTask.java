/*
 * Runnable bound to an InfoSupervisedBookingFragment that does one of two things, chosen by type.
 * With 0 it shows the recurrence card, listing the booking's repeated dates and marking the one
 * that matches the current booking day, or hides the card when there are no repetitions. Any other
 * value shows a non-cancelable error dialog about missing resources. It changes fragment views, so
 * it belongs on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecurrentDatesTask implements Runnable {
    public final InfoSupervisedBookingFragment fragment;
     public final int type;


    public RecurrentDatesTask(InfoSupervisedBookingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                InfoSupervisedBookingFragment fragment = this.fragment;
                // Any repetition count above zero shows the card; zero or less hides it below.
                if (fragment.supervisedBooking.getNumberRepetitions() > 0) {
                    fragment.cardViewRecurrent.setVisibility(View.VISIBLE);
                    // The adapter is built in mode 2, and its fragment, items and highlighted day
                    // are set straight on its fields before it is attached.
                    BookingRecurrentAdapter adapter = new BookingRecurrentAdapter(2);
                    adapter.fragment = fragment;
                    ArrayList<BookingDay> pairDates = fragment.supervisedBooking.getPairDatesSupervisedBookings();
                    adapter.items = pairDates;
                    // Stays null when no date matches, so no item is marked.
                    adapter.extra = null;
                    if (pairDates != null && pairDates.size() > 0) {
                        Iterator<BookingDay> it = pairDates.iterator();
                        // There is no break, so if several dates share the current start date, the
                        // last match is the one marked.
                        while (it.hasNext()) {
                            BookingDay bd = it.next();
                            if (bd.getStartDate() == ((InfoSupervisedBookingFragment) adapter.fragment).bookingDay.getStartDate()) {
                                adapter.extra = bd;
                            }
                        }
                    }
                    fragment.getContext();
                    new StaggeredGridLayoutManager(1, 1);
                    // One span in vertical orientation (1 is VERTICAL), so the dates stack in a
                    // single column.
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, 1);
                    fragment.recyclerViewRecurrent.setLayoutManager(gridLayoutManager);
                    fragment.recyclerViewRecurrent.setHasFixedSize(true);
                    fragment.recyclerViewRecurrent.setAdapter(adapter);
                    return;
                }
                fragment.cardViewRecurrent.setVisibility(View.GONE);
                return;
            }
            default: {
                ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
                dialogConfig.title = fragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
                dialogConfig.message = fragment.getResources().getString(R.string.no_resources_found_description);
                dialogConfig.positiveLabel = fragment.getResources().getString(R.string.accept);
                // Not cancelable, so the dialog can be closed only with its accept button.
                dialogConfig.cancelable = false;
                CustomErrorDialogFragment.newInstance(dialogConfig).show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
                return;
            }

        }
    }
}
