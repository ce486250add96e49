/*
 * Opens the feature selector over the vehicle list with the current vehicle. Under
 * SELECTOR_PARKING_VEHICLE, a changed choice calls clearParkingSelections, and an empty choice
 * restores the placeholder text.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class VehicleSelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public VehicleSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        fragment.showFeatureSelector(fragment.vehicleList, fragment.selectedVehicle,
                fragment.getResources().getString(R.string.vehicle),
                fragment.txtVehicle, "SELECTOR_PARKING_VEHICLE");
    }
}
