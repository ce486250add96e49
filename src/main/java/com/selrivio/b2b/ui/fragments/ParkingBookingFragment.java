/*
 * Runs a parking booking form. The user picks a vehicle, building, subcategory, floor, date,
 * shifts and filters, and the form then either books a place directly or searches for free slots.
 * In traditional mode, initView calls loadVehicles, loadBuildings, loadSubcategories,
 * selectBuilding and selectFloor in that order, and each step narrows the next by what the earlier
 * one selected. Preselected-resource mode instead reads a stored resource, building, floor and
 * subcategory. All selections live in public fields that the listener, runnable and callback
 * classes read through the instance passed to them. getSlots turns the selected shift bounds and
 * days into BookingDay ranges, which the search and booking requests send; responses come back
 * through the callback objects enqueued with each call.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import logging.ErrorLogger;
import base.BaseFragment;
import app.booking.ParkingBookingHost;
import org.threeten.bp.LocalDate;
import app.holder.ActionEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;
import app.util.LogLevel;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createParkingBookingSelected.request.CreateParkingBookingSelectedRequest;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import com.selrivio.b2b.data.models.getparkingslotsceded.request.ParkingSlotsCededRequest;
import com.selrivio.b2b.data.models.userresources.response.Group;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.data.models.userresources.response.UserGroupType;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

/**
 * Fragment for booking parking
 */
public class ParkingBookingFragment extends BaseFragment implements ParkingBookingHost {
    /**
     * Zone used to build every booking day in getSlots and the calendar dates in showDatePicker.
     * initView sets a starting zone, and clearFloors replaces it with the selected building's
     * timezone each time it runs with a building selected.
     */
    public DateTimeZone timeZone;
    /**
     * The single day being booked. getSlots adds it as the last BookingDay, getCount returns a
     * long derived from it (0 when it is null), and setBuilding rebuilds it with the current
     * timeZone after every building change.
     */
    public DateTime selectedDate;
    /**
     * Id of the building whose details were last requested. The empty string means no request has
     * been made yet; setBuilding skips getBuildingDetails while this matches the selected
     * building's id.
     */
    public String lastBuildingId = "";
    /**
     * Source of the selected shifts. While it is null, getSelectedTimeRange returns zero bounds,
     * getSlots therefore returns no days, and updateBookEnabled keeps the book button disabled.
     */
    public ParkingShiftAdapter shiftAdapter;
    /**
     * Dates checked by isDateBlocked and merged into the calendar's blocked ranges. setBuilding
     * clears this list only when it ends with no building selected.
     */
    public ArrayList selectedRanges;
    /**
     * Filled in initView only when the organization enables the parking blacklist, with an empty
     * list as the default. showDatePicker adds these dates to the blocked ranges given to the
     * calendar.
     */
    public ArrayList blacklistDates;
    /**
     * Extra repeat days chosen in the multi-select calendar; getSlots turns each one into its own
     * BookingDay. initView creates it empty so it can be iterated safely, and every building
     * change clears it together with the repeat label.
     */
    public ArrayList selectedDates;
    /**
     * Building the booking is made in. selectBuilding and setBuilding change it, and the shift
     * lookup, parking rules, advance limit, timezone label and every request read from it.
     */
    public Building selectedBuilding;
    public ArrayList userVehicles;

    /**
     * Host accessor that lets the shift adapter and its callbacks read the current building.
     */
    @Override
    public Building getBuilding()
    {
        return selectedBuilding;
    }

    /**
     * Chosen by selectFloor, with the user's stored floor preferred and the first sorted floor as
     * the fallback. It is null when the building has no parking floor listed by the subcategory;
     * searchAvailableSlots, searchParkingSlots and saveFreeLocationsFilters read its id without a
     * null check.
     */
    public Floor selectedFloor;
    /**
     * Chosen by loadVehicles. Its validated buildings limit what loadBuildings and selectBuilding
     * offer, so it must be set before either of them runs.
     */
    public Vehicle selectedVehicle;
    /**
     * Sorted buildings the user can pick from, rebuilt on every selectBuilding call from the
     * buildings that pass the vehicle and subcategory checks.
     */
    public ArrayList availableBuildings;
    /**
     * Building id to Building map filled by loadBuildings. loadSubcategories keeps only
     * subcategories that list at least one of these ids, so loadBuildings has to run before it.
     */
    public HashMap buildingsWithParking;
    /**
     * Features the user picked as filters. getSelectedFeatureIds casts each entry to Feature and
     * reads its id.
     */
    public ArrayList selectedFeatures;
    public ArrayList availableFloors;
    public ArrayList availableSubcategories;
    /**
     * Cost filter value; together with noCostLimit it is reduced by getMaxCostPerHour to a single
     * number sent in requests.
     */
    public Double maxCostPerHour = 0.0;
    /**
     * When true, getMaxCostPerHour reports 0.0 whatever maxCostPerHour holds.
     */
    public boolean noCostLimit = false;
    /**
     * When true, requests carry Boolean.TRUE for the electric charger filter; otherwise they carry
     * null rather than false.
     */
    public boolean electricCharger = false;
    /**
     * Features of the selected subcategory, replaced in onLocationSelected; a non-empty list makes
     * the more-filters section visible.
     */
    public ArrayList availableFeatures;
    /**
     * Slots stored by the host through setAvailableSlots for later reading by getAvailableSlots.
     */
    public ArrayList availableSlots;
    /**
     * Built in initView from the param_locationtype argument with empty name and organization. Its
     * category filters subcategories, buildings and the digital disconnection check.
     */
    public LocationType locationType;
    /**
     * Subcategory currently selected as a LocationType. Its id goes into booking requests and is
     * matched against userResources in onLocationSelected.
     */
    public LocationType selectedLocation;
    /**
     * Public flag not set anywhere in this class.
     */
    public boolean isPendingRequest;
    /**
     * Set by FragmentUpdateRunnable(4) when a shift of the chosen day can still be selected.
     */
    public boolean hasSelectableShift;
    /**
     * True once the preferred shifts were preselected in the shift list, so it happens once.
     */
    public boolean shiftsPreselected;
    /**
     * Built only in preselected mode from the stored PRESELECTED_RESOURCE entries; setForm checks
     * its group type against SMART_PARKING.
     */
    public FreeResource preselectedResource;
    /**
     * Stored schedule of the preselected resource. initView falls back to a new empty
     * ScheduleInfoOfResource when nothing is stored.
     */
    public ScheduleInfoOfResource scheduleInfo;
    /**
     * Bookings taken from scheduleInfo, or an empty list when it has none.
     */
    public ArrayList preselectedBookings;
    /**
     * Either "TRADITIONAL_BOOKING" or "PRESELECTED_RESOURCE_BOOKING" in this class. It decides
     * initView's setup path, the button labels, which rows are visible and which vehicles are
     * offered.
     */
    public String bookingMode = "TRADITIONAL_BOOKING";
    /**
     * Public flag not read or written anywhere in this class.
     */
    public boolean isInitialized = false;
    /**
     * Subcategory object whose id equals selectedLocation's id, set in onLocationSelected;
     * searchAvailableSlots reads its id without a null check.
     */
    public Subcategory selectedSubcategory;
    @BindView(R.id.booking_fragment_title) TextView fragmentTitle;
    @BindView(R.id.fragmentbookingparking_recyclerView_shifts) RecyclerView recyclerViewShifts;
    @BindView(R.id.fragmentbooking_txt_no_shifts_available) TextView txtNoShiftAvailable;
    @BindView(R.id.txt_schedule_booking_title) TextView txtScheduleTitle;
    @BindView(R.id.txt_detail_booking_title) TextView txtDetailTitle;
    @BindView(R.id.txt_location_booking_title) TextView txtLocationTitle;
    @BindView(R.id.txt_more_filters) TextView txtMoreFilters;
    @BindView(R.id.datelayout) ConstraintLayout layoutDate;
    @BindView(R.id.txtdateView)
    TextView txtDate;
    /**
     * Manual/automatic choice. updateAutomaticBookingVisibility may force its checked state from
     * the user and building rules, and isAutomaticBookingSelected reads it.
     */
    @BindView(R.id.switch_automatic_booking) SwitchPlus switchAutomaticBooking;
    @BindView(R.id.btnBook) MaterialButton btnBook;
    @BindView(R.id.layout_automatic_booking) LinearLayout layoutAutomaticBooking;
    @BindView(R.id.layout_floor) ConstraintLayout layoutFloor;
    @BindView(R.id.layout_subcategory) ConstraintLayout layoutSubcategory;
    @BindView(R.id.layout_more_filters) ConstraintLayout layoutMoreFilters;
    @BindView(R.id.layout_more_filters_button) ConstraintLayout layoutMoreFiltersButton;
    @BindView(R.id.buildinglayout) ConstraintLayout layoutBuilding;
    @BindView(R.id.layout_vehicle) ConstraintLayout layoutVehicle;
    @BindView(R.id.layout_resource_name) ConstraintLayout layoutResourceName;
    /**
     * Warning row toggled by the host through showAdvanceWarning.
     */
    @BindView(R.id.layout_warning_time_advance) ConstraintLayout layoutWarningTimeAdvance;
    @BindView(R.id.txt_building_view) TextView txtBuilding;
    @BindView(R.id.txt_floor_view) TextView txtFloor;
    @BindView(R.id.txt_subcategory_view) TextView txtSubcategory;
    @BindView(R.id.txt_vehicle) TextView txtVehicle;
    @BindView(R.id.txt_location_resource_view) TextView txtLocationResourceView;
    /**
     * Shows the building's UTC label, prefixed by the bold selected time range when there is one;
     * clearFloors builds the text.
     */
    @BindView(R.id.timezoneView) TextView txtTimeZone;
    @BindView(R.id.repeatlayout) ConstraintLayout layoutRepeat;
    @BindView(R.id.txtrepeatView) TextView txtRepeat;
    @BindView(R.id.wrapper) View mView;
    @BindView(R.id.cardview_filters_applied) CardView cardViewFiltersApplied;
    @BindView(R.id.txt_filters_applied) TextView txtFiltersApplied;
    @BindView(R.id.fragmentbookingdinner_layout_no_shifts_available) ConstraintLayout noShiftAvailableCardView;
    @BindView(R.id.booking_fragment_toolbar) Toolbar toolbar;

