/*
 * Shows a floor-plan map of resources in one of two states: the resources of bookings passed in as
 * JSON, or the free resources of one floor that the user picks from a spinner. initView parses the
 * arguments and calls setupMap, which filters and sorts the floors for the spinner and then either
 * builds one map item per booking or selects a floor. selectFloor either redraws from the free
 * locations already read under the FREE_LOCATIONS key or sends a category-specific query whose
 * callback is given this fragment. User picks on the map reach onSelectionChanged, and
 * confirmation through bus events or the update button ends in submitSelection or submitBooking,
 * which build the request for the current selection mode and category. resourceMap keeps
 * ResourceInfo instances by id, so selection flags and assigned contacts survive floor changes.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfo;
import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfoWrapper;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.createParkingBookingSelected.request.CreateParkingBookingSelectedRequest;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaBooking;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.createstandardbooking.request.StandardBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.StandarSpaceBooking;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.createsupervisedbooking.response.SupervisedBookingResponseOld;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getparkingslotsceded.request.ParkingSlotsCededRequest;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MultiModeResponseCallback;
import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.selrivio.b2b.ui.adapters.FloorSpinnerAdapter;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.FreeSlotsCallback;
import com.selrivio.b2b.ui.auxiliary.MapView;

import base.BaseFragment;
import app.booking.ResourceInfo;
import org.greenrobot.eventbus.Subscribe;
import helpers.ActivityDialogHelper;
import app.holder.ActionEvent;
import app.holder.BookingEvent;
import app.holder.BookingSlot;
import app.holder.CalendarEvent;
import app.holder.ListHolder;
import events.ReloadEvent;
import app.holder.MapResetEvent;
import app.holder.RefreshEvent;
import app.holder.RequestHolder;
import app.holder.ResponseHolder;
import com.bumptech.glide.load.model.GlideUrl;
import logging.ErrorLogger;
import app.util.BookingUtils;
import app.util.LogLevel;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Most fields and views are public because listener, callback and runnable objects are built with
 * this fragment as an argument, and their code works on this instance's state.
 */
public class AvailableMapFragment extends BaseFragment {

    /**
     * Set to true only while the BookingSlot handler calls centerOnPoint, and set back to false
     * right after, so other code can tell that a programmatic centering is in progress.
     */
    public boolean centeringOnResource = false;

    /**
     * Decides what submitSelection does: SINGLE books one resource, MULTIPLE creates a supervised
     * booking for every selected id, ASSING sends one contact email per selected resource, and
     * REASSIGN returns the assignations as a fragment result without a request.
     */
    public enum SelectionMode {
        SINGLE_SELECTION,
        MULTIPLE_SELECTION,
        ASSING_SELECTION,
        REASSIGN_SELECTION
    }
    /**
     * SHOW_BOOKING is chosen whenever booking JSON was parsed, and SHOW_AVAILABLE_LOCATIONS only
     * when there are no bookings but there are floors. The state controls the menu and the floor
     * spinner, and onSelectionChanged reacts only in SHOW_AVAILABLE_LOCATIONS.
     */
    public enum MapState {
        SHOW_BOOKING, SHOW_AVAILABLE_LOCATIONS
    }

    /**
     * Argument keys. The "attendeelist" and "category" keys are written as literals in
     * newInstanceWithArgs and initView, so both places must change together.
     */
    private static final String EXTRA_MODE_SELECT = "EXTRA_MODE_SELECT";
    private static final String EXTRA_MAP_PLANT = "EXTRA_MAP_PLANT";
    private static final String EXTRA_BOOKING_LOCATION = "EXTRA_BOOKING_LOCATION";
    private static final String EXTRA_BOOKING_ORGANIZER = "EXTRA_BOOKING_ORGANIZER";

    /**
     * True for the whole of initView. A selectFloor call reached from setupMap during that time
     * redraws from stored locations and sends no network query.
     */
    public boolean initializing;

    /**
     * Read with getBoolean, which gives false when the key is absent, so this is never null once
     * the arguments have been parsed.
     */
    public Boolean bookingOrganizer;
    public MapState state;
    public SelectionMode selectionMode;

    /**
     * Every floor parsed from the plant JSON. filteredFloors holds the subset shown in the
     * spinner, in spinner order, so spinner positions index into filteredFloors.
     */
    public ArrayList<Floor> floors;
    public Floor selectedFloor;
    /**
     * Id of the floor at the current spinner position. updateMapItems keeps only free locations
     * whose floor id equals this value.
     */
    public String selectedFloorId;
    public Building building;
    public int selectedFloorIndex = 0;
    public int lastFloorIndex = 0;
    public ProgressDialog progressDialog;
    /**
     * When non-null after parsing, setupMap shows bookings instead of free locations.
     */
    public List<app.booking.BookingEvent> bookingResources = null;
    /**
     * In booking mode this holds one ResourceInfo per booking that has coordinates. updateMapItems
     * replaces it with the resources of the current floor, using the resourceMap instance where
     * one exists.
     */
    public ArrayList<ResourceInfo> selectedItems = new ArrayList<>();
    /**
     * Keyed by resource id and filled only by setAllSelected. A later put with the same id
     * replaces the earlier entry. Entries from earlier floors stay, which lets submitSelection
     * collect selections across floors.
     */
    public final HashMap<String, ResourceInfo> resourceMap = new HashMap<>();

    /**
     * The resource waiting for a contact from the ListHolder handler. That handler always resets
     * it to null, whether or not a match was found.
     */
    public ResourceInfo pendingAssignResource = null;
    public String category, attendeeList;
    /**
     * Must be set before an ASSING_SELECTION submit, because its supervised booking id is sent
     * with the assignations.
     */
    public SupervisedBookingResponseOld supervisedBookingResponse = null;
    /**
     * submitSelection in SINGLE mode does nothing unless this is true. selectFloor resets it to
     * false on every call, so a floor change cancels a pending single booking.
     */
    public boolean singleSelectionPending = false;
    public ArrayList<Floor> filteredFloors;
    public ResourceInfo singleSelected = null;
    public int multiSelectCount = 0;
    /**
     * Set by the BookingEvent handler before it moves the spinner. When selectFloor sees it, it
     * redraws from stored data instead of querying. It is cleared at the end of selectFloor
     * whenever a floor and building were present.
     */
    public boolean floorSelectPending = false;

    @BindView(R.id.mapFragmentFloorText) public TextView mapFragmentFloorText;

    @BindView(R.id.layoutNoMap) public LinearLayout layoutNoMap;
    @BindView(R.id.layoutMap) public LinearLayout layoutMap;
    @BindView(R.id.layoutGeneralMap) public RelativeLayout layoutGeneralMap;
    @BindView(R.id.noMapFoundText) public TextView noMapFoundText;

    @BindView(R.id.mapFragmentTitle) public TextView mapFragmentTitle;
    @BindView(R.id.floorFilter) public CustomMaterialSpinner floorFilter;
    @BindView(R.id.txtNoResults) public TextView txtNoResults;
    /**
     * The map view. Its getaData list, not selectedItems, holds the selection flags that
     * getSelectedItems, onSelectionChanged and submitSelection read.
     */
    @BindView(R.id.internalMap) public MapView image;
    /**
     * Not used by the code shown here. The ListHolder handler shows its snackbar in the parent
     * fragment's coordinatorLayout instead.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.btnUpdate) public Button btnUpdate;
    @BindView(R.id.layoutFloor) public LinearLayout layoutFloor;
    @BindView(R.id.menu) public RelativeLayout menu;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Entry point for showing bookings. It passes an empty plant string, and Gson parses an empty
     * string to null, so floors stays null and the booking JSON in location drives the map. The
     * category is empty and the mode is SINGLE.
     */
    public static AvailableMapFragment newInstance(String location, Boolean bookingOrganizer) {
        return newInstanceWithArgs("", location, bookingOrganizer,
                SelectionMode.SINGLE_SELECTION, null, "");
    }

