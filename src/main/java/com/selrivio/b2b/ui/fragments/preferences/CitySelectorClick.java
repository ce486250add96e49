/*
 * Opens the feature selector for the city with the city list and the current city. The
 * SELECTOR_SPACE_CITY key matches the SelectorResultListener case that stores the city and clears
 * the building and floor.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class CitySelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public CitySelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        fragment.showFeatureSelector(fragment.cityList, fragment.selectedCity, fragment.getResources().getString(R.string.select_city_title), fragment.txtCity, "SELECTOR_SPACE_CITY");
    }
}
