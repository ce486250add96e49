/*
 * Click handler that forwards a view click to the calendar fragment's onButtonAcceptClicked; the
 * clicked view itself is not used.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

public final class AcceptClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final CalendarDialogFragment fragment;

    public AcceptClickListener(CalendarDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onButtonAcceptClicked();
    }
}