    /**
     * plant is a JSON array of Floor and location a JSON array of booking events; both are parsed
     * in initView. When bookingOrganizer is null the key is left out, and initView then reads
     * false.
     */
    public static AvailableMapFragment newInstanceWithArgs(String plant, String location,
                                                           Boolean bookingOrganizer,
                                                           SelectionMode selectionMode, String attendeeList,
                                                           String category) {
        AvailableMapFragment fragment = new AvailableMapFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MAP_PLANT, plant);
        args.putString(EXTRA_BOOKING_LOCATION, location);
        args.putString("attendeelist", attendeeList);
        args.putString("category", category);
        if(bookingOrganizer != null)
            args.putBoolean(EXTRA_BOOKING_ORGANIZER, bookingOrganizer);
        // The enum is stored as a Serializable and cast back in initView.
        args.putSerializable(EXTRA_MODE_SELECT, selectionMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Must be set before setupMap so that the first selectFloor redraws locally instead of
        // querying.
        initializing = true;
        GlobalApplication.getUserPreferences();


        AppCompatActivity appCompatActivity =((AppCompatActivity) getActivity());
        // The cast requires the host activity to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        appCompatActivity.setSupportActionBar(toolbar);

        android.support.v4.media.session.d_2.D(btnUpdate, true);
        android.support.v4.media.session.d_2.F((mapFragmentTitle));
        android.support.v4.media.session.d_2.F((mapFragmentFloorText));

        noMapFoundText.setVisibility(View.GONE);

        // Created non-cancellable and indeterminate here; this method never shows it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getResources().getString(R.string.comprobandodisponibildad));

        // A placeholder, so the building-not-null check in selectFloor passes before setupMap can
        // replace it with the building read under FREE_LOCATIONS_BUILDING.
        building = new Building();

        new HashMap<>();
        this.filteredFloors = new ArrayList<Floor>();
        if (image != null) {
            image.setImageDrawable(null);
        }

        Bundle extras = getArguments();
        if(extras != null) {
            floors = new ArrayList<Floor>();
            String plant = extras.getString(EXTRA_MAP_PLANT);
            category = extras.getString("category");
            attendeeList = getArguments().getString("attendeelist");
            // Because getBoolean returns a primitive, the null check below always passes once
            // arguments exist, and the location JSON is always parsed.
            bookingOrganizer = extras.getBoolean(EXTRA_BOOKING_ORGANIZER);
            String location = extras.getString(EXTRA_BOOKING_LOCATION);

            // Replaces the empty list created above. With plant "" the result is null, as from
            // newInstance, and setupMap then skips the whole floor-filtering block.
            floors = new Gson().fromJson(plant, new TypeToken<ArrayList<Floor>>() {}.getType());


            // For either value of bookingOrganizer, location is parsed as a list of booking
            // events. An empty location string gives null, which leaves the fragment in
            // available-locations mode.
            if(bookingOrganizer != null) {
                if(bookingOrganizer)
                    bookingResources = new Gson().fromJson(location, new TypeToken<List<app.booking.BookingEvent>>() {}.getType());
                else
                    bookingResources = new Gson().fromJson(location, new TypeToken<List<app.booking.BookingEvent>>() {}.getType());
            }
            // Read before setupMap, which branches on the mode in several places.
            selectionMode = (SelectionMode) extras.get(EXTRA_MODE_SELECT);
            setupMap();
        }
        else {
            // No arguments and no bookings: notify the activity.
            if(bookingResources == null) {
                // Without arguments nothing can be shown, so action 3 is posted to the activity
                // scope, the same action used after an edit result and for responses 2002 and
                // 2003.
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
            }
        }

        // The listener is given this fragment and is installed after setupMap, so the map already
        // has its content when touches start to arrive.
        image.setOnTouchImageViewListener(new MapSelectionListener(this));
        floorFilter.setEnabled(true);

        if (selectionMode == SelectionMode.MULTIPLE_SELECTION) {
            showDialog("", getString(R.string.help_supervised_message));
        }
        initializing = false;
    }

