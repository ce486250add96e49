/*
 * Receives the floor chosen in the single-choice FeaturesDialogFragment that
 * SupervisedBookingFragmentParent opens from its floor selector. The chosen floor becomes the
 * parent's selectedFloor, its cached name goes to the floor label, the pages are refreshed for
 * the new floor and the dialog is closed. An empty selection keeps the previous floor.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

import java.util.ArrayList;

public final class FloorSelectedCallback implements SelectionCallback {

    public final SupervisedBookingFragmentParent parent;

    public final TextView textView;

    public final FeaturesDialogFragment dialog;

    public FloorSelectedCallback(SupervisedBookingFragmentParent parent, TextView textView, FeaturesDialogFragment dialog) {
        this.parent = parent;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onSelectionChanged(ArrayList arrayList) {
        if (arrayList.size() > 0) {
            this.parent.selectedFloor = (Floor) arrayList.get(0);
        }
        // Floor names come from the floor cache keyed by id, as in the parent's initView.
        Floor cachedFloor = (Floor) GlobalApplication.cachedBuildingsById.get(this.parent.selectedFloor.getId());
        this.textView.setText(cachedFloor.getName());
        this.parent.refreshView();
        this.dialog.dismiss();
    }
}
