/*
 * Drives the home screen. It builds the shortcut list, the category list, today's bookings and a
 * card of today's fixed-resource cessions from state cached in GlobalApplication statics and from
 * values fetched through com.orhanobut.hawk.d_2.a. A shortcut tap arrives in onOptionSelected,
 * which either opens a child screen with startForResult and a request code, or shows a dialog
 * whose action code later comes back through onEventReceive. onFragmentResult turns a successful
 * request code into pendingResultCode and refreshes data; showResultSnackbar later maps that code
 * to a message and resets it to -1. Two longer flows also live here: one-click workstation
 * booking, which may move the booking to a later day, and the smart parking request, which runs a
 * chain of guards before opening a parking form dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.incident.ui.IncidentFragment;
import com.selrivio.b2b.application.suggestion.ui.SuggestionFragment;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.localmodels.Shortcut;
import com.selrivio.b2b.data.models.oneclickbooking.request.OneClickBooking;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.ActivityClickListener;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.ViewActionClickListener;
import com.selrivio.b2b.ui.adapters.BookingCardsAdapter;
import com.selrivio.b2b.ui.adapters.SortingComparator;
import com.selrivio.b2b.ui.adapters.DialogCloseClickListener;
import com.selrivio.b2b.ui.adapters.LocationTypeAdapter;
import com.selrivio.b2b.ui.adapters.OptionSelectionListener;
import com.selrivio.b2b.ui.adapters.ResourceClickListener;
import com.selrivio.b2b.ui.fragments.SelectorClickListener;
import com.selrivio.b2b.ui.adapters.ShortcutsAdapter;
import com.selrivio.b2b.ui.adapters.WorkstationSlotView;
import com.selrivio.b2b.ui.auxiliary.RefreshCheckListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.DinningShiftComparator;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingForm;
import com.selrivio.b2b.ui.auxiliary.FilterClickListener;
import com.selrivio.b2b.ui.auxiliary.BookingClickListener;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener2;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.android.material.button.MaterialButton;

import adapter.AdapterUpdater;
import adapter.UpdatePolicy;
import base.BaseFragment;
import app.booking.BookingEvent;
import app.booking.ParkingBookingHost;
import org.threeten.bp.LocalDate;
import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.CodeHolder;
import events.SmartParkingMadeEvent;
import app.holder.SupervisedBookingCreatedEvent;
import org.threeten.bp.format.DecimalStyle;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import app.inspect.TextAttributes;
import logging.ErrorLogger;
import org.joda.time.DateTime;
import app.util.BookingUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

/**
 * The static setup helpers take the fragment as an argument and write its public fields directly,
 * so they need the bound views to exist when they run. The fragment is passed to ShortcutsAdapter
 * together with the shortcut list. Option text coming back into onOptionSelected is matched
 * against the same localized strings that title the shortcuts.
 */
public class HomeFragment extends BaseFragment implements OptionSelectionListener
{
    /**
     * Holds the snackbar code of the last completed action, or -1 when none is waiting.
     * onFragmentResult and the SmartParkingMadeEvent handler write it; showResultSnackbar reads it
     * and always puts it back to -1. For example, a successful return from request 104 stores
     * 9003, which later shows the parking_booking_created text.
     */
    public int pendingResultCode = -1;
    /**
     * Guards the touch listener on the today list. loadTodayEvents runs again on every refresh,
     * and without this flag each run would add another RecyclerTouchListener to the view's F
     * collection.
     */
    public boolean eventListenerAdded = false;
    /** The row under the last touch on today's list; RecyclerTouchListener sets and reads it. */
    public View touchedView;

    /**
     * These raw lists are rebuilt from scratch by their loaders: categories by setupCategories,
     * shortcuts by setupShortcuts. Each adapter receives the list object itself, so every loader
     * builds a new adapter after replacing its list.
     */
    public ArrayList categories;
    public ArrayList shortcuts;
    /**
     * Holds today's bookings plus synthetic events for the fixed workstation and the fixed parking
     * slot. loadTodayEvents rebuilds it and sorts it with BookingDateComparator before display.
     */
    public ArrayList todayEvents;
    /**
     * Holds today's cessions of the fixed workstation and of the fixed parking slot, mixing
     * CessionWorkstation and CessionParking items. loadFixedResourceCessions fills it, and the
     * dialog adapter in onClickCardViewFixedResourcesCessions receives it by reference.
     */
    public ArrayList fixedResourcesCessions;

    /**
     * Each adapter is replaced by a new instance on every reload rather than updated in place.
     */
    public LocationTypeAdapter categoriesAdapter;
    public ShortcutsAdapter shortcutsAdapter;
    public BookingCardsAdapter todayEventsAdapter;

    /**
     * Kept as a field for the category list; setupCategories creates a new one each time it
     * rebuilds the categories.
     */
    public LinearLayoutManager categoriesLayoutManager;

    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId; every id listed here
     * must exist in that layout.
     */
    @BindView(R.id.colorful_logo)
    ImageView logotipoApp;
    @BindView(R.id.recyclerview_categories)
    RecyclerView recyclerViewCategories;
    @BindView(R.id.txt_no_categories)
    TextView txtNoCategories;
    @BindView(R.id.recyclerview_shortcuts)
    RecyclerView recyclerViewShortcuts;
    @BindView(R.id.txt_shortcuts)
    TextView txtShortcuts;
    @BindView(R.id.txt_bookings)
    TextView txtBookings;
    @BindView(R.id.recyclerview_todayevents)
    RecyclerView recyclerViewTodayEvents;
    @BindView(R.id.txt_todayevents)
    TextView txtTodayEvents;
    /**
     * Shown instead of the today list when loadTodayEvents finds no events, and hidden otherwise.
     */
    @BindView(R.id.fragmenthome_layout_no_reservas)
    ConstraintLayout layoutNoReservas;
    @BindView(R.id.fragmenthome_txt_no_reservas)
    TextView txtNoReservas;
    @BindView(R.id.linearlayout_shortcuts)
    LinearLayout linearLayoutShortCuts;
    /**
     * Visible only when loadFixedResourceCessions found at least one cession for today; tapping it
     * opens the cession list dialog.
     */
    @BindView(R.id.cardview_fixed_resources)
    CardView cardViewFixedResourcesCessions;
    @BindView(R.id.txt_fixed_resource_today)
    TextView txtFixedResourcesCessions;
    @BindView(R.id.coordinatorlayout_snackbar)
    CoordinatorLayout coordinatorLayout;

    /**
     * The smart parking request dialog built in showParkingTomorrowDialog. Each call replaces it,
     * and the SmartParkingMadeEvent handler dismisses it after a request succeeds.
     */
    public DialogHolder parkingDialog;
    /**
     * Both views come from the parking dialog's layout and are reassigned each time
     * showParkingTomorrowDialog builds a new dialog.
     */
    public TextView txtTimezone;
    public MaterialButton btnBooking;

    /**
     * Set when the visual booking screen is launched from a shortcut and cleared in onResume, so a
     * second tap before the fragment resumes is ignored.
     */
    public boolean visualBookingPending;
    /**
     * The one-click booking window in epoch milliseconds. onOptionSelected computes it and may
     * move both ends to a skipped date. It is kept here so that action 20004 from the tomorrow
     * dialog books exactly the window that dialog showed.
     */
    public long selectedStartMs;
    public long selectedEndMs;

    public View dialogActionViewA;
    public View dialogActionViewB;

    /**
     * Schedule lists keyed by building id, which the one-click branch uses to pick the next usable
     * date. When there is no entry for the preferred building, the building calendar is fetched
     * through processActiveBooking instead.
     */
    public HashMap workstationSchedules;

    /**
     * Reports whether any accessible building has a parking rule. Missing resources or a missing
     * building list count as no rule. Every building is visited even after a match, and the result
     * is the OR of all of them, so buildings whose rules are null, set and null give true.
     * openParkingBooking, openSmartParkingRequest and the give-up-space shortcut all depend on it.
     */
    public static boolean hasParkingRule() {
        UserResources userResources = GlobalApplication.userResources;
        boolean anyParking = false;

        if (userResources == null)
        {
            return false;
        }

        if (userResources.getBuildings() == null)
        {
            return false;
        }

        boolean parkingFounded;

        for (Building building : userResources.getBuildings())
        {
            parkingFounded = (building.getParkingRule() != null);

            if (parkingFounded)
            {
                anyParking = true;
            }
        }
        return anyParking;
    }

