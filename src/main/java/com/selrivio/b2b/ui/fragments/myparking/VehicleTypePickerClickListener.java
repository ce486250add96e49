/*
 * Opens a single-choice FeaturesDialogFragment with icons for the vehicle type of
 * MyVehiclesFragment. Selected types are stored as VehicleType names, but the dialog works with
 * labels from R.array.vehicles_types. So the click converts the current name into the label at the
 * same index before preselecting it.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.TextView;

import androidx.emoji2.text.c0;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Click listener that opens the vehicle type selection dialog of {@link MyVehiclesFragment}
 */
public final class VehicleTypePickerClickListener extends BaseClickListener {

    public final MyVehiclesFragment fragment;
    public final ArrayList selectedTypes;
    public final ArrayList vehicleTypes;
    public final TextView titleView;

    @Override public final void performAction(final View view) {
        if (vehicleTypes.size() > 0) {
            final FeaturesDialogFragment featureDialog = new FeaturesDialogFragment();
            featureDialog.titleText = fragment.getResources().getString(R.string.vehicle_type);
            featureDialog.items = vehicleTypes;
            // Only the first selected entry is used; an empty selectedTypes throws
            // IndexOutOfBoundsException here.
            final String vehicleTypePosition = selectedTypes.get(0).toString();
            int position = 0;
            int i = 0;
            // Finds the enum index whose name matches. A name equal to the third constant gives
            // position 2, and a name with no match leaves position at 0, so the first label is
            // preselected.
            for (Vehicle.VehicleType vehicleType : Vehicle.VehicleType.values()) {
                if (vehicleType.name().equals(vehicleTypePosition)) {
                    position = i;
                    break;
                }
                i++;
            }
            final ArrayList<String> newSelectedTypes = new ArrayList<>();
            // Assumes vehicles_types lists its labels in the same order as VehicleType and has at
            // least position + 1 entries.
            newSelectedTypes.add(new ArrayList<String>(Arrays.asList(fragment.getResources().
                    getStringArray(R.array.vehicles_types))).get(position).toString());
            featureDialog.selectedItems = newSelectedTypes;
            featureDialog.allowMultiple = false;
            featureDialog.showIcons = true;
            featureDialog.callback = new c0(fragment, selectedTypes, titleView, featureDialog);
            featureDialog.show(fragment.getFragmentManager(), "featureFragment");
        }
    }

    public VehicleTypePickerClickListener(final MyVehiclesFragment fragment, final ArrayList vehicleTypes,
            final ArrayList selectedTypes, final TextView titleView) {
        this.fragment = fragment;
        this.selectedTypes = selectedTypes;
        this.vehicleTypes = vehicleTypes;
        this.titleView = titleView;
    }
}
