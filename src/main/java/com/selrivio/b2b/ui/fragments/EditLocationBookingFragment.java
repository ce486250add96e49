/*
 * Lets a user change where an existing booking takes place. initView parses the booking and its
 * time range from the arguments, then fills a cascade of filters (subcategory, country, region,
 * city, building, floor) from GlobalApplication's cached resources, preselecting the values of the
 * booked resource. Each text-changed callback rebuilds the level below, resets its selection and
 * enables or disables the dependent fields. Every level keeps an options list, which for spaces
 * may start with a synthetic "all" entry, and a selected list, and the load methods always replace
 * both. checkAvailability hands the chosen filters to d_2.b under FREE_LOCATIONS_ keys and
 * enqueues one of several availability requests whose callbacks receive this fragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnTextChanged;

import base.BaseFragment;

import app.booking.BookingEvent;
import app.holder.ActionEvent;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import app.util.BookingUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.request.FreeSpacesByBuildingRequest;
import com.selrivio.b2b.data.models.getfreespacesbyfloors.request.FreeSpacesByFloorsRequest;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The filter state lives in public fields. The click listeners, dialog callbacks and request
 * callbacks built here are all given this fragment, so they share that state with the methods
 * below.
 */
public class EditLocationBookingFragment extends BaseFragment {

    // View references
    @BindView(R.id.myCoordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.booking_fragment_toolbar) Toolbar toolbar;
    @BindView(R.id.booking_fragment_title) TextView titleTextView;
    @BindView(R.id.wrapper) View mView;
    @BindView(R.id.txt_more_filters) TextView txtMoreFiltersTitle;

    // Layout references
    @BindView(R.id.layoutHeader) RelativeLayout header;
    @BindView(R.id.layout_booking_title) ConstraintLayout titleLayout;

    /**
     * Search button. initView sets its text to the search label plus the lower-cased category
     * label, and updateCheckButtonState recomputes its enabled flag from the current selections.
     */
    @BindView(R.id.checkAvailabilityView) Button checkAvailabilityView;
    /**
     * Enabled only in the automatic-booking branches of applyCategoryVisibility and
     * updateBookButtons; every other path disables or hides it.
     */
    @BindView(R.id.btnbook) Button btnBook;

    // TextViews (shown as inputs)
    @BindView(R.id.booking_text_subcategory) TextView textSubcategoria;
    /**
     * These views show the summaries written by setSummaryText. Several methods read their text
     * back to detect the localized "all" label, so what they display is part of the selection
     * logic.
     */
    @BindView(R.id.txt_country_view) TextView txtCountryView;
    @BindView(R.id.txt_region_view) TextView txtRegionView;
    @BindView(R.id.txt_city_view) TextView txtCityView;
    @BindView(R.id.txt_subcategory_view) TextView txtSubcategoryView;
    @BindView(R.id.txt_building_view) TextView txtBuildingView;
    @BindView(R.id.txt_floor_view) TextView txtFloorView;

    // Auxiliary constants
    public static final int DEFAULT_VALUE = 0;

    static {
        new DecimalFormat("00");
    }

    /**
     * Every booking-mode check in the class compares against this field. Since it is final and
     * holds TRADITIONAL_BOOKING, the branches for that mode are the ones taken.
     */
    public final String bookingMode = "TRADITIONAL_BOOKING";

    /**
     * Copied from GlobalApplication in initView; loadBuildings and selectSubcategory do nothing
     * while it is null.
     */
    public UserResources userResources = null;
    @BindView(R.id.booking_category_layout) LinearLayout categoryLayout;
    @BindView(R.id.layout_subcategory) ConstraintLayout layoutSubcategory;
    /**
     * Starts as the booked resource's subcategory and is replaced by selectSubcategory. Its id is
     * the key into GlobalApplication.subcategories for every building and floor filter, so most
     * load methods need it non-null.
     */
    public Subcategory selectedSubcategory;
    /**
     * Category entries for the spinner, one per distinct category of the user's subcategories,
     * built in initView.
     */
    public ArrayList categoryTypes;
    /**
     * Subcategories of the current category in sorted order, built in initView.
     */
    public ArrayList locationTypes;
    /**
     * Features of the selected subcategory, refilled on each subcategory change; a non-empty list
     * makes the more-filters section visible.
     */
    public ArrayList subcategoryFeatures;
    /**
     * Read as Feature objects by collectFeatureIds and counted one per item by updateFiltersBadge.
     */
    public ArrayList selectedFeatures;
    @BindView(R.id.layout_country) ConstraintLayout layoutCountry;
    /**
     * Country choices offered and chosen; the same options/selected pairing is used for regions,
     * cities, buildings and floors below.
     */
    public ArrayList countryOptions;
    public ArrayList selectedCountries;
    @BindView(R.id.layout_region) ConstraintLayout layoutRegion;
    public ArrayList regionOptions;
    public ArrayList selectedRegions;
    @BindView(R.id.layout_city) ConstraintLayout layoutCity;
    public ArrayList cityOptions;
    public ArrayList selectedCities;
    /**
     * Chosen buildings. loadBuildings resets it and keeps at most the preselected building, and in
     * preselected-resource mode it is set to a list holding a single null.
     */
    @BindView(R.id.buildinglayout) ConstraintLayout layoutBuilding; public ArrayList selectedBuildings;
    @BindView(R.id.layout_floor) ConstraintLayout layoutFloor; public ArrayList selectedFloors;
    @BindView(R.id.layout_more_filters_button) ConstraintLayout layoutMoreFiltersButton;
    @BindView(R.id.layout_more_filters) ConstraintLayout layoutMoreFilters;
    @BindView(R.id.cardview_filters_applied) CardView cardViewFiltersApplied;
    @BindView(R.id.txt_filters_applied) TextView txtFiltersApplied;

    /**
     * Built from the param_locationtype argument. Its category (SPACE, WORKSTATION or other)
     * decides which fields, "all" entries and requests are used.
     */
    public LocationType locationType;
    /**
     * Subcategory chosen through selectSubcategory; its getidLocation value is the subcategory id
     * sent in every availability request.
     */
    public LocationType selectedLocationType;
    public ArrayList buildingOptions; public ArrayList floorOptions;
    public int capacity = DEFAULT_VALUE;
    /**
     * Both cost fields are reduced to a single value by getMaxCostPerHour, where the unlimited
     * flag wins over any amount.
     */
    public boolean unlimitedCost = false;
    public Double maxCostPerHour = 0.0;
    /**
     * When true, requests add a hasReservables filter and the filters badge counts one more.
     */
    public boolean reservablesOnly = false;
    /**
     * Start and end of the edited booking in epoch milliseconds, from the bookingstartdate and
     * bookingenddate arguments; buildBookingDays reads them in timeZone.
     */
    public long startMillis;
    public long endMillis;
    /**
     * Human-readable date and time range, rebuilt by each buildBookingDays call and passed on to
     * AvailableFragmentParent.
     */
    public String dateDescription;
    /**
     * Device default until loadBuildings preselects a building, then that building's zone, so the
     * date description shows the building's local hours.
     */
    public DateTimeZone timeZone;
    /**
     * True for the whole of initView so selectSubcategory skips updateBookButtons and
     * applyCategoryVisibility, which initView calls itself later.
     */
    public boolean initializing = false;
    public final String preselectedSubcategory = "";
    /**
     * Set by applyCategoryVisibility on its first call and on any call marked as a user change.
     */
    public boolean defaultsApplied = false;
    public final String checkinOptional = "";
    /**
     * Indexed by Joda day of week minus one (Monday is 1) and by month minus one, so the resource
     * arrays must hold seven and twelve entries in that order.
     */
    public String[] dayNames;
    public String[] monthNames;

    /**
     * Parsed from the booking argument. loadCountries, loadRegions, onTextRegionChanged,
     * loadBuildings and loadFloors all dereference booking.getResource().getFloor(), so it must
     * carry a resource with a floor.
     */
    public BookingEvent booking;

    @BindView(R.id.spinnercategories)
    CustomMaterialSpinner spinnerCategories;

    /**
     * Fetched in initView; while it is null, isGeolocationEnabled returns false and the location
     * filters stay hidden.
     */
    public ModulesOrganization modulesOrganization;

    /**
     * While true, onTextCityChanged and onTextBuildingChanged return at once, so city or building
     * text can change without reloading the levels below. The country and region callbacks ignore
     * it.
     */
    public boolean suppressListeners = false;

    //---------------------------------------------------------------------
    // ACTIONS
    //---------------------------------------------------------------------

    @Override
    public final void onEventReceive(ActionEvent event) {

    }

