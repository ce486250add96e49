/*
 * Opens a multi-select FeaturesDialogFragment that lists buildings for MyVehiclesFragment. It
 * preselects the given selection list and wires in a SelectionResultCallback that writes the
 * choice back into that same list and into the title view.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.util.ArrayList;

/**
 * Click listener that opens the building selection dialog of {@link MyVehiclesFragment}
 */
public final class BuildingPickerClickListener extends BaseClickListener {

    public final MyVehiclesFragment fragment;
    public final ArrayList selectedBuildings;
    public final ArrayList buildings;
    public final TextView titleView;


    @Override public final void performAction(final View view) {
        // Nothing opens unless the fragment's buildings field is non-null and non-empty; the
        // dialog itself lists the buildings list captured by this listener.
        if (fragment.buildings!=null && fragment.buildings.size() > 0) {
            final FeaturesDialogFragment featureDialog = new FeaturesDialogFragment();
            featureDialog.titleText = fragment.getResources().getString(R.string.select_buildings);
            featureDialog.items = buildings;
            featureDialog.selectedItems = selectedBuildings;
            featureDialog.allowMultiple = true;
            // The callback gets the same list objects, so when it clears and refills
            // selectedBuildings, the list held by this listener and the dialog changes too.
            featureDialog.callback = new SelectionResultCallback(fragment,
                    selectedBuildings, buildings, titleView, featureDialog);
            featureDialog.show(fragment.getFragmentManager(), "featureFragment");
        }
    }

    public BuildingPickerClickListener(final MyVehiclesFragment fragment, final ArrayList buildings,
            final ArrayList selectedBuildings, final TextView titleView) {
        this.fragment = fragment;
        this.buildings = buildings;
        this.selectedBuildings = selectedBuildings;
        this.titleView = titleView;
    }
}
