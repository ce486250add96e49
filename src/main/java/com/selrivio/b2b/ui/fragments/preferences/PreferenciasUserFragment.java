/*
 * Drives the user-preferences screen, where the user picks default workstation, space, dining-area
 * and parking locations, booking hours and the privacy and shortcut switches. initView allocates
 * the option lists and reads the organization modules, then calls loadPreferences, which copies
 * the stored UserHawkPreferences into fields, wires the click listeners and writes each selection
 * into its TextView. Each such text write fires an @OnTextChanged handler, which rebuilds the next
 * dependent list. For space the chain runs country, region, city, building, floor; for parking it
 * runs vehicle, subcategory, building, floor. updateSaveButton compares every local field with the
 * stored preferences to decide whether saving is enabled. The loading flag marks the span of
 * loadPreferences so the can-be-searched handler ignores the switch being set programmatically.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.m2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.booking.RuleShift;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import org.joda.time.DateTime;
import dispatch.ActionDispatcher;
import app.holder.ActionEvent;
import notifications.SwitchChangeListener;
import preferences.PreferenceClickListener;
import preferences.VisibilityToggleListener;
import textutil.TextConcat;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.R2;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.recognition.graphics.DispatcherAction;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.ActionClickListener;
import com.selrivio.b2b.ui.adapters.ShiftsHorizontalListAdapter;
import com.selrivio.b2b.ui.adapters.DialogButtonClickListener;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener2;
import com.selrivio.b2b.ui.adapters.DialogActionClickListener;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener3;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.auxiliary.MultiActionClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.SortComparator;
import com.selrivio.b2b.ui.fragments.myparking.ParkingClickListener;
import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PreferenciasUserFragment extends BaseFragment {
    /**
     * Final and set only once, in the static initializer, to 0.
     */
    public static final int ZERO;
    public Building workstationBuilding;
    public Floor workstationFloor;
    public UserHawkPreferences userPreferences;
    public Building dinnerBuilding;
    public Floor dinnerFloor;
    /**
     * Set by the notification switch click and read in onPause to choose between RESULT_OK and
     * RESULT_CANCELED; nothing in this class sets it back to false.
     */
    public boolean pushBookingUpdated;
    /**
     * Geolocation selections are held as Object and cast where read: selectedCountry to Country,
     * selectedRegion to County, selectedCity to City, selectedBuildingSpace to Building and
     * selectedFloorSpace to Floor, so anything stored here must have those types.
     */
    public ArrayList regionList;
    public Object selectedRegion;
    public ArrayList cityList;
    public Object selectedCity;
    public ArrayList spaceBuildingList;
    public Object selectedBuildingSpace;
    public ArrayList spaceFloorList;
    public Object selectedFloorSpace;
    public ArrayList countryList;
    public Object selectedCountry;
    public ArrayList spaceSubcategoryList;
    public LocationType spaceSubcategory;
    public ArrayList deskSubcategoryList;
    public LocationType deskSubcategory;
    public ArrayList parkingSubcategoryOptions;
    public ArrayList spaceBuildingOptions;
    public ArrayList deskBuildingList;
    public ArrayList deskFloorList;
    public ArrayList dinnerFloorList;
    public ModulesOrganization organization;
    /**
     * The selectedShifts lists of both adapters are read by updateSaveButton and setTimeZoneLabel;
     * either adapter may still be null, and both readers check for that first.
     */
    public ShiftsHorizontalListAdapter dinnerShiftAdapter;
    public ShiftsHorizontalListAdapter parkingShiftAdapter;
    public ArrayList vehicleList;
    public ArrayList parkingSubcategoryList;
    public ArrayList parkingBuildingList;
    public ArrayList parkingFloorList;
    public Vehicle selectedVehicle;
    public LocationType parkingSubcategory;
    public Building parkingBuilding;
    public Floor parkingFloor;
    /**
     * Keyed by building id and rebuilt by loadParkingBuildingsMap; loadParkingSubcategories only
     * offers subcategories that have at least one building in this map.
     */
    public HashMap parkingBuildingsMap;
    public ArrayList spareList;
    public ArrayList parkingShiftOptions;
    /**
     * Filled from the stored preferences in loadPreferences; resetParkingSelection clears it at
     * every reset level.
     */
    public ArrayList selectedParkingShifts;

    /**
     * -1 marks an unset hour or minute; setTimeLabel and showTimePicker replace it with the
     * defaults 0:00 for start and 23:45 for end.
     */
    public int startHour = -1;
    public int startMinute = -1;
    public int endHour = -1;
    public int endMinute = -1;
    public boolean canBeSearched = false;
    /**
     * True only while loadPreferences runs, so onCheckedChangedSwitchCanBeSearched ignores switch
     * changes made by the code itself.
     */
    public boolean loading = false;
    public ArrayList dinnerBuildingList = null;
    /**
     * Boxed Boolean; loadPreferences unboxes it for the switch and the hours layout, and
     * updateSaveButton compares it only when it is non-null.
     */
    public Boolean allDayBooking = Boolean.FALSE;

    @BindView(R2.id.text_preferences_title)
    public TextView textTitle;
    /**
     * Its enabled and clickable state is owned by updateSaveButton, which must run again after any
     * change to a tracked selection.
     */
    @BindView(R2.id.button_save)
    MaterialButton btnSave;
    @BindView(R2.id.coordinatorlayout_snackBar)
    CoordinatorLayout coordinatorLayoutSnackBar;
    @BindView(R2.id.text_preferences_dinner_desc)
    public TextView txtDinnerTitle;
    @BindView(R2.id.text_preferences_space_title)
    public TextView txtSpaceTitle;
    @BindView(R2.id.text_preferences_privacy_title)
    public TextView txtPrivacityTitle;

    @BindView(R2.id.workstation_subcategory_spinner)
    public TextView spinnerSubcategoryDesk;
    @BindView(R2.id.txt_time_zone)
    TextView txtTimeZone;
    @BindView(R2.id.txt_timezone_parking)
    TextView txtTimeZoneParking;
    @BindView(R2.id.txt_timezone_dinner)
    public TextView txtTimeZoneDinner;
    @BindView(R2.id.text_preferences_desc)
    public TextView txtWorkstationTitle;
    @BindView(R2.id.layout_shortcut_reservables)
    LinearLayout layoutShortcutReservables;
    /**
     * Shows the negation of the stored DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE value, so checked
     * means that stored value is false.
     */
    @BindView(R2.id.switch_shortcut_reservables)
    SwitchPlus switchShortcutReservables;
    @BindView(R2.id.userpreferences_one_click_layout)
    public LinearLayout layoutOneClick;
    @BindView(R2.id.userpreferences_all_day_layout)
    public LinearLayout layoutAllDayBooking;
    @BindView(R2.id.userpreferences_hours_layout)
    public LinearLayout layout_horas;
    @BindView(R2.id.switch_all_day)
    public SwitchPlus switchAllDayBooking;
    @BindView(R2.id.userpreferences_search_by_name_layout)
    public LinearLayout layoutCanBeSearched;
    @BindView(R2.id.switch_can_be_searched)
    public SwitchPlus switchCanBeSearched;
    @BindView(R2.id.startTimeViewSettings)
    public TextView startTimeView;
    @BindView(R2.id.endTimeViewSettings)
    public TextView endTimeView;
    @BindView(R2.id.layout_endtime_desk)
    public ConstraintLayout layoutEndTimeDesk;
    @BindView(R2.id.layout_starttime_desk)
    public ConstraintLayout layoutStartTimeDesk;

    @BindView(R2.id.layout_space)
    public LinearLayout layoutSpace;
    @BindView(R2.id.layout_dinner)
    public LinearLayout layoutDinner;
    @BindView(R2.id.icon_help_desk)
    public ImageView iconHelpDesk;
    @BindView(R2.id.icon_help_dinner)
    public ImageView iconHelpDinner;
    @BindView(R2.id.icon_help_space)
    public ImageView iconHelpSpace;
    @BindView(R2.id.icon_help_parking)
    ImageView iconHelpParking;
    @BindView(R2.id.layout_workstation)
    public LinearLayout layoutWorkstation;
    @BindView(R2.id.layout_parking)
    LinearLayout layoutParking;
    @BindView(R2.id.layout_parking_shifts)
    LinearLayout layoutParkingShifts;
    @BindView(R2.id.layout_subcategory_space)
    public ConstraintLayout layoutSubcategorySpace;
    @BindView(R2.id.layout_subcategory_desk)
    public ConstraintLayout layoutSubcategoryDesk;
    @BindView(R2.id.text_space_subcategory)
    public TextView spinnerSubcategorySpace;

    @BindView(R2.id.layout_country)
    ConstraintLayout layoutCountry;
    @BindView(R2.id.txt_country)
    TextView txtCountry;
    @BindView(R2.id.layout_region)
    ConstraintLayout layoutRegion;
    @BindView(R2.id.txt_region)
    TextView txtRegion;
    @BindView(R2.id.txt_city)
    TextView txtCity;
    @BindView(R2.id.layout_city)
    ConstraintLayout layoutCity;
    @BindView(R2.id.txt_building)
    TextView txtBuilding;
    @BindView(R2.id.layout_building)
    ConstraintLayout layoutBuilding;

    @BindView(R2.id.txt_floor)
    TextView txtFloor;
    @BindView(R2.id.layout_floor)
    ConstraintLayout layoutFloor;
    @BindView(R2.id.txt_building_desk)
    public TextView txtBuildingDesk;
    @BindView(R2.id.layout_building_desk)
    ConstraintLayout layoutBuildingDesk;
    @BindView(R2.id.txt_floor_desk)
    public TextView txtFloorDesk;
    @BindView(R2.id.layout_floor_desk)
    public ConstraintLayout layoutFloorDesk;
    @BindView(R2.id.dinner_subcategory_edittext)
    public EditText txtBuildingDinner;
    @BindView(R2.id.dinner_floor_edittext)
    public EditText txtFloorDinner;

    @BindView(R2.id.layout_vehicle)
    ConstraintLayout layoutParkingVehicle;
    @BindView(R2.id.txt_parking_vehicle)
    TextView txtVehicle;
    @BindView(R2.id.parking_subcategory_spinner)
    TextView spinnerSubcategoryParking;
    @BindView(R2.id.txt_parking_building)
    TextView txtBuildingParking;
    @BindView(R2.id.layout_parking_building)
    ConstraintLayout layoutBuildingParking;
    @BindView(R2.id.txt_parking_floor)
    TextView txtFloorParking;
    @BindView(R2.id.layout_parking_floor)
    ConstraintLayout layoutFloorParking;
    @BindView(R2.id.layout_parking_subcategory)
    ConstraintLayout layoutParkingSubcategory;
    @BindView(R2.id.recycler_view_parking_shifts)
    RecyclerView recyclerViewParkingShifts;

    @BindView(R2.id.layout_schedule_dinner)
    public LinearLayout layoutScheduleDinner;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerViewShiftsDinner;
    @BindView(R2.id.pr_layout_time_settings)
    public LinearLayout layoutSettingsTimeWorkstation;

    /**
     * Provides the window token used to hide the keyboard in showTimePicker and receives the focus
     * accessibility event in onResume.
     */
    @BindView(R2.id.separator)
    public View mView;

    static {
        // ZERO is final, so this static initializer is its only assignment.
        ZERO = 0;
        new DecimalFormat("00");
    }

    // Compares both times of day on the current date
    public static boolean isTimeRangeValid(PreferenciasUserFragment fragment, int startHour, int startMinute, int endHour, int endMinute) {
        // Start and end each get their own DateTime created at call time, with the hour and minute
        // passed through the same call chain, so both sides are built the same way before the
        // final call between them.
        return new DateTime().withHourOfDay(startHour).withMinuteOfHour(startMinute).withSecondOfMinute(0).withMillisOfSecond(0)
                .isBefore(new DateTime().withHourOfDay(endHour).withMinuteOfHour(endMinute).withSecondOfMinute(0).withMillisOfSecond(0));
    }

    // Clears parking selections: 0 from the subcategory down, 2 from the building down, 1 only the floor
    public static void resetParkingSelection(PreferenciasUserFragment fragment, int level) {
        // Any level other than 0, 1 or 2 changes nothing. Each showSelection with null sets the
        // view text to an empty string, which fires that view's @OnTextChanged handler; those
        // handlers run while the fields cleared later in the same branch still hold their old
        // values.
        if (level == 0) {
            fragment.parkingSubcategory = null;
            fragment.showSelection(fragment.spinnerSubcategoryParking, null);
            fragment.parkingBuilding = null;
            fragment.showSelection(fragment.txtBuildingParking, null);
            fragment.parkingFloor = null;
            fragment.showSelection(fragment.txtFloorParking, null);
            ArrayList shifts = fragment.selectedParkingShifts;
            if (shifts != null) {
                shifts.clear();
            }
        } else if (level == 1) {
            fragment.parkingFloor = null;
            fragment.showSelection(fragment.txtFloorParking, null);
            ArrayList shifts = fragment.selectedParkingShifts;
            if (shifts != null) {
                shifts.clear();
            }
        } else if (level == 2) {
            fragment.parkingBuilding = null;
            fragment.showSelection(fragment.txtBuildingParking, null);
            fragment.parkingFloor = null;
            fragment.showSelection(fragment.txtFloorParking, null);
            ArrayList shifts = fragment.selectedParkingShifts;
            if (shifts != null) {
                shifts.clear();
            }
        }
    }

    /**
     * Scans every subcategory of GlobalApplication.userResources for an exact category match such
     * as "PARKING"; returns false when the resources or their subcategory list are null.
     */
    public static boolean hasSubcategory(String category) {
        boolean hasSubcategory = false;
        if (GlobalApplication.userResources != null) {
            ArrayList<Subcategory> subcategoryList = GlobalApplication.userResources.getAllSubcategories();

            if (subcategoryList != null) {
                for (Subcategory subcategory : subcategoryList) {
                    if (subcategory.getCategory().equals(category)) {
                        hasSubcategory = true;
                        break;
                    }
                }
            }
        }
        return hasSubcategory;
    }

    @Override
    public final void showInfoMessage(String title, String body) {
        // Title and body go into an ErrorDialogConfig, which BaseFragment's showDialogOnUiThread
        // displays; unlike showUnderstoodDialog, no button text is set.
        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
        dialogConfig.title = title;
        dialogConfig.message = body;

        showDialogOnUiThread(dialogConfig);
    }

    /**
     * Sets the save button state by checking, section by section, whether any current selection
     * differs from the stored preferences. The later blocks are evaluated only while needSaving is
     * still false.
     */
    public final void updateSaveButton() {
        // Stays false when userPreferences is null, which leaves the save button disabled.
        boolean needSaving = false;
        // Each selection uses two clauses: a null local value counts as a change only if the
        // stored one has an id, and a local value with an id counts if the stored value is missing
        // or has a different id. The times map a stored -1 to the same defaults that setTimeLabel
        // writes (0:00 and 23:45), so an untouched -1 start shows as 0 locally and is not seen as
        // a change. The shortcut switch counts as changed when its checked state equals the stored
        // flag, because loadPreferences sets it to the flag's negation.
        if (userPreferences != null) { // without stored preferences there is nothing to save

            // Saving is enabled as soon as one selection differs from the stored preferences
            needSaving =
                    // Workstation
                    (deskSubcategory == null && userPreferences.getActualSubcategory() != null
                            && userPreferences.getActualSubcategory().getidLocation() != null)
                    || (deskSubcategory != null && deskSubcategory.getidLocation() != null
                            && !(userPreferences.getActualSubcategory() != null && deskSubcategory.getidLocation()
                            .equals(userPreferences.getActualSubcategory().getidLocation())))
                    || (workstationBuilding == null && userPreferences.getActualBuildingWorkstation() != null
                            && userPreferences.getActualBuildingWorkstation().getId() != null)
                    || (workstationBuilding != null && workstationBuilding.getId() != null
                            && !(userPreferences.getActualBuildingWorkstation() != null && workstationBuilding.getId()
                            .equals(userPreferences.getActualBuildingWorkstation().getId())))
                    || (workstationFloor == null && userPreferences.getActualFloorWorkstation() != null
                            && userPreferences.getActualFloorWorkstation().getId() != null)
                    || (workstationFloor != null && workstationFloor.getId() != null
                            && !(userPreferences.getActualFloorWorkstation() != null && workstationFloor.getId()
                            .equals(userPreferences.getActualFloorWorkstation().getId())))
                    // All day booking or time widget
                    || (allDayBooking != null
                            && allDayBooking.booleanValue() != userPreferences.isPREFERENCES_ONECLICK_ALL_DAY_BOOKING())
                    || startHour != (userPreferences.getHourStartSelected() == -1 ? 0 : userPreferences.getHourStartSelected())
                    || startMinute != (userPreferences.getMinuteStartSelected() == -1 ? 0 : userPreferences.getMinuteStartSelected())
                    || endHour != (userPreferences.getHourEndSelected() == -1 ? 23 : userPreferences.getHourEndSelected())
                    || endMinute != (userPreferences.getMinuteEndSelected() == -1 ? 45 : userPreferences.getMinuteEndSelected())
                    // Space subcategory and geolocation
                    || (spaceSubcategory == null && userPreferences.getActualSubcategorySpace() != null
                            && userPreferences.getActualSubcategorySpace().getidLocation() != null)
                    || (spaceSubcategory != null && spaceSubcategory.getidLocation() != null
                            && !(userPreferences.getActualSubcategorySpace() != null && spaceSubcategory.getidLocation()
                            .equals(userPreferences.getActualSubcategorySpace().getidLocation())))
                    || (selectedCountry == null && userPreferences.getCountrySelectedSpace() != null
                            && userPreferences.getCountrySelectedSpace().getId() != null)
                    || (selectedCountry != null && ((Country) selectedCountry).getId() != null
                            && !(userPreferences.getCountrySelectedSpace() != null && ((Country) selectedCountry).getId()
                            .equals(userPreferences.getCountrySelectedSpace().getId())))
                    || (selectedRegion == null && userPreferences.getRegionsSelectedSpace() != null
                            && userPreferences.getRegionsSelectedSpace().getId() != null)
                    || (selectedRegion != null && ((County) selectedRegion).getId() != null
                            && !(userPreferences.getRegionsSelectedSpace() != null && ((County) selectedRegion).getId()
                            .equals(userPreferences.getRegionsSelectedSpace().getId())))
                    || (selectedCity == null && userPreferences.getCitiesSelectedSpace() != null
                            && userPreferences.getCitiesSelectedSpace().getId() != null)
                    || (selectedCity != null && ((City) selectedCity).getId() != null
                            && !(userPreferences.getCitiesSelectedSpace() != null && ((City) selectedCity).getId()
                            .equals(userPreferences.getCitiesSelectedSpace().getId())))
                    || (selectedBuildingSpace == null && userPreferences.getActualBuildingSpace() != null
                            && userPreferences.getActualBuildingSpace().getId() != null)
                    || (selectedBuildingSpace != null && ((Building) selectedBuildingSpace).getId() != null
                            && !(userPreferences.getActualBuildingSpace() != null && ((Building) selectedBuildingSpace).getId()
                            .equals(userPreferences.getActualBuildingSpace().getId())))
                    || (selectedFloorSpace == null && userPreferences.getActualFloorSpace() != null
                            && userPreferences.getActualFloorSpace().getId() != null)
                    || (selectedFloorSpace != null && ((Floor) selectedFloorSpace).getId() != null
                            && !(userPreferences.getActualFloorSpace() != null && ((Floor) selectedFloorSpace).getId()
                            .equals(userPreferences.getActualFloorSpace().getId())))
                    // Shortcut reservables: the switch shows the inverse of the stored flag
                    || switchShortcutReservables.isChecked() == ((Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", Boolean.FALSE)).booleanValue()
                    // Parking
                    || (selectedVehicle == null && userPreferences.getActualVehicle() != null
                            && userPreferences.getActualVehicle().getVehicleId() != null)
                    || (selectedVehicle != null && selectedVehicle.getVehicleId() != null
                            && !(userPreferences.getActualVehicle() != null && selectedVehicle.getVehicleId()
                            .equals(userPreferences.getActualVehicle().getVehicleId())))
                    || (parkingSubcategory == null && userPreferences.getActualSubcategoryParking() != null
                            && userPreferences.getActualSubcategoryParking().getidLocation() != null)
                    || (parkingSubcategory != null && parkingSubcategory.getidLocation() != null
                            && !(userPreferences.getActualSubcategoryParking() != null && parkingSubcategory.getidLocation()
                            .equals(userPreferences.getActualSubcategoryParking().getidLocation())))
                    || (parkingBuilding == null && userPreferences.getActualBuildingParking() != null
                            && userPreferences.getActualBuildingParking().getId() != null)
                    || (parkingBuilding != null && parkingBuilding.getId() != null
                            && !(userPreferences.getActualBuildingParking() != null && parkingBuilding.getId()
                            .equals(userPreferences.getActualBuildingParking().getId())))
                    || (parkingFloor == null && userPreferences.getActualFloorParking() != null
                            && userPreferences.getActualFloorParking().getId() != null)
                    || (parkingFloor != null && parkingFloor.getId() != null
                            && !(userPreferences.getActualFloorParking() != null && parkingFloor.getId()
                            .equals(userPreferences.getActualFloorParking().getId())));

            // Parking shifts are compared only when no earlier difference was found and the
            // parking shift adapter exists.
            if (!needSaving && this.parkingShiftAdapter != null) {
                // A null list on one side only, or different sizes, counts as a change. Otherwise
                // the ids are compared as sets, so selected [A, B] against stored [B, A] is not a
                // change.
                if (this.parkingShiftAdapter.previousSelected == null && userPreferences.getActualParkingShifts() != null
                        || this.parkingShiftAdapter.previousSelected != null && userPreferences.getActualParkingShifts() == null
                        || this.parkingShiftAdapter.previousSelected != null && userPreferences.getActualParkingShifts() != null
                        && this.parkingShiftAdapter.previousSelected.size() != userPreferences.getActualParkingShifts().size()) {
                    needSaving = true;
                } else if (this.parkingShiftAdapter.previousSelected != null) {
                    // Each selected shift id must appear somewhere in the stored list. Duplicates
                    // pass: selected [A, A] against stored [A, B] has equal sizes and finds A both
                    // times.
                    for (Object item : this.parkingShiftAdapter.previousSelected) {
                        RuleShift shiftAdapter = (RuleShift) item;
                        boolean found = false;
                        for (RuleShift actualShift : userPreferences.getActualParkingShifts()) {
                            if (actualShift.getId().equals(shiftAdapter.getId())) {
                                found = true;
                                break;
                            }
                        }

                        // A selected shift absent from the stored list is a change; the break
                        // stops the outer loop at the first miss.
                        if (!found) {
                            needSaving = true;
                            break;
                        }
                    }
                }
            }

            // Dinner update
            needSaving = needSaving
                    || (dinnerBuilding == null && userPreferences.getActualBuildingDinner() != null
                            && userPreferences.getActualBuildingDinner().getId() != null)
                    || (dinnerBuilding != null && dinnerBuilding.getId() != null
                            && !(userPreferences.getActualBuildingDinner() != null && dinnerBuilding.getId()
                            .equals(userPreferences.getActualBuildingDinner().getId())))
                    || (dinnerFloor == null && userPreferences.getActualFloorDinner() != null
                            && userPreferences.getActualFloorDinner().getId() != null)
                    || (dinnerFloor != null && dinnerFloor.getId() != null
                            && !(userPreferences.getActualFloorDinner() != null && dinnerFloor.getId()
                            .equals(userPreferences.getActualFloorDinner().getId())));

            // With the adapter present, this assignment can only turn needSaving true: nothing
            // selected while the stored dinner shift has a non-empty id.
            if (!needSaving && this.dinnerShiftAdapter != null) {
                ArrayList shifts = this.dinnerShiftAdapter.previousSelected;
                needSaving = (shifts == null || shifts.isEmpty())
                        && userPreferences.getActualShiftDinner() != null
                        && userPreferences.getActualShiftDinner().getId() != null
                        && !userPreferences.getActualShiftDinner().getId().equals("");
            }

            // Only the first selected dinner shift is compared. No selection, or a first shift
            // with a null id, counts as unchanged; otherwise its id must equal the stored id. The
            // can-be-searched flag is the final check.
            if (!needSaving) {
                ArrayList shifts = this.dinnerShiftAdapter != null ? this.dinnerShiftAdapter.previousSelected : null;
                boolean sameDinnerShift = shifts == null || shifts.isEmpty()
                        || ((RuleShift) shifts.get(0)).getId() == null
                        || userPreferences.getActualShiftDinner() != null
                        && userPreferences.getActualShiftDinner().getId() != null
                        && ((RuleShift) shifts.get(0)).getId().equals(userPreferences.getActualShiftDinner().getId());
                // check can be searched option
                needSaving = !sameDinnerShift || canBeSearched != userPreferences.isPREFERENCES_CANBESEARCHED_ENABLED();
            }
        }

        // Enabled and clickable always change together, so a disabled button also ignores taps.
        btnSave.setEnabled(needSaving);
        btnSave.setClickable(needSaving);
        // The two branches hand the button to different d_2 helpers, and the disabled branch
        // passes the gris_03 color.
        if (needSaving) {
            android.support.v4.media.session.d_2.D(btnSave, true);
        } else {
            android.support.v4.media.session.d_2.E(btnSave, getResources().getColor(R.color.gris_03), true);
        }
    }

    /**
     * Wraps a single selection in a list for setJoinedText; null gives an empty list, so the view
     * text becomes an empty string.
     */
    public final void showSelection(TextView textView, Object dataModel) {
        ArrayList options = new ArrayList();
        if (dataModel != null) {
            options.add(dataModel);
        }

        setJoinedText(textView, options);
    }

    /**
     * Joins each option's toString through TextConcat.concat with ", ", then removes the last two
     * characters, matching the length of that separator. An empty list clears the text.
     */
    public final void setJoinedText(TextView txtView, ArrayList options) {
        if (options.size() > 0) {
            String text = "";
            for (Object option : options) {
                String partialText = option.toString();
                // Options whose text is null, empty or the literal "null" are shown through
                // getEmptyLabel, for example a Floor with no name shows the select_floor prompt.
                if ((option.toString() == null || option.toString().isEmpty() || option.toString().equals("null"))) {
                    partialText = getEmptyLabel(option);
                }
                text = TextConcat.concat(text, partialText, ", ");
            }
            txtView.setText(text.substring(0, text.length() - 2));
        } else {
            txtView.setText("");
        }
    }

    /**
     * Only Floor and Building have a prompt. Any other type, and null, returns an empty string
     * because instanceof is false for null.
     */
    public final String getEmptyLabel(Object option) {
        String label = "";
        if (option instanceof Floor) {
            label = getResources().getString(R.string.select_floor);
        } else if (option instanceof Building) {
            label = getResources().getString(R.string.select_building);
        }
        return label;
    }

    /**
     * False when the MODULES_ORGANIZATION value read in initView was absent; otherwise the
     * organization's geolocation flag decides.
     */
    public final boolean isGeolocationEnabled() {
        boolean isEnabledGeolocation = false;
        if (organization != null) {
            isEnabledGeolocation = organization.getEnableGeolocation();
        }
        return isEnabledGeolocation;
    }

    /**
     * Must run before loadParkingSubcategories, which filters subcategories against this map.
     * Buildings come from those with parking floors and must have the PARKING category and an
     * entry in GlobalApplication.buildings.
     */
    public final void loadParkingBuildingsMap() {
        GlobalApplication.getUserPreferences();
        HashMap<String, Building> cachedBuildings = GlobalApplication.buildings;
        UserResources userResources = GlobalApplication.userResources;

        parkingBuildingsMap = new HashMap<>();
        // Calling this while GlobalApplication.userResources is null ends in an exception here;
        // the caller must make sure resources are loaded.
        for (Building building : userResources.getBuildingsWithParkingFloors()) {
            if (cachedBuildings != null &&
                    building.haveCategory("PARKING") &&
                    cachedBuildings.containsKey(building.getId())) {

                // When a vehicle is required, a building is kept only if the selected vehicle has
                // a VALIDATED link to that building id; with no vehicle selected, the map stays
                // empty.
                if (BookingUtils.isVehicleRequired()) {
                    if (selectedVehicle != null && selectedVehicle.getUserVehicleBuildings() != null && !selectedVehicle.getUserVehicleBuildings().isEmpty()) {
                        for (UserVehicleBuilding userVehicleBuilding : selectedVehicle.getUserVehicleBuildings()) {
                            if (userVehicleBuilding.getBuildingId().equals(building.getId()) && userVehicleBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                parkingBuildingsMap.put(building.getId(), building);
                            }
                        }
                    }
                } else {
                    // Without the vehicle requirement, any subcategory of category PARKING on the
                    // building is enough.
                    for (Subcategory subcategory : building.getSubcategories()) {
                        if (subcategory.getCategory().equals("PARKING")) {
                            parkingBuildingsMap.put(building.getId(), building);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the building choices for category and subcategory. "SPACE" fills spaceBuildingList
     * and txtBuilding; every other category fills deskBuildingList and txtBuildingDesk. With a
     * null subcategory or no resources the list is empty but still stored and shown.
     */
    public final void loadBuildings(String category, LocationType subcategory, Building defaultSelected) {
        UserResources userResources = GlobalApplication.userResources;
        ArrayList<Building> buildings = new ArrayList<>();
        ArrayList<Subcategory> subcategories = GlobalApplication.getSubcategoriesByCategory(category);
        if (userResources != null && subcategory != null) {
            for (Building building : userResources.getBuildings()) {
                for (Subcategory subcategoryList : subcategories) {
                    // A building qualifies when a subcategory of the category has the selected id,
                    // lists this building and the building has a bookable subcategory. For SPACE
                    // with geolocation on, its city must also match selectedCity; a building with
                    // no location or city, or an unset selectedCity, skips that test.
                    if (subcategoryList.getId().equals(subcategory.getidLocation()) && BookingUtils.hasBookableSubcategory(building)
                            && subcategoryList.getBuildingIds() != null && subcategoryList.getBuildingIds().contains(building.getId())
                            && (!category.equals("SPACE") || !isGeolocationEnabled()
                            || building.getBuildingLocation() == null || building.getBuildingLocation().getCity() == null
                            || selectedCity == null
                            || building.getBuildingLocation().getCity().getId().equals(((City) selectedCity).getId()))) {
                        buildings.add(building);

                        // The selection field is rebound to the list instance with the same id as
                        // defaultSelected. When no building matches, the old selection stays in
                        // the field and is still shown.
                        if (category.equals("SPACE")) {
                            if (defaultSelected != null && defaultSelected.getId() != null && defaultSelected.getId().equals(building.getId())) {
                                selectedBuildingSpace = building;
                            }
                        }

                        if (category.equals("WORKSTATION")) {
                            if (defaultSelected != null && defaultSelected.getId() != null && defaultSelected.getId().equals(building.getId())) {
                                workstationBuilding = building;
                            }
                        }

                        // Stops at the first matching subcategory so each building is added once.
                        break;
                    }
                }
            }
        }
        // Uses the natural ordering of Building, so Building must stay Comparable.
        Collections.sort(buildings);

        if (category.equals("SPACE")) {

            if (buildings.size() > 1 || buildings.size() == 0) {
                if (buildings.isEmpty()) {
                }
            }

            // Writing txtBuilding fires onTextBuildingChanged, which loads the floors of the
            // selected space building.
            showSelection(txtBuilding, selectedBuildingSpace);
            spaceBuildingList = new ArrayList<>();
            spaceBuildingList.addAll(buildings);
        } else {

            // Writing txtBuildingDesk fires onTextBuildingDeskChanged, which loads the workstation
            // floors.
            showSelection(txtBuildingDesk, workstationBuilding);
            deskBuildingList = new ArrayList<>();
            deskBuildingList.addAll(buildings);
        }

    }

    /**
     * Does nothing when geolocation is off. With no space subcategory the country list is empty.
     */
    public final void loadCountries() {
        if (isGeolocationEnabled()) {
            ArrayList<Country> countries = new ArrayList();
            if (spaceSubcategory != null) {
                countries = GlobalApplication.getCountriesWithSubcategory(spaceSubcategory.getidLocation());
            }

            Collections.sort(countries);
            countryList = new ArrayList<>();
            countryList.addAll(countries);

            // The country is matched against the stored preference id, not the current
            // selectedCountry; when no country matches, selectedCountry keeps its earlier value.
            for (Object country : countryList) {
                if (userPreferences.getCountrySelectedSpace() != null && userPreferences.getCountrySelectedSpace().getId() != null &&
                        userPreferences.getCountrySelectedSpace().getId().equals(((Country) country).getId())) {
                    selectedCountry = country;
                    break;
                }
            }

            // Writing txtCountry also fires onTexCountryChanged, which calls loadRegions, so
            // regions are rebuilt both there and on the next line.
            if (selectedCountry != null && ((Country) selectedCountry).getId() != null) {
                txtCountry.setText(((Country) selectedCountry).getName());
            } else {
                txtCountry.setText(getResources().getString(R.string.select_country));
            }

            loadRegions();

        }

    }

    /**
     * Fills the floor choices of building for SPACE or WORKSTATION, rebinding the selected floor
     * to the list instance with the same id as defaultSelected.
     */
    public final void loadFloors(Building building, String category, Floor defaultSelected, LocationType subcategory) {
        if (building == null || (building.getFloors().size() <= 0 && !building.getName().equals(getResources().getString(R.string.todosedificios)))) {
            String label = getResources().getString(R.string.select_floor);

            switch (category) {
                case "PARKING":
                    break;
                case "WORKSTATION":
                    deskFloorList = new ArrayList<>();
                    txtFloorDesk.setText(label);
                    break;
                case "SPACE":
                    spaceFloorList = new ArrayList<>();
                    txtFloor.setText(label);
                    break;
                default:
                    break;
            }
            return;
        }

        ArrayList<Floor> floors = new ArrayList<>();
        HashMap cachedBuildings = GlobalApplication.cachedBuildingsById;
        ArrayList<Subcategory> subcategories = GlobalApplication.getSubcategoriesByCategory(category);

        for (Floor floor : building.getFloors()) {
            for (Subcategory subcategoryList : subcategories) {
                // A floor qualifies when it is of type OFFICE, its id is a key in
                // GlobalApplication.cachedBuildingsById and a subcategory with the selected id
                // lists it; a null subcategory rejects every floor.
                if (subcategory != null && subcategoryList.getId().equals(subcategory.getidLocation())
                        && floor.getType() == Floor.FloorType.OFFICE && cachedBuildings.containsKey(floor.getId())
                        && subcategoryList.getFloorIds().contains(floor.getId())) {
                    floors.add(floor);
                    if (category.equals("SPACE") && (defaultSelected != null && defaultSelected.getId() != null && defaultSelected.getId().equals(floor.getId()))) {
                        selectedFloorSpace = floor;
                    }
                    if (category.equals("WORKSTATION") && (defaultSelected != null && defaultSelected.getId() != null && defaultSelected.getId().equals(floor.getId()))) {
                        workstationFloor = floor;
                    }
                    // Breaks after the first matching subcategory so each floor is added once.
                    break;
                }
            }
        }
        Collections.sort(floors);

        // SPACE writes txtFloor and spaceFloorList and returns; every other category falls through
        // to the workstation views.
        if (category.equals("SPACE")) {
            if (floors.size() <= 1) {
                floors.size();
            }

            showSelection(txtFloor, selectedFloorSpace);
            spaceFloorList = new ArrayList<>();
            spaceFloorList.addAll(floors);
            return;
        }

        showSelection(txtFloorDesk, workstationFloor);
        deskFloorList = new ArrayList<>();
        deskFloorList.addAll(floors);
    }

    /**
     * Resets parkingFloorList before any check, so a missing subcategory or building leaves it
     * empty and shows the floor prompt.
     */
    public final void loadParkingFloors() {

        parkingFloorList = new ArrayList<>();
        ArrayList<Floor> floors = new ArrayList<>();

        HashMap<String, Subcategory> cachedSubcategories = GlobalApplication.subcategories;
        // An empty subcategory id counts as no selection, the same as null.
        if (parkingSubcategory != null && parkingSubcategory.getidLocation() != null && !parkingSubcategory.getidLocation().equals("")) {
            Subcategory subcategory = cachedSubcategories.get(parkingSubcategory.getidLocation());

            if (subcategory != null && parkingBuilding != null && parkingBuilding.getFloors() != null) {
                for (Floor floor : parkingBuilding.getFloors()) {
                    // A floor qualifies when it is a PARKING floor, the subcategory lists the
                    // parking building and also lists this floor id.
                    if (floor.getType() == Floor.FloorType.PARKING
                            && subcategory.getBuildingIds() != null
                            && subcategory.getBuildingIds().contains(parkingBuilding.getId()) && subcategory.getFloorIds() != null &&
                            subcategory.getFloorIds().contains(floor.getId())) {
                        floors.add(floor);
                        // Rebinds parkingFloor to the list instance with the same id; a floor not
                        // in the list keeps its old object and is still shown below.
                        if (parkingFloor != null && parkingFloor.getId() != null) {
                            if (parkingFloor.getId().equals(floor.getId())) {
                                parkingFloor = floor;
                            }
                        }
                    }
                }
            }
        }

        // Sorted with SortComparator(2) rather than the natural Floor order used for other floors.
        Collections.sort(floors, new SortComparator(2));
        parkingFloorList.addAll(floors);

        // An empty floor id shows the prompt, just as null does.
        if (parkingFloor != null && parkingFloor.getId() != null && !parkingFloor.getId().equals("")) {
            txtFloorParking.setText(parkingFloor.toString());
        } else {
            txtFloorParking.setText(getResources().getString(R.string.select_floor));
        }
    }

    /**
     * Rebuilds all screen state from the stored preferences. It must run after initView has
     * created the lists it clears and read organization, and it is called again by onEventReceive.
     */
    public final void loadPreferences() {
        // Raised for the whole method; only onCheckedChangedSwitchCanBeSearched checks it, so the
        // other text handlers still run during the load.
        loading = true;
        userPreferences = GlobalApplication.getUserPreferences();

        /*set local field*/
        this.deskSubcategory = userPreferences.getActualSubcategory();
        this.workstationBuilding = userPreferences.getActualBuildingWorkstation();
        this.workstationFloor = userPreferences.getActualFloorWorkstation();
        // These may be -1; setTimeLabel later replaces unset parts with defaults written straight
        // back into the fields.
        this.startMinute = userPreferences.getMinuteStartSelected();
        this.startHour = userPreferences.getHourStartSelected();
        this.endMinute = userPreferences.getMinuteEndSelected();
        this.endHour = userPreferences.getHourEndSelected();

        this.canBeSearched = userPreferences.isPREFERENCES_CANBESEARCHED_ENABLED();
        this.dinnerBuilding = userPreferences.getActualBuildingDinner();
        this.dinnerFloor = userPreferences.getActualFloorDinner();
        userPreferences.getActualShiftDinner();

        this.spaceSubcategory = userPreferences.getActualSubcategorySpace();
        this.selectedCountry = userPreferences.getCountrySelectedSpace();
        this.selectedRegion = userPreferences.getRegionsSelectedSpace();
        this.selectedCity = userPreferences.getCitiesSelectedSpace();
        this.selectedBuildingSpace = userPreferences.getActualBuildingSpace();
        this.selectedFloorSpace = userPreferences.getActualFloorSpace();

        // These are the stored objects; the parking section below rebinds them to the entries of
        // freshly built lists by id.
        this.selectedVehicle = userPreferences.getActualVehicle();
        this.parkingSubcategory = userPreferences.getActualSubcategoryParking();
        this.parkingBuilding = userPreferences.getActualBuildingParking();
        this.parkingFloor = userPreferences.getActualFloorParking();
        this.selectedParkingShifts = userPreferences.getActualParkingShifts();

        this.allDayBooking = userPreferences.isPREFERENCES_ONECLICK_ALL_DAY_BOOKING();

        // The switch shows the negation of the stored flag; updateSaveButton relies on this
        // inversion.
        switchShortcutReservables.setChecked(!(Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", Boolean.FALSE));

        android.support.v4.media.session.d_2.D(btnSave, true);
        android.support.v4.media.session.d_2.F(textTitle);
        android.support.v4.media.session.d_2.F(txtWorkstationTitle);
        android.support.v4.media.session.d_2.F(txtSpaceTitle);
        android.support.v4.media.session.d_2.F(txtDinnerTitle);
        android.support.v4.media.session.d_2.F(txtPrivacityTitle);

        // Each section title is the shared subtitle followed by the lowercased section name.
        final String workstationTitle = getResources().getString(R.string.preferences_subtitle) + " " + getResources().getString(R.string.puestodetrabajo).toLowerCase();
        final String dinnerTitle = getResources().getString(R.string.preferences_subtitle) + " " + getResources().getString(R.string.comedor).toLowerCase();
        final String spaceTitle = getResources().getString(R.string.preferences_subtitle) + " " + getResources().getString(R.string.espacio).toLowerCase();
        txtWorkstationTitle.setText(workstationTitle);
        txtDinnerTitle.setText(dinnerTitle);
        txtSpaceTitle.setText(spaceTitle);

        // All-day booking hides the start and end hour layout, since no hours apply.
        switchAllDayBooking.setChecked(allDayBooking);
        layout_horas.setVisibility(allDayBooking.booleanValue() ? View.GONE : View.VISIBLE);

        // Both shift lists scroll horizontally and start hidden.
        recyclerViewShiftsDinner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        layoutScheduleDinner.setVisibility(View.GONE);

        recyclerViewParkingShifts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        layoutParkingShifts.setVisibility(View.GONE);

        /*****Listeners****/
        layoutStartTimeDesk.setOnClickListener(new ParkingClickListener(this, 3));
        // Several listener classes take an integer next to the fragment; the action each number
        // selects is decided inside those classes, so pair and number must move together.
        layoutEndTimeDesk.setOnClickListener(new MultiActionClickListener(3, this));
        iconHelpDesk.setOnClickListener(new ActionClickListener(3, this));
        iconHelpSpace.setOnClickListener(new DialogButtonClickListener(this, 1));
        iconHelpDinner.setOnClickListener(new PreferenceClickListener(this, 1));
        btnSave.setOnClickListener(new PreferencesActionClick(this, 1));
        switchAllDayBooking.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        layoutCountry.setOnClickListener(new PreferencesActionClick(this, 0));
        layoutRegion.setOnClickListener(new RegionSelectorClick(this));
        layoutCity.setOnClickListener(new CitySelectorClick(this));
        layoutBuilding.setOnClickListener(new BuildingSelectorClick(this));
        layoutFloor.setOnClickListener(new FloorSelectorClick(this));

        layoutBuildingDesk.setOnClickListener(new CheckoutClickListener(6, this));
        layoutFloorDesk.setOnClickListener(new PreferenceClickListener(this, 0));

        txtBuildingDinner.setOnClickListener(new MultiActionClickListener2(2, this));
        txtFloorDinner.setOnClickListener(new com.selrivio.b2b.recognition.graphics.MultiActionClickListener(4, this));

        layoutSubcategorySpace.setOnClickListener(new DispatcherAction(7, this));

        layoutSubcategoryDesk.setOnClickListener(new MultiActionClickListener3(5, this));
        layoutParkingVehicle.setOnClickListener(new VehicleSelectorClick(this));
        layoutParkingSubcategory.setOnClickListener(new ParkingSubcategorySelectorClick(this));
        layoutBuildingParking.setOnClickListener(new ParkingBuildingSelectorClick(this));
        layoutFloorParking.setOnClickListener(new ParkingFloorSelectorClick(this));
        iconHelpParking.setOnClickListener(new DialogActionClickListener(5, this));

        // Attached after the switch state has been set, so the programmatic setChecked above does
        // not reach this listener.
        switchShortcutReservables.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));

        // Minute options are updated only when hour and minute were both stored.
        if (startMinute != -1 && startHour != -1) {
            updateMinuteOptions(startHour, startMinute);
        }
        if (endMinute != -1 && endHour != -1) {
            updateMinuteOptions(endHour, endMinute);
        }

        // The one-click section needs one-click enabled, a workstation subcategory and a user rule
        // allowing automatic workstation booking; USERINFO or its rule being null hides it.
        UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
        if (BookingUtils.isOneClickEnabled() && BookingUtils.hasWorkstationSubcategory()
                && userInfo != null && userInfo.getUserRule() != null
                && userInfo.getUserRule().isAllowAutomaticWorkstationBooking()) {
            layoutOneClick.setVisibility(View.VISIBLE);
            UserResources resources = GlobalApplication.userResources;
            // The all-day row is hidden only when resources exist and the organization has no
            // all-day workstations; null resources keep it visible.
            if (resources != null && !resources.isOrganizationHasAllDayWorkstations()) {
                layoutAllDayBooking.setVisibility(View.GONE);
            } else {
                layoutAllDayBooking.setVisibility(View.VISIBLE);
            }
        } else {
            // When one-click is unavailable, its preference is forced off and saved at once, so
            // simply opening the screen can change stored preferences.
            userPreferences.setPREFERENCES_ONECLICK_ENABLED(false);
            GlobalApplication.saveUserPreferences(userPreferences);
            layoutOneClick.setVisibility(View.GONE);
        }

        switchCanBeSearched.setChecked(canBeSearched);
        // Defaults 0:00 for start and 23:45 for end are written into the fields when a part is -1,
        // matching the defaults updateSaveButton assumes.
        setTimeLabel(startTimeView, this.startHour, this.startMinute, 0, 0);
        setTimeLabel(endTimeView, this.endHour, this.endMinute, 23, 45);
        // Shown only when employee search exists and is optional; when it is mandatory the user
        // cannot opt out, so the row is hidden.
        if (BookingUtils.isEmployeeSearchEnabled() && !BookingUtils.isEmployeeSearchMandatory()) {
            layoutCanBeSearched.setVisibility(View.VISIBLE);
        } else {
            layoutCanBeSearched.setVisibility(View.GONE);
        }

        // Makes the selector fields display-only; choices arrive through the click listeners and
        // dialogs.
        styleReadOnlyField(txtCountry);
        styleReadOnlyField(txtRegion);
        styleReadOnlyField(txtCity);
        styleReadOnlyField(txtBuilding);
        styleReadOnlyField(txtFloor);

        styleReadOnlyField(txtBuildingDinner);
        styleReadOnlyField(txtFloorDinner);

        styleReadOnlyField(txtBuildingDesk);
        styleReadOnlyField(txtFloorDesk);

        styleReadOnlyField(spinnerSubcategorySpace);
        styleReadOnlyField(spinnerSubcategoryDesk);
        ///Parking fields
        styleReadOnlyField(txtVehicle);
        styleReadOnlyField(spinnerSubcategoryParking);
        styleReadOnlyField(txtBuildingParking);
        styleReadOnlyField(txtFloorParking);

        // Each write fires that view's text handler, starting loads of buildings, regions, cities
        // and floors. These run before the subcategory lists below are rebuilt and before
        // deskSubcategory and spaceSubcategory are rebound.
        showSelection(spinnerSubcategoryDesk, deskSubcategory);
        showSelection(txtCountry, selectedCountry);
        showSelection(txtRegion, selectedRegion);
        showSelection(txtCity, selectedCity);
        showSelection(txtBuilding, selectedBuildingSpace);
        showSelection(txtFloor, selectedFloorSpace);

        showSelection(txtBuildingDesk, workstationBuilding);
        showSelection(txtFloorDesk, workstationFloor);
        showSelection(spinnerSubcategorySpace, spaceSubcategory);

        showSelection(txtBuildingDinner, dinnerBuilding);
        showSelection(txtFloorDinner, dinnerFloor);
        // Without geolocation, country, region and city are hidden and the space building list is
        // not filtered by city.
        if (!isGeolocationEnabled()) {
            layoutCountry.setVisibility(View.GONE);
            layoutCity.setVisibility(View.GONE);
            layoutRegion.setVisibility(View.GONE);
        } else {
            layoutCountry.setVisibility(View.VISIBLE);
            layoutCity.setVisibility(View.VISIBLE);
            layoutRegion.setVisibility(View.VISIBLE);
        }

        // The shortcut switch is shown only for organizations with additional services.
        if (organization != null && organization.getAdditionalServices()) {
            layoutShortcutReservables.setVisibility(View.VISIBLE);
        } else {
            layoutShortcutReservables.setVisibility(View.GONE);
        }

        // Runs before the lists below are rebuilt, so later changes in this method, such as
        // clearing a selected vehicle that is no longer listed, are not reflected until the next
        // call.
        updateSaveButton();

        HashMap<String, Subcategory> subcategoryMap = GlobalApplication.subcategories;
        if (subcategoryMap != null) {
            Collection<Subcategory> subcategoryCollection = subcategoryMap.values();
            ArrayList<Subcategory> subcategories = new ArrayList<>();
            subcategories.addAll(subcategoryCollection);
            Collections.sort(subcategories);
            // Needs the list created in initView; calling loadPreferences before initView fails
            // here.
            deskSubcategoryList.clear();

            for (Subcategory subcategory : subcategories) {
                if (subcategory.getCategory().equals("WORKSTATION")) {
                    LocationType optionLocation = new LocationType(subcategory.getId(), subcategory.getName(), subcategory.getCategory());
                    deskSubcategoryList.add(optionLocation);

                    // Rebinds deskSubcategory to the option object with the stored id, so the
                    // field holds the same instance that sits in deskSubcategoryList.
                    if (userPreferences.getActualSubcategory() != null && userPreferences.getActualSubcategory().getidLocation() != null && userPreferences.getActualSubcategory().getidLocation().equals(optionLocation.getidLocation())) {
                        this.deskSubcategory = optionLocation;
                    }
                }
            }
        }

        // Writing this text fires onItemSelectedSpinnerSubcategoryWorkstation, which reloads
        // workstation buildings with the rebound subcategory.
        if (deskSubcategory != null && deskSubcategory.getidLocation() != null && deskSubcategory.getnameLocation() != null) {
            spinnerSubcategoryDesk.setText(deskSubcategory.getnameLocation());
        } else {
            String txtSelectSubcategory = getResources().getString(R.string.select_prefix) + " " + getResources().getString(R.string.type_desk_subcategory).toLowerCase();
            spinnerSubcategoryDesk.setText(txtSelectSubcategory);
        }

        // The space section is prepared only when the organization has a SPACE subcategory;
        // otherwise spaceSubcategoryList keeps its earlier contents.
        if (PreferenciasUserFragment.hasSubcategory("SPACE")) {

            HashMap<String, Subcategory> subcategoryMap2 = GlobalApplication.subcategories;
            if (subcategoryMap2 != null) {
                Collection<Subcategory> subcategoryCollection = subcategoryMap2.values();
                ArrayList<Subcategory> subcategories = new ArrayList<>();
                subcategories.addAll(subcategoryCollection);
                Collections.sort(subcategories);
                spaceSubcategoryList.clear();

                for (Subcategory subcategory : subcategories) {

                    if (subcategory.getCategory().equals("SPACE")) {
                        LocationType optionLocation = new LocationType(subcategory.getId(), subcategory.getName(), subcategory.getCategory());
                        spaceSubcategoryList.add(optionLocation);

                        if (userPreferences.getActualSubcategorySpace() != null && userPreferences.getActualSubcategorySpace().getidLocation() != null && userPreferences.getActualSubcategorySpace().getidLocation().equals(optionLocation.getidLocation())) {
                            this.spaceSubcategory = optionLocation;
                        }

                    }
                }
            }

            if (spaceSubcategory != null && spaceSubcategory.getidLocation() != null && spaceSubcategory.getnameLocation() != null) {
                spinnerSubcategorySpace.setText(spaceSubcategory.getnameLocation());
            } else {
                String txtSelectSubcategory = getResources().getString(R.string.select_prefix) + " " + getResources().getString(R.string.type_space_selector_text).toLowerCase();
                spinnerSubcategorySpace.setText(txtSelectSubcategory);
            }

            // Starts the geolocation chain: countries, then regions through the txtCountry
            // handler.
            if (isGeolocationEnabled()) {
                loadCountries();
            }
        }

        // The category key is spelled "DINNING_AREA" and must match the value stored on
        // subcategories exactly.
        if (PreferenciasUserFragment.hasSubcategory("DINNING_AREA")) {
            layoutDinner.setVisibility(View.VISIBLE);
            UserResources userResources = GlobalApplication.userResources;
            dinnerBuildingList = new ArrayList<>();
            ArrayList<Building> buildings = new ArrayList<>();
            ArrayList<Subcategory> subcategories = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");

            if (userResources != null && userResources.getBuildings() != null) {
                for (Building building : userResources.getBuildings()) {
                    for (Subcategory subcategory : subcategories) {
                        // A building is kept if some dining subcategory with a non-empty building
                        // list includes it and it has a bookable subcategory; the break adds it at
                        // most once.
                        if (subcategory != null && subcategory.getBuildingIds() != null && subcategory.getBuildingIds().size() > 0 && building != null && BookingUtils.hasBookableSubcategory(building)) {
                            if (subcategory.getBuildingIds().contains(building.getId())) {
                                buildings.add(building);
                                if (userPreferences.getActualBuildingDinner() != null && userPreferences.getActualBuildingDinner().getId() != null && userPreferences.getActualBuildingDinner().getId().equals(building.getId())) {
                                    this.dinnerBuilding = building;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            Collections.sort(buildings);
            dinnerBuildingList.addAll(buildings);

            // An empty or missing id falls back to getEmptyLabel, which gives the building prompt
            // for a Building object and an empty string for null. Writing the text fires
            // onTextChangedBuildingDinner.
            if (this.dinnerBuilding != null && this.dinnerBuilding.getId() != null && !this.dinnerBuilding.getId().equals("")) {
                txtBuildingDinner.setText(this.dinnerBuilding.toString());
            } else {
                txtBuildingDinner.setText(getEmptyLabel(this.dinnerBuilding));
            }
        } else {
            layoutDinner.setVisibility(View.GONE);
        }

        if (PreferenciasUserFragment.hasSubcategory("WORKSTATION")) {
            layoutWorkstation.setVisibility(View.VISIBLE);
        } else {
            layoutWorkstation.setVisibility(View.GONE);
        }

        if (PreferenciasUserFragment.hasSubcategory("SPACE")) {
            layoutSpace.setVisibility(View.VISIBLE);
        } else {
            layoutSpace.setVisibility(View.GONE);
        }

        if (PreferenciasUserFragment.hasSubcategory("PARKING")) {
            layoutParking.setVisibility(View.VISIBLE);

            // With a required vehicle, the vehicle choices come from the cached USERVEHICLES list;
            // otherwise the vehicle row is hidden.
            if (BookingUtils.isVehicleRequired()) {
                vehicleList = new ArrayList<>();
                ListVehicles listVehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES");
                ArrayList<Vehicle> vehicles = new ArrayList<>();
                boolean isInList = false;
                for (Vehicle vehicle : listVehicles.getVehicles()) {
                    vehicles.add(vehicle);
                    // Rebinds the stored vehicle to the cached object with the same id, so its
                    // building links are current.
                    if (this.selectedVehicle != null && this.selectedVehicle.getVehicleId() != null && this.selectedVehicle.getVehicleId().equals(vehicle.getVehicleId())) {
                        this.selectedVehicle = vehicle;
                        isInList = true;
                    }
                }
                vehicleList.addAll(vehicles);

                // A stored vehicle that is no longer in the user's list is dropped, which also
                // empties the parking building map built next.
                if (!isInList) {
                    selectedVehicle = null;
                }

                if (this.selectedVehicle != null && this.selectedVehicle.getVehicleId() != null && !this.selectedVehicle.getVehicleId().equals("")) {
                    txtVehicle.setText(this.selectedVehicle.toString());
                } else {
                    String txtSelectVehicle = getResources().getString(R.string.select_prefix) + " " + getResources().getString(R.string.vehicle).toLowerCase();
                    txtVehicle.setText(txtSelectVehicle);
                }
            } else {
                layoutParkingVehicle.setVisibility(View.GONE);
            }

            // The map must be built first because loadParkingSubcategories filters subcategories
            // against it.
            loadParkingBuildingsMap();
            loadParkingSubcategories();
        } else {
            layoutParking.setVisibility(View.GONE);
        }

        // The workstation time zone label comes from the workstation building's time zone and is
        // hidden when no building is chosen.
        if (workstationBuilding != null) {
            txtTimeZone.setVisibility(View.VISIBLE);
            DateTimeZone buildingTimeZone = DateTimeZone.forID(workstationBuilding.getTimezone());
            setTimeZoneLabel(txtTimeZone, buildingTimeZone);
        } else {
            txtTimeZone.setVisibility(View.GONE);
        }

        loading = false;
    }

    /**
     * Rebuilds the parking subcategory choices. When a vehicle is required and none is selected,
     * the list stays empty and the prompt is shown.
     */
    public final void loadParkingSubcategories() {
        GlobalApplication instance = GlobalApplication.instance;
        parkingSubcategoryList = new ArrayList<>();

        if (!BookingUtils.isVehicleRequired() || selectedVehicle != null) {
            HashMap<String, Subcategory> subcategoryMap = GlobalApplication.subcategories;
            if (subcategoryMap != null) {
                Collection<Subcategory> subcategoryCollection = subcategoryMap.values();
                ArrayList<Subcategory> subcategories = new ArrayList<>();
                subcategories.addAll(subcategoryCollection);
                Collections.sort(subcategories);

                for (Subcategory subcategory : subcategories) {

                    LocationType optionLocation = new LocationType(
                            subcategory.getId(), subcategory.getName(), subcategory.getCategory());

                    // Only parking subcategories in one of the allowed parking buildings
                    if (parkingBuildingsMap != null && parkingBuildingsMap.size() > 0 && subcategory.getBuildingIds() != null) {
                        // A subcategory is kept when any of its building ids is in
                        // parkingBuildingsMap and its category is PARKING; the break ends the scan
                        // at the first building found in the map.
                        for (String id : subcategory.getBuildingIds()) {
                            if (parkingBuildingsMap.containsKey(id)) {
                                if (!parkingSubcategoryList.contains(optionLocation) && subcategory.getCategory().equals("PARKING")) {
                                    // Each option records its subcategory's organization id.
                                    optionLocation.setOrganization(subcategory.getOrganization().getId());
                                    parkingSubcategoryList.add(optionLocation);

                                    // Rebinds parkingSubcategory to the list option with the same
                                    // id.
                                    if (parkingSubcategory != null && parkingSubcategory.getidLocation() != null && parkingSubcategory.getidLocation().equals(optionLocation.getidLocation())) {
                                        this.parkingSubcategory = optionLocation;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (parkingSubcategory != null && parkingSubcategory.getidLocation() != null && parkingSubcategory.getnameLocation() != null) {
            // Text is written only when it differs, because setText notifies the text watchers
            // even for equal text and would rerun onTextChangedSubcategoryParking and the building
            // and floor reloads behind it.
            if(!spinnerSubcategoryParking.getText().toString().equals(parkingSubcategory.getnameLocation().toString())){
                spinnerSubcategoryParking.setText(parkingSubcategory.getnameLocation().toString());
            }
        } else {
            String txtSelectSubcategory = getResources().getString(R.string.select_prefix) + " " + getResources().getString(R.string.type_parking_subcategory).toLowerCase();
            if(!spinnerSubcategoryParking.getText().toString().equals(txtSelectSubcategory)){
                spinnerSubcategoryParking.setText(txtSelectSubcategory);
            }

        }
    }

    /**
     * Shows a start or end time and writes defaults back into the fields when the given time is
     * unset.
     */
    public final void setTimeLabel(TextView timeTextView, int timeHour, int timeMinute, int defaultHour, int defaultMinute) {
        // One unset part is enough: hour 9 with minute -1 becomes the default 0:00 for start and
        // 23:45 for end, not 9:00.
        if (timeHour == -1 || timeMinute == -1) {
            // Only startTimeViewSettings counts as start; any other view writes the end fields.
            if (timeTextView.getId() == R.id.startTimeViewSettings) {
                this.startHour = defaultHour;
                this.startMinute = defaultMinute;
            } else {
                this.endHour = defaultHour;
                this.endMinute = defaultMinute;
            }
            timeTextView.setText(BookingUtils.formatTimeOfDay(defaultHour, defaultMinute));
            updateMinuteOptions(timeHour, defaultMinute);
        } else {
            timeTextView.setText(BookingUtils.formatTimeOfDay(timeHour, timeMinute));
            updateMinuteOptions(timeHour, timeMinute);
        }

    }

    /**
     * Non-parking views get the building zone label alone; the parking view also gets the span
     * covered by the selected parking shifts.
     */
    public final void setTimeZoneLabel(TextView timeZoneTextview, DateTimeZone timeZone) {
        // The id check routes every view except txt_timezone_parking to the plain label. The
        // parking branch then always writes txtTimeZoneParking.
        if (timeZoneTextview.getId() != R.id.txt_timezone_parking) {
            String timeZoneLabel = getContext().getResources().getString(R.string.timezone_building, BookingUtils.getUtcLabelNow(timeZone.getID()));
            timeZoneTextview.setText(timeZoneLabel);
            return;
        }

        String timeZoneLabel = getContext().getResources().getString(R.string.timezone_building, BookingUtils.getUtcLabelForZone(timeZone.getID()));
        long minShift = 0;
        long maxShift = 0;
        boolean hasShift = false;
        // Earliest start and latest end of the selected parking shifts
        if (parkingShiftAdapter != null && parkingShiftAdapter.previousSelected != null) {
            // Selected shifts are matched by id against parkingShiftOptions, and the option's
            // times are used.
            for (Object selected : this.parkingShiftAdapter.previousSelected) {
                RuleShift shiftAdapter = (RuleShift) selected;
                for (Object option : parkingShiftOptions) {
                    RuleShift parkingShift = (RuleShift) option;
                    if (shiftAdapter.getId().equals(parkingShift.getId())) {
                        // hasShift marks whether a start was taken yet; zero marks an unset end.
                        // With starts 28,800,000 and 36,000,000 and ends 43,200,000 and
                        // 50,400,000, min becomes 28,800,000 and max 50,400,000.
                        if (!hasShift || parkingShift.getStartMs() < minShift) {
                            minShift = parkingShift.getStartMs();
                        }
                        if (maxShift == 0 || parkingShift.getEndMs() > maxShift) {
                            maxShift = parkingShift.getEndMs();
                        }
                        hasShift = true;
                    }
                }
            }
        }

        String shiftsLabel = "";
        // Equal bounds, including both still 0 when nothing is selected, give no shift text. The
        // millisecond values are read in UTC for hour and minute.
        if (minShift != maxShift) {
            DateTimeZone utc = DateTimeZone.UTC;
            final DateTime calendarMinShift = new DateTime(utc).withMillis(minShift);
            final DateTime calendarMaxShift = new DateTime(utc).withMillis(maxShift);
            shiftsLabel = getContext().getResources().getString(R.string.time_de) + " " +
                    BookingUtils.formatTimeOfDay(calendarMinShift.getHourOfDay(), calendarMinShift.getMinuteOfHour()) + "h " + getContext().getResources().getString(R.string.time_a)
                    + " " +
                    BookingUtils.formatTimeOfDay(calendarMaxShift.getHourOfDay(), calendarMaxShift.getMinuteOfHour()) + "h ";
        }

        String fullLabel = TextConcat.concat(shiftsLabel, " - ", timeZoneLabel);
        // Without shift text only the zone label is shown; otherwise the shift part is bolded
        // within the joined label.
        if (shiftsLabel.equals("")) {
            txtTimeZoneParking.setText(timeZoneLabel);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(fullLabel);
            StyleSpan bold = new StyleSpan(Typeface.BOLD);

            // The span ends one character short of shiftsLabel, leaving its trailing space
            // unbolded.
            sb.setSpan(bold, 0, shiftsLabel.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            txtTimeZoneParking.setText(sb);
        }
    }

    /**
     * Opens the time picker for the tapped start or end layout after hiding the keyboard.
     */
    public final void showTimePicker(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

        // When start is wholly unset, both start (0:00) and end (23:45) are written, overwriting
        // any end already set.
        if (this.startHour == -1 && this.startMinute == -1) {
            this.startHour = 0;
            this.startMinute = 0;
            this.endHour = 23;
            this.endMinute = 45;
        }

        // Covers an end that is still unset after the start check.
        if (this.endHour == -1 && this.endMinute == -1) {
            this.endHour = 23;
            this.endMinute = 45;
        }

        final int currentHour;
        final int currentMinute;
        // Only layout_starttime_desk edits the start; any other view edits the end.
        if (view.getId() == R.id.layout_starttime_desk) {
            currentHour = this.startHour;
            currentMinute = this.startMinute;
        } else {
            currentHour = this.endHour;
            currentMinute = this.endMinute;
        }

        TimePickerDialogFragment fragment = TimePickerDialogFragment.newInstance(currentHour, currentMinute, 15, true);
        // The result goes to an ActionDispatcher given the tapped view, so it can tell start from
        // end.
        fragment.listener = new ActionDispatcher(this, 9, view);
        fragment.show(getFragmentManager(), "timePicker");
    }

    // marked read only fields
    public final void styleReadOnlyField(TextView textView) {
        // Not focusable and no cursor, so the field cannot be typed into and taps reach its click
        // listener.
        textView.setFocusable(false);
        textView.setCursorVisible(false);
        textView.setLongClickable(false);
        textView.setTextColor(getResources().getColor(R.color.brownish_grey));
        textView.setHintTextColor(getResources().getColor(R.color.brownish_grey));
    }

    /**
     * Clears the space location below country, from region down to floor.
     */
    public final void clearSpaceLocation() {

        // Each cleared view fires its text handler in turn, so the region, city and building
        // handlers run while the fields below still hold their previous values.
        selectedRegion = null;
        showSelection(txtRegion, selectedRegion);

        selectedCity = null;
        showSelection(txtCity, selectedCity);

        selectedBuildingSpace = null;
        showSelection(txtBuilding, selectedBuildingSpace);

        selectedFloorSpace = null;
        showSelection(txtFloor, selectedFloorSpace);
    }

    /**
     * Like showInfoMessage, but the dialog gets the understand button text and is shown through
     * showInfoDialog.
     */
    public final void showUnderstoodDialog(String title, String message) {
        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
        dialogConfig.title = title;
        dialogConfig.message = message;
        String btnAction = getResources().getString(R.string.understand);
        dialogConfig.positiveLabel = btnAction;
        showInfoDialog(dialogConfig);
    }

    /**
     * Opens a single-choice FeaturesDialogFragment that closes on selection and reports through a
     * SelectorResultListener carrying eventId and the target TextView.
     */
    public final void showFeatureSelector(ArrayList options, Object selectedOption, String title, TextView textView, String eventId) {
        // Null or empty options open no dialog at all.
        if (options != null && options.size() > 0) {
            FeaturesDialogFragment fragment = new FeaturesDialogFragment();
            fragment.titleText = title;
            fragment.items = options;
            ArrayList<Object> selectedItem = new ArrayList<>();
            if (selectedOption != null)
                selectedItem.add(selectedOption);

            fragment.selectedItems = selectedItem;
            fragment.allowMultiple = false;
            fragment.closeOnSelect = true;
            // The listener also receives the dialog itself along with the event id and view.
            fragment.callback = new SelectorResultListener(this, eventId, textView, fragment);
            fragment.show(getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Picks the minute options for a time, fewer toward the end of the day.
     */
    public final void updateMinuteOptions(int hour, int minute) {
        String[] minutesArray = {};
        // Any hour other than 23 gets all three options.
        if (hour != 23) {
            minutesArray = new String[]{"00:15", "00:30", "00:45"};
        } else {
            // At 23:00 all three remain, at 23:15 two, at 23:30 one; 23:45 and any other minute
            // leave the array empty.
            switch (minute) {
                case 0:
                    minutesArray = new String[]{"00:15", "00:30", "00:45"};
                    break;
                case 15:
                    minutesArray = new String[]{"00:15", "00:30"};
                    break;
                case 30:
                    minutesArray = new String[]{"00:15"};
                    break;
                case 45:
                default:
                    break;
            }
        }
        final List minuteList = new ArrayList(Arrays.asList(minutesArray));
        new ArrayAdapter(getContext(), R.layout.custom_spinner, minuteList);
    }

    /**
     * Rebuilds the region choices for the selected country and space subcategory.
     */
    public final void loadRegions() {
        ArrayList<County> regions = new ArrayList();
        // Without a country id or a space subcategory, the list is empty.
        if (selectedCountry != null && ((Country) selectedCountry).getId() != null && spaceSubcategory != null) {
            regions = GlobalApplication.getCountiesWithSubcategory(((Country) selectedCountry).getId(), spaceSubcategory.getidLocation());
        }
        Collections.sort(regions);
        this.regionList = new ArrayList<>();
        regionList.addAll(regions);

        // Selection follows the stored preference id; when none matches, selectedRegion keeps its
        // earlier value.
        for (Object region : regionList) {
            if (userPreferences.getRegionsSelectedSpace() != null && userPreferences.getRegionsSelectedSpace().getId() != null &&
                    userPreferences.getRegionsSelectedSpace().getId().equals(((County) region).getId())) {
                selectedRegion = region;
                break;
            }
        }

        // Writing txtRegion fires onTextRegionChanged, which rebuilds the cities.
        if (selectedRegion != null && ((County) selectedRegion).getId() != null) {
            txtRegion.setText(((County) selectedRegion).getName());
        } else {
            txtRegion.setText(getResources().getString(R.string.select_region));
        }
    }

    @OnCheckedChanged(R2.id.switch_can_be_searched)
    public void onCheckedChangedSwitchCanBeSearched(CompoundButton buttonView, boolean isChecked) {
        // Changes made while loadPreferences sets the switch are ignored; canBeSearched already
        // holds the stored value.
        if (!loading) {
            canBeSearched = isChecked;
            updateSaveButton();
        }
    }

    /**
     * Only marks that the notification switch was touched; onPause reports it through the fragment
     * result.
     */
    @OnClick(R2.id.switch_notification_settings)
    public void onClickSwitchPushBookingUpdate() {
        pushBookingUpdated = true;
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        // Event 2000 reruns the can-be-searched handler with the switch's current state; every
        // other event id reloads the whole screen.
        if (event.id == 2000) {
            onCheckedChangedSwitchCanBeSearched(switchCanBeSearched, switchCanBeSearched.isChecked());
        } else {
            loadPreferences();
        }

    }

    /**
     * With geolocation on, space buildings are loaded through the country chain instead, ending in
     * onTextCityChanged.
     */
    @OnTextChanged(R2.id.text_space_subcategory)
    public void onItemSelectedSpinnerSubcategorySpace() {
        if (!isGeolocationEnabled()) {
            loadBuildings("SPACE", spaceSubcategory, (Building) selectedBuildingSpace);
            loadFloors((Building) selectedBuildingSpace, "SPACE", (Floor) selectedFloorSpace, spaceSubcategory);
        }
    }

    /**
     * Runs whenever the workstation subcategory text changes, including when loadPreferences
     * writes it.
     */
    @OnTextChanged(R2.id.workstation_subcategory_spinner)
    public void onItemSelectedSpinnerSubcategoryWorkstation() {
        loadBuildings("WORKSTATION", deskSubcategory, workstationBuilding);
    }

    /**
     * Each pause sets the result: RESULT_OK if the notification switch was clicked, otherwise
     * RESULT_CANCELED.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (pushBookingUpdated) {
            setFragmentResult(Activity.RESULT_OK, null);
        } else {
            setFragmentResult(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a focus accessibility event from the separator view each time the screen resumes.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * The country text changes from loadCountries or a selection, and regions follow.
     */
    @OnTextChanged(R2.id.txt_country)
    public void onTexCountryChanged() {
        loadRegions();
    }

    /**
     * The floor text is written from the current field before the floor list is rebuilt.
     */
    @OnTextChanged(R2.id.txt_building)
    public void onTextBuildingChanged() {
        showSelection(txtFloor, selectedFloorSpace);
        loadFloors((Building) selectedBuildingSpace, "SPACE", (Floor) selectedFloorSpace, spaceSubcategory);
    }

    /**
     * The desk floor text is written from the current field before the desk floor list is rebuilt.
     */
    @OnTextChanged(R2.id.txt_building_desk)
    public void onTextBuildingDeskChanged() {
        showSelection(txtFloorDesk, workstationFloor);
        loadFloors(workstationBuilding, "WORKSTATION", workstationFloor, deskSubcategory);
    }

    /**
     * Rebuilds the dining floors of dinnerBuilding, then loads its shifts and time zone.
     */
    @OnTextChanged(R2.id.dinner_subcategory_edittext)
    public void onTextChangedBuildingDinner() {
        // Reset first, so a building with no floors, or none at all, leaves the list empty.
        dinnerFloorList = new ArrayList<>();

        if (dinnerBuilding != null && dinnerBuilding.getFloors().size() > 0) {
            ArrayList<Floor> floors = new ArrayList<>();
            HashMap cachedBuildings = GlobalApplication.cachedBuildingsById;
            ArrayList<Subcategory> subcategories = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");

            for (Floor floor : dinnerBuilding.getFloors()) {
                for (Subcategory subcategory : subcategories) {
                    // A floor is kept if it is an OFFICE floor whose id is a key in
                    // cachedBuildingsById and any dining subcategory lists it, whatever that
                    // subcategory's building list says.
                    if (floor.getType() == Floor.FloorType.OFFICE && cachedBuildings.containsKey(floor.getId())) {

                        if (subcategory.getFloorIds().contains(floor.getId())) {
                            floors.add(floor);
                            if (dinnerFloor != null && dinnerFloor.getId() != null && dinnerFloor.getId().equals(floor.getId())) {
                                this.dinnerFloor = floor;
                            }
                            break;
                        }
                    }
                }
            }

            Collections.sort(floors);
            dinnerFloorList.addAll(floors);

            // Shows the floor name, or the prompt when there is no floor or its name is null.
            if (dinnerFloor != null && dinnerFloor.getName() != null) {
                txtFloorDinner.setText(dinnerFloor.getName());
            } else {
                txtFloorDinner.setText(getResources().getString(R.string.select_floor));
            }
        } else {
            txtFloorDinner.setText(getResources().getString(R.string.select_floor));
        }

        if (getActivity() != null) {
            // runOnUiThread calls run on the Thread object on the UI thread without starting a new
            // thread, so the m2_2 work runs on the main thread.
            getActivity().runOnUiThread(new Thread(new m2_2(8, this)));
        }

        // The dining time zone label comes from the dining building and is left as is when no
        // building is chosen.
        if (this.dinnerBuilding != null) {
            setTimeZoneLabel(txtTimeZoneDinner, DateTimeZone.forID(this.dinnerBuilding.getTimezone()));
        }
    }

    /**
     * Runs when the parking building text changes and refreshes its time zone label, floors and
     * shifts.
     */
    @OnTextChanged(R2.id.txt_parking_building)
    public void onTextChangedBuildingParking() {
        // The label is built from the shift adapter's current selection before the shifts of this
        // building are loaded below.
        if (parkingBuilding != null) {
            setTimeZoneLabel(txtTimeZoneParking, DateTimeZone.forID(parkingBuilding.getTimezone()));
        }
        loadParkingFloors();

        if (getActivity() != null) {
            // As with the dining shifts, the loader runs on the UI thread; wrapping it in Thread
            // does not start a separate thread.
            getActivity().runOnUiThread(new Thread(new ParkingShiftsLoader(this)));
        }
    }

    /**
     * Rebuilds the parking building choices for the selected vehicle and parking subcategory, then
     * the floors.
     */
    @OnTextChanged(R2.id.parking_subcategory_spinner)
    public void onTextChangedSubcategoryParking() {
        HashMap<String, Building> cachedBuildings = GlobalApplication.buildings;
        HashMap<String, Subcategory> cachedSubcategories = GlobalApplication.subcategories;
        UserResources userResources = GlobalApplication.userResources;
        ListVehicles listVehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES");

        HashMap<String, Building> buildings = new HashMap<>();
        // Entered when no vehicle is required or the selected vehicle has a non-empty id;
        // otherwise the building list ends up empty.
        if (!BookingUtils.isVehicleRequired() || (selectedVehicle != null && selectedVehicle.getVehicleId() != null && !selectedVehicle.getVehicleId().equals(""))) {
            // Rebinds selectedVehicle to the USERVEHICLES entry with the same id so its building
            // links are current.
            if (listVehicles != null && selectedVehicle != null && selectedVehicle.getVehicleId() != null) {
                for (Vehicle vehicle : listVehicles.getVehicles()) {
                    if (vehicle.getVehicleId().equals(selectedVehicle.getVehicleId())) {
                        selectedVehicle = vehicle;
                        break;
                    }
                }
            }

            for (Building building : userResources.getBuildingsWithParkingFloors()) {
                if (cachedBuildings != null && building.haveCategory("PARKING")
                        && cachedBuildings.containsKey(building.getId())) {
                    // With no subcategory selected, every parking building passes; otherwise the
                    // cached subcategory must list the building.
                    if (parkingSubcategory == null || parkingSubcategory.getidLocation() == null ||
                            cachedSubcategories.get(parkingSubcategory.getidLocation()).getBuildingIds().contains(building.getId())) {
                        // Same rules as loadParkingBuildingsMap: a VALIDATED vehicle link when a
                        // vehicle is required, otherwise any PARKING subcategory on the building.
                        if (BookingUtils.isVehicleRequired()) {
                            if (selectedVehicle != null && selectedVehicle.getVehicleId() != null && !selectedVehicle.getVehicleId().equals("")) {

                                List<UserVehicleBuilding> userVehicleBuildings = selectedVehicle.getUserVehicleBuildings();
                                if(userVehicleBuildings != null && userVehicleBuildings.size() > 0) {
                                    for (UserVehicleBuilding userVehicleBuilding : userVehicleBuildings) {
                                        if (userVehicleBuilding.getBuildingId().equals(building.getId()) && userVehicleBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                            buildings.put(building.getId(), building);
                                        }
                                    }
                                }

                            }
                        } else {
                            for (Subcategory subcategory : building.getSubcategories()) {
                                if (subcategory.getCategory().equals("PARKING")) {
                                    buildings.put(building.getId(), building);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Buildings were collected in a map by id, so each appears once before sorting.
        parkingBuildingList = new ArrayList<>();
        ArrayList<Building> options = new ArrayList<>();
        options.addAll(buildings.values());
        Collections.sort(options);

        for (Building building : options) {
            parkingBuildingList.add(building);
            // Rebinds parkingBuilding to the list instance with the same id.
            if (parkingBuilding != null && parkingBuilding.getId() != null) {
                if (parkingBuilding.getId().equals(building.getId())) {
                    parkingBuilding = building;
                }
            }
        }

        // Text is written only when it differs, since an equal write would still fire
        // onTextChangedBuildingParking; the floors are reloaded directly below in either case.
        if (parkingBuilding != null && parkingBuilding.getId() != null && !parkingBuilding.getId().equals("")) {
            if(!txtBuildingParking.getText().toString().equals(parkingBuilding.toString())){
                txtBuildingParking.setText(parkingBuilding.toString());
            }
        } else {
            final String emptyLabel = getEmptyLabel(parkingBuilding);
            if(!txtBuildingParking.getText().toString().equals(emptyLabel)){
                txtBuildingParking.setText(emptyLabel);
            }

        }
        // Called unconditionally because the building text may not have changed, in which case its
        // handler does not run.
        loadParkingFloors();
    }

    /**
     * Order matters: the building map must be rebuilt before the subcategories that are filtered
     * by it.
     */
    @OnTextChanged(R2.id.txt_parking_vehicle)
    public void onTextChangedVehicleParking() {
        loadParkingBuildingsMap();
        loadParkingSubcategories();
    }

    /**
     * With geolocation on, loadBuildings keeps only buildings in the selected city.
     */
    @OnTextChanged(R2.id.txt_city)
    public void onTextCityChanged() {
        loadBuildings("SPACE", this.spaceSubcategory, (Building) selectedBuildingSpace);
    }

    /**
     * Rebuilds the city choices for the selected country, region and space subcategory.
     */
    @OnTextChanged(R2.id.txt_region)
    public void onTextRegionChanged() {
        ArrayList<City> cities = new ArrayList();
        // All three must be set; otherwise the city list is empty.
        if (selectedCountry != null && ((Country) selectedCountry).getId() != null && selectedRegion != null && ((County) selectedRegion).getId() != null && spaceSubcategory != null) {
            cities = GlobalApplication.getCitiesWithSubcategory(((Country) selectedCountry).getId(), ((County) selectedRegion).getId(), spaceSubcategory.getidLocation());
        }
        Collections.sort(cities);
        this.cityList = new ArrayList<>();
        cityList.addAll(cities);

        // Selection follows the stored preference city id; when none matches, selectedCity keeps
        // its earlier value, and writing txtCity then triggers onTextCityChanged.
        for (Object city : cityList) {
            if (userPreferences.getCitiesSelectedSpace() != null && userPreferences.getCitiesSelectedSpace().getId() != null &&
                    userPreferences.getCitiesSelectedSpace().getId().equals(((City) city).getId())) {
                selectedCity = city;
                break;
            }
        }

        if (selectedCity != null && ((City) selectedCity).getId() != null) {
            txtCity.setText(((City) selectedCity).getName());
        } else {
            txtCity.setText(getResources().getString(R.string.select_city));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_preferences;
    }

    /**
     * Sets up the screen: hides the main bottom bar, reads the organization modules, creates the
     * lists and loads preferences.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomBarIfVisible();
        }

        // Read before loadPreferences, which needs it for the geolocation and shortcut checks.
        organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // Initialize all lists
        regionList = new ArrayList<>();
        // These lists must exist before loadPreferences, which clears deskSubcategoryList and
        // spaceSubcategoryList without null checks.
        spaceBuildingList = new ArrayList<>();
        spaceFloorList = new ArrayList<>();
        countryList = new ArrayList<>();
        cityList = new ArrayList<>();
        spaceSubcategoryList = new ArrayList<>();
        deskSubcategoryList = new ArrayList<>();
        parkingSubcategoryOptions = new ArrayList<>();
        spaceBuildingOptions = new ArrayList<>();
        spareList = new ArrayList<>();
        parkingShiftOptions = new ArrayList<>();

        if (getActivity() != null) {
            getContext();
        }
        loadPreferences();

        // Clear the unread badge of the current tab
        Boolean notificationDefault = Boolean.FALSE;
        // Runs only when the NOTIFICATION_TABBAR value is true. FALSE is then passed back under
        // that key, and the unread count is hidden on the bottom bar object returned for the
        // current item position.
        if ((Boolean) com.orhanobut.hawk.Hawk.get("NOTIFICATION_TABBAR", notificationDefault)) {
            com.orhanobut.hawk.Hawk.put("NOTIFICATION_TABBAR", notificationDefault);
            ((MainActivity)getActivity()).getBottomBar().getTab(((MainActivity)getActivity()).getBottomBar().getCurrentItemPosition()).setVisibilityUnreadCount(false);
            ((MainActivity)getActivity()).getBottomBar().invalidate();
        }
    }
}
