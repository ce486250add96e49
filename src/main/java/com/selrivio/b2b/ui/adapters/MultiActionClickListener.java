/*
 * Runs one of three click actions by mode, casting target and argument to the types that mode
 * expects. Mode 0 builds and shows a vehicle details dialog on the MyVehiclesFragment of a
 * VehicleListAdapter. It fills the labels, wires the edit, delete, close and dismiss listeners and
 * lists the vehicle's buildings in a nested RecyclerView. Mode 1 sends a check-out request for a
 * supervised booking uuid and hands the reply to FragmentResponseCallback. Any other mode gives a
 * FeaturesAdapter's current selection to the dialog's SelectionCallback when one is set.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.FragmentActionClickListener;
import com.selrivio.b2b.ui.fragments.ActionClickListener2;
import com.selrivio.b2b.ui.fragments.FragmentResponseCallback;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;
import com.google.android.material.button.MaterialButton;

import app.util.BookingUtils;
import logging.ErrorLogger;

import java.text.DecimalFormat;
import java.util.List;

public final class MultiActionClickListener extends BaseClickListener {
    /**
     * Mode 0 needs a VehicleListAdapter target and a Vehicle argument. Mode 1 needs an
     * InfoSupervisedBookingFragment target and a uuid String. Any other mode needs a
     * FeaturesDialogFragment target and a FeaturesAdapter argument; a mismatched pair throws
     * ClassCastException in performAction.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void performAction(View v) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 0:
                MyVehiclesFragment myVehiclesFragment = ((VehicleListAdapter) target).fragment;
                Vehicle vehicle = (Vehicle) argument;
                // The result is discarded; the call only throws NullPointerException if the
                // fragment is null.
                myVehiclesFragment.getClass();
                Context context = myVehiclesFragment.getContext();
                // Each click creates a new dialog and overwrites the fragment's vehicleDialog and
                // selectedVehicle. setContentView must run before the findViewById lookups below,
                // which would otherwise find nothing.
                myVehiclesFragment.vehicleDialog = new DialogHolder(context);
                myVehiclesFragment.vehicleDialog.setContentView(R.layout.custom_dialog_vehicle_info);
                myVehiclesFragment.selectedVehicle = vehicle;
                TextView vehicleNameTxt = myVehiclesFragment.vehicleDialog.findViewById(R.id.custom_dialog_vehicle_title);
                TextView vehicleTypeTitle = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_vehicle_type_title);
                TextView vehicleTypeTxt = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_type);
                TextView brandTitle = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_vehicle_brand_title);
                TextView brandTxt = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_brand);
                TextView modelTitle = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_vehicle_model_title);
                TextView modelTxt = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_model);
                TextView colorTitle = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_vehicle_color_title);
                TextView colorTxt = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_color);
                TextView licensePlate = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_licenseplate);
                TextView buildingsTitle = myVehiclesFragment.vehicleDialog.findViewById(R.id.txt_vehicle_buildings_title);
                RecyclerView buildingsList = myVehiclesFragment.vehicleDialog.findViewById(R.id.recyclerview_buildings);
                MaterialButton editVehicleBtn = myVehiclesFragment.vehicleDialog.findViewById(R.id.btn_edit_vehicle);
                MaterialButton deleteVehicleBtn = myVehiclesFragment.vehicleDialog.findViewById(R.id.btn_delete_vehicle);
                ImageView closeButton = myVehiclesFragment.vehicleDialog.findViewById(R.id.custom_dialog_vehicle_img_close);
                vehicleNameTxt.setText(vehicle.getBrandAndModelText());
                Vehicle.VehicleType type = vehicle.getType();
                DecimalFormat decimalFormat = BookingUtils.decimalFormat;
                String typeText;
                // Each listed vehicle type maps to its localized label from the application
                // resources, and an unlisted type leaves the type text empty. A null type throws
                // NullPointerException at the switch.
                switch (type) {
                    case CAR:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_car);
                        break;
                    case ELECTRIC_CAR:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_electric_car);
                        break;
                    case BICYCLE:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_bicycle);
                        break;
                    case MOTORCYCLE:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_motorcycle);
                        break;
                    case ELECTRIC_MOTORCYCLE:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_electric_motorcycle);
                        break;
                    case ELECTRIC_SCOOTER:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_electric_scooter);
                        break;
                    case TRUCK:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_truck);
                        break;
                    case BUS:
                        typeText = GlobalApplication.instance.getResources().getString(R.string.vehicles_types_bus);
                        break;
                    default:
                        typeText = "";
                        break;
                }
                vehicleTypeTxt.setText(typeText);
                brandTxt.setText(vehicle.getBrand());
                modelTxt.setText(vehicle.getModel());
                colorTxt.setText(vehicle.getColor());
                licensePlate.setText(vehicle.getLicensePlate());
                android.support.v4.media.session.d_2.F(vehicleNameTxt);
                android.support.v4.media.session.d_2.F(vehicleTypeTitle);
                android.support.v4.media.session.d_2.F(brandTitle);
                android.support.v4.media.session.d_2.F(modelTitle);
                android.support.v4.media.session.d_2.F(colorTitle);
                android.support.v4.media.session.d_2.F(buildingsTitle);
                android.support.v4.media.session.d_2.D(editVehicleBtn, true);
                android.support.v4.media.session.d_2.z(deleteVehicleBtn);
                deleteVehicleBtn.setTextColor(myVehiclesFragment.getContext().getResources().getColor(R.color.error));
                // Close and dismiss listeners get the fragment; edit and delete also get the
                // vehicle, both with mode 1, and the dismiss listener gets mode 0.
                closeButton.setOnClickListener(new com.selrivio.b2b.ui.fragments.myparking.DismissDialogClickListener(myVehiclesFragment, myVehiclesFragment.vehicleDialog));
                editVehicleBtn.setOnClickListener(new ActionClickListener2(myVehiclesFragment, 1, vehicle));
                deleteVehicleBtn.setOnClickListener(new com.selrivio.b2b.ui.fragments.MultiActionClickListener(myVehiclesFragment, 1, vehicle));
                myVehiclesFragment.vehicleDialog.setOnDismissListener(new com.selrivio.b2b.ui.fragments.myparking.DialogDismissListener(0, myVehiclesFragment));
                myVehiclesFragment.getContext();
                // Orientation 1 is vertical, not reversed, using the same context as the dialog.
                buildingsList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                List<UserVehicleBuilding> buildings = vehicle.getUserVehicleBuildings();
                // The vehicle's building list is assigned to the adapter as-is, together with the
                // fragment.
                VehicleBuildingAdapter adapter = new VehicleBuildingAdapter();
                adapter.vehicles = buildings;
                adapter.fragment = myVehiclesFragment;
                buildingsList.setAdapter(adapter);
                // Set before show() so it applies to this showing.
                myVehiclesFragment.vehicleDialog.setOnShowListener(new com.selrivio.b2b.ui.fragments.myparking.BottomSheetExpandListener());
                myVehiclesFragment.vehicleDialog.show();
                return;
            case 1:
                InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) target;
                String uuid = (String) argument;
                // The stored AuthToken is passed to ErrorLogger.appendToken with a builder
                // starting "Bearer ". The user token read next defaults to an empty string when
                // none is stored.
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                fragment.getClass();
                String stringUserToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
                // Loading is switched on before the request is enqueued; the reply goes to
                // FragmentResponseCallback with code 5 on the same fragment.
                fragment.setLoading(true, false);
                fragment.logger.checkOutBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", stringUserToken, uuid).enqueue(new FragmentResponseCallback(fragment, 5));
                return;
            default:
                SelectionCallback selectionCallback = ((FeaturesDialogFragment) target).callback;
                // With no callback set, the selection is dropped without notice.
                if (selectionCallback != null) {
                    selectionCallback.onSelectionChanged(((FeaturesAdapter) argument).getSelection());
                    return;
                }
                return;
        }
    }
}
