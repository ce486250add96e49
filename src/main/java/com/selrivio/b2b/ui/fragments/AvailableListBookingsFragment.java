/*
 * Lists the resources free for the booking search the user has already set up, and turns the
 * single selected item into a create-booking request for its category (WORKSTATION, PARKING, SPACE
 * or DINNING_AREA). The search filters, dates and token are read by key from d_2.a, while the
 * floor list and the booking locations come as JSON in the fragment arguments. initView and the
 * refresh events run setupViews, then updateFloorFilter, then loadLocations, and that order
 * matters because loadLocations looks up the chosen floor in the spinner adapter that
 * updateFloorFilter builds. A floor change calls onFloorSelected, which sends the category's
 * free-resource query, and its callbacks feed the results back through updateResults. Selection,
 * detail and confirm actions reach the fragment as event-bus events or as the reserve button
 * click.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.booking.ResourceInfo;
import callbacks.BookingDinningCallback;
import callbacks.BookingParkingCallback;
import app.holder.ActionEvent;
import app.holder.BookingEvent;
import app.holder.BookingsRefreshEvent;
import app.holder.CalendarEvent;
import app.holder.RefreshEvent;
import events.SelectionEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.createParkingBookingSelected.request.CreateParkingBookingSelectedRequest;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.createstandardbooking.request.StandardBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.StandarSpaceBooking;
import com.selrivio.b2b.data.models.getparkingslotsceded.request.ParkingSlotsCededRequest;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AvailableListBookingAdapter;
import com.selrivio.b2b.ui.adapters.BookingSpaceCallback;
import com.selrivio.b2b.ui.adapters.FloorSpinnerAdapter;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.Hours;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;

/**
 * Its state is shared with the adapter and callbacks through public fields, so they can read the
 * selection and the search flags and write them back.
 */