    /**
     * Runs in two phases. First it builds the spinner from the floors that match the stored
     * building, the available floor ids and the category. Then it fills the map for the chosen
     * state and rebinds the update button. It is called from initView and again for ActionEvent
     * type 1.
     */
    public final void setupMap() {
        if (floors != null) {
            filteredFloors.clear();
            Building filteredBuilding = null;
            // Only the first building id in the stored list is used.
            ArrayList<String> buildingIdList = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_BUILDING");
            if((buildingIdList != null) && (buildingIdList.size() >0) && (GlobalApplication.buildings != null)) {
                filteredBuilding = GlobalApplication.buildings.get(buildingIdList.get(0));
            }
            // Filter floors based on the selected building
            ArrayList<String> availableFloorIds = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FLOORS_AVAILABLE");
            // A floor is kept only when its id is in the stored available list, it belongs to the
            // filtered building, and its type matches the category. For example, a PARKING floor
            // is dropped when the category is "SPACE", because only "PARKING" switches the filter
            // to parking floors.
            if((availableFloorIds != null) && (filteredBuilding != null)) {
                Floor.FloorType filteredType = Floor.FloorType.OFFICE;
                if((!category.equals(""))
                        && (category.equals("PARKING"))) {
                    filteredType = Floor.FloorType.PARKING;
                }
                for(Floor f : floors) {
                    if(availableFloorIds.contains(f.getId())
                            && f.getBuilding().getId().equals(filteredBuilding.getId())
                            && f.getType().getTipo().equals(filteredType.getTipo())) {
                        filteredFloors.add(f);
                    }
                }
            }
            // Parking floors are ordered by ResourceTypeComparator(0) and all others by Floor's
            // natural order. The adapter is built from this sorted list, so spinner position i is
            // filteredFloors index i.
            if((!category.equals(""))
                    && (category.equals("PARKING"))) {
                Collections.sort(filteredFloors, new ResourceTypeComparator(0));
            }
            else {
                Collections.sort(filteredFloors);
            }
            Floor[] floorsArray = new Floor[filteredFloors.size()];
            floorsArray = filteredFloors.toArray(floorsArray);
            FloorSpinnerAdapter adapter = new FloorSpinnerAdapter(getContext(), floorsArray);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            floorFilter.setAdapter(adapter);
            // For dining areas, the user's last dinner floor is preselected when it belongs to the
            // first stored building. filterIndex counts positions over filteredFloors, the list the
            // spinner was built from, and that count is what is passed to setSelection.
            if((category.equals("DINNING_AREA"))) {
                ArrayList<String> dinnerbuildings = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_BUILDING");
                UserHawkPreferences userPrefs = GlobalApplication.getUserPreferences();
                Building filteredDinnerBuile = null;

                if((dinnerbuildings != null) && (dinnerbuildings.size() >0)){
                    filteredDinnerBuile = GlobalApplication.buildings.get(dinnerbuildings.get(0));
                }
                if(userPrefs != null) {
                    Floor floorBuiil = userPrefs.getActualFloorDinner();
                    if((floorBuiil != null) && (filteredDinnerBuile != null)) {
                        int filterIndex = 0;
                        for(Floor f : filteredFloors) {
                            if((filteredDinnerBuile.getId().equals(f.getBuilding().getId()))
                                    && (f.getId().equals(floorBuiil.getId()))){
                                selectedFloor = f;
                                floorFilter.setSelection(filterIndex);
                                break;
                            }
                            filterIndex++;
                        }
                    }
                }
            }
        }

        // Reached only when neither booking JSON nor plant JSON produced a list.
        if (bookingResources == null && floors == null) {
            // Nothing was received: notify the activity.
            if (bookingResources == null) {
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
            }
        } else {
            // Boxed zero used as every coordinate for bookings without map coordinates, so they
            // get an empty rectangle at the origin.
            Integer error = 0;

            UserHawkPreferences userPrefs = GlobalApplication.getUserPreferences();
            String planTitle = "";
            if((bookingResources != null) ||
                    (floors != null)) {
                // Builds one ResourceInfo per booking. Its floor comes from cachedBookingsByCity
                // when that map holds the resource id, and otherwise is copied from
                // cachedBuildingsById by the booking's floor id.
                if(bookingResources != null) {
                    state = MapState.SHOW_BOOKING;
                    image.setShowBookingLocation(true);
                    selectedItems.clear();
                    HashMap<String, Floor> cachedBuildings = GlobalApplication.cachedBuildingsById;
                    for (app.booking.BookingEvent item : bookingResources) {
                        if (item.getResource() != null) {
                            if (item.getResource().getMapCoordinates() != null) {
                                MapCoordinates mcoordInfo = item.getResource().getMapCoordinates();

                                // The coordinates are copied field by field into a new object
                                // rather than shared with the booking.
                                MapCoordinates mcoord = new MapCoordinates();
                                mcoord.setBottomRightX(mcoordInfo.getBottomRightX());
                                mcoord.setBottomRightY(mcoordInfo.getBottomRightY());
                                mcoord.setTopLeftX(mcoordInfo.getTopLeftX());
                                mcoord.setTopLeftY(mcoordInfo.getTopLeftY());

                                Floor floorInfo = new Floor();
                                if (cachedBuildings != null) {
                                    HashMap<String, GetInfoResourceResponse> bookingsByCity = GlobalApplication.cachedBookingsByCity;
                                    if ((bookingsByCity != null) && (bookingsByCity.containsKey(item.getResource().getId()))) {
                                        GetInfoResourceResponse gir = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(item.getResource().getId());
                                        floorInfo = gir.getFloor();
                                        // A cache hit overwrites planTitle on every booking, while
                                        // the fallback path sets it only while it is still empty.
                                        // So with bookings on floors "A" (hit) then "B" (fallback)
                                        // the title stays "A", and with "B" (fallback) then "A"
                                        // (hit) it becomes "A".
                                        planTitle = floorInfo.getName();
                                    }
                                    else {
                                        // Despite its name, cachedBuildingsById is keyed by floor
                                        // id here.
                                        Floor cachedFloor = cachedBuildings.get(item.getResource().getFloor().getId());
                                        floorInfo.setFloorNumber(cachedFloor.getFloorNumber());
                                        floorInfo.setId(cachedFloor.getId());
                                        floorInfo.setName(cachedFloor.getName());
                                        floorInfo.setImage(cachedFloor.getImage());
                                        if (planTitle.equals("")) {
                                            planTitle = cachedFloor.getName();
                                        }
                                    }
                                }


                                ResourceInfo info;
                                // Outside reassignment, the item is display-only: a FreeSpace with
                                // no id. For reassignment it is a preselected FreeWorkstation that
                                // carries the resource id, which submitSelection needs for the
                                // AssignationInfo list.
                                if (selectionMode != SelectionMode.REASSIGN_SELECTION) {
                                    info = new FreeSpace();

                                    info.setFloor(floorInfo);
                                    info.setName(item.getResource().getName());
                                    info.setMapCoordinates(mcoord);
                                } else {
                                    info = new FreeWorkstation();
                                    info.setId(item.getResource().getId());
                                    info.setFloor(floorInfo);
                                    info.setName(item.getResource().getName());
                                    info.setMapCoordinates(mcoord);
                                    info.setSelected(true);
                                    UserInfo userInfo = com.orhanobut.hawk.Hawk.get("USERINFO");
                                    // A null organizer id is replaced by an empty string before
                                    // the comparison. When the organizer is the current user, the
                                    // contact becomes a new UserInfo that carries only the current
                                    // user's email.
                                    if ((userInfo != null) && (item.getOrganizer() != null) && (item.getOrganizer().getId() != null ? item.getOrganizer().getId() : "").equals(userInfo.getId())) {

                                        UserInfo assignedUser = new UserInfo();
                                        assignedUser.setEmail(userInfo.getEmail());
                                        info.setAssignedContact(assignedUser);
                                    } else {
                                        if (item.getOrganizer() != null) {
                                            String email = item.getOrganizer().getEmail();
                                            if (email != null) {
                                                AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                                // For another organizer with an email, the user is
                                                // looked up by that email. The callback is given
                                                // this info object, so the contact can only arrive
                                                // after the map has been drawn.
                                                logger.findContacts(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", email,
                                                        0).enqueue(new ApiCallback(this, info, 0));
                                            }
                                        }
                                    }
                                }

                                // Only bookings with coordinates are added to selectedItems; the
                                // no-coordinates branch below builds an item but never adds it.
                                selectedItems.add(info);

                                // The floor controls are hidden for every booking that has
                                // coordinates. The update button stays visible only in
                                // reassignment, where it confirms the contact changes.
                                floorFilter.setVisibility(View.GONE);
                                layoutFloor.setVisibility(View.GONE);
                                if (selectionMode != SelectionMode.REASSIGN_SELECTION) {
                                    btnUpdate.setVisibility(View.GONE);
                                } else {
                                    btnUpdate.setVisibility(View.VISIBLE);
                                }

                                // Called once per booking, so with several bookings the floor
                                // image is loaded several times.
                                loadFloorImage(info);
                            } else {
                                // No coordinates: the same item is built with an all-zero
                                // rectangle.
                                MapCoordinates mcoord = new MapCoordinates();
                                mcoord.setBottomRightX(error);
                                mcoord.setBottomRightY(error);
                                mcoord.setTopLeftX(error);
                                mcoord.setTopLeftY(error);

                                Floor floorInfo = new Floor();
                                if (cachedBuildings != null) {
                                    HashMap<String, GetInfoResourceResponse> bookingsByCity = GlobalApplication.cachedBookingsByCity;
                                    if ((bookingsByCity != null) && (bookingsByCity.containsKey(item.getResource().getId()))) {
                                        GetInfoResourceResponse gir = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(item.getResource().getId());
                                        floorInfo = gir.getFloor();
                                    }
                                    else {
                                        Floor cachedFloor = cachedBuildings.get(item.getResource().getFloor().getId());
                                        floorInfo.setFloorNumber(cachedFloor.getFloorNumber());
                                        floorInfo.setId(cachedFloor.getId());
                                        floorInfo.setName(cachedFloor.getName());
                                        floorInfo.setImage(cachedFloor.getImage());
                                    }
                                }


                                ResourceInfo info;
                                if (selectionMode != SelectionMode.REASSIGN_SELECTION) {
                                    info = new FreeSpace();

                                    info.setFloor(floorInfo);
                                    info.setName(item.getResource().getName());
                                    info.setMapCoordinates(mcoord);
                                } else {
                                    info = new FreeWorkstation();
                                    info.setId(item.getResource().getId());
                                    info.setFloor(floorInfo);
                                    info.setName(item.getResource().getName());
                                    info.setMapCoordinates(mcoord);
                                    info.setSelected(true);
                                    UserInfo userInfo = com.orhanobut.hawk.Hawk.get("USERINFO");

                                    if ((userInfo != null) && (item.getOrganizer() != null) && (item.getOrganizer().getId() != null ? item.getOrganizer().getId() : "").equals(userInfo.getId())) {
                                        UserInfo assignedUser = new UserInfo();
                                        assignedUser.setEmail(userInfo.getEmail());
                                        info.setAssignedContact(assignedUser);
                                    } else {
                                        // Here the contact is taken from the session cache instead
                                        // of a request. The first cached user whose id or email
                                        // matches the organizer wins; with a null organizer no
                                        // entry matches.
                                        for (Map.Entry<String, UserInfo> entry : GlobalApplication.sessionCache.entrySet()) {
                                            if (item.getOrganizer() != null) {
                                                if (((entry.getValue().getId() != null) && (entry.getValue().getId().equals(item.getOrganizer().getId())))
                                                        || ((entry.getValue().getEmail() != null) && (entry.getValue().getEmail().equals(item.getOrganizer().getEmail())))) {
                                                    info.setAssignedContact(entry.getValue());
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }

                                loadFloorImage(info);
                            }
                        }
                        else {
                            // A booking without a resource switches the view to the no-map layout.
                            setNoMapVisible(true);
                        }
                    }
                    if(selectionMode == SelectionMode.REASSIGN_SELECTION) {
                        // Passing a Thread to runOnUiThread only uses it as a Runnable: its run
                        // method executes on the UI thread and no new thread is started.
                        // setAllSelected(true) then registers the map items in resourceMap and
                        // keeps their preselected flags.
                        getActivity().runOnUiThread(new Thread(new MapFragmentUpdateRunnable(this, selectionMode, false)));
                        setAllSelected(true);
                    }
                }
                else {
                    if(floors != null) {
                        state = MapState.SHOW_AVAILABLE_LOCATIONS;
                        // Multiple selection turns on multiselection in the map view and relabels
                        // the title and the button for a next step.
                        if(selectionMode == SelectionMode.MULTIPLE_SELECTION) {
                            image.setMultiselectionModeActive(true);
                            mapFragmentTitle.setText(getResources().getString(R.string.manage_booking));
                            btnUpdate.setText(getResources().getString(R.string.next));
                        }
                        ArrayList<String> buildingIdList = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_BUILDING");
                        if((GlobalApplication.buildings != null) && (buildingIdList != null)
                                && (!buildingIdList.isEmpty())) {
                            this.building = GlobalApplication.buildings.get(buildingIdList.get(0));
                        }
                        userPrefs.getActualBuildingWorkstation();

                        // Without a previous floor, the first stored FREE_LOCATIONS_FLOOR id is
                        // resolved through cachedBuildingsById. The local list named floors
                        // shadows the field inside this block.
                        if(selectedFloor == null) {
                            ArrayList<String> floors = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FLOOR");
                            Floor floorSelec = null;
                            if((floors != null) && (floors.size() >0) && (GlobalApplication.cachedBuildingsById != null)) {
                                floorSelec = (Floor) GlobalApplication.cachedBuildingsById.get(floors.get(0));
                            }
                            if(floorSelec != null) {
                                selectedFloor = floorSelec;
                            }
                        }

                        // Finds the spinner position of selectedFloor by id. If the id is missing,
                        // filterIndex stays 0 while the spinner keeps its current position.
                        int filterIndex = 0;
                        if(selectedFloor != null) {
                            String lastSelection =selectedFloor.getId();
                            for(int i=0; ((FloorSpinnerAdapter)floorFilter.getAdapter()).floors.length > i ; i++) {
                                if(((FloorSpinnerAdapter)floorFilter.getAdapter()).floors[i].getId().equals(lastSelection)){
                                    floorFilter.setSelection(i);
                                    filterIndex = i;
                                }
                            }
                        }
                        else {
                            floorFilter.setSelection(0);
                        }

                        // From initView this redraws from stored data because initializing is set.
                        // From a later setupMap through ActionEvent type 1 it sends a fresh query.
                        // lastFloorIndex records the position used.
                        selectFloor(filterIndex, false);
                        lastFloorIndex = filterIndex;
                        // The listener is attached only after the initial selection has been
                        // applied by selectFloor.
                        floorFilter.setOnItemSelectedListener(new AvailableMapItemSelectedListener(this));


                    }
                }
                // In booking state only the menu and an optional plan title are shown; in
                // available state the floor spinner is shown instead.
                if(state == MapState.SHOW_BOOKING) {
                    menu.setVisibility(View.VISIBLE);
                    floorFilter.setVisibility(View.GONE);
                    layoutFloor.setVisibility(View.GONE);
                    if(!planTitle.equals("")) {
                        mapFragmentFloorText.setVisibility(View.VISIBLE);
                        mapFragmentFloorText.setText(planTitle);
                    }
                    else {
                        mapFragmentFloorText.setVisibility(View.GONE);
                    }
                }
                else {
                    menu.setVisibility(View.GONE);
                    mapFragmentFloorText.setVisibility(View.GONE);
                    floorFilter.setVisibility(View.VISIBLE);
                    layoutFloor.setVisibility(View.VISIBLE);
                }
            }
        }
        // Rebound on every setupMap call, replacing any earlier listener.
        btnUpdate.setOnClickListener(new BookingActionClickListener2(this, 3));
    }


    /**
     * Returns a list of the items selected by this user until now.
     * @return a list of ResourceInfo objects.
     */
    public final ArrayList<ResourceInfo> getSelectedItems() {
        // Built from the map view's data rather than the selectedItems field. Null entries are
        // skipped, and the list is empty when the view has no data.
        ArrayList<ResourceInfo> selectedInfo = new ArrayList<>();
        if (image.getaData() != null) {
            for(ResourceInfo resourceInfo : image.getaData()) {
                if (resourceInfo != null && resourceInfo.isSelected() == true) {
                    selectedInfo.add(resourceInfo);
                }
            }
        }
        return selectedInfo;
    }

    @Subscribe
    public void onEvent(BookingEvent resourceInfo) {
        // Only floorId 1 is handled. The pending flag is set before the spinner moves so that the
        // resulting selectFloor reuses stored data instead of querying.
        if(resourceInfo.floorId == 1) {
            floorSelectPending = true;
            int selection = resourceInfo.position;
            floorFilter.setSelection(selection);
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        // Type 1 rebuilds the whole map. 2002 and 2003 post action 3, 2004 books the current
        // single selection, 2006 pops the fragment, and all other types are ignored.
        int type = event.id;
        if (type == 1) {
            setupMap();
            return;
        }
        switch (type) {
            case 2002:
            case 2003:
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
                return;
            case 2004:
                submitBooking();
                return;
            case 2006:
                pop();
                return;
            default:
                return;
        }
    }

    public final boolean isFixedParkingRuleActive() {
        // Returns true only when the organization has fixed parking and the first stored
        // building's parking rule asks for checking multiple resource availability. A missing
        // module record, building or rule gives false.
        ModulesOrganization orgModules = com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        ArrayList<String> buildings = (ArrayList<String>)com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_BUILDING");

        Building building = null;
        if((buildings != null) && (buildings.size() > 0) && (GlobalApplication.buildings != null)) {
            building = GlobalApplication.buildings.get(buildings.get(0));
        }
        return ((orgModules != null) && (orgModules.getHasFixedParking()) &&
                (building != null) && (building.getParkingRule() != null) &&
                (building.getParkingRule().isCheckMultipleResourceAvailability()));
    }

    /**
     * Out-of-range positions are clamped to the last floor; with three floors, position 5 becomes
     * 2. Nothing is loaded when filteredFloors is empty, but the mode-specific reset at the end
     * still runs.
     */
    public final void selectFloor(int spinnerPosition, boolean mustUpdate) {
        if(filteredFloors.size()>0) {
            if(spinnerPosition >= filteredFloors.size()) {
                spinnerPosition = filteredFloors.size()-1;
            }
            // selectedFloor comes from the spinner and selectedFloorId from filteredFloors at the
            // same index. The two agree because the adapter was built from that same sorted list.
            this.selectedFloor = (Floor)floorFilter.getItemAtPosition(spinnerPosition);
            this.selectedFloorId = filteredFloors.get(spinnerPosition).getId();
            selectedFloorIndex = spinnerPosition;


            if(selectedFloor != null && building !=null) {
                if(initializing) {
                    updateMapItems();
                }
                else {
                    if(floorSelectPending) {
                        @SuppressWarnings("unchecked") ArrayList<ResourceInfo> localResources = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS", new ArrayList<ResourceInfo>());

                        updateMapItems();
                    }
                    else {
                        if(!initializing) {
                            Log.i("controlando", "GETFREERESOURCES map");
                            LocationType subcatCat = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBCATEGORY");
                            // Each category builds its own request from values stored by the
                            // search screen. A category not listed here sends nothing, but the
                            // SHOW/HIDE image event below is still posted.
                            switch (category) {
                                case "PARKING":
                                    ParkingSlotsAvailableRequest freeParkingLotsRequest = new ParkingSlotsAvailableRequest();
                                    freeParkingLotsRequest.setBuildingId(building.getId());
                                    freeParkingLotsRequest.setFloorId(selectedFloor.getId());
                                    freeParkingLotsRequest.setSubcategoryId(subcatCat.getidLocation());

                                    ArrayList<BookingDay> parkingDates = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                                    freeParkingLotsRequest.setFeatures(com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES"));
                                    freeParkingLotsRequest.setParkingSlotSize(null);
                                    freeParkingLotsRequest.setCovered(null);
                                    ArrayList<BookingDay> bookingDays = new ArrayList<>();
                                    // The default of -1.0 means no limit. Only zero or a positive
                                    // value is sent, so 0.0 is sent as a real limit.
                                    Double maxCost = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0);
                                    if (maxCost >= 0)
                                        freeParkingLotsRequest.setMaxCostPerHour(maxCost);
                                    freeParkingLotsRequest.setVehicleId(com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_VEHICLE_ID", ""));
                                    freeParkingLotsRequest.setHasElectricCharger(com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ELECTRIC_CHARGER", null));
                                    for (BookingDay item : parkingDates) {
                                        bookingDays.add(item);
                                    }
                                    freeParkingLotsRequest.setBookingDays(bookingDays);

                                    showLoadingView(true, false);
                                    AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                    // mustUpdate is handed to the callback together with the
                                    // request that was sent.
                                    logger.getAvailableParkingSlots("Bearer " + authToken.getToken(), "ANDROID/3.11.7", freeParkingLotsRequest)
                                            .enqueue(new AvailableSlotsCallback(this, freeParkingLotsRequest, mustUpdate));
                                    break;

                                case "WORKSTATION":
                                    String buildingStation = building.getId();
                                    String floorIdStation = selectedFloor.getId();
                                    String subCaegStation = subcatCat.getidLocation();
                                    List<BookingDay> datesStation = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                                    List<String> featuresStation = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES");
                                    boolean fullTime = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ALL_DAY", Boolean.FALSE);
                                    int capacity = 0;
                                    // Any mode other than SINGLE sets the next flag in the
                                    // workstation query.
                                    boolean next = !selectionMode.equals(SelectionMode.SINGLE_SELECTION);
                                    Double costPerHour = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0);
                                    showLoadingView(true, false);
                                    // buildFreeQueryUrl fills in the path template and appends the
                                    // filters. Capacity 0, user id 0, no spaces filter and no
                                    // reservables are fixed for workstations.
                                    String url = BookingFragment.buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?",
                                            buildingStation, floorIdStation, subCaegStation, datesStation, featuresStation, capacity, next,  fullTime, false, 0L,
                                            null, costPerHour, false);
                                    AuthToken authTokenStation = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                    logger.getFreeWorkstations("Bearer " + authTokenStation.getToken(), "ANDROID/3.11.7", url)
                                            .enqueue(new AvailableMapCallback(this, buildingStation, floorIdStation,
                                                    subCaegStation, datesStation, featuresStation, fullTime, mustUpdate, costPerHour));
                                    break;

                                case "SPACE":
                                    String buildingSpaces = building.getId();
                                    String floorIdSpace = selectedFloor.getId();
                                    String subCatSpaces = subcatCat.getidLocation();
                                    List<BookingDay> datesSpace = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                                    List<String> featuresSpace = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES");
                                    // Unboxed to int, so this key must hold a value when the
                                    // category is SPACE.
                                    int capacitySpace = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY");
                                    boolean next1 = false;
                                    boolean fullTimeSpace = false;
                                    boolean showOnlyOnlineMeeting = com.orhanobut.hawk.Hawk.get("FREE_ONLINE_MEETING", Boolean.FALSE);
                                    long userId = 0;

                                    Double costPerHourSpace = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0);
                                    boolean hasReservables = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", Boolean.FALSE);
                                    showLoadingView(true, false);
                                    AuthToken authTokenSpace = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                    // Requires the parent fragment to be an
                                    // AvailableFragmentParent; its freeSpacesFilter may be null.
                                    AvailableFragmentParent parent = (AvailableFragmentParent)getParentFragment();
                                    Boolean spacesFilter = parent.bookingSync;
                                    String urlSpace;
                                    // Both calls build the same space query. A null
                                    // freeSpacesFilter is passed through as null.
                                    if(spacesFilter != null) {
                                        urlSpace = BookingFragment.buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?",
                                                buildingSpaces, floorIdSpace, subCatSpaces, datesSpace, featuresSpace, capacitySpace, next1,
                                                fullTimeSpace, showOnlyOnlineMeeting, userId, spacesFilter, costPerHourSpace, hasReservables);
                                    }
                                    else {
                                        urlSpace = BookingFragment.buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?",
                                                buildingSpaces, floorIdSpace, subCatSpaces, datesSpace, featuresSpace, capacitySpace, next1,
                                                fullTimeSpace, showOnlyOnlineMeeting, userId,
                                                null,costPerHourSpace, hasReservables);
                                    }
                                    logger.getFreeSpaces("Bearer " + authTokenSpace.getToken(), "ANDROID/3.11.7", urlSpace)
                                            .enqueue(new MultiModeResponseCallback(this, mustUpdate, 1));
                                    break;

                                // Dining-area seats use a URL built here instead of
                                // buildFreeQueryUrl. The callback is given only this fragment and
                                // mustUpdate.
                                case "DINNING_AREA":
                                    String buildingDinner = building.getId();
                                    String floorIdDinner = selectedFloor.getId();
                                    List<BookingDay> dates = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                                    showLoadingView(true, false);

                                    FreeSeatsMap freeSeatsMapCall = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FREESEATSMAP", null);
                                    String shiftIdDinner = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SHIFT_DINNER_ID", "");
                                    Double maxCostHour = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0);


                                    String params = "";
                                    String URLDinner = "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/dinningareaseats/free?";

                                    URLDinner = URLDinner.replace("{buildingId}", buildingDinner);
                                    URLDinner = URLDinner.replace("{floorId}", floorIdDinner);

                                    // The shift id comes first when present. Every later parameter
                                    // is preceded by "&" only if params is already non-empty, so
                                    // the string never starts with a separator.
                                    if (!shiftIdDinner.equals("")) {
                                        params = params + "dinningAreaShiftId=" + shiftIdDinner;
                                    }

                                    for (int i = 0; i < dates.size(); i++) {
                                        BookingDay item = dates.get(i);
                                        if (!params.equals("")) {
                                            params = params + "&";
                                        }

                                        new Date(item.getStartDate());

                                        // Each date becomes an indexed bookingDays parameter built
                                        // by indexedParam from the loop index and the start
                                        // timestamp.
                                        String fecha = ActivityDialogHelper.buildIndexedPrefix(i, "bookingDays[", "]=").append(item.getStartDate())
                                                .toString();
                                        params = params + fecha;
                                    }
                                    // Example: with shift "S", no dates and a limit of 2.5, params
                                    // becomes "dinningAreaShiftId=S&maxCostPerHour=2.5".
                                    if (maxCostHour >= 0) {
                                        if (!params.equals("")) {
                                            params = params + "&";
                                        }
                                        params = params + "maxCostPerHour=" + maxCostHour;
                                    }

                                    try {
                                        // The whole string is URL-encoded and then "=" and "&" are
                                        // restored, so separators survive while characters such as
                                        // "[" stay encoded as "%5B". If encoding fails, the URL is
                                        // sent without any parameters.
                                        params = URLEncoder.encode(params, "UTF-8").replace("%3D", "=").replace("%26", "&");
                                        URLDinner = URLDinner + params;
                                    } catch (Exception e) {
                                        Log.e("MapFragment", e.getLocalizedMessage());
                                    }

                                    AuthToken authTokenDinner = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                    logger.getDinnerFreeByShift("Bearer " + authTokenDinner.getToken(), "ANDROID/3.11.7", URLDinner)
                                            .enqueue(new MapFreeResourcesCallback(this, mustUpdate));


                                    break;
                            }
                        }
                    }
                }
                // Action 8 is posted with SHOW or HIDE depending on whether the chosen floor has a
                // plan image.
                if (selectedFloor.getImage() != null) {
                    ActivityDialogHelper.postEvent(8, "SHOW", EventBusActivityScope.getDefault(getActivity()));
                } else {
                    ActivityDialogHelper.postEvent(8, "HIDE", EventBusActivityScope.getDefault(getActivity()));
                }
                floorSelectPending = false;
            }
        }
        // Runs on every call, even without floors. Single mode drops any pending booking and
        // resets the button label; multiple mode resets its counter.
        if(selectionMode == SelectionMode.SINGLE_SELECTION) {
            singleSelectionPending = false;
            btnUpdate.setText(getResources().getString(R.string.to_book));
        }
        else if(selectionMode == SelectionMode.MULTIPLE_SELECTION) {
            multiSelectCount = 0;
        }
    }


    public final void loadParkingSlotsCeded(String buildingStation, String floorIdStation, String subCaegStation,
                                       List<BookingDay> datesStation, boolean mustUpdate) {
        // Requests the parking slots ceded for the given building, floor and subcategory. Vehicle,
        // charger and cost come from stored keys, and the cost is sent only when it is zero or
        // more, as in the parking query.
        showLoadingView(true, false);
        AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        ParkingSlotsCededRequest parkingSlotsCededRequest = new ParkingSlotsCededRequest();
        String vehicleId = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_VEHICLE_ID", "");
        parkingSlotsCededRequest.setVehicleId(vehicleId);
        parkingSlotsCededRequest.setBookingDays(datesStation);
        Boolean electricCharger = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ELECTRIC_CHARGER", null);
        parkingSlotsCededRequest.setHasElectricCharger(electricCharger);
        Double maxCost = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1.0);
        if (maxCost >= 0)
            parkingSlotsCededRequest.setMaxCostPerHour(maxCost);
        logger.freeCededParkingSlots(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
                "ANDROID/3.11.7", buildingStation, floorIdStation, subCaegStation, parkingSlotsCededRequest)
                .enqueue(new FreeSlotsCallback(this, mustUpdate));
    }

