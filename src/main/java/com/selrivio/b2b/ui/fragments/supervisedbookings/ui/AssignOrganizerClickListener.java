/*
 * Confirms an organizer for one resource, chosen from an attendee list in a dialog. When an
 * attendee is picked, the click gives that attendee the resource. If the same attendee already
 * organized a different resource, that resource is handed back to the current user and unselected,
 * so one attendee organizes at most one resource. The parent's resourceOrganizers map,
 * assignedResources list and freeResources list are kept in step, then the dialog closes and
 * updateSelection runs.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.ResourceInfo;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.adapters.AssignAttendeesAdapter;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class AssignOrganizerClickListener extends BaseClickListener {
    public final SupervisedBookingFragmentParent parent;
    public final ResourceInfo resource;
    public final RecyclerView recyclerView;

    public AssignOrganizerClickListener(SupervisedBookingFragmentParent f, RecyclerView rv, ResourceInfo rcs) {
        parent = f;
        recyclerView = rv;
        resource = rcs;
    }

    @Override
    public final void performAction(View view) {
        // With no attendee picked the click does nothing and the dialog stays open.
        if (((AssignAttendeesAdapter) recyclerView.getAdapter()).selectedAttendee == null)
            return;

        final String organizer = ((AssignAttendeesAdapter) recyclerView.getAdapter()).selectedAttendee.getUserInfo().getId();
        final String resourceId = resource.getId();
        AssignedResource cResource = null;

        // Another resource already organized by the selected attendee goes back to the current user
        for (final AssignedResource assignedResource : parent.assignedResources) {
            // Example: if attendee X organizes resource A and is now picked for B, A matches here
            // because it has a different id and the same organizer, so A is the one reassigned.
            if (!assignedResource.getResource().getId().equals(resourceId) && assignedResource.getOrganizer().getId().equals(organizer)) {
                cResource = assignedResource;
                break;
            }
        }

        if (cResource != null) {
            cResource.setOrganizer(GlobalApplication.getUserInfo());
            parent.organizerIdsByResourceId.put(cResource.getResource().getId(), GlobalApplication.getUserInfo().getId());
            for (final ResourceInfo grd : parent.resources) {
                if (grd.getId().equals(cResource.getResource().getId())) {
                    grd.setSelected(false);
                    grd.setAssignedContact(GlobalApplication.getUserInfo());
                    break;
                }
            }
        }

        parent.organizerIdsByResourceId.put(resource.getId(), organizer);
        // findAssignedResource must return an entry for this id, because its result is used
        // without a null check.
        parent.findAssignedResource(resource.getId()).setOrganizer(((AssignAttendeesAdapter) recyclerView.getAdapter()).selectedAttendee.getUserInfo());

        parent.dialogHolder.dismiss();
        resource.setSelected(true);
        resource.setManualSelected(true);
        resource.setAssignedContact(((AssignAttendeesAdapter) recyclerView.getAdapter()).selectedAttendee.getUserInfo());

        parent.resetSelectionUi();
    }
}