    /**
     * Children are opened with request code 200 by openAvailableResources, but the code is not
     * checked here. Any child that returns RESULT_OK makes this fragment report RESULT_OK with no
     * data to its own caller and close itself.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Any other result code leaves the fragment open with its filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            setFragmentResult(Activity.RESULT_OK, null);
            pop();
        }
    }

    //---------------------------------------------------------------------
    // UI CALLBACKS - BASE
    //---------------------------------------------------------------------

    @OnTextChanged
    public void onTexCountryChanged() {
        // Changing the country always rebuilds the region list, which also discards the region
        // selection.
        loadRegions();
    }

    /**
     * Rebuilds the city list from every selected region and preselects the booked resource's city
     * when it is offered. It then refreshes field states and visibility.
     */
    @OnTextChanged
    public void onTextRegionChanged () {


        // Runs before the city list is rebuilt, so it still sees the previous city and building
        // selections.
        updateCityFieldStates(); // Enable/disable fields dependent on region

        // Load cities
        ArrayList cities = new ArrayList<>();
        // Cities are gathered only with exactly one country and at least one region. Otherwise the
        // list stays empty and, for spaces, needsAllOption turns it into a list holding only the
        // "all cities" entry.
        if (selectedCountries != null && selectedCountries.size() == 1 && selectedRegions != null && selectedRegions.size() >= 1) {
            for (Object regionSelected : selectedRegions) {
                // Results for several regions are concatenated without removing duplicates, and
                // selectedSubcategory must be non-null here.
                cities.addAll(GlobalApplication.getCitiesWithSubcategory(((Country)selectedCountries.get(0)).getId(), ((County)regionSelected).getId(), selectedSubcategory.getId()));
            }
        }
        // Sorting before the "all" entry is inserted keeps that entry at index 0, where
        // updateCheckButtonState and setSummaryText look for it.
        Collections.sort(cities);
        if (needsAllOption(cities)) {
            // The synthetic entry uses the localized all_cities text as both id and name; later
            // checks match on that text rather than on a flag.
            City cityAll = new City();
            cityAll.setId(getResources().getString(R.string.all_cities));
            cityAll.setName(getResources().getString(R.string.all_cities));
            cities.add(0, cityAll);
        }

        // Both lists are replaced, so any earlier city choice is dropped whenever the region text
        // changes.
        cityOptions = new ArrayList<>();
        selectedCities = new ArrayList();
        cityOptions.addAll(cities);

        // Preselect city of current desk
        if (!bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            if (cities.size() > 0) {

                // The city comes from the building that owns the booked resource's floor;
                // getBuildingByFloorId's result is dereferenced without a null check.
                City city = BookingUtils.getBuildingByFloorId(booking.getResource().getFloor().getId()).getBuildingLocation().getCity();

                if (city != null) {
                    for (int i = 0; i < cities.size(); i++) {

                        // Matching is by id, and the resource's own City object is stored, not the
                        // instance from the options list.
                        if (((City) cities.get(i)).getId().equals(city.getId())) {
                            selectedCities = new ArrayList();
                            selectedCities.add(city);
                            // With one city chosen out of one option, allNeeded is true and the
                            // summary shows that item's text; with several options it lists the
                            // selection.
                            setSummaryText(txtCityView, selectedCities, (selectedCities.size() == cityOptions.size()));
                            break;
                        }
                    }
                }
            }

        }

        // If there is only one option, select it
        if (cityOptions.size() == 1 && selectedCities != null && selectedCities.size() == 0) {
            // Auto-selects the lone option when nothing matched, so a region with no cities ends
            // up with "all cities" selected.
            selectedCities.addAll(cityOptions);
            setSummaryText(txtCityView, selectedCities, (selectedCities.size() == cityOptions.size()));
        }

        // Runs after selectedCities is settled, so building and floor enabling match the new
        // selection.
        updateBuildingFieldStates(); // Enable/disable fields dependent on city
        updateLocationVisibility();  // Show/hide city/buildings/floors depending on region
    }

    /**
     * Reloads buildings for the new cities. For spaces with geolocation, the building and floor
     * rows are hidden while "all cities" is shown and shown again otherwise.
     */
    @OnTextChanged
    public void onTextCityChanged() {

        if (!suppressListeners) {
            updateBuildingFieldStates(); // Enable/disable fields dependent on city
            loadBuildings();  // Load buildings in selected city

            // locationType must already be set by initView, as this dereferences it.
            if (locationType.getCategory().equals("SPACE")) {
                if (isGeolocationEnabled()) {
                    // Uses contains on the displayed text, so a list summary that includes the all
                    // label is treated like the "all" choice.
                    if (txtCityView.getText().toString().contains(getResources().getString(R.string.all_cities))) {
                        layoutBuilding.setVisibility(View.GONE);
                        setFloorVisibility(false);
                        return;
                    } else {
                        layoutBuilding.setVisibility(View.VISIBLE);
                        setFloorVisibility(true);
                    }
                }
            }
        }
    }

    /**
     * Reloads floors for the new building selection and hides the floor row for "all buildings" or
     * several buildings. The floor field is enabled only while at least one building is chosen.
     */
    @OnTextChanged
    public void onTextBuildingChanged() {
        if (!suppressListeners) {
            loadFloors();  // Load floors in selected building
            updateFloorVisibility();

            // Enable/disable next field
            if (selectedBuildings != null) setFieldEnabled(txtFloorView, (selectedBuildings.size() > 0) ? true : false);
        }
    }

    /**
     * Fills the {buildingId}, {floorId} and {subcategoryId} placeholders with the raw ids, then
     * appends the query parameters. The url argument is expected to end with "?", because the
     * first appended text carries no separator of its own. Only the booking-days part is
     * URL-encoded; features, capacity and the flags are appended as plain text.
     */
    public static String buildAvailabilityQuery(String url, String building, String floor, String subcategory, ArrayList bookingDays, ArrayList features, int capacity, boolean isSupervisedBooking, Boolean synchronizedResources, Double maxCostPerHour, boolean reservablesOnly) {

        url = url.replace("{buildingId}", building);
        url = url.replace("{floorId}", floor);
        url = url.replace("{subcategoryId}", subcategory);

        // BOOKING DAYS ==================================================

        String bookingDaysString = "";
        // Days are joined with "&" between entries and none before the first. For day index 1 the
        // end part reads "&bookingDays[1].endDate=" followed by the end millis; the start part
        // before it comes from TextHelper.indexedText for the same index.
        for (int i = 0; i < bookingDays.size(); i++) {
            BookingDay bookingDay = (BookingDay) bookingDays.get(i);
            if (!bookingDaysString.equals("")) {
                bookingDaysString = bookingDaysString.concat("&");
            }

            new Date(bookingDay.getStartDate());
            bookingDaysString = bookingDaysString.concat(ActivityDialogHelper.buildIndexedPrefix(i, "bookingDays[", "].startDate=").append(bookingDay.getStartDate()).append("&bookingDays[").append(i).append("].endDate=").append(bookingDay.getEndDate()).toString());
        }

        // FEATURES ==================================================

        String assignedFeatures = "";
        if (features.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Iterator iterator = features.iterator(); iterator.hasNext();) {
                // Every feature must be a CharSequence, or this cast throws before the try block
                // is reached. Entries are separated by commas with no trailing comma, so ids a and
                // b give "a,b".
                stringBuilder.append((CharSequence) iterator.next());
                if (iterator.hasNext()) {
                    stringBuilder.append(",");
                }
            }
            assignedFeatures = ErrorLogger.concat("&features=", stringBuilder.toString());
        }

        // BUILD URL ==================================================

        try {
            // Encoding turns the brackets into %5B and %5D, and also "=" and "&" into %3D and %26.
            // The last two are turned back, so "bookingDays[0].endDate=2000" becomes
            // "bookingDays%5B0%5D.endDate=2000".
            url = url.concat(URLEncoder.encode(bookingDaysString, "UTF-8").replace("%3D", "=").replace("%26", "&"));
            url = url.concat(assignedFeatures);

            // Capacity 0 (DEFAULT_VALUE) leaves the parameter out; any other value, including
            // negatives, is sent.
            if (capacity != DEFAULT_VALUE) {
                url = url.concat("&capacity=" + capacity);
            }

            url = url.concat("&isSupervisedBooking=" + (isSupervisedBooking ? "true" : "false"));
            // allDayBookings and createOnlineMeeting are always sent as false.
            url = url.concat("&allDayBookings=" + (false ? "true" : "false"));
            url = url.concat("&createOnlineMeeting=" + (false ? "true" : "false"));
            // A null flag leaves the parameter out, which is how the workstation request omits it.
            if (synchronizedResources != null) url = url.concat("&synchronizedResources=" + (synchronizedResources ? "true" : "false"));
            // getMaxCostPerHour's -1 leaves the filter out. The unlimited case arrives as 0.0 and
            // is sent as "&maxCostPerHour=0.0".
            if (maxCostPerHour >= 0.0) url = url.concat("&maxCostPerHour=" + maxCostPerHour);
            if (reservablesOnly) url = url.concat("&hasReservables=" + reservablesOnly);

        } catch (Exception e) {
            // Any failure is only logged, and the URL is returned with whatever was appended
            // before it.
            Log.e("BookingFragment", e.getLocalizedMessage());
        }