    // Registers the map resources in resourceMap, clearing their selection unless keepValues is set.
    public final void setAllSelected(boolean keepValues) {
        // Does nothing without map data. With keepValues true the flags are left as they are and
        // the items are only registered; with false every item is cleared before it is registered.
        if (image != null && image.getaData() != null) {
            for(ResourceInfo resource : image.getaData()) {
                if(!keepValues) {
                    resource.setSelected(false);
                }
                resourceMap.put(resource.getId(), resource);
            }
        }
    }

    public final void onSelectionChanged() {
        // Ignored in booking state. A selection counts only when a map item is flagged and
        // getSelectedItems also returns it.
        if (state == MapState.SHOW_AVAILABLE_LOCATIONS) {
            ArrayList<ResourceInfo> selected = getSelectedItems();
            boolean hasSelection = false;
            if (image != null && image.getaData() != null && image.getaData().size() > 0) {
                for (ResourceInfo resourceInfo : image.getaData()) {
                    if (resourceInfo.isSelected()) {
                        hasSelection = true;
                        break;
                    }
                }
            }
            if (hasSelection && selected.size() > 0) {
                // The first selected item is stored on the parent. Single mode also emits a
                // ResourceSelectedEvent carrying that item.
                if (getParentFragment() != null) {
                    ((AvailableFragmentParent) getParentFragment()).selectedResource = selected.get(0);
                }
                if (selectionMode == SelectionMode.MULTIPLE_SELECTION) {
                    btnUpdate.setVisibility(View.VISIBLE);
                }
                if (selectionMode == SelectionMode.SINGLE_SELECTION) {
                    EventBusActivityScope.getDefault(getActivity()).post(new RequestHolder(selected.get(0)));
                }
                return;
            }
            // With nothing selected, the multiple-selection button is hidden, single mode emits a
            // ResourceSelectedEvent with null, and action 0 is posted.
            if (selectionMode == SelectionMode.MULTIPLE_SELECTION) {
                btnUpdate.setVisibility(View.GONE);
            }
            if (selectionMode == SelectionMode.SINGLE_SELECTION) {
                EventBusActivityScope.getDefault(getActivity()).post(new RequestHolder(null));
            }
            ActivityDialogHelper.postEvent(0, null, EventBusActivityScope.getDefault(getActivity()));
        }
    }

