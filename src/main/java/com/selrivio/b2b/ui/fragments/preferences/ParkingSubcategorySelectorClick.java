/*
 * Opens the feature selector for the parking subcategory and targets spinnerSubcategoryParking.
 * Under SELECTOR_PARKING_TYPE, the subcategory is replaced only when it is new, empty or has a
 * different location id, and clearParkingSelections then runs with 2.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class ParkingSubcategorySelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public ParkingSubcategorySelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        fragment.showFeatureSelector(fragment.parkingSubcategoryList, fragment.parkingSubcategory,
                fragment.getResources().getString(R.string.type_parking_subcategory),
                fragment.spinnerSubcategoryParking, "SELECTOR_PARKING_TYPE");
    }
}