        return url;
    }

    /**
     * runOnUiThread calls the Thread's run method on the UI thread, which runs PostLoaderRunnable
     * there; no new thread is started. The fragment must be attached, since getActivity() is
     * dereferenced.
     */
    public static void postLoader(EditLocationBookingFragment dis) {
        dis.getActivity().runOnUiThread(new Thread(new FragmentRefreshTask(4, dis)));
    }

    /**
     * Enabled fields get brownish_grey text and hint colours and disabled ones get gris_03, so the
     * colour always tracks the enabled state.
     */
    public final void setFieldEnabled(TextView view, boolean state) {
        if (state) {
            view.setEnabled(true);
            view.setHintTextColor(getResources().getColor(R.color.brownish_grey));
            view.setTextColor(getResources().getColor(R.color.brownish_grey));
        } else {
            view.setEnabled(false);
            view.setHintTextColor(getResources().getColor(R.color.gris_03));
            view.setTextColor(getResources().getColor(R.color.gris_03));
        }
    }

    /**
     * Writes a selection summary. Without allNeeded, each item's toString is appended followed by
     * ", " and the result goes through StringHelper.trimEnd(2, 0, ...); with allNeeded, only the
     * first item's text is shown. Callers pass "selected count equals option count" as allNeeded,
     * so picking all three of three cities shows just the first city's name. A null or empty list
     * clears the view.
     */
    public static void setSummaryText(TextView textView, ArrayList arrayList, boolean allNeeded) {

        if (arrayList != null && arrayList.size() > 0) {
            String finalString = "";

            if (!allNeeded) {
                for (Object str : arrayList) {
                    finalString = ErrorLogger.newBuilder(finalString).append(str.toString()).append(", ").toString();
                }
                finalString = ErrorLogger.trimEnd(2, 0, finalString);
            } else {
                finalString = arrayList.get(0).toString();
            }

            textView.setText(finalString);

        } else {
            textView.setText("");
        }
    }

    /**
     * Updates the "Check availability" button state depending on the selected location filters.
     * It is always enabled in preselected resource mode.
     */
    public final void updateCheckButtonState() {

        // Starts enabled; each rule below can only clear it, so an unmatched case leaves the
        // button enabled.
        boolean enabled = true;

        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            enabled = true;
        }

        else if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
            // Spaces with geolocation need exactly one country and a non-null region list before
            // anything else is checked.
            if (selectedCountries == null || selectedCountries.size() != 1) {
                enabled = false;
            } else if (selectedRegions == null) {
                enabled = false;
            } else if (selectedRegions.size() < 1 || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_regions, ((County) selectedRegions.get(0)).getName())) {
                if (selectedRegions.size() < 1) {
                    enabled = false;
                } else {
                    if (selectedCities == null || selectedCities.size() <= 0) {
                        enabled = false;
                    } else {
                        // Likewise, "all cities" as the first city enables the button without
                        // building or floor checks.
                        if (selectedCities.size() < 1 || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_cities, ((City) selectedCities.get(0)).getName())) {
                            if (selectedBuildings == null || selectedBuildings.size() <= 0) {
                                enabled = false;
                            } else {
                                // With one concrete building a floor is required, while several
                                // buildings or "all buildings" leave the button enabled. For
                                // example, [B1] with no floors disables it, while [B1, B2] enables
                                // it with no floor.
                                if ((selectedBuildings.size() < 1 || !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, ((Building) selectedBuildings.get(0)).getName())) && selectedBuildings.size() <= 1) {
                                    if (selectedBuildings.size() == 1) {
                                        if (selectedFloors == null || selectedFloors.size() <= 0) {
                                            enabled = false;
                                        }
                                    } else {
                                        enabled = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // Without geolocation, or for workstations and parking, only the building and floor
            // rule applies.
            if (selectedBuildings == null || selectedBuildings.size() <= 0) {
                enabled = false;
            } else {
                if ((selectedBuildings.size() < 1 || !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, ((Building) selectedBuildings.get(0)).getName())) && selectedBuildings.size() <= 1) {
                    if (selectedBuildings.size() == 1) {
                        if (selectedFloors == null || selectedFloors.size() <= 0) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                }
            }
        }

        android.support.v4.media.session.d_2.g(checkAvailabilityView, enabled, 0);
    }

    /**
     * Hands the current filters to d_2.b under FREE_LOCATIONS_ keys, then picks one request.
     * Spaces are chosen by the widest scope selected (all regions, all cities, cities with no
     * concrete building or floor, one building, or several buildings); other categories get a
     * single workstation URL. Each space branch returns right after enqueueing, so exactly one
     * request is sent, and responses arrive in the callback classes.
     */
    public final void checkAvailability() {
        setupZoneSpinner();
        new DecimalFormat("00");

        // Save initial information
        ArrayList buildingIds = new ArrayList<>();
        // selectedBuildings and selectedFloors must be non-null here, as both are iterated
        // unconditionally.
        for (int i = 0; i < selectedBuildings.size(); i++) buildingIds.add(((Building) selectedBuildings.get(i)).getId());
        // The space branches below hand a wider building id list to d_2.b under the same
        // FREE_LOCATIONS_BUILDING key, replacing this one.
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIds);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_SUBCATEGORY", selectedLocationType);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_CAPACITY", capacity);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_MAX_COST_PER_HOUR", getMaxCostPerHour());

        ArrayList FloorIds = new ArrayList();
        for (Object floor : selectedFloors) {
            FloorIds.add(((Floor)floor).getId());
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOOR", FloorIds);
        // floorOptions may include the synthetic "all floors" entry, whose id is the localized
        // todasplantas text, so that text can appear among these ids.
        ArrayList FloorIdsAvailable = new ArrayList();
        for (Object floor : floorOptions) {
            FloorIdsAvailable.add(((Floor)floor).getId());
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOORS_AVAILABLE", FloorIdsAvailable);

        // Each buildBookingDays call also rebuilds dateDescription from startMillis and endMillis.
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_DATES", buildBookingDays());

        if (locationType.getCategory().equals("SPACE")) {
            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_ATTENDEES", null);
        }

        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FEATURES", collectFeatureIds());

        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_CHECKIN_OPTIONAL", checkinOptional);

        // Only selected subcategories of category SPACE take the space branches; every other
        // category falls through to the workstation request at the end.
        if (selectedLocationType != null &&
                selectedLocationType.getCategory() != null &&
                selectedLocationType.getCategory().equals("SPACE")) {

            // The flag is true when the booking already has a non-empty online meeting URL.
            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_ONLINE_MEETING_ALREADY_ACTIVATED", booking.getOnlineMeetingUrl()!=null && !booking.getOnlineMeetingUrl().equals(""));


            // ------------- AVAILABILITY REQUEST ----------------------------

            if (ActivityDialogHelper.isLocalizedMatch(this, R.string.all_regions, txtRegionView.getText().toString())) {

                // All buildings in country
                ArrayList freeBuildingIds = new ArrayList();
                // "All regions" covers every building in the country, filtered to those the
                // selected subcategory lists. The ids feed the request and the Building objects
                // feed the FREE_LOCATIONS_BUILDING value.
                ArrayList buildingsInCountry = new ArrayList();
                freeBuildingIds = filterBuildingIdsBySubcategory(GlobalApplication.getBuildingIdsInCountry(((Country)selectedCountries.get(0)).getId()));
                buildingsInCountry = filterBuildingsBySubcategory(GlobalApplication.getBuildingsInCountry(((Country)selectedCountries.get(0)).getId()));

                // Save initial information
                ArrayList buildingIdsInCountry = new ArrayList();
                for (int i = 0; i < buildingsInCountry.size(); i++) buildingIdsInCountry.add(((Building) buildingsInCountry.get(i)).getId());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIdsInCountry);

                requestFreeBuildings(freeBuildingIds, selectedLocationType.getidLocation(), buildBookingDays(), collectFeatureIds(), capacity, reservablesOnly);
                return;
            }

            // "All cities" with at least one region combines the buildings of every selected
            // region, without removing ids that appear in more than one region.
            if (ActivityDialogHelper.isLocalizedMatch(this, R.string.all_cities, txtCityView.getText().toString()) && (selectedRegions != null &&
                    selectedRegions.size() >= 1)) {

                // All buildings in the selected regions
                ArrayList freeBuildingIds = new ArrayList();
                ArrayList buildingsInCounty = new ArrayList();
                for (Object location : selectedRegions) {
                    ArrayList ids = GlobalApplication.getBuildingIdsInCounty(((Country)selectedCountries.get(0)).getId(), ((County)location).getId());
                    freeBuildingIds.addAll(filterBuildingIdsBySubcategory(ids));
                    buildingsInCounty.addAll(filterBuildingsBySubcategory(GlobalApplication.getBuildingsInCounty(((Country)selectedCountries.get(0)).getId(), ((County)location).getId())));
                }

                // Save initial information
                ArrayList buildingIdsInCounty = new ArrayList();
                for (int i = 0; i < buildingsInCounty.size(); i++) buildingIdsInCounty.add(((Building) buildingsInCounty.get(i)).getId());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIdsInCounty);

                requestFreeBuildings(freeBuildingIds, selectedLocationType.getidLocation(), buildBookingDays(), collectFeatureIds(), capacity, reservablesOnly);
                return;
            }

            // Applies when cities are chosen and buildings and floors are each either empty or
            // only "all". Every selected city is looked up under every selected region, so two
            // regions and three cities make six lookups.
            if (selectedCities != null && selectedCities.size() >= 1 && (selectedRegions != null && selectedRegions.size() >= 1) &&
                    (selectedBuildings != null && (selectedBuildings.size() == 0 || selectedBuildings.size() == 1 && ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, ((Building)selectedBuildings.get(0)).getName()))
                    && (selectedFloors != null && (selectedFloors.size() == 0 || selectedFloors.size() == 1 && ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, ((Floor)selectedFloors.get(0)).getName())))) ) {

                // All buildings in the selected cities
                ArrayList freeBuildingIds = new ArrayList();
                ArrayList buildingsInCity = new ArrayList();
                for (Object region : selectedRegions) {
                    for (Object city : selectedCities) {
                        ArrayList ids = GlobalApplication.getBuildingIdsInCity(((Country)selectedCountries.get(0)).getId(), ((County)region).getId(), ((City)city).getId());
                        freeBuildingIds.addAll(filterBuildingIdsBySubcategory(ids));
                        buildingsInCity.addAll(filterBuildingsBySubcategory(GlobalApplication.getBuildingsInCity(((Country)selectedCountries.get(0)).getId(), ((County)region).getId(), ((City)city).getId())));
                    }
                }

                // Save initial information
                ArrayList buildingIdsInCity = new ArrayList();
                for (int i = 0; i < buildingsInCity.size(); i++) buildingIdsInCity.add(((Building) buildingsInCity.get(i)).getId());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIdsInCity);

                requestFreeBuildings(freeBuildingIds, selectedLocationType.getidLocation(), buildBookingDays(), collectFeatureIds(), capacity, reservablesOnly);
                return;
            }

            // One concrete building, or a null building list, goes through the per-building path;
            // the null case returns below without any request.
            if (!ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, txtBuildingView.getText().toString())
                    && (selectedBuildings == null || selectedBuildings.size() == 1)) {
                // One building and all/one floor(s) selected
                if (selectedBuildings != null && selectedFloors != null) {
                    final Building building = (Building) selectedBuildings.get(0);

                    // Exactly one concrete floor uses the URL form on the spaces endpoint, with
                    // all filters in the query string.
                    if (!ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, txtFloorView.getText().toString()) && selectedFloors.size() == 1) {
                        // A single floor is requested by URL
                        String freeBuildingId = building.getId();
                        String freeFloorId = ((Floor) selectedFloors.get(0)).getId();
                        String freeSubcategoryId = selectedLocationType.getidLocation();
                        final ArrayList freeObligatoryDates = buildBookingDays();
                        final ArrayList freeFeatures = collectFeatureIds();
                        final int freeCapacity = capacity;

                        // The token comes from get("AUTHTOKEN") on d_2.a and must be non-null,
                        // since its getToken is called for the header.
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        Double freeMaxCostPerHour = getMaxCostPerHour();

                        String urlFree;
                        if (booking.getResource() != null && booking.getResource().getExternalSyncEmail() != null) {
                            // Resources are treated as synchronized when the booked resource has a
                            // non-empty external sync email; a null email sends false.
                            boolean freeSynchronizedResources = !booking.getResource().getExternalSyncEmail().equals("");
                            // isSupervisedBooking is true only when bookingMode is
                            // MANAGED_BOOKING.
                            urlFree = buildAvailabilityQuery("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?", freeBuildingId, freeFloorId, freeSubcategoryId, freeObligatoryDates, freeFeatures, freeCapacity, bookingMode.equals("MANAGED_BOOKING"), freeSynchronizedResources, freeMaxCostPerHour, reservablesOnly);
                        } else {
                            urlFree = buildAvailabilityQuery("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?", freeBuildingId, freeFloorId, freeSubcategoryId, freeObligatoryDates, freeFeatures, freeCapacity, bookingMode.equals("MANAGED_BOOKING"), Boolean.FALSE, freeMaxCostPerHour, reservablesOnly);
                        }

                        logger.getFreeSpaces("Bearer " + authToken.getToken(), "ANDROID/3.11.7", urlFree).enqueue(new FreeSpaceCallback(this));
                        return;
                    }

                    // All floors or several floors of the building
                    ArrayList<String> freeFloorIds = new ArrayList<>();
                    // "All floors" takes every floor id of the building from getFloorIds, not the
                    // subcategory-filtered floorOptions; otherwise only the chosen floors are
                    // sent.
                    if (ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, txtFloorView.getText().toString())) {
                        freeFloorIds.addAll(building.getFloorIds());
                    } else {
                        for (int i = 0; i < selectedFloors.size(); i++) freeFloorIds.add(((Floor) selectedFloors.get(i)).getId());
                    }

                    String freeSubcategoryId = selectedLocationType.getidLocation();
                    ArrayList freeObligatoryDates = buildBookingDays();
                    ArrayList freeFeatures = collectFeatureIds();
                    int freeCapacity = capacity;
                    boolean freeReservablesOnly = reservablesOnly;
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                    // Several floors go in one request body instead of one URL per floor. Capacity
                    // is always set, even when 0.
                    FreeSpacesByFloorsRequest freeSpacesByFloorsRequest = new FreeSpacesByFloorsRequest();
                    freeSpacesByFloorsRequest.setBookingDays(freeObligatoryDates);
                    freeSpacesByFloorsRequest.setFloors(freeFloorIds);
                    freeSpacesByFloorsRequest.setFeatures(freeFeatures);
                    freeSpacesByFloorsRequest.setCapacity(freeCapacity);
                    freeSpacesByFloorsRequest.setSubcategoryId(freeSubcategoryId);

                    if (booking.getResource() != null && booking.getResource().getExternalSyncEmail() != null) {
                        if (!booking.getResource().getExternalSyncEmail().equals("")) {
                            freeSpacesByFloorsRequest.setSynchronizedResources(Boolean.TRUE);
                        } else {
                            freeSpacesByFloorsRequest.setSynchronizedResources(Boolean.FALSE);
                        }
                    } else {
                        freeSpacesByFloorsRequest.setSynchronizedResources(Boolean.FALSE);
                    }

                    double freeMaxCostPerHour = getMaxCostPerHour();
                    // The -1 "no limit" value leaves the cost unset on the body, while the 0.0
                    // returned for unlimited is set.
                    if (freeMaxCostPerHour >= 0.0) freeSpacesByFloorsRequest.setMaxCostPerHour(freeMaxCostPerHour);
                    if (freeReservablesOnly) freeSpacesByFloorsRequest.setHasReservables(freeReservablesOnly);

                    logger.getFreeSpacesByFloors("Bearer " + authToken.getToken(), "ANDROID/3.11.7", freeSpacesByFloorsRequest).enqueue(new EditLocationCallback(this));
                }
                // Reached after the floors request, and also when either selection list is null,
                // in which case nothing is sent.
                return;
            }

            // Multiple buildings selected, do just one request
            ArrayList targetBuildingIds = new ArrayList();

            // Several buildings: the chosen ones, or every offered building when the text shows
            // "all buildings".
            ArrayList buildingTarget = selectedBuildings;
            // "All" selected as building option
            if (ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, txtBuildingView.getText().toString())) buildingTarget = buildingOptions;

            for (Object building : buildingTarget) {
                // Drops the synthetic entry, whose id is the all label, so options [all, B1, B2]
                // give ids [B1, B2].
                if (!ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, ((Building)building).getId())) {
                    targetBuildingIds.add(((Building) building).getId());
                }
            }

            requestFreeBuildings(targetBuildingIds, selectedLocationType.getidLocation(), buildBookingDays(), collectFeatureIds(), capacity, reservablesOnly);
            return;
        }

        // Workstation or parking
        String freeBuildingId = ((Building) selectedBuildings.get(0)).getId();
        // Workstation and parking use the first chosen building and floor, so both lists must be
        // non-empty or get(0) throws.
        String freeFloorId = ((Floor) selectedFloors.get(0)).getId();
        String freeSubcategoryId = selectedLocationType.getidLocation();
        final ArrayList freeObligatoryDates = buildBookingDays();
        final ArrayList freeFeatures = collectFeatureIds();
        // Capacity 0 keeps the capacity parameter out of the URL.
        final int freeCapacity = 0;

        Double freeMaxCostPerHour = getMaxCostPerHour();
        // Passing null for synchronizedResources and false for reservablesOnly omits both filters
        // from the workstation URL.
        String urlFree = buildAvailabilityQuery("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?", freeBuildingId, freeFloorId, freeSubcategoryId, freeObligatoryDates, freeFeatures, freeCapacity, bookingMode.equals("MANAGED_BOOKING"), null, freeMaxCostPerHour, false);

        final AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        // The callback receives the ids, dates and features used for the query, along with this
        // fragment.
        logger.getFreeWorkstations("Bearer " + authToken.getToken(), "ANDROID/3.11.7", urlFree).enqueue(new FreeLocationsCallback(this, freeBuildingId, freeFloorId, freeSubcategoryId, freeObligatoryDates, freeFeatures));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_location_booking;
    }

    public final void setupZoneSpinner() {
        if (!bookingMode.equals("AUTOMATIC_BOOKING")) {
            ArrayList<String> zoneNames = new ArrayList();
            zoneNames.add(getResources().getString(R.string.cualquierzona));
            new ArrayAdapter<>(getActivity(), R.layout.spinner_item, zoneNames)
                    .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        }
    }

    /**
     * Keeps, in input order, only the ids listed in the selected subcategory's building ids, so
     * [b1, b2, b3] with allowed [b3, b1] gives [b1, b3]. A subcategory missing from
     * GlobalApplication.subcategories, or one with null building ids, yields an empty list, and
     * the request then asks for no buildings.
     */
    public final ArrayList filterBuildingIdsBySubcategory(ArrayList areas) {
        ArrayList filteredAreas = new ArrayList();

        HashMap subcategories = GlobalApplication.subcategories;
        Subcategory subcategory = (Subcategory)subcategories.get(selectedSubcategory.getId());

        if (subcategory != null && subcategory.getBuildingIds() != null) {
            for (Object a : areas) {
                String area = (String) a;
                if (subcategory.getBuildingIds().contains(area)) {
                    filteredAreas.add(area);
                }
            }
        }

        return filteredAreas;
    }

    /**
     * Applies the same rule as filterBuildingIdsBySubcategory to Building objects by id. The
     * result builds the list handed over under FREE_LOCATIONS_BUILDING.
     */
    public final ArrayList filterBuildingsBySubcategory(ArrayList buildings) {
        ArrayList filteredAreas = new ArrayList();

        HashMap subcategories = GlobalApplication.subcategories;
        Subcategory subcategory = (Subcategory)subcategories.get(selectedSubcategory.getId());

        if (subcategory != null && subcategory.getBuildingIds() != null) {
            for (Object item : buildings) {
                Building b = (Building) item;
                if (subcategory.getBuildingIds().contains(b.getId())) {
                    filteredAreas.add(b);
                }
            }
        }

        return filteredAreas;
    }

    /**
     * Returns the ids of the chosen features, or an empty list when none are chosen or the list is
     * null; these ids become the features filter.
     */
    public final ArrayList collectFeatureIds() {
        ArrayList features = new ArrayList();
        if (selectedFeatures != null) {
            for (Object ft : selectedFeatures) {
                features.add(((Feature) ft).getId());
            }
        }
        return features;
    }

    /**
     * @return The max cost value configured by user.
     * Ready to pass by parameters to api calls
     */
    public final double getMaxCostPerHour() {
        // The unlimited flag wins and returns 0.0 even when an amount is set.
        if (unlimitedCost) return (double)0.0;
        if (maxCostPerHour > 0.0) return maxCostPerHour;
        // -1 means no cost filter, and callers add the cost only when the value is at least 0. For
        // example, 12.5 is returned as is, while 0.0 without the unlimited flag becomes -1.
        return -1.0;
    }

    /**
     * Sends one request body for a list of buildings; every space branch of checkAvailability ends
     * here except the single-building path. The response goes to FreeSpacesCallback with this
     * fragment.
     */
    public final void requestFreeBuildings(ArrayList buildingIds, String subcategory, ArrayList bookingDays, ArrayList features, int capacity, boolean reservablesOnly) {

        final AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        FreeSpacesByBuildingRequest freeSpacesByBuildingRequest = new FreeSpacesByBuildingRequest();
        freeSpacesByBuildingRequest.setBookingDays(bookingDays);
        freeSpacesByBuildingRequest.setBuildings(buildingIds);
        freeSpacesByBuildingRequest.setFeatures(features);
        freeSpacesByBuildingRequest.setCapacity(capacity);
        freeSpacesByBuildingRequest.setSubcategoryId(subcategory);

        // The synchronized flag is derived from the booked resource's external sync email, in the
        // same way as in checkAvailability.
        if (booking.getResource() != null && booking.getResource().getExternalSyncEmail() != null) {
            if (!booking.getResource().getExternalSyncEmail().equals("")) {
                freeSpacesByBuildingRequest.setSynchronizedResources(Boolean.TRUE);
            } else {
                freeSpacesByBuildingRequest.setSynchronizedResources(Boolean.FALSE);
            }
        } else {
            freeSpacesByBuildingRequest.setSynchronizedResources(Boolean.FALSE);
        }

        // This local shadows the field. -1 leaves the cost unset, while the 0.0 returned for
        // unlimited is set.
        double maxCostPerHour = getMaxCostPerHour();
        if (maxCostPerHour >= 0.0) freeSpacesByBuildingRequest.setMaxCostPerHour(maxCostPerHour);
        if (reservablesOnly) freeSpacesByBuildingRequest.setHasReservables(reservablesOnly);

        logger.getFreeSpacesByBuildings(
                "Bearer " + authToken.getToken(),
                "ANDROID/3.11.7",
                freeSpacesByBuildingRequest)
                .enqueue(new FreeSpacesCallback(this));
    }

    /**
     * Builds the booking day of the edited booking and updates its text description.
     */
    public final ArrayList buildBookingDays() {
        ArrayList bookingDays = new ArrayList();

        // Both ends are read in timeZone, so the hours in the description are local to the
        // preselected building.
        DateTime dtFrom = new DateTime(startMillis, timeZone);
        DateTime dtTo = new DateTime(endMillis, timeZone);

        // Save global date details
        dateDescription = ActivityDialogHelper.appendToString(new StringBuilder().append(dayNames[dtFrom.getDayOfWeek() - 1]).append(" ").append(dtFrom.getDayOfMonth()).append(" "), monthNames[dtFrom.getMonthOfYear() - 1], ", ");
        // Appends the lower-cased time_de and time_a labels around the two times formatted by
        // BookingUtils.formatTimeOfDay, then the zone offset label.
        dateDescription = dateDescription + getResources().getString(R.string.time_de).toLowerCase() + " " + BookingUtils.formatTimeOfDay(dtFrom.getHourOfDay(), dtFrom.getMinuteOfHour()) + " " + getResources().getString(R.string.time_a).toLowerCase() + " " + BookingUtils.formatTimeOfDay(dtTo.getHourOfDay(), dtTo.getMinuteOfHour()) + " " + BookingUtils.getTimezoneOffsetLabel(timeZone.getID());
        dateDescription = dateDescription.trim();

        // The list always holds exactly one BookingDay spanning the whole edited range.
        bookingDays.add(new BookingDay(dtFrom.getMillis(), dtTo.getMillis()));

        return bookingDays;
    }



    //---------------------------------------------------------------------
    // UI BUILD
    //---------------------------------------------------------------------

    public final String getCategoryLabel(String category) {
        // Any category other than SPACE or WORKSTATION gets the parking label.
        if (category.equals("SPACE")) {
            return getResources().getString(R.string.espacio);
        }
        if (category.equals("WORKSTATION")) {
            return getResources().getString(R.string.puesto);
        }
        return getResources().getString(R.string.parking);
    }

    /**
     * Serializes the floors of the first chosen building and opens AvailableFragmentParent for a
     * result with request code 200, which onFragmentResult handles.
     */
    public final void openAvailableResources(AvailableMapFragment.SelectionMode mapMode) {
        Gson gson = new Gson();
        Type floorsType = new TypeToken<ArrayList<Floor>>() {}.getType();
        ArrayList floors = new ArrayList<>();
        if (selectedBuildings != null && selectedBuildings.size() > 0) {
            floors.addAll(((Building) selectedBuildings.get(0)).getFloors());
        }
        String floorsJson = gson.toJson(floors, floorsType);
        AvailableFragmentParent parent;
        // Location type id "2" gets the selection JSON and a synchronized flag; any other id
        // passes null for both.
        if (locationType.getidLocation().equals("2")) {
            // Gson writes a null value as the text "null", which is passed on as the selection
            // JSON.
            String emptySelectionJson = new Gson().toJson(null, new TypeToken<ArrayList<String>>() {}.getType());
            // Assumes the booking has a resource; a null external sync email gives false.
            Boolean synchronizedResources = booking.getResource().getExternalSyncEmail() != null
                    ? Boolean.valueOf(!booking.getResource().getExternalSyncEmail().equals("")) : Boolean.FALSE;
            // A single building and floor are selected
            if ((!isGeolocationEnabled() || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_regions, txtRegionView.getText().toString())
                    && !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_cities, txtCityView.getText().toString()))
                    && !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, txtBuildingView.getText().toString())
                    && !ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, txtFloorView.getText().toString())) {
                // Because && binds tighter than ||, the first group reads as (no geolocation, or
                // neither "all regions" nor "all cities"). With a concrete building and floor and
                // at most one of each, the twelfth argument is false; otherwise it is true.
                if (selectedBuildings == null || selectedBuildings.size() <= 1) {
                    if (selectedFloors == null || selectedFloors.size() <= 1) {
                        parent = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), mapMode,
                                dateDescription, bookingMode, false, "", "", "", emptySelectionJson, timeZone.getID(), false,
                                startMillis, endMillis, true, synchronizedResources, false, false);
                        startForResult(parent, 200);
                        return;
                    }
                }
            }
            parent = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), mapMode, dateDescription,
                    bookingMode, false, "", "", "", emptySelectionJson, timeZone.getID(), true, startMillis, endMillis, true,
                    synchronizedResources, false, false);
        } else {
            parent = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), mapMode, dateDescription,
                    bookingMode, false, "", "", "", null, timeZone.getID(), false, startMillis, endMillis, true, null,
                    false, false);
        }
        startForResult(parent, 200);
    }

    /**
     * Shows or hides the search button, the book button and the location rows for the current
     * category and booking mode. Preselected-resource mode then hides the building, floor,
     * category and subcategory rows whatever the category.
     */
    public final void applyCategoryVisibility(boolean userChange) {
        // Setup stuff depending on current location type
        if (locationType.getCategory() == "SPACE") {
            checkAvailabilityView.setVisibility(View.VISIBLE);

            // Location filters are visible only if organization has geolocation enabled
            setLocationFieldsVisibility(isGeolocationEnabled());

            if (bookingMode.equals("AUTOMATIC_BOOKING")) {
                checkAvailabilityView.setVisibility(View.GONE);
                btnBook.setEnabled(true);
            } else {
                layoutBuilding.setVisibility(View.VISIBLE);
                layoutFloor.setVisibility(View.VISIBLE);
                checkAvailabilityView.setVisibility(View.VISIBLE);
                btnBook.setEnabled(false);
            }
        } else if (locationType.getCategory() == "WORKSTATION") {
            layoutBuilding.setVisibility(View.VISIBLE);
            layoutFloor.setVisibility(View.VISIBLE);

            if (bookingMode.equals("AUTOMATIC_BOOKING")) {
                checkAvailabilityView.setVisibility(View.GONE);
            } else if (bookingMode.equals("MANAGED_BOOKING")) {
                checkAvailabilityView.setVisibility(View.VISIBLE);
                // In managed booking the category spinner is disabled for workstations.
                spinnerCategories.setEnabled(false);
            } else {
                checkAvailabilityView.setVisibility(View.VISIBLE);
            }
        }

        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            checkAvailabilityView.setVisibility(View.VISIBLE);
            layoutBuilding.setVisibility(View.GONE);
            layoutFloor.setVisibility(View.GONE);
            categoryLayout.setVisibility(View.GONE);
            layoutSubcategory.setVisibility(View.GONE);
            setLocationFieldsVisibility(false);
        }

        if (defaultsApplied && !userChange) return;
        defaultsApplied = true;

    }

    /**
     * Region and city rows follow the flag. The country row also needs more than one country
     * option, so a single country stays hidden even when geolocation is on.
     */
    public final void setLocationFieldsVisibility(boolean visibility) {

        int visible = visibility ? View.VISIBLE : View.GONE;

        // "Country" filter is visible only if there is more than one country option
        if (countryOptions != null && countryOptions.size() > 1) {
            layoutCountry.setVisibility(visible);
        } else {
            layoutCountry.setVisibility(View.GONE);
        }

        layoutRegion.setVisibility(visible);
        layoutCity.setVisibility(visible);
    }

    /**
     * For spaces with geolocation, an "all regions" text hides the city, building and floor rows,
     * since that choice searches the whole country; any other text shows them.
     */
    public final void updateLocationVisibility() {
        if (locationType.getCategory().equals("SPACE")) {
            if (isGeolocationEnabled()) {
                if (txtRegionView.getText().toString().contains(getResources().getString(R.string.all_regions))) {
                    layoutCity.setVisibility(View.GONE);
                    layoutBuilding.setVisibility(View.GONE);
                    layoutFloor.setVisibility(View.GONE);
                } else {
                    layoutCity.setVisibility(View.VISIBLE);
                    layoutBuilding.setVisibility(View.VISIBLE);
                    layoutFloor.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void setFloorVisibility(boolean visibility) {
        if (visibility) layoutFloor.setVisibility(View.VISIBLE);
        else layoutFloor.setVisibility(View.GONE);
    }

    /**
     * Spaces hide the floor row for "all buildings" or more than one building, since those cases
     * request whole buildings. Other categories never change it here.
     */
    public final void updateFloorVisibility() {
        if (locationType.getCategory().equals("SPACE")) {
            if (txtBuildingView.getText().toString().contains(getResources().getString(R.string.todosedificios)) || (selectedBuildings != null && selectedBuildings.size() > 1)) {
                setFloorVisibility(false);
            } else {
                setFloorVisibility(true);
            }
        }
    }

    /**
     * The building field needs at least one city, and the floor field needs a city and a building.
     * selectedBuildings must be non-null whenever selectedCities is.
     */
    public final void updateBuildingFieldStates() {
        if (selectedCities != null) {
            setFieldEnabled(txtBuildingView, (selectedCities.size() > 0) ? true : false);
            setFieldEnabled(txtFloorView, (selectedCities.size() > 0 && selectedBuildings.size() > 0) ? true : false);
        }
    }

    /**
     * Same cascade one level up, where each field needs every level above it chosen. The city and
     * building lists must be non-null whenever selectedRegions is.
     */
    public final void updateCityFieldStates() {
        if (selectedRegions != null) {
            setFieldEnabled(txtCityView, (selectedRegions.size() > 0) ? true : false);
            setFieldEnabled(txtBuildingView, (selectedRegions.size() > 0 && selectedCities.size() > 0) ? true : false);
            setFieldEnabled(txtFloorView, (selectedRegions.size() > 0 && selectedCities.size() > 0 && selectedBuildings.size() > 0) ? true : false);
        }
    }

    /**
     * Full cascade from country down; all four selection lists must be non-null.
     */
    public final void updateRegionFieldStates() {
        if (selectedCountries != null) {
            setFieldEnabled(txtRegionView, (selectedCountries.size() > 0) ? true : false);
            setFieldEnabled(txtCityView, (selectedCountries.size() > 0 && selectedRegions.size() > 0) ? true : false);
            setFieldEnabled(txtBuildingView, (selectedCountries.size() > 0 && selectedRegions.size() > 0 && selectedCities.size() > 0) ? true : false);
            setFieldEnabled(txtFloorView, (selectedCountries.size() > 0 && selectedRegions.size() > 0 && selectedCities.size() > 0 && selectedBuildings.size() > 0) ? true : false);
        }
    }

    /**
     * Automatic booking shows an enabled book button and hides the search button; every other mode
     * hides the book button and shows the search button.
     */
    public final void updateBookButtons() {
        if (bookingMode.equals("AUTOMATIC_BOOKING")) {
            checkAvailabilityView.setVisibility(View.GONE);
            btnBook.setVisibility(View.VISIBLE);
            btnBook.setEnabled(true);
        } else {
            checkAvailabilityView.setVisibility(View.VISIBLE);
            btnBook.setVisibility(View.GONE);
            btnBook.setEnabled(false);
        }
    }

    /**
     * Counts each chosen feature, plus one each for capacity, a cost filter and reservables-only.
     * For example, two features, capacity 4 and unlimited cost give 4; at zero the badge is
     * hidden.
     */
    public final void updateFiltersBadge() {
        int filtersNumber = 0;
        if (selectedFeatures != null && selectedFeatures.size() > 0) filtersNumber = selectedFeatures.size();
        if (capacity > 0) filtersNumber += 1;
        if (unlimitedCost || maxCostPerHour > 0.0) filtersNumber += 1;
        if (reservablesOnly) filtersNumber += 1;

        if (filtersNumber > 0) {
            cardViewFiltersApplied.setVisibility(View.VISIBLE);
            txtFiltersApplied.setText(String.valueOf(filtersNumber));
        } else {
            cardViewFiltersApplied.setVisibility(View.GONE);
        }
    }

    /**
     * A null modules object counts as geolocation off.
     */
    public final boolean isGeolocationEnabled() {
        return modulesOrganization != null && modulesOrganization.getEnableGeolocation();
    }

    /**
     * Only spaces get an "all" entry, and only when the list is empty or has more than one item:
     * [] and [a, b] give true, while [a] gives false.
     */
    public final boolean needsAllOption(ArrayList list) {

        if (!locationType.getCategory().equals("SPACE")) {
            return false;
        }

        if (list.size() > 1 || list.size() == 0) {
            return true;
        }

        return false;
    }


    //---------------------------------------------------------------------
    // DATA LOAD
    //---------------------------------------------------------------------

    public final void loadCountries() {

        // Countries are loaded only with geolocation on and location type id "2"; otherwise the
        // country and region lists keep their current contents.
        if (isGeolocationEnabled() && locationType.getidLocation().equals("2")) {

            // Load countries
            ArrayList countries = new ArrayList();
            if (selectedSubcategory != null) {
                // Without a selected subcategory the list stays empty.
                countries = GlobalApplication.getCountriesWithSubcategory(selectedSubcategory.getId());
            }
            Collections.sort(countries);
            countryOptions = new ArrayList<>();
            selectedCountries = new ArrayList<>();
            countryOptions.addAll(countries);

            // Preselect country of current desk
            Country country = BookingUtils.getBuildingByFloorId(booking.getResource().getFloor().getId()).getBuildingLocation().getCountry();

            // The booked resource's country is selected whenever it is non-null, without checking
            // that it appears in countryOptions.
            if (country != null) {
                selectedCountries = new ArrayList();
                selectedCountries.add(country);
                setSummaryText(txtCountryView, selectedCountries, (selectedCountries.size() == countryOptions.size()));
            }

            // Reached only when no country was preselected; a lone option is then taken and the
            // country row hidden.
            if (countryOptions.size() == 1 && selectedCountries != null && selectedCountries.size() == 0) {
                selectedCountries.addAll(countryOptions);
                layoutCountry.setVisibility(View.GONE);
            }

            // loadRegions reads the single chosen country, so selectedCountries must be settled
            // first.
            loadRegions();
            setLocationFieldsVisibility(isGeolocationEnabled());
        }
    }

    public final void loadRegions() {

        // Runs before regions are rebuilt, so it still sees the previous region selection.
        updateRegionFieldStates(); // Enable/disable fields dependent on country

        // Load regions
        ArrayList regions = new ArrayList<>();
        // With anything but exactly one country the list stays empty and, for spaces, becomes only
        // "all regions". selectedSubcategory must be non-null when this runs.
        if (selectedCountries != null && selectedCountries.size() == 1 && selectedLocationType != null) {
            regions = GlobalApplication.getCountiesWithSubcategory(((Country)selectedCountries.get(0)).getId(), selectedSubcategory.getId());
        }
        Collections.sort(regions);
        if (needsAllOption(regions)) {
            County countyAll = new County();
            // Id and name are both the localized all_regions text, which updateCheckButtonState,
            // checkAvailability and updateLocationVisibility match against.
            countyAll.setId(getResources().getString(R.string.all_regions));
            countyAll.setName(getResources().getString(R.string.all_regions));
            regions.add(0, countyAll);
        }

        regionOptions = new ArrayList<>();
        selectedRegions = new ArrayList();
        regionOptions.addAll(regions);

        // Preselect region of current desk
        if (!bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            if (regions.size() > 0) {
                // Preselects the region of the building that owns the booked resource's floor, but
                // only when that region is among the options.
                County county = BookingUtils.getBuildingByFloorId(booking.getResource().getFloor().getId()).getBuildingLocation().getCounty();

                if (county != null) {
                    for (int i = 0; i < regions.size(); i++) {

                        if (((County) regions.get(i)).getId().equals(county.getId())) {
                            selectedRegions = new ArrayList();
                            selectedRegions.add(county);
                            setSummaryText(txtRegionView, selectedRegions, (selectedRegions.size() == regionOptions.size()));
                            break;
                        }
                    }
                }
            }
        }

        // If there is only one option, select it
        if (regionOptions.size() == 1 && selectedRegions != null && selectedRegions.size() == 0) {
            // A lone option is auto-selected when nothing matched, including a lone "all regions"
            // entry.
            selectedRegions.addAll(regionOptions);
            setSummaryText(txtRegionView, selectedRegions, (selectedRegions.size() == regionOptions.size()));
        }

        // Show/hide city depending if region is "all"
        updateLocationVisibility();

        // Refreshes city enabling after the new region selection.
        updateCityFieldStates();
    }




    //---------------------------------------------------------------------
    // BUILDINGS/FLOORS
    //---------------------------------------------------------------------

    public final void loadBuildings() {

        // Every reload starts with an empty selection, and only the preselection below can fill
        // it.
        selectedBuildings = new ArrayList<>();

        ArrayList buildings = new ArrayList();

        HashMap buildingsRaw = GlobalApplication.buildings;
        HashMap subcategories = GlobalApplication.subcategories;

        // Without resources, cached buildings, subcategories or a selected subcategory, no
        // building is offered.
        if (userResources != null && buildingsRaw != null && subcategories != null && selectedSubcategory != null) {

            buildingsLoop:
            for (Building b : userResources.getBuildings()) {

                // The subcategory must exist in the map, as it is dereferenced on the next line.
                Subcategory subcategory = (Subcategory) subcategories.get(this.selectedSubcategory.getId());

                // Building must belong to the subcategory, have the category and have floors
                if (subcategory.getBuildingIds() == null || !subcategory.getBuildingIds().contains(b.getId())) continue;
                // Buildings without the current category are skipped.
                if (!b.haveCategory(locationType.getCategory())) continue;
                if (userResources.getFloors() == null) continue;

                // Building must have an office floor
                for (Floor floor : userResources.getFloors()) {
                    // The floor loop stops at the first office floor of this building, so the
                    // building is added at most once, or not at all when it is missing from
                    // GlobalApplication.buildings. A building with no office floor is never added.
                    if (!floor.getBuilding().getId().equals(b.getId())) continue;
                    if (floor.getType() != Floor.FloorType.OFFICE) continue;

                    if (buildingsRaw.containsKey(b.getId())) {

                        // Geolocation is enabled
                        if (modulesOrganization != null && modulesOrganization.getEnableGeolocation()) {

                            // Building must be in one of the selected cities
                            if (selectedCities != null && selectedCities.size() > 0) {
                                boolean anyCityFound = false;
                                for (Object item : selectedCities) {
                                    if (b.getBuildingLocation() != null && b.getBuildingLocation().getCity() != null
                                            && item != null
                                            && b.getBuildingLocation().getCity().getId().equals(((City) item).getId())) {
                                        anyCityFound = true;
                                        break;
                                    }
                                }
                                // With geolocation on and any cities chosen, a building in none of
                                // them is skipped entirely.
                                if (!anyCityFound) continue buildingsLoop;
                            }
                        }
                        buildings.add(b);
                    }
                    break;
                }
            }
        }

        // Sorting before the "all" entry is inserted keeps that entry first.
        Collections.sort(buildings);
        if (needsAllOption(buildings)) {
            Building buildingAll = new Building();
            buildingAll.setId(getResources().getString(R.string.todosedificios));
            buildingAll.setName(getResources().getString(R.string.todosedificios));
            if (!buildings.isEmpty()) {
                // The "all" entry gets the device's default zone when the first real building has
                // a timezone, so choosing it later gives timeZone a usable id.
                if (((Building) buildings.get(0)).getTimezone() != null) buildingAll.setTimezone(DateTimeZone.getDefault().getID());
            }
            buildings.add(0, buildingAll);
        }

        buildingOptions = new ArrayList<>();
        buildingOptions.addAll(buildings);

        // Preselect the building of the booked resource
        Building building = BookingUtils.getBuildingByFloorId(booking.getResource().getFloor().getId());

        // If the booked resource's building lacks the category, the first option is used, which
        // can be the "all" entry; with no options at all, get(0) throws.
        if (!BookingUtils.isCategoryInBuilding(building, locationType.getCategory())) {
            // Category is not available in that building, select first from options
            building = (Building) buildings.get(0);
        }

        if (building != null) {
            for (Object item : buildings) {
                // Only a building whose id is among the options is selected, so a building
                // filtered out above leaves the selection empty.
                if (building.getId().equals(((Building)item).getId())) {
                    selectedBuildings = new ArrayList();
                    selectedBuildings.add(building);

                    // Joda's DateTimeZone.forID returns the default zone for a null id, so a
                    // building without a timezone falls back to the device zone.
                    timeZone = DateTimeZone.forID(building.getTimezone());
                    setSummaryText(txtBuildingView, selectedBuildings, (selectedBuildings.size() == buildingOptions.size()));
                    break;
                }
            }
        }

        updateFloorVisibility();

        if (selectedBuildings != null) setFieldEnabled(txtFloorView, (selectedBuildings.size() > 0) ? true : false);
        // Rewrites the summary as a plain list of the selection, or clears it when nothing is
        // chosen, overriding the text set above.
        setSummaryText(txtBuildingView, selectedBuildings, false);
    }

    public final void loadFloors() {

        // Floors are rebuilt from scratch, with an empty selection, on every call.
        selectedFloors = new ArrayList<>();

        ArrayList floors = new ArrayList<>();
        HashMap subcategories = GlobalApplication.subcategories;

        if (selectedSubcategory != null) {

            // The subcategory must be in GlobalApplication.subcategories, as it is dereferenced
            // for every office floor.
            Subcategory subcategory = (Subcategory) subcategories.get(selectedSubcategory.getId());

            if (selectedBuildings != null && selectedBuildings.size() > 0) {

                for (Object client : selectedBuildings) {
                    Building building = (Building)client;
                    ArrayList<Floor> floorClients = building.getFloors();

                    for (Floor floor : floorClients) {
                        // A floor is offered only if it is an office floor and the subcategory
                        // lists both its building and the floor itself.
                        if (floor.getType() == Floor.FloorType.OFFICE) {
                            if (subcategory.getBuildingIds() == null) continue;
                            if (!subcategory.getBuildingIds().contains(building.getId())) continue;
                            if (subcategory.getFloorIds() == null) continue;
                            if (!subcategory.getFloorIds().contains(floor.getId())) continue;

                            // Is a good floor
                            floors.add(floor);
                        }
                    }
                }
            }
        }

        // Sorted before the "all floors" entry is inserted at index 0.
        Collections.sort(floors);
        if (needsAllOption(floors)) {
            Floor floorAll = new Floor();
            floorAll.setId(getResources().getString(R.string.todasplantas));
            floorAll.setName(getResources().getString(R.string.todasplantas));
            floors.add(0, floorAll);
        }

        floorOptions = new ArrayList<>();
        floorOptions.addAll(floors);

        // The booked floor is preselected only with exactly one building chosen, so several
        // buildings always start with no floor.
        if (floors.size() > 0 && selectedBuildings != null && selectedBuildings.size() == 1) {

            String idFloor = booking.getResource().getFloor().getId();

            // Preselect the floor of the booked resource
            if (idFloor != null) {
                for (int i = 0; i < floors.size(); i++) {
                    Object item = floors.get(i);
                    // The matching option instance is stored, unlike loadBuildings, which stores
                    // the resource's own building.
                    if (((Floor)item).getId().equals(idFloor)) {
                        selectedFloors = new ArrayList<>();
                        selectedFloors.add(item);

                        setSummaryText(txtFloorView, selectedFloors, (selectedFloors.size() == floorOptions.size()));
                        break;
                    }
                }
            }
        }

        // Rewrites the summary as a plain list, or clears it when no floor matched.
        setSummaryText(txtFloorView, selectedFloors, false);
    }

    /**
     * Acts only when the new type differs from the current one, matching it against the user's
     * subcategories by id. Null resources or a null type change nothing.
     */
    public final void selectSubcategory(LocationType locType) {
        setupZoneSpinner();

        if (userResources != null && locType != null && (selectedLocationType == null || !locType.getidLocation().equals(selectedLocationType.getidLocation()))) {

            ArrayList<Subcategory> userSubcategories = userResources.getAllSubcategories();
            for (Subcategory subcategory : userSubcategories) {
                if (subcategory.getId().equals(locType.getidLocation())) {

                    selectedSubcategory = subcategory;
                    selectedLocationType = locType;
                    txtSubcategoryView.setText(locType.getnameLocation());

                    // As long as subcategory is changed, features must be reloaded
                    subcategoryFeatures = new ArrayList<>();
                    if (selectedSubcategory != null && selectedSubcategory.getFeatures() != null && !selectedSubcategory.getFeatures().isEmpty()) {
                        subcategoryFeatures.addAll(selectedSubcategory.getFeatures());
                    }

                    // During initView the button and visibility updates are skipped, because
                    // initView runs them itself afterwards.
                    if (!initializing) {
                        updateBookButtons();

                        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                            // Preselected-resource mode keeps a one-element list holding null as
                            // the building selection.
                            selectedBuildings = new ArrayList();
                            selectedBuildings.add(null);
                        } else {
                            applyCategoryVisibility(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens FeaturesDialogFragment over the given options and current selection; with no options
     * nothing is shown. LocationSelectionCallback receives the lists, the type string and the view
     * to update, so the user's choice is applied there.
     */
    public final void showFeatureDialog(ArrayList options, ArrayList selectedItems, String titleText, TextView textView, boolean showAll, boolean iconFromResources, String type) {
        if (options == null || options.size() <= 0) {
            return;
        }

        FeaturesDialogFragment featuresFragment = new FeaturesDialogFragment();
        featuresFragment.titleText = titleText;
        featuresFragment.items = options;
        featuresFragment.selectedItems = selectedItems;
        featuresFragment.allowMultiple = showAll;
        featuresFragment.showIcons = iconFromResources;
        featuresFragment.callback = new LocationSelectionCallback(this, selectedItems, type, showAll, options, textView, featuresFragment);
        featuresFragment.show(getFragmentManager(), "featureFragment");
    }

    /**
     * Sets up state in a fixed order: empty lists and resources, booking arguments, subcategory
     * preselection, location loading, category spinner, filter badge, visibility, then click
     * listeners. The check button state is computed last, once initializing is false.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        android.support.v4.media.session.d_2.D(checkAvailabilityView, true);
        android.support.v4.media.session.d_2.F(titleTextView);
        // Used until loadBuildings picks a building's zone.
        timeZone = DateTimeZone.getDefault();
        modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // Every options and selection list starts empty rather than null, since the field-state
        // methods call size() on several of them.
        categoryTypes = new ArrayList<>();
        locationTypes = new ArrayList<>();
        new ArrayList<>();
        subcategoryFeatures = new ArrayList<>();
        selectedFeatures = new ArrayList<>();
        buildingOptions = new ArrayList<>();
        selectedBuildings = new ArrayList<>();
        floorOptions = new ArrayList<>();
        selectedFloors = new ArrayList<>();
        selectedCountries = new ArrayList<>();
        countryOptions = new ArrayList<>();
        selectedCities = new ArrayList<>();
        cityOptions = new ArrayList<>();
        selectedRegions = new ArrayList<>();
        regionOptions = new ArrayList<>();
        dayNames = getResources().getStringArray(R.array.diassemanadatetime);
        monthNames = getResources().getStringArray(R.array.mesesanio);

        BaseBundle arguments = getArguments();
        // The arguments must carry booking, param_locationtype, bookingstartdate and
        // bookingenddate, since later steps use all of them.
        if (arguments != null) {
            String bookingJson = arguments.getString("booking");
            booking = (BookingEvent) new Gson().fromJson(bookingJson, new TypeToken<com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer>() {}.getType());
            // This is the only place locationType is assigned, so its category stays the same for
            // the life of the fragment.
            locationType = new LocationType(getArguments().getString("param_locationtype"));
            // Starts the subcategory at the booked resource's one, so the preselection below can
            // match it.
            selectedSubcategory = booking.getResource().getSubcategory();
            startMillis = arguments.getLong("bookingstartdate");
            endMillis = arguments.getLong("bookingenddate");
        }

        // Stays true until the listeners are attached, which blocks selectSubcategory's UI
        // updates.
        initializing = true;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        userResources = GlobalApplication.userResources;
        GlobalApplication.getUserPreferences();

        // Subcategories of the current category
        locationTypes.clear();
        HashMap subcategories = GlobalApplication.subcategories;
        LocationType preselectedType;
        LocationType lastType;
        if (subcategories != null) {
            LocationType currentType = locationType;
            Collection values = subcategories.values();
            ArrayList sortedSubcategories = new ArrayList<>();
            sortedSubcategories.addAll(values);
            // Sorted so that lastType ends as the last matching subcategory in sort order, the
            // fallback when none is preselected.
            Collections.sort(sortedSubcategories);
            preselectedType = null;
            lastType = null;
            for (Object item : sortedSubcategories) {
                Subcategory subcategory = (Subcategory) item;
                if (subcategory.getCategory().equals(locationType.getCategory())) {
                    lastType = new LocationType(subcategory.getId(), subcategory.getName(), subcategory.getCategory());
                    locationTypes.add(lastType);
                    // Because && binds tighter than ||, a type is preselected when it matches
                    // selectedSubcategory, or when none is preselected yet and the booked
                    // resource's subcategory id equals locationType's id. A later match of the
                    // first condition replaces an earlier pick.
                    if (selectedSubcategory != null && selectedSubcategory.getId().equals(subcategory.getId()) || preselectedType == null
                            && currentType != null && booking.getResource().getSubcategory().getId().equals(currentType.getidLocation())) {
                        preselectedType = lastType;
                    }
                    if (preselectedType == null && bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                        if (!preselectedSubcategory.equals("") && preselectedSubcategory.equals(subcategory.getId())) {
                            preselectedType = lastType;
                        }
                    }
                }
            }
        } else {
            preselectedType = null;
            lastType = null;
        }
        new ArrayAdapter<>(getActivity(), R.layout.spinner_item, locationTypes)
                .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // Falls back to the last subcategory of the category; when both are null,
        // selectSubcategory does nothing.
        if (preselectedType != null) {
            selectSubcategory(preselectedType);
        } else {
            selectSubcategory(lastType);
        }

        // Spaces with geolocation stop at region field states and load buildings through the city
        // cascade, while other cases load buildings directly.
        loadCountries();
        if (isGeolocationEnabled() && locationType != null && locationType.getCategory().equals("SPACE")) {
            updateRegionFieldStates();
        } else {
            loadBuildings();
        }

        // Categories available to the user
        categoryTypes.clear();
        ArrayList categories = new ArrayList<>();
        ArrayList<Subcategory> allSubcategories;
        LocationType selectedCategoryType;
        // One entry per distinct category, in the order each is first seen among the user's
        // subcategories.
        if (userResources != null && (allSubcategories = userResources.getAllSubcategories()) != null) {
            selectedCategoryType = null;
            for (Subcategory subcategory : allSubcategories) {
                if (!categories.contains(subcategory.getCategory())) {
                    LocationType categoryType = new LocationType("", subcategory.getCategory(), "");
                    categoryType.setlongNameLocation(getCategoryLabel(categoryType.getCategory()));
                    categoryTypes.add(categoryType);
                    if (locationType != null && categoryType.getCategory().equals(locationType.getCategory())) {
                        selectedCategoryType = categoryType;
                    }
                    categories.add(subcategory.getCategory());
                }
            }
        } else {
            selectedCategoryType = null;
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, categoryTypes);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerCategories.setAdapter(adapter);
        // getPosition uses the list's indexOf, so a null or unmatched category type gives -1.
        int position = ((ArrayAdapter) spinnerCategories.getAdapter()).getPosition(selectedCategoryType);
        spinnerCategories.setSelection(position);

        // Without geolocation, buildings were loaded directly above, so floors can be loaded now.
        if (!isGeolocationEnabled()) {
            loadFloors();
        }

        // More filters are shown with features, for spaces or with cost per hour enabled
        boolean showMoreFilters = subcategoryFeatures.size() > 0;
        if (!showMoreFilters) {
            showMoreFilters = locationType.getCategory() == "SPACE";
        }
        if (!showMoreFilters) {
            // The modules object is fetched again here and dereferenced directly, and
            // getCostPerHour must be non-null.
            showMoreFilters = ((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION")).getCostPerHour().booleanValue();
        }
        if (showMoreFilters) {
            layoutMoreFilters.setVisibility(View.VISIBLE);
            updateFiltersBadge();
        } else {
            layoutMoreFilters.setVisibility(View.GONE);
        }

        // These run after loading, so they override any visibility set during the cascade.
        updateBookButtons();
        applyCategoryVisibility(false);
        checkAvailabilityView.setText(getResources().getString(R.string.search) + " "
                + getCategoryLabel(locationType.getCategory()).toLowerCase());
        // The one-null list for preselected-resource mode is set again after loading, replacing
        // the loaded building selection.
        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            selectedBuildings = new ArrayList();
            selectedBuildings.add(null);
        }

        layoutSubcategory.setOnClickListener(new FragmentClickListener2(this, 1));
        layoutCountry.setOnClickListener(new BookingClickListener2(this, 0));
        layoutRegion.setOnClickListener(new DialogActionListener(1, this));
        layoutCity.setOnClickListener(new BookingActionClickListener2(this, 1));
        layoutBuilding.setOnClickListener(new BookingActionListener(0, this));
        layoutFloor.setOnClickListener(new AssignContactClickListener2(1, this));
        checkAvailabilityView.setOnClickListener(new BookingClickAction(2, this));
        layoutMoreFiltersButton.setOnClickListener(new FragmentClickListener3(this, 4));

        // Cleared before updateCheckButtonState, so the final button state reflects the loaded
        // selections.
        initializing = false;
        updateCheckButtonState();
        // Automatic booking reloads buildings once more at the end.
        if (bookingMode.equals("AUTOMATIC_BOOKING")) {
            loadBuildings();
        }
    }
}