    /**
     * Host hook that routes loading changes to showLoadingView with a second argument of false.
     */
    @Override
    public void setLoading(boolean loading) {
        showLoadingView(loading, false);
    }

    /**
     * Sets enabled state for book button
     *
     * @param enabled Whether button should be enabled
     */
    public void setBookButtonEnabled(boolean enabled) {
        btnBook.setEnabled(enabled);
        btnBook.setClickable(enabled);
        // The enabled and disabled looks go through different styling helpers; only the disabled
        // one is passed the gris_03 colour.
        if (enabled) {
            android.support.v4.media.session.d_2.D(btnBook, true);
        } else {
            android.support.v4.media.session.d_2.E(btnBook, getResources().getColor(R.color.gris_03), true);
        }
    }

    /**
     * True when the switch is on, or when the user rule allows automatic and forbids manual
     * parking booking with both flags non-null; because && binds tighter than ||, the rule part is
     * one group. Example: switch off, automatic true, manual false gives true; with manual null
     * the null check fails and the result is false.
     */
    public boolean isAutomaticBookingSelected() {
        UserInfo userInfo = GlobalApplication.getUserInfo();
        return this.switchAutomaticBooking.isChecked()
                || userInfo.getUserRule().isAllowAutomaticParkingBooking() != null
                && userInfo.getUserRule().isAllowManualParkingBooking() != null
                && userInfo.getUserRule().isAllowAutomaticParkingBooking()
                && !userInfo.getUserRule().isAllowManualParkingBooking();
    }

    /**
     * Gets the ids of the selected features
     */
    public ArrayList getSelectedFeatureIds() {
        // Always returns a new list, which stays empty when selectedFeatures is null, so callers
        // can test its size without a null check.
        ArrayList features = new ArrayList<>();
        if (this.selectedFeatures != null) {
            for (Object f : this.selectedFeatures) {
                features.add(((Feature) f).getId());
            }
        }
        return features;
    }

    /**
     * Gets maximum cost per hour
     */
    public Double getMaxCostPerHour() {
        // Three outcomes: 0.0 when noCostLimit is set, the stored value when it is positive,
        // otherwise -1.0. Callers send the value only when it is at least 0, so -1.0 keeps the
        // cost filter out of the request. Example: noCostLimit false and maxCostPerHour 0.0 gives
        // -1.0, and nothing is sent.
        if (this.noCostLimit) {
            return 0.0;
        } else if (this.maxCostPerHour > 0) {
            return this.maxCostPerHour;
        } else {
            return -1.0;
        }
    }

    /**
     * Gets advance limit in milliseconds
     */
    public long getAdvanceLimitMillis(boolean roundToDays) {
        // The user's parking rule wins; only when it yields 0 is the selected building's maximum
        // advance used. With no user rule and no building rule the limit stays 0.
        UserInfo userInfo = GlobalApplication.getUserInfo();
        long advanceLimit = 0;
        if (userInfo != null && userInfo.getUserRule() != null) {
            advanceLimit = userInfo.getUserRule().getAdvanceParkingBooking();
        }
        if (advanceLimit == 0 && this.selectedBuilding != null && this.selectedBuilding.getParkingRule() != null) {
            advanceLimit = this.selectedBuilding.getParkingRule().getMaximumAdvance();
        }
        // With shifts present, one DateTime is built from the advance limit and another from it
        // plus the first shift's start. When the first is not earlier than the second, the raw
        // limit is returned unchanged.
        if (roundToDays) {
            if (this.selectedBuilding != null && this.selectedBuilding.getParkingRule() != null
                    && this.selectedBuilding.getParkingRule().getShifts() != null
                    && this.selectedBuilding.getParkingRule().getShifts().size() > 0) {
                DateTime limitTime = new DateTime(DateTimeZone.UTC).plus(advanceLimit);
                BaseDateTime shiftStart = new DateTime(DateTimeZone.UTC).withDate(
                        limitTime.getYear(),
                        limitTime.getMonthOfYear(),
                        limitTime.getDayOfMonth()
                ).withTimeAtStartOfDay().plus(((ParkingRuleShift) this.selectedBuilding.getParkingRule().getShifts().get(0)).getStartMs());
                // The limit is kept when it is not before the first shift start
                if (limitTime.getMillis() == shiftStart.getMillis() || limitTime.getMillis() > shiftStart.getMillis()) {
                    return advanceLimit;
                }
            }
            // Otherwise the limit is reduced by a value taken from a DateTime built with the
            // limit, plus 1000. initView and setBuilding pass the result to toDaysCeil to decide
            // whether the repeat row is shown.
            advanceLimit -= (long) (new DateTime(DateTimeZone.UTC).plus(advanceLimit).getMillisOfDay() + 1000);
        }
        return advanceLimit;
    }

    /**
     * Fetches available slots
     */
    public void fetchAvailableSlots(ParkingSlotsAvailableRequest request) {
        // Shows the loading view before the call. The bearer header is built from the AUTHTOKEN
        // entry, and the response goes to ProfileCallback, which receives this fragment, the same
        // request and code 1.
        showLoadingView(true, true);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        logger.getAvailableParkingSlots("Bearer " + token.getToken(), "ANDROID/3.11.7", request).enqueue(new ParkingBookingHolder(this, request, 1));
    }

