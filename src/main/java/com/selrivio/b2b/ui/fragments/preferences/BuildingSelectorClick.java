/*
 * Opens the feature selector for the space building, using the workstation building list but the
 * space building selection. The SELECTOR_SPACE_BUILDING key matches the SelectorResultListener
 * case that stores the building and clears the floor.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class BuildingSelectorClick extends BaseClickListener
{
    public final PreferenciasUserFragment fragment;

    public BuildingSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        fragment.showFeatureSelector(fragment.spaceBuildingList, fragment.selectedBuildingSpace, fragment.getResources().getString(R.string.select_building_title), fragment.txtBuilding, "SELECTOR_SPACE_BUILDING");
    }
}
