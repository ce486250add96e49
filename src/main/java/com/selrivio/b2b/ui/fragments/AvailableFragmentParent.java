/*
 * Drives the search-results screen for free resources: a two-page pager with a toggle card, a
 * toolbar title chosen by category, and a detail dialog for one resource. newInstance packs the
 * search parameters into the arguments bundle, and initView reads them back under the same keys
 * before wiring the pager, the hidden tab strip and the click listeners. Afterwards the fragment
 * reacts to activity-scoped event-bus events and fragment results: LabeledId codes open the detail
 * dialog, close the flow, open a map fragment or ask about services, and RequestHolder events
 * scroll a horizontal strip to the chosen resource. showResourceInfoDialog fills most of the
 * dialog at once and starts a location-details request whose callback fills equipment and services
 * later. The listeners and callbacks receive this fragment, and its state is shared through the
 * public fields, chiefly pendingResource, selectedResource, currentPageIndex and
 * resourceScrollPending.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Creator;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Organizer;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Resource;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.Attendee;
import com.selrivio.b2b.data.models.user.response.MobileRole;
import com.selrivio.b2b.data.models.user.response.Organization;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.user.response.UserRule;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ProfileImageClickListener;
import com.selrivio.b2b.ui.adapters.ResourcesAdapter;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.support.v4.media.session.d_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import base.BaseFragment;
import app.holder.ActionEvent;
import app.holder.LabeledId;
import app.holder.ListHolder;
import app.holder.MapResetEvent;
import events.ReloadEvent;
import app.holder.RequestHolder;
import helpers.ActivityDialogHelper;
import com.bumptech.glide.load.model.GlideUrl;
import app.booking.ResourceInfo;
import app.util.BookingUtils;

/**
 * The fields below hold the search parameters, so they stay valid only after initView has copied
 * them from the bundle, and they are read by the helper classes that receive this fragment.
 */
public class AvailableFragmentParent extends BaseFragment {

    public String lastDataAvailability;
    public String json;
    public String category;
    public AvailableMapFragment.SelectionMode selectionMode;
    public Boolean allBuildingsOrFloors;
    public String availableZone;
    /**
     * Tri-state: stays null unless the EXTRA_BOOKING_SYNC key was written, which newInstance does
     * only for a non-null value.
     */
    public Boolean bookingSync = null;

    /**
     * Read with Bundle.getLong, so both are 0 when a key is missing from the arguments.
     */
    public long startDate, endDate;

    public String title;
    public String description;
    public String importance;

    public String attendeeList;
    public boolean dateRangeActive;
    public boolean votingActive;
    public boolean allDayActive;

