/*
 * Receives the choice made in ParkingBookingFragment's selection dialog. The chosen items replace
 * the selection list in place, and the first one is applied by its type: a building is selected,
 * a floor or a vehicle is stored and shown in the text view (a vehicle then reloads the buildings
 * it can park in), a location type is selected and its name shown. The dialog is closed in every
 * case.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import java.util.ArrayList;

public final class FeaturesCallback implements SelectionCallback {
    public final ParkingBookingFragment fragment;
    public final ArrayList selection;
    public final TextView textView;
    public final ArrayList items;
    public final FeaturesDialogFragment dialog;

    public FeaturesCallback(ParkingBookingFragment fragment, ArrayList selection, TextView textView, ArrayList items, FeaturesDialogFragment dialog) {
        this.fragment = fragment;
        this.selection = selection;
        this.textView = textView;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onSelectionChanged(ArrayList list) {
        selection.clear();
        selection.addAll(list);
        Object obj = list.size() > 0 ? list.get(0) : null;
        if (obj instanceof Building) {
            fragment.setBuilding((Building) obj);
        } else if (obj instanceof Floor) {
            fragment.selectedFloor = (Floor) obj;
            textView.setText(fragment.selectedFloor.toString());
        } else if (obj instanceof LocationType) {
            fragment.onLocationSelected((LocationType) obj);
            textView.setText(fragment.selectedLocation.getnameLocation());
        } else if (obj instanceof Vehicle) {
            fragment.selectedVehicle = (Vehicle) obj;
            textView.setText(fragment.selectedVehicle.toString());
            fragment.loadBuildings();
        }
        dialog.dismiss();
    }
}
