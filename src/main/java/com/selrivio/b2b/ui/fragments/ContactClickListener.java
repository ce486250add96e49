/*
 * Click listener that saves the booking on the edit booking contact screen each time the view it
 * is attached to is clicked.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener
{

    public final EditBookingContactFragment fragment;

    public ContactClickListener(EditBookingContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.saveBooking();
    }
}
