/*
 * Dispatches a click through performAction to one of four actions chosen by kind, casting target
 * and item to the types that kind expects. Kind 1 does the most work: it records the clicked
 * attendee on AssignAttendeesAdapter and keeps only that attendee checked. It then matches the
 * assign button of the parent's open dialog to the selection and calls adapter.d(). The default
 * kind builds a confirmation ErrorDialogConfig whose positive action is a
 * SupervisedBookingClickListener of kind 1 for the booking id.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.AvailableFragmentParent;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.google.android.material.button.MaterialButton;

import app.util.BookingUtils;

/**
 * Used for various types of clicks:
 *  - kind == 0: passes the clicked attendee's email to the contact fragment ({@link AddAttendeesAdapter AddAttendeesAdapter} views)
 *  - kind == 1: selects the clicked attendee in the assign dialog and updates its assign button ({@link AssignAttendeesAdapter AssignAttendeesAdapter} views)
 *  - kind == 2: hides the keyboard and dismisses a dialog on {@link AvailableFragmentParent AvailableFragmentParent}
 *  - any other kind: asks for confirmation before checking in an attendee of a supervised booking.
 *
 * @see SupervisedBookingFragmentParent
 * @see AvailableFragmentParent
 * @see ContactFragment
 **/
public final class ProfileImageClickListener extends BaseClickListener {

    /**
     * Cast per kind: AddAttendeesAdapter for 0, AssignAttendeesAdapter for 1,
     * AvailableFragmentParent for 2, and InfoSupervisedBookingFragment for any other kind.
     */
    public final Object target;
    /**
     * Second object for the action: a CheckableAttendee for kinds 0 and 1, a DialogHolder for kind
     * 2, and an AssignedResource otherwise.
     */
    public final Object item;
    public final int kind;

    public ProfileImageClickListener(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void performAction(View view) {
        switch (kind) {
            case 0 : {
                // Kind 0 requires the adapter's fragment to be a ContactFragment, and only the
                // attendee's email is passed on.
                AddAttendeesAdapter adapter = (AddAttendeesAdapter) this.target;
                AddAttendeesAdapter.CheckableAttendee myAttendee = (AddAttendeesAdapter.CheckableAttendee) this.item;
                ((ContactFragment) adapter.fragment).selectContact(myAttendee.getEmail());
                 break;
            }
            case 1: {
                final AssignAttendeesAdapter adapter = (AssignAttendeesAdapter) this.target;
                final AssignAttendeesToResourceAdapter.CheckableAttendee attendee = (AssignAttendeesToResourceAdapter.CheckableAttendee) this.item;
                // Set before the loop, so the enabled state read below refers to this attendee.
                adapter.selectedAttendee = attendee;

                // Attendees are matched by user id, not by reference. A different id that is
                // checked is unchecked, the same id is checked, and unchecked others are left
                // alone. For example, with A checked and B clicked, A ends unchecked and B
                // checked.
                for (final AssignAttendeesToResourceAdapter.CheckableAttendee it : adapter.attendees) {
                    if (!it.getUserInfo().getId().equals(attendee.getUserInfo().getId()) && it.isChecked()) {
                        it.setChecked(false);
                    } else if (it.getUserInfo().getId().equals(attendee.getUserInfo().getId())) {
                        it.setChecked(true);
                    }
                }

                boolean userSelected = false;
                final SupervisedBookingFragmentParent activity = adapter.parentFragment;

                // Reads isChecked on the clicked object itself; the loop above only sets that flag
                // when this same object is one of adapter.attendees.
                if (adapter.selectedAttendee !=  null) {
                    userSelected = adapter.selectedAttendee.isChecked();
                }
                // The button is only touched while the assign dialog exists and is showing, so a
                // click with the dialog closed updates the list but no button.
                if (activity.dialogHolder != null && activity.dialogHolder.isShowing()) {
                    MaterialButton button = activity.dialogHolder.findViewById(R.id.btn_assign);
                    BookingUtils.setViewEnabledState(button, userSelected);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            // Kind 2 hides the soft keyboard through the fragment before dismissing the
            // DialogHolder passed as item.
            case 2: {
                ((AvailableFragmentParent) this.target).hideSoftInput();
                ((DialogHolder) this.item).dismiss();
                break;
            }
            default: {
                InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) this.target;
                // The booking id is captured now and handed to the positive action, so the
                // check-in only runs when the user presses the check_in button.
                String id = ((AssignedResource) this.item).getBookingId();
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                errorDialogConfig.title = fragment.getResources().getString(R.string.supervised_dialog_title_checkin_attendee);
                errorDialogConfig.message = fragment.getResources().getString(R.string.supervised_dialog_message_checkin_attendee);
                errorDialogConfig.positiveLabel = fragment.getResources().getString(R.string.check_in);
                errorDialogConfig.positiveAction = new SupervisedBookingClickListener(fragment, 1, id);
                // The dialog is cancelable and has an exit label, but no negative action is
                // assigned here.
                errorDialogConfig.cancelable = true;
                errorDialogConfig.negativeLabel = fragment.getResources().getString(R.string.exit);
                fragment.showInfoDialog(errorDialogConfig);
                break;
            }
        }
    }
}
