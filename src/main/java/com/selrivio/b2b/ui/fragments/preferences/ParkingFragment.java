/*
 * Shows the user's parking vehicles and lets them add or edit one through a form dialog.
 * loadVehicles reads the cached vehicle list, switches between the empty layout and the
 * RecyclerView, and fills an ItemsAdapter with notice strings followed by the vehicles.
 * showVehicleDialog builds the form, and validateAndSaveVehicle checks the fields and queues a
 * register or edit request. onFragmentResult and handleEvent share messageCode: a successful
 * result stores a code, and the next list-update event (type 1) turns it into a snackbar message
 * and resets it.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.editvehicle.request.EditVehicleRequest;
import com.selrivio.b2b.data.models.getauthtoken.response.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.registervehicle.request.RegisterVehicleRequest;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomDialog;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.selrivio.b2b.ui.auxiliary.MessageDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.internal.bind.k_2;

import actions.FragmentCallback;
import actions.FragmentClickListener;

import adapters.BuildingsPickerClickListener;
import adapters.DialogShowListener;
import adapters.ItemsAdapter;

import auth.TokenHeaders;

import base.BaseFragment;

import cache.DataCache;

import compat.ColorCompat;

import dialogs.FragmentDismissListener;
import dialogs.SaveVehicleClickListener;
import dialogs.VehicleTypeSelectedListener;

import enums.VehicleStatus;
import enums.VehicleType;

import events.BusEvent;

import requests.ResponseCallback;

import strings.StringBuilders;

import utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeZone;

public class ParkingFragment extends BaseFragment {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.documents_recycler_view)
    public RecyclerView recyclerViewVehicles;
    public CustomDialog dialog;
    public ArrayList buildings = null;
    @BindView(R.id.no_vehicles_layout)
    public LinearLayout noVehiclesLayout;
    /**
     * Holds -1 when no message is pending; handleEvent maps 9001 to 9006 to message strings, and
     * any other value shows nothing.
     */
    public int messageCode = -1;
    @BindView(R.id.icon_help)
    public ImageView iconHelp;
    @BindView(R.id.root)
    public View mView;
    @BindView(R.id.card_view_add_vehicle)
    CardView cardViewAddVehicle;
    /**
     * Read by event 8001 to find the plate to delete; while it is null, that event sends no
     * request.
     */
    public Vehicle selectedVehicle = null;

    public ParkingFragment() { }

