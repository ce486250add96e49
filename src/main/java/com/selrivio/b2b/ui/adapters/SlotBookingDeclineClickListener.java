/*
 * A dialog button handler that closes the dialog whichever button was pressed.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

public final class SlotBookingDeclineClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
