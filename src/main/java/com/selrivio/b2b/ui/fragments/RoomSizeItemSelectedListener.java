/*
 * Forwards each room-size spinner selection unchanged to the CessionSlotFragment handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class RoomSizeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CessionSlotFragment fragment;

    public RoomSizeItemSelectedListener(CessionSlotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.fragment.spinnerRoomSizeViewOnItemSelected(parent, view, position, id);
    }

    /**
     * Losing the selection leaves the fragment untouched.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