//======================================== DATA LOADING =======================================//
	public final void setAddVehicleEnabled(boolean isEnabled) {
		// Both enabled and clickable are switched so a disabled card ignores taps. The disabled
		// colour marks the off state, and the enabled branch uses the same colour source initViews
		// applies to the card.
		cardViewAddVehicle.setEnabled(isEnabled);
		cardViewAddVehicle.setClickable(isEnabled);
		if (!isEnabled)
			cardViewAddVehicle.setCardBackgroundColor(getResources().getColor(R.color.bt_disabled_color));
		else
			cardViewAddVehicle.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
	}

	public final void loadVehicles() {
		// The card starts disabled, so it stays off when a feature check fails or no cached list
		// exists; only a non-null list can re-enable it below.
		setAddVehicleEnabled(false);

		// Both features are required; otherwise only the list is hidden, and the empty layout
		// keeps whatever visibility it already had.
		if (Utils.hasParkingFeature() && Utils.hasVehicleFeature()) {
			List<Vehicle> vehicles = null;

			// The empty state is the default; it is switched off below only when at least one
			// vehicle exists.
			noVehiclesLayout.setVisibility(View.VISIBLE);
			recyclerViewVehicles.setVisibility(View.GONE);
			recyclerViewVehicles.setLayoutManager(new LinearLayoutManager(getContext()));

			// A missing USERVEHICLES entry leaves vehicles null, which keeps the empty layout
			// visible and the add card disabled.
			ListVehicles listVehicles = (ListVehicles) DataCache.instance.get("USERVEHICLES");
			if (listVehicles != null)
				vehicles = listVehicles.getVehicles();

			if (vehicles != null) {
				if (vehicles.size() > 0) {
					noVehiclesLayout.setVisibility(View.GONE);
					recyclerViewVehicles.setVisibility(View.VISIBLE);
				}

				// Ten is the cap: with 9 vehicles the card is enabled, and with 10 it is disabled
				// and the limit notice is added below.
				setAddVehicleEnabled(vehicles.size() < 10);
			}

			ItemsAdapter adapter = new ItemsAdapter(4);
			adapter.vehicles = vehicles;
			adapter.owner = this;
			// The items list mixes notice strings and Vehicle objects, with the notices first and
			// then the vehicles in cached order. For example, ten vehicles where the status check
			// holds give the pending notice, the limit notice, and then the ten vehicles.
			ArrayList items = new ArrayList<>();
			adapter.items = items;
			if (adapter.hasVehicleWithStatus(VehicleStatus.PENDING_VALIDATION)
					|| adapter.hasVehicleWithStatus(VehicleStatus.LOCKED)) {
				items.add(getResources().getString(R.string.parking_vehicles_pending_notice));
			}
			if (vehicles != null && vehicles.size() >= 10) {
				items.add(getResources().getString(R.string.parking_vehicles_limit_reached));
			}
			if (vehicles != null)
				items.addAll(vehicles);

			recyclerViewVehicles.setAdapter(adapter);
			recyclerViewVehicles.getAdapter().notifyDataSetChanged();
		} else {
			recyclerViewVehicles.setVisibility(View.GONE);
		}
	}

	/**
	 * A FragmentRunnable with code 2 runs on the UI thread. When the fragment is detached,
	 * getActivity() returns null, and the resulting exception is logged rather than thrown.
	 */
	public final void refreshOnUiThread() {
		try {
			getActivity().runOnUiThread(new Thread(new FragmentRunnable(this, 2)));
		} catch (Exception e) {
			Log.e("BaseFragment", "Exception: " + e.getMessage());
		}
	}

	/**
	 * isNewVehicle only chooses the title here. A non-null vehicle prefills the form and locks the
	 * plate and type, and a null vehicle leaves the form empty.
	 */
	public static void showVehicleDialog(ParkingFragment fragment, final Vehicle vehicle, boolean isNewVehicle) {
		CustomDialog dialog = new CustomDialog(fragment.getContext());
		dialog.setContentView(R.layout.dialog_add_edit_vehicle);
		TextView vehicleTitle = dialog.findViewById(R.id.vehicle_title);
		TextView closeButton = dialog.findViewById(R.id.close_dialog);
		final TextInputEditText editBrand = dialog.findViewById(R.id.vehicle_brand);
		final TextInputEditText editModel = dialog.findViewById(R.id.vehicle_model);
		final TextInputEditText editTextLicensePlate = dialog.findViewById(R.id.vehicle_license);
		// This tag is how validateAndSaveVehicle finds the plate field; it applies the plate
		// pattern only to the field tagged licensePlate.
		editTextLicensePlate.setTag("licensePlate");
		final CustomMaterialSpinner spinnerType = (CustomMaterialSpinner) dialog.findViewById(R.id.vehicle_type);
		final TextInputEditText editTextColor = dialog.findViewById(R.id.vehicle_color);
		final EditText buildingsTextOptionView = dialog.findViewById(R.id.buildings_text_option);
		// This field is tagged as well, but validateAndSaveVehicle checks tags only for
		// licensePlate, so it is treated as a plain non-empty field there.
		buildingsTextOptionView.setTag("textOptionView");
		final CustomTextInputLayout customTextInputLayoutBrand = dialog.findViewById(R.id.custom_vehicle_brand);
		final CustomTextInputLayout customTextInputLayoutColor = dialog.findViewById(R.id.custom_vehicle_color);
		final CustomTextInputLayout customTextInputLayoutLicensePlate = dialog.findViewById(R.id.custom_vehicle_license);
		final CustomTextInputLayout customTextInputLayoutModel = dialog.findViewById(R.id.custom_vehicle_model);
		final TextView vehicleColorErrorMessage = dialog.findViewById(R.id.vehicle_color_error_message);
		final TextView vehicleBrandErrorMessage = dialog.findViewById(R.id.vehicle_brand_error_message);
		final TextView vehicleModelErrorMessage = dialog.findViewById(R.id.vehicle_model_error_message);
		final TextView licensePlateErrorMessage = dialog.findViewById(R.id.vehicle_license_error_message);
		final TextView buildingsTextOptionErrorMessage = dialog.findViewById(R.id.buildings_text_option_error_message);
		Button saveButton = dialog.findViewById(R.id.dialog_save);
		// Each layout is linked to its edit text, and all error labels start hidden; validation
		// shows them one field at a time.
		customTextInputLayoutBrand.setEditText(editBrand);
		customTextInputLayoutColor.setEditText(editTextColor);
		customTextInputLayoutModel.setEditText(editModel);
		customTextInputLayoutLicensePlate.setEditText(editTextLicensePlate);
		vehicleColorErrorMessage.setVisibility(View.GONE);
		vehicleBrandErrorMessage.setVisibility(View.GONE);
		vehicleModelErrorMessage.setVisibility(View.GONE);
		licensePlateErrorMessage.setVisibility(View.GONE);
		buildingsTextOptionErrorMessage.setVisibility(View.GONE);

		// listBuildings supplies the picker rows. The same listSelectedBuildings object is passed
		// to both the picker listener and the save listener.
		ArrayList<Building> listBuildings = new ArrayList<>();
		ArrayList<Building> listSelectedBuildings = new ArrayList<>();

		// Get Buildings with spots...
		UserResources userResources = GlobalApplication.userResources;

		if (isNewVehicle)
			vehicleTitle.setText(fragment.getResources().getString(R.string.parking_add_vehicle));

		if (userResources.getBuildingsWithParkingFloors() != null) {
			ArrayList<Building> listBuildingsWithSpots = (ArrayList<Building>) userResources.getBuildingsWithParkingFloors();
			Collections.sort(listBuildingsWithSpots);
			// An All entry is added when there are zero or two or more buildings, but not for
			// exactly one. For example, 3 buildings give 4 picker rows, with All at index 0.
			if (listBuildingsWithSpots.size() > 1 || listBuildingsWithSpots.size() == 0) {
				Building building = new Building();
				building.setId(fragment.getResources().getString(R.string.all));
				building.setName(fragment.getResources().getString(R.string.all));

				// The All entry gets the device default time zone id, but only when the first
				// sorted building has a time zone set.
				if (!listBuildingsWithSpots.isEmpty()) {
					if (listBuildingsWithSpots.get(0).getTimezone() != null)
						building.setTimezone(DateTimeZone.getDefault().getID());
				}

				listBuildingsWithSpots.add(0, building);
			}

			listBuildings.addAll(listBuildingsWithSpots);
		}

		// The field is clickable but not focusable, so a tap runs the picker listener instead of
		// opening the keyboard.
		buildingsTextOptionView.setClickable(true);
		buildingsTextOptionView.setFocusable(false);
		buildingsTextOptionView.setActivated(false);
		buildingsTextOptionView.setCursorVisible(false);
		buildingsTextOptionView.setOnClickListener(new BuildingsPickerClickListener(fragment, listBuildings, listSelectedBuildings, buildingsTextOptionView));

		// Spinner positions follow the vehicle_types array and are matched to VehicleType.values()
		// order, both when prefilling here and when saving by index.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fragment.getContext(), R.array.vehicle_types,
				R.layout.spinner_vehicle_type_collapsed);
		adapter.setDropDownViewResource(R.layout.spinner_vehicle_type_expanded);
		spinnerType.setAdapter(adapter);

		if (vehicle != null) {
			editBrand.setText(vehicle.getBrand());
			editModel.setText(vehicle.getModel());
			editTextColor.setText(vehicle.getColor());
			// When editing, the plate cannot be changed, because the edit request identifies the
			// vehicle by its plate, and the type spinner is disabled.
			editTextLicensePlate.setClickable(true);
			editTextLicensePlate.setFocusable(false);
			editTextLicensePlate.setActivated(false);
			editTextLicensePlate.setCursorVisible(false);
			editTextLicensePlate.setText(vehicle.getLicensePlate());
			spinnerType.setEnabled(false);

			editTextLicensePlate.setTextColor(fragment.getResources().getColor(R.color.car_plate_color));
			spinnerType.setOnItemSelectedListener(new VehicleTypeSelectedListener(fragment));
			vehicleTitle.setText(fragment.getResources().getString(R.string.parking_add_vehicle));

			// This finds the vehicle type's position in VehicleType.values(). It stays at 0 when
			// nothing matches, for example when the type is null.
			int typeIndex = 0;
			for (int i = 0; i < VehicleType.values().length; i++) {
				if (VehicleType.values()[i] == vehicle.getType()) {
					typeIndex = i;
					break;
				}
			}
			spinnerType.setSelection(typeIndex);

			// Each stored building id is mapped onto the matching Building from userResources, and
			// ids with no match are dropped from the selection.
			if (vehicle.getUserVehicleBuildings() != null) {
				// We are going to store the real building object that will be used later.
				for (UserVehicleBuilding building : vehicle.getUserVehicleBuildings()) {
					for (Building realBuilding : userResources.getBuildingsWithParkingFloors()) {
						if (building.getBuildingId().equals(realBuilding.getId()))
							listSelectedBuildings.add(realBuilding);
					}
				}
			}

			String buildingsText = "";
			if (listSelectedBuildings.size() > 0) {
				// Picker rows include All when there are two or more buildings, so selecting every
				// real one (for example 3 of 4 rows) shows the first row's text instead of a list
				// of names.
				if (listSelectedBuildings.size() == listBuildings.size() - 1) {
					buildingsText = listBuildings.get(0).toString();
				} else {
					for (Building building : listSelectedBuildings) {
						buildingsText = StringBuilders.builderOf(buildingsText).append(building.getName()).append(", ").toString();
					}
					// This removes the trailing ", " added after the last name; for example "A, B,
					// " becomes "A, B".
					buildingsText = buildingsText.substring(0, buildingsText.length() - 2);
				}
			}

			buildingsTextOptionView.setText(buildingsText);
		}

		// The save listener receives every input, every error label, the spinner, the dialog and
		// the shared selection list.
		saveButton.setOnClickListener(new SaveVehicleClickListener(fragment, editBrand, editModel, editTextLicensePlate,
				editTextColor, buildingsTextOptionView, vehicleBrandErrorMessage, vehicleModelErrorMessage,
				licensePlateErrorMessage, vehicleColorErrorMessage, buildingsTextOptionErrorMessage,
				vehicle, dialog, spinnerType, listSelectedBuildings));
		closeButton.setOnClickListener(new FragmentClickListener(fragment, 10, dialog));

		android.support.v4.media.session.d_2.D(saveButton, true);
		android.support.v4.media.session.d_2.F(vehicleTitle);
		closeButton.setTextColor(android.support.v4.media.session.d_2.p());

		// The dismiss and show listeners are registered before show() so they apply to this
		// display.
		dialog.setOnDismissListener(new FragmentDismissListener(fragment, 0));
		dialog.setOnShowListener(new DialogShowListener(1));
		dialog.show();
	}

	/**
	 * fields and errorViews are parallel arrays, where errorViews[i] belongs to fields[i]. fields
	 * must be in the order brand, model, plate, colour, because values are read by those positions
	 * after validation.
	 */
	public static void validateAndSaveVehicle(ParkingFragment fragment, EditText[] fields, CustomDialog dialog,
			int typeIndex, ArrayList selectedBuildings, Vehicle vehicle, boolean isNewVehicle, TextView[] errorViews) {
		boolean allValid = true;
		// Every field is checked even after one fails, so all error labels update in one pass,
		// while allValid stays false after the first failure.
		for (int i = 0; i < fields.length; i++) {
			EditText field = fields[i];
			View errorView = errorViews[i];
			boolean valid;
			if (field.getTag() != null && field.getTag().equals("licensePlate")) {
				DecimalFormat decimalFormat = Utils.decimalFormat;
				Drawable errorIcon = GlobalApplication.instance.getResources().getDrawable(R.drawable.ic_input_error);
				errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
				// The plate must be 1 to 50 letters, digits, hyphens, slashes or spaces. For
				// example, "AB-12 3/4" passes, and "AB_12" fails on the underscore.
				if (!field.getText().toString().isEmpty() && field.getText().toString().matches("^[a-zA-Z0-9-/ ]{1,50}$")) {
					field.setError(null);
					errorView.setVisibility(View.GONE);
					valid = true;
				} else {
					errorView.setVisibility(View.VISIBLE);
					valid = false;
				}
			} else {
				DecimalFormat decimalFormat = Utils.decimalFormat;
				Drawable errorIcon = GlobalApplication.instance.getResources().getDrawable(R.drawable.ic_input_error);
				errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
				// Other fields only need to be non-empty, so text made only of spaces passes.
				if (!field.getText().toString().isEmpty()) {
					field.setError(null);
					errorView.setVisibility(View.GONE);
					valid = true;
				} else {
					errorView.setVisibility(View.VISIBLE);
					valid = false;
				}
			}
			if (allValid)
				allValid = valid;
		}

		if (allValid) {
			String brand = fields[0].getText().toString();
			String model = fields[1].getText().toString();
			String licensePlate = fields[2].getText().toString();
			String color = fields[3].getText().toString();
			// typeIndex must be a valid position in VehicleType.values(); an out-of-range index
			// throws before any request is queued.
			VehicleType type = VehicleType.values()[typeIndex];
			Vehicle newVehicle = new Vehicle(brand, model, licensePlate, color, type);
			// A new vehicle is registered with every form value. An existing one is edited by
			// plate and sends only brand, colour, model and buildings, so the type is not sent.
			if (isNewVehicle) {
				ArrayList buildingIds = new ArrayList<>();
				for (Building building : (ArrayList<Building>) selectedBuildings) {
					// The All entry is recognised by an id equal to the localized "all" string,
					// and it is never sent as a building id.
					if (building.getId().equals(fragment.getResources().getString(R.string.all)))
						continue;
					buildingIds.add(building.getId());
				}
				// This requires an AUTHTOKEN entry in the cache, because its token is read without
				// a null check.
				AuthToken authToken = (AuthToken) DataCache.instance.get("AUTHTOKEN");
				RegisterVehicleRequest request = new RegisterVehicleRequest();
				request.setBrand(newVehicle.getBrand());
				request.setColor(newVehicle.getColor());
				request.setLicensePlate(newVehicle.getLicensePlate());
				request.setModel(newVehicle.getModel());
				request.setType(newVehicle.getType().name());
				ArrayList<String> requestBuildings = new ArrayList<>();
				for (String buildingId : (ArrayList<String>) buildingIds) {
					requestBuildings.add(buildingId);
				}
				request.setBuildings(requestBuildings);
				// The register response goes to a FragmentCallback with code 8 and this fragment.
				fragment.apiService.registerVehicle("Bearer " + authToken.getToken(), "ANDROID/3.9.4.2", request)
						.enqueue(new FragmentCallback(8, fragment));
			} else if (vehicle != null) {
				ArrayList<String> buildingIds = new ArrayList<>();
				if (selectedBuildings != null) {
					for (Building building : (ArrayList<Building>) selectedBuildings) {
						String id = building.getId();
						if (id.equals(fragment.getResources().getString(R.string.all)))
							continue;
						buildingIds.add(id);
					}
				}
				// Only the edit path shows the loading state before queuing; its response goes to
				// a ResponseCallback with code 2.
				fragment.showLoading(true);
				AuthToken authToken = (AuthToken) DataCache.instance.get("AUTHTOKEN");
				EditVehicleRequest request = new EditVehicleRequest();
				request.setBrand(newVehicle.getBrand());
				request.setColor(newVehicle.getColor());
				request.setModel(newVehicle.getModel());
				request.setBuildings(buildingIds);
				fragment.apiService.editVehicle(TokenHeaders.appendToken(authToken, new StringBuilder("Bearer ")),
						"ANDROID/3.9.4.2", request, newVehicle.getLicensePlate()).enqueue(new ResponseCallback(2, fragment));
			}
			// The dialog closes once the request is queued, without waiting for the response. If
			// any field is invalid, it stays open with the error labels showing.
			dialog.dismiss();
		}
	}