    /**
     * Returns true only when a vehicle list is stored, BookingUtils.isVehicleRequired is true, and
     * some vehicle has a building entry with status VALIDATED. When vehicles are not required it
     * returns false. That is why callers pair it with isVehicleRequired: a flow is blocked only
     * when both checks agree.
     */
    public static boolean hasValidatedVehicle()
    {
        ListVehicles listVehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES", null);
        boolean containsValidated = false;
        if (listVehicles != null && BookingUtils.isVehicleRequired()) {
            List<Vehicle> vehicleList = listVehicles.getVehicles();
            if (vehicleList != null && !vehicleList.isEmpty()) {
                for (Vehicle vehicle : listVehicles.getVehicles()) {
                    List<UserVehicleBuilding> userVehicleBuildings = vehicle.getUserVehicleBuildings();
                    if (userVehicleBuildings != null && !userVehicleBuildings.isEmpty()) {
                        for (UserVehicleBuilding userVehicleBuilding : userVehicleBuildings) {
                            if (userVehicleBuilding.getVehicleStatus() != null
                                    && userVehicleBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                containsValidated = true;
                                // Ends the scan of this vehicle's buildings only. The outer loop
                                // continues, but the flag is never reset, so the result stays
                                // true.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return containsValidated;
    }

    /**
     * Builds the shortcut list from the user's rule, mobile role and organization modules. The
     * order of the adds below is the display order: one-click booking, random booking, colleague
     * search, manage bookings, smart parking request, fixed-resource cession, give up space,
     * suggestions, incidents.
     * onOptionSelected matches a tap by comparing it with the same string resources, so each title
     * and its comparison must use the same resource id.
     */
    public static void setupShortcuts(HomeFragment homeFragment) {
        homeFragment.shortcuts = new ArrayList<>();
        GlobalApplication.getUserPreferences();
        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        homeFragment.shortcuts = new ArrayList<>();
        String reservaAleatoria = homeFragment.getResources().getString(R.string.reservaaleatoria);
        Shortcut shortcut4 = new Shortcut(reservaAleatoria, R.drawable.ic_reserva_aleatoria);
        String reservaOneClick = homeFragment.getResources().getString(R.string.reservaoneclicksettings);
        Shortcut shortcut3 = new Shortcut(reservaOneClick, R.drawable.ic_reserva_1_click);
        String manageBookings = homeFragment.getResources().getString(R.string.manage_bookings);
        Shortcut shortcut7 = new Shortcut(manageBookings, R.drawable.ic_gestionar_reserva);
        String incidentTitle = homeFragment.getResources().getString(R.string.incident_fragment_title);
        Shortcut shortcut2 = new Shortcut(incidentTitle, R.drawable.ic_incidence);
        String suggestionTitle = homeFragment.getResources().getString(R.string.suggestion_fragment_title);
        Shortcut shortcut1 = new Shortcut(suggestionTitle, R.drawable.ic_suggestion);
        String giveUpSpace = homeFragment.getResources().getString(R.string.give_up_space);
        Shortcut shortcut6 = new Shortcut(giveUpSpace, R.drawable.ic_car);
        String cessionFixedResource = homeFragment.getResources().getString(R.string.quick_access_cession_fixed_resource);
        Shortcut shortcut5 = new Shortcut(cessionFixedResource, R.drawable.ic_iconoescritoriopurpura);
        String solicitarparking = homeFragment.getResources().getString(R.string.solicitarparking);
        Shortcut shortCutFragment = new Shortcut(solicitarparking, R.drawable.ic_car);
        UserInfo userInfo = GlobalApplication.getUserInfo();
        // The one-click booking shortcut needs a workstation subcategory and a user rule that
        // allows automatic workstation booking.
        if (BookingUtils.hasWorkstationSubcategory() && userInfo.getUserRule().isAllowAutomaticWorkstationBooking()) {
            homeFragment.shortcuts.add(shortcut3);
            homeFragment.shortcuts.add(shortcut4);
        }
        // The colleague search, when the organisation has employee search
        if (BookingUtils.isEmployeeSearchEnabled()) {
            homeFragment.shortcuts.add(new Shortcut(homeFragment.getResources().getString(R.string.buscarusuario), R.drawable.ic_search));
        }
        // Manage bookings appears only for the TEAM_MANAGER mobile role, and only when at least
        // one accessible subcategory has category WORKSTATION. The break keeps it to a single
        // entry even when, say, three subcategories are workstations.
        if (userInfo != null && userInfo.getMobileRole() != null && userInfo.getMobileRole().getName() != null
                && userInfo.getMobileRole().getName().equals("TEAM_MANAGER")) {
            UserResources userResources = GlobalApplication.userResources;
            if (userResources != null) {
                ArrayList<Subcategory> allSubcategories = userResources.getAllSubcategories();
                if (allSubcategories != null) {
                    for (int i = 0; i < allSubcategories.size(); i++) {
                        if (allSubcategories.get(i).getCategory().equals("WORKSTATION")) {
                            homeFragment.shortcuts.add(shortcut7);
                            break;
                        }
                    }
                }
            }
        }
        // With smart parking enabled, the request shortcut is always added. If a request already
        // exists, the shortcut also gets a delete action wired to DialogCloseClickListener with
        // the stored requests.
        if (GlobalApplication.hasSmartParkingAccess()) {
            SmartParkingRequestsResponse smartParkingRequests = GlobalApplication.getPendingSmartParkingRequest();
            if (smartParkingRequests != null) {
                shortCutFragment.setAdditionalAction(homeFragment.getResources().getString(R.string.delete_request_smart_parking));
                shortCutFragment.setAdditionalActionOnClickListener(new DialogCloseClickListener(homeFragment, 1,
                        smartParkingRequests));
                // The delete action depends on routine 1 of the request. routine1Datetime is taken
                // as a UTC DateTime and checked with hasTimePassed in the building's zone; once
                // that returns true, the action is disabled.
                DateTimeZone buildingZone = DateTimeZone.forID(smartParkingRequests.getSmartParkingApplicationsView().getBuildingTimezone());
                Date routine1Datetime = smartParkingRequests.getSmartParkingApplicationsView().getRoutine1Datetime();
                DateTimeZone utc = DateTimeZone.UTC;
                shortCutFragment.setAdditionalActionEnabled(!GlobalApplication.isSameDayAndBefore(new DateTime(routine1Datetime, utc).getMillis(), buildingZone));
            }
            homeFragment.shortcuts.add(shortCutFragment);
        }
        // The fixed-resource cession shortcut needs a stored fixed workstation. The give-up-space
        // shortcut needs a parking rule somewhere, parking enabled, and a stored fixed parking
        // slot.
        if (com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null) != null) {
            homeFragment.shortcuts.add(shortcut5);
        }
        if (hasParkingRule() && BookingUtils.isParkingEnabled() && com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null) != null) {
            homeFragment.shortcuts.add(shortcut6);
        }
        // getSuggestions is a nullable Boolean, so the null check comes before unboxing. Incidents
        // also require an issues config whose issues value is non-null.
        if (modulesOrganization != null && modulesOrganization.getSuggestions() != null && modulesOrganization.getSuggestions()) {
            homeFragment.shortcuts.add(shortcut1);
        }
        if (modulesOrganization != null && modulesOrganization.getIssuesConfig() != null
                && modulesOrganization.getIssuesConfig().getIssues() != null && modulesOrganization.getIssues()) {
            homeFragment.shortcuts.add(shortcut2);
        }
        // With at least one shortcut, the container is shown and a fresh adapter is attached;
        // otherwise the whole shortcuts block is hidden.
        if (homeFragment.shortcuts.size() > 0) {
            homeFragment.linearLayoutShortCuts.setVisibility(View.VISIBLE);
            homeFragment.getActivity();
            homeFragment.recyclerViewShortcuts.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.VERTICAL, false));
            homeFragment.shortcutsAdapter = new ShortcutsAdapter(homeFragment.shortcuts, homeFragment);
            homeFragment.getActivity();
            homeFragment.recyclerViewShortcuts.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.VERTICAL, false));
            homeFragment.recyclerViewShortcuts.setAdapter(homeFragment.shortcutsAdapter);
            // Spacing is added only when the list has no decoration yet. setupShortcuts runs again
            // on refresh, and without this check each run would add one more gap between items.
            if (homeFragment.recyclerViewShortcuts.getItemDecorationCount() == 0) {
                RecyclerView recyclerView2 = homeFragment.recyclerViewShortcuts;
                Context context2 = recyclerView2.getContext();
                recyclerView2.addItemDecoration(new ListSpacingDecoration(context2));
            }
            homeFragment.recyclerViewShortcuts.invalidate();
        } else {
            homeFragment.linearLayoutShortCuts.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the categories the user can access from the cached resources and sorts them with
     * MultiOrderComparator(1). With no resources cached, the list is empty and the sort does
     * nothing. The list is shown only when BookingUtils.isCategoriesEnabled is true; otherwise the
     * empty-state text appears, whatever the list holds.
     */
    public static void setupCategories(HomeFragment homeFragment) {
        homeFragment.categories = new ArrayList<>();
        new ArrayList<>();
        UserResources userResources = GlobalApplication.userResources;
        if (userResources != null) {
            homeFragment.categories = userResources.getCategoriesWithAccess();
        }
        Collections.sort(homeFragment.categories, new MultiOrderComparator(1));
        if (BookingUtils.isCategoriesEnabled()) {
            homeFragment.recyclerViewCategories.setLayoutManager(null);
            ArrayList categories2 = homeFragment.categories;
            FragmentActivity activity = homeFragment.getActivity();
            // LocationTypeAdapter is filled through its public fields, so items and context are
            // set before the adapter is attached below.
            LocationTypeAdapter locationTypeAdapter = new LocationTypeAdapter();
            locationTypeAdapter.items = categories2;
            locationTypeAdapter.context = activity;
            homeFragment.categoriesAdapter = locationTypeAdapter;
            homeFragment.getActivity();
            homeFragment.categoriesLayoutManager = new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
            homeFragment.recyclerViewCategories.setVisibility(View.VISIBLE);
            homeFragment.txtNoCategories.setVisibility(View.GONE);
            homeFragment.recyclerViewCategories.setLayoutManager(homeFragment.categoriesLayoutManager);
            homeFragment.recyclerViewCategories.setAdapter(homeFragment.categoriesAdapter);
        } else {
            homeFragment.recyclerViewCategories.setVisibility(View.GONE);
            homeFragment.txtNoCategories.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only the cessions that start today in the resource's own time zone. For each cession,
     * the zone comes from the cached resource info of the fixed resource, or from its floor's
     * timezone via BookingUtils when the cache has no entry. Without a stored fixed resource, the
     * zone from DateTimeZone.f() is used. GlobalApplication.isSameDay compares the cession's start
     * date with the current instant in that zone.
     */
    public static void loadFixedResourceCessions(HomeFragment homeFragment) {
        List list = (List) com.orhanobut.hawk.Hawk.get("FIXEDWORKSTATIONCESSIONS", null);
        List list2 = (List) com.orhanobut.hawk.Hawk.get("USERPARKINGCESSIONS", null);
        homeFragment.fixedResourcesCessions = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CessionWorkstation cessionWorkstation : (List<CessionWorkstation>) list) {
                DateTimeZone zone = DateTimeZone.getDefault();
                // The fixed workstation is read again for every cession, so all workstation
                // cessions are judged in the zone of that one workstation.
                FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                if (fixedWorkstation != null) {
                    HashMap hashMap = GlobalApplication.cachedBookingsByCity;
                    zone = hashMap != null && hashMap.containsKey(fixedWorkstation.getWorkstation().getId())
                            ? DateTimeZone.forID(((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(fixedWorkstation
                            .getWorkstation().getId())).getBuilding().getTimezone())
                            : DateTimeZone.forID(BookingUtils.getFloorTimezone(fixedWorkstation.getWorkstation().getFloor().getId()));
                }
                BaseDateTime now = new DateTime(DateTimeZone.UTC);
                if (GlobalApplication.isSameDay(cessionWorkstation.getStartDate(), now.getMillis(), zone)) {
                    homeFragment.fixedResourcesCessions.add(cessionWorkstation);
                }
            }
        }
        // Parking cessions follow the same rule, with the zone taken from the stored fixed parking
        // slot.
        if (list2 != null && list2.size() > 0) {
            for (CessionParking cessionParking : (List<CessionParking>) list2) {
                DateTimeZone zone = DateTimeZone.getDefault();
                FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                if (fixedParkingSlot != null) {
                    HashMap hashMap = GlobalApplication.cachedBookingsByCity;
                    zone = hashMap != null && hashMap.containsKey(fixedParkingSlot.getParkingSlot().getId())
                            ? DateTimeZone.forID(((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(fixedParkingSlot
                            .getParkingSlot().getId())).getBuilding().getTimezone())
                            : DateTimeZone.forID(BookingUtils.getFloorTimezone(fixedParkingSlot.getParkingSlot().getFloor().getId()));
                }
                BaseDateTime now = new DateTime(DateTimeZone.UTC);
                if (GlobalApplication.isSameDay(cessionParking.getStartDate(), now.getMillis(), zone)) {
                    homeFragment.fixedResourcesCessions.add(cessionParking);
                }
            }
        }
        // The card shows the count through the fixed_resources_yield_today_card format; for
        // example, two cessions pass the string "2". Sorting with DinningShiftComparator(1) sets
        // the order later shown in the dialog list.
        if (homeFragment.fixedResourcesCessions.size() > 0) {
            Collections.sort(homeFragment.fixedResourcesCessions, new DinningShiftComparator(1));
            String info = String.format(homeFragment.getResources().getString(R.string.fixed_resources_yield_today_card),
                    String.valueOf(homeFragment.fixedResourcesCessions.size()));
            homeFragment.txtFixedResourcesCessions.setText(info);
            homeFragment.cardViewFixedResourcesCessions.setVisibility(View.VISIBLE);
        } else {
            homeFragment.cardViewFixedResourcesCessions.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showEmptyErrorDialog() {
        // Delegates to showErrorDialog with a blank title, message and detail, so the dialog is
        // cancelable like every dialog built there.
        showErrorDialog("", "", "");
    }

    /**
     * Wraps the three texts in a cancelable ErrorDialogConfig and hands it to showWarningDialog.
     * No action code is set here, so nothing is routed through onEventReceive by these fields.
     */
    @Override
    public final void showErrorDialog(String string, String string2, String string3) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = string;
        errorDialogConfig.message = string2;
        errorDialogConfig.subtitle = string3;
        errorDialogConfig.cancelable = true;
        showWarningDialog(errorDialogConfig);
    }

    /**
     * Adds one radio option to the group, full width and wrap height. The visible text and the tag
     * are kept separate, so a checked option can be mapped back to its second string without
     * relying on the displayed label. The padding (8) and bottom margin (0.5) are converted with
     * the display metrics, so they scale with screen density.
     */
    public final void addRadioButton(View view, RadioGroup radioGroup, String string, String string2) {
        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(view.getContext());
        appCompatRadioButton.setText(string);
        appCompatRadioButton.setTag(string2);
        appCompatRadioButton.setButtonDrawable(getResources().getDrawable(R.drawable.drawablecirclecheckbox));
        appCompatRadioButton.setPadding((int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics()), 0, 0, 0);
        ViewGroup.MarginLayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(1, 0.5f, getResources().getDisplayMetrics()));
        appCompatRadioButton.setLayoutParams(layoutParams);
        radioGroup.addView(appCompatRadioButton);
    }

    /**
     * Opens the traditional parking booking screen after two guards. Without any parking rule, it
     * shows the no_parking_rule_found message. When vehicles are required and none is validated,
     * it shows the no-vehicle dialog. Otherwise ParkingBookingFragment starts with location type
     * "3" under request code 104, which onFragmentResult maps to 9003 and a refresh of today's
     * events.
     */
    public final void openParkingBooking() {
        if (!hasParkingRule()) {
            String string = this.getString(R.string.no_parking_rule_found);
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = "";
            errorDialogConfig.message = string;
            errorDialogConfig.iconRes = 0;
            showDialogOnUiThread(errorDialogConfig);
            return;
        }
        if (!hasValidatedVehicle() && BookingUtils.isVehicleRequired()) {
            this.showNoVehicleDialog();
            return;
        }
        ParkingBookingFragment parkingBookingFragment = new ParkingBookingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param_locationtype", "3");
        arguments.putString("param_bookingmode", "TRADITIONAL_BOOKING");
        parkingBookingFragment.setArguments(arguments);
        this.startForResult(parkingBookingFragment, 104);
    }

    /**
     * Runs the smart parking guards in order, and each one ends the method when it fires. A
     * parking rule must exist; a validated vehicle is needed when vehicles are required; that
     * vehicle must be in a building that offers smart parking; no request may already exist; and
     * smart parking must not have started for the preferred building. Only when all of these pass
     * does checkSmartParkingStatus decide what to open.
     */
    public final void openSmartParkingRequest() {
        if (!hasParkingRule()) {
            String string = this.getString(R.string.no_parking_rule_found);
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = "";
            errorDialogConfig.message = string;
            errorDialogConfig.iconRes = 0;
            showDialogOnUiThread(errorDialogConfig);
            return;
        }
        if (!hasValidatedVehicle() && BookingUtils.isVehicleRequired()) {
            this.showNoVehicleDialog();
            return;
        }
        ListVehicles listVehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES", null);
        // A validated vehicle in a building where smart parking is available
        boolean hasSmartParkingVehicle = false;
        if (listVehicles != null && BookingUtils.isVehicleRequired()) {
            List<Vehicle> vehicleList = listVehicles.getVehicles();
            if (vehicleList != null && !vehicleList.isEmpty()) {
                // A match needs all of the following: a validated building entry; the building
                // present in GlobalApplication.buildings with smart parking access and a PARKING
                // category; and a PARKING subcategory with smart parking access that lists the
                // building's id. The labeled break leaves all three loops on the first match.
                loop0:
                for (Vehicle vehicle : listVehicles.getVehicles()) {
                    List<UserVehicleBuilding> userVehicleBuildings = vehicle.getUserVehicleBuildings();
                    if (userVehicleBuildings == null || userVehicleBuildings.isEmpty()) continue;
                    for (UserVehicleBuilding userVehicleBuilding : userVehicleBuildings) {
                        if (userVehicleBuilding.getBuildingId() != null && userVehicleBuilding.getVehicleStatus() != null
                                && userVehicleBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                            Building building = (Building) GlobalApplication.buildings.get(userVehicleBuilding.getBuildingId());
                            if (building != null && building.getSmartParkingAccess()) {
                                HashMap subcategories = GlobalApplication.subcategories;
                                if (subcategories != null) {
                                    Collection collection = subcategories.values();
                                    ArrayList subcategoriesList = new ArrayList<>();
                                    subcategoriesList.addAll(collection);
                                    // The sort changes only which subcategory matches first. Any
                                    // match sets the same flag, so the outcome does not depend on
                                    // the order.
                                    Collections.sort(subcategoriesList);
                                    int size = subcategoriesList.size();
                                    for (int i = 0; i < size; i++) {
                                        Subcategory subcategory = (Subcategory) subcategoriesList.get(i);
                                        if (subcategory != null && subcategory.getBuildingIds() != null
                                                && subcategory.getBuildingIds().contains(building.getId())
                                                && building.haveCategory("PARKING")
                                                && subcategory.getCategory().equals("PARKING")
                                                && subcategory.getSmartParkingAccess()) {
                                            hasSmartParkingVehicle = true;
                                            break loop0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Action code 20012 comes back through onEventReceive and calls openParkingTab(false),
        // which switches to tab 4 with code 9010.
        if (!hasSmartParkingVehicle && BookingUtils.isVehicleRequired()) {
            String string = this.getString(R.string.smart_parking_dialog_no_vehicle_validated_title);
            String string2 = this.getString(R.string.smart_parking_dialog_no_vehicle_validated_desc);
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = string;
            errorDialogConfig.message = string2;
            errorDialogConfig.positiveLabel = this.getResources().getString(R.string.openconfig);
            errorDialogConfig.iconRes = 20012;
            errorDialogConfig.cancelable = true;
            errorDialogConfig.negativeLabel = this.getResources().getString(R.string.exit);
            showDialogOnUiThread(errorDialogConfig);
            return;
        }
        // An existing request blocks a new one. This dialog is shown directly on the child
        // fragment manager, is not cancelable and sets no action code, so closing it starts
        // nothing.
        if (GlobalApplication.getPendingSmartParkingRequest() != null) {
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = this.getString(R.string.request_smart_parking_already_made_title_dialog);
            errorDialogConfig.message = this.getString(R.string.request_smart_parking_already_made_message_dialog);
            errorDialogConfig.positiveLabel = this.getResources().getString(R.string.understand);
            errorDialogConfig.cancelable = false;
            CustomErrorDialogFragment.newInstance(errorDialogConfig).show(this.getChildFragmentManager(), "CustomErrorDialogFragment");
            return;
        }
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        HashMap buildings = GlobalApplication.buildings;
        Building building;
        boolean smartParkingStarted;
        // The building is looked up inside the condition. A missing preference, a blank id, or an
        // id not found in GlobalApplication.buildings all count as not started.
        if (userHawkPreferences.getActualSmartParkingBuilding() != null
                && userHawkPreferences.getActualSmartParkingBuilding().getId() != null
                && !userHawkPreferences.getActualSmartParkingBuilding().getId().isEmpty()
                && (building = (Building) buildings.get(userHawkPreferences.getActualSmartParkingBuilding().getId())) != null) {
            smartParkingStarted = GlobalApplication.isSmartParkingRoutineDue(DateTimeZone.forID(building.getTimezone()));
        } else {
            smartParkingStarted = false;
        }
        // Once smart parking has started for the building, only an informational dialog is shown.
        // The method then returns whether or not the config and the building were found.
        if (smartParkingStarted) {
            UserInfo userInfo = GlobalApplication.getUserInfo();
            if (userInfo.getOrganization().getModules().getSmartParkingConfig() != null) {
                UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
                if (preferences.getActualSmartParkingBuilding() != null
                        && preferences.getActualSmartParkingBuilding().getId() != null
                        && !preferences.getActualSmartParkingBuilding().getId().isEmpty()) {
                    Building smartParkingBuilding = (Building) GlobalApplication.buildings.get(preferences.getActualSmartParkingBuilding()
                            .getId());
                    DateTimeZone timeZone = DateTimeZone.getDefault();
                    if (smartParkingBuilding != null) {
                        timeZone = DateTimeZone.forID(smartParkingBuilding.getTimezone());
                    }
                    Object[] formatArgs = new Object[1];
                    DateTimeZone utc = DateTimeZone.UTC;
                    // Routine 2's execution time comes from the organization's smart parking
                    // config. It passes through String.valueOf and Integer.valueOf, so a value
                    // outside the int range throws NumberFormatException here.
                    long routine2Time = new DateTime(utc)
                            .withMillisOfDay(Integer.valueOf(String.valueOf(userInfo.getOrganization().getModules()
                            .getSmartParkingConfig().getRoutine2ExecutionTimeMs()))).withZone(timeZone).getMillis();
                    org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("HH:mm");
                    String timezoneLabel = BookingUtils.getTimezoneLabel(timeZone.getID());
                    // The single format argument is the HH:mm formatter's output followed by "h "
                    // and the BookingUtils timezone label of the building zone; a time printed as
                    // 09:00 becomes "09:00h " plus the label.
                    formatArgs[0] = formatter.print(new DateTime(routine2Time).withZone(utc)) + "h " + timezoneLabel;
                    ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                    CustomErrorDialogFragment dialogFragment = CustomErrorDialogFragment.newInstance(errorDialogConfig);
                    errorDialogConfig.title = this.getString(R.string.smart_parking_started_title_dialog);
                    Spanned spanned = Html.fromHtml(this.getString(R.string.smart_parking_started_message_dialog, formatArgs), 0);
                    SpannableString spannableString = new SpannableString(spanned);
                    ErrorDialogLinkSpan errorDialogLinkSpan = new ErrorDialogLinkSpan(this, dialogFragment);
                    // The link is found by searching the rendered message for the link string, and
                    // the span covers exactly that text. With the message "Tap here to cancel" and
                    // the link "here", linkStart is 4 and the span runs from 4 to 8. The link
                    // string must appear in the message, because indexOf returns -1 otherwise.
                    int linkStart = spanned.toString()
                            .indexOf(this.getString(R.string.smart_parking_started_message_dialog_link));
                    spannableString.setSpan(errorDialogLinkSpan, linkStart,
                            this.getString(R.string.smart_parking_started_message_dialog_link).length() + linkStart, 33);
                    errorDialogConfig.message = spannableString;
                    errorDialogConfig.positiveLabel = this.getResources().getString(R.string.understand);
                    errorDialogConfig.cancelable = false;
                    dialogFragment.show(this.getChildFragmentManager(), "CustomErrorDialogFragment");
                }
            }
            return;
        }
        // Smart parking has not started yet, so checkSmartParkingStatus either checks the building
        // calendar or opens the request dialog for tomorrow.
        this.checkSmartParkingStatus();
    }

    /**
     * Sends an automatic workstation booking for one window. It acts only when preferences name a
     * building, a floor and a subcategory with a non-empty location id; otherwise it returns
     * without showing loading or sending anything. The all-day flag comes from the one-click
     * preference, and missing preferences count as false.
     */
    public final void createOneClickBooking(long startMs, long endMs) {
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        boolean allDayBooking;
        if (userHawkPreferences != null && userHawkPreferences.isPREFERENCES_ONECLICK_ALL_DAY_BOOKING()) {
            allDayBooking = true;
        } else {
            allDayBooking = false;
        }
        if (userHawkPreferences != null && userHawkPreferences.getActualBuildingWorkstation() != null
                && userHawkPreferences.getActualBuildingWorkstation().getId() != null
                && userHawkPreferences.getActualFloorWorkstation() != null
                && userHawkPreferences.getActualFloorWorkstation().getId() != null && userHawkPreferences.getActualSubcategory() != null
                && userHawkPreferences.getActualSubcategory().getidLocation() != null
                && !userHawkPreferences.getActualSubcategory().getidLocation().isEmpty()) {
            String buildingId = userHawkPreferences.getActualBuildingWorkstation().getId();
            String subcategoryId = userHawkPreferences.getActualSubcategory().getidLocation();
            String floorId = userHawkPreferences.getActualFloorWorkstation().getId();
            showLoadingView(true, true);
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            new OneClickBooking(startMs, endMs, buildingId, subcategoryId, floorId, allDayBooking);
            // The request carries exactly one BookingDay covering startMs to endMs. The same
            // building, floor, subcategory and all-day flag are also handed to
            // AutomaticBookingCallback for use with the response.
            BookingDay bookingDay = new BookingDay(startMs, endMs);
            ArrayList<BookingDay> bookingDays = new ArrayList<>();
            bookingDays.add(bookingDay);
            AutomaticBookingRequest request = new AutomaticBookingRequest();
            request.setBookingDays(bookingDays);
            request.setBuildingId(buildingId);
            request.setFloorId(floorId);
            request.setSubcategoryId(subcategoryId);
            request.setAllDayBooking(allDayBooking);
            // bookingCompleted is cleared before the call is queued, so it is already false while
            // the request is in flight.
            GlobalApplication.syncEnabled = false;
            logger.createAutomaticWorkstationBooking("Bearer " + authToken.getToken(), "ANDROID/3.11.7", request)
                    .enqueue(new HomeRequestCallback(this, startMs, endMs, buildingId, subcategoryId, floorId, allDayBooking));
        }
    }

    /**
     * The main action, code 20011, comes back through onEventReceive to openParkingTab(true),
     * which switches to tab 4 with code 9009.
     */
    public final void showNoVehicleDialog() {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = this.getResources().getString(R.string.dialog_no_vehicle_founded_title);
        errorDialogConfig.message = this.getResources().getString(R.string.dialog_no_vehicle_founded_desc);
        errorDialogConfig.positiveLabel = this.getResources().getString(R.string.add_vehicle);
        errorDialogConfig.iconRes = 20011;
        errorDialogConfig.cancelable = true;
        errorDialogConfig.negativeLabel = this.getResources().getString(R.string.exit);
        showDialogOnUiThread(errorDialogConfig);
    }

    /**
     * Snackbars are shown on the main thread. On that thread the call goes straight to
     * GlobalApplication.showSnackBar; from any other thread a FragmentUpdateTask is passed to
     * runOnUiThread. The Thread wrapper is used only as a Runnable, so its run method executes on
     * the UI thread and no new thread is started. Any exception, such as getActivity returning
     * null after the fragment is detached, is logged instead of thrown.
     */
    public final void showSnackBar(CoordinatorLayout coordinator, String string) {
        try
        {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                GlobalApplication.showSnackbar(coordinator, string);
                return;
            }
            this.getActivity().runOnUiThread(new Thread(new ShowSnackbarRunnable(coordinator, string)));
        }
        catch (Exception e) {
            Log.e("showSnackBar", e.getLocalizedMessage());
        }
    }

    /**
     * Shows today's cessions in a dialog. The adapter receives the same fixedResourcesCessions
     * list that loadFixedResourceCessions last built, plus the stored fixed workstation, the
     * stored parking slot and the dialog itself. The dialog therefore shows the list as of that
     * last load.
     */
    @OnClick(value={R.id.cardview_fixed_resources})
    public void onClickCardViewFixedResourcesCessions() {
        Context context = this.getContext();
        DialogHolder customDialog = new DialogHolder(context);
        customDialog.setContentView(R.layout.custom_dialog_fixed_resources_cessions_today);
        customDialog.setContentView(R.layout.custom_dialog_fixed_resources_cessions_today);
        TextView customDialogFixedResourcesTitle = (TextView) customDialog.findViewById(R.id.custom_dialog_fixed_resources_title);
        RecyclerView customDialogFixedResourcesRvStatuses = (RecyclerView) customDialog.findViewById(R.id.custom_dialog_fixed_resources_rv_statuses);
        View customDialogFixedResourcesImgClose = (ImageView) customDialog.findViewById(R.id.custom_dialog_fixed_resources_img_close);
        ArrayList list = this.fixedResourcesCessions;
        WorkstationSlotView cessionsAdapter = new WorkstationSlotView();
        cessionsAdapter.items = list;
        cessionsAdapter.homeFragment = this;
        cessionsAdapter.listener = customDialog;
        cessionsAdapter.workstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
        cessionsAdapter.parkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
        this.getContext();
        customDialogFixedResourcesRvStatuses.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        customDialogFixedResourcesRvStatuses.setAdapter(cessionsAdapter);
        customDialogFixedResourcesRvStatuses.getAdapter().notifyDataSetChanged();
        // As in setupShortcuts, spacing is added only when the list has no decoration yet.
        if (customDialogFixedResourcesRvStatuses.getItemDecorationCount() == 0) {
            Context context3 = customDialogFixedResourcesRvStatuses.getContext();
            customDialogFixedResourcesRvStatuses.addItemDecoration(new ListSpacingDecoration(context3));
        }
        customDialogFixedResourcesRvStatuses.invalidate();
        customDialogFixedResourcesTitle.setText(this.getResources().getString(R.string.fixed_resources_yield_today_title));
        // The close icon gets an ErrorDismissListener built with 2 and this dialog.
        customDialogFixedResourcesImgClose.setOnClickListener(new ErrorDismissListener(2, customDialog));
        customDialog.show();
    }

    /**
     * Routes a shortcut tap by comparing its text with localized string resources; text that
     * matches none of them does nothing. Each branch either opens a screen with a request code
     * that onFragmentResult handles, shows a dialog whose action code returns through
     * onEventReceive, or books directly.
     */
    @Override
    public final void onOptionSelected(String selectedOption) {
        // Random booking first asks where to book. Action 20001 opens BookingFragment with "1" and
        // action 20002 with "2", both in AUTOMATIC_BOOKING mode under request 100, which
        // onFragmentResult maps to 9002.
        if (selectedOption.equals(this.getResources().getString(R.string.reservaaleatoria))) {
            String string = this.getResources().getString(R.string.seleccionalocalizacion);
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = "";
            errorDialogConfig.message = string;
            errorDialogConfig.positiveLabel = this.getResources().getString(R.string.puesto);
            errorDialogConfig.iconRes = 20001;
            errorDialogConfig.cancelable = true;
            errorDialogConfig.negativeLabel = this.getResources().getString(R.string.espacio);
            errorDialogConfig.dialogId = 20002;
            showDialogOnUiThread(errorDialogConfig);
            return;
        }
        // Request code 102 has no case in onFragmentResult, so returning from the contact search
        // records no snackbar code of its own.
        if (selectedOption.equals(this.getResources().getString(R.string.buscarusuario))) {
            this.startForResult(ContactFragment.newInstance("", 2, false, "", ""), 102);
            return;
        }
        // Visual booking launches at most once until onResume clears visualBookingPending. A
        // repeated tap while the flag is still set falls through and does nothing.
        if (selectedOption.equals(this.getResources().getString(R.string.reservavisual))) {
            if (!this.visualBookingPending) {
                this.visualBookingPending = true;
                com.bumptech.glide.c_2.f(null, "EXTRA_MODE_BOOKING", this.getActivity());
                return;
            }
        } else {
            // Manage bookings returns under 114, which sets 9019. When the returned bundle carries
            // a supervised booking id, it also posts SupervisedBookingCreatedEvent and offers to
            // assign attendees.
            if (selectedOption.equals(this.getResources().getString(R.string.manage_bookings))) {
                this.startForResult(BookingFragment.newInstance("1", "MANAGED_BOOKING"), 114);
                return;
            }
            // One-click booking needs complete preferences: subcategory, building and floor ids,
            // plus start and end hours and minutes, where -1 marks a value never chosen. If any of
            // these is missing, a dialog with action 20007 sends the user to tab 4 instead.
            if (selectedOption.equals(this.getResources().getString(R.string.reservaoneclicksettings))) {
                UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
                boolean allDayBooking = userHawkPreferences.isPREFERENCES_ONECLICK_ALL_DAY_BOOKING();
                int minuteStartSelected = userHawkPreferences.getMinuteStartSelected();
                int hourStartSelected = userHawkPreferences.getHourStartSelected();
                int minuteEndSelected = userHawkPreferences.getMinuteEndSelected();
                int hourEndSelected = userHawkPreferences.getHourEndSelected();
                if (userHawkPreferences.getActualSubcategory() == null
                        || userHawkPreferences.getActualSubcategory().getidLocation() == null
                        || userHawkPreferences.getActualBuildingWorkstation() == null
                        || userHawkPreferences.getActualBuildingWorkstation().getId() == null
                        || userHawkPreferences.getActualFloorWorkstation() == null
                        || userHawkPreferences.getActualFloorWorkstation().getId() == null
                        || userHawkPreferences.getHourStartSelected() == -1 || userHawkPreferences.getMinuteStartSelected() == -1
                        || userHawkPreferences.getHourEndSelected() == -1 || userHawkPreferences.getMinuteEndSelected() == -1) {
                    String string6 = this.getResources().getString(R.string.configura_prefencias);
                    String string7 = this.getResources().getString(R.string.desc1clickdialogo);
                    ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                    errorDialogConfig.title = string6;
                    errorDialogConfig.message = string7;
                    errorDialogConfig.positiveLabel = this.getResources().getString(R.string.openconfig);
                    errorDialogConfig.iconRes = 20007;
                    errorDialogConfig.cancelable = true;
                    errorDialogConfig.negativeLabel = this.getResources().getString(R.string.exit);
                    this.showDialogOnUiThread(errorDialogConfig);
                    return;
                }
                // The target date starts as today from the device calendar; Calendar counts months
                // from zero, hence the +1. All-day bookings always stay on today.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(5);
                int month = calendar.get(2) + 1;
                int year = calendar.get(1);
                boolean nextDay = false;
                if (!allDayBooking) {
                    // Hours and minutes are joined without zero padding, so 8 and 5 give "8:5";
                    // the HH:mm parser still reads that as 08:05. Both strings are parsed the same
                    // way, so only their times of day are compared.
                    String startTime = hourStartSelected + ":" + minuteStartSelected;
                    DecimalFormat decimalFormat = BookingUtils.decimalFormat;
                    DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                    Calendar now = Calendar.getInstance();
                    int nowDay = now.get(5);
                    int nowMonth = now.get(2) + 1;
                    int nowYear = now.get(1);
                    String currentTime = new StringBuilder().append(now.get(11)).append(":")
                            .append(now.get(12)).toString();
                    try {
                        Date startDate = dateFormat.parse(startTime);
                        // Both calendars are read at nearly the same moment, so the year, month
                        // and day tests pass and the decision rests on the time comparison. With a
                        // preferred start of 08:30 and a current time of 10:15, the start is
                        // before now, so nextDay becomes true.
                        Date currentDate = dateFormat.parse(currentTime);
                        // The start time has already passed today, so the booking goes to the next day
                        nextDay = year <= nowYear && month <= nowMonth && day <= nowDay && startDate.before(currentDate);
                    } catch (ParseException parseException) {
                        // If parsing fails, the booking stays on today.
                        nextDay = false;
                    }
                    // Adding one day through Calendar rolls the month and year over as needed: on
                    // the last day of a month, day becomes 1 and month moves forward.
                    if (nextDay) {
                        calendar.add(5, 1);
                        day = calendar.get(5);
                        month = calendar.get(2) + 1;
                        year = calendar.get(1);
                    }
                }
                // Start and end are built in the preferred building's timezone from the chosen
                // year, month and day and the preferred hours and minutes, using the same date for
                // both. An end time earlier than the start is not reordered here.
                DateTimeZone zone = DateTimeZone.forID(userHawkPreferences.getActualBuildingWorkstation().getTimezone());
                DateTime start = new DateTime(zone).withMillis(0L).withYear(year).withMonthOfYear(month).withDayOfMonth(day).withHourOfDay(hourStartSelected).withMinuteOfHour(minuteStartSelected);
                DateTime end = new DateTime(zone).withMillis(0L).withYear(year).withMonthOfYear(month).withDayOfMonth(day).withHourOfDay(hourEndSelected).withMinuteOfHour(minuteEndSelected);
                this.selectedStartMs = start.getMillis();
                this.selectedEndMs = end.getMillis();
                long endMs = this.selectedEndMs;
                // A next-day booking is never made without confirmation. With the WORKSTATION
                // process active and a cached schedule for the building, start and end move to the
                // date returned by BookingUtils.getSkippedDate and the user is asked to confirm.
                // Without a cached schedule, the building calendar is fetched through
                // processActiveBooking. With the process inactive, the tomorrow dialog appears at
                // once; its action 20004 books selectedStartMs to selectedEndMs.
                if (nextDay && !allDayBooking) {
                    if (GlobalApplication.isDigitalDisconnectionAllowed("WORKSTATION")) {
                        if (userHawkPreferences.getActualBuildingWorkstation() != null
                                && userHawkPreferences.getActualBuildingWorkstation().getId() != null) {
                            HashMap schedules = this.workstationSchedules;
                            if (schedules != null && schedules.containsKey(userHawkPreferences.getActualBuildingWorkstation().getId())) {
                                LocalDate calendarDate = BookingUtils.getSkippedDate(LocalDate.of(start.getYear(), start.getMonthOfYear(), start.getDayOfMonth()),
                                        (ArrayList) this.workstationSchedules.get(userHawkPreferences.getActualBuildingWorkstation().getId()));
                                int skippedYear = calendarDate.getYear();
                                short skippedDay = (short) calendarDate.getDayOfMonth();
                                short skippedMonth = (short) calendarDate.getMonthValue();
                                BaseDateTime skippedStart = start.withYear(skippedYear).withMonthOfYear(skippedMonth).withDayOfMonth(skippedDay);
                                BaseDateTime skippedEnd = end.withYear(skippedYear).withMonthOfYear(skippedMonth).withDayOfMonth(skippedDay);
                                this.selectedStartMs = skippedStart.getMillis();
                                this.selectedEndMs = skippedEnd.getMillis();
                                this.showTomorrowBookingDialog(skippedStart.getMillis());
                            } else {
                                this.processActiveBooking(this.selectedStartMs, this.selectedEndMs,
                                        userHawkPreferences.getActualBuildingWorkstation().getId(), "PROCESS_ACTIVE_ONCLICKBOOKING");
                            }
                        }
                    } else {
                        this.showTomorrowBookingDialog(this.selectedStartMs);
                    }
                } else {
                    // Same-day and all-day bookings go straight to the server. On this path endMs
                    // equals selectedEndMs, because no skip happened.
                    this.createOneClickBooking(this.selectedStartMs, endMs);
                }
            } else {
                // The suggestion and incident screens return under 106 and 107, which
                // onFragmentResult maps to 9006 and 9007.
                if (selectedOption.equals(this.getResources().getString(R.string.suggestion_fragment_title))) {
                    SuggestionFragment suggestionFragment = new SuggestionFragment();
                    suggestionFragment.setArguments(new Bundle());
                    this.startForResult(suggestionFragment, 106);
                    return;
                }
                if (selectedOption.equals(this.getResources().getString(R.string.incident_fragment_title))) {
                    IncidentFragment incidentFragment = new IncidentFragment();
                    incidentFragment.setArguments(new Bundle());
                    this.startForResult(incidentFragment, 107);
                    return;
                }
                // Both cession screens use CessionFixedFragment, told apart by 7002 and 7001. In
                // onFragmentResult, request 103 triggers fetchUserWorkingStatus and request 113
                // triggers fetchUserResources; both skip the local refresh of today's events.
                if (selectedOption.equals(this.getResources().getString(R.string.give_up_space))) {
                    this.startForResult(CessionFixedFragment.newInstance(7002), 103);
                    return;
                }
                if (selectedOption.equals(this.getResources().getString(R.string.quick_access_cession_fixed_resource))) {
                    this.startForResult(CessionFixedFragment.newInstance(7001), 113);
                    return;
                }
                if (selectedOption.equals(this.getResources().getString(R.string.solicitarparking))) {
                    this.openSmartParkingRequest();
                }
            }
        }
    }

    /**
     * Fetches the building's calendar and lets HolidayCalendarCallback continue the flow named by
     * process, along with the building id and both times. The smart parking path passes 0 for both
     * times.
     */
    public final void processActiveBooking(long startMs, long endMs, String buildingId, String process) {
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        logger.getBuildingHolidayCalendars("Bearer " + authToken.getToken(), "ANDROID/3.11.7", buildingId)
                .enqueue(new HolidayCalendarCallback(this, buildingId, process, startMs, endMs));
    }

    /**
     * Chooses how a smart parking request continues. With the PARKING process active and a
     * preferred smart parking building, processActiveBooking checks the building calendar.
     * Otherwise the request dialog opens for the day after today. A blank building id always takes
     * the second path.
     */
    public final void checkSmartParkingStatus() {
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        String buildingId = userHawkPreferences.getActualSmartParkingBuilding() != null
                && userHawkPreferences.getActualSmartParkingBuilding().getId() != null
                && !userHawkPreferences.getActualSmartParkingBuilding().getId().isEmpty()
                ? userHawkPreferences.getActualSmartParkingBuilding().getId() : "";
        if (GlobalApplication.isDigitalDisconnectionAllowed("PARKING") && !buildingId.isEmpty()) {
            this.processActiveBooking(0L, 0L, buildingId, "PROCESS_ACTIVE_SMARTPARKING");
            return;
        }
        this.showParkingTomorrowDialog(LocalDate.now().plusDays(1L));
    }

    /**
     * Switches to tab 4 and passes it a code: 9009 after the no-vehicle dialog, 9010 after the
     * no-validated-vehicle dialog. If the tab's top child is an added BaseFragment, the code goes
     * to the activity-scoped event bus right away. Otherwise it is passed to
     * com.orhanobut.hawk.d_2.b with the OPEN_SETTINGS_MYPARKING key.
     */
    public final void openParkingTab(boolean vehicleAdded) {
        int code;
        if (vehicleAdded) {
            code = 9009;
        } else {
            code = 9010;
        }
        MainActivity mainActivity = (MainActivity) this.getActivity();
        SupportFragment tabFragment = mainActivity.tabFragments[4];
        Fragment topChildFragment;
        if (tabFragment != null && tabFragment.getTopChildFragment() != null
                && tabFragment.getTopChildFragment() instanceof BaseFragment
                && (topChildFragment = (BaseFragment) tabFragment.getTopChildFragment()) != null && topChildFragment.isAdded()) {
            EventBusActivityScope.getDefault(this.getActivity()).post(new CodeHolder(code));
        } else {
            com.orhanobut.hawk.Hawk.put("OPEN_SETTINGS_MYPARKING", code);
        }
        ((MainActivity) this.getActivity()).getBottomBar().setCurrentItem(4);
    }

    /**
     * Looks for an image reference in the fourthText of the attributes returned by
     * android.support.v4.media.session.d_2.l(). When fourthText is non-empty, its image is loaded
     * through Glide with the bundled logo drawable also passed in; when it is empty, the bundled
     * logo is loaded instead. When no attributes are returned, the view is left untouched.
     */
    public final void loadBookerLogo() {
        TextAttributes textAttributes = android.support.v4.media.session.d_2.l();
        if (textAttributes != null) {
            String string = textAttributes.fourthText;
            if (string != null && !string.equals("")) {
                GlideUrl imageSource = android.support.v4.media.session.d_2.o(string);
                (com.bumptech.glide.Glide.with(this).load(imageSource).placeholder(R.drawable.logo_velrazo_home))
                        .into(logotipoApp);
                return;
            }
            com.bumptech.glide.Glide.with(this).load(R.drawable.logo_velrazo_home).into(logotipoApp);
        }
    }

    /**
     * Rebuilds the today list. Real bookings come from GlobalApplication.getUserBookings;
     * synthetic events for the stored fixed workstation and fixed parking slot are then appended.
     * The title then shows the count; for example, three events give the reservashoy text followed
     * by " (3)".
     */
    public final void loadTodayEvents() {
        this.getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerViewTodayEvents.setLayoutManager(linearLayoutManager);
        this.todayEvents = new ArrayList<>();
        Collection values = GlobalApplication.getUserBookingsById().values();
        ArrayList list = new ArrayList<>(values);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BookingEvent bookingEvent = (BookingEvent) list.get(i);
                // A booking is skipped only when all three conditions hold: the user is its
                // organizer, it is supervised, and the organizer and creator have the same id. A
                // supervised booking whose creator differs from its organizer still appears.
                if (!bookingEvent.isOrganicer() || !bookingEvent.isSupervised()
                        || !bookingEvent.getOrganizer().getId().equals(bookingEvent.getCreator().getId())) {
                    long startDate = bookingEvent.getStartDate();
                    // The start is placed in the resource's timezone; when the cache has an entry
                    // for that resource, the cached building timezone takes precedence.
                    DateTimeZone dateTimeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(bookingEvent));
                    DateTime startTime = new DateTime(dateTimeZone).withMillis(startDate);
                    HashMap hashMap = GlobalApplication.cachedBookingsByCity;
                    if (hashMap != null && hashMap.containsKey(bookingEvent.getResource().getId())) {
                        DateTimeZone buildingZone = DateTimeZone.forID(((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity
                                .get(bookingEvent.getResource().getId())).getBuilding().getTimezone());
                        startTime = new DateTime(buildingZone).withMillis(startDate);
                    }
                    // The start is compared with a fresh DateTime on two fields, m() and r(). Only
                    // CONFIRMED, PENDING, UNDETERMINED and the sync status count; any other status
                    // is left out.
                    if (startTime.getDayOfYear() == new DateTime().getDayOfYear() && startTime.getYear() == new DateTime().getYear() && (bookingEvent.getStatus()
                            .equals("CONFIRMED") || bookingEvent.getStatus().equals("PENDING")
                            || bookingEvent.getStatus().equals("SYNC_OUTLOOK") || bookingEvent.getStatus().equals("UNDETERMINED"))) {
                        this.todayEvents.add(bookingEvent);
                    }
                }
            }
        }
        // The fixed workstation becomes a synthetic UserIsOrganizer event with an empty id and
        // resource type FIXED_WORKSTATION. Its zone comes from the cached building for the
        // workstation or, failing that, from BookingUtils.getBuildingByFloorId. Without a
        // building, no event is added.
        if ((FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null) != null) {
            FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
            UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);
            BookingEvent workstationEvent;
            if (fixedWorkstation != null && fixedWorkstation.getWorkstation() != null
                    && fixedWorkstation.getWorkstation().getFloor() != null) {
                HashMap hashMap = GlobalApplication.cachedBookingsByCity;
                Building building;
                if (hashMap != null && hashMap.get(fixedWorkstation.getWorkstation().getId()) != null) {
                    building = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(fixedWorkstation.getWorkstation().getId()))
                            .getBuilding();
                } else {
                    building = BookingUtils.getBuildingByFloorId(fixedWorkstation.getWorkstation().getFloor().getId());
                }
                if (building != null) {
                    workstationEvent = new UserIsOrganizer();
                    workstationEvent.setId("");
                    DateTimeZone zone = DateTimeZone.forID(building.getTimezone());
                    DateTime dateTime = new DateTime(zone);
                    // Start and end both come from one DateTime taken now in the building zone,
                    // combined through J with the workstation's start and end offsets.
                    DateTime startTime = dateTime.withMillisOfDay(fixedWorkstation.getStartTimeMs());
                    DateTime endTime = dateTime.withMillisOfDay(fixedWorkstation.getEndTimeMs());
                    workstationEvent.setStartDate(startTime.getMillis());
                    workstationEvent.setEndDate(endTime.getMillis());
                    workstationEvent.setAllDayBooking(fixedWorkstation.isAllDay());
                    // Status mapping: with OPTIONAL access, CHECK_IN_PENDING gives PENDING,
                    // CHECK_IN_DONE gives CONFIRMED, and anything else gives an empty status. With
                    // NONE, CONFIRMED needs both the start test (f or g) and the end test (c or g)
                    // to pass. With no access type, the status is empty. A given-away place then
                    // overrides all of these with GIVEN.
                    if (fixedWorkstation.getAccessControlType() != null) {
                        if (fixedWorkstation.getAccessControlType().equals("OPTIONAL")) {
                            workstationEvent.setAccessControlType("OPTIONAL");
                            if (fixedWorkstation.getCheckInStatus().equals("CHECK_IN_PENDING")) {
                                workstationEvent.setStatus("PENDING");
                            } else if (fixedWorkstation.getCheckInStatus().equals("CHECK_IN_DONE")) {
                                workstationEvent.setStatus("CONFIRMED");
                            } else {
                                workstationEvent.setStatus("");
                            }
                        } else if (fixedWorkstation.getAccessControlType().equals("NONE")) {
                            workstationEvent.setAccessControlType("NONE");
                            if (!startTime.isBeforeNow() && !startTime.isEqualNow() || !endTime.isAfterNow() && !endTime.isEqualNow()) {
                                workstationEvent.setStatus("");
                            } else {
                                workstationEvent.setStatus("CONFIRMED");
                            }
                        }
                    } else {
                        workstationEvent.setStatus("");
                    }
                    if (fixedWorkstation.isGivePlace()) {
                        workstationEvent.setStatus("GIVEN");
                    }
                    // Creator and organizer are both filled from the stored USERINFO, so the
                    // synthetic event shows the user in both roles. Without stored info, both
                    // objects are left without values.
                    Creator creator = new Creator();
                    if (userInfo != null) {
                        creator.setId(userInfo.getId());
                        creator.setName(userInfo.getName());
                        creator.setSurname(userInfo.getSurname());
                        creator.setAlias(userInfo.getAlias());
                        creator.setEmail(userInfo.getEmail());
                        creator.setPhone(userInfo.getPhone());
                    }
                    workstationEvent.setCreator(creator);
                    Organizer organizer = new Organizer();
                    if (userInfo != null) {
                        organizer.setId(userInfo.getId());
                        organizer.setName(userInfo.getName());
                        organizer.setSurname(userInfo.getSurname());
                        organizer.setAlias(userInfo.getAlias());
                        organizer.setEmail(userInfo.getEmail());
                        organizer.setPhone(userInfo.getPhone());
                    }
                    workstationEvent.setOrganizer(organizer);
                    // Only these resource fields are copied, and the floor is rebuilt from its id
                    // alone.
                    Resource_ resource = new Resource_();
                    resource.setId(fixedWorkstation.getWorkstation().getId());
                    resource.setName(fixedWorkstation.getWorkstation().getName());
                    resource.setPosterCode(fixedWorkstation.getWorkstation().getPosterCode());
                    resource.setPhone(fixedWorkstation.getWorkstation().getPhone());
                    resource.setMapCoordinates(fixedWorkstation.getWorkstation().getMapCoordinates());
                    resource.setApproachable(fixedWorkstation.getWorkstation().getApproachable());
                    String floorId = fixedWorkstation.getWorkstation().getFloor().getId();
                    resource.setFloor(new Floor(floorId));
                    resource.setSubcategory(fixedWorkstation.getWorkstation().getSubcategory());
                    workstationEvent.setResource(resource);
                    workstationEvent.setResourceType("FIXED_WORKSTATION");
                } else {
                    workstationEvent = null;
                }
            } else {
                workstationEvent = null;
            }
            if (workstationEvent != null) {
                this.todayEvents.add(workstationEvent);
            }
        }
        Object storage = com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
        BookingEvent parkingEvent = null;
        // The fixed parking slot follows the same pattern with resource type FIXED_PARKING.
        // Missing start or end offsets count as 0, and statuses that would be empty for the
        // workstation become UNDETERMINED here.
        if ((FixedParkingSlot) storage != null) {
            FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
            UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);
            if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null && fixedParkingSlot.getParkingSlot().getFloor() != null) {
                HashMap hashMap = GlobalApplication.cachedBookingsByCity;
                Building building;
                if (hashMap != null && hashMap.get(fixedParkingSlot.getParkingSlot().getId()) != null) {
                    building = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(fixedParkingSlot.getParkingSlot().getId()))
                            .getBuilding();
                } else {
                    building = BookingUtils.getBuildingByFloorId(fixedParkingSlot.getParkingSlot().getFloor().getId());
                }
                if (building != null) {
                    parkingEvent = new UserIsOrganizer();
                    parkingEvent.setId("");
                    DateTimeZone zone = DateTimeZone.forID(building.getTimezone());
                    DateTime dateTime = new DateTime(zone);
                    int startTimeMs;
                    if (fixedParkingSlot.getStartTimeMs() != null) {
                        startTimeMs = fixedParkingSlot.getStartTimeMs().intValue();
                    } else {
                        startTimeMs = 0;
                    }
                    int endTimeMs;
                    if (fixedParkingSlot.getEndTimeMs() != null) {
                        endTimeMs = fixedParkingSlot.getEndTimeMs().intValue();
                    } else {
                        endTimeMs = 0;
                    }
                    // Both ends come from the same DateTime in the building zone, combined through
                    // J with the slot's offsets.
                    long startMillis = dateTime.withMillisOfDay(startTimeMs).getMillis();
                    long endMillis = dateTime.withMillisOfDay(endTimeMs).getMillis();
                    parkingEvent.setStartDate(startMillis);
                    parkingEvent.setEndDate(endMillis);
                    if (fixedParkingSlot.getAccessControlType() != null) {
                        if (fixedParkingSlot.getAccessControlType().equals("OPTIONAL")) {
                            parkingEvent.setAccessControlType("OPTIONAL");
                            if (fixedParkingSlot.getCheckInStatus().equals("CHECK_IN_PENDING")) {
                                parkingEvent.setStatus("PENDING");
                            } else if (fixedParkingSlot.getCheckInStatus().equals("CHECK_IN_DONE")) {
                                parkingEvent.setStatus("CONFIRMED");
                            } else {
                                parkingEvent.setStatus("UNDETERMINED");
                            }
                        } else if (fixedParkingSlot.getAccessControlType().equals("NONE")) {
                            parkingEvent.setAccessControlType("NONE");
                            // Same rule as for the workstation: CONFIRMED when both the start test
                            // (f or g) and the end test (c or g) pass, otherwise UNDETERMINED.
                            if ((dateTime.withMillisOfDay(startTimeMs).isBeforeNow() || dateTime.withMillisOfDay(startTimeMs).isEqualNow())
                                    && (dateTime.withMillisOfDay(endTimeMs).isAfterNow() || dateTime.withMillisOfDay(endTimeMs).isEqualNow())) {
                                parkingEvent.setStatus("CONFIRMED");
                            } else {
                                parkingEvent.setStatus("UNDETERMINED");
                            }
                        }
                    } else {
                        parkingEvent.setStatus("UNDETERMINED");
                    }
                    // The given-away flag is read from the parking slot itself, and it overrides
                    // any status set above.
                    if (fixedParkingSlot.getParkingSlot().isGivePlace()) {
                        parkingEvent.setStatus("GIVEN");
                    }
                    Creator creator = new Creator();
                    if (userInfo != null) {
                        creator.setId(userInfo.getId());
                        creator.setName(userInfo.getName());
                        creator.setSurname(userInfo.getSurname());
                        creator.setAlias(userInfo.getAlias());
                        creator.setEmail(userInfo.getEmail());
                        creator.setPhone(userInfo.getPhone());
                    }
                    parkingEvent.setCreator(creator);
                    Organizer organizer = new Organizer();
                    if (userInfo != null) {
                        organizer.setId(userInfo.getId());
                        organizer.setName(userInfo.getName());
                        organizer.setSurname(userInfo.getSurname());
                        organizer.setAlias(userInfo.getAlias());
                        organizer.setEmail(userInfo.getEmail());
                        organizer.setPhone(userInfo.getPhone());
                    }
                    parkingEvent.setOrganizer(organizer);
                    Resource_ resource = new Resource_();
                    resource.setId(fixedParkingSlot.getParkingSlot().getId());
                    resource.setName(fixedParkingSlot.getParkingSlot().getName());
                    resource.setPosterCode(fixedParkingSlot.getParkingSlot().getPosterCode());
                    resource.setPhone(fixedParkingSlot.getParkingSlot().getPhone());
                    resource.setMapCoordinates(fixedParkingSlot.getParkingSlot().getMapCoordinates());
                    resource.setApproachable(fixedParkingSlot.getParkingSlot().getApproachable());
                    String floorId = fixedParkingSlot.getParkingSlot().getFloor().getId();
                    resource.setFloor(new Floor(floorId));
                    resource.setSubcategory(fixedParkingSlot.getParkingSlot().getSubcategory());
                    parkingEvent.setResource(resource);
                    parkingEvent.setResourceType("FIXED_PARKING");
                }
            }
            if (parkingEvent != null) {
                this.todayEvents.add(parkingEvent);
            }
        }
        // Sorting with BookingDateComparator(2) happens after the synthetic events are appended,
        // so the fixed resources are ordered among the real bookings rather than placed at the
        // end.
        Collections.sort(this.todayEvents, new SortingComparator(2));
        ArrayList events = this.todayEvents;
        FragmentActivity activity = this.getActivity();
        BookingCardsAdapter bookingCardsAdapter = new BookingCardsAdapter();
        bookingCardsAdapter.items = events;
        bookingCardsAdapter.context = activity;
        todayEventsAdapter = bookingCardsAdapter;
        this.getActivity();
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerViewTodayEvents.setLayoutManager(horizontalLayoutManager);
        this.recyclerViewTodayEvents.setAdapter(todayEventsAdapter);
        if (!this.eventListenerAdded) {
            RecyclerView recyclerView = this.recyclerViewTodayEvents;
            RecyclerTouchListener recyclerTouchListener = new RecyclerTouchListener(this);
            recyclerView.addOnItemTouchListener(recyclerTouchListener);
            this.eventListenerAdded = true;
        }
        // Exactly one of the list and the empty-state layout is visible.
        if (this.todayEvents.size() > 0) {
            this.recyclerViewTodayEvents.setVisibility(View.VISIBLE);
            layoutNoReservas.setVisibility(View.GONE);
        } else {
            this.recyclerViewTodayEvents.setVisibility(View.GONE);
            layoutNoReservas.setVisibility(View.VISIBLE);
        }
        String string = this.getResources().getString(R.string.reservashoy);
        txtTodayEvents.setText(ErrorLogger.newBuilder(string, " (").append(this.todayEvents.size()).append(")").toString());
    }

    /**
     * Queues FragmentUpdateTask2, built with 0 and this fragment, on the UI thread. As in
     * showSnackBar, the Thread is only a Runnable wrapper. getActivity must be non-null when this
     * is called.
     */
    public final void reloadHomeData() {
        this.getActivity().runOnUiThread(new Thread(new ViewUpdateRunnable(0, this)));
    }

    /**
     * Asks the user to confirm a one-click booking moved to a later day; its action 20004 books
     * selectedStartMs to selectedEndMs. The date line uses the full weekday and month name, with
     * Spanish adding "de" between day and month, and BookingUtils.capitalize capitalizes it. It is
     * formatted in the device's default time zone, while the start was built in the building's
     * zone.
     */
    public final void showTomorrowBookingDialog(long startMs) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = this.getString(R.string.dialog_1_click_next_day_title);
        errorDialogConfig.message = this.getString(R.string.dialog_1_click_next_day_message);
        errorDialogConfig.positiveLabel = this.getString(R.string.reservar);
        errorDialogConfig.iconRes = 20004;
        errorDialogConfig.cancelable = true;
        errorDialogConfig.dismissOnTouch = true;
        errorDialogConfig.padding = R.drawable.ic_calendar_dot_black;
        Date date = new Date(startMs);
        Locale locale = Locale.getDefault();
        String pattern = locale.getLanguage().equals("es") ? "EEEE, d 'de' MMMM" : "EEEE, d MMMM";
        String formattedDate = BookingUtils.capitalize(new SimpleDateFormat(pattern, locale).format(date));
        // The tomorrow label is appended only when BookingUtils.isSameDay matches the start with
        // the DateTime derived from now by z(1); otherwise the formatted date appears alone.
        errorDialogConfig.url = BookingUtils.isSameDay(startMs, new DateTime().plusDays(1).getMillis())
                ? ErrorLogger.newBuilder(formattedDate, " (").append(this.getString(R.string.tomorrow).toLowerCase()).append(")").toString()
                : formattedDate;
        showDialogOnUiThread(errorDialogConfig);
    }

    /**
     * Builds the smart parking request dialog around a ParkingBookingForm. The form is pointed at
     * views from the dialog layout and at placeholder views created in code, set up for smart
     * parking, and given vehicles, buildings, subcategories, floors, schedules and equipment
     * before the dialog is shown. The date argument sets the requested day; null means the
     * DateTime derived from now by z(1).
     */
    public final void showParkingTomorrowDialog(LocalDate date) {
        Context context = this.getContext();
        parkingDialog = new DialogHolder(context);
        parkingDialog.setContentView(R.layout.fragment_booking_parking_tomorrow);
        TextView txtTitle = (TextView) parkingDialog.findViewById(R.id.custom_dialog_location_title);
        btnBooking = (MaterialButton) parkingDialog.findViewById(R.id.btn_booking);
        ConstraintLayout layoutVehicle = (ConstraintLayout) parkingDialog.findViewById(R.id.layout_vehicle);
        TextView txtVehicle = (TextView) parkingDialog.findViewById(R.id.txt_vehicle);
        View imgClose = (ImageView) parkingDialog.findViewById(R.id.custom_dialog_info_img_close);
        ConstraintLayout layoutSubcategory = (ConstraintLayout) parkingDialog.findViewById(R.id.layout_subcategory);
        TextView txtSubcategoryTitle = (TextView) parkingDialog.findViewById(R.id.booking_text_subcategory);
        TextView txtSubcategory = (TextView) parkingDialog.findViewById(R.id.txt_subcategory_view);
        ImageView imgSubcategory = (ImageView) parkingDialog.findViewById(R.id.imageView_subcategory);
        ConstraintLayout layoutBuilding = (ConstraintLayout) parkingDialog.findViewById(R.id.buildinglayout);
        TextView txtBuildingTitle = (TextView) parkingDialog.findViewById(R.id.building_title_text);
        TextView txtBuilding = (TextView) parkingDialog.findViewById(R.id.txt_building_view);
        ImageView imgBuilding = (ImageView) parkingDialog.findViewById(R.id.imageView4);
        ConstraintLayout layoutNoShifts = (ConstraintLayout) parkingDialog.findViewById(R.id.fragmentbookingdinner_layout_no_shifts_available);
        TextView txtNoShifts = (TextView) parkingDialog.findViewById(R.id.fragmentbooking_txt_no_shifts_available);
        LinearLayout layoutScheduleContainer = (LinearLayout) parkingDialog.findViewById(R.id.schedulelayout);
        TextView txtShiftsHelp = (TextView) parkingDialog.findViewById(R.id.txt_shifts_help);
        RecyclerView recyclerShifts = (RecyclerView) parkingDialog.findViewById(R.id.fragmentbookingparking_recyclerView_shifts);
        LinearLayout layoutTimezone = (LinearLayout) parkingDialog.findViewById(R.id.timezonelayout);
        txtTimezone = (TextView) parkingDialog.findViewById(R.id.timezoneView);
        LinearLayout layoutElectricCharger = (LinearLayout) parkingDialog.findViewById(R.id.layout_switch_cargador_electrico);
        SwitchPlus switchElectricCharger = (SwitchPlus) parkingDialog.findViewById(R.id.cargadorelectrico);
        TextView txtElectricChargerDesc = (TextView) parkingDialog.findViewById(R.id.desccargadorelectrico);
        LinearLayout layoutFixedElements = (LinearLayout) parkingDialog.findViewById(R.id.layout_fixed_elements);
        parkingDialog.findViewById(R.id.separator_equipment3);
        View wrapper = parkingDialog.findViewById(R.id.wrapper);
        ConstraintLayout layoutWarningTimeAdvance = (ConstraintLayout) parkingDialog.findViewById(R.id.layout_warning_time_advance);
        // Views the form needs but this dialog does not show
        TextView txtInfo = new TextView(this.getContext());
        ConstraintLayout layoutSchedule = new ConstraintLayout(this.getContext());
        TextView txtSchedule = new TextView(this.getContext());
        ConstraintLayout layoutFloor = new ConstraintLayout(this.getContext());
        TextView txtFloor = new TextView(this.getContext());
        LinearLayout layoutOptions = new LinearLayout(this.getContext());
        SwitchPlus switchAccessible = new SwitchPlus(this.getContext());
        switchAccessible.customColor = 0;
        ConstraintLayout layoutEquipment = new ConstraintLayout(this.getContext());
        TextView txtEquipment = new TextView(this.getContext());
        ConstraintLayout layoutDetails = new ConstraintLayout(this.getContext());
        ConstraintLayout layoutMore = new ConstraintLayout(this.getContext());
        CardView cardWarning = new CardView(this.getContext(), null);
        TextView txtCardTitle = new TextView(this.getContext());
        TextView txtCardMessage = new TextView(this.getContext());
        TextView txtCardDetail = new TextView(this.getContext());
        TextView txtCardAction = new TextView(this.getContext());
        ConstraintLayout layoutSummary = new ConstraintLayout(this.getContext());
        new TextView(this.getContext());
        this.getContext();
        recyclerShifts.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        android.support.v4.media.session.d_2.F(txtTitle);
        txtTitle.setText(this.getResources().getString(R.string.solicitarparkingmaniana));
        String title = this.getResources().getString(R.string.solicitarparking);
        // When the date is today plus one day, the title gets the localized tomorrow word;
        // otherwise it gets the date in "EEEE, d MMM" form for the default locale, that is,
        // weekday name, day number and short month. A null date leaves the plain solicitarparking
        // title.
        if (date != null) {
            if (date.isEqual(LocalDate.now().plusDays(1L))) {
                title = ErrorLogger.newBuilder(title, " (").append(this.getResources().getString(R.string.tomorrow).toLowerCase())
                        .append(")").toString();
            } else {
                StringBuilder builder = ErrorLogger.newBuilder(title, " (");
                DecimalFormat decimalFormat = BookingUtils.decimalFormat;
                Locale locale = Locale.getDefault();
                DecimalStyle defaultFormatter = DecimalStyle.STANDARD;
                DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
                formatterBuilder.appendPattern("EEEE, d MMM");
                title = builder.append(date.format(formatterBuilder.toFormatter(locale))).append(")").toString();
            }
        }
        txtTitle.setText(title);
        btnBooking.setIcon(this.getResources().getDrawable(R.drawable.ic_car));
        btnBooking.setIconTintResource(R.color.white);
        android.support.v4.media.session.d_2.g(btnBooking, false, 0);
        android.support.v4.media.session.d_2.D(btnBooking, true);
        new Building();
        new ArrayList<>();
        new AdapterUpdater();
        UpdatePolicy updatePolicy = UpdatePolicy.ALLOW;
        if (this instanceof ParkingBookingHost) {
            ParkingBookingHost host = (ParkingBookingHost) this;
        }
        new FreeSeatsMap();
        // Form fields are assigned directly. smartParking starts as false and is set to true
        // further down, before anything reads it, so the form always runs in smart parking mode
        // here.
        ParkingBookingForm form = new ParkingBookingForm();
        form.selectionId = "";
        form.price = 0.0;
        form.loading = false;
        form.bookingMode = "TRADITIONAL_BOOKING";
        form.smartParking = false;
        form.editMode = false;
        form.host = this;
        // Location type "3" is the same one openParkingBooking passes, and its category decides
        // below whether the preferred building can be used.
        LocationType locationType = form.locationType = new LocationType("3", "", "");
        form.bookingMode = "TRADITIONAL_BOOKING";
        form.apiService = logger;
        MaterialButton button = btnBooking;
        TextView timezoneView = txtTimezone;
        form.txtInfo = txtInfo;
        form.layoutSubcategory = layoutSubcategory;
        form.txtSubcategory = txtSubcategory;
        form.wrapper = wrapper;
        form.layoutBuilding = layoutBuilding;
        form.txtBuilding = txtBuilding;
        form.layoutVehicle = layoutVehicle;
        form.txtVehicle = txtVehicle;
        form.layoutSchedule = layoutSchedule;
        form.txtSchedule = txtSchedule;
        form.layoutFloor = layoutFloor;
        form.txtFloor = txtFloor;
        form.btnBooking = button;
        form.txtTitle = txtTitle;
        form.txtTimezone = timezoneView;
        form.switchAccessible = switchAccessible;
        form.layoutEquipment = layoutEquipment;
        form.txtEquipment = txtEquipment;
        form.layoutOptions = layoutOptions;
        form.txtShiftsHelp = txtShiftsHelp;
        form.recyclerShifts = recyclerShifts;
        form.layoutNoShifts = layoutNoShifts;
        form.txtNoShifts = txtNoShifts;
        form.layoutDetails = layoutDetails;
        form.layoutMore = layoutMore;
        form.cardWarning = cardWarning;
        form.txtCardTitle = txtCardTitle;
        form.txtCardMessage = txtCardMessage;
        form.txtCardDetail = txtCardDetail;
        form.txtCardAction = txtCardAction;
        form.layoutSummary = layoutSummary;
        form.smartParking = true;
        form.switchElectricCharger = switchElectricCharger;
        form.layoutWarningTimeAdvance = layoutWarningTimeAdvance;
        form.timeZone = DateTimeZone.getDefault();
        form.floors = new ArrayList<>();
        form.shifts = new ArrayList<>();
        android.support.v4.media.session.d_2.D(form.btnBooking, true);
        android.support.v4.media.session.d_2.F(form.txtTitle);
        android.support.v4.media.session.d_2.F(form.txtInfo);
        android.support.v4.media.session.d_2.F(form.txtCardMessage);
        android.support.v4.media.session.d_2.F(form.txtCardDetail);
        android.support.v4.media.session.d_2.F(form.txtCardAction);
        form.cardWarning.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        form.cardWarning.setVisibility(View.GONE);
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        Building preferredBuilding;
        // In smart parking mode the preferred smart parking building is used. It is dropped when
        // BookingUtils.buildingHasCategory rejects it for the location type's category.
        if (form.smartParking) {
            preferredBuilding = userHawkPreferences.getActualSmartParkingBuilding();
        } else {
            preferredBuilding = userHawkPreferences.getActualBuildingParking();
        }
        form.selectedBuilding = preferredBuilding;
        if (preferredBuilding != null && !BookingUtils.buildingHasCategory(preferredBuilding, locationType.getCategory())) {
            form.selectedBuilding = null;
        }
        // The selected date takes the requested date's year, month and day; without a date, it is
        // the DateTime from z(1) on now. setDate then passes it to the form.
        if (form.smartParking) {
            if (date == null) {
                DateTime tomorrow = new DateTime().plusDays(1);
                form.selectedDate = new DateTime(tomorrow).withZone(DateTimeZone.UTC);
            } else {
                form.selectedDate = new DateTime().withYear(date.getYear()).withMonthOfYear(date.getMonthValue()).withDayOfMonth(date.getDayOfMonth()).withZone(DateTimeZone.UTC);
            }
        } else {
            DateTime now = new DateTime();
            form.selectedDate = new DateTime(now).withZone(DateTimeZone.UTC);
        }
        form.setDate(form.selectedDate);
        // Every selector listener receives the form, so the listeners act on the form's state
        // rather than on this fragment.
        form.layoutFloor.setOnClickListener(new BookingClickListener(form, 2));
        form.layoutVehicle.setOnClickListener(new BookingClickListener(form, 1));
        form.layoutBuilding.setOnClickListener(new MultiActionClickListener2(1, form));
        form.layoutEquipment.setOnClickListener(new FilterClickListener(form, 1));
        form.layoutMore.setOnClickListener(new FilterClickListener(form, 1));
        form.layoutSubcategory.setOnClickListener(new ViewActionClickListener(2, form));
        form.recyclerShifts.setNestedScrollingEnabled(false);
        form.recyclerShifts.setHasFixedSize(false);
        form.updateCalendar();
        if (this.getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).hideKeyboard();
        }
        this.getContext();
        LinearLayoutManager shiftsLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        form.recyclerShifts.setLayoutManager(shiftsLayoutManager);
        // When vehicles are required, the choices are the user's vehicles with at least one
        // validated building entry; in smart parking mode that building must also offer a smart
        // parking PARKING subcategory. The inner break adds each vehicle at most once, at its
        // first qualifying building. A vehicle whose id matches the preferred one is selected,
        // otherwise the first choice is. With no choices, nothing is selected and the vehicle text
        // is not set.
        if (BookingUtils.isVehicleRequired()) {
            form.vehicles = new ArrayList<>();
            UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            ListVehicles listVehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES");
            ArrayList availableVehicles = new ArrayList<>();
            form.selectedVehicle = null;
            Vehicle preferredVehicle;
            if (form.smartParking) {
                preferredVehicle = preferences.getActualSmartParkingVehicle();
            } else {
                preferredVehicle = preferences.getActualVehicle();
            }
            if (listVehicles != null && listVehicles.getVehicles() != null && !listVehicles.getVehicles().isEmpty()) {
                for (Vehicle vehicle : listVehicles.getVehicles()) {
                    if (vehicle.getUserVehicleBuildings() == null) continue;
                    for (UserVehicleBuilding userVehicleBuilding : vehicle.getUserVehicleBuildings()) {
                        if (userVehicleBuilding.getBuildingId() == null || userVehicleBuilding.getVehicleStatus() == null
                                || !userVehicleBuilding.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                            continue;
                        }
                        Building building = (Building) GlobalApplication.buildings.get(userVehicleBuilding.getBuildingId());
                        if (form.smartParking) {
                            // For smart parking the building must offer a smart parking subcategory
                            boolean smartParkingBuilding = false;
                            if (building != null && building.getSmartParkingAccess()) {
                                HashMap subcategories = GlobalApplication.subcategories;
                                if (subcategories != null) {
                                    Collection collection = subcategories.values();
                                    ArrayList subcategoriesList = new ArrayList<>();
                                    subcategoriesList.addAll(collection);
                                    Collections.sort(subcategoriesList);
                                    int size = subcategoriesList.size();
                                    for (int i = 0; i < size; i++) {
                                        Subcategory subcategory = (Subcategory) subcategoriesList.get(i);
                                        if (subcategory != null && subcategory.getBuildingIds() != null
                                                && (subcategory.getBuildingIds().contains(building.getId())
                                                && building.haveCategory("PARKING")
                                                && subcategory.getCategory().equals("PARKING")
                                                && subcategory.getSmartParkingAccess())) {
                                            smartParkingBuilding = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!smartParkingBuilding) {
                                continue;
                            }
                        }
                        availableVehicles.add(vehicle);
                        if (preferredVehicle != null && preferredVehicle.getVehicleId() != null
                                && vehicle.getVehicleId().equals(preferredVehicle.getVehicleId())) {
                            form.selectedVehicle = vehicle;
                        }
                        break;
                    }
                }
            }
            form.vehicles.addAll(availableVehicles);
            Vehicle selectedVehicle = form.selectedVehicle;
            if ((selectedVehicle == null || selectedVehicle.getVehicleId() == null) && !form.vehicles.isEmpty()) {
                form.selectedVehicle = (Vehicle) form.vehicles.get(0);
            }
            Vehicle currentVehicle = form.selectedVehicle;
            if (currentVehicle != null) {
                form.txtVehicle.setText(currentVehicle.toString());
            }
        } else {
            // Without the vehicle requirement, the vehicle selector and the info text are hidden.
            form.layoutVehicle.setVisibility(View.GONE);
            form.txtInfo.setVisibility(View.GONE);
        }
        // The loaders run in a fixed order before any of the view updates below, so those updates
        // read the loaded lists.
        form.loadBuildings();
        form.loadSubcategories();
        form.loadFloors();
        form.loadSchedules();
        form.loadEquipment();
        // The floor selector is hidden when BookingUtils.count reports one or zero available
        // floors; a building with a single floor offers nothing to choose.
        if (BookingUtils.count(form.getAvailableFloors()) <= 1) {
            form.layoutFloor.setVisibility(View.GONE);
        } else {
            form.layoutFloor.setVisibility(View.VISIBLE);
        }
        form.updateBookingButton();
        form.btnBooking.setOnClickListener(new BookingClickListener(form, 0));
        form.layoutSchedule.setOnClickListener(new FilterClickListener(form, 0));
        form.switchAccessible.setOnCheckedChangeListener(new RefreshCheckListener(form));
        form.switchAccessible.setChecked(false);
        form.updateVehicleView();
        form.updateSubcategoryView();
        form.updateCalendar();
        form.updateFloorView();
        form.layoutBuilding.setVisibility(View.VISIBLE);
        form.layoutSubcategory.setVisibility(View.VISIBLE);
        form.layoutEquipment.setVisibility(View.VISIBLE);
        form.layoutDetails.setVisibility(View.VISIBLE);
        form.layoutDetails.setVisibility(View.VISIBLE);
        form.layoutSummary.setVisibility(View.GONE);
        form.updateWarnings();
        // The electric charger switch starts from the stored smart parking preference and is set
        // from it again after the dialog is shown.
        if (form.smartParking) {
            UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            form.switchElectricCharger.setChecked(preferences.getActualSmartParkingElectricCharger());
        }
        LocationType selectedSubcategory = form.selectedLocation;
        if (selectedSubcategory != null) {
            form.txtSubcategory.setText(selectedSubcategory.getnameLocation());
        }
        // An empty floor list clears the floor text.
        if (form.floors.size() < 1) {
            form.txtFloor.setText("");
        }
        ArrayList floors = form.floors;
        if (floors != null && form.txtFloor != null && floors.size() < 1) {
            form.txtFloor.setText("");
        }
        // The building text is set only when the preferred building's id is among the loaded
        // buildings; a preferred building outside that list leaves the text unset.
        if (form.selectedBuilding != null) {
            ArrayList buildings = form.buildings;
            if (buildings != null && buildings.size() > 0) {
                ArrayList buildingList = form.buildings;
                int size = buildingList.size();
                for (int i = 0; i < size; i++) {
                    Object item = buildingList.get(i);
                    if (item != null && ((Building) item).getId().equals(form.selectedBuilding.getId())) {
                        form.txtBuilding.setText(form.selectedBuilding.toString());
                    }
                }
            }
        }
        // With the parking blacklist enabled, the stored BLACK_LIST_DATES value is read with an
        // empty list as the first argument. It is given to the form, and the calendar is updated
        // again with it.
        if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist()) {
            ArrayList emptyDates = new ArrayList<>();
            form.blacklistDates = (ArrayList) com.orhanobut.hawk.Hawk.get("BLACK_LIST_DATES", emptyDates);
            form.updateCalendar();
        }
        GlobalApplication.hasSmartParkingAccess();
        parkingDialog.show();
        switchElectricCharger.setChecked(GlobalApplication.getUserPreferences().getActualSmartParkingElectricCharger());
        recyclerShifts.invalidate();
        // Dismissing the dialog runs HomeDismissListener with this fragment; the close
        // icon uses FragmentActionListener built with 4.
        parkingDialog.setOnDismissListener(new HomeDismissListener(this));
        imgClose.setOnClickListener(new FragmentActionListener(this, 4));
    }

    /**
     * Turns pendingResultCode into a snackbar message. Each known code maps to one string; for
     * example, 9014 maps to snack_check_out_space_correctly. Any other code, including -1 and
     * 9020, yields an empty string and no snackbar. The code is reset to -1 either way, so each
     * result is announced at most once.
     */
    public final void showResultSnackbar() {
        String string;
        switch (pendingResultCode) {
            case 9001:
                string = this.getResources().getString(R.string.snack_cession_added);
                break;
            case 9002:
                string = this.getResources().getString(R.string.snack_workstation_booked);
                break;
            case 9003:
                string = this.getResources().getString(R.string.parking_booking_created);
                break;
            case 9004:
                string = this.getResources().getString(R.string.parking_booking_extended);
                break;
            case 9005:
                string = this.getResources().getString(R.string.snack_workstation_deleted);
                break;
            case 9006:
                string = this.getResources().getString(R.string.suggestion_sent);
                break;
            case 9007:
                string = this.getResources().getString(R.string.incident_sent);
                break;
            case 9008:
                string = this.getResources().getString(R.string.snack_space_booked);
                break;
            case 9009:
                string = this.getResources().getString(R.string.snack_dinning_booked);
                break;
            case 9010:
                string = this.getResources().getString(R.string.snack_space_deleted);
                break;
            case 9011:
                string = this.getResources().getString(R.string.snack_parking_deleted);
                break;
            case 9012:
                string = this.getResources().getString(R.string.snack_dinning_deleted);
                break;
            case 9013:
                string = this.getResources().getString(R.string.snack_check_out_workstation_correctly);
                break;
            case 9014:
                string = this.getResources().getString(R.string.snack_check_out_space_correctly);
                break;
            case 9015:
                string = this.getResources().getString(R.string.snack_check_out_parking_correctly);
                break;
            case 9016:
                string = this.getResources().getString(R.string.snack_check_out_dinning_correctly);
                break;
            case 9017:
                string = this.getResources().getString(R.string.check_in_correctly);
                break;
            case 9018:
                string = this.getResources().getString(R.string.cession_created);
                break;
            case 9019:
                string = this.getResources().getString(R.string.supervised_info_booking_completed);
                break;
            case 9021:
                string = this.getResources().getString(R.string.snackbar_smartparking_made);
                break;
            case 9022:
                string = this.getString(R.string.snackbar_smartparking_deleted);
                break;
            default:
                string = "";
                break;
        }
        if (!string.equals("")) {
            // The coordinator is looked up in the activity by the same id as the bound
            // coordinatorLayout field.
            CoordinatorLayout coordinator = (CoordinatorLayout) this.getActivity().findViewById(R.id.coordinatorlayout_snackbar);
            this.showSnackBar(coordinator, string);
        }
        this.pendingResultCode = -1;
    }

    /**
     * Handles action codes from dialogs. 20001 and 20002 open automatic booking, 20004 books the
     * pending one-click window, 20007 and 20008 switch tabs, 20011 and 20012 open the parking tab,
     * 20003 forces a resource refresh, and 20005 and 20010 do nothing. Any other id reloads the
     * home data and then shows the pending snackbar.
     */
    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        switch (actionEvent.id) {
            case 20000: {
                ((MainActivity) this.getActivity()).logout();
                return;
            }
            case 20001: {
                this.startForResult(BookingFragment.newInstance("1", "AUTOMATIC_BOOKING"), 100);
                return;
            }
            case 20002: {
                this.startForResult(BookingFragment.newInstance("2", "AUTOMATIC_BOOKING"), 100);
                return;
            }
            case 20003: {
                // The dictionaries date is reset to 0 before fetchAuthConfig runs; an empty
                // UserResources is created when none is cached.
                UserResources userResources = GlobalApplication.userResources;
                if (userResources == null) {
                    userResources = new UserResources();
                }
                userResources.setDictionariesDate(0L);
                GlobalApplication.userResources = userResources;
                ((MainActivity) this.getActivity()).fetchAuthConfig();
                return;
            }
            case 20004: {
                this.createOneClickBooking(this.selectedStartMs, this.selectedEndMs);
                return;
            }
            case 20005: {
                return;
            }
            case 20007: {
                ((MainActivity) this.getActivity()).getBottomBar().setCurrentItem(4);
                return;
            }
            case 20008: {
                ((MainActivity) this.getActivity()).getBottomBar().setCurrentItem(1);
                return;
            }
            case 20010: {
                break;
            }
            case 20011: {
                this.openParkingTab(true);
                // break ends the switch and, with it, the method, so this case behaves like the
                // returns around it.
                break;
            }
            case 20012: {
                this.openParkingTab(false);
                return;
            }
            // Reloads first, then announces the pending result and clears pendingResultCode.
            default: {
                this.reloadHomeData();
                this.showResultSnackbar();
                return;
            }
        }
    }

    /**
     * After a successful smart parking request, the dialog closes, 9021 waits in
     * pendingResultCode, and fetchAuthConfig is called on the activity. The snackbar appears when
     * showResultSnackbar next runs. This handler expects parkingDialog to have been built by
     * showParkingTomorrowDialog.
     */
    @Subscribe
    public void onEventReceive(SmartParkingMadeEvent smartParkingMadeEvent) {
        parkingDialog.dismiss();
        this.pendingResultCode = 9021;
        ((MainActivity) this.getActivity()).fetchAuthConfig();
    }

    /**
     * Only resultCode -1 records a code. The mapping is 100 to 9002, 103 to 9001, 104 to 9003, 106
     * to 9006, 107 to 9007, 108 to 9009, 113 to 9018, 114 to 9019 and 124 to 9008; for 105, 109,
     * 110 and 111 the code depends on the bundle value under ACTION_RESULT_FRAGMENT_KEY. The
     * bottom bar is shown again for every result.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        ((MainActivity) this.getActivity()).showBottomBar();
        if (resultCode == -1) {
            switch (requestCode) {
                default: {
                    break;
                }
                case 124: {
                    this.pendingResultCode = 9008;
                    break;
                }
                case 114: {
                    this.pendingResultCode = 9019;
                    // A supervised booking id in the bundle posts SupervisedBookingCreatedEvent on
                    // the activity-scoped bus and shows a dialog offering to assign attendees.
                    // That dialog has a do-not-show-again option under
                    // HAWK_CODE_NOT_SHOW_DIALOG_AGAIN, and its action is a ResourceClickListener
                    // built with 5 and the bundle.
                    if (bundle != null && !bundle.getString("BUNDLE_CODE_SUPERVISED_BOOKING_ID", "").equals("")) {
                        EventBusActivityScope.getDefault(this.getActivity()).post(new SupervisedBookingCreatedEvent());
                        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                        errorDialogConfig.title = this.getResources().getString(R.string.supervised_dialog_title_asign_attendees_now);
                        errorDialogConfig.message = this.getResources().getString(R.string.supervised_dialog_message_asign_attendees_now);
                        errorDialogConfig.hideBody = true;
                        errorDialogConfig.footer = "HAWK_CODE_NOT_SHOW_DIALOG_AGAIN";
                        errorDialogConfig.positiveLabel = this.getResources().getString(R.string.asign_attendees);
                        errorDialogConfig.positiveAction = new ResourceClickListener(this, 5, bundle);
                        errorDialogConfig.cancelable = true;
                        errorDialogConfig.negativeLabel = this.getResources().getString(R.string.exit);
                        this.showInfoDialog(errorDialogConfig);
                    }
                    break;
                }
                case 113: {
                    this.pendingResultCode = 9018;
                    break;
                }
                case 111: {
                    // For these four requests, the bundle value decides: 8000 gives the deleted
                    // message, 8001 the check-out message, and 8002 the code 9020. For example,
                    // 109 with 8001 gives 9014; a missing bundle or any other value records
                    // nothing.
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8000) {
                        this.pendingResultCode = 9012;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8001) {
                        this.pendingResultCode = 9016;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8002) {
                        this.pendingResultCode = 9020;
                        break;
                    }
                    break;
                }
                case 110: {
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8000) {
                        this.pendingResultCode = 9011;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8001) {
                        this.pendingResultCode = 9015;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8002) {
                        this.pendingResultCode = 9020;
                        break;
                    }
                    break;
                }
                case 109: {
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8000) {
                        this.pendingResultCode = 9010;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8001) {
                        this.pendingResultCode = 9014;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8002) {
                        this.pendingResultCode = 9020;
                        break;
                    }
                    break;
                }
                case 108: {
                    this.pendingResultCode = 9009;
                    break;
                }
                case 107: {
                    this.pendingResultCode = 9007;
                    break;
                }
                case 106: {
                    this.pendingResultCode = 9006;
                    break;
                }
                case 105: {
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8000) {
                        this.pendingResultCode = 9005;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8001) {
                        this.pendingResultCode = 9013;
                    }
                    if (bundle != null && bundle.getInt("ACTION_RESULT_FRAGMENT_KEY", -1) == 8002) {
                        this.pendingResultCode = 9020;
                        break;
                    }
                    break;
                }
                case 104: {
                    this.pendingResultCode = 9003;
                    break;
                }
                case 103: {
                    this.pendingResultCode = 9001;
                    break;
                }
                case 100: {
                    this.pendingResultCode = 9002;
                }
            }
        }
        // This check reads the field, so a code left from an earlier event, such as 9021, also
        // leads here even when this result was not -1. Cessions (113) refresh user resources and
        // give-up-space (103) refreshes the working status, both returning before today's events
        // reload. Managed bookings only hide the loading screen.
        if (this.pendingResultCode != -1) {
            if (requestCode == 113) {
                ((MainActivity) this.getActivity()).fetchUserResources(true);
                return;
            }
            if (requestCode == 103) {
                ((MainActivity) this.getActivity()).fetchUserWorkingStatus(true);
                return;
            }
            if (bundle != null && bundle.getString("EXTRA_BOOKING_MODE", "").equals("MANAGED_BOOKING")) {
                ((MainActivity) this.getActivity()).hideLoadingScreen();
                return;
            }
            // All other results reload today's events and hide the loading screen. A new parking
            // booking (104) also refreshes the working status when a fixed parking slot is stored.
            // The snackbar is left for showResultSnackbar.
            this.loadTodayEvents();
            ((MainActivity) this.getActivity()).hideLoadingScreen();
            if (requestCode == 104) {
                FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null) {
                    ((MainActivity) this.getActivity()).fetchUserWorkingStatus(true);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag here re-enables the visual booking shortcut once the launched screen
        // returns.
        this.visualBookingPending = false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Prepares the static parts of the screen: it loads the logo, passes the three section headers
     * to android.support.v4.media.session.d_2.F, and adds a BookingCategoryTouchListener to the category
     * list's F collection.
     */
    @Override
    public final void initView(Bundle bundle) {
        BookingUtils.isCategoriesEnabled();
        this.loadBookerLogo();
        android.support.v4.media.session.d_2.F(txtTodayEvents);
        android.support.v4.media.session.d_2.F(txtShortcuts);
        android.support.v4.media.session.d_2.F(txtBookings);
        RecyclerView recyclerView = this.recyclerViewCategories;
        BookingCategoryTouchListener bookingTouchListener = new BookingCategoryTouchListener(this);
        recyclerView.addOnItemTouchListener(bookingTouchListener);
    }
}