    /**
     * Rebuilds selectedItems from the stored free locations, keeping only those on
     * selectedFloorId. An item already in resourceMap is replaced by that instance, so a resource
     * flagged on an earlier visit comes back still flagged. When nothing is stored, selectedItems
     * is left unchanged.
     */
    public final void updateMapItems() {
        Log.i("controlando", "setImageMap map");
        ArrayList<ResourceInfo> freeLocations = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS");
        if (freeLocations != null) {
            selectedItems = new ArrayList<>();
            for (ResourceInfo resourceInfo : freeLocations) {
                if (resourceInfo != null && resourceInfo.getFloor() != null && resourceInfo.getFloor().getId().equals(selectedFloorId)) {
                    if (resourceMap.containsKey(resourceInfo.getId())) {
                        selectedItems.add(resourceMap.get(resourceInfo.getId()));
                        continue;
                    }
                    selectedItems.add(resourceInfo);
                }
            }
        }
        // A MapDataChangedEvent is emitted on every call, even when nothing was stored.
        EventBusActivityScope.getDefault(getActivity()).post(new ReloadEvent());
        // The UI task runs only while the fragment is attached, because getActivity is null once
        // it has been detached.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Thread(new ViewUpdateRunnable(5, this)));
        }
    }

    /**
     * The argument is shown as the dialog message under the generic error title.
     */
    public final void showError(String title) {
        showDialog(getResources().getString(R.string.error_title), title);
    }

    public final void showDialog(String title, String message) {
        // Every dialog uses a single accept button and no icon (iconRes 0), and is shown through
        // showDialogOnUiThread so it can be called from callbacks.
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        config.positiveLabel = getResources().getString(R.string.accept);
        config.iconRes = 0;
        showDialogOnUiThread(config);
    }

    public final void setNoMapVisible(boolean noMap) {
        // Exactly one of the map and the no-map layout is visible after this call.
        image.setVisibility(noMap ? View.GONE : View.VISIBLE);
        layoutNoMap.setVisibility(!noMap ? View.GONE : View.VISIBLE);
        image.invalidate();
    }



    @Subscribe
    public void onEvent(CalendarEvent calendarEvent) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
        // Only kind 0 triggers submission; other calendar events are ignored.
        if (calendarEvent.kind == 0) {
            submitSelection();
        }
    }

    /**
     * Each mode reads the selection differently: MULTIPLE and REASSIGN refresh resourceMap first,
     * ASSING uses resourceMap as it is, and SINGLE reads the map view directly.
     */
    public final void submitSelection() {
        if(this.selectionMode == SelectionMode.MULTIPLE_SELECTION) {
            // Registering the current map items first means ids flagged on earlier floors are sent
            // too. For example, A selected on floor 1 and B on floor 2 gives both A and B.
            setAllSelected(true);
            ArrayList<String> selectedItems = new ArrayList<>();
            for(ResourceInfo entry : resourceMap.values()) {
                if ( entry.isSelected() ) {
                    selectedItems.add(entry.getId());
                }
            }

            Boolean allDayBooking = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ALL_DAY", Boolean.FALSE);
            List<BookingDay> bookingDays = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");

            String subject = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBJECT");
            String checkinOptional = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CHECKIN_OPTIONAL");

            AuthToken token = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            // The all-day flag is passed to the constructor and then set again through the setter.
            SupervisedBookingInfo mSupervisedBookingParams = new SupervisedBookingInfo(bookingDays, selectedItems, subject, checkinOptional, allDayBooking.booleanValue());
            mSupervisedBookingParams.setAllDayBooking(allDayBooking);

            showLoadingView(true, false);
            logger.createSupervisedBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", mSupervisedBookingParams)
                    .enqueue(new SupervisedBookingCallback(this));
        }
        else if(this.selectionMode == SelectionMode.ASSING_SELECTION) {
            showLoadingView(true, false);
            AuthToken token = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            ArrayList<AssignationInfo> assignationInfos = new ArrayList<>();
            boolean noError= true;
            // Every selected resource needs a contact. With three selected and only two assigned,
            // nothing is sent and a warning is shown instead.
            for(ResourceInfo entry : resourceMap.values()) {
                if ( entry.isSelected()) {
                    if((entry.getAssignedContact() != null)){
                        assignationInfos.add(new AssignationInfo(entry.getId(), entry.getAssignedContact().getEmail()));
                    }
                    else {
                        noError = false;
                    }
                }
            }

            if(noError) {
                // Uses the supervised booking id from the earlier creation response.
                AssignationInfoWrapper assignationInfo = new AssignationInfoWrapper(supervisedBookingResponse.getSupervisedBookingId(),
                        assignationInfos);
                logger.assignSupervisedBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", assignationInfo)
                        .enqueue(new ResourceInfoCallback(this, 2));
            }
            else {
                showLoadingView(false, false);
                showDialog("", getString(R.string.supervised_booking_users_warning));
            }
        }
        else if(this.selectionMode == SelectionMode.REASSIGN_SELECTION) {
            setAllSelected(true);
            boolean noError= true;
            ArrayList<AssignationInfo> assignationInfos = new ArrayList<>();
            // Checks contacts the same way as ASSING. The result is returned to the caller as a
            // JSON list under REASSIGN_CONTACT_KEY_BUNDLE with result code -1, and then the
            // fragment is popped.
            for(Map.Entry<String, ResourceInfo> entry : resourceMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isSelected() == true) {
                    if(entry.getValue().getAssignedContact() != null) {
                        assignationInfos.add(new AssignationInfo(entry.getValue().getId(), entry.getValue().getAssignedContact().getEmail()));
                    }
                    else
                        noError = false;
                }
            }
            if(noError) {
                Type type = new TypeToken<ArrayList<AssignationInfo>>() {}.getType();
                String listString = new Gson().toJson(assignationInfos, type);

                Bundle result = new Bundle();
                result.putString("REASSIGN_CONTACT_KEY_BUNDLE", listString);
                setFragmentResult(-1, result);
                pop();
             }
            else {
                showLoadingView(false, false);
                showDialog("", getString(R.string.supervised_booking_users_warning));
             }
        }
        else if(this.selectionMode == SelectionMode.SINGLE_SELECTION) {
            // Acts only while a single selection is pending. The first flagged map item is used;
            // if none is flagged, nothing happens.
            if(singleSelectionPending) {
                ResourceInfo selectedItem = null;
                for (ResourceInfo resourceInfo : image.getaData()) {
                    if (resourceInfo.isSelected()) {
                        selectedItem = resourceInfo;
                        break;
                    }
                }
                if (selectedItem != null) {
                    singleSelected = selectedItem;
                    // When the parent is editing a booking, the choice is stored under
                    // LOCATION_SELECTED_BOOKING_EDIT and returned as a result with no data instead
                    // of being booked.
                    if (((AvailableFragmentParent) getParentFragment()).editBookingMode) {

                        com.orhanobut.hawk.Hawk.put("LOCATION_SELECTED_BOOKING_EDIT", singleSelected);
                        setFragmentResult(-1, null);
                        ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
                    }
                    else
                        submitBooking();
                }
            }
        }
    }

    /**
     * Books singleSelected for the category of the stored subcategory rather than the category
     * argument. Dining areas, workstations and spaces have their own requests, and any other
     * category is treated as parking.
     */
    public final void submitBooking() {
        showLoadingView(true, false);

        LocationType subcatCat = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBCATEGORY");
        if(subcatCat.getCategory().equals("DINNING_AREA")) {
            ResourceInfo info = singleSelected;
            List<BookingDay> dates = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");

            //Create the params to call the API
            ArrayList<DinningAreaBooking> dinnerBookings = new ArrayList<>();
            Resource selectedResource = null;

            FreeSeatsMap freeSeatsMapBook = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FREESEATSMAP", null);

            // The selected seat must also appear in the stored free-seats map. Only the first
            // date's start is used, together with the map's rule shift.
            if((freeSeatsMapBook != null) && (freeSeatsMapBook.getFreeResources().size() > 0)) {
                for (Resource resource : freeSeatsMapBook.getFreeResources()) {
                    if (resource.getId().equals(info.getId())) {
                        selectedResource = resource;
                        break;
                    }
                }

                if(selectedResource != null) {
                    DinningAreaBooking dinnerItem = new DinningAreaBooking();
                    dinnerItem.setDinningAreaRuleShift(freeSeatsMapBook.getDinningAreaRuleShift());
                    dinnerItem.setResource(selectedResource);
                    dinnerItem.setStartDate(dates.get(0).getStartDate());

                    dinnerBookings.add(dinnerItem);

                    showLoadingView(true, false);
                    AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                    // syncEnabled is set to false before each create request in this method.
                    GlobalApplication.syncEnabled = false;

                    logger.createStandardDinnerBookings("Bearer " + authToken.getToken(), "ANDROID/3.11.7",
                            dinnerBookings).enqueue(new FragmentCallback(this, 1));
                }
            }
        }
        else {
            if(subcatCat.getCategory().equals("WORKSTATION")) {
                ResourceInfo resourceToBook = singleSelected;
                List<BookingDay> bookingDays = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                ArrayList<StandardBooking> bookingList =new ArrayList<>();
                Boolean allDayBooking = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ALL_DAY", Boolean.FALSE);

                // One StandardBooking per stored day, each carrying the same all-day flag.
                for(BookingDay date : bookingDays) {
                    com.selrivio.b2b.data.models.getuserbookings.response.Resource mResource =new com.selrivio.b2b.data.models.getuserbookings.response.Resource(resourceToBook.getId());

                    StandardBooking booking = new StandardBooking(mResource, date.getStartDate(),date.getEndDate());
                    booking.setAllDayBooking(allDayBooking);
                    bookingList.add(booking);

                }

                GlobalApplication.syncEnabled = false;

                showLoadingView(true, false);
                logger.createStandardWorkstationBookings("Bearer " + authToken.getToken(), "ANDROID/3.11.7",
                        bookingList).enqueue(new RequestCallback2(this, 0));
            }
            else if(subcatCat.getCategory().equals("SPACE")) {
                ResourceInfo resourceToBook = singleSelected;
                List<BookingDay> bookingDays = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                String outlookToken = com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");

                StandarSpaceBooking bookingSpace = new StandarSpaceBooking();
                bookingSpace.setResourceId(resourceToBook.getId());
                ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> bdays = new ArrayList<>();

                // Importance defaults to "LOW", and description and SIP address default to empty
                // strings.
                String importance = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_IMPORTANCE", "LOW");
                bookingSpace.setImportance(importance);

                String subject = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBJECT");
                bookingSpace.setSubject(subject);

                Body body = new Body();

                String description = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DESCRIPTION", "");
                body.setContent(description);
                bookingSpace.setBody(body);


                Boolean createOnlineMeeting = com.orhanobut.hawk.Hawk.get("FREE_ONLINE_MEETING", Boolean.FALSE);
                bookingSpace.setCreateOnlineMeeting(createOnlineMeeting);

                String sipDirection = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SIP_DIRECTION", "");
                bookingSpace.setSipAddress(sipDirection);

                Gson gs =new Gson();
                Type type = new TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>>() {}.getType();

                // attendeeList is the JSON string given at creation. A null or empty string parses
                // to null and produces empty attendee lists.
                ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee> attendees = gs.fromJson(attendeeList, type);

                ArrayList<InternalAttendee> internalAttendee = new ArrayList<>();
                ArrayList<ExternalAttendee> externalAttendee = new ArrayList<>();

                if (attendees != null) {
                    for (AddAttendeesFindSlotAdapter.CheckableAttendee attendee : attendees) {
                        if (attendee != null) {
                            // A non-empty user id makes an internal attendee and anything else an
                            // external one keyed by email. A checked attendee is REQUIRED and an
                            // unchecked one OPTIONAL.
                            if (attendee.getIdUser() != null && !attendee.getIdUser().equals("")) {
                                InternalAttendee intAttendee = new InternalAttendee(attendee.getIdUser());
                                if (attendee.isChecked())
                                    intAttendee.setType("REQUIRED");
                                else
                                    intAttendee.setType("OPTIONAL");
                                internalAttendee.add(intAttendee);
                            } else {
                                ExternalAttendee extAttendee = new ExternalAttendee(attendee.getEmail());
                                extAttendee.setEmail(attendee.getEmail());
                                if (attendee.isChecked())
                                    extAttendee.setType("REQUIRED");
                                else
                                    extAttendee.setType("OPTIONAL");
                                externalAttendee.add(extAttendee);
                            }
                        }
                    }
                }
                bookingSpace.setInternalAttendees(internalAttendee);
                bookingSpace.setExternalAttendees(externalAttendee);

                // Each stored day is converted to the space-booking BookingDay type with boxed
                // start and end timestamps.
                for(BookingDay bd : bookingDays) {
                    long startDate = bd.getStartDate();
                    long endDate = bd.getEndDate();
                    com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay b_day = new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay(Long.valueOf(startDate), Long.valueOf(endDate));
                    bdays.add(b_day);
                }
                bookingSpace.setBookingDays(bdays);

                GlobalApplication.syncEnabled = false;

                showLoadingView(true, false);
                logger.createSpaceBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7",
                        outlookToken, bookingSpace).enqueue(new SpaceBookingCallback(this));
            }
            else {
                // The parking request casts singleSelected to ParkingSlot and uses the current
                // building and floor.
                ResourceInfo parkingResource = singleSelected;
                List<BookingDay> dates = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                AuthToken authToken = com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                showLoadingView(true, false);
                ArrayList<BookingDay> selectedDates = new ArrayList<>();

                CreateParkingBookingSelectedRequest requestParam = new CreateParkingBookingSelectedRequest();
                requestParam.setBuildingId(building.getId());
                requestParam.setFloorId(selectedFloor.getId());

                LocationType selectedSubcategory = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBCATEGORY");
                if(selectedSubcategory != null) {
                    requestParam.setSubcategoryId(selectedSubcategory.getidLocation());
                }
                String vehicleId = com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_VEHICLE_ID", "");
                requestParam.setVehicleId(vehicleId);

                requestParam.setResourceId(((ParkingSlot)parkingResource).getId());
                requestParam.setBookingDays(dates);

                GlobalApplication.syncEnabled = false;
                logger.createManualParkingBooking("Bearer " + authToken.getToken(), "ANDROID/3.11.7",
                        requestParam).enqueue(new BookingResponseCallback(this, 2));
            }
        }
    }

    public final void loadFloorImage(ResourceInfo info) {
        // The floor image from the given item is loaded; any exception in the chain is logged and
        // the map keeps its previous image.
        String image = info.getFloor().getImage();
        try {
            GlideUrl helper = android.support.v4.media.session.d_2.o(image);

            // Loads asynchronously; the listener receives the result
            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).asBitmap()
                    .load(helper)
                    .listener(new MapImageLoadListener(this, 0))
                    .submit();

        } catch (Exception e) {
            Log.e("MapFragment", e.getLocalizedMessage());
        }
    }

    public final void logError(String methodName, String message) {
        // Sends the report with the current user's email. If that fails, for example because user
        // info is missing, the message is logged as an analytics event instead.
        try {
            String email = GlobalApplication.getUserInfo().getEmail();

            String report = "AvailableMapFramgent " + methodName + " -  - " + message;
            BookingUtils.sendBugReport(logger, email, "API", report,
                    LogLevel.ERROR.getTipo());
        }
        catch(Exception ee) {
            Bundle params = new Bundle();
            params.putString("error", "AvailableMapFramgent" + " - " + message);
            GlobalApplication.analytics.logEvent("API", params);
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent r) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");

        // Only count 2 submits the selection.
        switch(r.count) {
            case 2:
                 submitSelection();
                break;
        }
    }


    @Subscribe
    public void onEvent(final MapResetEvent tabSelection) {
        // Recenters the map on the origin for any non-null reset event.
        if (tabSelection != null) {
            image.centerOnPoint(0f, 0f, true);
            image.invalidate();
        }
    }

    @Subscribe
    public void onEvent(ResponseHolder r) {
        if(r != null) {
            ResourceInfo res = r.response;
            // Centers on the resource's top-left corner, not its middle, and clears the parent's
            // centerPending flag.
            if (res != null && res.getMapCoordinates() != null) {
                MapCoordinates mco = res.getMapCoordinates();
                image.centerOnPoint(mco.getTopLeftX().intValue(), mco.getTopLeftY().intValue(), true);

                image.invalidate();
                ((AvailableFragmentParent)getParentFragment()).resourceScrollPending =false;
            }
        }
    }

    @Subscribe
    public void onEvent(final BookingSlot bookingSlot) {
        Log.d("pulsacion", "OnEventAlcanzado");
        if (bookingSlot.index == 1) {
            centeringOnResource = true;
            ResourceInfo resourceInfo = bookingSlot.entry;
            // Centers on the middle of the resource rectangle using integer division. Top-left
            // (100, 40) and bottom-right (301, 120) give (200, 80), because 401 / 2 rounds down
            // before becoming a float.
            if (resourceInfo != null && resourceInfo.getMapCoordinates() != null) {
                // Center the map on the middle of the resource's area.
                int topLeftX = resourceInfo.getMapCoordinates().getTopLeftX();
                float centerX = (resourceInfo.getMapCoordinates().getBottomRightX().intValue() + topLeftX) / 2;
                int topLeftY = resourceInfo.getMapCoordinates().getTopLeftY();
                image.centerOnPoint(centerX,
                        (resourceInfo.getMapCoordinates().getBottomRightY().intValue() + topLeftY) / 2, true);
            } else {
                image.centerOnPoint(0f, 0f, true);
            }
            centeringOnResource = false;
        }
    }

    @Subscribe
    public void onEvent(ListHolder userInfo) {

        // Tag 3014 carries a contact pick for pendingAssignResource: the first user is assigned to
        // the matching map item, and an empty list clears its contact.
        if((userInfo != null) && (userInfo.count == 3014))   {
            ArrayList<UserInfo> pendingUsers = userInfo.items;
            if(pendingAssignResource != null) {
                for (ResourceInfo resourceInfo : image.getaData()) {
                    if (resourceInfo.getId().equals(pendingAssignResource.getId())) {
                        if ((pendingUsers != null) && (pendingUsers.size() > 0)) {
                            resourceInfo.setAssignedContact(pendingUsers.get(0));
                        } else
                            resourceInfo.setAssignedContact(null);
                        break;
                    }
                }
            }
            pendingAssignResource = null;

            // The snackbar appears only when the parent's class is exactly
            // AvailableFragmentParent. It formats assigned against selected counts, for example 3
            // of 4.
            if(getParentFragment().getClass() == AvailableFragmentParent.class ) {
                CoordinatorLayout coordinatorLayout = ((AvailableFragmentParent) getParentFragment()).coordinatorLayout;

                int assignedUsers = 0;
                int selected = 0;
                for(ResourceInfo entry : image.getaData()) {
                    if ( entry.isSelected()) {
                        selected++;
                        if(entry.getAssignedContact() != null) {
                            assignedUsers++;
                        }
                    }
                }
                Context ctx = getContext();
                String message = String.format(ctx.getResources().getString(R.string.snack_attendees_assigned), assignedUsers, selected);
                GlobalApplication.showSnackbar(coordinatorLayout, message);
            }
            image.invalidate();
        }
        else if((userInfo == null) || (userInfo.count != 3016))   {
            submitSelection();
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);


        // Only request 3014 is handled. With result -1, the ATTENDEES JSON is parsed and wrapped
        // in a ListHolder tagged 3014, the tag the ListHolder handler treats as a contact pick.
        switch (requestCode) {
            case 3014:
                if ((resultCode == -1) && (data != null)) {
                    Gson gson = new Gson();
                    String attendeejson = data.getString("ATTENDEES");


                    if(attendeejson != null) {
                        Type userType = new TypeToken<ArrayList<UserInfo>>() {
                        }.getType();
                        ArrayList<UserInfo> attendeeList = gson.fromJson(attendeejson, userType);
                        EventBusActivityScope.getDefault(getActivity()).post(new ListHolder(attendeeList, 3014));
                    }
                    else {
                        Log.d("MapFragment", "failed");
                    }
                }
                break;
        }
    }

}