public class AvailableListBookingsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnReservar)
    Button btnReservas;
    @BindView(R.id.noreservas)
    TextView txtNoReservas;
    @BindView(R.id.txt_searchbox)
    EditText txtSearchBox;
    @BindView(R.id.layoutnoreservas)
    LinearLayout layoutNoResults;
    @BindView(R.id.layout_floors)
    ConstraintLayout layoutFloors;
    @BindView(R.id.filtrotipoloca)
    CustomMaterialSpinner floorFilter;
    @BindView(R.id.view)
    View mView;
    /**
     * Deserialized in initView from EXTRA_BOOKING_LOCATION; the element type is
     * SearchedUserInfoList_ for an organizer and a raw list otherwise.
     */
    public List bookingLocations = null;
    public String category;
    /**
     * Floors shown in the floor spinner, in the same order as its adapter, so an index in one is
     * an index in the other; onFloorSelected relies on this.
     */
    public ArrayList availableFloors;
    /**
     * Set by onFloorSelected from availableFloors at the chosen position.
     */
    public String selectedFloorId;
    public int initialIndex = 0;
    /**
     * Spinner index last applied; onItemSelectedFloorFilter compares against it so that
     * re-selecting the same floor neither clears the selection nor fetches again.
     */
    public int selectedFloorIndex = 0;
    public final boolean enabled = true;
    /**
     * True while initView runs, so any onFloorSelected reached during setup only schedules the
     * local list load instead of sending a network query.
     */
    public boolean loading = false;
    /** Read by ScrollableLayoutManager (type 0). */
    public boolean scrollEnabled = true;
    public Boolean isBookingOrganizer;
    /**
     * Written by onFloorSelected with the position it handled.
     */
    public int floorPosition = 0;
    /**
     * Raised by a BookingEvent so the onFloorSelected call it makes skips the free-resource query;
     * onFloorSelected always puts it back to false when it ends.
     */
    public boolean suppressFloorChange = false;
    public boolean isVotingActive;
    /** Hours the find-slot vote stays open, chosen in the voting duration dialog. */
    public int votingLifeTime;
    public boolean isDateRangeActive;
    public boolean isAllDayActive;
    /**
     * True only while a selection event updates selectedBookings and refreshes the adapter.
     */
    public boolean selectionInProgress = false;
    public String attendeeList;
    public String title;
    public String description;
    public String importance;
    public String availableZone;
    public long startDate;
    public long endDate;
    /**
     * Every floor from the EXTRA_MAP_PLANT argument; availableFloors is the filtered subset for
     * the current building and category.
     */
    public ArrayList allFloors;
    public Floor selectedFloor;
    /**
     * Set by loadLocations from the single building chosen in the search, or null when not exactly
     * one is chosen; the floor queries and hasFixedParkingRule read it.
     */
    public Building building;

    /**
     * Resource id to the selected ResourceInfo; the selection handler here clears the map before
     * adding, so it holds at most one entry.
     */
    public HashMap selectedBookings = new HashMap();

    public AvailableListBookingsFragment() {
        new ArrayList<>();
    }

    /**
     * Applies a finished result list to the list: the empty-state layout shows only when adapters
     * is empty, and the search box visibility follows whether the list has items.
     */
    public static void updateResults(AvailableListBookingsFragment fragment, ArrayList adapters) {
        boolean listEmpty = adapters.size() == 0;
        fragment.showNoResults(fragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES), listEmpty);
        boolean listFilled = adapters.size() > 0;
        fragment.getActivity().runOnUiThread(new Thread(new SearchBoxVisibilityRunnable(fragment, listFilled)));
        // The spacing decoration is added only when none is present, so repeated refreshes do not
        // stack extra spacing between rows.
        if (fragment.recyclerView.getItemDecorationCount() == 0) {
            RecyclerView recyclerView = fragment.recyclerView;
            recyclerView.addItemDecoration(new ListSpacingDecoration(recyclerView.getContext()));
        }
        // The adapter's repeat rows (each resource with how many searched dates it is free on) show when the parent lists every resource (hasResults).
        Boolean repeat = ((AvailableFragmentParent) fragment.getParentFragment()).hasResults;
        // A new adapter is built on every refresh, holding the fragment so the adapter can reach
        // its logger and loading view when a booking is made.
        fragment.recyclerView.setAdapter(new AvailableListBookingAdapter(adapters, fragment, fragment.isDateRangeActive, repeat));
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Posts UiActionRunnable with code 5 to the UI thread, so callers on a background thread can
     * trigger the update.
     */
    public static void scheduleUiUpdate(AvailableListBookingsFragment fragment) {
        fragment.getActivity().runOnUiThread(new Thread(new BookingUpdateTask(5, fragment)));
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        // Dialog type 0 is set only here; showErrorMessageDialog leaves the type at the
        // ErrorDialogConfig default.
        config.iconRes = 0;
        showDialogOnUiThread(config);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_available_bookings;
    }

    /**
     * Nothing beyond the loading flag happens when the fragment has no arguments; no views are
     * configured and no list is loaded.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        // Kept true until the end of this method so onFloorSelected, reached through
        // loadLocations, only schedules the local list load during setup.
        loading = true;
        String floorsJson = null;
        String locationsJson = null;
        availableFloors = new ArrayList();

        Bundle args = getArguments();
        if (args != null) {
            String syncInfo = args.getString("EXTRA_SYNCINFO");
            category = args.getString("EXTRA_CATEGORY_SELECTED");
            isBookingOrganizer = args.getBoolean("EXTRA_BOOKING_ORGANIZER");
            isVotingActive = args.getBoolean("EXTRA_IS_VOTING_ACTIVE", false);
            isDateRangeActive = args.getBoolean("EXTRA_IS_DATE_RANGE_ACTIVE", false);
            isAllDayActive = args.getBoolean("EXTRA_IS_ALLDAY_ACTIVE", false);

            // Each text argument falls back to an empty string and each date to 0 when the caller
            // did not supply it.
            attendeeList = args.getString("attendeelist", "");
            title = args.getString("title", "");
            description = args.getString("description", "");
            importance = args.getString("importance", "");
            availableZone = args.getString("availablezone", "");
            startDate = args.getLong("startdate", 0);
            endDate = args.getLong("enddate", 0);

            // Gson needs a TypeToken to keep the generic element type, so the floors become Floor
            // objects rather than generic maps.
            Gson gson = new Gson();
            Type floorsType = new TypeToken<ArrayList<Floor>>() {
            }.getType();
            floorsJson = args.getString("EXTRA_MAP_PLANT");
            allFloors = (ArrayList) gson.fromJson(floorsJson, floorsType);

            // Locations are only parsed when the organizer flag is present; for an organizer the
            // items are read as SearchedUserInfoList_, which showDurationDialog and the SPACE
            // booking path cast them to.
            if (isBookingOrganizer != null) {
                Type itemsType;
                if (isBookingOrganizer) {
                    itemsType = new TypeToken<ArrayList<SearchedUserInfoList_>>() {
                    }.getType();
                } else {
                    itemsType = new TypeToken<ArrayList>() {
                    }.getType();
                }
                locationsJson = args.getString("EXTRA_BOOKING_LOCATION");
                bookingLocations = (List) gson.fromJson(locationsJson, itemsType);
            }

            // setupViews must run before updateFloorFilter and loadLocations, because those fill
            // the spinner and list views that it configures.
            setupViews();
            updateFloorFilter();

            android.support.v4.media.session.d_2.D(btnReservas, true);

            loadLocations();
        }

        // Reset only after loadLocations returns, so callbacks arriving later see a finished setup
        // and query normally.
        loading = false;
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        // Id 2000 shows the loading view, 2002 closes this fragment, 0 is ignored, and every other
        // id rebuilds the views and reloads the list as initView does.
        switch (actionEvent.id) {
            case 2000:
                showLoadingView(true, false);
                break;
            case 2002:
                pop();
                break;
            case 0:
                break;

            default: {
                setupViews();
                updateFloorFilter();
                loadLocations();
            }
        }
    }

    /**
     * Each call attaches a new SearchTextWatcher to the search box, and the default branch of
     * onEventReceive calls it again on every refresh.
     */
    public final void setupViews() {
        new ArrayList<>();
        getContext();

        RecyclerView.LayoutManager layoutManager = new ScrollableLayoutManager(this, 0);
        recyclerView.setLayoutManager(layoutManager);
        // In date-range mode the floor filter stays hidden; updateFloorFilter and loadLocations
        // make the same check.
        if (isDateRangeActive) {
            layoutFloors.setVisibility(View.GONE);
        }

        txtSearchBox.addTextChangedListener(new SearchTextWatcher(this, 0));
    }

    /**
     * Asks how long a vote stays open, offering only periods that fit before the earliest start
     * among the selected bookings.
     */
    public final void showDurationDialog() {
        ((InputMethodManager) getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(mView.getWindowToken(), 0);
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        // Starts at 0 so the first selected start date is always taken; later ones replace it only
        // when earlier, for example starts 500 and 1000 leave 500.
        long endDate = 0;
        for (ResourceInfo item : (Collection<ResourceInfo>) selectedBookings.values()) {
            // The cast assumes each selected item is a SearchedUserInfoList_, the type initView
            // parses for organizers.
            SearchedUserInfoList_ obj = (SearchedUserInfoList_) item;
            Long aux = obj.getBookingStartDate();

            if (endDate == 0 || (aux < endDate)) {
                endDate = aux;
            }
        }

        // Both the current time and the earliest start are built in the search's availableZone, so
        // the gap between them does not depend on the device time zone.
        DateTimeZone timeZone = DateTimeZone.forID(availableZone);
        BaseDateTime dt1 = new DateTime(timeZone);
        BaseDateTime dt2 = new DateTime(timeZone).withMillis(endDate);

        Hours limit = Hours.ZERO;
        AtomicReference proposedHours = new AtomicReference();
        org.joda.time.Chronology chronology = dt1.getChronology();
        // difference is the bound compared with the hour keys of listPeriod below, so only periods
        // up to it are offered.
        int difference = Hours.hours(DurationFieldType.hours().getField(
                chronology == null ? ISOChronology.getInstance() : chronology).getDifference(dt2.getMillis(), dt1.getMillis())).getHours();

        // Keys are durations in hours and values are labels; day entries use multiples of 24, so
        // 48 reads as 2 days and 360 as 15 days.
        ArrayList<String> periodItems = new ArrayList<>();
        HashMap<Integer, String> listPeriod = new HashMap<>();
        listPeriod.put(1, "1 " + getResources().getString(R.string.hour));
        listPeriod.put(2, "2 " + getResources().getString(R.string.hours));
        listPeriod.put(3, "3 " + getResources().getString(R.string.hours));
        listPeriod.put(4, "4 " + getResources().getString(R.string.hours));
        listPeriod.put(5, "5 " + getResources().getString(R.string.hours));
        listPeriod.put(10, "10 " + getResources().getString(R.string.hours));
        listPeriod.put(15, "15 " + getResources().getString(R.string.hours));
        listPeriod.put(20, "20 " + getResources().getString(R.string.hours));
        listPeriod.put(24, "1 " + getResources().getString(R.string.day));
        listPeriod.put(48, "2 " + getResources().getString(R.string.days));
        listPeriod.put(72, "3 " + getResources().getString(R.string.days));
        listPeriod.put(96, "4 " + getResources().getString(R.string.days));
        listPeriod.put(120, "5 " + getResources().getString(R.string.days));
        listPeriod.put(168, "7 " + getResources().getString(R.string.days));
        listPeriod.put(360, "15 " + getResources().getString(R.string.days));

        // A HashMap does not keep insertion order, so the keys are copied and sorted to list the
        // options from shortest to longest.
        Integer[] listNumbers = new Integer[listPeriod.keySet().size()];
        listPeriod.keySet().toArray(listNumbers);
        List<Integer> listKeys = new ArrayList<Integer>(Arrays.asList(listNumbers));
        Collections.sort(listKeys);

        // The loop stops at the first key above difference; for example a difference of 30 lists
        // 1, 2, 3, 4, 5, 10, 15, 20 and 24 hours, then stops at 48.
        for (Integer gt : listKeys) {
            if (gt < 0) {
                continue;
            }
            if (gt > difference) {
                break;
            }
            periodItems.add(listPeriod.get(gt));
        }

        // If the first booking starts within the hour, no key fits and the spinner shows an empty
        // list.
        ArrayAdapter<String> dataAdapterReserva = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, periodItems);
        dataAdapterReserva.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        View viewCustom = getLayoutInflater().inflate(R.layout.dialog_ask_spinner, null, false);
        CustomMaterialSpinner spinnerV = (CustomMaterialSpinner) viewCustom.findViewById(R.id.spinner_values);
        //Setting the ArrayAdapter data on the Spinner
        spinnerV.setAdapter(dataAdapterReserva);

        // The dialog cannot be cancelled by tapping outside it, and the accept button gets no
        // listener here; Back closes it through DialogDismissListener.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setMessage(getString(R.string.ask_voting_lifetime))
                .setCancelable(false)
                .setView(viewCustom)
                .setPositiveButton(getString(R.string.accept), null)
                .setNegativeButton(getString(R.string.back), new DismissDialogListener())
                .create();
        // The accept handling is set up in SlotPickerHolder once the dialog is shown, and it
        // receives the spinner, the period map and difference to read the chosen duration.
        alertDialog.setOnShowListener(new SlotPickerHolder(
                this,
                alertDialog,
                spinnerV,
                listPeriod,
                difference));
        alertDialog.show();

        // AlertDialog buttons only exist after show, which is why the colors are applied after
        // show and why each button is null-checked.
        TextView btPositiveButton = (TextView) alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btPositiveButton != null) {
            btPositiveButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
        TextView btNegativeButton = (TextView) alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btNegativeButton != null) {
            btNegativeButton.setTextColor(android.support.v4.media.session.d_2.p());
        }
    }

    /**
     * Runs on the UI thread so callers on network callback threads can toggle the empty-state
     * view.
     */
    public final void showNoResults(String message, boolean set) {
        getActivity().runOnUiThread(new Thread(() -> {
                layoutNoResults.setVisibility(set ? View.VISIBLE : View.GONE);
                txtNoReservas.setText(message);
        }));
    }

    public final void showErrorMessageDialog(String error) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = getResources().getString(R.string.error_title);
        config.message = error;
        showDialogOnUiThread(config);
    }

    /**
     * Request code 100 with result -1, the Activity RESULT_OK value, asks MainActivity to fetch
     * the auth config again; all other results only reach the base class.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == -1) {
            ((MainActivity) getActivity()).fetchAuthConfig();
        }
    }

    /**
     * Acts on the first selected item only; nothing happens when the selection is empty.
     */
    @OnClick
    public void onClickReserva() {
        if (selectedBookings != null) {
            if (selectedBookings.size() > 0) {
                // With at most one entry in the map, the first key is the single selected
                // resource.
                ResourceInfo booking = (ResourceInfo) selectedBookings.get(selectedBookings.keySet().toArray()[0]);
                // In edit mode no request is sent: the chosen resource is stored under
                // LOCATION_SELECTED_BOOKING_EDIT, the fragment returns result -1, and dialog event
                // 3 is posted.
                if (((AvailableFragmentParent) getParentFragment()).editBookingMode) {
                    Hawk.put("LOCATION_SELECTED_BOOKING_EDIT", booking);
                    setFragmentResult(-1, null);
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
                } else {
                    // When voting is active the booking is not created here; the duration dialog
                    // is shown instead.
                    if (!isVotingActive) {
                        showLoadingView(true, false);
                        if (booking != null) {
                            AvailableListBookingAdapter adapter = null;
                            List availableDates = null;
                            BaseFragment fragment = null;
                            AuthToken token = null;
                            // Each branch builds its category's request from the selected resource
                            // and the saved search values, then sends it through the adapter's
                            // fragment logger with a callback that holds the adapter.
                            switch (category) {
                                case "WORKSTATION":
                                    adapter = (AvailableListBookingAdapter) recyclerView.getAdapter();
                                    availableDates = (List) Hawk.get("FREE_LOCATIONS_DATES");
                                    fragment = adapter.fragment;
                                    token = (AuthToken) Hawk.get("AUTHTOKEN");
                                    ArrayList<StandardBooking> sbList = new ArrayList<StandardBooking>();
                                    Boolean isAllDay = (Boolean) Hawk.get("FREE_LOCATIONS_ALL_DAY", false);
                                    // Without repeat, one StandardBooking is made per searched
                                    // date; for example three dates give three bookings of the
                                    // same resource.
                                    if (!adapter.repeat) {
                                        Iterator<BookingDay> dateIt = availableDates.iterator();
                                        while (dateIt.hasNext()) {
                                            BookingDay bd = dateIt.next();
                                            StandardBooking sb = new StandardBooking(new Resource(booking.getId()), bd.getStartDate(), bd.getEndDate());
                                            sb.setAllDayBooking(isAllDay);
                                            sbList.add(sb);
                                        }
                                    } else {
                                        // With repeat, the resource's own per-day results decide
                                        // the dates, and only days marked free become bookings.
                                        List<Result> resultList = (List<Result>) booking.getResult();
                                        Iterator<Result> resultIt = resultList.iterator();
                                        while (resultIt.hasNext()) {
                                            Result r = resultIt.next();
                                            if (r.getFree()) {
                                                StandardBooking sb = new StandardBooking(new Resource(booking.getId()), r.getBookingDay().getStartDate(), r.getBookingDay().getEndDate());
                                                sb.setAllDayBooking(isAllDay);
                                                sbList.add(sb);
                                            }
                                        }
                                    }
                                    // syncEnabled is set to false before each create request in
                                    // this switch.
                                    GlobalApplication.syncEnabled = false;
                                    fragment.showLoadingView(true, false);
                                    // All chosen days go in one request; the Authorization header
                                    // is the token prefixed with Bearer.
                                    fragment.logger.createStandardWorkstationBookings("Bearer " + token.getToken(), "ANDROID/3.11.7", sbList)
                                            .enqueue(new androidx.fragment.app.f0_2(4, adapter));
                                    break;
                                case "PARKING":
                                    adapter = (AvailableListBookingAdapter) recyclerView.getAdapter();
                                    availableDates = (List) Hawk.get("FREE_LOCATIONS_DATES");
                                    fragment = adapter.fragment;
                                    fragment.showLoadingView(true, false);
                                    token = (AuthToken) Hawk.get("AUTHTOKEN");
                                    ArrayList<StandardBooking> sbParkingList = new ArrayList<StandardBooking>();
                                    CreateParkingBookingSelectedRequest parkingRequest = new CreateParkingBookingSelectedRequest();
                                    // The building id is found from the resource's floor id rather
                                    // than from the building field of this fragment.
                                    parkingRequest.setBuildingId(BookingUtils.getBuildingByFloorId(booking.getFloor().getId()).getId());
                                    parkingRequest.setFloorId(booking.getFloor().getId());
                                    parkingRequest.setResourceId(booking.getId());
                                    // The subcategory is only set when one was chosen in the
                                    // search; the vehicle id falls back to an empty string.
                                    LocationType freeParkingLocation = (LocationType) Hawk.get("FREE_LOCATIONS_SUBCATEGORY");
                                    if (freeParkingLocation != null) {
                                        parkingRequest.setSubcategoryId(freeParkingLocation.getidLocation());
                                    }
                                    String myVechicleId = (String) Hawk.get("FREE_LOCATIONS_VEHICLE_ID", "");
                                    parkingRequest.setVehicleId(myVechicleId);
                                    new ParkingSlot();
                                    // Without repeat the searched dates are sent unchanged; with
                                    // repeat only the days this resource reports as free are
                                    // copied into new BookingDay objects.
                                    if (!adapter.repeat) {
                                        parkingRequest.setBookingDays(availableDates);
                                    } else {
                                        ArrayList<BookingDay> auxAvailableDates = new ArrayList<>();
                                        List<Result> resultList = (List<Result>) booking.getResult();
                                        Iterator<Result> resultIt = resultList.iterator();
                                        while (resultIt.hasNext()) {
                                            Result r = resultIt.next();
                                            if (r.getFree()) {
                                                BookingDay bd = new BookingDay(r.getBookingDay().getStartDate(), r.getBookingDay().getEndDate());
                                                auxAvailableDates.add(bd);
                                            }
                                        }
                                        parkingRequest.setBookingDays(auxAvailableDates);
                                    }
                                    GlobalApplication.syncEnabled = false;
                                    fragment.showLoadingView(true, false);
                                    fragment.logger.createManualParkingBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", parkingRequest)
                                            .enqueue(new BookingParkingCallback(1, adapter));

                                    break;
                                case "SPACE":
                                    adapter = (AvailableListBookingAdapter) recyclerView.getAdapter();
                                    availableDates = (List) Hawk.get("FREE_LOCATIONS_DATES");
                                    fragment = adapter.fragment;
                                    // The date-range flag is read from the adapter, which was
                                    // built with this fragment's isDateRangeActive in
                                    // updateResults.
                                    boolean isDateRange = adapter.hasDateRange;
                                    token = (AuthToken) Hawk.get("AUTHTOKEN");
                                    // The USER_OUTLOOK_TOKEN value is passed as a separate
                                    // argument of the create call, next to the space booking.
                                    String email = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");

                                    ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> sList =
                                            new ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay>();

                                    StandarSpaceBooking ss = new StandarSpaceBooking();

                                    ss.setResourceId(booking.getId());
                                    // Importance is always sent as LOW here, whatever the
                                    // importance argument read in initView holds.
                                    ss.setImportance("LOW");

                                    String subject = (String) Hawk.get("FREE_LOCATIONS_SUBJECT");
                                    ss.setSubject(subject);

                                    Body body = new Body();
                                    String description = (String) Hawk.get("FREE_LOCATIONS_DESCRIPTION", "");
                                    body.setContent(description);
                                    ss.setBody(body);

                                    // Subject, description, online-meeting flag and SIP address
                                    // all come from the saved search; missing ones fall back to
                                    // false or an empty string, except the subject, which has no
                                    // default.
                                    Boolean createOnlineMeeting = (Boolean) Hawk.get("FREE_ONLINE_MEETING", false);
                                    ss.setCreateOnlineMeeting(createOnlineMeeting);

                                    String sipAddress = (String) Hawk.get("FREE_LOCATIONS_SIP_DIRECTION", "");
                                    ss.setSipAddress(sipAddress);

                                    ArrayList<InternalAttendee> listInternal = null;
                                    ArrayList<ExternalAttendee> listExternal = null;
                                    listInternal = new ArrayList<>();
                                    listExternal = new ArrayList<>();
                                    // Attendee lists are attached only when at least one attendee
                                    // was chosen; otherwise the booking carries no attendee lists.
                                    ArrayList<UserInfo> listUsers = (ArrayList) Hawk.get("FREE_LOCATIONS_ATTENDEES");
                                    if (listUsers != null && listUsers.size() > 0) {
                                        for (UserInfo pair : listUsers) {
                                            InternalAttendee user = null;
                                            ExternalAttendee userExternal = null;
                                            // An attendee with a non-empty id is sent by id as
                                            // internal, any other by email as external; a checked
                                            // attendee is REQUIRED and an unchecked one OPTIONAL.
                                            if (pair.getId() != null && !pair.getId().equals("")) {//USUARIO INTERNO
                                                user = new InternalAttendee(pair.getId());
                                                if (pair.isChecked()) {
                                                    user.setType("REQUIRED");
                                                } else {
                                                    user.setType("OPTIONAL");
                                                }
                                                listInternal.add(user);
                                            } else {//USUARIO EXTERNO
                                                userExternal = new ExternalAttendee(pair.getEmail());
                                                if (pair.isChecked()) {
                                                    userExternal.setType("REQUIRED");
                                                } else {
                                                    userExternal.setType("OPTIONAL");
                                                }
                                                listExternal.add(userExternal);
                                            }
                                        }
                                        ss.setInternalAttendees(listInternal);
                                        ss.setExternalAttendees(listExternal);
                                    }

                                    // Without repeat each searched date becomes a booking day,
                                    // unless the search is a date range, in which case the
                                    // selected item's own start and end replace the date.
                                    if (!adapter.repeat) {
                                        Iterator<BookingDay> dateIt = availableDates.iterator();
                                        while (dateIt.hasNext()) {
                                            BookingDay bd = dateIt.next();
                                            Long startDate = bd.getStartDate();
                                            Long endDate = bd.getEndDate();
                                            // The date-range path casts the selection to
                                            // SearchedUserInfoList_ to read its booking start and
                                            // end.
                                            if (isDateRange) {
                                                SearchedUserInfoList_ l1 = (SearchedUserInfoList_) booking;
                                                startDate = l1.getBookingStartDate();
                                                endDate = l1.getBookingEndDate();
                                            }
                                            sList.add(new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay(startDate, endDate));
                                            // With a date range only a single booking day is sent
                                            if (isDateRange) {
                                                break;
                                            }
                                        }
                                    } else {
                                        // With repeat only the days the resource reports as free
                                        // are sent, as for the other categories.
                                        List<Result> resultList = (List<Result>) booking.getResult();
                                        Iterator<Result> resultIt = resultList.iterator();
                                        while (resultIt.hasNext()) {
                                            Result r = resultIt.next();
                                            if (r.getFree()) {
                                                sList.add(new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay
                                                        (r.getBookingDay().getStartDate(), r.getBookingDay().getEndDate()));
                                            }
                                        }
                                    }
                                    // Set even when empty, so the request always carries a
                                    // booking-day list.
                                    ss.setBookingDays(sList);
                                    GlobalApplication.syncEnabled = false;
                                    fragment.showLoadingView(true, false);

                                    fragment.logger.createSpaceBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", email, ss)
                                            .enqueue(new BookingSpaceCallback(adapter));

                                    break;
                                case "DINNING_AREA":
                                    adapter = (AvailableListBookingAdapter) recyclerView.getAdapter();
                                    availableDates = (List) Hawk.get("FREE_LOCATIONS_DATES");
                                    ArrayList dinnerBookings = new ArrayList();
                                    FreeSeatsMap seatsMap = (FreeSeatsMap) Hawk.get("FREE_LOCATIONS_FREESEATSMAP", null);
                                    // A request is only sent when the saved seat map has free
                                    // seats and one of them has the selected resource's id.
                                    if (seatsMap != null && seatsMap.getFreeResources().size() > 0) {
                                        com.selrivio.b2b.data.models.createdinnerbooking.request.Resource seat = null;
                                        for (com.selrivio.b2b.data.models.createdinnerbooking.request.Resource candidate : seatsMap.getFreeResources()) {
                                            // The seat object from the map is sent rather than the
                                            // selected item, so the request carries the map's own
                                            // resource data.
                                            if (candidate.getId().equals(booking.getId())) {
                                                seat = candidate;
                                                break;
                                            }
                                        }
                                        // When no seat matches, nothing is sent.
                                        if (seat != null) {
                                            DinningAreaBooking dinnerBooking = new DinningAreaBooking();
                                            dinnerBooking.setDinningAreaRuleShift(seatsMap.getDinningAreaRuleShift());
                                            dinnerBooking.setResource(seat);
                                            // Only the first searched date is used; a dining
                                            // booking covers a single start date, with the shift
                                            // rule taken from the map.
                                            dinnerBooking.setStartDate(((BookingDay) availableDates.get(0)).getStartDate());
                                            dinnerBookings.add(dinnerBooking);
                                            fragment = adapter.fragment;
                                            fragment.showLoadingView(true, false);
                                            token = (AuthToken) Hawk.get("AUTHTOKEN");
                                            GlobalApplication.syncEnabled = false;
                                            fragment.showLoadingView(true, false);
                                            fragment.logger.createStandardDinnerBookings("Bearer " + token.getToken(), "ANDROID/3.11.7", dinnerBookings)
                                                    .enqueue(new BookingDinningCallback(3, adapter));
                                        } else {
                                            showLoadingView(false, false);
                                        }
                                    } else {
                                        showLoadingView(false, false);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        showDurationDialog();
                    }
                }

            }
        }
    }

    /**
     * True only when the organization module has fixed parking and the current building has a
     * parking rule that checks several resources; a missing module, building or rule gives false.
     */
    public final boolean hasFixedParkingRule() {

        ModulesOrganization module = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

        // The building checked is the field set in loadLocations, so the answer follows the last
        // list load.
        if (module != null) {
            if (module.getHasFixedParking()) {
                if (building != null && building.getParkingRule() != null) {
                    if (building.getParkingRule().isCheckMultipleResourceAvailability())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the floor spinner, but only when the search names exactly one building and exactly one
     * floor and neither is the all-buildings or all-floors entry.
     */
    public final void updateFloorFilter() {
        ArrayList listBuildIds = (ArrayList) Hawk.get("FREE_LOCATIONS_BUILDING");
        ArrayList listFloorIds = (ArrayList) Hawk.get("FREE_LOCATIONS_FLOOR");
        Building build = null;
        Floor floor = null;
        // More than one building id, or none, leaves build null, which hides the filter below.
        if (GlobalApplication.buildings != null && listBuildIds != null && listBuildIds.size() == 1) {
            build = (Building) GlobalApplication.buildings.get(listBuildIds.get(0));
        }
        Log.d("traza_back", "AvailableListBookingsFragment");
        // The single floor is looked up in GlobalApplication.cachedBuildingsById by its id.
        if (GlobalApplication.cachedBuildingsById != null && listFloorIds != null && listFloorIds.size() == 1) {
            floor = (Floor) GlobalApplication.cachedBuildingsById.get(listFloorIds.get(0));
        }

        // The name checks against the all-buildings and all-floors labels keep the filter hidden
        // when the search covered every building or every floor.
        if (!isDateRangeActive && allFloors != null && build != null &&
                !build.getName().equals(getResources().getString(R.string.todosedificios))
                && floor != null
                && !floor.getName().equals(getResources().getString(R.string.todasplantas))) {
            layoutFloors.setVisibility(View.VISIBLE);

            // The list is cleared first so a refresh does not repeat floors from an earlier call.
            availableFloors.clear();
            ArrayList floorIds = (ArrayList) Hawk.get("FREE_LOCATIONS_FLOORS_AVAILABLE");
            if (floorIds != null) {
                // Parking searches keep only PARKING floors and all other categories only OFFICE
                // floors, compared by their tipo value.
                Floor.FloorType type = Floor.FloorType.OFFICE;
                if (!category.equals("") && category.equals("PARKING"))
                    type = Floor.FloorType.PARKING;

                // A floor is kept only if the search reports it as available and it belongs to the
                // chosen building; without the available-floors list the spinner ends up empty.
                for (Floor f : (ArrayList<Floor>) allFloors) {
                    if (floorIds.contains(f.getId()) && f.getBuilding().getId().equals(build.getId())
                            && f.getType().getTipo().equals(type.getTipo())) {
                        availableFloors.add(f);
                    }
                }
            }
            // Parking floors use ResourceTypeComparator with code 0 for their order, others use
            // Floor's natural order; the spinner shows this sorted order.
            if (!category.equals("") && category.equals("PARKING")) {
                Collections.sort(availableFloors, new ResourceTypeComparator(0));

            } else {
                Collections.sort(availableFloors);
            }
            // The array is built from the sorted list, so spinner positions match availableFloors
            // indexes.
            Floor[] arr = new Floor[availableFloors.size()];
            arr = (Floor[]) availableFloors.toArray(arr);
            FloorSpinnerAdapter adapter = new FloorSpinnerAdapter(getContext(), arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            floorFilter.setAdapter(adapter);
        } else {
            layoutFloors.setVisibility(View.GONE);
        }
    }

    /**
     * Picks how the list is filled: from a floor query through the spinner when one building and
     * floor are chosen outside date-range mode, otherwise from the locations already loaded.
     */
    public final void loadLocations() {
        GlobalApplication.getUserPreferences();

        // With neither locations nor floors, dialog event 3 is posted and no list is loaded.
        if (this.bookingLocations == null && allFloors == null) {
            if (this.bookingLocations == null) {
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
            }
            return;
        }
        // Date-range mode, or a missing floor list, goes straight to the local list load.
        if (!isDateRangeActive && allFloors != null) {
            Floor floor = selectedFloor;
            // A floor picked earlier in the spinner wins; otherwise the single floor from the
            // search is used.
            if (floor == null) {
                ArrayList listFloorIds = (ArrayList) Hawk.get("FREE_LOCATIONS_FLOOR");
                if (GlobalApplication.cachedBuildingsById != null && listFloorIds != null && listFloorIds.size() == 1) {
                    floor = (Floor) GlobalApplication.cachedBuildingsById.get(listFloorIds.get(0));
                }
            }
            ArrayList listBuildIds = (ArrayList) Hawk.get("FREE_LOCATIONS_BUILDING");
            // building is set on every call, and cleared when not exactly one building is chosen,
            // so later queries and hasFixedParkingRule read the current choice.
            if (GlobalApplication.buildings != null && listBuildIds != null && listBuildIds.size() == 1) {
                building = (Building) GlobalApplication.buildings.get(listBuildIds.get(0));
            } else {
                building = null;
            }

            // Same condition as updateFloorFilter, which must have built the spinner adapter read
            // below, and that adapter must hold at least one floor.
            if (building != null && !building.getName().equals(getResources().getString(R.string.todosedificios))
                    && floor != null && !floor.getName().equals(getResources().getString(R.string.todasplantas))
                    && ((FloorSpinnerAdapter) floorFilter.getAdapter()).floors.length > 0) {
                layoutFloors.setVisibility(View.VISIBLE);
                int position = 0;
                selectedFloor = floor;
                // Finds the spinner position holding the chosen floor's id; when none matches,
                // position stays 0 and the first floor is shown.
                for (int i = 0; i < ((FloorSpinnerAdapter) floorFilter.getAdapter()).floors.length; i++) {
                    if (((FloorSpinnerAdapter) floorFilter.getAdapter()).floors[i].getId().equals(selectedFloor.getId())) {
                        position = i;
                        break;
                    }
                }
                floorFilter.setSelection(position);
                // Called with refresh false; during initView the loading flag makes this schedule
                // the local list load rather than a query.
                onFloorSelected(position, false);
                selectedFloorIndex = position;
            } else {
                // Without a single building and floor, or with no floors to show, the list is
                // filled by DeferredTaskRunnable with code 4 on the UI thread.
                layoutFloors.setVisibility(View.GONE);
                Log.i("controlando", "loadLocations list");
                getActivity().runOnUiThread(new Thread(new LoadLocationsRunnable(4, this)));
            }
        } else {
            loadLocationsAsync();
        }
    }

    /**
     * Runs LoadLocationsRunnable on the UI thread and does nothing once the fragment is detached
     * from its activity.
     */
    public final void loadLocationsAsync() {
        Log.i("controlando", "loadLocations list");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Thread(new LoadLocationsRunnable(0, this)));
        }
    }

    /**
     * Action 0 toggles selection of a resource, action 1 opens its detail in the parent fragment;
     * other actions are ignored.
     */
    @Subscribe
    public void onEvent(SelectionEvent event) {
        int action = event.action;
        ResourceInfo resource = event.resource;
        // Selecting a new item replaces any previous one, and tapping the selected item again
        // deselects it, so at most one item is selected.
        if (action == 0) {
            selectionInProgress = true;
            if (selectedBookings.containsKey(resource.getId())) {
                selectedBookings.remove(resource.getId());
            } else {
                selectedBookings.clear();
                selectedBookings.put(resource.getId(), resource);
            }
            // The adapter is refreshed after the map changes so the rows show the new selection.
            recyclerView.getAdapter().notifyDataSetChanged();
            ((AvailableListBookingAdapter) recyclerView.getAdapter()).postRefreshEvent();
            selectionInProgress = false;
            return;
        }
        // Detail is shown through the parent, which also keeps the resource as its
        // selectedResource.
        if (action == 1 && resource != null) {
            ((AvailableFragmentParent) getParentFragment()).selectedResource = resource;
            AvailableFragmentParent parentFragment = (AvailableFragmentParent) getParentFragment();
            parentFragment.showResourceInfoDialog(parentFragment.selectedResource);
        }
    }

    /**
     * Only events with floorId 0 are handled; they move the spinner to evt.position without
     * sending a query.
     */
    @Subscribe
    public void onEvent(BookingEvent evt) {
        // suppressFloorChange makes this onFloorSelected call skip the query, and setting
        // selectedFloorIndex before setSelection keeps onItemSelectedFloorFilter from treating the
        // change as new.
        if (evt.floorId == 0) {
            suppressFloorChange = true;
            onFloorSelected(evt.position, false);
            selectedFloorIndex = evt.position;
            floorFilter.setSelection(evt.position);
        }
    }

    /**
     * A count of 2 confirms the selection: voting opens the duration dialog, otherwise the booking
     * is created as if the button were pressed.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
        if (event.count == 2) {
            if (isVotingActive) {
                showDurationDialog();
            } else

                onClickReserva();
        }
    }

    @Subscribe
    public void onEvent(CalendarEvent calendarEvent) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
        // Action 1 confirms the selection the same way as a RefreshEvent with count 2.
        if (calendarEvent.kind == 1) {
            if (isVotingActive) {
                showDurationDialog();
            } else

                onClickReserva();
        }
    }

    /**
     * Any BookingsRefreshEvent hides the reserve button.
     */
    @Subscribe
    public void onEventSelected(BookingsRefreshEvent event) {
        Log.i("FRAG", "MessageEventSelected RECIBIDO");
        btnReservas.setVisibility(View.GONE);
    }

    /**
     * Reacts only when the user picks a different floor: it drops the selection, fetches that
     * floor's free resources with refresh on, and clears and unfocuses the search box.
     */
    @OnItemSelected
    public void onItemSelectedFloorFilter(AdapterView<?> parent, View view, int position, long id) {
        // Re-selecting the current index, or a programmatic setSelection after selectedFloorIndex
        // was already updated, does nothing.
        if (selectedFloorIndex != position) {
            selectionInProgress = false;
            suppressFloorChange = false;
            selectedBookings.clear();
            ((AvailableListBookingAdapter) recyclerView.getAdapter()).postRefreshEvent();
            onFloorSelected(position, true);
            selectedFloorIndex = position;
            txtSearchBox.setText("");
            txtSearchBox.clearFocus();
            hideSoftInput();
        }

    }

    /**
     * position must be valid for both the spinner and availableFloors, which hold the same floors
     * in the same order.
     */
    public final void onFloorSelected(int position, boolean refresh) {
        selectedFloor = (Floor) floorFilter.getItemAtPosition(position);
        // Uses the same position in availableFloors as the spinner item read above.
        selectedFloorId = ((Floor) availableFloors.get(position)).getId();
        floorPosition = position;
        LocationType freeLocations = null;
        // While loading, or when a BookingEvent suppressed the change, the local list load runs
        // instead of a query.
        if (!loading) {
            if (!suppressFloorChange) {
                // A maximum cost of -1 is the default when none is saved; the dining query only
                // sends it when it is 0 or more.
                Double defaultMaxCost = -1.0;
                if (!loading) {
                    Log.i("controlando", "getFreeResources list");
                    freeLocations = (LocationType) Hawk.get("FREE_LOCATIONS_SUBCATEGORY");

                    // Each category sends its own free-resource request for the chosen building
                    // and floor, and its callback refreshes the list; refresh is passed on to the
                    // callback.
                    switch (category) {
                        case "WORKSTATION": {
                            String buildingId = building.getId();
                            String floorId = selectedFloor.getId();
                            String locationId = freeLocations.getidLocation();
                            List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
                            List featureIds = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
                            boolean isAllDay = (Boolean) Hawk.get("FREE_LOCATIONS_ALL_DAY", false);
                            Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultMaxCost);
                            showLoadingView(true, false);
                            // The free-workstations URL is built by
                            // BookingFragment.buildFreeQueryUrl from the path template, the ids,
                            // the days, the features, the all-day flag and the maximum cost.
                            String urlGetFreeWorkstations = BookingFragment.buildFreeQueryUrl(
                                    "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?",
                                    buildingId, floorId, locationId, bookingDays, featureIds, 0, false, isAllDay, false, 0L, null,
                                    maxCost, false);
                            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                            logger.getFreeWorkstations("Bearer " + token.getToken(), "ANDROID/3.11.7", urlGetFreeWorkstations)
                                    .enqueue(new FreeWorkstationsCallback(this, buildingId, floorId, locationId, bookingDays,
                                            featureIds, isAllDay, refresh, maxCost));
                            break;
                        }
                        case "PARKING": {
                            // Size and covered are sent as null, and the electric-charger flag is
                            // sent as null when none is saved.
                            ParkingSlotsAvailableRequest request = new ParkingSlotsAvailableRequest();
                            request.setBuildingId(building.getId());
                            request.setFloorId(selectedFloor.getId());
                            request.setSubcategoryId(freeLocations.getidLocation());
                            ArrayList bookingDays = (ArrayList) Hawk.get("FREE_LOCATIONS_DATES");
                            request.setFeatures((List) Hawk.get("FREE_LOCATIONS_FEATURES"));

                            // Size and covered are sent as null here, so the request does not
                            // filter on them.
                            String freeParkingSize = null;
                            request.setParkingSlotSize(freeParkingSize);

                            Boolean isFreeCovered = null;
                            request.setCovered(isFreeCovered);

                            String myVechicleId = (String) Hawk.get("FREE_LOCATIONS_VEHICLE_ID", "");
                            request.setVehicleId(myVechicleId);

                            request.setHasElectricCharger((Boolean) Hawk.get("FREE_LOCATIONS_ELECTRIC_CHARGER", null));

                            // The saved dates are copied into a typed list of BookingDay for the
                            // request.
                            ArrayList<BookingDay> days = new ArrayList<>();
                            for (Object day : bookingDays) {
                                days.add((BookingDay) day);
                            }
                            request.setBookingDays(days);

                            showLoadingView(true, false);

                            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                            logger.getAvailableParkingSlots("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                                    .enqueue(new ParkingSlotsCallback(this, request, refresh));
                            break;
                        }
                        case "SPACE": {
                            String buildingId = building.getId();
                            String floorId = selectedFloor.getId();
                            String locationId = freeLocations.getidLocation();
                            List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
                            List featureIds = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
                            // The capacity value is unboxed here, so it must be saved before a
                            // space search.
                            int maxAttendees = (Integer) Hawk.get("FREE_LOCATIONS_CAPACITY");
                            boolean mOnline = (Boolean) Hawk.get("FREE_ONLINE_MEETING", false);
                            Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultMaxCost);
                            boolean hasReservables = (Boolean) Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false);
                            showLoadingView(true, false);
                            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");

                            String urlFreeSpaces;
                            // The parent's auto-selection flag is passed into the URL only when it
                            // is set; otherwise null is passed in that slot.
                            Boolean isAutoSelection = ((AvailableFragmentParent) getParentFragment()).hasResults;
                            if (isAutoSelection != null) {
                                urlFreeSpaces = BookingFragment.buildFreeQueryUrl(
                                        "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?",
                                        buildingId, floorId, locationId, bookingDays, featureIds, maxAttendees,
                                        false, false, mOnline, 0L, isAutoSelection, maxCost, hasReservables);
                            } else {
                                urlFreeSpaces = BookingFragment.buildFreeQueryUrl(
                                        "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?",
                                        buildingId, floorId, locationId, bookingDays, featureIds, maxAttendees, false,
                                        false, mOnline, 0L, null, maxCost, hasReservables);
                            }

                            logger.getFreeSpaces("Bearer " + token.getToken(), "ANDROID/3.11.7", urlFreeSpaces)
                                    .enqueue(new AvailableListBookingsCallback(this, refresh));
                            break;
                        }
                        case "DINNING_AREA": {
                            String buildingId = building.getId();
                            String floorId = selectedFloor.getId();
                            List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
                            showLoadingView(true, false);
                            FreeSeatsMap seatsMap = (FreeSeatsMap) Hawk.get("FREE_LOCATIONS_FREESEATSMAP", null);
                            String shiftId = (String) Hawk.get("FREE_LOCATIONS_SHIFT_DINNER_ID", "");
                            Double maxCostDinner = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultMaxCost);

                            // The dining query is built here by hand rather than with
                            // buildFreeQueryUrl.
                            String urlFreeSeats = "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/dinningareaseats/free?"
                                    .replace("{buildingId}", buildingId).replace("{floorId}", floorId);

                            // Example: shift S, days starting at 100 and 200, and cost -1 give
                            // dinningAreaShiftId=S&bookingDays[0]=100&bookingDays[1]=200.
                            String query = "";
                            if (!shiftId.equals(""))
                                query += "dinningAreaShiftId=" + shiftId;

                            // An ampersand goes before every part except the first, so the query
                            // never starts with a separator, with or without a shift id.
                            for (int i = 0; i < bookingDays.size(); i++) {
                                BookingDay item = (BookingDay) bookingDays.get(i);
                                if (!query.equals(""))
                                    query += "&";

                                Date d = new Date(item.getStartDate());
                                query += "bookingDays[" + i + "]=" + item.getStartDate();
                            }

                            // Negative values, including the -1 default, leave the cost out of the
                            // query.
                            if (maxCostDinner >= 0) {

                                if (!query.equals(""))
                                    query += "&";
                                query += "maxCostPerHour=" + maxCostDinner;
                            }

                            // The whole query is URL-encoded so the brackets of bookingDays[i] are
                            // escaped, then the encoded = and & are restored so the key and value
                            // structure stays readable.
                            try {
                                urlFreeSeats = urlFreeSeats.concat(URLEncoder.encode(query, "UTF-8").replace("%3D", "=").replace("%26", "&"));
                            } catch (Exception e) {
                                Log.e("MyBookingsFragment", e.getLocalizedMessage());
                            }

                            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                            // If encoding fails, the error is logged and the URL is sent with no
                            // query part.
                            logger.getDinnerFreeByShift("Bearer " + token.getToken(), "ANDROID/3.11.7", urlFreeSeats)
                                    .enqueue(new FreeResourcesCallback(this, refresh));
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                // When a BookingEvent suppressed the change, the list is refreshed from the loaded
                // locations instead.
                loadLocationsAsync();
            }
        } else {
            loadLocationsAsync();
        }

        // Always cleared at the end so only the single call after a BookingEvent is suppressed.
        suppressFloorChange = false;
    }

    /**
     * Requests the parking slots other users have ceded for the given building, floor, subcategory
     * and days, with the saved vehicle id and electric-charger filter.
     */
    public final void onFetchCededSlots(String buildingId, String floorId, String locationId, List<BookingDay> bookingDays, boolean refresh) {
        showLoadingView(true, false);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        ParkingSlotsCededRequest cededRequest = new ParkingSlotsCededRequest();

        String vechicleId = (String) Hawk.get("FREE_LOCATIONS_VEHICLE_ID", "");

        cededRequest.setVehicleId(vechicleId);
        cededRequest.setBookingDays(bookingDays);
        Boolean hasElectricCharger = (Boolean) Hawk.get("FREE_LOCATIONS_ELECTRIC_CHARGER", null);

        cededRequest.setHasElectricCharger(hasElectricCharger);

        // -1 is the no-limit default, so the cost filter is only added when a value of 0 or more
        // was saved.
        Double defaultMaxCost = -1.0;
        Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultMaxCost);
        if (maxCost >= 0.0) {
            cededRequest.setMaxCostPerHour(maxCost);
        }

        // The building, floor and subcategory go as separate arguments, the filters go in the
        // body, and AvailableBookingsCallback receives the refresh flag.
        logger.freeCededParkingSlots("Bearer " + token.getToken(), "ANDROID/3.11.7", buildingId, floorId, locationId, cededRequest)
                .enqueue(new AvailableBookingsCallback(this, refresh));
    }
}
