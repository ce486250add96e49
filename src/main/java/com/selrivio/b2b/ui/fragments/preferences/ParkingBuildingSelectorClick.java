/*
 * Opens the parking building selector, but only after a parking subcategory with a location id has
 * been chosen; a click before that does nothing.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class ParkingBuildingSelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public ParkingBuildingSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        // A null subcategory, a null id and an empty id all block the selector. Once a building is
        // chosen, SELECTOR_PARKING_BUILDING calls clearParkingSelections with 1 on every result.
        if (fragment.parkingSubcategory != null && fragment.parkingSubcategory.getidLocation() != null &&
                !fragment.parkingSubcategory.getidLocation().isEmpty()) {
            fragment.showFeatureSelector(fragment.parkingBuildingList, fragment.parkingBuilding,
                    fragment.getResources().getString(R.string.select_building_title),
                    fragment.txtBuildingParking, "SELECTOR_PARKING_BUILDING");
        }
    }
}
