/*
 * Opens the parking floor selector only once a parking building with a non-empty id is chosen;
 * otherwise the click is ignored. Under SELECTOR_PARKING_FLOOR, the floor is replaced only when it
 * was null, the choice is empty, or the id differs.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class ParkingFloorSelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public ParkingFloorSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        if (fragment.parkingBuilding != null && fragment.parkingBuilding.getId() != null &&
                !fragment.parkingBuilding.getId().isEmpty()) {
            fragment.showFeatureSelector(fragment.parkingFloorList, fragment.parkingFloor,
                    fragment.getResources().getString(R.string.select_floor), fragment.txtFloorParking, "SELECTOR_PARKING_FLOOR");
        }
    }
}