//========================================= EVENT BUS =========================================//
	@Override
	public final void handleEvent(BusEvent event) {

		// Type 1 reloads the list and reports any pending message, and type 8001 deletes
		// selectedVehicle.
		switch (event.type) {
			// Vehicle list updated
			case 1: {
				loadVehicles();
				String messageText = "";

				switch (messageCode) {
					case 9001:
						messageText = getResources().getString(R.string.parking_vehicle_validation_success);
						break;
					case 9002: {
						messageText = getResources().getString(R.string.parking_vehicle_not_valid);
						break;
					}
					case 9003: {
						messageText = getResources().getString(R.string.add_bottom_sheet_finish_message1);
						break;
					}
					case 9004: {
						messageText = getResources().getString(R.string.parking_vehicle_deleted_success);
						break;
					}
					case 9005: {
						messageText = getResources().getString(R.string.parking_vehicle_deleted_error);
						break;
					}
					case 9006: {
						messageText = getResources().getString(R.string.parking_vehicle_added_error);
						break;
					}
					default:
						break;
				}

				// An empty text means the code matched none of the cases, so no snackbar appears.
				if (!messageText.equals(""))
					GlobalApplication.showSnackbar(coordinatorLayout, messageText);

				// The reset stops the same message from showing again on the next list update.
				messageCode = -1;
				// After the direct reload, the refresh runnable is also posted to the UI thread.
				refreshOnUiThread();
				break;
			}
			// Delete the selected vehicle
			case 8001: {
				String licensePlate = "";
				if (selectedVehicle != null)
					licensePlate = selectedVehicle.getLicensePlate();

				// An empty plate, meaning no vehicle is selected, skips the delete request
				// entirely.
				if (!licensePlate.equals("")) {
					AuthToken authToken = (AuthToken) DataCache.instance.get("AUTHTOKEN");
					// The vehicle is deleted by plate, and the response is handed to a callback
					// built with code 6 and this fragment.
					apiService.deleteVehicle("Bearer " + authToken.getToken(), "ANDROID/3.9.4.2",
							licensePlate).enqueue(new k_2(6, this));
				}

				break;
			}
			case 8002:
				throw null;
			default:
				break;
		}
	}
	//======================================== VIEW INITIALIZATION =================================//

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_parking;
	}

	@Override
	public final void initViews(Bundle bundle) {
		// Clearing the translucent flag and enabling system bar backgrounds are both needed for
		// setStatusBarColor to take effect.
		Window window = getActivity().getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(ColorCompat.getColor(getContext(), R.color.licence_background));
		android.support.v4.media.session.d_2.F(textTitle);
		iconHelp.setColorFilter(android.support.v4.media.session.d_2.p());
		cardViewAddVehicle.setCardBackgroundColor(android.support.v4.media.session.d_2.p());

		FixedParkingSlot fixedParking = (FixedParkingSlot) DataCache.instance.getOrDefault(null, "USERFIXEDPARKINGSLOT");
		// The first list refresh is posted once the views and colours are set up.
		refreshOnUiThread();
	}

	@Override
	public final void showErrorMessage(String msg) {
		// Every error message is shown in an alert under the generic some_error title.
		showAlert(getResources().getString(R.string.some_error), msg);
	}

	@Override
	public final void showAlert(String title, String bodyMessage) {
		MessageDialog dialog = new MessageDialog();
		dialog.title = title;
		dialog.message = bodyMessage;

		showMessageDialog(dialog);
	}

	@Override
	public final void onFragmentResult(int requestId, int resultCode, Bundle data) {
		super.onFragmentResult(requestId, resultCode, data);

		// Only successful results act: request 303 sets code 9003 and 304 sets 9004, then the
		// host, which must be a MainActivity, reloads user data. The message appears when the next
		// type 1 event arrives.
		if (resultCode == Activity.RESULT_OK) {
			if (requestId == 303) {
				messageCode = 9003;
				((MainActivity) getActivity()).reloadUserData();
			}

			if (requestId == 304) {
				messageCode = 9004;
				((MainActivity) getActivity()).reloadUserData();
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// This reports RESULT_OK with no data every time the fragment pauses.
		setFragmentResult(Activity.RESULT_OK, null);
	}
}
