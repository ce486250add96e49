/*
 * Drives a parking booking form. It filters the buildings, subcategories and floors the user may
 * book, keeps the chosen date, shifts and extra days, and turns them into booking intervals, saved
 * filters, labels, switches and button state. Loading runs as a chain: loadParkingBuildings fills
 * parkingBuildings, loadLocationTypes builds the subcategory choices from it and calls
 * selectLocation, which calls loadBuildings, which ends in selectBuilding and loadFloors. Time
 * ranges come from the shifts selected in seatsAdapter as milliseconds of the day, and are placed
 * on calendar days in timeZone, which getTimezoneText resets from the selected building. Most
 * methods read global state from GlobalApplication and Hawk and write straight into the public
 * view fields, which are dereferenced without null checks.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.fragments.AvailableFragmentParent;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.SortComparator;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

import api.client.BookingApi;
import base.BaseFragment;
import app.booking.BookingEvent;
import booking.ParkingBookingHost;
import callbacks.ResponseCallback;
import logging.ErrorLogger;
import tasks.UiTask;
import app.util.BookingUtils;
import app.util.LogLevel;

public class ParkingBookingController implements ParkingBookingHost {
    public ArrayList freeBookingDays;
    public ArrayList<Building> sortedBuildings;
    public ArrayList<Floor> floors;
    public HashMap<String, Building> parkingBuildings;
    public Vehicle selectedVehicle;
    public ArrayList<LocationType> locationTypes;
    /**
     * Read and written here only through the host overrides setSelectedItems and getSelectedItems.
     */
    public ArrayList selectedItems;
    public ParkingShiftAdapter seatsAdapter;
    /**
     * Id of the building whose holiday calendars selectBuilding last requested. An empty string
     * means none yet; selectBuilding calls equals on it, so it must not be null.
     */
    public String selectedBuildingId;
    public boolean checkedFlag;
    /**
     * Unboxed by getMaxCostPerHour whenever noCost is false, so it must be set in that case.
     */
    public Double maxCostPerHour;
    public boolean noCost;
    /**
     * Compared with "PRESELECTED_RESOURCE_BOOKING" to hide the switches and to choose the button
     * text; it is dereferenced, so it must be non-null.
     */
    public String bookingMode;
    public TextView titleText;
    public ConstraintLayout headerLayout;
    public TextView subcategoryText;
    public View divider;
    public ConstraintLayout buildingRowLayout;
    public TextView buildingText;
    public ConstraintLayout limitLayout;
    public TextView vehicleLabel;
    public ConstraintLayout vehicleLayout;
    public TextView dateText;
    public ConstraintLayout dateLayout;
    public TextView noteText;
    public MaterialButton searchButton;
    public TextView vehicleText;
    public TextView scheduleText;
    public SwitchPlus automaticSwitch;
    public LocationType selectedLocation;
    public ConstraintLayout extraLayout;
    public Subcategory selectedSubcategory;
    public TextView floorText;
    public LinearLayout switchLayout;
    public TextView featuresLabel;
    public RecyclerView featuresList;
    public ConstraintLayout floorText_layout;
    public TextView floorTitle;
    /**
     * Its category decides which buildings and subcategories are offered and whether the cost row
     * shows, and it is passed as the category to the availability screen.
     */
    public LocationType resourceType;
    public ConstraintLayout costLayout;
    public ConstraintLayout footerLayout;
    public CardView card;
    /**
     * Extra days picked beyond selectedDate; each becomes a BookingDay in getBookingDays, and
     * selectBuilding clears the list on every call.
     */
    public ArrayList<Date> bookingDays;
    public TextView infoText;
    public TextView errorText;
    /**
     * Dates passed to BookingUtils.isHoliday and preselected in the calendar; cleared when no
     * building is selected.
     */
    public ArrayList selectedDates;
    public TextView priceText;
    /**
     * Added next to selectedDates to the calendar's preselected dates.
     */
    public ArrayList excludedDates;
    public TextView summaryText;
    public Building selectedBuilding;
    public ConstraintLayout switchRowLayout;
    public SwitchPlus manualSwitch;
    public Floor selectedFloor;
    public ConstraintLayout loadingLayout;
    /**
     * Overwritten by getTimezoneText with the selected building's zone; every day-based conversion
     * in this class uses it.
     */
    public DateTimeZone timeZone;
    public BookingApi parkingApi;
    public HomeFragment homeFragment;
    /**
     * Main booking day; getBookingDays appends its interval after those of the extra days.
     */
    public DateTime selectedDate;
    /**
     * Switches the filters to smart parking: buildings and subcategories need smart parking
     * access, other stored preferences apply, and isDateBlocked follows the organization's smart
     * parking config.
     */
    public boolean smartParking;
    /**
     * Sorted copy of the selected subcategory's features, rebuilt by selectLocation; a non-empty
     * list makes the cost row visible.
     */
    public ArrayList<Feature> features;
    public boolean pending;
    /**
     * Features whose ids getSelectedFeatureIds returns and saveFilters stores.
     */
    public ArrayList<Feature> featureList;

    /**
     * Persists the current filters to Hawk under FREE_LOCATIONS_* keys. Building and floor are
     * stored as one-element id lists, next to the ids of every floor currently offered.
     * selectedBuilding and selectedFloor must be non-null and floors must be loaded, as all three
     * are dereferenced.
     */
    public static void saveFilters(ParkingBookingController controller) {
        new DecimalFormat("00");
        ArrayList buildingIds = new ArrayList<>();
        buildingIds.add(controller.selectedBuilding.getId());
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIds);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_SUBCATEGORY", controller.selectedLocation);
        ArrayList floorIds = new ArrayList<>();
        floorIds.add(controller.selectedFloor.getId());
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOOR", floorIds);
        ArrayList availableFloorIds = new ArrayList<>();
        ArrayList<Floor> availableFloors = controller.floors;
        int size = availableFloors.size();
        int i = 0;
        while (i < size) {
            Floor floor = availableFloors.get(i);
            i++;
            availableFloorIds.add(floor.getId());
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOORS_AVAILABLE", availableFloorIds);
        // Stores the concrete BookingDay intervals rather than the raw dates; the list is empty
        // when no shift is selected, because getBookingDays needs a start before the end.
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_DATES", controller.getBookingDays());
        ArrayList featureIds = controller.getSelectedFeatureIds();
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_VEHICLE_ID", controller.getVehicleId());
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FEATURES", featureIds);
        Vehicle vehicle;
        String licensePlate;
        // The plate is kept only in vehicle mode with a vehicle chosen; otherwise an empty string
        // is written, overwriting any earlier plate.
        if (BookingUtils.isVehicleModeEnabled() && (vehicle = controller.selectedVehicle) != null) {
            licensePlate = vehicle.getLicensePlate();
        } else {
            licensePlate = "";
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_LICENSE_PLATE", licensePlate);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_SCHEDULE_TYPE", "");
        // Stores 0.0 when noCost is set, the limit when it is positive, and -1.0 otherwise.
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_MAX_COST_PER_HOUR", controller.getMaxCostPerHour());
    }

    /**
     * runOnUiThread calls the Thread wrapper's run() on the UI thread, which runs the wrapped
     * task. The Thread is never started, so it only serves as a Runnable. getActivity() is not
     * checked, so homeFragment must be attached.
     */
    public static void runUiUpdate(ParkingBookingController controller) {
        controller.homeFragment.getActivity().runOnUiThread(new Thread(new TaskRunnable(0, controller)));
    }

    /**
     * Same pattern as runUiUpdate, posting a UiTask; getActivity() is not checked here either.
     */
    public static void runUiRefresh(ParkingBookingController controller) {
        controller.homeFragment.getActivity().runOnUiThread(new Thread(new UiTask(1, controller)));
    }

    /**
     * Gives the selected vehicle's id only in vehicle mode with a vehicle chosen; otherwise it
     * returns an empty string, which saveFilters stores as is.
     */
    public String getVehicleId() {
        if (BookingUtils.isVehicleModeEnabled()) {
            Vehicle vehicle = selectedVehicle;
            if (vehicle != null) {
                return vehicle.getVehicleId();
            }
        }
        return "";
    }

    /**
     * Java precedence reads this as: switch checked OR (both rule flags non-null AND automatic
     * allowed AND manual not allowed). So a user who may only book automatically counts as
     * automatic even with the switch off; automatic=true and manual=false gives true. The null
     * checks come before the two Boolean flags are unboxed.
     */
    public boolean isAutomaticBooking() {
        UserInfo info = GlobalApplication.getUserInfo();
        return automaticSwitch.isChecked() || info.getUserRule().isAllowAutomaticParkingBooking() != null
                && info.getUserRule().isAllowManualParkingBooking() != null
                && info.getUserRule().isAllowAutomaticParkingBooking()
                && !info.getUserRule().isAllowManualParkingBooking();
    }

    public boolean isDateBlocked() {
        BaseDateTime time = new DateTime(timeZone).withMillis(selectedDate.getMillis());
        ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // A holiday from selectedDates blocks the day in normal mode. In smart parking it blocks
        // only when the organization's smart parking config asks to check building holidays, so a
        // missing MODULES_ORGANIZATION entry leaves the day open.
        boolean holiday = BookingUtils.isHoliday(time.getMillis(), timeZone, selectedDates) && (!smartParking || organization != null
                && organization.getSmartParkingConfig() != null
                && organization.getSmartParkingConfig().getCheckBuildingHolidays());
        // Non-working days use the same gating with getCheckUserWorkingStatus. A blocked
        // non-working day returns true at once, before the holiday result is used.
        if (BookingUtils.isNonWorkingDay(time.getMillis(), timeZone) && (!smartParking || organization != null
                && organization.getSmartParkingConfig() != null
                && organization.getSmartParkingConfig().getCheckUserWorkingStatus())) {
            return true;
        }
        return holiday;
    }

    /**
     * Opens the availability screen for the selected building with request code 200. Floors go as
     * JSON through a TypeToken so that Gson keeps the generic list type. The shift range holds
     * times of day, so it is read in UTC and its hour and minute are applied to the current day in
     * the building zone; a range of 08:00–14:00 gives instants at 08:00 and 14:00 today, building
     * time.
     */
    public void openAvailabilityScreen(AvailableMapFragment.SelectionMode mapType, boolean noCost) {
        Gson gson = new Gson();
        Type type = new AvailabilityFloorListTypeToken(this).getType();
        String floorsJson = gson.toJson(selectedBuilding.getFloors(), type);
        new DateTime(DateTimeZone.forID(timeZone.getID())).withMillis(selectedDate.getMillis());
        TimeRange range = getTimeRange();
        DateTime startTime = new DateTime(DateTimeZone.UTC).withMillis(range.start);
        BaseDateTime start = new DateTime(DateTimeZone.forID(timeZone.getID())).withHourOfDay(startTime.getHourOfDay()).withMinuteOfHour(startTime.getMinuteOfHour());
        org.joda.time.base.AbstractDateTime endTime = startTime.withMillis(range.end);
        BaseDateTime end = new DateTime(DateTimeZone.forID(timeZone.getID())).withHourOfDay(endTime.getHourOfDay()).withMinuteOfHour(endTime.getMinuteOfHour());
        String category = resourceType.getCategory();
        HomeFragment fragment = this.homeFragment;
        // Joda weekdays run from 1 (Monday) to 7 and months from 1 to 12, hence the -1 when
        // indexing these arrays. A Wednesday in March reads days[2] and months[2], so the day
        // array must start on Monday.
        String[] days = fragment.getResources().getStringArray(R.array.diassemanadatetime);
        String[] months = fragment.getResources().getStringArray(R.array.mesesanio);
        fragment.startForResult(AvailableFragmentParent.newInstance(floorsJson, category, mapType,
                ErrorLogger.appendAll(new StringBuilder().append(days[selectedDate.getDayOfWeek() - 1]).append(" ")
                        .append(selectedDate.getDayOfMonth()).append(" "), months[selectedDate.getMonthOfYear() - 1], ", "),
                "TRADITIONAL_BOOKING", false, "", "", "", null, "", false, start.getMillis(), end.getMillis(), false, null, false,
                noCost), 200);
    }

    /**
     * Rebuilds parkingBuildings from empty. A building qualifies when it has parking floors, a
     * PARKING category, a key in GlobalApplication.buildings and, in smart parking, smart parking
     * access. In vehicle mode the selected vehicle also needs a VALIDATED entry for that building,
     * so with no vehicle the map stays empty; outside vehicle mode the building needs a PARKING
     * subcategory. loadLocationTypes reads the result.
     */
    public void loadParkingBuildings() {
        GlobalApplication.getUserPreferences();
        HashMap access = GlobalApplication.buildings;
        UserResources resources = GlobalApplication.userResources;
        parkingBuildings = new HashMap<>();
        if (resources != null) {
            for (Building building : resources.getBuildingsWithParkingFloors()) {
                if (access != null && building.haveCategory("PARKING") && access.containsKey(building.getId())
                        && (!smartParking || building.getSmartParkingAccess())) {
                    if (BookingUtils.isVehicleModeEnabled()) {
                        Vehicle vehicle = selectedVehicle;
                        if (vehicle != null && vehicle.getUserVehicleBuildings() != null
                                && !selectedVehicle.getUserVehicleBuildings().isEmpty()) {
                            for (UserVehicleBuilding buildingVehicle : selectedVehicle.getUserVehicleBuildings()) {
                                if (buildingVehicle.getBuildingId().equals(building.getId())
                                        && buildingVehicle.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                    parkingBuildings.put(building.getId(), building);
                                }
                            }
                        }
                        // The continue stops vehicle mode from falling through to the subcategory
                        // test below.
                        continue;
                    }
                    for (Subcategory subcategory : building.getSubcategories()) {
                        if (subcategory.getCategory().equals("PARKING")) {
                            parkingBuildings.put(building.getId(), building);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds sortedBuildings for the current subcategory and the resourceType category, then
     * picks selectedBuilding. The choice is the stored preferred building (smart parking or
     * normal) when it qualifies, else the first after sorting, else null. In vehicle mode a
     * building must be validated for the selected vehicle and listed in the subcategory's
     * buildingIds; outside vehicle mode any PARKING subcategory is enough. It ends by calling
     * selectBuilding, which loads floors and the rest of the form.
     */
    public void loadBuildings() {
        LocationType subcategory = this.selectedLocation;
        UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
        Building buildingPref;
        if (this.smartParking) {
            buildingPref = preferences.getActualSmartParkingBuilding();
        } else {
            buildingPref = preferences.getActualBuildingParking();
        }
        // With no location chosen yet, the first location type is used for this pass only;
        // selectedLocation itself stays null.
        if (this.selectedLocation == null && locationTypes.size() > 0) {
            subcategory = locationTypes.get(0);
        }
        // Cleared first, so a building from an earlier subcategory cannot stay selected once it is
        // no longer offered.
        this.selectedBuilding = null;
        HashMap access = GlobalApplication.buildings;
        HashMap subcategories = GlobalApplication.subcategories;
        UserResources resources = GlobalApplication.userResources;
        ListVehicles vehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES");
        HashMap buildingsById = new HashMap<>();
        if (resources != null && subcategory != null) {
            Subcategory activeSubcategory = (Subcategory) subcategories.get(subcategory.getidLocation());
            for (Building building : resources.getBuildingsWithParkingFloors()) {
                if (access != null && building.haveCategory(this.resourceType.getCategory()) && access.containsKey(building.getId())) {
                    if (BookingUtils.isVehicleModeEnabled()) {
                        Vehicle vehicle = selectedVehicle;
                        if (vehicle != null && vehicle.getUserVehicleBuildings() != null
                                && !selectedVehicle.getUserVehicleBuildings().isEmpty()) {
                            for (UserVehicleBuilding buildingVehicle : selectedVehicle.getUserVehicleBuildings()) {
                                if (buildingVehicle.getBuildingId().equals(building.getId())
                                        && buildingVehicle.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)
                                        && activeSubcategory.getBuildingIds() != null
                                        && activeSubcategory.getBuildingIds().contains(building.getId())) {
                                    buildingsById.put(building.getId(), building);
                                    // The preference is honored only when its building passes the
                                    // same smart parking test that filters the list below.
                                    if (buildingPref != null && buildingPref.getId() != null
                                            && buildingPref.getId().equals(building.getId())
                                            && (!this.smartParking || building.getSmartParkingAccess())) {
                                        this.selectedBuilding = building;
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    for (Subcategory buildingSubcategory : building.getSubcategories()) {
                        if (buildingSubcategory.getCategory().equals("PARKING")) {
                            buildingsById.put(building.getId(), building);
                            if (buildingPref != null && buildingPref.getId() != null
                                    && buildingPref.getId().equals(building.getId())
                                    && (!this.smartParking || building.getSmartParkingAccess())) {
                                this.selectedBuilding = building;
                            }
                            break;
                        }
                    }
                }
            }
        }
        ArrayList buildings = new ArrayList<>();
        // Buildings without smart parking access are dropped from the list in smart mode. The
        // preference test above applies the same check, so a preferred building that is selected
        // is also in the list.
        for (Map.Entry entry : (Set<Map.Entry>) buildingsById.entrySet()) {
            if (this.smartParking && !((Building) entry.getValue()).getSmartParkingAccess()) {
                continue;
            }
            buildings.add((Building) entry.getValue());
        }
        Collections.sort(buildings);
        this.sortedBuildings = new ArrayList<>();
        this.sortedBuildings.addAll(buildings);
        // Falls back to the first sorted building when no preference matched; with an empty list
        // the selection stays null.
        if (this.selectedBuilding == null && this.sortedBuildings.size() > 0) {
            this.selectedBuilding = this.sortedBuildings.get(0);
        } else if (sortedBuildings.isEmpty()) {
            this.selectedBuilding = null;
        }

        // The text is set here, and selectBuilding sets it again after any change.
        if (this.selectedBuilding != null) {
            buildingText.setText(this.selectedBuilding.toString());
        } else {
            buildingText.setText("");
        }

        this.selectBuilding(this.selectedBuilding);
    }

    /**
     * Rebuilds floors for selectedBuilding. A floor qualifies when it is a PARKING floor and the
     * selected subcategory lists both the building id and the floor id. The stored parking floor
     * is preselected only in normal mode, so smart parking starts from the first floor after
     * sorting. With no location or no building the list ends empty and floorText is cleared.
     */
    public void loadFloors() {
        this.selectedFloor = null;
        Floor actualFloor;
        UserHawkPreferences storedFloor = GlobalApplication.getUserPreferences();
        if (this.smartParking) {
            actualFloor = null;
        } else {
            actualFloor = storedFloor.getActualFloorParking();
        }

        this.floors = new ArrayList<>();
        ArrayList bdFloors = new ArrayList();
        HashMap allSubcategories = GlobalApplication.subcategories;
        LocationType location = this.selectedLocation;
        if (location != null) {
            Subcategory activeSubcategory = (Subcategory) allSubcategories.get(location.getidLocation());
            Building building = this.selectedBuilding;
            if (building != null && building.getFloors() != null) {
                ArrayList<Floor> buildingFloors = this.selectedBuilding.getFloors();
                int size = buildingFloors.size();
                int i = 0;
                while (i < size) {
                    Floor floor = buildingFloors.get(i);
                    i++;
                    if (floor.getType() == Floor.FloorType.PARKING && activeSubcategory.getBuildingIds() != null
                            && activeSubcategory.getBuildingIds().contains(this.selectedBuilding.getId())
                            && activeSubcategory.getFloorIds() != null
                            && activeSubcategory.getFloorIds().contains(floor.getId())) {
                        bdFloors.add(floor);
                        if (actualFloor != null && actualFloor.getId() != null && actualFloor.getId().equals(floor.getId())) {
                            this.selectedFloor = floor;
                        }
                    }
                }
            }
        }
        // Sorting happens before the fallback below, so the default floor is the first one in
        // display order.
        Collections.sort(bdFloors, new SortComparator(2));
        this.floors.addAll(bdFloors);
        if (this.selectedFloor == null && this.floors.size() > 0) {
            this.selectedFloor = this.floors.get(0);
        } else if (this.floors.isEmpty()) {
            this.selectedFloor = null;
        }

        if (selectedFloor != null) {
            this.floorText.setText(this.selectedFloor.toString());
        } else {
            this.floorText.setText("");
        }
    }

    /**
     * Any exception, such as a detached fragment with no activity, is logged under the
     * ParkingBookingFragment tag instead of propagating.
     */
    public void refreshOnUiThread() {
        try {
            HomeFragment fragment = this.homeFragment;
            fragment.getActivity().runOnUiThread(new Thread(new DateStateUpdater(this, 1)));
        } catch (Exception exception) {
            Log.e("ParkingBookingFragment", "Exception: " + exception.getMessage());
        }
    }

    /**
     * Unlike refreshOnUiThread, a detached fragment is skipped by the null check here rather than
     * caught.
     */
    public void updateOnUiThread() {
        Fragment fragment = this.homeFragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Thread(new androidx.fragment.app.s_2(1, this)));
        }
    }

    /**
     * Builds the subcategory choices. Each subcategory, in natural order, becomes a LocationType
     * when one of its building ids is in parkingBuildings, its category matches resourceType and,
     * in smart parking, it has smart parking access. The stored preferred subcategory is selected
     * when present, else the first entry. A null or empty parkingBuildings yields no choices, so
     * loadParkingBuildings must run first; selectLocation then drives the rest of the chain.
     */
    public void loadLocationTypes() {
        UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
        LocationType pref;
        this.locationTypes = new ArrayList<>();
        this.selectedLocation = null;

        HashMap subcategories = GlobalApplication.subcategories;
        if (subcategories != null) {
            Collection values = subcategories.values();
            ArrayList sortedSubcategories = new ArrayList();
            sortedSubcategories.addAll(values);
            Collections.sort(sortedSubcategories);
            int size = sortedSubcategories.size();
            int i = 0;
            while (i < size) {
                Subcategory subcategory = (Subcategory) sortedSubcategories.get(i);
                i++;
                LocationType type = new LocationType(subcategory.getId(), subcategory.getName(), subcategory.getCategory());
                HashMap<String, Building> buildings = this.parkingBuildings;
                if (buildings != null && buildings.size() > 0) {
                    for (String id : subcategory.getBuildingIds()) {
                        if (this.parkingBuildings.containsKey(id)) {
                            // The inner loop breaks on the first building id found in
                            // parkingBuildings, whether or not the type was added, so each
                            // subcategory is tested once.
                            if (!this.locationTypes.contains(type) && subcategory.getCategory().equals(this.resourceType.getCategory())
                                    && (!this.smartParking || subcategory.getSmartParkingAccess())) {
                                type.setOrganization(subcategory.getOrganization().getId());
                                this.locationTypes.add(type);
                                if (this.smartParking) {
                                    pref = preferences.getActualSmartParkingSubcategory();
                                } else {
                                    pref = preferences.getActualSubcategoryParking();
                                }

                                if (pref != null && pref.getidLocation() != null
                                        && pref.getidLocation().equals(type.getidLocation())) {
                                    this.selectedLocation = type;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        if (this.selectedLocation == null) {
            ArrayList<LocationType> types = this.locationTypes;
            if (types != null && !types.isEmpty()) {
                this.selectedLocation = this.locationTypes.get(0);
            }
        }

        // Called even with a null selection, so buildings and floors are still reloaded and the
        // form is cleared when nothing qualifies.
        this.selectLocation(this.selectedLocation);
        LocationType location = this.selectedLocation;
        if (location != null) {
            // With no location, subcategoryText keeps its previous text.
            this.subcategoryText.setText(location.getnameLocation());
        }
    }

    /**
     * Sends an API error log with the user's email. If that step throws, for example because there
     * is no user info, the error is recorded as an analytics event named API instead.
     */
    public void logApiError(String name, String error) {
        try {
            String userEmail = GlobalApplication.getUserInfo().getEmail();
            BaseFragment fragment = this.homeFragment;
            String message = "AvailableMapFramgent " + name + " -  - " + error;
            String tipo = LogLevel.ERROR.getTipo();
            BookingUtils.sendLog(fragment.activity, userEmail, "API", message, tipo);
        } catch (Exception exception) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "AvailableMapFramgent - " + error);
            GlobalApplication.analytics.logEvent("API", bundle);
        }
    }

    /**
     * seatsAdapter must be non-null. Its showEnabled flag is set directly, while the other
     * controls go through BookingUtils.setEnabledState.
     */
    public void setControlsEnabled(boolean enabled) {
        this.seatsAdapter.showEnabled = enabled;

        BookingUtils.setEnabledState(this.featuresList, enabled);
        BookingUtils.setEnabledState(this.scheduleText, enabled);
        BookingUtils.setEnabledState(this.automaticSwitch, enabled);
        BookingUtils.setEnabledState(this.dateLayout, enabled);
    }

    /**
     * Shows the today string when the date's day of the year equals the current one; otherwise
     * shows the date as formatted by BookingUtils.
     */
    public void showDate(DateTime date) {
        DateTime now = new DateTime();
        if (now.getDayOfYear() == date.getDayOfYear()) {
            this.dateText.setText(this.homeFragment.getResources().getString(R.string.today));
        } else {
            this.dateText.setText(BookingUtils.formatDate(date));
        }
    }

    /**
     * Opens the calendar dialog in single mode (the main day) or multiple mode (extra booking
     * days). Holiday and excluded dates are preselected, date bounds are set from the booking
     * advance, and in multiple mode the recurrence limit is set before show. FreeSlotsCallback
     * receives the result along with the mode flag.
     */
    public void showCalendar(boolean single) {
        Fragment fragment = this.homeFragment;
        BaseDateTime now = new DateTime(this.timeZone);
        ArrayList calendarDates = new ArrayList();
        ArrayList dates = this.selectedDates;
        if (dates != null) {
            calendarDates.addAll(dates);
        }
        ArrayList excluded = this.excludedDates;
        if (excluded != null) {
            calendarDates.addAll(excluded);
        }

        // The furthest bookable moment is now plus getAdvanceMillis, in the building zone.
        long advance = getAdvanceMillis();
        DateTime maxDate = new DateTime(timeZone).withMillis(now.getMillis() + advance);
        Building building = this.selectedBuilding;
        if (building != null) {
            List shifts = getShifts(building);
            if (shifts != null && !shifts.isEmpty()
                    && maxDate.isBefore(new DateTime(this.timeZone).withMillis(((ParkingRuleShift) shifts.get(0)).getStartMs()))) {
                maxDate = maxDate.minusDays(1);
            }
        }

        ArrayList days = new ArrayList();
        org.joda.time.base.AbstractDateTime current = new DateTime(this.selectedDate.getMillis()).withZone(this.timeZone);
        CalendarPickerView.SelectionMode mode = CalendarPickerView.SelectionMode.SINGLE;
        // In multiple mode the main selectedDate joins the preselected set, and the existing extra
        // days become the current selection, each turned into a LocalDate in timeZone.
        if (!single) {
            calendarDates.add(org.threeten.bp.LocalDate.of(current.getYear(), current.getMonthOfYear(), current.getDayOfMonth()));
            ArrayList<Date> booked = this.bookingDays;
            if (booked != null) {
                int size = booked.size();
                int i = 0;
                while (i < size) {
                    Date date = booked.get(i);
                    i++;
                    org.joda.time.base.AbstractDateTime day = new DateTime(this.timeZone).withMillis(date.getTime());
                    days.add(org.threeten.bp.LocalDate.of(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()));
                }
            }
        }

        CalendarDialogFragment calendar;
        if (single) {
            calendar = CalendarDialogFragment.createWithDate(org.threeten.bp.LocalDate.of(current.getYear(), current.getMonthOfYear(), current.getDayOfMonth()));
        } else {
            calendar = CalendarDialogFragment.createWithDates(days);
        }
        calendar.initialDate = org.threeten.bp.LocalDate.of(maxDate.getYear(), maxDate.getMonthOfYear(), maxDate.getDayOfMonth());
        calendar.maxDate = org.threeten.bp.LocalDate.of(DateTime.now(this.timeZone).getYear(), DateTime.now(this.timeZone).getMonthOfYear(), DateTime.now(this.timeZone).getDayOfMonth());
        calendar.selectedDates = calendarDates;
        if (single) {
            calendar.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
        } else {
            calendar.selectionMode = CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE;
            UserInfo info = GlobalApplication.getUserInfo();
            int maxRecurrenceDays;
            if (info != null && info.getOrganization() != null && info.getOrganization().getModules() != null
                    && info.getOrganization().getModules().getRecurrenceConfig() != null) {
                maxRecurrenceDays = info.getOrganization().getModules().getRecurrenceConfig().getParkingsMaxRecurrenceDays();
            } else {
                maxRecurrenceDays = -1;
            }
            // The dialog gets one less than the organization's maximum: 10 becomes 9, and with no
            // recurrence config -1 becomes -2.
            --maxRecurrenceDays;
            calendar.rangeStart = maxRecurrenceDays;
        }

        calendar.setTargetFragment(fragment, 0);
        calendar.pendingCallback = new FreeSlotsCallback(this, single);
        calendar.show(fragment.getFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * Hides the loading state first, then shows a dialog with one accept button and a title filled
     * with the lowercased parking string.
     */
    public void showSimultaneousBookingError() {
        this.showLoading(false);
        ErrorDialogConfig config = new ErrorDialogConfig();
        Object[] args = new Object[1];
        Fragment fragment = homeFragment;
        Resources resources = fragment.getResources();
        args[0] = fragment.getString(R.string.parking).toLowerCase();
        config.title = resources.getString(R.string.simultaneous_bookings_title, args);
        config.message = fragment.getResources().getString(R.string.simultaneous_parking_booking_description);
        config.positiveLabel = fragment.getResources().getString(R.string.accept);
        config.showNegativeButton = false;
        CustomErrorDialogFragment.newInstance(config).show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
    }

    public void showLoading(boolean loading) {
        this.homeFragment.setLoading(loading, false);
    }

    /**
     * Does nothing for a null or empty list. The dialog allows one choice and closes on selection;
     * SnackbarManager receives the previous selection, the view to update, the items and the
     * dialog itself.
     */
    public void showFeaturesDialog(ArrayList items, ArrayList previousSelection, String title, TextView view) {
        if (items != null && items.size() > 0) {
            FeaturesDialogFragment dialog = new FeaturesDialogFragment();
            dialog.titleText = title;
            dialog.items = items;
            dialog.selectedItems = previousSelection;
            dialog.allowMultiple = false;
            dialog.closeOnSelect = true;
            dialog.callback = new SnackbarManager(this, previousSelection, view, items, dialog);
            dialog.show(homeFragment.getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Switches to the given building; a null building or one with the same id keeps the current
     * one. It then refreshes the text, floors, schedule, date and switches, clears the extra days
     * and the note, and sets the date row. Holiday calendars are fetched only when
     * selectedBuildingId differs from the selected building's id. selectedBuildingId, bookingDays
     * and selectedDate must all be non-null.
     */
    public void selectBuilding(Building building) {
        if (building != null && (this.selectedBuilding == null || !building.getId().equals(this.selectedBuilding.getId()))) {
            this.selectedBuilding = building;
        }
        TextView view = buildingText;
        Building current = this.selectedBuilding;
        view.setText(current != null ? current.toString() : "");
        loadFloors();
        Building withRule = this.selectedBuilding;
        if (withRule != null) {
            withRule.getParkingRule();
        }
        // updateScheduleText resets timeZone from the building through getTimezoneText, so it must
        // run before selectedDate is moved into that zone on the next line.
        updateScheduleText();
        showDate(selectedDate = selectedDate.withZone(timeZone));
        updateSwitchVisibility();
        bookingDays.clear();
        noteText.setText("");
        updateOnUiThread();
        // When BookingUtils.millisToDays gives at most one day of advance, the date row is hidden
        // (8 is GONE); otherwise it is shown (0 is VISIBLE).
        if (BookingUtils.millisToDays(getAdvanceMillis()) <= 1) {
            dateLayout.setVisibility(8);
        } else {
            dateLayout.setVisibility(0);
        }
        // An empty id means nothing has been requested yet. When the same building, or no
        // building, is already loaded, only the distribution state is refreshed and no request is
        // sent.
        if (!selectedBuildingId.equals("")) {
            Building loaded = this.selectedBuilding;
            if (loaded == null || selectedBuildingId.equals(loaded.getId())) {
                updateDistributionState();
                return;
            }
        }
        Building toLoad = this.selectedBuilding;
        if (toLoad != null) {
            // The id is stored before the request is sent, so another call for the same building
            // skips the fetch while the first one is still running.
            selectedBuildingId = toLoad.getId();
            String id = this.selectedBuilding.getId();
            AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            showLoading(true);
            // Loading is shown before the call. The request carries the stored AUTHTOKEN as a
            // bearer token, which must exist in Hawk; ResponseCallback handles the reply.
            parkingApi.getBuildingHolidayCalendars("Bearer " + token.getToken(), "ANDROID/3.11.7", id)
                    .enqueue(new ResponseCallback(3, this));
        } else {
            // With no building, the holiday dates are cleared so isDateBlocked does not use
            // another building's holidays.
            ArrayList dates = this.selectedDates;
            if (dates != null) {
                dates.clear();
            }
        }
        updateDistributionState();
    }

    @Override
    public Building getSelectedBuilding() {
        return this.selectedBuilding;
    }

    /**
     * Sets the subcategory and finds the matching Subcategory among all user resources. Its
     * features are sorted in place on the subcategory's own list, copied into features, and the
     * cost row is updated. After that it reloads buildings (which also reloads floors through
     * selectBuilding), reloads floors again, and refreshes the schedule text and switches.
     */
    public void selectLocation(LocationType loc) {
        this.selectedLocation = loc;
        UserResources resources = GlobalApplication.userResources;

        if (loc != null && resources != null && resources.getAllSubcategories() != null && !resources.getAllSubcategories().isEmpty()) {
            ArrayList<Subcategory> allSubcategories = resources.getAllSubcategories();
            int componentSize = allSubcategories.size();
            int i = 0;
            while (i < componentSize) {
                Subcategory component = allSubcategories.get(i);
                i++;
                // The loop does not stop on a match, so with duplicate ids the last match wins.
                if (component != null && component.getId().equals(this.selectedLocation.getidLocation())) {
                    this.selectedSubcategory = component;
                    this.features = new ArrayList<>();
                    if (this.selectedSubcategory.getFeatures() != null) {
                        Collections.sort(this.selectedSubcategory.getFeatures());
                        for (Feature feature : this.selectedSubcategory.getFeatures()) {
                            this.features.add(feature);
                        }
                    }
                    this.updateCostVisibility();
                }
            }
        }
        this.loadBuildings();
        this.loadFloors();
        Building building = this.selectedBuilding;
        if (building != null) {
            building.getParkingRule();
        }
        this.updateScheduleText();
        this.updateSwitchVisibility();
    }

    @Override
    public void setSelectedItems(ArrayList list) {
        selectedItems = list;
    }

    /**
     * Builds one BookingDay for each extra day in bookingDays, then one for selectedDate, each
     * spanning the selected shift range on that calendar day in timeZone. A range of 28,800,000 to
     * 50,400,000 ms gives 08:00–14:00, building time, on every listed day. The list is empty when
     * no shift is selected or the range does not run forward. Times of day stay below 86,400,000,
     * so intValue() does not overflow.
     */
    @Override
    public ArrayList getBookingDays() {
        ArrayList list = new ArrayList<>();
        TimeRange range = getTimeRange();
        long start = range.start;
        long end = range.end;
        if (start != end && start < end) {
            ArrayList<Date> booked = this.bookingDays;
            int size = booked.size();
            int i = 0;
            while (i < size) {
                Date date = booked.get(i);
                i++;
                org.joda.time.base.AbstractDateTime day = new DateTime(timeZone).withMillis(date.getTime());
                BaseDateTime startTime = new DateTime(timeZone).withYear(day.getYear()).withMonthOfYear(day.getMonthOfYear()).withDayOfMonth(day.getDayOfMonth())
                        .withMillisOfDay(new Long(range.start).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                BaseDateTime endTime = new DateTime(timeZone).withYear(day.getYear()).withMonthOfYear(day.getMonthOfYear()).withDayOfMonth(day.getDayOfMonth())
                        .withMillisOfDay(new Long(range.end).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                list.add(new BookingDay(startTime.getMillis(), endTime.getMillis()));
            }
            if (selectedDate != null) {
                BaseDateTime startTime = new DateTime(timeZone).withYear(selectedDate.getYear()).withMonthOfYear(selectedDate.getMonthOfYear()).withDayOfMonth(selectedDate.getDayOfMonth())
                        .withTimeAtStartOfDay().withMillisOfDay(new Long(range.start).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                BaseDateTime endTime = new DateTime(timeZone).withYear(selectedDate.getYear()).withMonthOfYear(selectedDate.getMonthOfYear()).withDayOfMonth(selectedDate.getDayOfMonth())
                        .withTimeAtStartOfDay().withMillisOfDay(new Long(range.end).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                list.add(new BookingDay(startTime.getMillis(), endTime.getMillis()));
            }
        }
        return list;
    }

    @Override
    public void refreshSearchButton() {
        updateSearchButtonState();
    }

    @Override
    public ArrayList getSelectedItems() {
        return selectedItems;
    }

    /**
     * Shows the building's time zone text, prefixed in bold by the from–to hours when a shift is
     * selected. Range values are milliseconds of the day, so reading them in UTC gives the clock
     * time: 28,800,000 becomes 08:00.
     */
    @Override
    public void updateScheduleText() {
        Fragment fragment = this.homeFragment;
        // Also refreshes timeZone from the selected building as a side effect.
        String timeZ = this.getTimezoneText();
        TimeRange time = this.getTimeRange();
        String hours;
        if (time.start != time.end) {
            DateTimeZone zone;
            org.joda.time.base.AbstractDateTime startTime = new DateTime(zone = DateTimeZone.UTC).withMillis(time.start);
            org.joda.time.base.AbstractDateTime endTime = new DateTime(zone).withMillis(time.end);
            hours = fragment.getResources().getString(R.string.time_de) + " " + BookingUtils.formatTime(startTime.getHourOfDay(), startTime.getMinuteOfHour())
                    + "h " + fragment.getResources().getString(R.string.time_a) + " "
                    + BookingUtils.formatTime(endTime.getHourOfDay(), endTime.getMinuteOfHour()) + "h ";
        } else {
            hours = "";
        }

        String text = ErrorLogger.concat(hours, " - ", timeZ);
        if (hours.equals("")) {
            this.scheduleText.setText(timeZ);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The bold span stops one character short of the hours part, leaving its trailing
            // space unstyled; 1 is Typeface.BOLD and 18 is SPAN_INCLUSIVE_INCLUSIVE.
            builder.setSpan(new StyleSpan(1), 0, hours.length() - 1, 18);
            this.scheduleText.setText(builder);
        }
    }

    @Override
    public ArrayList getSelectedDates() {
        return selectedDates;
    }

    @Override
    public long getSelectedDateMillis() {
        // Returns 0 when no date is selected.
        return selectedDate == null ? 0L : selectedDate.getMillis();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // 0 is VISIBLE and 8 is GONE.
        loadingLayout.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void scrollToPosition(int position) {
        // Defers the ShiftFocusRunnable by 50 ms by posting it on the features list.
        featuresList.postDelayed(new ShiftFocusRunnable(position, 0, this), 50L);
    }

    /**
     * Picks the search button's label and icon. Smart parking shows the request-parking label.
     * Manual booking outside preselected mode shows search plus parking. Preselected mode with
     * extra days shows the available-dates text with no icon. Every other case, such as automatic
     * booking in normal mode, shows the book-parking label with the car icon.
     */
    public void updateSearchButtonText() {
        String type = this.bookingMode;
        Fragment fragment = this.homeFragment;
        if (this.smartParking) {
            this.searchButton.setText(fragment.getResources().getString(R.string.solicitarparking));
            this.searchButton.setIcon(fragment.getResources().getDrawable(R.drawable.ic_car));
        } else if (!this.isAutomaticBooking() && !type.equals("PRESELECTED_RESOURCE_BOOKING")) {
            this.searchButton.setText(fragment.getResources().getString(R.string.search) + " "
                    + fragment.getResources().getString(R.string.parking).toLowerCase());
            this.searchButton.setIcon(fragment.getResources().getDrawable(R.drawable.ic_search_white));
        } else if (type.equals("PRESELECTED_RESOURCE_BOOKING") && this.bookingDays != null && !this.bookingDays.isEmpty()) {
            this.searchButton.setIcon(null);
            this.searchButton.setText(fragment.getResources().getString(R.string.btn_fechas_disponibles));
        } else {
            this.searchButton.setText(fragment.getResources().getString(R.string.to_book) + " "
                    + fragment.getResources().getString(R.string.parking).toLowerCase());
            this.searchButton.setIcon(fragment.getResources().getDrawable(R.drawable.ic_car));
        }
    }

    /**
     * Enables the button only with a floor, a building and an adapter, at least one selected
     * shift, the adapter not in m_selectionMode, a date that is not blocked and the smart parking
     * routine not due. A disabled button is also made unclickable and tinted gris_03.
     */
    public void updateSearchButtonState() {
        boolean enabled = false;
        if (selectedFloor != null && selectedBuilding != null && seatsAdapter != null) {
            seatsAdapter.getSelectedShifts();
            if (seatsAdapter.getSelectedShifts().size() > 0 && !seatsAdapter.m_selectionMode
                    && !isDateBlocked() && !GlobalApplication.isSmartParkingRoutineDue(timeZone)) {
                enabled = true;
            }
        }
        searchButton.setEnabled(enabled);
        searchButton.setClickable(enabled);
        if (enabled) {
            android.support.v4.media.session.d_2.D(searchButton, true);
        } else {
            android.support.v4.media.session.d_2.E(searchButton, homeFragment.getResources().getColor(R.color.gris_03), true);
        }
    }

    /**
     * Shows the manual/automatic switches only when the user has a real choice, and hides them in
     * preselected mode. When the user rule sets both flags and allows at least one, both allowed
     * shows them, automatic only checks the automatic switch and hides them, and manual only hides
     * them without touching the switch. Otherwise the building's parking rule decides: choice of
     * place shows them, no choice forces automatic. Without a building rule nothing changes.
     */
    public void updateSwitchVisibility() {
        UserInfo user = GlobalApplication.getUserInfo();
        if (this.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            this.switchLayout.setVisibility(8);
        } else if (user.getUserRule().isAllowAutomaticParkingBooking() != null && user.getUserRule().isAllowManualParkingBooking() != null && (user.getUserRule().isAllowManualParkingBooking() || user.getUserRule().isAllowAutomaticParkingBooking())) {
            if (user.getUserRule().isAllowManualParkingBooking() && user.getUserRule().isAllowAutomaticParkingBooking()) {
                this.switchLayout.setVisibility(0);
            } else {
                if (user.getUserRule().isAllowAutomaticParkingBooking()) {
                    this.automaticSwitch.setChecked(true);
                }

                this.switchLayout.setVisibility(8);
            }
        } else {
            if (this.selectedBuilding != null && this.selectedBuilding.getParkingRule() != null) {
                if (this.selectedBuilding.getParkingRule().isChoiceOfPlace()) {
                    this.switchLayout.setVisibility(0);
                } else {
                    this.automaticSwitch.setChecked(true);
                    this.switchLayout.setVisibility(8);
                }
            }
        }
    }

    // Returns false when an existing parking booking of the subcategory overlaps any of the given days.
    public boolean canBook(String subcategoryId, ArrayList bookingDays) {
        // Returns false when no building is selected. For each day, every user booking is checked;
        // a booking blocks the day when it is PARKING, in this subcategory, and its interval meets
        // the day's. For a day of 09:00–14:00, a booking of 12:00–16:00 blocks it, while one
        // starting at 14:00 does not. The scan stops at the first blocked day.
        if (selectedBuilding != null) {
            int size = bookingDays.size();
            boolean free = true;
            int i = 0;
            while (i < size) {
                BookingDay day = (BookingDay) bookingDays.get(i);
                i++;
                for (BookingEvent event : (Collection<BookingEvent>) GlobalApplication.getUserBookingsById().values()) {
                    if (event.getResource().getSubcategory().getCategory().equals("PARKING")
                            && event.getResource().getSubcategory().getId().equals(subcategoryId)
                            && (event.getStartDate() >= day.getEndDate() || event.getEndDate() > day.getStartDate())
                            && (event.getEndDate() <= day.getStartDate() || event.getStartDate() < day.getEndDate())) {
                        free = false;
                        break;
                    }
                }
                if (!free) {
                    return free;
                }
            }
            return free;
        }
        return false;
    }

    /**
     * The cost row shows when the subcategory has features or the category is SPACE. Otherwise the
     * organization's costPerHour flag decides, which needs MODULES_ORGANIZATION in Hawk and a
     * non-null flag.
     */
    public void updateCostVisibility() {
        boolean visible = this.features != null && this.features.size() > 0;
        if (!visible) {
            visible = "SPACE".equals(this.resourceType.getCategory());
        }
        if (!visible ? ((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION")).getCostPerHour()
                .booleanValue() : visible) {
            this.costLayout.setVisibility(0);
            return;
        }
        this.costLayout.setVisibility(8);
    }

    /**
     * When the smart parking routine is due in the building zone, the features list is dimmed to
     * half opacity and disabled, and the schedule shows the repartocomenzado text in bold with the
     * time zone, in the error color. Otherwise the list is restored and the normal schedule shows
     * in brownish_grey. The search button is refreshed in both cases, since a due routine also
     * disables it.
     */
    public void updateDistributionState() {
        Fragment fragment = this.homeFragment;
        boolean showClosedBuilding = GlobalApplication.isSmartParkingRoutineDue(this.timeZone);
        if (showClosedBuilding) {
            this.featuresLabel.setAlpha(0.5F);
            this.featuresList.setAlpha(0.5F);
            this.featuresList.setEnabled(false);
            this.featuresList.setClickable(false);
            String started = fragment.getString(R.string.repartocomenzado);
            String text = ErrorLogger.newBuilder(started, " - ").append(getTimezoneText()).toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new StyleSpan(1), 0, started.length(), 18);
            this.scheduleText.setText(builder);
            this.scheduleText.setTextColor(fragment.getResources().getColor(R.color.error));
        } else {
            this.featuresLabel.setAlpha(1.0F);
            this.featuresList.setAlpha(1.0F);
            this.featuresList.setEnabled(true);
            this.featuresList.setClickable(true);
            updateScheduleText();
            this.scheduleText.setTextColor(fragment.getResources().getColor(R.color.brownish_grey));
        }
        this.updateSearchButtonState();
    }

    /**
     * Ids follow featureList order; the list is empty when featureList is null.
     */
    public ArrayList getSelectedFeatureIds() {
        ArrayList ids = new ArrayList();
        if (this.featureList != null) {
            int featuresSize = this.featureList.size();
            for (int i = 0; i < featuresSize; ++i) {
                Feature feature = this.featureList.get(i);
                ids.add(feature.getId());
            }
        }
        return ids;
    }

    /**
     * maxCostPerHour of 2.5 gives 2.5, and 0 or less gives -1.0; noCost overrides both with 0.0.
     * When noCost is false, maxCostPerHour is unboxed and must be non-null.
     */
    public Double getMaxCostPerHour() {
        Double cost = -1.0;

        if (noCost) {
            cost = 0.0;
        } else {
            if (maxCostPerHour > 0) {
                cost = maxCostPerHour;
            } else {
                cost = -1.0;
            }
        }

        return cost;
    }

    /**
     * Booking advance in milliseconds: the user rule's value first, then the building's
     * maximumAdvance when that is 0. If the building has shifts and now plus advance (UTC) is at
     * or after the first shift's start on that day, the full advance is returned. In every other
     * case, including a building without shifts, the advance is cut back. With 3 days of advance,
     * a first shift at 08:00 and now at 06:00, the result is the advance minus 21,601,000, ending
     * at 23:59:59 two days ahead.
     */
    public long getAdvanceMillis() {
        UserInfo user = GlobalApplication.getUserInfo();
        long advance;
        if (user != null && user.getUserRule() != null) {
            advance = user.getUserRule().getAdvanceParkingBooking();
        } else {
            advance = 0L;
        }

        if (advance == 0L) {
            Building building = this.selectedBuilding;
            if (building != null && building.getParkingRule() != null) {
                advance = this.selectedBuilding.getParkingRule().getMaximumAdvance();
            }
        }

        Building building = this.selectedBuilding;
        if (building != null && building.getParkingRule() != null && this.selectedBuilding.getParkingRule().getShifts() != null
                && this.selectedBuilding.getParkingRule().getShifts().size() > 0) {
            DateTimeZone zone = DateTimeZone.UTC;
            DateTime dateTime = new DateTime(zone).plus(advance);
            BaseDateTime firstShift = new DateTime(zone).withDate(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()).withTimeAtStartOfDay()
                    .plus(((ParkingRuleShift) this.selectedBuilding.getParkingRule().getShifts().get(0)).getStartMs());
            AtomicReference reference = new AtomicReference<>(org.joda.time.DateTimeUtils.getDefaultTimeZoneNames());
            long shiftMillis = firstShift.getMillis();
            // An equal or a later moment both keep the full advance.
            if (dateTime.getMillis() == shiftMillis) {
                return advance;
            }
            long shiftStart = firstShift.getMillis();
            if (dateTime.getMillis() > shiftStart) {
                return advance;
            }
        }

        // The limit day is not bookable yet: cut the advance back to the previous day.
        return advance - (new DateTime(DateTimeZone.UTC).plus(advance).getMillisOfDay() + 1000);
    }

    /**
     * Returns the parking rule shifts of the given building when a building is selected and one
     * with the same id is among userResources; otherwise null, and also null when that building
     * has no rule. showCalendar treats null and an empty list alike.
     */
    public List getShifts(Building building) {
        UserResources resources = GlobalApplication.userResources;
        if (this.selectedBuilding != null && resources != null) {
            for (Building candidate : resources.getBuildings()) {
                if (building.getId().equals(candidate.getId()) && building.getParkingRule() != null) {
                    return building.getParkingRule().getShifts();
                }
            }
        }
        return null;
    }

    /**
     * Spans the selected shifts, from the earliest start to the latest end, both in milliseconds
     * of the day, with 0 meaning unset. Shifts of 08:00–14:00 and 14:00–20:00 give 28,800,000 to
     * 72,000,000. With no adapter or no selection both stay 0, and callers read equal values as no
     * range.
     */
    public TimeRange getTimeRange() {
        TimeRange range = new TimeRange();
        ParkingShiftAdapter adapter = this.seatsAdapter;
        if (adapter != null) {
            adapter.getSelectedShifts();
            ArrayList shifts = this.seatsAdapter.getSelectedShifts();
            int size = shifts.size();
            int i = 0;
            while (i < size) {
                FreeSeatsMap seats = (FreeSeatsMap) shifts.get(i);
                i++;
                if (range.start == 0L || seats.getParkingRuleShift().getStartMs() < range.start) {
                    range.start = seats.getParkingRuleShift().getStartMs();
                }
                if (range.end != 0L && seats.getParkingRuleShift().getEndMs() <= range.end) {
                    continue;
                }
                range.end = seats.getParkingRuleShift().getEndMs();
            }
        }
        return range;
    }

    /**
     * Each call replaces timeZone with the selected building's zone, so callers rely on it to
     * refresh the zone. With no building it returns an empty string and keeps the old zone.
     */
    public String getTimezoneText() {
        Building building = this.selectedBuilding;
        if (building != null) {
            this.timeZone = DateTimeZone.forID(building.getTimezone());
            Object[] args = new Object[]{BookingUtils.formatTimezone(this.selectedBuilding.getTimezone())};
            return this.homeFragment.getResources().getString(R.string.timezone_building, args);
        }
        return "";
    }
}
