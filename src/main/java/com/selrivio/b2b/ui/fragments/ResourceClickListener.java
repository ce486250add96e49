/*
 * Handles a click on an assigned resource in InfoSupervisedBookingFragment. Mode 0 closes the
 * resource info dialog and opens the map on that one resource. Any other mode passes the
 * resource's booking id to onBookingSelected.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import java.util.ArrayList;

public final class ResourceClickListener extends BaseClickListener {

    public final int mode;
    public final InfoSupervisedBookingFragment fragment;
    public final AssignedResource resource;

    public ResourceClickListener(InfoSupervisedBookingFragment infoSupervisedBookingFragment, AssignedResource assignedResource, int i9) {
        this.mode = i9;
        this.fragment = infoSupervisedBookingFragment;
        this.resource = assignedResource;
    }

    @Override
    public final void performAction(View view) {
        switch (this.mode) {
            case 0:
                InfoSupervisedBookingFragment fragment = this.fragment;
                // The info dialog is dismissed before the map opens, so it is not left showing
                // behind the map.
                fragment.resourceInfoDialog.dismiss();
                // openShowMap takes a list, so the single resource is converted with
                // toFreeWorkstation and wrapped in a one-item list. Its name is passed along, and
                // 2600 and false are passed as they stand.
                ArrayList<FreeWorkstation> selectedResource = new ArrayList<>();
                FreeWorkstation workstation = InfoSupervisedBookingFragment.toFreeWorkstation(this.resource);
                selectedResource.add(workstation);
                fragment.openShowMap(selectedResource, 2600, false, workstation.getName());
                return;
            default:
                // Any mode other than 0 only forwards the booking id; the dialog and the map are
                // not touched.
                String resourceId = this.resource.getBookingId();
                this.fragment.onBookingSelected(resourceId);
                return;
        }
    }
}
