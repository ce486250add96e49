/*
 * Wires a preferences screen's fragment to its inflated layout: one constructor looks up each view
 * by resource id under a root view, casts it to the type the fragment field expects, and stores it
 * on the fragment. About a dozen inputs also receive a listener object from the preferences
 * package that is built around the same fragment, so user edits flow from the view into that
 * listener and back to the fragment. The binding must be built after the layout is inflated. It
 * must also be built before the fragment reads any of these fields.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.NotShowAnymoreCheckedListener;
import com.google.android.material.button.MaterialButton;

import preferences.BuildingDeskTextWatcher;
import preferences.BuildingDinnerTextWatcher;
import preferences.BuildingParkingTextWatcher;
import preferences.BuildingTextWatcher;
import preferences.CityTextWatcher;
import preferences.CountryTextWatcher;
import preferences.PushBookingSwitchListener;
import preferences.RegionTextWatcher;
import preferences.SubcategoryParkingTextWatcher;
import preferences.SubcategorySpaceTextWatcher;
import preferences.VehicleParkingTextWatcher;
import preferences.WorkstationTextWatcher;

/**
 * Holds the raw view references for every view that also gets a listener. Plain field-only views
 * are written straight into the fragment and are not kept here.
 */
public class PreferenciasUserFragment_ViewBinding implements Unbinder {
    /**
     * Each of these public final fields is the uncast view that one lookup returned. The same
     * reference is used twice, once cast into the fragment's typed field and once to register its
     * listener, so one lookup serves both.
     */
    public final View switchCanBeSearchedView;
    public final View txtBuildingDeskView;
    public final View txtBuildingDinnerView;
    public final View spinnerSubcategorySpaceView;
    public final View txtCountryView;
    public final View txtRegionView;
    public final View txtCityView;
    public final View txtBuildingView;
    public final View spinnerSubcategoryDeskView;
    public final View txtVehicleView;
    public final View spinnerSubcategoryParkingView;
    public final View txtBuildingParkingView;


