/*
 * Switches an AvailableMapFragment into the given selection mode. The map image is greyed and
 * redrawn, selectionMode is set, the update button is relabelled as finish, the floor filter is
 * locked, and a FloorEvent with code 4 is built for the activity's event bus. If finished is true,
 * a completion dialog for supervised-booking creation follows.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class MapFragmentUpdateRunnable implements Runnable {
    public final AvailableMapFragment fragment;
    public final AvailableMapFragment.SelectionMode listener;
    public final boolean finished;

    public MapFragmentUpdateRunnable(AvailableMapFragment availableMapFragment, AvailableMapFragment.SelectionMode selectionMode, boolean finished) {
        fragment = availableMapFragment;
        listener = selectionMode;
        this.finished = finished;
    }

    @Override
    public final void run() {
        // The image is disabled while it is recoloured and re-enabled at the end of run, so it
        // accepts input again once the update is done.
        fragment.image.setEnabled(false);
        fragment.image.setStandardColor(fragment.getResources().getColor(R.color.grisbookker));
        // invalidate forces a redraw so the new standard colour shows immediately.
        fragment.image.invalidate();
        fragment.selectionMode = listener;
        fragment.btnUpdate.setText(fragment.getResources().getString(R.string.finish));
        fragment.floorFilter.setEnabled(false);
        EventBusActivityScope
                .getDefault(fragment.getActivity())
                .post(new app.holder.LabeledId(4, null));
        fragment.image.setEnabled(true);
        if (finished) {
            fragment.showDialog(fragment.getString(R.string.supervised_booking_creation_finished_title), fragment.getString(R.string.supervised_booking_creation_finished));
        }
    }
}
