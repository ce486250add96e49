/*
 * Responds to taps on the random-selection switch by changing the parent's resource list, its
 * per-resource bookings and the switch itself. When the switch is on, it tops the selection up to
 * the parent's randomSelectCount. In attendee mode, each newly picked resource also gets the first
 * attendee not yet assigned. When the switch is off, it clears every selection the user did not
 * make by hand. Either way, the parent then redraws its resources and refreshes its
 * selected-elements summary.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;

import app.booking.ResourceInfo;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.ArrayList;

public final class RandomSelectClickListener implements View.OnClickListener {
    public final SupervisedBookingFragmentParent parent;

    public RandomSelectClickListener(SupervisedBookingFragmentParent supervisedBookingFragmentParent) {
        super();
        this.parent = supervisedBookingFragmentParent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupervisedBookingFragmentParent parent = this.parent;
        if (parent.switchSelectRandomResources.isChecked()) {
            ArrayList resources = parent.resources;
            int size = resources.size();
            // Counts every current selection, manual or automatic, and keeps the list index of the
            // first one as the anchor for filling.
            int selectedCount = 0;
            int firstSelected = -1;
            for (int i = 0; i < size; i++) {
                ResourceInfo resource = (ResourceInfo) resources.get(i);
                if (resource.isSelected()) {
                    if (firstSelected == -1) {
                        firstSelected = parent.resources.indexOf(resource);
                    }
                    selectedCount++;
                }
            }
            // Fill up the selection walking forward from the first selected resource, then backward from it
            int remaining = parent.requiredCount - selectedCount;
            // Example: five resources, only index 2 selected, randomSelectCount 3. Then remaining
            // is 2, filling starts at 3, picks 3 and 4, and stops. Had a third been needed,
            // position would reach 5, jump to 1 and walk down to 0. If remaining starts at zero or
            // below, the loop never runs.
            int position;
            // With nothing selected, filling starts at index 0 and the anchor becomes 0, so the
            // backward pass begins at -1 and ends at once.
            if (firstSelected == -1) {
                position = 0;
                firstSelected = 0;
            } else {
                position = firstSelected + 1;
            }
            int step = 1;
            while (remaining > 0) {
                // Out-of-range and already-selected positions cost nothing from remaining; the
                // walk just moves on.
                if (position >= 0 && position < parent.resources.size()
                        && !((ResourceInfo) parent.resources.get(position)).isSelected()) {
                    ResourceInfo resource = (ResourceInfo) parent.resources.get(position);
                    resource.setSelected(Boolean.TRUE);
                    // 200: attendees are assigned to the selected resources
                    if (parent.flowType == 200) {
                        ArrayList attendees = parent.attendees;
                        int attendeeCount = attendees.size();
                        // Takes the first attendee whose id is not yet among the assigned values;
                        // if all are taken, the resource stays selected with no contact.
                        UserInfo attendee = null;
                        for (int i = 0; i < attendeeCount; i++) {
                            UserInfo candidate = (UserInfo) attendees.get(i);
                            if (!parent.organizerIdsByResourceId.containsValue(candidate.getId())) {
                                attendee = candidate;
                                break;
                            }
                        }
                        if (attendee != null) {
                            parent.findAssignedResource(resource.getId()).setOrganizer(attendee);
                            // Recording this resource-to-attendee pair is what stops the next pick
                            // from reusing the same attendee.
                            parent.organizerIdsByResourceId.put(resource.getId(), attendee.getId());
                            resource.setAssignedContact(attendee);
                        }
                    }
                    remaining--;
                }
                // One past the end switches to the backward pass just below the anchor; continue
                // skips the step so that index is tried next.
                if (position == parent.resources.size()) {
                    position = firstSelected - 1;
                    step = -1;
                    continue;
                }
                // Below zero, both directions are used up, so the loop ends even if fewer than
                // randomSelectCount resources were found.
                if (position < 0) {
                    break;
                }
                position += step;
            }
            // Outside attendee mode and with selection type 100, the parent focuses the anchor
            // resource, which is index 0 when nothing had been selected.
            if (parent.flowType != 200 && parent.viewMode == 100 && parent.resources.size() > 0) {
                parent.showAvailableDialog((ResourceInfo) parent.resources.get(firstSelected));
            }
            parent.refreshView();
            int bookingMode = parent.flowType;
            if (bookingMode == 201 && parent.viewMode == 101) {
                parent.switchSelectRandomResources.setText(parent.getResources()
                        .getString(R.string.supervised_info_random_workstation, String.valueOf(parent.requiredCount)));
            } else if (bookingMode == 200) {
                parent.switchSelectRandomResources.setText(parent.getResources()
                        .getString(R.string.supervised_info_asign_attendee_random, String.valueOf(parent.requiredCount)));
            }
        } else {
            ArrayList resources = parent.resources;
            int size = resources.size();
            for (int i = 0; i < size; i++) {
                ResourceInfo resource = (ResourceInfo) resources.get(i);
                // Only automatic picks are cleared; resources the user tapped carry the manual
                // flag and stay selected.
                if (resource.isSelected() && !resource.isManualSelected()) {
                    resource.setSelected(Boolean.FALSE);
                    if (parent.flowType == 200) {
                        // In attendee mode, a released resource goes back to the current user as
                        // contact and organizer, overwriting its entry in the assigned map.
                        UserInfo currentUser = GlobalApplication.getUserInfo();
                        resource.setAssignedContact(currentUser);
                        parent.findAssignedResource(resource.getId()).setOrganizer(currentUser);
                        parent.organizerIdsByResourceId.put(resource.getId(), currentUser.getId());
                    }
                }
            }
            parent.switchSelectRandomResources.setSelected(false);
            parent.refreshView();
            parent.updateSelectionTexts();
        }
        parent.resetSelectionUi();
    }
}
