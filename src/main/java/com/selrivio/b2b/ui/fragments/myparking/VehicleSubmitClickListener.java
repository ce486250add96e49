/*
 * Saves the vehicle form of MyVehiclesFragment when its submit view is clicked. The constructor
 * captures every form view, the vehicle being edited or null, the dialog and the building lists.
 * performAction closes the keyboard, packs the views into three fixed-order arrays and hands them
 * to MyVehiclesFragment.saveVehicle, whose create or edit mode depends on whether a vehicle was
 * given.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import java.util.ArrayList;

/**
 * Class Click Listener for adding/editing vehicle data
 */
public final class VehicleSubmitClickListener extends BaseClickListener {
    public final MyVehiclesFragment fragment;
    public final EditText nameField;
    public final EditText plateField;
    public final EditText modelField;
    public final EditText yearField;

    public final TextView nameLabel;
    public final TextView plateLabel;
    public final TextView modelLabel;
    public final TextView yearLabel;
    public final TextView typeLabel;
    public final TextView statusLabel;

    public final ConstraintLayout nameLayout;
    public final ConstraintLayout plateLayout;
    public final ConstraintLayout modelLayout;
    public final ConstraintLayout yearLayout;
    public final ConstraintLayout typeLayout;

    /**
     * Null means the form adds a new vehicle; a non-null value is the vehicle being edited and is
     * passed on as is.
     */
    public final Vehicle vehicle;
    public final DialogHolder dialog;

    /**
     * Raw lists shared with the caller. buildingNames must hold at least one element, because its
     * first entry is read on every click.
     */
    public final ArrayList buildingNames;
    public final ArrayList buildings;

    @Override public final void performAction(final View view) {
        fragment.hideSoftInput();
        // Array order is positional for saveVehicle: the name, plate, model and year inputs, then
        // nameLabel as a fifth entry, with the labels and layouts in the order listed. Reordering
        // changes which view each slot refers to.
        final TextView[] arrayEditText = new TextView[]{nameField, plateField, modelField, yearField, nameLabel};
        final TextView[] arrayLabel = new TextView[]{plateLabel, modelLabel, yearLabel, typeLabel, statusLabel};
        final ConstraintLayout[] layouts = new ConstraintLayout[]{nameLayout, plateLayout, modelLayout, yearLayout,
                typeLayout
        };
        // Edit passes the vehicle with the flag false, and create passes null with the flag true.
        // In both cases buildingNames.get(0) throws IndexOutOfBoundsException on an empty list.
        if(vehicle!=null) {
            MyVehiclesFragment.submitVehicleForm(fragment, arrayEditText, dialog, buildingNames.get(0).toString(), buildings,
                    vehicle, false, arrayLabel, layouts);
        } else {
            MyVehiclesFragment.submitVehicleForm(fragment, arrayEditText, dialog, buildingNames.get(0).toString(), buildings,
                    null, true, arrayLabel, layouts);
        }
    }

    public VehicleSubmitClickListener(MyVehiclesFragment fragment, EditText nameField, EditText plateField,
            EditText modelField, EditText yearField, TextView nameLabel, TextView plateLabel, TextView modelLabel,
            TextView yearLabel, TextView typeLabel, TextView statusLabel, ConstraintLayout nameLayout,
            ConstraintLayout plateLayout, ConstraintLayout modelLayout, ConstraintLayout yearLayout,
            ConstraintLayout typeLayout, Vehicle vehicle, DialogHolder dialog, ArrayList buildingNames, ArrayList buildings) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.plateField = plateField;
        this.modelField = modelField;
        this.yearField = yearField;
        this.nameLabel = nameLabel;
        this.plateLabel = plateLabel;
        this.modelLabel = modelLabel;
        this.yearLabel = yearLabel;
        this.typeLabel = typeLabel;
        this.statusLabel = statusLabel;
        this.nameLayout = nameLayout;
        this.plateLayout = plateLayout;
        this.modelLayout = modelLayout;
        this.yearLayout = yearLayout;
        this.typeLayout = typeLayout;
        this.vehicle = vehicle;
        this.dialog = dialog;
        this.buildingNames = buildingNames;
        this.buildings = buildings;
    }
}
