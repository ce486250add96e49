/*
 * Click binding of the free-resources list's book button (AvailableListBookingsFragment_ViewBinding):
 * kind 0 calls the fragment's onClickReserva. Debounced like the other bound clicks.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReserveClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int kind;

    public ReserveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 0:
                ((AvailableListBookingsFragment) target).onClickReserva();
                return;
            default:
                return;
        }
    }
}
