/*
 * Applies the choice made in the building or floor selection dialog; selectorType decides which of
 * the two it is. Choosing a building clears the floor, lets the parent rebuild its floors through
 * setupFloors, and reloads resources if a floor ends up selected. Choosing a floor stores that
 * floor and reloads. In both cases the chosen item's cached name is written to the given TextView,
 * and the dialog is dismissed.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.widget.TextView;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import java.util.ArrayList;

public final class BuildingFloorSelectCallback implements SelectionCallback {

    public final ResourcesSearchingFragmentParent parent;

    public final String selectorType;

    public final TextView textView;

    public final FeaturesDialogFragment dialog;

    public BuildingFloorSelectCallback(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent, String str, TextView textView, FeaturesDialogFragment featuresDialogFragment) {
        this.parent = resourcesSearchingFragmentParent;
        this.selectorType = str;
        this.textView = textView;
        this.dialog = featuresDialogFragment;
    }

    @Override
    public final void onSelectionChanged(ArrayList arrayList) {
        String name;
        // Any selectorType other than "SELECTOR_BUILDING" is handled as a floor selection.
        if (this.selectorType.equals("SELECTOR_BUILDING")) {
            if (arrayList.size() > 0) {
                ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
                resourcesSearchingFragmentParent.selectedBuilding = (Building) arrayList.get(0);
                // Because the floor is cleared before setupFloors runs, the floor checked just
                // below can only be one that setupFloors set. A floor from the previous building
                // is never carried over.
                resourcesSearchingFragmentParent.selectedFloor = null;
                resourcesSearchingFragmentParent.setupFloors();
                Floor floor = resourcesSearchingFragmentParent.selectedFloor;
                if (floor != null) {
                    // Floor names come from GlobalApplication.cachedBuildingsById, keyed by floor
                    // id; the floor branch below uses the same lookup.
                    Floor cachedFloor = (Floor) GlobalApplication.cachedBuildingsById.get(floor.getId());
                    resourcesSearchingFragmentParent.txtFloorView.setText(cachedFloor.getName());
                    resourcesSearchingFragmentParent.loadResources();
                }
            }
            // This runs even when the selection is empty, so selectedBuilding must already be set.
            // With an empty list, the previous building's name is shown again.
            name = ((Building) GlobalApplication.buildings.get(this.parent.selectedBuilding.getId())).getName();
        } else {
            if (arrayList.size() > 0) {
                this.parent.selectedFloor = (Floor) arrayList.get(0);
            }
            // An empty selection keeps the previous floor and reloads it. selectedFloor must
            // already be non-null here.
            name = ((Floor) GlobalApplication.cachedBuildingsById.get(this.parent.selectedFloor.getId())).getName();
            this.parent.loadResources();
        }
        // For a building choice the floor label is set separately, through txtFloorView above.
        this.textView.setText(name);
        this.dialog.dismiss();
    }
}