    /**
     * The target's fields are assigned in a fixed top-to-bottom order, and listeners are attached
     * right after their view's field is set. A layout missing any id here, or holding a view of a
     * different type, breaks binding partway. Views bound earlier would then already be stored on
     * the fragment.
     */
    public PreferenciasUserFragment_ViewBinding(final PreferenciasUserFragment target, View source) {
        // The wrapper root is stored as a plain View with no cast, so any view type with that id
        // is accepted.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        // Most bindings follow this nested pattern: the inner call finds the view under source,
        // and the outer call checks and casts it to the stated class. The quoted text names the
        // fragment field it is meant for.
        target.layoutCanBeSearched = Utils.castView(Utils.findRequiredView(source, R.id.layout_can_be_searched, "field 'layoutCanBeSearched'"), R.id.layout_can_be_searched, "field 'layoutCanBeSearched'", LinearLayout.class);
        // The description lists one field and two handler methods because this single view gets
        // both a checked-change and a click listener below.
        switchCanBeSearchedView = Utils.findRequiredView(source, R.id.switch_can_be_searched, "field 'switchCanBeSearched', method 'onCheckedChangedSwitchCanBeSearched', and method 'onClickSwitchPushBookingUpdate'");
        target.switchCanBeSearched = Utils.castView(switchCanBeSearchedView, R.id.switch_can_be_searched, "field 'switchCanBeSearched'", SwitchPlus.class);
        ((CompoundButton) switchCanBeSearchedView)
                .setOnCheckedChangeListener(new NotShowAnymoreCheckedListener(1, target));
        // The view must be a CompoundButton for the earlier cast to succeed, and SwitchPlus for
        // the field cast. In standard Android behaviour a user tap toggles the checked state
        // first, firing the checked-change listener, and then runs the click listener. A
        // programmatic setChecked fires only the checked-change listener, so code reacting solely
        // to taps belongs in the click path.
        switchCanBeSearchedView.setOnClickListener(new PushBookingSwitchListener(target));
        // Desk building section: the container layout is bound first, then the text view that
        // carries a watcher.
        target.layoutBuildingDesk = Utils.castView(Utils.findRequiredView(source, R.id.layout_building_desk, "field 'layoutBuildingDesk'"), R.id.layout_building_desk, "field 'layoutBuildingDesk'", ConstraintLayout.class);
        // The field is cast to TextView and the watcher is registered on the same object, so both
        // see identical text changes.
        txtBuildingDeskView = Utils.findRequiredView(source, R.id.txt_building_desk_view, "field 'txtBuildingDesk' and method 'onTextBuildingDeskChanged'");
        target.txtBuildingDesk = Utils.castView(txtBuildingDeskView, R.id.txt_building_desk_view, "field 'txtBuildingDesk'", TextView.class);
        // The watcher receives the fragment, not the view. A TextWatcher also fires on
        // programmatic setText, so filling this field from saved preferences after binding
        // triggers it just as user typing does.
        BuildingDeskTextWatcher buildingDeskTextWatcher = new BuildingDeskTextWatcher(
                target);
        ((TextView) txtBuildingDeskView).addTextChangedListener(buildingDeskTextWatcher);
        // The start and end time containers and their text views are bound as plain fields with no
        // listeners attached here. Any interaction with them is wired elsewhere.
        target.layoutStartTimeDesk = Utils.castView(Utils.findRequiredView(source, R.id.layout_starttime_desk, "field 'layoutStartTimeDesk'"), R.id.layout_starttime_desk, "field 'layoutStartTimeDesk'", ConstraintLayout.class);
        target.layoutEndTimeDesk = Utils.castView(Utils.findRequiredView(source, R.id.layout_endtime_desk, "field 'layoutEndTimeDesk'"), R.id.layout_endtime_desk, "field 'layoutEndTimeDesk'", ConstraintLayout.class);
        target.startTimeView = Utils.castView(Utils.findRequiredView(source, R.id.startTimeViewSettings, "field 'startTimeView'"), R.id.startTimeViewSettings, "field 'startTimeView'", TextView.class);
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.notifications_title, "field 'textTitle'"), R.id.notifications_title, "field 'textTitle'", TextView.class);
        target.layoutFloorDesk = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor_desk, "field 'layoutFloorDesk'"), R.id.layout_floor_desk, "field 'layoutFloorDesk'", ConstraintLayout.class);
        target.txtFloorDesk = Utils.castView(Utils.findRequiredView(source, R.id.txt_building_floor_desk_view, "field 'txtFloorDesk'"), R.id.txt_building_floor_desk_view, "field 'txtFloorDesk'", TextView.class);
        target.layoutSettingsTimeWorkstation = Utils.castView(Utils.findRequiredView(source, R.id.layoutSettingsTimeWorkstation, "field 'layoutSettingsTimeWorkstation'"), R.id.layoutSettingsTimeWorkstation, "field 'layoutSettingsTimeWorkstation'", LinearLayout.class);
        // The field name layout_horas is used exactly as the fragment declares it; the quoted name
        // must match for the description to be accurate.
        target.layout_horas = Utils.castView(Utils.findRequiredView(source, R.id.layout_horas, "field 'layout_horas'"), R.id.layout_horas, "field 'layout_horas'", LinearLayout.class);
        target.endTimeView = Utils.castView(Utils.findRequiredView(source, R.id.endTimeViewSettings, "field 'endTimeView'"), R.id.endTimeViewSettings, "field 'endTimeView'", TextView.class);
        target.layoutOneClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_oneclick, "field 'layoutOneClick'"), R.id.layout_oneclick, "field 'layoutOneClick'", LinearLayout.class);
        // This switch is bound only as a SwitchPlus field. Unlike switchCanBeSearched, no listener
        // is attached to it in this constructor.
        target.switchAllDayBooking = Utils.castView(Utils.findRequiredView(source, R.id.preference_switch_booking_one_click_all_day, "field 'switchAllDayBooking'"), R.id.preference_switch_booking_one_click_all_day, "field 'switchAllDayBooking'", SwitchPlus.class);
        target.layoutAllDayBooking = Utils.castView(Utils.findRequiredView(source, R.id.layout_switch_all_day_booking, "field 'layoutAllDayBooking'"), R.id.layout_switch_all_day_booking, "field 'layoutAllDayBooking'", LinearLayout.class);
        target.txtWorkstationTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_workstation_preferences_title, "field 'txtWorkstationTitle'"), R.id.txt_workstation_preferences_title, "field 'txtWorkstationTitle'", TextView.class);
        target.layoutDinner = Utils.castView(Utils.findRequiredView(source, R.id.layout_dinner_preferences, "field 'layoutDinner'"), R.id.layout_dinner_preferences, "field 'layoutDinner'", LinearLayout.class);
        target.layoutWorkstation = Utils.castView(Utils.findRequiredView(source, R.id.layout_workstation_preferences, "field 'layoutWorkstation'"), R.id.layout_workstation_preferences, "field 'layoutWorkstation'", LinearLayout.class);
        target.txtSpaceTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_space_preferences_title, "field 'txtSpaceTitle'"), R.id.txt_space_preferences_title, "field 'txtSpaceTitle'", TextView.class);
        target.layoutSpace = Utils.castView(Utils.findRequiredView(source, R.id.layout_space_preferences, "field 'layoutSpace'"), R.id.layout_space_preferences, "field 'layoutSpace'", LinearLayout.class);
        // The dinner building field is an EditText, so the user can type into it directly, unlike
        // the desk building field above.
        txtBuildingDinnerView = Utils.findRequiredView(source, R.id.txt_building_dinner_view, "field 'txtBuildingDinner' and method 'onTextChangedBuildingDinner'");
        // The cast to EditText checks the stricter type. The listener line below still casts to
        // TextView, which succeeds because EditText extends TextView.
        target.txtBuildingDinner = Utils.castView(txtBuildingDinnerView, R.id.txt_building_dinner_view, "field 'txtBuildingDinner'", EditText.class);
        // Registered after the field is stored, so by the time any text change reaches this
        // watcher the fragment already holds txtBuildingDinner.
        BuildingDinnerTextWatcher buildingDinnerTextWatcher = new BuildingDinnerTextWatcher(
                target);
        ((TextView) txtBuildingDinnerView).addTextChangedListener(buildingDinnerTextWatcher);
        // The dinner floor is also an EditText but has no watcher, so edits to it reach the
        // fragment only when the fragment reads the field.
        target.txtFloorDinner = Utils.castView(Utils.findRequiredView(source, R.id.txt_building_floor_dinner_view, "field 'txtFloorDinner'"), R.id.txt_building_floor_dinner_view, "field 'txtFloorDinner'", EditText.class);
        target.txtTimeZoneDinner = Utils.castView(Utils.findRequiredView(source, R.id.timezone_dinner_View, "field 'txtTimeZoneDinner'"), R.id.timezone_dinner_View, "field 'txtTimeZoneDinner'", TextView.class);
        target.txtDinnerTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_dinner_preferences_title, "field 'txtDinnerTitle'"), R.id.txt_dinner_preferences_title, "field 'txtDinnerTitle'", TextView.class);
        target.layoutSubcategorySpace = Utils.castView(Utils.findRequiredView(source, R.id.layout_subcateory_space, "field 'layoutSubcategorySpace'"), R.id.layout_subcateory_space, "field 'layoutSubcategorySpace'", ConstraintLayout.class);
        // Although the description refers to an item-selected handler, the view is bound as a
        // TextView and observed through a text watcher. Changes therefore arrive as text changes,
        // including ones caused by setText.
        spinnerSubcategorySpaceView = Utils.findRequiredView(source, R.id.preference_spinner_space_subcategory, "field 'spinnerSubcategorySpace' and method 'onItemSelectedSpinnerSubcategorySpace'");
        target.spinnerSubcategorySpace = Utils.castView(spinnerSubcategorySpaceView, R.id.preference_spinner_space_subcategory, "field 'spinnerSubcategorySpace'", TextView.class);
        // A change to the shown subcategory text for spaces is delivered to the fragment through
        // this watcher.
        SubcategorySpaceTextWatcher subcategorySpaceTextWatcher = new SubcategorySpaceTextWatcher(
                target);
        ((TextView) spinnerSubcategorySpaceView).addTextChangedListener(subcategorySpaceTextWatcher);
        // Country, region, city and building follow the same three-step shape: bind the container,
        // bind the text view, and attach a watcher holding the fragment.
        target.layoutCountry = Utils.castView(Utils.findRequiredView(source, R.id.layout_country, "field 'layoutCountry'"), R.id.layout_country, "field 'layoutCountry'", ConstraintLayout.class);
        txtCountryView = Utils.findRequiredView(source, R.id.txt_country_view, "field 'txtCountry' and method 'onTexCountryChanged'");
        target.txtCountry = Utils.castView(txtCountryView, R.id.txt_country_view, "field 'txtCountry'", TextView.class);
        // Each location level has its own watcher class, so a change at one level is reported
        // separately from the others. Setting country text programmatically fires this watcher
        // before any later level is touched.
        CountryTextWatcher countryTextWatcher = new CountryTextWatcher(target);
        ((TextView) txtCountryView).addTextChangedListener(countryTextWatcher);
        target.layoutRegion = Utils.castView(Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion'"), R.id.layout_region, "field 'layoutRegion'", ConstraintLayout.class);
        txtRegionView = Utils.findRequiredView(source, R.id.txt_region_view, "field 'txtRegion' and method 'onTextRegionChanged'");
        target.txtRegion = Utils.castView(txtRegionView, R.id.txt_region_view, "field 'txtRegion'", TextView.class);
        // The region watcher is attached after the region field is set. That order is the same one
        // each text-bound view in this constructor uses.
        RegionTextWatcher regionTextWatcher = new RegionTextWatcher(
                target);
        ((TextView) txtRegionView).addTextChangedListener(regionTextWatcher);
        target.layoutCity = Utils.castView(Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity'"), R.id.layout_city, "field 'layoutCity'", ConstraintLayout.class);
        txtCityView = Utils.findRequiredView(source, R.id.txt_city_view, "field 'txtCity' and method 'onTextCityChanged'");
        target.txtCity = Utils.castView(txtCityView, R.id.txt_city_view, "field 'txtCity'", TextView.class);
        // The city watcher fires on any text change of txtCity, including clearing it to an empty
        // string.
        CityTextWatcher cityTextWatcher = new CityTextWatcher(target);
        ((TextView) txtCityView).addTextChangedListener(cityTextWatcher);
        target.layoutBuilding = Utils.castView(Utils.findRequiredView(source, R.id.buildinglayout, "field 'layoutBuilding'"), R.id.buildinglayout, "field 'layoutBuilding'", ConstraintLayout.class);
        txtBuildingView = Utils.findRequiredView(source, R.id.txt_building_view, "field 'txtBuilding' and method 'onTextBuildingChanged'");
        target.txtBuilding = Utils.castView(txtBuildingView, R.id.txt_building_view, "field 'txtBuilding'", TextView.class);
        // The building watcher is the last location-level listener. The floor text view bound
        // right after it has no watcher.
        BuildingTextWatcher buildingTextWatcher = new BuildingTextWatcher(
                target);
        ((TextView) txtBuildingView).addTextChangedListener(buildingTextWatcher);
        target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", ConstraintLayout.class);
        target.txtFloor = Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloor'"), R.id.txt_floor_view, "field 'txtFloor'", TextView.class);
        target.layoutScheduleDinner = Utils.castView(Utils.findRequiredView(source, R.id.layout_schedule_dinner, "field 'layoutScheduleDinner'"), R.id.layout_schedule_dinner, "field 'layoutScheduleDinner'", LinearLayout.class);
        // Only the RecyclerView reference is stored. Adapter and layout manager setup is not done
        // in this constructor.
        target.recyclerViewShiftsDinner = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_dinner_shifts, "field 'recyclerViewShiftsDinner'"), R.id.recyclerView_dinner_shifts, "field 'recyclerViewShiftsDinner'", RecyclerView.class);
        target.txtPrivacityTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_privacity_title, "field 'txtPrivacityTitle'"), R.id.txt_privacity_title, "field 'txtPrivacityTitle'", TextView.class);
        target.layoutSubcategoryDesk = Utils.castView(Utils.findRequiredView(source, R.id.layout_subcategory_desk, "field 'layoutSubcategoryDesk'"), R.id.layout_subcategory_desk, "field 'layoutSubcategoryDesk'", ConstraintLayout.class);
        // The description names a workstation item-selected handler, but the binding uses a
        // TextView and a WorkstationTextWatcher. This view is the desk subcategory input.
        spinnerSubcategoryDeskView = Utils.findRequiredView(source, R.id.preference_spinner_desk_subcategory, "field 'spinnerSubcategoryDesk' and method 'onItemSelectedSpinnerSubcategoryWorkstation'");
        target.spinnerSubcategoryDesk = Utils.castView(spinnerSubcategoryDeskView, R.id.preference_spinner_desk_subcategory, "field 'spinnerSubcategoryDesk'", TextView.class);
        // Watcher instances are not shared: each input gets its own new watcher object, all
        // pointing at the same fragment.
        WorkstationTextWatcher workstationTextWatcher = new WorkstationTextWatcher(
                target);
        ((TextView) spinnerSubcategoryDeskView).addTextChangedListener(workstationTextWatcher);
        target.iconHelpDesk = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help, "field 'iconHelpDesk'"), R.id.image_icon_help, "field 'iconHelpDesk'", ImageView.class);
        target.iconHelpSpace = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help_space, "field 'iconHelpSpace'"), R.id.image_icon_help_space, "field 'iconHelpSpace'", ImageView.class);
        target.iconHelpDinner = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help_dinner, "field 'iconHelpDinner'"), R.id.image_icon_help_dinner, "field 'iconHelpDinner'", ImageView.class);
        // The time zone text for the desk section is bound here, while dinner and parking each
        // have their own time zone views bound separately.
        target.txtTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.textozonahoraria, "field 'txtTimeZone'"), R.id.textozonahoraria, "field 'txtTimeZone'", TextView.class);
        // The save button is bound without a click listener in this constructor.
        target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", MaterialButton.class);
        target.layoutParking = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_preferences, "field 'layoutParking'"), R.id.layout_parking_preferences, "field 'layoutParking'", LinearLayout.class);
        target.layoutParkingVehicle = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_vehicle, "field 'layoutParkingVehicle'"), R.id.layout_parking_vehicle, "field 'layoutParkingVehicle'", ConstraintLayout.class);
        // The parking vehicle view's id reads like a spinner, but it is bound and observed as a
        // TextView with a text watcher, matching the other parking inputs.
        txtVehicleView = Utils.findRequiredView(source, R.id.preference_spinner_parking_vehicle, "field 'txtVehicle' and method 'onTextChangedVehicleParking'");
        target.txtVehicle = Utils.castView(txtVehicleView, R.id.preference_spinner_parking_vehicle, "field 'txtVehicle'", TextView.class);
        // The vehicle watcher is registered before the parking subcategory and building views are
        // bound. Any text set on it during construction would reach the fragment before those
        // later fields exist.
        VehicleParkingTextWatcher vehicleParkingTextWatcher = new VehicleParkingTextWatcher(
                target);
        ((TextView) txtVehicleView).addTextChangedListener(vehicleParkingTextWatcher);
        target.layoutParkingSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_subcategory, "field 'layoutParkingSubcategory'"), R.id.layout_parking_subcategory, "field 'layoutParkingSubcategory'", ConstraintLayout.class);
        // Parking subcategory is handled the same way as the space and desk subcategories, a
        // TextView with its own watcher.
        spinnerSubcategoryParkingView = Utils.findRequiredView(source, R.id.preference_spinner_parking_subcategory, "field 'spinnerSubcategoryParking' and method 'onTextChangedSubcategoryParking'");
        target.spinnerSubcategoryParking = Utils.castView(spinnerSubcategoryParkingView, R.id.preference_spinner_parking_subcategory, "field 'spinnerSubcategoryParking'", TextView.class);
        // This watcher is registered on the view stored in spinnerSubcategoryParkingView, the same
        // object cast into the fragment's field just above.
        SubcategoryParkingTextWatcher subcategoryParkingTextWatcher = new SubcategoryParkingTextWatcher(
                target);
        ((TextView) spinnerSubcategoryParkingView).addTextChangedListener(subcategoryParkingTextWatcher);
        target.layoutBuildingParking = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_building, "field 'layoutBuildingParking'"), R.id.layout_parking_building, "field 'layoutBuildingParking'", ConstraintLayout.class);
        // The parking building is the last view in this constructor to get a listener. Everything
        // bound after it is stored on the fragment only.
        txtBuildingParkingView = Utils.findRequiredView(source, R.id.txt_building_parking_view, "field 'txtBuildingParking' and method 'onTextChangedBuildingParking'");
        target.txtBuildingParking = Utils.castView(txtBuildingParkingView, R.id.txt_building_parking_view, "field 'txtBuildingParking'", TextView.class);
        BuildingParkingTextWatcher buildingParkingTextWatcher = new BuildingParkingTextWatcher(
                target);
        ((TextView) txtBuildingParkingView).addTextChangedListener(buildingParkingTextWatcher);
        target.layoutFloorParking = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_floor, "field 'layoutFloorParking'"), R.id.layout_parking_floor, "field 'layoutFloorParking'", ConstraintLayout.class);
        target.txtFloorParking = Utils.castView(Utils.findRequiredView(source, R.id.txt_building_floor_parking_view, "field 'txtFloorParking'"), R.id.txt_building_floor_parking_view, "field 'txtFloorParking'", TextView.class);
        // This RecyclerView id is looked up under the same source as every other view, so it must
        // be present in this screen's inflated layout.
        target.recyclerViewParkingShifts = Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingparking_recyclerView_shifts, "field 'recyclerViewParkingShifts'"), R.id.fragmentbookingparking_recyclerView_shifts, "field 'recyclerViewParkingShifts'", RecyclerView.class);
        target.layoutParkingShifts = Utils.castView(Utils.findRequiredView(source, R.id.layout_parking_shifts, "field 'layoutParkingShifts'"), R.id.layout_parking_shifts, "field 'layoutParkingShifts'", LinearLayout.class);
        target.txtTimeZoneParking = Utils.castView(Utils.findRequiredView(source, R.id.txt_timezone_parking, "field 'txtTimeZoneParking'"), R.id.txt_timezone_parking, "field 'txtTimeZoneParking'", TextView.class);
        target.iconHelpParking = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help_parking, "field 'iconHelpParking'"), R.id.image_icon_help_parking, "field 'iconHelpParking'", ImageView.class);
        // The CoordinatorLayout is stored for the fragment's snackbar use and is cast to the
        // AndroidX coordinator class, not a generic ViewGroup.
        target.coordinatorLayoutSnackBar = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
        target.layoutShortcutReservables = Utils.castView(Utils.findRequiredView(source, R.id.layout_switch_shortcut_reservables, "field 'layoutShortcutReservables'"), R.id.layout_switch_shortcut_reservables, "field 'layoutShortcutReservables'", LinearLayout.class);
        // The final binding sets the shortcut switch field with no listener. After this line every
        // fragment field listed here has been assigned.
        target.switchShortcutReservables = Utils.castView(Utils.findRequiredView(source, R.id.preference_switch_shortcut_reservables, "field 'switchShortcutReservables'"), R.id.preference_switch_shortcut_reservables, "field 'switchShortcutReservables'", SwitchPlus.class);
    }

    @Override
    public void unbind() {
    }
}