    /**
     * Gets shifts for a building
     */
    public List getShiftsForBuilding(Building building) {
        // Returns the parking rule shifts of the passed building when its id appears in the user's
        // resources. Returns null when selectedBuilding or userResources is null, when no id
        // matches, or when the building has no parking rule; showDatePicker handles both null and
        // empty.
        UserResources userResources = GlobalApplication.userResources;
        if (this.selectedBuilding != null && userResources != null) {
            for (Building resourceBuilding : userResources.getBuildings()) {
                if (building.getId().equals(resourceBuilding.getId())) {
                    if (building.getParkingRule() != null) {
                        return building.getParkingRule().getShifts();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public long getCount()
    {
        // Host accessor returning a long derived from selectedDate, or 0 when no date is set.
        return selectedDate != null ? selectedDate.getMillis() : 0L;
    }

    /**
     * Takes the smallest start and the largest end over all selected shifts, with an end of 0
     * meaning unset. Example: shifts 100–200 and 50–300 give start 50 and end 300. A start of
     * exactly 0, a midnight shift, is kept as the smallest start.
     */
    public TimeRange getSelectedTimeRange() {
        TimeRange shiftBounds = new TimeRange();
        if (shiftAdapter != null) {
            shiftAdapter.getSelectedShifts();
            boolean hasStart = false;
            for (FreeSeatsMap selectedShift : (ArrayList<FreeSeatsMap>) shiftAdapter.getSelectedShifts()) {
                if (!hasStart || selectedShift.getParkingRuleShift().getStartMs() < shiftBounds.start) {
                    shiftBounds.start = selectedShift.getParkingRuleShift().getStartMs();
                    hasStart = true;
                }
                if (shiftBounds.end == 0 || selectedShift.getParkingRuleShift().getEndMs() > shiftBounds.end) {
                    shiftBounds.end = selectedShift.getParkingRuleShift().getEndMs();
                }
            }
        }
        return shiftBounds;
    }

    @Override
    public void setSlots(ArrayList slots) {
        this.availableSlots = slots;
    }

    @Override
    public ArrayList getFloors() {
        return this.availableSlots;
    }

    @Override
    public ArrayList getResources2() {
        return this.selectedRanges;
    }

    /**
     * Any change in the shift selection recomputes whether the book button is enabled.
     */
    @Override
    public void reload() {
        updateBookEnabled();
    }

    public void showAdvanceWarning(boolean visible) {
        // Shows or hides the advance-time warning row at the host's request.
        layoutWarningTimeAdvance.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the timezone label; floors are not touched. With a building selected it first
     * switches timeZone to that building's zone, which later getSlots and setBuilding calls depend
     * on.
     */
    @Override
    public void reset() {
        String localTimeText = "";
        if (selectedBuilding != null) {
            timeZone = DateTimeZone.forID(selectedBuilding.getTimezone());
            localTimeText = getContext().getResources().getString(R.string.timezone_building, BookingUtils.getUtcLabelForZone(selectedBuilding.getTimezone()));
        }
        String selectionText = "";
        TimeRange bounds = getSelectedTimeRange();
        // Equal bounds, including the 0/0 left when nothing is selected, mean there is no time
        // range to show.
        if (bounds.start != bounds.end) {
            DateTime startTime = new DateTime(DateTimeZone.UTC).withMillis(bounds.start);
            DateTime endTime = new DateTime(DateTimeZone.UTC).withMillis(bounds.end);
            selectionText = getContext().getResources().getString(R.string.time_de)
                    + " " + BookingUtils.formatTimeOfDay(startTime.getHourOfDay(), startTime.getMinuteOfHour()) + "h "
                    + getContext().getResources().getString(R.string.time_a) + " "
                    + BookingUtils.formatTimeOfDay(endTime.getHourOfDay(), endTime.getMinuteOfHour()) + "h ";
        }
        // The range text and the zone text are joined with " - " between them.
        String fullText = ActivityDialogHelper.concat(selectionText, " - ", localTimeText);
        if (selectionText.equals("")) {
            txtTimeZone.setText(localTimeText);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
            // The bold span ends one character before the end of selectionText, so the trailing
            // space that follows "h" stays unbolded and the zone part keeps normal weight.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, selectionText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            txtTimeZone.setText(spannable);
        }
    }

    /**
     * One BookingDay per repeat day in selectedDates, then one more for selectedDate, all using
     * the same start and end offsets. Example: two repeat days plus the current date give three
     * entries, with the current date last.
     */
    @Override
    public ArrayList getSlots() {
        ArrayList slots = new ArrayList<>();
        TimeRange bounds = getSelectedTimeRange();
        long startTime = bounds.start;
        long endTime = bounds.end;
        // The two tests reduce to start < end. With no shift selected the bounds are 0/0, and an
        // empty list is returned and sent in the requests.
        if (startTime != endTime && startTime < endTime) {
            for (Date date : (ArrayList<Date>) selectedDates) {
                // Each repeat day is rebuilt in the building's timeZone, and the shift offsets are
                // applied to that day.
                DateTime day = new DateTime(timeZone).withMillis(date.getTime());
                BaseDateTime start = new DateTime(timeZone).withYear(day.getYear()).withMonthOfYear(day.getMonthOfYear()).withDayOfMonth(day.getDayOfMonth()).withMillisOfDay(Long.valueOf(bounds.start).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                BaseDateTime end = new DateTime(timeZone).withYear(day.getYear()).withMonthOfYear(day.getMonthOfYear()).withDayOfMonth(day.getDayOfMonth()).withMillisOfDay(Long.valueOf(bounds.end).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                slots.add(new BookingDay(start.getMillis(), end.getMillis()));
            }
            if (selectedDate != null) {
                BaseDateTime start = new DateTime(timeZone).withYear(selectedDate.getYear()).withMonthOfYear(selectedDate.getMonthOfYear()).withDayOfMonth(selectedDate.getDayOfMonth()).withTimeAtStartOfDay().withMillisOfDay(Long.valueOf(bounds.start).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                BaseDateTime end = new DateTime(timeZone).withYear(selectedDate.getYear()).withMonthOfYear(selectedDate.getMonthOfYear()).withDayOfMonth(selectedDate.getDayOfMonth()).withTimeAtStartOfDay().withMillisOfDay(Long.valueOf(bounds.end).intValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                slots.add(new BookingDay(start.getMillis(), end.getMillis()));
            }
        }
        return slots;
    }

    /**
     * Blocked when BookingUtils finds the date in selectedRanges, or when
     * BookingUtils.isWorkingDay returns true for it; either check alone is enough. Reads
     * selectedDate without a null check.
     */
    public boolean isDateBlocked()
    {
        BaseDateTime selected = new DateTime(timeZone).withMillis(selectedDate.getMillis());
        long selectedDate = selected.getMillis();
        boolean isDateBlocked = BookingUtils.isDateInList(selectedDate, timeZone, selectedRanges);
        if (BookingUtils.isWorkingDay(selectedDate, timeZone))
        {
            isDateBlocked = true;
        }
        return isDateBlocked;
    }

    /**
     * Enables booking only when a floor, a building and the adapter exist, at least one shift is
     * selected, the adapter's selectionEnabled flag is false, the date is not blocked and, where
     * vehicles are required, the selected vehicle has a non-empty id.
     */
    public void updateBookEnabled() {
        boolean hasShiftsSelected = false;
        boolean vehicleAvailable = false;

        if (this.selectedFloor  != null && this.selectedBuilding != null && this.shiftAdapter != null  )
        {
            this.shiftAdapter.getSelectedShifts();
            if (this.shiftAdapter.getSelectedShifts().size() > 0  )
            {
                if (shiftAdapter.m_selectionMode) {}
                else if (isDateBlocked()){}
                else if(shiftAdapter.m_selectionMode){}
                else {
                    hasShiftsSelected = true;
                    // When vehicles are not required, any valid shift selection is enough to
                    // enable the button.
                    if (BookingUtils.isVehicleRequired()) {
                        if (this.selectedVehicle != null && this.selectedVehicle.getVehicleId() != null && !this.selectedVehicle.getVehicleId().equals("")) {
                            vehicleAvailable = true;
                        }
                    } else {
                        vehicleAvailable = true;
                    }
                }
            }
        }
        setBookButtonEnabled(hasShiftsSelected && vehicleAvailable);
    }

    /**
     * Empty string when vehicles are not required or none is selected; otherwise the vehicle's own
     * id is returned as it is.
     */
    public String getSelectedVehicleId() {
        String vehicleId = "";
        if (BookingUtils.isVehicleRequired() && this.selectedVehicle != null) {
            vehicleId = this.selectedVehicle.getVehicleId();
        }
        return vehicleId;
    }

    /**
     * The more-filters section is shown when the subcategory has features, else after the category
     * check against "SPACE", else when the stored organization modules enable cost per hour. Each
     * test runs only when the earlier ones failed.
     */
    public void updateMoreFiltersVisibility() {

        boolean showMoreFilters = false;
        if (this.availableFeatures != null && this.availableFeatures.size() > 0) {
            showMoreFilters = true;
        }

        if (!showMoreFilters) {
            showMoreFilters = "SPACE".equals(this.locationType.getCategory());
        }

        if (!showMoreFilters) {
            // Reads the MODULES_ORGANIZATION entry and uses its cost-per-hour flag as the last
            // test.
            ModulesOrganization org = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
            showMoreFilters = org.getCostPerHour();
        }

        if (showMoreFilters) {
            this.layoutMoreFilters.setVisibility(View.VISIBLE);
        } else {
            this.layoutMoreFilters.setVisibility(View.GONE);
        }
    }

    /**
     * Three labels: preselected mode with repeat days shows the available-dates text with no icon;
     * automatic or preselected without repeat days shows the book text with the car icon; manual
     * traditional booking shows the search text with the search icon.
     */
    public void updateBookButton() {
        if (isAutomaticBookingSelected() || bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && this.selectedDates != null && (!this.selectedDates.isEmpty())) {

                btnBook.setIcon(null);
                btnBook.setText(getResources().getString(R.string.btn_fechas_disponibles));
            } else {
                btnBook.setText(getResources().getString(R.string.to_book) + " " + getResources().getString(R.string.parking).toLowerCase());
                btnBook.setIcon(getResources().getDrawable(R.drawable.ic_car));
            }
        } else {
            btnBook.setText(getResources().getString(R.string.search) + " " + getResources().getString(R.string.parking).toLowerCase());
            btnBook.setIcon(getResources().getDrawable(R.drawable.ic_search_white));
        }
    }

    /**
     * Preselected mode always hides the automatic row. Otherwise the user rule flags decide, and
     * the building's parking rule decides only when those flags are missing or both false.
     */
    public void updateAutomaticBookingVisibility() {
        UserInfo userInfo = GlobalApplication.getUserInfo();
        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            layoutAutomaticBooking.setVisibility(View.GONE);
        } else if (userInfo.getUserRule().isAllowAutomaticParkingBooking() == null || userInfo.getUserRule().isAllowManualParkingBooking() == null || !(userInfo.getUserRule().isAllowManualParkingBooking() || userInfo.getUserRule().isAllowAutomaticParkingBooking())) {
            // choiceOfPlace on the building rule means the user may pick a place, so the switch
            // starts off and is shown; without it, booking is forced to automatic and the row is
            // hidden. With no building or rule, nothing changes.
            if (this.selectedBuilding != null && this.selectedBuilding.getParkingRule() != null) {
                if (this.selectedBuilding.getParkingRule().isChoiceOfPlace()) {
                    this.switchAutomaticBooking.setChecked(false);
                    this.layoutAutomaticBooking.setVisibility(View.VISIBLE);
                } else {
                    this.switchAutomaticBooking.setChecked(true);
                    this.layoutAutomaticBooking.setVisibility(View.GONE);
                }
            }
        } else if (userInfo.getUserRule().isAllowManualParkingBooking() && userInfo.getUserRule().isAllowAutomaticParkingBooking()) {
            switchAutomaticBooking.setChecked(false);
            this.layoutAutomaticBooking.setVisibility(View.VISIBLE);
        } else {
            // Only one mode is allowed, so the row is hidden. Automatic-only turns the switch on;
            // manual-only leaves it as it is.
            if (userInfo.getUserRule().isAllowAutomaticParkingBooking()) {
                switchAutomaticBooking.setChecked(true);
            }
            this.layoutAutomaticBooking.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the subcategory choices from the global subcategories, sorted. One is kept when its
     * category matches locationType and one of its buildings is in buildingsWithParking. The
     * stored preference is reselected if present, else the first choice, and onLocationSelected
     * then runs the rest of the cascade.
     */
    public void loadSubcategories() {
        UserHawkPreferences pref = GlobalApplication.getUserPreferences();
        this.availableSubcategories = new ArrayList<>();
        this.selectedLocation = null;
        HashMap<String, Subcategory> allSubcategories = GlobalApplication.subcategories;
        HashMap<String, Building> buildings = this.buildingsWithParking;
        if (allSubcategories != null) {
            ArrayList<Subcategory> subcategories = new ArrayList<Subcategory>(allSubcategories.values());
            Collections.sort(subcategories);
            for (Subcategory sub : subcategories) {
                // A LocationType is built for every subcategory even when it ends up rejected.
                LocationType location = new LocationType(sub.getId(), sub.getName(), sub.getCategory());
                if (buildings != null && buildings.size() > 0) {
                    for (String buildingId : sub.getBuildingIds()) {
                        if (buildings.containsKey(buildingId)) {
                            if (!this.availableSubcategories.contains(location) && sub.getCategory().equals(this.locationType.getCategory())) {
                                location.setOrganization(sub.getOrganization().getId());
                                this.availableSubcategories.add(location);
                                if (pref.getActualSubcategoryParking() != null && pref.getActualSubcategoryParking().getidLocation() != null && pref.getActualSubcategoryParking().getidLocation().equals(location.getidLocation())) {
                                    this.selectedLocation = location;
                                }
                            }
                            // Leaves the building id loop at the first id found in
                            // buildingsWithParking, whether or not the subcategory was added.
                            break;
                        }
                    }
                }
            }
        }
        // Falls back to the first available subcategory when the stored preference is missing or
        // was not offered.
        if (this.selectedLocation == null && this.availableSubcategories != null && !this.availableSubcategories.isEmpty()) {
            this.selectedLocation = (LocationType) this.availableSubcategories.get(0);
        }
        // Runs even when no location was found, so building and floor selection are reset to
        // match.
        onLocationSelected(this.selectedLocation);
        if (this.selectedLocation != null) {
            txtSubcategory.setText(this.selectedLocation.getnameLocation());
        }
    }

    /**
     * Finds the subcategory whose id matches the selected location and copies its features,
     * sorted, into a fresh availableFeatures. It then re-selects building and floor, refreshes the
     * timezone label and re-evaluates the automatic-booking row.
     */
    public void onLocationSelected(LocationType locationType) {
        this.selectedLocation = locationType;
        UserResources userResources = GlobalApplication.userResources;
        if (!(this.selectedLocation == null || userResources == null || userResources.getAllSubcategories() == null || userResources.getAllSubcategories().isEmpty())) {
            for (Subcategory subcategory : userResources.getAllSubcategories()) {
                if (subcategory != null && subcategory.getId().equals(this.selectedLocation.getidLocation())) {
                    this.selectedSubcategory = subcategory;
                    this.availableFeatures = new ArrayList<>();
                    if (this.selectedSubcategory.getFeatures() != null) {
                        // Sorts the subcategory's own feature list in place before copying it.
                        Collections.sort(this.selectedSubcategory.getFeatures());
                        for (Feature f : this.selectedSubcategory.getFeatures()) {
                            this.availableFeatures.add(f);
                        }
                    }
                    this.updateMoreFiltersVisibility();
                }
            }
        }
        // selectBuilding ends by calling setBuilding, which already runs selectFloor and
        // clearFloors; these are run again here.
        selectBuilding();
        selectFloor();
        if (this.selectedBuilding != null) {
            this.selectedBuilding.getParkingRule();
        }
        reset();
        updateAutomaticBookingVisibility();
    }

    /**
     * Offers the selected building's PARKING floors that the subcategory lists, and only when the
     * subcategory also lists the building itself. Floors are sorted with SortComparator(2). The
     * stored preference is reselected if present, else the first floor, and the label is updated.
     */
    public void selectFloor() {
        this.selectedFloor = null;
        UserHawkPreferences pref = GlobalApplication.getUserPreferences();
        this.availableFloors = new ArrayList<>();
        ArrayList tempFloors = new ArrayList<>();
        HashMap<String, Subcategory> subcategories = GlobalApplication.subcategories;
        if (this.selectedLocation != null) {
            // Reads the subcategory from the global map by the location id; selectedLocation must
            // be set for any floor to be offered.
            Subcategory subcategory = subcategories.get(this.selectedLocation.getidLocation());
            if (!(this.selectedBuilding == null || this.selectedBuilding.getFloors() == null)) {
                for (Floor floor : this.selectedBuilding.getFloors()) {
                    if (floor.getType() == Floor.FloorType.PARKING && subcategory.getBuildingIds() != null && subcategory.getBuildingIds().contains(this.selectedBuilding.getId()) && subcategory.getFloorIds() != null && subcategory.getFloorIds().contains(floor.getId())) {
                        tempFloors.add(floor);
                        if (pref.getActualFloorParking() != null && pref.getActualFloorParking().getId() != null && pref.getActualFloorParking().getId().equals(floor.getId())) {
                            this.selectedFloor = floor;
                        }
                    }
                }
            }
        }
        Collections.sort(tempFloors, new SortComparator(2));
        this.availableFloors.addAll(tempFloors);
        // The stored floor wins; failing that the first sorted floor is used, and with no floors
        // the selection and label are cleared.
        if (this.selectedFloor == null && this.availableFloors != null && this.availableFloors.size() > 0) {
            this.selectedFloor = (Floor) this.availableFloors.get(0);
        }else if (this.availableFloors == null || this.availableFloors.isEmpty()) {
            this.selectedFloor = null;
        }if (this.selectedFloor != null) {
            txtFloor.setText(this.selectedFloor.toString());
        } else {
            txtFloor.setText("");
        }
    }

    /**
     * Builds the calendar dialog. The blocked dates are selectedRanges plus blacklistDates, and
     * the first selectable date is now plus the unrounded advance limit, adjusted against the
     * earliest shift. Single-select edits selectedDate, and multi-select edits the repeat days
     * with a recurrence cap.
     */
    public void showDatePicker(boolean isSingleSelect) {

        boolean allowDigitalDisconnection = GlobalApplication.isDigitalDisconnectionAllowed(this.locationType.getCategory());
        BaseDateTime now = new DateTime(this.timeZone);
        ArrayList blockedRanges = new ArrayList<>();

        if (this.selectedRanges != null) {
            blockedRanges.addAll(this.selectedRanges);
        }
        if (this.blacklistDates != null) {
            blockedRanges.addAll(this.blacklistDates);
        }
        DateTime initialDate = new DateTime(this.timeZone).withMillis(now.getMillis() + getAdvanceLimitMillis(false));
        if (this.selectedBuilding != null) {
            List shifts = getShiftsForBuilding(this.selectedBuilding);
            if (!(shifts == null || shifts.isEmpty())) {
                // Sorts the building's shift list in place so that index 0 is the shift compared
                // below.
                Collections.sort(shifts, new ParkingShiftComparator(2));
                // The shift start goes through String.valueOf and Integer.valueOf, so a start
                // outside the int range throws NumberFormatException here.
                DateTime shiftStart = initialDate.withMillisOfDay(Integer.valueOf(String.valueOf(((ParkingRuleShift) shifts.get(0)).getStartMs())));
                if (initialDate.isBefore(shiftStart)) {
                    initialDate = initialDate.minusDays(1);
                }
            }
        }
        ArrayList preSelectedDates = new ArrayList<>();
        DateTime currentDate = new DateTime(this.selectedDate.getMillis()).withZone(this.timeZone);
        CalendarPickerView.SelectionMode selectionMode = CalendarPickerView.SelectionMode.SINGLE;
        // In multi-select the current booking day is added to the blocked dates so it can't be
        // picked again as a repeat, and the repeat days already chosen are preselected.
        if (!isSingleSelect) {
            blockedRanges.add(LocalDate.of(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
            if (this.selectedDates != null) {
                for (Date d : (ArrayList<Date>) this.selectedDates) {
                    DateTime dd = new DateTime(this.timeZone).withMillis(d.getTime());
                    preSelectedDates.add(LocalDate.of(dd.getYear(), dd.getMonthOfYear(), dd.getDayOfMonth()));
                }
            }
        }
        CalendarDialogFragment calendarDialog;

        if (isSingleSelect) {
            calendarDialog = CalendarDialogFragment.createWithDate(LocalDate.of(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
        } else {
            calendarDialog = CalendarDialogFragment.createWithDates(preSelectedDates);
        }
        LocalDate startDate = LocalDate.of(initialDate.getYear(), initialDate.getMonthOfYear(), initialDate.getDayOfMonth());
        // With digital disconnection allowed for the category, BookingUtils moves the first
        // selectable date past the blocked dates.
        if (allowDigitalDisconnection) {
            startDate = BookingUtils.skipDatesInList(startDate, blockedRanges);
        }
        calendarDialog.initialDate = startDate;
        calendarDialog.maxDate = LocalDate.of(DateTime.now(this.timeZone).getYear(), DateTime.now(this.timeZone).getMonthOfYear(), DateTime.now(this.timeZone).getDayOfMonth());
        calendarDialog.selectedDates = blockedRanges;
        if (isSingleSelect) {
            calendarDialog.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
        } else {
            calendarDialog.selectionMode = CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE;
            // -1 stays when the organization has no recurrence config, giving a rangeStart of -2;
            // otherwise rangeStart is one less than the configured maximum. Example: a limit of 10
            // days gives 9.
            int maxDays = -1;
            UserInfo userInfo = GlobalApplication.getUserInfo();
            if (!(userInfo == null || userInfo.getOrganization() == null || userInfo.getOrganization().getModules() == null || userInfo.getOrganization().getModules().getRecurrenceConfig() == null)) {
                maxDays = userInfo.getOrganization().getModules().getRecurrenceConfig().getParkingsMaxRecurrenceDays();
            }
            calendarDialog.rangeStart = maxDays - 1;
        }
        calendarDialog.setTargetFragment(this, 0);
        // FreeResourcesCallback receives the selection mode so it knows whether the result
        // replaces selectedDate or the repeat days.
        calendarDialog.pendingCallback = new FreeResourcesCallback(this, isSingleSelect);
        calendarDialog.show(getFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * Fills buildingsWithParking with the user's parking buildings that are also in the global
     * building map. When vehicles are required, the selected vehicle must be VALIDATED there, so
     * loadVehicles has to run first; otherwise any building with a PARKING subcategory is
     * accepted.
     */
    public void loadBuildings() {

        UserHawkPreferences pref = GlobalApplication.getUserPreferences();
        HashMap<String, Building> allBuildings = GlobalApplication.buildings;
        UserResources userResources = GlobalApplication.userResources;
        this.buildingsWithParking = new HashMap();
        if (userResources != null) {
            for (Building building : userResources.getBuildingsWithParkingFloors()) {
                if (allBuildings != null && building.haveCategory("PARKING") && allBuildings.containsKey(building.getId())) {
                    if (BookingUtils.isVehicleRequired()) {
                        if (!(this.selectedVehicle == null || this.selectedVehicle.getUserVehicleBuildings() == null || this.selectedVehicle.getUserVehicleBuildings().isEmpty())) {
                            for (UserVehicleBuilding vbuilding : this.selectedVehicle.getUserVehicleBuildings()) {
                                if (vbuilding.getBuildingId().equals(building.getId()) && vbuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                    this.buildingsWithParking.put(building.getId(), building);
                                }
                            }
                        }
                    } else {
                        for (Subcategory sub : building.getSubcategories()) {
                            if (sub.getCategory().equals("PARKING")) {
                                this.buildingsWithParking.put(building.getId(), building);
                                break;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * When vehicles are required, offers each stored vehicle that is VALIDATED in an eligible
     * building, restores the stored preferred vehicle by id, or falls back to the first offered
     * one. When they are not required, the vehicle row and detail title are hidden.
     */
    public void loadVehicles() {
        if (BookingUtils.isVehicleRequired()) {
            this.userVehicles = new ArrayList();
            UserHawkPreferences pref = GlobalApplication.getUserPreferences();
            ListVehicles listVehicles = (ListVehicles) Hawk.get("USERVEHICLES");
            ArrayList arrayList = new ArrayList();
            this.selectedVehicle = null;
            Vehicle oldVehicle = pref.getActualVehicle();

            if (!(listVehicles == null || listVehicles.getVehicles() == null || listVehicles.getVehicles().isEmpty())) {
                for (Vehicle v : listVehicles.getVehicles()) {
                    List<UserVehicleBuilding> vBuildings = v.getUserVehicleBuildings();
                    // The preferred vehicle is matched among all stored vehicles, so it stays
                    // selected even when it isn't added to the offered list.
                    if (oldVehicle != null && (oldVehicle.getVehicleId() != null && v.getVehicleId().equals(oldVehicle.getVehicleId()))) {
                        this.selectedVehicle = v;
                    }

                    // A vehicle is offered once it is validated in a usable building
                    for (UserVehicleBuilding vBuilding : vBuildings) {

                        // Traditional mode accepts any building, while preselected mode accepts
                        // only the preselected building. initView sets selectedBuilding before
                        // calling this in that mode.
                        if (bookingMode.equals("TRADITIONAL_BOOKING") || (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && selectedBuilding != null && vBuilding.getBuildingId().equals(selectedBuilding.getId()))) {
                            if (!(vBuilding.getBuildingId() == null || vBuilding.getVehicleStatus() == null || !vBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED))) {
                                arrayList.add(v);
                                // Stops after the first validated building, so each vehicle is
                                // added at most once.
                                break;
                            }
                        }
                    }

                }
            }
            this.userVehicles.addAll(arrayList);
            // Falls back to the first offered vehicle when no preference matched or the match has
            // a null id.
            if ((this.selectedVehicle == null || this.selectedVehicle.getVehicleId() == null) && this.userVehicles != null && !this.userVehicles.isEmpty()) {
                this.selectedVehicle = (Vehicle) this.userVehicles.get(0);

            }
            if (this.selectedVehicle != null) {
                txtVehicle.setText(this.selectedVehicle.toString());
            }

        } else {
            layoutVehicle.setVisibility(View.GONE);
            txtDetailTitle.setVisibility(View.GONE);
        }


    }

    /**
     * Rebuilds availableBuildings for the selected subcategory, or the first one when none is
     * selected, from the user's parking buildings. The building must also pass the vehicle check
     * when vehicles are required. The stored preference is reselected, else the first sorted
     * building, and everything ends in setBuilding.
     */
    public void selectBuilding() {
        LocationType selLocationType = this.selectedLocation;
        UserHawkPreferences pref = GlobalApplication.getUserPreferences();

        if (this.selectedLocation == null && this.availableSubcategories.size() > 0) {
            selLocationType = (LocationType) this.availableSubcategories.get(0);
        }
        this.selectedBuilding = null;
        HashMap<String, Building> allBuildings = GlobalApplication.buildings;
        HashMap<String, Subcategory> subcategories = GlobalApplication.subcategories;
        UserResources userResources = GlobalApplication.userResources;
        ListVehicles userVehicles = (ListVehicles) Hawk.get("USERVEHICLES");
        // A map keyed by building id, so a building reached through several vehicle entries or
        // subcategories is kept once.
        HashMap<String, Building> tempBuildings = new HashMap<>();
        if (!(userResources == null || selLocationType == null)) {
            Subcategory subcategory = subcategories.get(selLocationType.getidLocation());
            for (Building building : userResources.getBuildingsWithParkingFloors()) {
                if (allBuildings != null && building.haveCategory(this.locationType.getCategory()) && allBuildings.containsKey(building.getId())) {
                    if (BookingUtils.isVehicleRequired()) {
                        if (!(this.selectedVehicle == null || this.selectedVehicle.getUserVehicleBuildings() == null || this.selectedVehicle.getUserVehicleBuildings().isEmpty())) {
                            for (UserVehicleBuilding vbuilding : this.selectedVehicle.getUserVehicleBuildings()) {
                                // A building is offered only when the vehicle is VALIDATED there
                                // and the selected subcategory lists it.
                                if (vbuilding.getBuildingId().equals(building.getId()) && vbuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED) && subcategory.getBuildingIds() != null && subcategory.getBuildingIds().contains(building.getId())) {
                                    tempBuildings.put(building.getId(), building);
                                    if (pref.getActualBuildingParking() != null && pref.getActualBuildingParking().getId() != null && pref.getActualBuildingParking().getId().equals(building.getId())) {
                                        this.selectedBuilding = building;
                                    }
                                }
                            }
                        }
                    } else {
                        Iterator iterator = building.getSubcategories().iterator();
                        while (iterator.hasNext()) {
                            Subcategory sub = (Subcategory) iterator.next();
                            if (sub.getCategory().equals("PARKING")) {
                                tempBuildings.put(building.getId(), building);
                                if (pref.getActualBuildingParking() != null && pref.getActualBuildingParking().getId() != null && pref.getActualBuildingParking().getId().equals(building.getId())) {
                                    this.selectedBuilding = building;
                                }
                                break;
                            }


                        }
                    }
                }
            }

        }


        ArrayList<Building> auxBuildings = new ArrayList();


        for (Map.Entry<String, Building> entry : tempBuildings.entrySet()) {
            auxBuildings.add(entry.getValue());
        }
        // Sorting fixes a stable order, because the HashMap iteration order is arbitrary and the
        // first entry is the fallback choice.
        Collections.sort(auxBuildings);

        this.availableBuildings = new ArrayList<>();
        this.availableBuildings.addAll(auxBuildings);

        if (this.selectedBuilding == null && this.availableBuildings != null && this.availableBuildings.size() > 0) {
            this.selectedBuilding = (Building) this.availableBuildings.get(0);

        } else if (this.availableBuildings == null || this.availableBuildings.isEmpty()) {
            this.selectedBuilding = null;
        }

        if (this.selectedBuilding != null) {
            this.txtBuilding.setText(this.selectedBuilding.toString());
        } else {
            this.txtBuilding.setText("");
        }
        // setBuilding then refreshes floors, the time zone label, the date and the automatic row,
        // clears the repeat days, reloads shifts and may request building details.
        setBuilding(this.selectedBuilding);
    }

    /**
     * 4001 refetches the auth configuration. 200 is the code openAvailableMap uses: result -1
     * passes -1 to this fragment's caller and closes it, result 3 passes 0 and closes it, and any
     * other result keeps the form open.
     */
    @Override
    public void onFragmentResult(int requestCode, int result, Bundle data) {
        super.onFragmentResult(requestCode, result, data);

        if (requestCode == 4001) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.fetchAuthConfig();
        } else if (requestCode == 200) {
            if (result == -1) {
                this.setFragmentResult(-1, null);
                this.pop();

            } else if (result == 3) {
                this.setFragmentResult(0, null);
                this.pop();

            }
        }
    }

    /**
     * Moves accessibility focus to the root view on return and clears the repeat label when no
     * repeat days are chosen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        if (this.selectedDates != null && this.txtRepeat != null && this.selectedDates.size() < 1) {
            this.txtRepeat.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking_parking;
    }

    /**
     * Posts ParkingBookingShiftFocusRunnable for the given position after a 50 ms delay instead of running it
     * at once.
     */
    @Override
    public void setPosition(int position)
    {
        recyclerViewShifts.postDelayed(new ParkingBookingShiftFocusRunnable(this, position), 50L);
    }

    /**
     * Applies the enabled state to the shift list, time zone label, automatic switch and repeat
     * row. For a SMART_PARKING preselected resource, the date and repeat rows are then set from
     * the booking mode alone, overriding the argument, and are disabled in preselected mode.
     */
    public void setForm(boolean enabled) {
        this.shiftAdapter.showEnabled = enabled;
        BookingUtils.setViewEnabled(this.recyclerViewShifts, enabled);
        BookingUtils.setViewEnabled(this.txtTimeZone, enabled);
        BookingUtils.setViewEnabled(this.switchAutomaticBooking, enabled);
        BookingUtils.setViewEnabled(this.layoutRepeat, enabled);
        if (this.preselectedResource != null && this.preselectedResource.getGroup().getType().equals(UserGroupType.SMART_PARKING.getType())) {
            enabled = !this.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING");
            BookingUtils.setViewEnabled(this.layoutDate, enabled);
            BookingUtils.setViewEnabled(this.layoutRepeat, enabled);
        }
    }

    @Override
    public void onEventReceive(ActionEvent event) {
        // 3001 is the book action, and 3002 closes the fragment.
        switch (event.id) {
            case 3001:
                // Book directly when automatic booking applies, otherwise search free slots
                if (this.switchAutomaticBooking.getVisibility() == View.VISIBLE && isAutomaticBookingSelected()) {
                    bookParking(true);
                    return;
                }
                searchAvailableSlots(true);
                return;
            case 3002:
                pop();
                return;
            default:
                return;
        }
    }

    /**
     * Reads the arguments, sets defaults and the stored preselected data, wires the listeners,
     * runs the mode-specific loading chain, then sets the button, switch, visibility and label
     * state. The loading chain must finish before the later visibility and enabled checks, which
     * read its selections.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.locationType = new LocationType(getArguments().getString("param_locationtype"), "", "");
            this.bookingMode = getArguments().getString("param_bookingmode", "TRADITIONAL_BOOKING");
        }
        // selectedDates and availableSubcategories are created here because selectBuilding and
        // getSlots read them without null checks.
        this.timeZone = DateTimeZone.getDefault();
        this.selectedDates = new ArrayList();
        this.availableSubcategories = new ArrayList();
        android.support.v4.media.session.d_2.D(this.btnBook, true);
        android.support.v4.media.session.d_2.F(this.fragmentTitle);
        android.support.v4.media.session.d_2.F(this.txtDetailTitle);
        android.support.v4.media.session.d_2.F(this.txtLocationTitle);
        android.support.v4.media.session.d_2.F(this.txtScheduleTitle);
        android.support.v4.media.session.d_2.F(this.txtMoreFilters);
        this.cardViewFiltersApplied.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        this.cardViewFiltersApplied.setVisibility(View.GONE);
        // The stored building is kept only when it supports the requested category; otherwise
        // selection starts empty.
        this.selectedBuilding = GlobalApplication.getUserPreferences().getActualBuildingParking();
        if (this.selectedBuilding != null && !BookingUtils.isCategoryInBuilding(this.selectedBuilding, this.locationType.getCategory())) {
            this.selectedBuilding = null;
        }
        this.selectedDate = new DateTime(new DateTime()).withZone(DateTimeZone.UTC);
        if (this.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            String startLimit = (String) Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", "0");
            // The stored start limit is a string parsed with Long.valueOf, so a stored value that
            // is not a number throws NumberFormatException here.
            this.selectedDate = new DateTime(Long.valueOf(startLimit).longValue()).withSecondOfMinute(0).withMillisOfSecond(0);
            this.preselectedResource = new FreeResource();
            this.preselectedResource.setId((String) Hawk.get("PRESELECTED_RESOURCE_ID"));
            this.preselectedResource.setName((String) Hawk.get("PRESELECTED_RESOURCE_NAME"));
            this.preselectedResource.setFloor((Floor) Hawk.get("PRESELECTED_RESOURCE_FLORR"));
            this.preselectedResource.setMapCoordinates((MapCoordinates) Hawk.get("PRESELECTED_MAP_COORDINATES"));
            this.preselectedResource.setGroup((Group) Hawk.get("PRESELECTED_GROUP_TYPE"));
        }
        showSelectedDate(this.selectedDate);
        // The last argument of each listener selects which action that shared listener class
        // performs.
        this.layoutRepeat.setOnClickListener(new ParkingClickListener(this, 2));
        this.layoutVehicle.setOnClickListener(new ParkingClickListener(this, 0));
        this.layoutBuilding.setOnClickListener(new ParkingClickListener(this, 1));
        this.layoutFloor.setOnClickListener(new BookingActionListener(1, this));
        this.layoutMoreFiltersButton.setOnClickListener(new CancelClickListener(this, 6));
        layoutSubcategory.setOnClickListener(new ParkingClickListener2(this, 1));
        this.recyclerViewShifts.setNestedScrollingEnabled(false);
        this.recyclerViewShifts.setHasFixedSize(false);
        scheduleUiRefresh();
        if ((getActivity() instanceof MainActivity)) {
            ((MainActivity) getActivity()).hideBottomBarIfVisible();
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),  LinearLayoutManager.HORIZONTAL, false);
        recyclerViewShifts.setLayoutManager(mLayoutManager);
        // Order matters: vehicles limit buildings, buildings limit subcategories, and
        // loadSubcategories already runs the building and floor selection. selectBuilding and
        // selectFloor then run again before the shifts are refreshed.
        if (this.bookingMode.equals("TRADITIONAL_BOOKING")) {
            loadVehicles();
            loadBuildings();
            loadSubcategories();
            selectBuilding();
            selectFloor();
            refreshShiftsAsync();
        } else {
            if (this.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                String resourceName = (String) Hawk.get("PRESELECTED_RESOURCE_NAME", "");
                this.txtLocationResourceView.setText(resourceName);
                // Preselected mode takes building, floor and subcategory from the stored entries
                // instead of the selection cascade; setBuilding still runs so the floors, timezone
                // and building details load.
                this.selectedBuilding = (Building) Hawk.get("PRESELECTED_RESOURCE_BUILDING", null);
                setBuilding(this.selectedBuilding);
                this.selectedFloor = (Floor) Hawk.get("PRESELECTED_RESOURCE_FLORR", null);
                String subcategoryId = (String) Hawk.get("PRESELECTED_RESOURCE_SUBCATEGORY", "");
                Subcategory sub = (Subcategory) GlobalApplication.subcategories.get(subcategoryId);
                if (sub != null) {
                    this.selectedLocation = new LocationType(sub.getId(), sub.getName(), sub.getCategory());
                }
                this.scheduleInfo = (ScheduleInfoOfResource) Hawk.get("PRESELECTED_RESOURCE_BOOKINGS", new ScheduleInfoOfResource());
                // Falls back to an empty list when the stored schedule has no bookings.
                this.preselectedBookings = (this.scheduleInfo.getBookings() != null ? (ArrayList) this.scheduleInfo.getBookings() : new ArrayList());
            }
            loadVehicles();
        }

        // The repeat row appears only when the rounded advance limit spans more than one day by
        // toDaysCeil; setBuilding repeats this check after each building change.
        if (BookingUtils.toDaysCeil(getAdvanceLimitMillis(true)) <= 1) {
            this.layoutRepeat.setVisibility(View.GONE);
        } else {
            this.layoutRepeat.setVisibility(View.VISIBLE);
        }
        updateMoreFiltersVisibility();
        this.btnBook.setOnClickListener(new ParkingClickListener2(this, 0));
        this.layoutDate.setOnClickListener(new FragmentClickListener3(this, 1));
        this.switchAutomaticBooking.setOnCheckedChangeListener(new ParkingCheckListener(this));
        // The switch is reset after its listener is attached; updateAutomaticBookingVisibility may
        // then set it again from the rules.
        this.switchAutomaticBooking.setChecked(false);
        updateBookButton();
        updateAutomaticBookingVisibility();
        scheduleUiRefresh();
        updateBookEnabled();
        // Traditional mode shows the building, subcategory, floor and filter rows; preselected
        // mode hides them and shows the resource name instead.
        boolean modeTraditional = this.bookingMode.equals("TRADITIONAL_BOOKING");
        int i = (modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutBuilding.setVisibility(i);
        i = (modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutSubcategory.setVisibility(i);
        i = (modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutFloor.setVisibility(i);
        i = (modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutMoreFilters.setVisibility(i);
        i = (modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutMoreFilters.setVisibility(i);
        i = (!modeTraditional) ? View.VISIBLE : View.GONE;
        this.layoutResourceName.setVisibility(i);
        if (this.selectedLocation != null) {
            this.txtSubcategory.setText(this.selectedLocation.getnameLocation());
        }
        if (this.selectedDates.size() < 1) {
            this.txtRepeat.setText("");
        }
        if (!(this.selectedDates == null || this.txtRepeat == null || this.selectedDates.size() >= 1)) {
            this.txtRepeat.setText("");
        }

        if (!(this.selectedBuilding == null || this.availableBuildings == null || this.availableBuildings.size() <= 0)) {
            for (Object b : this.availableBuildings) {
                if (b != null) {
                    if (((Building) b).getId().equals(this.selectedBuilding.getId())) {
                        this.txtBuilding.setText(this.selectedBuilding.toString());
                    }
                }
            }
        }
        // The blacklist entry is read only when the organization enables it, with an empty list as
        // the default, followed by a UI refresh so the new blocked dates take effect.
        if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist()) {
            ArrayList emptyDates = new ArrayList();
            this.blacklistDates = (ArrayList) Hawk.get("BLACK_LIST_DATES", emptyDates);
            scheduleUiRefresh();
        }
    }

    /**
     * Static so callbacks can call it with the fragment. It hides the loading view and shows a
     * dialog that can't be cancelled, with a single accept button.
     */
    public static void showSimultaneousBookingError(ParkingBookingFragment fragment)
    {
        fragment.showLoadingView(false, false);
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title=(fragment.getResources().getString(R.string.simultaneous_bookings_title,fragment.getString(R.string.parking).toLowerCase()));
        config.message=(fragment.getResources().getString(R.string.simultaneous_parking_booking_description));
        config.positiveLabel=(fragment.getContext().getResources().getString(R.string.accept));
        config.cancelable=(false);

        CustomErrorDialogFragment errorDialog = CustomErrorDialogFragment.newInstance(config);
        errorDialog.show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
    }

    /**
     * Shows the full-screen loading only when the multiple-resource check is off. With autoSearch
     * it creates a booking from the current selection and getSlots; the buildingId, floorId,
     * subcategoryId and bookingDays arguments are then unused. Without it, it asks for ceded slots
     * for the given ids and days.
     */
    public void searchParkingSlots(final String buildingId, final String floorId, final String subcategoryId, final List<BookingDay> bookingDays, boolean autoSearch, Double maxCostPerHour) {

        boolean multipleResourcesValidation = isMultipleResourceCheckEnabled();
        if (!multipleResourcesValidation) {
            ((MainActivity) getActivity()).showFullScreenLoading(true);
        }
        if (autoSearch) {
            DataParking ticket = new DataParking();
            ArrayList parkingBookingDays = getSlots();
            ticket.setVehicleId(getSelectedVehicleId());
            ticket.setBuildingId(this.selectedBuilding.getId());
            ticket.setFloorId(this.selectedFloor.getId());
            ticket.setSubcategoryId(this.selectedLocation.getidLocation());
            ticket.setBookingDays(parkingBookingDays);
            ticket.setParkingSlotSize(null);
            ticket.setCovered(null);
            ticket.setFeatures(getSelectedFeatureIds());
            // Only the passed maxCostPerHour is checked in this branch, and it is sent when it is
            // non-null and at least 0.
            if (maxCostPerHour != null && maxCostPerHour >= 0.0d) {
                ticket.setMaxCostPerHour(maxCostPerHour);
            }
            if (this.electricCharger) {
                ticket.setHasElectricCharger(Boolean.valueOf(this.electricCharger));
            } else {
                ticket.setHasElectricCharger(null);
            }
            AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
            String token = "Bearer " + auth.getToken();
            String version = "ANDROID/3.11.7";
            // Global sync is switched off before the booking call; this method never turns it back
            // on.
            GlobalApplication.syncEnabled = false;
            logger.createAutomaticParkingBooking(
                    token,
                    version,
                    ticket
            ).enqueue(new FragmentResponseCallback2(this, 5));
            return;
        }
        // The non-automatic branch uses getMaxCostPerHour, ignoring the maxCostPerHour argument,
        // and sends features only when at least one is selected.
        Double costPerHour = getMaxCostPerHour();
        ArrayList vehicleFeatures = getSelectedFeatureIds();
        AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
        ParkingSlotsCededRequest request = new ParkingSlotsCededRequest();
        request.setVehicleId(getSelectedVehicleId());
        request.setBookingDays(bookingDays);
        if (this.electricCharger) {
            request.setHasElectricCharger(Boolean.valueOf(this.electricCharger));
        } else {
            request.setHasElectricCharger(null);
        }
        if (costPerHour >= 0.0d) {
            request.setMaxCostPerHour(costPerHour);
        }
        if (vehicleFeatures.size() > 0) {
            request.setFeatures(vehicleFeatures);
        }
        logger.freeCededParkingSlots(ErrorLogger.appendToken(auth, new StringBuilder("Bearer ")), "ANDROID/3.11.7", buildingId, floorId, subcategoryId, request).enqueue(new FreeCededParkingSlotsCallback(this));
    }

    /**
     * Builds the availability request from the selected building, floor and subcategory, the days
     * from getSlots, the filters and the vehicle. Both autoSearch branches make the same
     * fetchAvailableSlots call.
     */
    public void searchAvailableSlots(boolean autoSearch) {
        ParkingSlotsAvailableRequest request = new ParkingSlotsAvailableRequest();
        request.setBuildingId(this.selectedBuilding.getId());
        request.setFloorId(this.selectedFloor.getId());
        // Uses selectedSubcategory's id, while the booking calls use selectedLocation's id;
        // onLocationSelected sets the two to the same id.
        request.setSubcategoryId(this.selectedSubcategory.getId());
        ArrayList parkingBookingDays = getSlots();
        if (this.electricCharger) {
            request.setHasElectricCharger(Boolean.TRUE);
        } else {
            request.setHasElectricCharger(null);
        }
        request.setBookingDays(parkingBookingDays);
        request.setFeatures(getSelectedFeatureIds());
        request.setParkingSlotSize(null);
        request.setCovered(null);
        request.setVehicleId(getSelectedVehicleId());
        Double costPerHour = getMaxCostPerHour();
        if (costPerHour >= 0.0d) {
            request.setMaxCostPerHour(costPerHour);
        }
        if (autoSearch) {
            fetchAvailableSlots(request);
        } else {
            fetchAvailableSlots(request);
        }
    }

    /**
     * Opens the free-slot map for the selected building with its floors serialized to JSON, plus
     * the category, a date label and start and end times built from the selected shifts. The
     * request code 200 is handled in onFragmentResult.
     */
    public void openAvailableMap(AvailableMapFragment.SelectionMode searchMode, boolean flag) {
        Gson gson = new Gson();
        // An anonymous TypeToken subclass keeps the generic element type that Gson needs to
        // serialize the floor list.
        Type floorsType = new TypeToken<ArrayList<Floor>>() {
        }.getType();
        String floorsJson = gson.toJson(this.selectedBuilding.getFloors(), floorsType);
        DateTime day = new DateTime(DateTimeZone.forID(this.timeZone.getID())).withMillis(this.selectedDate.getMillis());
        TimeRange bounds = getSelectedTimeRange();
        DateTime shiftStart = new DateTime(DateTimeZone.UTC).withMillis(bounds.start);
        BaseDateTime startTime = day.withHourOfDay(shiftStart.getHourOfDay()).withMinuteOfHour(shiftStart.getMinuteOfHour());
        DateTime shiftEnd = shiftStart.withMillis(bounds.end);
        BaseDateTime endTime = day.withHourOfDay(shiftEnd.getHourOfDay()).withMinuteOfHour(shiftEnd.getMinuteOfHour());
        String category = this.locationType.getCategory();
        String[] weekDays = getResources().getStringArray(R.array.diassemanadatetime);
        String[] months = getResources().getStringArray(R.array.mesesanio);
        // Weekday and month names come from string arrays indexed by a value read from
        // selectedDate minus one.
        String dateLabel = ActivityDialogHelper.appendToString(new StringBuilder().append(weekDays[this.selectedDate.getDayOfWeek() - 1]).append(" ").append(this.selectedDate.getDayOfMonth()).append(" "),
                months[this.selectedDate.getMonthOfYear() - 1], ", ");
        startForResult(AvailableFragmentParent.newInstance(floorsJson, category, searchMode, dateLabel, "TRADITIONAL_BOOKING", false, "", "", "", null, "", false, startTime.getMillis(),
                endTime.getMillis(), false, null, false, flag), 200);
    }

    /**
     * Stores the current search filters for the free locations screen
     */
    public void saveFreeLocationsFilters() {
        // Each filter value is passed to Hawk.b with its own FREE_LOCATIONS key. selectedBuilding,
        // selectedFloor and availableFloors must be non-null, since their ids are read directly.
        new DecimalFormat("00");
        ArrayList buildingIds = new ArrayList<>();
        buildingIds.add(this.selectedBuilding.getId());
        Hawk.put("FREE_LOCATIONS_BUILDING", buildingIds);
        Hawk.put("FREE_LOCATIONS_SUBCATEGORY", this.selectedLocation);
        ArrayList floorIds = new ArrayList<>();
        floorIds.add(this.selectedFloor.getId());
        Hawk.put("FREE_LOCATIONS_FLOOR", floorIds);
        ArrayList availableFloorIds = new ArrayList<>();
        for (Object floor : this.availableFloors) {
            availableFloorIds.add(((Floor) floor).getId());
        }
        Hawk.put("FREE_LOCATIONS_FLOORS_AVAILABLE", availableFloorIds);
        Hawk.put("FREE_LOCATIONS_DATES", getSlots());
        ArrayList featureIds = getSelectedFeatureIds();
        Hawk.put("FREE_LOCATIONS_VEHICLE_ID", getSelectedVehicleId());
        Hawk.put("FREE_LOCATIONS_FEATURES", featureIds);
        String licensePlate;
        if (BookingUtils.isVehicleRequired() && this.selectedVehicle != null) {
            licensePlate = this.selectedVehicle.getLicensePlate();
        } else {
            licensePlate = "";
        }
        Hawk.put("FREE_LOCATIONS_LICENSE_PLATE", licensePlate);
        Hawk.put("FREE_LOCATIONS_SCHEDULE_TYPE", "");
        Hawk.put("FREE_LOCATIONS_MAX_COST_PER_HOUR", getMaxCostPerHour());
        // Stores TRUE only when the charger filter is on, and null otherwise.
        Hawk.put("FREE_LOCATIONS_ELECTRIC_CHARGER", this.electricCharger ? Boolean.TRUE : null);
    }

    /**
     * Sends the error as an API bug report with the user's email. If that throws, the response
     * body is logged as an "API" analytics event instead.
     */
    public void logError(String title, String responseBody) {
        String errorMessage = "AvailableMapFramgent " + title + " -  - " + responseBody;
        try {
            BookingUtils.sendBugReport(this.logger, GlobalApplication.getUserInfo().getEmail(), "API", errorMessage, LogLevel.ERROR.getTipo());
        } catch (Exception ex) {
            Bundle params = new Bundle();
            params.putString("error","AvailableMapFramgent - " + responseBody);
            GlobalApplication.analytics.logEvent("API", params);
        }
    }

    /**
     * Shows the loading view and builds a DataParking ticket from the current selection and
     * getSlots. Building and floor ids become empty strings when none is selected, but
     * selectedLocation is read without a check.
     */
    public void bookParking(boolean autoSearch) {
        showLoadingView(true, true);
        AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
        DataParking ticket = new DataParking();
        ArrayList parkingBookingDays = getSlots();
        ticket.setVehicleId(getSelectedVehicleId());
        ticket.setBuildingId(this.selectedBuilding != null ? this.selectedBuilding.getId() : "");
        ticket.setFloorId(this.selectedFloor != null ? this.selectedFloor.getId() : "");
        ticket.setSubcategoryId(this.selectedLocation.getidLocation());
        ticket.setBookingDays(parkingBookingDays);
        ticket.setParkingSlotSize(null);
        ticket.setCovered(null);
        ticket.setFeatures(getSelectedFeatureIds());
        Double costPerHour = getMaxCostPerHour();
        // The cost filter is sent only when getMaxCostPerHour is at least 0, so its -1.0 result
        // leaves it out.
        if (costPerHour >= 0.0d) {
            ticket.setMaxCostPerHour(costPerHour);
        }
        if (this.electricCharger) {
            ticket.setHasElectricCharger(Boolean.valueOf(this.electricCharger));
        } else {
            ticket.setHasElectricCharger(null);
        }
        if (autoSearch) {
            requestParkingBooking(ticket);
        } else {
            requestParkingBooking(ticket);
        }
    }

    /**
     * Turns global sync off, then sends the ticket. ApiCallback receives the same ticket along
     * with code 1.
     */
    public void requestParkingBooking(DataParking ticket) {
        AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
        GlobalApplication.syncEnabled = false;
        String token = "Bearer " + auth.getToken();
        String version = "ANDROID/3.11.7";
        logger.createAutomaticParkingBooking(token, version, ticket).enqueue(new ApiCallback(this, ticket, 1));
    }

    /**
     * Books the preselected resource for the given days. Building, floor and resource id are read
     * from the stored PRESELECTED entries rather than from the fields, and subcategory and vehicle
     * are added only when available.
     */
    public void bookSelectedResource(ArrayList bookingDays) {
        showLoadingView(true, false);
        AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
        ArrayList rangeSelected = new ArrayList();
        CreateParkingBookingSelectedRequest request = new CreateParkingBookingSelectedRequest();
        request.setBuildingId(((Building) Hawk.get("PRESELECTED_RESOURCE_BUILDING")).getId());
        request.setFloorId(((Floor) Hawk.get("PRESELECTED_RESOURCE_FLORR")).getId());
        if (this.selectedLocation != null) {
            request.setSubcategoryId(this.selectedLocation.getidLocation());
        }
        if (BookingUtils.isVehicleRequired() && this.selectedVehicle != null) {
            request.setVehicleId(this.selectedVehicle.getVehicleId());
        }
        ParkingSlot slot = new ParkingSlot();
        slot.setId((String) Hawk.get("PRESELECTED_RESOURCE_ID"));
        request.setResourceId((String) Hawk.get("PRESELECTED_RESOURCE_ID"));
        request.setBookingDays(bookingDays);
        String token = "Bearer " + auth.getToken();
        String version = "ANDROID/3.11.7";
        GlobalApplication.syncEnabled = false;
        logger.createManualParkingBooking(token, version, request).enqueue(new RequestCallback(this, 4));
    }

    /**
     * Check if multiple resource checks are enabled
     *
     * @return true if multiple resource checks are enabled
     */
    public boolean isMultipleResourceCheckEnabled()
    {
        ModulesOrganization moduleOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        if (!(moduleOrganization == null
                || !moduleOrganization.getHasFixedParking()
                || this.selectedBuilding == null
                || this.selectedBuilding.getParkingRule() == null)) {
            return this.selectedBuilding.getParkingRule().isCheckMultipleResourceAvailability();
        }
        return false;
    }

    public void updateDisplayedDates() {
        if (getActivity() != null) {
            // The Thread object serves only as a Runnable; runOnUiThread runs its run method on
            // the main thread and never starts a new thread.
            getActivity().runOnUiThread(new Thread(new DeferredFragmentAction(9, this)));
        }
    }

    /**
     * Queues ParkingBookingRunnable with code 0 on the UI thread. Any exception, such as one from
     * a detached fragment with no activity, is logged instead of thrown.
     */
    public void scheduleUiRefresh()
    {
        try {
            getActivity().runOnUiThread(new Thread(new ParkingBookingRunnable(this, 0)));
        } catch (Exception e) {
            Log.e("ParkingBookingFragment", "Exception: " + e.getMessage());
        }
    }

    /**
     * Queues the shift reload with ForbiddenRunnable code 4; nothing happens while the fragment
     * has no activity.
     */
    public void refreshShiftsAsync()
    {
        if (getActivity() == null) {}
        else {getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable(4, this)));}

    }

    /**
     * Replaces the building only when a different, non-null building is passed; passing null keeps
     * the current one. Then it refreshes the dependent UI and requests building details once per
     * new building id.
     */
    public void setBuilding(Building building) {
        if (building != null && (this.selectedBuilding == null || !building.getId().equals(this.selectedBuilding.getId()))) {
            this.selectedBuilding = building;
        }

        this.txtBuilding.setText(this.selectedBuilding != null ? this.selectedBuilding.toString() : "");
        selectFloor();
        if (this.selectedBuilding != null) {
            this.selectedBuilding.getParkingRule();
        }
        reset();
        // clearFloors runs first, so timeZone already holds the new building's zone when
        // selectedDate is rebuilt and shown.
        showSelectedDate(this.selectedDate = this.selectedDate.withZone(this.timeZone));
        updateAutomaticBookingVisibility();
        this.selectedDates.clear();
        this.txtRepeat.setText("");
        refreshShiftsAsync();
        if (BookingUtils.toDaysCeil(getAdvanceLimitMillis(true)) <= 1) {
            this.layoutRepeat.setVisibility(View.GONE);
        } else {
            this.layoutRepeat.setVisibility(View.VISIBLE);
        }
        // Building details are only requested again when the building changed
        if (!this.lastBuildingId.equals("")) {
            // Trace: lastBuildingId "" and building A sends a request and stores A; A again
            // returns here; B sends a new request. With no building and an id already stored, this
            // returns before selectedRanges is cleared.
            if (this.selectedBuilding == null || this.lastBuildingId.equals(this.selectedBuilding.getId())) {
                return;
            }
        }
        if (this.selectedBuilding != null) {
            this.lastBuildingId = this.selectedBuilding.getId();
            String buildingId = this.selectedBuilding.getId();
            AuthToken auth = (AuthToken) Hawk.get("AUTHTOKEN");
            showLoadingView(true, false);
            // The loading view stays on until ResponseCallbackHandler, with code 2, handles the
            // building details response.
            logger.getBuildingHolidayCalendars("Bearer " + auth.getToken(), "ANDROID/3.11.7", buildingId).enqueue(new ResponseCallbackHandler(this,2));
            return;
        }
        if (this.selectedRanges != null) {
            this.selectedRanges.clear();
        }
    }

    /**
     * Compares a value read from the current time with the same value read from date; when they
     * are equal the label shows the today text, otherwise BookingUtils formats the date for the
     * locale.
     */
    public void showSelectedDate(DateTime date) {
        if (new DateTime().getDayOfYear() == date.getDayOfYear()) {
            this.txtDate.setText(getResources().getString( R.string.today));
        } else {
            this.txtDate.setText(BookingUtils.formatDateForLocale(date));
        }
    }

    /**
     * Queues ParkingBookingRunnable with code 1 on the UI thread, and only logs when the fragment
     * has no activity.
     */
    public void showErrorDialog()
    {
        Activity activity=getActivity();
        if (activity!=null)
            activity.runOnUiThread(new ParkingBookingRunnable(this, 1));
        else
            Log.e("ParkingBookingFragment","Activity is null, cannot show dialog 4030.");
    }

    /**
     * Does nothing for a null or empty feature list. Otherwise it opens a single-choice dialog
     * with icons, whose FeaturesCallback gets the selected list and the filter text view to
     * update.
     */
    public void showFeatureFilter(ArrayList featuresCar, ArrayList selectedFeatures, String featureTitle, TextView filterText) {
        if (!(featuresCar == null || featuresCar.size() <= 0)) {
            FeaturesDialogFragment feature = new FeaturesDialogFragment();
            feature.titleText= (featureTitle);
            feature.items = (featuresCar);
            feature.selectedItems = (selectedFeatures);
            feature.allowMultiple = (false);
            feature.showIcons = true;
            feature.callback=(new FeaturesCallback(this, selectedFeatures, filterText, featuresCar, feature));


            feature.show(getFragmentManager(), "featureFragment");
        }
    }
}