    @BindView(R.id.layoutMenu)
    public ConstraintLayout layoutMenu;

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.tabLayou)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.cardviewChangeView)
    public CardView cardviewChangeView;

    @BindView(R.id.txtCancel)
    TextView txtCancel;

    @BindView(R.id.imageViewChangePage)
    ImageView imageViewChangePage;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.horizontal_recycler_view)
    RecyclerView horizontaRecyclerView;

    @BindView(R.id.textTitle)
    public TextView textTitle;

    /**
     * Its items list is searched by id in onEventRecieve(RequestHolder); when items is null the
     * index becomes -1 and no scroll is posted.
     */
    public ResourcesAdapter adapter;
    /**
     * initView calls equals on this value with "MANAGED_BOOKING", so it must be non-null or the
     * title step throws.
     */
    public String managedBooking;

    /**
     * Switches the booking button label between the confirm-new-location text and the plain
     * booking text in the detail dialog.
     */
    public boolean editBookingMode = false;
    /**
     * When true, the detail dialog lists every requested date with its free or taken state instead
     * of the plain booking label.
     */
    public Boolean hasResults;

    /**
     * Only compares and never stores: the flag is checked against the value under
     * DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE (false when absent), and MainActivity is told that
     * settings changed only when they differ, e.g. stored false and notShowAgain true marks a
     * change, while true and true does nothing. The host activity must be a MainActivity or the
     * cast throws.
     */
    public static void updateRequestPreference(AvailableFragmentParent parent, boolean notShowAgain) {
        Boolean defaultValue = Boolean.FALSE;
        if (notShowAgain != ((Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", defaultValue)).booleanValue()) {
            ((MainActivity) parent.getActivity()).setSettingsChanged(true);
        }
    }

    /**
     * Maps a Booking from the create-booking reply onto the UserIsOrganizer model of the
     * user-bookings reply, copying field by field. Nested objects are never shared: creator,
     * organizer and resource are rebuilt, and rule, organization, role and floor are rebuilt from
     * their ids alone. A null creator, organizer, resource, floor, subcategory, access control or
     * duration throws a NullPointerException.
     */
    public static UserIsOrganizer toUserIsOrganizer(Booking booking) {
        UserIsOrganizer userIsOrganizer = new UserIsOrganizer();
        userIsOrganizer.setId(booking.getId());
        userIsOrganizer.setRecurrentId(booking.getRecurrentId());
        userIsOrganizer.setStartDate(booking.getStartDate());
        userIsOrganizer.setEndDate(booking.getEndDate());
        // The duration is unboxed and narrowed with intValue, so a null duration throws here.
        userIsOrganizer.setDuration(booking.getDuration().intValue());
        userIsOrganizer.setStatus(booking.getStatus());
        userIsOrganizer.setAccessControlType(booking.getAccessControl().getAccessControlType());
        userIsOrganizer.setAllDayBooking(booking.getAllDayBooking());

        Creator creator = booking.getCreator();
        // Fully qualified because the create-booking Creator is already imported under the same
        // simple name.
        com.selrivio.b2b.data.models.getbookingsresource.Creator userCreator = new com.selrivio.b2b.data.models.getbookingsresource.Creator();
        userCreator.setId(creator.getId());
        userCreator.setName(creator.getName());
        userCreator.setSurname(creator.getSurname());
        userCreator.setEmail(creator.getEmail());
        userCreator.setImage(creator.getImage());
        // The user-bookings model wants objects here, while the source carries only ids, so each
        // object is built from its id.
        userCreator.setUserRule(new UserRule(creator.getUserRuleId()));
        userCreator.setOrganization(new Organization(creator.getOrganizationId()));
        userCreator.setMobileRole(new MobileRole(creator.getMobileRoleId()));
        userIsOrganizer.setCreator(userCreator);

        Organizer organizer = booking.getOrganizer();
        com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer userOrganizer = new com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer();
        userOrganizer.setId(organizer.getId());
        userOrganizer.setName(organizer.getName());
        userOrganizer.setSurname(organizer.getSurname());
        userOrganizer.setEmail(organizer.getEmail());
        userOrganizer.setImage(organizer.getImage());
        userOrganizer.setUserRule(new UserRule(organizer.getUserRuleId()));
        userOrganizer.setOrganization(new Organization(organizer.getOrganizationId()));
        userOrganizer.setMobileRole(new MobileRole(organizer.getMobileRoleId()));
        userIsOrganizer.setOrganizer(userOrganizer);

        Resource resource = booking.getResource();
        Resource_ userResource = new Resource_();
        userResource.setId(resource.getId());
        userResource.setName(resource.getName());
        userResource.setPosterCode(resource.getPosterCode());
        userResource.setApproachable(resource.getApproachable());
        userResource.setFloor(new Floor(resource.getFloor().getId()));
        // The subcategory keeps its id, name and category; the other subcategory fields of the
        // source are not copied.
        Subcategory subcategory = new Subcategory(resource.getSubcategory().getId());
        subcategory.setName(resource.getSubcategory().getName());
        subcategory.setCategory(resource.getSubcategory().getCategory());
        userResource.setSubcategory(subcategory);
        userResource.setImage(resource.getImage());
        userResource.setVisible(resource.getVisible());
        userResource.setResourceRule(resource.getResourceRule());
        userIsOrganizer.setResource(userResource);

        userIsOrganizer.setResourceType(booking.getResourceType());
        userIsOrganizer.setImportance(booking.getImportance());
        userIsOrganizer.setSubject(booking.getSubject());
        userIsOrganizer.setBody(booking.getBody());
        userIsOrganizer.setBuildingAccessStatus(booking.getBuildingAccessStatus());
        return userIsOrganizer;
    }

    /**
     * Every value is stored under a key that initView reads back, so a renamed key must change in
     * both places. bookingSync and selectionMode are added only when non-null, so initView sees
     * them as missing and leaves bookingSync null and selectionMode null.
     */
    public static AvailableFragmentParent newInstance(
            String json,
            String cat,
            AvailableMapFragment.SelectionMode selectionMode,
            String lastDataAvailability,
            String managedBooking,
            boolean dateRangeActive,
            String title,
            String description,
            String importance,
            String attendeeList,
            String availableZone,
            boolean allBuildingsOrFloors,
            long startDate,
            long endDate,
            boolean editBookingMode,
            Boolean bookingSync,
            boolean allDayActive,
            boolean hasResults
    ) {
        Bundle args = new Bundle();
        args.putString("lastDataAvailability", lastDataAvailability);
        args.putString("categoria", null);
        args.putString("json", json);
        args.putString("cat", cat);
        args.putString("managedbooking", managedBooking);
        args.putString("attendeelist", attendeeList);
        args.putString("title", title);
        args.putString("description", description);
        args.putString("importance", importance);
        args.putString("availablezone", availableZone);
        args.putLong("startdate", startDate);
        args.putLong("enddate", endDate);
        args.putBoolean("EXTRA_HASRESULTS", hasResults);

        // Leaving the key out, rather than storing false, is what lets initView tell "not given"
        // apart from false through containsKey.
        if (bookingSync != null) {
            args.putBoolean("EXTRA_BOOKING_SYNC", bookingSync);
        }

        if (selectionMode != null) {
            args.putSerializable("modeselection", selectionMode);
        }

        args.putBoolean("EXTRA_EDIT_BOOKING_MODE", editBookingMode);
        args.putBoolean("isDateRangeActive", dateRangeActive);
        args.putBoolean("isVotingActive", dateRangeActive); // only the find-slot searches (range switch on) list slots to vote on
        args.putBoolean("isAllBuildingsOrFloors", allBuildingsOrFloors);
        args.putBoolean("isAllDayActive", allDayActive);

        AvailableFragmentParent fragment = new AvailableFragmentParent();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The resource the horizontal strip was last scrolled to; compared by id so that re-selecting
     * the same resource does not scroll again, and cleared when a selection is empty or arrives
     * off page 0.
     */
    public ResourceInfo selectedResource;

    /**
     * The resource shown when event code 1 or fragment result 3016 opens the detail dialog;
     * switchToPage clears it, so a page change drops any waiting resource.
     */
    public ResourceInfo pendingResource = null;

    /**
     * Mirrors the pager page chosen through switchToPage: 0 shows the list icon and allows the
     * strip, any other value shows the map icon.
     */
    public int currentPageIndex = 0;
    /**
     * While true, every RequestHolder event returns at once, so a second selection cannot start a
     * competing scroll while one is pending.
     */
    public boolean resourceScrollPending = false;
    /**
     * Set by the resource detail dialog when none of the requested dates is free; the
     * configuration reply then leaves the booking button disabled.
     */
    public boolean suppressLoader = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_resources_available_fragmetn;
    }

    /**
     * Must run after view binding, since it touches the bound views, and needs arguments produced
     * by newInstance. Pages change only through switchToPage or direct setCurrentItem calls,
     * because the tab strip is hidden and the toggle card is the visible control.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        ((MainActivity) getActivity()).hideBottomBarIfVisible();

        // getArguments() is assumed non-null; a fragment built without newInstance would throw
        // here.
        lastDataAvailability = getArguments().getString("lastDataAvailability");
        json = getArguments().getString("json");
        LocationType locationType = (LocationType) getArguments().get("categoria");
        selectionMode = (AvailableMapFragment.SelectionMode) getArguments().get("modeselection");
        category = getArguments().getString("cat");
        managedBooking = getArguments().getString("managedbooking");
        dateRangeActive = getArguments().getBoolean("isDateRangeActive", false);
        votingActive = getArguments().getBoolean("isVotingActive", false);
        attendeeList = getArguments().getString("attendeelist");
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        importance = getArguments().getString("importance");
        availableZone = getArguments().getString("availablezone");
        allBuildingsOrFloors = getArguments().getBoolean("isAllBuildingsOrFloors");
        editBookingMode = getArguments().getBoolean("EXTRA_EDIT_BOOKING_MODE", false);
        startDate = getArguments().getLong("startdate");
        endDate = getArguments().getLong("enddate");
        allDayActive = getArguments().getBoolean("isAllDayActive", false);
        hasResults = getArguments().getBoolean("EXTRA_HASRESULTS", false);

        // containsKey is checked first because getBoolean would turn a missing key into false and
        // lose the null meaning.
        if (getArguments().containsKey("EXTRA_BOOKING_SYNC")) {
            bookingSync = getArguments().getBoolean("EXTRA_BOOKING_SYNC");
        }
        if(d_2.s()){
            tabLayout.setSelectedTabIndicatorColor(d_2.q());
        }else{
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.indigo));
        }

        d_2.B(txtCancel);
        d_2.F(textTitle);
        tabLayout.setTabTextColors(
                d_2.q(),
                d_2.q()
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity.
        viewPager.setAdapter(new AvailablePagerAdapter(this, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // currentPageIndex is still 0 on first creation, and the icon is refreshed right after so
        // it matches the page shown.
        viewPager.setCurrentItem(currentPageIndex);
        updateToggleIcon();

        viewPager.setHorizontalScrollBarEnabled(false);
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setPagingEnabled(false);

        // setupWithViewPager builds the tabs from the pager adapter, so the tab-count check below
        // is only meaningful after this call.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new AvailableTabSelectedListener(this));

        cardviewChangeView.setOnClickListener(new ShowMoreClickListener(this,1));

        txtCancel.setOnClickListener(new FragmentActionListener(this, 3));

        // The tab strip is created but kept hidden; the card's icon is the only page switch the
        // user sees.
        tabLayout.setVisibility(View.GONE);

        // With a single page there is nothing to switch to, so the toggle card is removed.
        if(tabLayout.getTabCount()==1){
            cardviewChangeView.setVisibility(View.GONE);
        }

        // The strip stays hidden until a RequestHolder event with a selected resource arrives on
        // page 0.
        horizontaRecyclerView.setVisibility(View.GONE);

        imageViewChangePage.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_white));

        cardviewChangeView.setCardBackgroundColor(d_2.p());

        // A managed booking overrides the category title; any category other than the four listed
        // falls back to the find-slot text, and a null category throws.
        if(managedBooking.equals("MANAGED_BOOKING")){
            textTitle.setText(this.getResources().getString(R.string.manage_booking));
        } else {
            if(category.equals("SPACE")){
                textTitle.setText(this.getResources().getString(R.string.findslot));
            } else if(category.equals("WORKSTATION")){
                textTitle.setText(this.getResources().getString(R.string.workstation_booking_title));
            } else if(category.equals("DINNING_AREA")){
                textTitle.setText(this.getResources().getString(R.string.dinner_booking_title));
            } else if(category.equals("PARKING")){
                textTitle.setText(this.getResources().getString(R.string.booking_parking_fragment_title));
            } else {
                textTitle.setText(this.getResources().getString(R.string.findslot));
            }
        }

    }

    /**
     * Page 0 shows the list icon and every other index the map icon, so the card always offers the
     * opposite view.
     */
    public final void updateToggleIcon() {
        if (currentPageIndex == 0) {
            imageViewChangePage.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_white));
        } else {
            imageViewChangePage.setImageDrawable(getResources().getDrawable(R.drawable.ic_map_white));
        }
    }

    /**
     * The strip is hidden, the waiting resource dropped and MapResetEvent posted before the page
     * changes, so no selection from the old page survives the switch. currentPageIndex is set
     * before updateToggleIcon because the icon is derived from it.
     */
    public final void switchToPage(int index) {
        horizontaRecyclerView.setVisibility(View.GONE);
        pendingResource = null;
        EventBusActivityScope.getDefault(getActivity()).post(new MapResetEvent());
        currentPageIndex = index;
        updateToggleIcon();
        // Forzar cambio (true = con animación; false = instantáneo)
        viewPager.setCurrentItem(index, true);
    }

    /**
     * Builds the detail dialog for one resource: optional sections start hidden, the
     * location-details request is started, and then the image, building, capacity or charger, map
     * link, cost and date list are filled before show. The final booking label is decided in the
     * date-list step at the end, which overwrites the label set earlier.
     */
    public final void showResourceInfoDialog(ResourceInfo location) {
        DialogHolder dialogAux = new DialogHolder(getContext());
        dialogAux.setContentView(R.layout.fragment_resource_available_selected_info);

        TextView textLocation = dialogAux.findViewById(R.id.custom_dialog_location_title);
        LinearLayout layoutLocation = dialogAux.findViewById(R.id.layout_location);
        TextView txtLocation = dialogAux.findViewById(R.id.txt_location);
        TextView txtBulding = dialogAux.findViewById(R.id.txt_building);
        TextView txtSeeMap = dialogAux.findViewById(R.id.txt_see_map);
        TextView txtCapacity = dialogAux.findViewById(R.id.txt_capacity);
        TextView txtEquipment = dialogAux.findViewById(R.id.txt_equipment);
        LinearLayout layoutEquipment = dialogAux.findViewById(R.id.layout_equipment);
        LinearLayout layoutCapacity = dialogAux.findViewById(R.id.layout_capacity);
        View separatorCapacity = dialogAux.findViewById(R.id.separator_capacity);
        ImageView imgCloseDialog = dialogAux.findViewById(R.id.custom_dialog_info_img_close);
        MaterialButton buttonBooking = dialogAux.findViewById(R.id.btn_booking);
        ImageView imgBooking = dialogAux.findViewById(R.id.imageView_booking);
        LinearLayout layoutServices = dialogAux.findViewById(R.id.layout_services);
        TextView txtServices = dialogAux.findViewById(R.id.txt_services);
        LinearLayout layoutCostPerHour = dialogAux.findViewById(R.id.layout_cost_per_hour);
        TextView txtCostPerHour = dialogAux.findViewById(R.id.txt_cost_per_hour);
        LinearLayout layoutSwitchCreateOnlineMeeting = dialogAux.findViewById(R.id.layout_switch_create_online_meeting);
        SwitchPlus switchCreateOnlineMeeting = dialogAux.findViewById(R.id.switch_create_online_meeting);
        LinearLayout layoutElectricCharger = dialogAux.findViewById(R.id.layout_electric_charger);
        TextView txtElectricCharger = dialogAux.findViewById(R.id.txt_electric_charger);

        // Equipment and services start hidden because only the reply of the details request,
        // handled by the callback below, has that data.
        layoutServices.setVisibility(View.GONE);
        layoutEquipment.setVisibility(View.GONE);
        layoutElectricCharger.setVisibility(View.GONE);

        //Para repeticiones
        LinearLayout layoutRepeticiones = dialogAux.findViewById(R.id.layout_repeticiones);
        TextView txtTitleRepetitions = dialogAux.findViewById(R.id.txt_title_repetitions);
        TextView txtRepeticiones = dialogAux.findViewById(R.id.txt_repeticiones);

        //Textos fijos
        TextView txtTitLoc = dialogAux.findViewById(R.id.txt_title_location);
        TextView txtTitBuilding = dialogAux.findViewById(R.id.txt_title_building);
        TextView txtTitCapacity = dialogAux.findViewById(R.id.txt_title_capacity);
        TextView txtTitEquipment = dialogAux.findViewById(R.id.txt_title_equipment);
        TextView txtTitServices = dialogAux.findViewById(R.id.txt_title_services);
        TextView txtTitCostPerHour = dialogAux.findViewById(R.id.txt_title_cost_per_hour);
        TextView txtTitElectricCharger = dialogAux.findViewById(R.id.txt_title_electric_charger);

        layoutRepeticiones.setVisibility(View.GONE);

        d_2.g(buttonBooking, false, 0);

        String idLocation = location.getId();
        showLoadingView(true, false);
        // A missing AUTHTOKEN value makes the token null, and the Bearer header built from it then
        // throws.
        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS_RESERVABLES_IN_LOCATION");

        String bearerToken = "Bearer " + token.getToken();
        // The callback is handed the dialog plus the equipment, services and booking-button views
        // so it can fill them from the reply; the rest of this method does not wait for it.
        logger.getResourceConfiguration(
                bearerToken,
                "ANDROID/3.11.7",
                idLocation
        ).enqueue(new AvailableResponseCallback(this, dialogAux, txtEquipment, layoutEquipment, txtServices, layoutServices, buttonBooking));

        textLocation.setText(location.getName());

        // Fallback drawable id, replaced for SPACE, PARKING and DINNING_AREA; a null or any other
        // category keeps the first id.
        int id_image = R.drawable.puesto_ancho_completo;
        String category = this.category;
        if (category != null && category.equals("SPACE")) {
            id_image = R.drawable.img_espacio;
        } else if (category != null && category.equals("PARKING")) {
            id_image = R.drawable.parking_big;
        } else if (category != null && category.equals("DINNING_AREA")) {
            id_image = R.drawable.img_comedor;
        }

        // The resource's own image is used only when MODULES_ORGANIZATION is stored with
        // customizeImages on; a null or empty image, or a null image source, falls back to the
        // category drawable.
        String img = "";
        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        if (modulesOrganization != null && modulesOrganization.getCustomizeImages())
            img = location.getImage();

        if (img != null && !img.equals("")) {
            GlideUrl image_source = d_2.o(img);
            if (image_source != null) {
                com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext()).load(image_source).placeholder(id_image).into(imgBooking);
            } else
                imgBooking.setImageResource(id_image);
        } else
            imgBooking.setImageResource(id_image);

        // With no building found for the floor id, the location and building texts are left as
        // inflated; a building without a location hides only the location row.
        Building building;
        building = BookingUtils.getBuildingByFloorId(location.getFloor().getId());

        if (building != null) {
            if (building.getBuildingLocation() != null) {
                txtLocation.setText(building.getBuildingLocation().toString());
            } else {
                layoutLocation.setVisibility(View.GONE);
            }
            String buildingName = building.getName();
            Floor floor = BookingUtils.getFloorById(location.getFloor().getId());
            if (floor != null) {
                // The floor name goes on a second line under the building name, e.g. "HQ" and
                // "Floor 2" become "HQ\nFloor 2"; without a floor only the building name is shown.
                StringBuilder builder = new StringBuilder();
                builder.append(buildingName).append("\n").append(floor.getName());
                buildingName = builder.toString();
            }
            txtBulding.setText(buildingName);
        }

        if (editBookingMode)
            buttonBooking.setText(this.getResources().getString(R.string.confirm_new_location));
        else
            buttonBooking.setText(this.getResources().getString(R.string.reservar));

        // Hidden by default; only the SPACE branch below can reveal the online-meeting switch.
        layoutSwitchCreateOnlineMeeting.setVisibility(View.GONE);

        if (this.category != null && this.category.equals("SPACE")) {
            // Defaults used when the resource is neither a FreeSpace nor a FreeResource, so such a
            // resource shows "1 person" and no sync email.
            int capacity = 1;
            String externalSyncEmail = "";

            if (location instanceof FreeSpace) {
                FreeSpace space = (FreeSpace) location;
                capacity = space.getCapacity();
                externalSyncEmail = space.getExternalSyncEmail();
            } else if (location instanceof FreeResource) {
                FreeResource resource = (FreeResource) location;
                capacity = resource.getCapacity();
                externalSyncEmail = resource.getExternalSyncEmail();
            }

            String strCapacity = String.valueOf(capacity);

            // A capacity of 1 gets the singular word and larger values the plural, e.g. 4 gives "4
            // people"; zero or negative hides the row and its separator.
            if (capacity > 0) {
                layoutCapacity.setVisibility(View.VISIBLE);
                separatorCapacity.setVisibility(View.VISIBLE);
                if (capacity == 1) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(strCapacity).append(" ").append(this.getResources().getString(R.string.person));
                    strCapacity = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(strCapacity).append(" ").append(this.getResources().getString(R.string.people));
                    strCapacity = builder.toString();
                }
                txtCapacity.setText(strCapacity);
            } else {
                layoutCapacity.setVisibility(View.GONE);
                separatorCapacity.setVisibility(View.GONE);
            }

            // Read with a false default; when true the switch stays hidden whatever the resource
            // says.
            boolean isOnlineMeetingActivated = (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ONLINE_MEETING_ALREADY_ACTIVATED", Boolean.FALSE);

            if (isOnlineMeetingActivated) {
                layoutSwitchCreateOnlineMeeting.setVisibility(View.GONE);
            } else {
                // MANDATORY shows the switch on, locked and half transparent; OPTIONAL shows it
                // off and editable; any other value leaves the switch hidden as set above.
                String visualization = BookingUtils.getOnlineMeetingVisualization(externalSyncEmail);
                if (visualization.equals("VISUALIZATION_VALUE_MANDATORY")) {
                    layoutSwitchCreateOnlineMeeting.setVisibility(View.VISIBLE);
                    switchCreateOnlineMeeting.setChecked(true);
                    switchCreateOnlineMeeting.setEnabled(false);
                    switchCreateOnlineMeeting.setAlpha(0.5f);
                } else if (visualization.equals("VISUALIZATION_VALUE_OPTIONAL")) {
                    layoutSwitchCreateOnlineMeeting.setVisibility(View.VISIBLE);
                    switchCreateOnlineMeeting.setChecked(false);
                    switchCreateOnlineMeeting.setEnabled(true);
                }
            }
        } else if (this.category != null && this.category.equals("PARKING")) {
            // The charger row is shown for every parking resource, but its text is set only for a
            // ParkingSlot, and a null charger value counts as not available.
            layoutElectricCharger.setVisibility(View.VISIBLE);
            if (location instanceof ParkingSlot) {
                ParkingSlot parking_slot = (ParkingSlot) location;
                if (parking_slot.getElectricCharger() != null && parking_slot.getElectricCharger()) {
                    txtElectricCharger.setText(this.getResources().getString(R.string.disponible));
                    txtElectricCharger.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                } else {
                    txtElectricCharger.setText(this.getResources().getString(R.string.nodisponible));
                    txtElectricCharger.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_subtitle));
                }
            }
            layoutCapacity.setVisibility(View.GONE);
            separatorCapacity.setVisibility(View.GONE);
        } else {
            layoutCapacity.setVisibility(View.GONE);
            separatorCapacity.setVisibility(View.GONE);
        }

        d_2.F(textLocation);
        d_2.F(txtTitLoc);
        d_2.F(txtTitBuilding);
        d_2.F(txtTitCapacity);
        d_2.F(txtTitEquipment);
        d_2.F(txtTitServices);
        d_2.F(txtTitCostPerHour);
        d_2.F(txtTitElectricCharger);

        txtSeeMap.setTextColor(d_2.p());

        d_2.D(buttonBooking, true);

        // The close icon's listener receives the dialog and action code 2.
        imgCloseDialog.setOnClickListener(new ProfileImageClickListener(this, 2, dialogAux));

        // The map link needs coordinates, a known floor and a non-empty floor image; otherwise the
        // text says the map is not available and no click listener is attached. A known floor with
        // a null image throws here.
        final Floor floor = BookingUtils.getFloorById(location.getFloor().getId());
        if (location.getMapCoordinates() == null || floor == null || floor.getImage().equals("")) {
            txtSeeMap.setText(getResources().getString(R.string.map_not_available));
        } else {
            txtSeeMap.setText(getResources().getString(R.string.see_map));
            txtSeeMap.setOnClickListener(new AvailableResourceClickListener(this, dialogAux, location));
        }

        ModulesOrganization modulesOrganization1 = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

        // Cost is shown only when the resource has one and the organization module enables it. It
        // is first formatted with an empty currency and reformatted with the building's currency
        // when a building is found, e.g. 12.5 with no building uses formatCurrency("", 12.5).
        if (location.getCostPerHour() != null && modulesOrganization1 != null && modulesOrganization1.getCostPerHour()) {
            layoutCostPerHour.setVisibility(View.VISIBLE);
            Building building1;
            building1 = BookingUtils.getBuildingByFloorId(location.getFloor().getId());
            String cph = BookingUtils.formatCurrency("", location.getCostPerHour());

            if (building1 != null) {
                double aprox = location.getCostPerHour();
                cph = BookingUtils.formatCurrency(building1.getCurrency(), aprox);
            }
            txtCostPerHour.setText(cph);

        } else
            layoutCostPerHour.setVisibility(View.GONE);

        dialogAux.setOnDismissListener(new ParentDismissListener(this, dialogAux));

        // The listener gets the switch and its layout so the online-meeting choice is read when
        // the button is pressed, not when the dialog is built.
        buttonBooking.setOnClickListener(new FreeMeetingClickListener(this, layoutSwitchCreateOnlineMeeting, switchCreateOnlineMeeting, dialogAux));

        //Fechas reservables
        List dates = (List) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES", new ArrayList<>());
        // Each result becomes one HTML paragraph, black when free and red when taken, and free
        // ones are counted; e.g. three dates with two free give the message built from "2" and
        // "3". The flag passed to d_2.g with the button is false when no date is free and true
        // otherwise.
        if (hasResults) {
            layoutRepeticiones.setVisibility(View.VISIBLE);
            List<Result> results = location.getResult();
            StringBuilder sb = new StringBuilder();
            int availableCount = 0;

            // Dates are shown in the floor's timezone; Joda's DateTimeZone.forID returns the
            // default zone for a null id and throws for an unknown one.
            String timezoneToShow = BookingUtils.getFloorTimezone(location.getFloor().getId());
            for (Result r : results) {
                // withMillis keeps the zone of the DateTime it is called on, so the instant is
                // rendered in the floor's timezone.
                DateTime startDateCalendar = new DateTime(DateTimeZone.forID(timezoneToShow)).withMillis(r.getBookingDay().getStartDate());
                if (r.getFree()) {
                    availableCount++;
                    sb.append("<p style='color:#000000;'>")
                            .append(BookingUtils.formatDateForLocale(startDateCalendar))
                            .append("</p>");
                } else {
                    sb.append("<p style='color:#F04343;'>")
                            .append(BookingUtils.formatDateForLocale(startDateCalendar))
                            .append("</p>");
                }
            }
            String msg = this.getResources().getString(
                    R.string.msg_fechas_disponibles,
                    String.valueOf(availableCount),
                    String.valueOf(results.size())
            );

            String repTitle = "<b>" + txtTitleRepetitions.getText() + "</b>\n" + msg;
            txtTitleRepetitions.setText(Html.fromHtml(repTitle, Html.FROM_HTML_MODE_LEGACY));
            d_2.F(txtTitleRepetitions);
            buttonBooking.setText(this.getResources().getString(R.string.msg_reservar_fechas_disponibles));

            txtRepeticiones.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));

            // With no free date the booking button stays off when the configuration reply arrives.
            suppressLoader = availableCount == 0;
            if (availableCount == 0)
                d_2.g(buttonBooking, false, 0);
            else
                d_2.g(buttonBooking, true, 0);
        } else {
            // Without a date list the label is reset here, which undoes any other label set
            // earlier in this method.
            suppressLoader = false;
            layoutRepeticiones.setVisibility(View.GONE);
            if (editBookingMode)
                buttonBooking.setText(this.getResources().getString(R.string.confirm_new_location));
            else
                buttonBooking.setText(this.getResources().getString(R.string.reservar));
        }

        // Shown only after every section is filled; the equipment and services sections may still
        // change once the details reply arrives.
        dialogAux.show();
    }

    /**
     * Any ActionEvent re-hides the bottom bar, in case another screen showed it while this one
     * stayed open.
     */
    @Override
    public final void onEventReceive(ActionEvent event) {
        ((MainActivity) getActivity()).hideBottomBarIfVisible();
    }

    /**
     * Dispatches on the event code: 1 opens the detail dialog, 3 closes this screen with a result,
     * 5 opens a map fragment for the label, and 7 asks about requesting services. Any other code
     * is ignored.
     */
    @Subscribe
    public void onEvent(LabeledId labeledId) {
        int codigo = labeledId.code;
        String extra = labeledId.label;
        Log.i("FRAG", "RESORUCEAVAILABLEFRAGMENT RECIBIDO: " + codigo);
        Log.i("FRAGMENTO", "" + viewPager.getCurrentItem());

        // Code 1 is honoured only while page 0 is showing; on the other page the event is dropped.
        if (codigo == 1 && viewPager.getCurrentItem() == 0) {
            showResourceInfoDialog(pendingResource);
        } else if (codigo == 3) {
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS_ONLINE_MEETING_ALREADY_ACTIVATED");
            Log.i("FRAG", "CLOSE FRAGMENTS");
            // A non-null label is returned to the caller under REASSIGN_CONTACT_KEY_BUNDLE;
            // otherwise the result carries no data. Either way the screen is popped.
            if (extra != null) {
                Bundle result = new Bundle();
                result.putString("REASSIGN_CONTACT_KEY_BUNDLE", extra);
                this.setFragmentResult(Activity.RESULT_OK, result);
                this.pop();
            } else {
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
            }
        } else if (codigo == 5 && extra != null && !extra.equals("")) {
            AvailableMapFragment availableMapFragment = AvailableMapFragment.newInstance(extra, Boolean.FALSE);
            this.start(availableMapFragment);
        } else if (codigo == 7) {
            // The dialog is skipped once the not-show-again value is stored as true, and code 3 is
            // sent straight away instead.
            boolean hideRequestPreference = (Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", Boolean.FALSE);
            if (!hideRequestPreference) {
                ErrorDialogConfig config = new ErrorDialogConfig();

                CustomErrorDialogFragment customDialog = CustomErrorDialogFragment.newInstance(config);
                config.title = getResources().getString(R.string.ask_services_booking_title);
                config.message = getResources().getString(R.string.ask_services_booking_message);
                config.cancelable = true;

                config.negativeLabel = getResources().getString(R.string.exit);
                // Both buttons get the current flag and the dialog; the positive one also gets the
                // original event so its label can be passed on.
                config.negativeAction = new DialogConfirmClickListener(this, hideRequestPreference , customDialog);

                config.positiveLabel = getResources().getString(R.string.request);
                config.positiveAction = new ConfirmClickListener(this, hideRequestPreference ,customDialog,  labeledId);

                config.hideBody = true;
                // The footer key is the same key read above and in updateRequestPreference, which
                // ties the not-show-again choice to this dialog.
                config.footer = "DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE";
                config.loading = true;

                customDialog.show(getFragmentManager() != null ? getFragmentManager() : null, "CustomizedDialogFragment");
            } else {
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
            }
        }
    }

    @Subscribe
    public void onEventRecieve(ReloadEvent event) {
        // The list under FREE_LOCATIONS defaults to empty, so a reload with nothing stored still
        // runs the update with an empty list.
        ArrayList locations = (ArrayList) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS", new ArrayList<>());
        // The Thread is never started: runOnUiThread calls its run method, which runs the wrapped
        // runnable on the UI thread.
        getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable3(this, 0, locations)));
    }

    /**
     * A non-empty selection on page 0 shows the strip and scrolls it to the matching item;
     * anything else clears the selection and hides the strip.
     */
    @Subscribe
    public void onEventRecieve(RequestHolder listHolder) {
        if(resourceScrollPending) {
            return;
        }

        // The strip is made visible even when the id is not found in the adapter, since the
        // visibility change comes before the search.
        if (listHolder != null && listHolder.request != null && !listHolder.request.getId().isEmpty() && currentPageIndex==0) {
            horizontaRecyclerView.setVisibility(View.VISIBLE);
            ResourceInfo resourceHolder = listHolder.request;
            // Buscar índice
            String resourceId = resourceHolder.getId();
            List items = adapter.resources;
            int index = 0;
            if (items != null && !resourceId.isEmpty()) {
                Iterator iterator = items.iterator();
                // next() consumes the compared item, so index counts the items before the match;
                // e.g. ids a, b, c searched for b stop with index 1.
                while (iterator.hasNext() && !((ResourceInfo) iterator.next()).getId().equals(resourceId)) {
                    index++;
                }
                // Sin coincidencia en la lista
                if (index == items.size()) {
                    index = -1;
                }
            } else {
                index = -1;
            }
            // A scroll is started only when the item was found and there is no previous selection,
            // the holder is not flagged selected, or the id differs; re-selecting the current
            // resource does nothing.
            if(index!=-1 && (selectedResource == null || !resourceHolder.isSelected() || !selectedResource.getId().equals(resourceHolder.getId()))) {
                selectedResource = resourceHolder;
                resourceScrollPending = true;

                if (horizontaRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) horizontaRecyclerView.getLayoutManager();
                    // Posted rather than run at once, so the centering scroll is queued on the UI
                    // thread after the current event handling.
                    horizontaRecyclerView.post(new CenterScrollTask(this, lm, index));
                }
            }

        } else {
            selectedResource = null;
            horizontaRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Result 3014 turns the attendee JSON back into a list and posts it on the bus; 3016 reopens
     * the detail dialog for pendingResource; 3017 sends code 3. 3016 and 3017 act regardless of
     * the result code.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == 3014 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Gson gson = new Gson();
                String jsonArray = data.getString("ATTENDEES");

                if (jsonArray != null) {
                    // The anonymous TypeToken subclass keeps the ArrayList<Attendee> type
                    // argument, which a plain class literal would lose to erasure.
                    Type type = new TypeToken<ArrayList<Attendee>>() {
                    }.getType();
                    ArrayList<Attendee> attendees = gson.fromJson(jsonArray, type);

                    // The list is passed on with the same request code, 3014, so subscribers can
                    // tell which result it came from.
                    EventBusActivityScope.getDefault(getActivity()).post(new ListHolder(attendees, 3014));
                } else {
                    Log.d("BaseFragment", "failed");
                }
            }
        } else if (requestCode == 3016) {
            showResourceInfoDialog(pendingResource);
        } else if (requestCode == 3017) {
            ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        AccessibilityManager am =
                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        boolean isExploreByTouchEnabled = am.isTouchExplorationEnabled();
        // When a screen reader with explore-by-touch is on, the pager is forced to page 1 on every
        // resume.
        if(isAccessibilityEnabled && isExploreByTouchEnabled){
            // currentPageIndex is kept in step with the pager, so the icon refreshed below matches
            // the page shown and the strip stays off the map page.
            currentPageIndex = 1;
            horizontaRecyclerView.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
            updateToggleIcon();
        }
    }
}
