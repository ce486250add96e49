/*
 * Handles clicks for two different dialogs, choosing the action by kind and casting host, target
 * and payload to the types that action needs. Kind 0 comes from a calendar day and opens the add
 * status dialog, then closes the dialog that held the day. Any other kind closes an AlertDialog
 * and asks an InfoFixedResourceFragment to show its check-in dialog.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.app.AlertDialog;
import android.view.View;

import com.selrivio.b2b.ui.fragments.AddStatusDialogFragment;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.fragments.UserStatusFragment;

public final class StatusDialogClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0 has its own case, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Cast to DayViewHolder for kind 0 and to InfoFixedResourceFragment otherwise, so a wrong
     * pairing with kind throws ClassCastException.
     */
    public final Object host;
    public final Object target;
    public final Object payload;

    public StatusDialogClickListener(Object host, Object target, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        WorkingStatusCalendar outerType;
        AddStatusDialogFragment addStatusDialog;
        switch(kind) {
            case 0:
                // Opens the add status dialog for the clicked day and closes the current dialog
                outerType = ((DayViewHolder)host).owner;
                org.threeten.bp.LocalDate eventDate = (org.threeten.bp.LocalDate)target;
                if (eventDate == null) {
                    addStatusDialog = AddStatusDialogFragment.newInstance(null);
                } else {
                    addStatusDialog = AddStatusDialogFragment.newInstance(eventDate);
                }
                // Makes the owner fragment the dialog's target and stores the dialog on it, so the
                // fragment holds a reference to the dialog it opened.
                addStatusDialog.setTargetFragment(outerType.fragment, 0);
                ((UserStatusFragment)(outerType.fragment)).addStatusDialog = addStatusDialog;
                addStatusDialog.show(outerType.fragment.getFragmentManager(), "ADD_STATUS_DIALOG_FRAGMENT");
                ((DialogHolder)payload).dismiss();
                break;
            default:
                com.orhanobut.hawk.Hawk.put("FIRST_TIME_DIALOG_SCANNER", false);
                ((AlertDialog)target).dismiss();
                ((InfoFixedResourceFragment)host).showCheckInDialog((app.booking.BookingEvent)payload);
                break;
        }
    }
}
