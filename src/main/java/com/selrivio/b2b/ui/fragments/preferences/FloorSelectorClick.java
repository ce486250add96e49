/*
 * Opens the feature selector for the space floor with the current floor, and only stores the
 * choice. Unlike its siblings, it implements View.OnClickListener directly instead of extending
 * BaseClickListener.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;

public final class FloorSelectorClick implements View.OnClickListener
{
    public final PreferenciasUserFragment fragment;

    public FloorSelectorClick( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( View v )
    {
        fragment.showFeatureSelector(fragment.spaceFloorList, fragment.selectedFloorSpace, fragment.getResources().getString(R.string.select_floor_title), fragment.txtFloor, "SELECTOR_SPACE_FLOOR");
    }
}
