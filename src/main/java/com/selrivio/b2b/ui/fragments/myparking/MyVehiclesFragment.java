/*
 * Shows the user's vehicles in a list and opens a dialog for adding or editing one. initView
 * styles the header, posts MyVehiclesSetupRunnable to the UI thread and can open the add dialog at
 * once. refreshVehicleList rebuilds the adapter from the USERVEHICLES entry and allows adding only
 * while fewer than ten vehicles exist. submitVehicleForm checks the dialog fields and queues a
 * register or edit request. Outcomes come back through onEventReceive, which refreshes the list
 * and shows the snackbar chosen by pendingResult; event 8001 instead deletes selectedVehicle by
 * its license plate.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ActionEvent;
import app.concurrency.EditVehicleCallback;
import app.calendar.MultiCallback;
import app.util.BookingUtils;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.editvehicle.request.EditVehicleRequest;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.registervehicle.request.RegisterVehicleRequest;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.VehicleListAdapter;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import logging.ErrorLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeZone;

/**
 * Keeps state that is shared between the dialog, the network callbacks and the event handler:
 * vehicleList from the last refresh, selectedVehicle for deletion, and pendingResult for the next
 * confirmation message.
 */
public class MyVehiclesFragment extends BaseFragment {

    @BindView(R.id.wrapper)
    public View mView;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.settings_title)
    public TextView textTitle;
    @BindView(R.id.image_icon_help)
    public ImageView iconHelp;
    @BindView(R.id.recyclerview_vehicles)
    public RecyclerView recyclerViewVehicles;
    @BindView(R.id.layout_no_vehicles)
    public LinearLayout noVehiclesLayout;
    @BindView(R.id.cardview_add_vehicle)
    CardView cardViewAddVehicle;
    @BindView(R.id.layout_warning_messages)
    LinearLayout layoutWarningMessages;
    @BindView(R.id.cardview_vehicles_validation_pending)
    CardView cardViewVehiclesValidationPending;
    @BindView(R.id.cardview_max_number_vehicles)
    CardView cardViewMaxNumberVehicles;


    public CoordinatorLayout coordinatorLayout;

    public ArrayList selectedBuildings = null;

    /**
     * The user's buildings, refilled by MyVehiclesSetupRunnable on every setup; while it is null or
     * empty the buildings picker of the vehicle form does not open.
     */
    public ArrayList buildings;

    /**
     * -1 means no message is pending; 9001 to 9006 each pick one confirmation string in
     * onEventReceive, which resets the value to -1 after any event with id 1.
     */
    public int pendingResult = -1;

    public ListVehicles vehicleList;

    /**
     * Only its license plate is used, by event 8001; while it is null the delete request is
     * skipped.
     */
    public Vehicle selectedVehicle = null;

    //Dialog
    public DialogHolder vehicleDialog;
    @Override
    public final int getLayoutId() {
        return R.layout.parkingpreferencesfragment;
    }

    @Override
    public final void initView(final Bundle savedInstanceState) {

        // Hiding the bottom bar depends on the host being a MainActivity; under any other host
        // this step is skipped and the rest of the setup still runs.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).hideBottomBarIfVisible();
        }

        d_2.F(textTitle);
        iconHelp.setColorFilter(d_2.p());
        cardViewAddVehicle.setCardBackgroundColor(d_2.p());
        // The fragment's own toolbar row stays hidden for the whole life of this screen.
        layoutToolbar.setVisibility(View.GONE);

        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
        // Setup is posted to the UI thread, not run inline; failures there are logged by
        // runSetupOnUiThread rather than stopping initView.
        runSetupOnUiThread();
        // Open the add-vehicle dialog right away when the caller asks for it
        if(getArguments() != null) {
            // A missing argument reads as false, so the add dialog opens only when the caller sets
            // this flag; a null vehicle gives an empty add form.
            if(getArguments().getBoolean("ARG_INITIAL_ACTION_REGISTER_VEHICLE", false)) {
                showVehicleDialog(null, false);
            }
        }

    }


    /**
     * Returns true as soon as any building link of any vehicle carries the given status. The break
     * leaves only the inner loop, so the outer loop keeps scanning, but res never goes back to
     * false. A null list, null vehicles or null link lists count as no match. Example: vehicles A
     * with statuses [X] and B with [Y, Z]; asking for Z gives true, asking for W gives false.
     */
    public final boolean hasVehicleStatus(UserVehicleBuilding.VehicleStatus status){
        boolean res = false;
        if (vehicleList != null && vehicleList.getVehicles() != null) {
            for (Vehicle vehicle : vehicleList.getVehicles()) {
                if (vehicle != null && vehicle.getUserVehicleBuildings() != null) {
                    for (UserVehicleBuilding building : vehicle.getUserVehicleBuildings()) {
                        if (building.getVehicleStatus() == status) {
                            res = true;
                            break;
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Enabled, clickable and card color change together, so a disabled card looks grey (gris_02)
     * and ignores taps; enabling applies the same color call that initView uses.
     */
    public final void setAddVehicleEnabled(boolean enabled) {
        cardViewAddVehicle.setEnabled(enabled);
        cardViewAddVehicle.setClickable(enabled);
        if (!enabled) {
            cardViewAddVehicle.setCardBackgroundColor(getResources().getColor(R.color.gris_02));
        } else {
            cardViewAddVehicle.setCardBackgroundColor(d_2.p());
        }
    }

    public final void refreshVehicleList(){


        // Adding starts disabled, so it stays disabled when parking is off or no vehicle list is
        // available; only a loaded list can turn it back on.
        setAddVehicleEnabled(false);

        //Get users vehicles
        if (BookingUtils.isParkingEnabled() && BookingUtils.isVehicleRequired()) {

            // The empty-state layout is shown by default and swapped for the list only when at
            // least one vehicle is loaded.
            noVehiclesLayout.setVisibility(View.VISIBLE);
            recyclerViewVehicles.setVisibility(View.GONE);

            getContext();
            recyclerViewVehicles.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));

            // Whatever is assigned here becomes the vehicleList that hasVehicleStatus scans later.
            vehicleList = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES");

            List<Vehicle> vehicles = null;
            if(vehicleList != null)
                vehicles = vehicleList.getVehicles();
            if(vehicles != null) {
                if (vehicles.size() > 0){
                    noVehiclesLayout.setVisibility(View.GONE);
                    recyclerViewVehicles.setVisibility(View.VISIBLE);
                }

                // The limit is ten vehicles: with 9 the card is enabled (9 < 10); with 10 it is
                // disabled. An empty list shows the empty state and still allows adding.
                setAddVehicleEnabled(vehicles.size() < 10);
            }
            // A new adapter is built on every refresh and given its own ArrayList of the vehicles,
            // so later changes to vehicleList do not reach the list already on screen.
            VehicleListAdapter adapter = new VehicleListAdapter();
            adapter.fragment = this;
            adapter.items = new ArrayList<>();
            if (vehicles != null) {
                adapter.items.addAll(vehicles);
            }
            recyclerViewVehicles.setAdapter(adapter);
            recyclerViewVehicles.getAdapter().notifyDataSetChanged();
        } else {
            // With parking or vehicles not required, only the list is hidden; the empty-state
            // layout keeps its earlier visibility and adding stays disabled.
            recyclerViewVehicles.setVisibility(View.GONE);
        }
    }


    public final void runSetupOnUiThread() {
        try{
            // runOnUiThread calls run() on the UI thread, and a Thread built from a Runnable
            // forwards run() to it, so no new thread is started. A detached fragment, where
            // getActivity() returns null, ends in the catch and is only logged.
            getActivity().runOnUiThread(new Thread(new MyVehiclesSetupRunnable(this)));
        } catch (Exception e){
            Log.e("BaseFragment","Exception: " + e.getMessage());
        }
    }

    /**
     * A null vehicle gives an empty add form, and a non-null one prefills it; editing only picks
     * the title, so both flags must agree for the title to match the form.
     */
    public final void showVehicleDialog(Vehicle vehicle, boolean editing) {

        final DialogHolder dialog = new DialogHolder(getContext());
        dialog.setContentView(R.layout.custom_dialog_add_vehicle);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.vehicle_title);
        TextView txtColor = (TextView) dialog.findViewById(R.id.txt_cancel);
        ConstraintLayout layoutVehicleBrand = (ConstraintLayout)dialog.findViewById(R.id.layout_brand);
        final EditText txtVehicleBrand = (EditText) dialog.findViewById(R.id.txt_brand);
        ConstraintLayout layoutVehicleModel = (ConstraintLayout)dialog.findViewById(R.id.layout_model);
        final EditText txtVehicleModel = (EditText) dialog.findViewById(R.id.txt_model);
        ConstraintLayout layoutVehicleColour = (ConstraintLayout)dialog.findViewById(R.id.layout_colour);
        final EditText txtVehicleColor = (EditText) dialog.findViewById(R.id.txt_color);
        ConstraintLayout layoutVehicleLicenseplate = (ConstraintLayout)dialog.findViewById(R.id.layout_licenseplate);
        final EditText txtVehicleLicense = (EditText) dialog.findViewById(R.id.txt_licenseplate);
        // This tag is how submitVehicleForm tells the plate field apart and applies the plate
        // pattern instead of the non-empty check.
        txtVehicleLicense.setTag("licensePlate");
        final TextView vehicleTypeDialog = (TextView) dialog.findViewById(R.id.txt_vehicle_type);
        final ConstraintLayout txtCarType = (ConstraintLayout) dialog.findViewById(R.id.layout_type);
        final TextView buildingTypeDialog = (TextView) dialog.findViewById(R.id.txt_buildings);
        buildingTypeDialog.setTag("textOptionView");
        final ConstraintLayout txtCarBuildings = (ConstraintLayout) dialog.findViewById(R.id.layout_buildings);

        final TextView txtColorError = (TextView) dialog.findViewById(R.id.vehicle_error_colour_text);
        final TextView txtBrandError = (TextView) dialog.findViewById(R.id.vehicle_error_brand_text);
        final TextView txtModelError = (TextView) dialog.findViewById(R.id.vehicle_error_model_text);
        final TextView txtLicenseError = (TextView) dialog.findViewById(R.id.vehicle_error_license_text);
        final TextView txtBuildingsError = (TextView) dialog.findViewById(R.id.vehicle_error_building_text);

        Button btnDismiss = (Button) dialog.findViewById(R.id.btn_save);

        // All five field errors start hidden; they are shown only after a failed submit.
        txtColorError.setVisibility(View.GONE);
        txtBrandError.setVisibility(View.GONE);
        txtModelError.setVisibility(View.GONE);
        txtLicenseError.setVisibility(View.GONE);
        txtBuildingsError.setVisibility(View.GONE);

        if(editing){
            dialogTitle.setText(getResources().getString(R.string.edit_vehicle));
        } else {
            dialogTitle.setText(getResources().getString(R.string.add_vehicle));
        }

        // This local list is a different object from the field of the same name. The same instance
        // goes to the buildings listener and the submit listener, so both work on one selection.
        final ArrayList selectedBuildings = new ArrayList();
        final ArrayList allBuildings = new ArrayList();
        UserResources userResources = GlobalApplication.userResources;
        if(userResources.getBuildingsWithParkingFloors() != null) {
            ArrayList buildingList = (ArrayList) userResources.getBuildingsWithParkingFloors();
            // Sorting needs Building to be comparable, and it orders the list in place before the
            // optional all-buildings entry is put first.
            Collections.sort(buildingList);
            if(buildingList.size() != 1) {
                Building allBuildingsEntry = new Building();
                allBuildingsEntry.setId(getResources().getString(R.string.todosedificios));
                allBuildingsEntry.setName(getResources().getString(R.string.todosedificios));
                // The entry gets a timezone only when the first real building has one.
                if (!buildingList.isEmpty() && ((Building) buildingList.get(0)).getTimezone() != null) {
                    allBuildingsEntry.setTimezone(DateTimeZone.getDefault().getID());
                }
                buildingList.add(0, allBuildingsEntry);
            }
            allBuildings.addAll(buildingList);
        }

        txtCarBuildings.setOnClickListener(new BuildingPickerClickListener(this, allBuildings, selectedBuildings, buildingTypeDialog));

        final ArrayList selectedSomething = new ArrayList();

        // The labels are matched to Vehicle.VehicleType by index, so the string array must list
        // the types in enum order; the default is the first enum value with the first label.
        final ArrayList carTypes = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.vehicles_types)));

        //Selecting default vehicle type
        selectedSomething.add(Vehicle.VehicleType.values()[0].name());
        vehicleTypeDialog.setText(carTypes.get(0).toString());

        txtCarType.setOnClickListener(new VehicleTypePickerClickListener(this,carTypes, selectedSomething, vehicleTypeDialog));

        // In edit mode the plate is shown but can't be focused, and the type is locked. The edit
        // request sends the plate only as the vehicle's key and sends no type, so neither can
        // change.
        if(vehicle != null){

            txtVehicleBrand.setText(vehicle.getBrand());
            txtVehicleModel.setText(vehicle.getModel());
            txtVehicleColor.setText(vehicle.getColor());

            txtVehicleLicense.setClickable(true);
            txtVehicleLicense.setFocusable(false);
            txtVehicleLicense.setActivated(false);
            txtVehicleLicense.setCursorVisible(false);
            txtVehicleLicense.setText(vehicle.getLicensePlate());
            layoutVehicleLicenseplate.setAlpha(0.5f);

            //Car type
            vehicleTypeDialog.setEnabled(false);
            txtCarType.setEnabled(false);
            txtCarType.setClickable(false);
            txtCarType.setAlpha(0.5f);

            int typePosition = 0;

            // Finds the enum index of the vehicle's type to pick its label; an unmatched type
            // keeps index 0, the first label.
            for(int i = 0; i < Vehicle.VehicleType.values().length; i++){

                if(Vehicle.VehicleType.values()[i] == vehicle.getType()){
                    typePosition = i;
                    break;
                }
            }

            selectedSomething.clear();
            selectedSomething.add(vehicle.getType());
            vehicleTypeDialog.setText(carTypes.get(typePosition).toString());

            //Car buildings
            if (vehicle.getUserVehicleBuildings() != null) {
                userResources = GlobalApplication.userResources;
                for (UserVehicleBuilding vb : vehicle.getUserVehicleBuildings()) {
                    for (Building building : userResources.getBuildingsWithParkingFloors()) {
                        if (vb.getBuildingId().equals(building.getId()))
                            selectedBuildings.add(building);
                    }
                }
            }
            String buildingDialogText = "";

            if (!selectedBuildings.isEmpty()) {
                // Selecting every real building shows the all-buildings label instead. Example:
                // three buildings give four options; three selected equals 4 - 1, so the label is
                // the entry's text. With a single building there is no entry, so 1 != 0 and the
                // name is listed.
                if (selectedBuildings.size() == allBuildings.size() - 1) {
                    buildingDialogText = allBuildings.get(0).toString();
                } else {
                    // Names are joined with ", ", and trimEnd is then given 2, the length of that
                    // separator, for the trailing one.
                    for (Object item : selectedBuildings) {
                        buildingDialogText = ErrorLogger.newBuilder(buildingDialogText)
                                .append(((Building) item).getName()).append(", ").toString();
                    }
                    buildingDialogText = ErrorLogger.trimEnd(2, 0, buildingDialogText);
                }
            }
            buildingTypeDialog.setText(buildingDialogText);
        }

        // The listener gets the fields in brand, model, plate, color order, with errors and
        // layouts in matching order, which submitVehicleForm depends on.
        btnDismiss.setOnClickListener(new VehicleSubmitClickListener(this, txtVehicleBrand, txtVehicleModel, txtVehicleLicense, txtVehicleColor, buildingTypeDialog, txtBrandError, txtModelError, txtLicenseError, txtColorError, txtBuildingsError, layoutVehicleBrand, layoutVehicleModel, layoutVehicleLicenseplate, layoutVehicleColour, txtCarBuildings, vehicle, dialog, selectedSomething, selectedBuildings));

        txtColor.setOnClickListener(new DismissDialogClickListener(this, dialog));

        d_2.D(btnDismiss, true);
        d_2.F(dialogTitle);
        txtColor.setTextColor(d_2.p());

        // Both listeners are attached before show() so they are in place from the first display
        // and the first dismissal.
        dialog.setOnDismissListener(new HideKeyboardOnDismissListener(this));
        dialog.setOnShowListener(new BottomSheetExpandListener());

        dialog.show();
    }

    // Validates the dialog fields and then registers a new vehicle or edits the given one
    public static void submitVehicleForm(MyVehiclesFragment fragment, TextView[] editText, DialogHolder dialog, String selectedSomething, ArrayList selectedBuildings, Vehicle vehicle, boolean isNewVehicle, TextView[] textViewErrors, ConstraintLayout[] viewLayouts) {

        // editText, textViewErrors and viewLayouts are parallel arrays read at the same index, and
        // positions 0 to 3 must be brand, model, plate and color. Every field is checked with no
        // early exit, so all errors appear at once, and correcto stays false after the first
        // failure.
        boolean correcto = true;
        for (int i = 0; i < editText.length; i++) {
            TextView txtVehicleColor = editText[i];
            boolean aux = true;
            TextView errorText = textViewErrors[i];
            ConstraintLayout layout = viewLayouts[i];

            if (txtVehicleColor.getTag() != null && txtVehicleColor.getTag().equals("licensePlate")) {
                DecimalFormat formatter = BookingUtils.twoDigitFormat;
                Drawable dr = GlobalApplication.instance
                        .getResources()
                        .getDrawable(R.drawable.ic_icono_error_rojo);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                // A plate must be 1 to 50 ASCII letters, digits, hyphens, slashes or spaces.
                // Example: "AB-123 C" passes; "ÑB123" fails because Ñ is outside the ASCII ranges.
                if (txtVehicleColor.getText().toString().length() >0 && (txtVehicleColor.getText().toString().matches("^[a-zA-Z0-9-/ ]{1,50}$"))) {

                    aux = true;
                    txtVehicleColor.setError(null); //clear error
                    errorText.setVisibility(View.GONE);
                    layout.setBackground(GlobalApplication.instance.getResources().getDrawable(R.drawable.selector_form_background));

                } else {
                    aux = false;

                    errorText.setVisibility(View.VISIBLE);
                    layout.setBackground(GlobalApplication.instance.getResources().getDrawable(R.drawable.selector_form_error_background));

                }
            } else {
                DecimalFormat formatter = BookingUtils.twoDigitFormat;
                Drawable dr = GlobalApplication.instance
                        .getResources()
                        .getDrawable(R.drawable.ic_icono_error_rojo);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                // The other fields only need to be non-empty; text made only of spaces still
                // passes.
                if (txtVehicleColor.getText().toString().equalsIgnoreCase("") == false) {
                    aux = true;
                    txtVehicleColor.setError(null); //clear error
                    errorText.setVisibility(View.GONE);
                    layout.setBackground(GlobalApplication.instance.getResources().getDrawable(R.drawable.selector_form_background));

                } else {
                    aux = false;

                    errorText.setVisibility(View.VISIBLE);
                    layout.setBackground(GlobalApplication.instance.getResources().getDrawable(R.drawable.selector_form_error_background));

                }
            }
            // Latches the first failure, so a later valid field can't turn the form back to valid.
            if (correcto) {
                correcto = aux;
            }

        }

        if (correcto) {

            String carBrand = editText[0].getText().toString();
            String carModel = editText[1].getText().toString();
            String carLicense = editText[2].getText().toString();
            String carColor = editText[3].getText().toString();
            Vehicle theVehicle = new Vehicle(carBrand, carModel, carLicense, carColor, null);
            // The type comes from the type selection as a string, not from the text fields.
            theVehicle.setType(selectedSomething);

            // New vehicles send every selected building id except the all-buildings entry.
            // Example: choosing the entry plus A and B sends [A, B].
            if (isNewVehicle) {
                List<String> buildingsTask = new ArrayList<>();
                for(Object item : selectedBuildings) {
                    Building bTemp = (Building) item;
                    if (!bTemp.getId().equals(fragment.getResources().getString(R.string.todosedificios))) {
                        buildingsTask.add(bTemp.getId());
                    }
                }

                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                RegisterVehicleRequest request = new RegisterVehicleRequest();
                request.setBrand(theVehicle.getBrand());
                request.setColor(theVehicle.getColor());
                request.setLicensePlate(theVehicle.getLicensePlate());
                request.setModel(theVehicle.getModel());
                request.setType(theVehicle.getType().name());
                ArrayList<String> buildings = new ArrayList<>();
                for (String b : buildingsTask) {
                    buildings.add(b);
                }
                request.setBuildings(buildings);
                fragment.logger.registerVehicle("Bearer " + authToken.getToken(),
                        "ANDROID/3.11.7",
                        request)
                        .enqueue(new MultiCallback(3, fragment));

            } else if (vehicle != null) {
                ArrayList<String> selectedBuildingIds = new ArrayList<>();
                if (selectedBuildings != null) {
                    for (Object item : selectedBuildings) {
                        Building bTemp = (Building) item;
                        String buildingMockId = bTemp.getId();
                        if (!buildingMockId.equals(fragment.getResources().getString(R.string.todosedificios))) {
                            selectedBuildingIds.add(buildingMockId);
                        }
                    }
                }

                fragment.showLoadingView(true, false);
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                EditVehicleRequest request = new EditVehicleRequest();
                request.setBrand(theVehicle.getBrand());
                request.setColor(theVehicle.getColor());
                request.setModel(theVehicle.getModel());
                request.setBuildings(selectedBuildingIds);
                fragment.logger.editVehicle(ErrorLogger.appendToken(authToken,
                        new StringBuilder("Bearer ")),
                        "ANDROID/3.11.7",
                        request,
                        theVehicle.getLicensePlate())
                        .enqueue(new EditVehicleCallback(5, fragment)
                        );
            }

            // The dialog closes once the request is queued, before any response; when validation
            // fails it stays open with its errors shown.
            dialog.dismiss();


        }
    }

    @Override
    public final void showErrorMessage(String message){

        // Error messages reuse the info dialog, with the error_title string as the title.
        showInfoMessage(getResources().getString(R.string.error_title), message);
    }

    @Override
    public final void showInfoMessage(String title, String message){
        ErrorDialogConfig data = new ErrorDialogConfig();
        data.title = title;
        data.message = message;
        // Showing goes through showDialogOnUiThread, so this can be called from callback threads.
        showDialogOnUiThread(data);
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        // Event 1 refreshes the list, shows the message chosen by pendingResult, resets it to -1
        // and posts setup again. Any code outside 9001 to 9006, including -1, leaves the message
        // empty, so no snackbar appears.
        switch (event.id) {
            case 1:
                refreshVehicleList();
                String messageInfo = "";
                switch (pendingResult) {
                    case 9001:
                        messageInfo = getResources().getString(R.string.vehicle_created);
                        break;
                    case 9002:
                        messageInfo = getResources().getString(R.string.vehicle_deleted);
                        break;
                    case 9003:
                        messageInfo = getResources().getString(R.string.parking_slot_given_up);
                        break;
                    case 9004:
                        messageInfo = getResources().getString(R.string.cession_edited);
                        break;
                    case 9005:
                        messageInfo = getResources().getString(R.string.vehicle_edited);
                        break;
                    case 9006:
                        messageInfo = getResources().getString(R.string.cession_cancelled);
                        break;
                }
                if(!messageInfo.equals("")) {
                    GlobalApplication.showSnackbar(coordinatorLayout, messageInfo);
                }
                pendingResult = -1;
                runSetupOnUiThread();
                break;

            case 8002:
                throw null;
            case 8001:
                // A null selectedVehicle or an empty plate skips the request; otherwise the plate
                // identifies the vehicle in the delete call, which is queued with
                // MyParkingCallback(0, this).
                String licensePlate = selectedVehicle != null ? selectedVehicle.getLicensePlate() : "";
                if (!licensePlate.equals("")){

                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                    logger.deleteVehicle("Bearer " + authToken.getToken(),
                            "ANDROID/3.11.7",
                            licensePlate)
                            .enqueue(new com.selrivio.b2b.ui.fragments.myparking.MultiCallback(0, this));

                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onFragmentResult(int requestCode,
                                 int resultCode,
                                 Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 303 queues message 9003 and request 304 queues 9004,
        // and both call fetchAuthConfig, which needs a MainActivity host. The code waits until an
        // event with id 1 reaches onEventReceive.
        if (resultCode == -1) {
            if (requestCode == 303) {
                pendingResult = 9003;
                ((MainActivity)getActivity()).fetchAuthConfig();
            }
            if (requestCode == 304) {
                pendingResult = 9004;
                ((MainActivity)getActivity()).fetchAuthConfig();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each pause reports result code -1 with no data through setFragmentResult.
        setFragmentResult(-1, null);
    }

}
