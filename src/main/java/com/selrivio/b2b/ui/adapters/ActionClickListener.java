/*
 * Handles several unrelated clicks in one class, with kind deciding how target and item are cast
 * and used. The cases select a contact by email, show a reservable's name and description in an
 * info dialog, make the current user organizer of a supervised booking's resource, or request a
 * supervised booking from the bookings list.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.AssignContactFragment;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;

public final class ActionClickListener extends BaseClickListener {
    public final int kind;

    public final Object target;
    public final Object item;

    /**
     * The kind given here fixes the types expected in target and item; a mismatch only shows up as
     * a ClassCastException when the view is clicked.
     */
    public ActionClickListener(Object target, int i, Object item) {
        kind = i;
        this.target = target;
        this.item = item;
    }


    @Override
    public final void performAction(View view) {

        switch (kind) {
            case 0:
                AttendeesAdapter holder2 = (AttendeesAdapter) this.target;
                AddAttendeesAdapter.CheckableAttendee attendee = (AddAttendeesAdapter.CheckableAttendee) this.item;
                AssignContactFragment fragment = (AssignContactFragment) holder2.fragment;
                fragment.selectContact(attendee.getEmail());
                break;
            case 1:
                ReservablesAdapter adapter = (ReservablesAdapter) this.target;
                Reservable resource = (Reservable) this.item;
                // The dialog is cancelable, and its title and message come straight from the
                // reservable's name and description.
                ErrorDialogConfig config = new ErrorDialogConfig();
                config.title = resource.getName();
                config.message = resource.getDescription();
                config.cancelable = true;
                adapter.selectionListener.showInfoDialog(config);
                break;
            case 2:

                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.target;
                AssignedResource resourceAttendee = (AssignedResource) this.item;
                // The info dialog is dismissed first, then the assigned resources are searched by
                // resource id. The first match and selectedResource both get the current user as
                // organizer, and the loop stops there. If nothing matches, no organizer changes,
                // but assignAttendees still runs.
                infoSupervisedBookingFragment.resourceInfoDialog.dismiss();
                for (AssignedResource assignedResource : infoSupervisedBookingFragment.bookingInfoResponse.getAssignedResources()) {
                    if (assignedResource.getResource().getId().equals(resourceAttendee.getResource().getId())) {
                        assignedResource.setOrganizer(GlobalApplication.getUserInfo());
                        infoSupervisedBookingFragment.selectedResource.setOrganizer(GlobalApplication.getUserInfo());
                        break;
                    }
                }
                infoSupervisedBookingFragment.assignAttendees();
                break;
            // Any kind other than 0, 1 or 2 is treated as a bookings-list request.
            default:
                MyBookingsFragment fragment1 = (MyBookingsFragment) this.target;
                fragment1.requestSupervisedBooking((SupervisedBooking) this.item);
                break;
        }
    }
}
