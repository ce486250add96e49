/*
 * A long press clears the fragment's refreshPending, sets updatePending and posts a
 * DeferredActionRunnable with code 1 to its handler; returning false leaves the long click
 * unconsumed.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class AttendeeDecrementLongClickListener implements View.OnLongClickListener {
    public final BookingFragment fragment;

    public AttendeeDecrementLongClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        BookingFragment fragment = this.fragment;
        fragment.refreshPending = false;
        fragment.updatePending = true;
        fragment.handler.post(new DeferredActionRunnable(1, fragment));
        return false;
    }
}
