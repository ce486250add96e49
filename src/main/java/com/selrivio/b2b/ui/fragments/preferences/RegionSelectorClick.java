/*
 * Opens the feature selector for the region with the region list, the current region and
 * txtRegion. Its key matches the SelectorResultListener case that stores the region and clears the
 * city, building and floor.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class RegionSelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public RegionSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        fragment.showFeatureSelector(fragment.regionList, fragment.selectedRegion, fragment.getResources().getString(R.string.select_region_title), fragment.txtRegion, "SELECTOR_SPACE_COUNTY");
    }
}
