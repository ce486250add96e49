/*
 * Asks for confirmation before a service is deleted. It fills an ErrorDialogConfig with the
 * reservable's name and the delete texts and turns on the close button. The exit action is
 * DialogButtonClickListener kind 0 on the dialog, and the delete action is a ResponseRunnable
 * holding the booking, the parent adapter and the DialogHolder. The dialog is a
 * CustomErrorDialogFragment shown from the adapter's fragment.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class DeleteServiceClickListener extends BaseClickListener
{
    public final com.selrivio.b2b.ui.adapters.ServicesToAddAdapter parent;
    public final com.selrivio.b2b.ui.auxiliary.DialogHolder listener;
    public final ReservablesBooking booking;

    public DeleteServiceClickListener(ReservablesBooking booking, com.selrivio.b2b.ui.adapters.ServicesToAddAdapter parent, com.selrivio.b2b.ui.auxiliary.DialogHolder dialogHolder)
    {
        this.parent = parent;
        this.booking = booking;
        this.listener = dialogHolder;
    }

    @Override
    public final void performAction(View v)
    {
        com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig config = new com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig();
        // config is passed to newInstance before any of its fields are set, so newInstance itself
        // sees only an empty config.
        CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(config);
        ReservablesBooking booking = this.booking;
        String reservableName = booking.getReservable().getName();
        Fragment host = parent.fragment;
        // The reservable name sits above the title text, separated by a blank line.
        config.title = reservableName + "\n\n" + host.getResources().getString(R.string.delete_service_title);
        config.message = host.getResources().getString(R.string.delete_service_message);
        config.cancelable = true;
        config.negativeLabel = host.getResources().getString(R.string.exit);
        // The exit button is tied to the dialog instance created above, which is the one shown at
        // the end.
        config.negativeAction = new DialogButtonClickListener(dialog, 0);
        config.positiveLabel = host.getResources().getString(R.string.delete);
        config.showClose = true;
        config.positiveAction = new RemoveServiceClickListener(booking, parent, listener);
        
        dialog.show(host.getFragmentManager() != null ? host.getFragmentManager() : null, "CustomErrorDialogFragment");
    }
}
