/*
 * The smart parking request form that HomeFragment.showParkingTomorrowDialog builds. It is the
 * ParkingBookingController under the names the dialog gives its views: each step first hands
 * the dialog's views and values to the controller's own fields (bind), then runs the
 * controller's matching job.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.joda.time.DateTime;

import api.client.BookingApi;

/**
 * Every job method below starts with bind(), so views and values the dialog puts into these public
 * fields after construction reach the controller before the inherited job runs; only
 * getAvailableFloors and the three update*View methods skip it. Several controller fields take
 * views whose names differ: for example vehicleLabel gets txtCardTitle and floorTitle gets
 * txtCardAction.
 */
public class ParkingBookingForm extends ParkingBookingController {
    public String selectionId;
    public double price;
    public boolean loading;
    public boolean editMode;
    public HomeFragment host;
    public LocationType locationType;
    public BookingApi apiService;
    public TextView txtInfo;
    public ConstraintLayout layoutSubcategory;
    public TextView txtSubcategory;
    public View wrapper;
    public ConstraintLayout layoutBuilding;
    public TextView txtBuilding;
    public ConstraintLayout layoutVehicle;
    public TextView txtVehicle;
    public ConstraintLayout layoutSchedule;
    public TextView txtSchedule;
    public ConstraintLayout layoutFloor;
    public TextView txtFloor;
    public MaterialButton btnBooking;
    public TextView txtTitle;
    public TextView txtTimezone;
    public SwitchPlus switchAccessible;
    public ConstraintLayout layoutEquipment;
    public TextView txtEquipment;
    public LinearLayout layoutOptions;
    public TextView txtShiftsHelp;
    public RecyclerView recyclerShifts;
    public ConstraintLayout layoutNoShifts;
    public TextView txtNoShifts;
    public ConstraintLayout layoutDetails;
    public ConstraintLayout layoutMore;
    public CardView cardWarning;
    public TextView txtCardTitle;
    public TextView txtCardMessage;
    public TextView txtCardDetail;
    public TextView txtCardAction;
    public ConstraintLayout layoutSummary;
    public SwitchPlus switchElectricCharger;
    public ConstraintLayout layoutWarningTimeAdvance;
    /**
     * shifts is not set by bind and must be non-null before loadSchedules, which clears it and
     * refills it in place.
     */
    public ArrayList shifts;
    public ArrayList vehicles;
    public ArrayList buildings;
    public ArrayList blacklistDates;

    /** Hands the dialog's views and values to the controller fields that its jobs read. */
    public void bind() {
        homeFragment = host;
        resourceType = locationType;
        parkingApi = apiService;
        titleText = txtTitle;
        headerLayout = layoutSubcategory;
        subcategoryText = txtSubcategory;
        divider = wrapper;
        buildingRowLayout = layoutBuilding;
        buildingText = txtBuilding;
        vehicleLayout = layoutVehicle;
        vehicleText = txtVehicle;
        vehicleLabel = txtCardTitle;
        dateLayout = layoutSchedule;
        dateText = txtSchedule;
        scheduleText = txtTimezone;
        floorText_layout = layoutFloor;
        floorText = txtFloor;
        floorTitle = txtCardAction;
        searchButton = btnBooking;
        manualSwitch = switchAccessible;
        automaticSwitch = switchElectricCharger;
        switchLayout = layoutOptions;
        switchRowLayout = layoutEquipment;
        featuresLabel = txtEquipment;
        extraLayout = layoutMore;
        noteText = txtShiftsHelp;
        featuresList = recyclerShifts;
        loadingLayout = layoutNoShifts;
        errorText = txtNoShifts;
        costLayout = layoutDetails;
        card = cardWarning;
        infoText = txtInfo;
        summaryText = txtCardMessage;
        priceText = txtCardDetail;
        footerLayout = layoutSummary;
        limitLayout = layoutWarningTimeAdvance;
        excludedDates = blacklistDates;
        // Defaults are set only while a field is null, so repeated bind() calls keep the lists and
        // the building id that earlier steps filled in.
        if (bookingDays == null) {
            bookingDays = new ArrayList<>();
        }
        if (selectedDates == null) {
            selectedDates = new ArrayList();
        }
        if (selectedBuildingId == null) {
            selectedBuildingId = "";
        }
        if (locationTypes == null) {
            locationTypes = new ArrayList<>();
        }
        if (featureList == null) {
            featureList = new ArrayList<>();
        }
    }

    /**
     * Stores the date on the controller first, so showDate and any later job read the same
     * selectedDate.
     */
    public void setDate(DateTime date) {
        bind();
        selectedDate = date;
        showDate(date);
    }

    public void updateCalendar() {
        bind();
        updateScheduleText();
    }

    /**
     * Assigning sortedBuildings after super.loadBuildings makes buildings the same object the
     * controller holds at that moment, not a copy.
     */
    @Override
    public void loadBuildings() {
        bind();
        super.loadBuildings();
        buildings = sortedBuildings;
    }

    /**
     * Parking buildings are loaded before the location types.
     */
    public void loadSubcategories() {
        bind();
        loadParkingBuildings();
        loadLocationTypes();
    }

    public void loadSchedules() {
        bind();
        // With no selectedBuilding the list is left empty, and updateOnUiThread runs either way,
        // so the view can show that nothing is available.
        shifts.clear();
        if (selectedBuilding != null) {
            shifts.addAll(getShifts(selectedBuilding));
        }
        updateOnUiThread();
    }

    public void loadEquipment() {
        bind();
        updateCostVisibility();
    }

    /**
     * Returns the controller's floors as they stand, without bind().
     */
    public ArrayList<Floor> getAvailableFloors() {
        return floors;
    }

    public void updateBookingButton() {
        bind();
        // Updates the button text before the button state.
        updateSearchButtonText();
        updateSearchButtonState();
    }

    /**
     * Each update*View method reads the controller's current selection and writes it into the
     * form's own text view; a null selection clears the text to an empty string.
     */
    public void updateVehicleView() {
        Vehicle vehicle = selectedVehicle;
        txtVehicle.setText(vehicle != null ? vehicle.toString() : "");
    }

    public void updateSubcategoryView() {
        LocationType location = selectedLocation;
        txtSubcategory.setText(location != null ? location.getnameLocation() : "");
    }

    public void updateFloorView() {
        Floor floor = selectedFloor;
        txtFloor.setText(floor != null ? floor.toString() : "");
    }

    public void updateWarnings() {
        bind();
        // Switch visibility is updated before the distribution state.
        updateSwitchVisibility();
        updateDistributionState();
    }
}
