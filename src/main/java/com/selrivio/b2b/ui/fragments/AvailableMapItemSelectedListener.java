/*
 * Spinner listener that switches the map fragment's displayed floor when a different entry is
 * picked, keeping AvailableMapFragment.lastFloorIndex in step with the selection.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class AvailableMapItemSelectedListener implements AdapterView.OnItemSelectedListener{
    public final AvailableMapFragment mapFragment;
    public AvailableMapItemSelectedListener(AvailableMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Picking the floor already shown does nothing, for example position 2 when lastFloorIndex
        // is 2. Otherwise centering is turned off, setAllSelected(false) runs, the floor is
        // selected, and only then is lastFloorIndex updated.
        if (mapFragment.lastFloorIndex != position) {
            mapFragment.centeringOnResource = false;
            mapFragment.setAllSelected(false);
            mapFragment.selectFloor(position, true);
            mapFragment.lastFloorIndex = position;
        }
    }
    @Override
    public final void onNothingSelected(AdapterView parent) { }

}
