/*
 * Opens a single-choice dialog listing the parent's floors, with the current floor pre-ticked and
 * icons shown. The choice goes to a FloorSelectedCallback built from the parent, its floor text
 * view and the dialog. When the parent has no floors, a click does nothing.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.FloorSelectedCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.util.ArrayList;

public final class FloorFilterClickListener extends BaseClickListener {
    public final SupervisedBookingFragmentParent parent;

    public FloorFilterClickListener(SupervisedBookingFragmentParent supervisedBookingFragmentParent) {
        super();
        this.parent = supervisedBookingFragmentParent;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        // The dialog gets its own list object, so later additions or removals in the parent's
        // floor list do not change an open dialog's items.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.parent.floors);
        Floor floor = this.parent.selectedFloor;
        String string = this.parent.getResources().getString(R.string.select_floor_title);
        TextView txtFloorView = this.parent.txtFloorView;
        if (arrayList.size() > 0) {
            FeaturesDialogFragment featuresDialogFragment = new FeaturesDialogFragment();
            featuresDialogFragment.titleText = string;
            featuresDialogFragment.items = arrayList;
            ArrayList arrayList2 = new ArrayList();
            // The pre-selected list holds just the current floor, in line with allowMultiple being
            // false.
            arrayList2.add(floor);
            featuresDialogFragment.selectedItems = arrayList2;
            featuresDialogFragment.allowMultiple = false;
            featuresDialogFragment.showIcons = true;
            featuresDialogFragment.callback = new FloorSelectedCallback(this.parent, txtFloorView, featuresDialogFragment);
            featuresDialogFragment.show(this.parent.getFragmentManager(), "featureFragment");
        }
    }
}
