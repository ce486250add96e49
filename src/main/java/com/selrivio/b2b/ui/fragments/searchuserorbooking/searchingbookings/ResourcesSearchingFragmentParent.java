/*
 * Lets the user choose a building and a floor, fetches that floor's resources, and narrows them by
 * category filters before handing them to a list and a pager. initView builds the sorted building
 * list from GlobalApplication.userResources and settles selectedBuilding. It then calls
 * setupFloors to settle selectedFloor, then loadResources, which either starts a request for the
 * floor or goes straight to applyFilters. applyFilters turns resourcesByFloor and activeFilters
 * into the shown list, enables the filter buttons from the categories present, and posts the list
 * and pager setup to the UI thread. selectedBuilding, selectedFloor and savedFloor are shared by
 * these steps, and onPause copies selectedFloor into savedFloor for the next setup. Bus events
 * arrive through the @Subscribe handlers, which centre the horizontal list on a chosen resource,
 * close the fragment or open a map.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.MultiCallback;
import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.LabeledId;
import app.holder.ResourceItem;
import app.util.BookingUtils;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.adapters.ManualsAdapter;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.MultiActionClickListener;
import com.selrivio.b2b.ui.auxiliary.MultiActionClickListener2;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.myparking.ParkingClickListener;
import com.google.android.material.button.MaterialButton;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;

public class ResourcesSearchingFragmentParent extends BaseFragment {
    /**
     * Holds LocationType filter constants; applyFilters treats an empty list as no filtering and
     * otherwise keeps a resource if it matches the category of any active filter.
     */
    public final ArrayList activeFilters = new ArrayList();
    public ResourcesByFloor resourcesByFloor;
    public Resource selectedResource;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.cardview_change_view)
    public CardView cardviewChangeView;
    @BindView(R.id.layout_filter_buttons)
    LinearLayout layoutFilterButtons;
    @BindView(R.id.imgShortcut)
    ImageView imageViewChangePage;
    @BindView(R.id.txt_building_view)
    TextView txtBuildingView;
    @BindView(R.id.txt_floor_view)
    TextView txtFloorView;
    @BindView(R.id.layout_floor)
    ConstraintLayout layoutFloorFilter;
    @BindView(R.id.layout_building)
    ConstraintLayout LayoutBuildingFilter;
    @BindView(R.id.horizontal_scroll_filters)
    HorizontalScrollView horizontalScrollViewFilters;
    public ManualsAdapter adapter;
    /**
     * Set when a centring scroll is posted for a ResourceItem event; while it is true every later
     * ResourceItem event is dropped, and onEvent only ever sets it.
     */
    public boolean pendingScroll = false;
    public ArrayList buildingIds;
    public ArrayList buildings;
    public Building selectedBuilding;
    /**
     * savedFloor is the copy of selectedFloor taken in onPause; setupFloors falls back to it when
     * selectedFloor is null, so the floor survives a pause and a fresh initView.
     */
    public Floor savedFloor, selectedFloor;
    public ArrayList filteredFloors;
    /**
     * Page index tracked here; ResourceItem events hide the horizontal list whenever it is not 0,
     * and initView resets it to 0.
     */
    public int currentPage = 0;
    public ArrayList filterButtons;

    ///SELECCIONADOR DE EDIFICIO
    public final void showBuildingSelector() {
        // A shallow copy, so the dialog gets its own list object holding the same Building
        // instances.
        var buildingsToShow = new ArrayList<>(buildings);
        showSelectorDialog(
                buildingsToShow,
                selectedBuilding,
                getResources().getString(R.string.select_building_title),
                txtBuildingView,
                "SELECTOR_BUILDING"
        );
    }

    ///SELECCIONADOR DE PLANTAS
    public final void showFloorSelector() {
        // Offers only the floors that setupFloors kept for the selected building; with none,
        // showSelectorDialog opens nothing.
        var floorsToShow = new ArrayList<>(filteredFloors);
        showSelectorDialog(
                floorsToShow,
                selectedFloor,
                getResources().getString(R.string.select_floor_title),
                txtFloorView,
                "SELECTOR_FLOOR"
        );
    }

    /**
     * Each button carries its category in its tag, which applyFilters compares against the
     * LocationType constants to enable it. It starts disabled and is appended to filterButtons,
     * not to a layout, so filterButtons must already exist.
     */
    public final void addFilterButton(String label, String category) {
        MaterialButton button = (MaterialButton) LayoutInflater.from(getContext()).inflate(R.layout.custom_button_filter, null);
        button.setText(label);
        button.setTag(category);
        button.setOnClickListener(new CategoryFilterClickListener(this));
        BookingUtils.setViewEnabledState(button, false);
        filterButtons.add(button);
    }

    /**
     * Rebuilds filteredFloors for selectedBuilding and settles selectedFloor in this order: the
     * preferred workstation floor when the building matches the preference and nothing was saved
     * on pause, then the current selectedFloor, then savedFloor, then the first OFFICE floor, then
     * the first floor. Example: sorted floors [P1 (not OFFICE), O2 (OFFICE)] with no earlier
     * choice give O2; with no OFFICE floor they give P1. selectedFloor can end up null only when
     * no floor passes the filter.
     */
    public final void setupFloors()
    {
        //initializing vars
        var cachedBuildingsById = GlobalApplication.cachedBuildingsById;
        // A new list on each call, so floors of a previously selected building never carry over. A
        // floor is kept only if its id is a key of cachedBuildingsById, the map initView later
        // reads it back from, and the list is sorted by Floor's natural ordering.
        filteredFloors = new ArrayList();

        //populating the list of filtered floors by checking the ones present in the selected building and subtracting the ones that remain invisible and disabled
        if(selectedBuilding != null && selectedBuilding.getFloors() != null)
            for(var floor : selectedBuilding.getFloors())
                if(cachedBuildingsById.containsKey(floor.getId()) && floor.getVisible() && floor.getStatus().equals("ACTIVATED"))
                    filteredFloors.add(floor);
        //ordering them
        Collections.sort(filteredFloors);

        //getting the user preferences
        var userPreferences = GlobalApplication.getUserPreferences();
        // When the preferred building matches, a floor saved on pause wins over the preferred
        // floor. selectFloor(..., true) with a floor absent from filteredFloors changes nothing.
        // In the other cases the current selectedFloor is kept, and selectFloor with false only
        // refreshes its label when its id is still listed; savedFloor is used only when
        // selectedFloor is null.
        var actualBuilding  = userPreferences.getActualBuildingWorkstation();

        //checking it if the actual building for that user is the same as the new selected
        if(actualBuilding != null && selectedBuilding != null && selectedBuilding.getId().equals(actualBuilding.getId())) {
            //checking if the saved floor variable is null
            if(savedFloor == null) {
                //getting the last marked entry, it since it is the same building, then we select that
                var actualFloor = userPreferences.getActualFloorWorkstation();

                //checking if there are available floors
                if(actualFloor != null && filteredFloors.size() > 0)
                    selectFloor(actualFloor, true);
                else
                    selectedFloor = null;
            }
            else if((selectedFloor != null || savedFloor != null) && filteredFloors.size() > 0)
                if(selectedFloor != null)
                    selectFloor(selectedFloor, false);
                else
                    selectFloor(savedFloor, true);
        }
        else if((selectedFloor != null || savedFloor != null) && filteredFloors.size() > 0)
            if(selectedFloor != null)
                selectFloor(selectedFloor, false);
            else
                selectFloor(savedFloor, true);

        // Reached with a null selectedFloor only when no earlier rule set one. The label is set
        // here but not in the first-floor fallback below, where initView sets it instead.
        if(selectedFloor == null && filteredFloors.size() > 0 && filteredFloors != null && !filteredFloors.isEmpty())
            for (int i = 0; i < filteredFloors.size(); i++) {
                // If the floor type is OFFICE, select this main office floor and stop searching
                if (((Floor) filteredFloors.get(i)).getType() == Floor.FloorType.OFFICE) {
                    selectedFloor = (Floor) filteredFloors.get(i);
                    txtFloorView.setText(selectedFloor.getName());
                    break;
                }
            }
        //case none had office floor, then we just select the first one
        if(selectedFloor == null && filteredFloors.size() > 0)
            selectedFloor = (Floor) filteredFloors.get(0);
    }

    /**
     * Without a floor, applyFilters runs at once on whatever resourcesByFloor already holds; with
     * nothing loaded, that yields an empty list and every filter button disabled.
     */
    public final void loadResources(){
        //Obtenemos los recursos que pueda tener el edificio para las plantas
        if(selectedFloor != null) {
            String selectedFloorId = selectedFloor.getId();

            // The loading view is shown before the request; the response goes to MultiCallback
            // with code 4 and this fragment, not back to this method.
            showLoadingView(true, false);
            //request api para saber los sitios disponibles en una planta
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

            // Sends the selected floor's id with a Bearer header built from the AuthToken object
            // obtained for the AUTHTOKEN key; the result arrives through the callback rather than
            // as a return value.
            logger.getResourcesByFloor("Bearer " + authToken.getToken(), "ANDROID/3.11.7", selectedBuilding.getId(), selectedFloorId, null, null, null, null, null).enqueue(new MultiCallback(4, this));
        }
        else {
            applyFilters();
        }
    }

    /**
     * Builds the shown list from resourcesByFloor and activeFilters, and enables each filter
     * button only if the floor has at least one resource of its category. Example: with
     * activeFilters = [FILTROPARKING] and resources of categories PARKING and WORKSTATION, only
     * the PARKING one is listed, yet both the parking and the workstation buttons end up enabled.
     */
    public final void applyFilters() {
        var filteredResources = new ArrayList();
        boolean isWorkstationEnabled = false, isMeetingRoomEnabled = false, isMagicSpaceEnabled = false, isParkingEnabled = false;

        if(resourcesByFloor != null && resourcesByFloor.getResources() != null)
            for(var resource : resourcesByFloor.getResources()) {
                if(activeFilters.isEmpty())
                    filteredResources.add(resource);
                else {
                    // A resource passes if it matches any active filter: FILTROPUESTO needs
                    // WORKSTATION, FILTROSALA needs SPACE, FILTROCOMEDOR needs DINNING_AREA and
                    // FILTROPARKING needs PARKING, each tested through ErrorLogger.hasCategory.
                    if(activeFilters.contains(LocationType.FILTROPUESTO) && ErrorLogger.hasCategory(resource, "WORKSTATION") ||
                            activeFilters.contains(LocationType.FILTROSALA) && ErrorLogger.hasCategory(resource, "SPACE") ||
                            activeFilters.contains(LocationType.FILTROCOMEDOR) && ErrorLogger.hasCategory(resource, "DINNING_AREA") ||
                            activeFilters.contains(LocationType.FILTROPARKING) && ErrorLogger.hasCategory(resource, "PARKING")
                    ) {
                        filteredResources.add(resource);
                    }
                }
                // Runs for every resource, filtered or not, so the flags describe the whole floor;
                // other category values set no flag. SPACE sets isMagicSpaceEnabled and
                // DINNING_AREA sets isMeetingRoomEnabled, which the loop below pairs with the
                // FILTROSALA and FILTROCOMEDOR buttons.
                switch (resource.getSubcategory().getCategory())
                {
                    case "WORKSTATION":
                        isWorkstationEnabled  = true;
                        break;
                    case "SPACE":
                        isMagicSpaceEnabled = true;
                        break;
                    case "DINNING_AREA":
                        isMeetingRoomEnabled = true;
                        break;
                    case "PARKING":
                        isParkingEnabled = true;
                            break;
                }
            }

        if (filterButtons != null) {
            try {
                for (var item : filterButtons) {
                    View button = (MaterialButton) item;
                    // Tags are matched in the order FILTROPUESTO, FILTROSALA, FILTROCOMEDOR,
                    // FILTROPARKING, and a tag equal to none of them disables the button. An
                    // exception on any button ends the loop silently and leaves the remaining
                    // buttons unchanged.
                    BookingUtils.setViewEnabledState(
                            button, button.getTag().equals(LocationType.FILTROPUESTO) ? isWorkstationEnabled :
                                    button.getTag().equals(LocationType.FILTROSALA) ? isMagicSpaceEnabled :
                                            button.getTag().equals(LocationType.FILTROCOMEDOR) ?
                                                    isMeetingRoomEnabled : button.getTag().equals(LocationType.FILTROPARKING) && isParkingEnabled);
                }
            }
            catch (Exception e) {}
        }

        // Enviamos a la lista los recursos filtrados
        if (getActivity() != null && isAdded()) {
            // runOnUiThread runs the list setup on the UI thread, and only while the fragment is
            // attached; the Thread object only serves as the Runnable whose run() is called.
            getActivity().runOnUiThread(new Thread(new ResourceListSetupRunnable(this, filteredResources)));
        }

        // Guardamos en disco los recursos filtrados
        com.orhanobut.hawk.Hawk.put("EXTRA_RESOURCES", filteredResources);

        // The pager setup needs only an activity and a bound viewPager, unlike the list update
        // above, which also needs isAdded().
        if (getActivity() != null) {
            if (viewPager != null) {
                getActivity().runOnUiThread(new Thread(new SetupPagerRunnable(this)));
            }
        }
    }

    /**
     * Looks up floor by id in filteredFloors. With saveChanges true it stores the list's own
     * instance as selectedFloor; with false it leaves selectedFloor as is and only rewrites the
     * label from it. Example: a preference Floor whose id equals a listed floor's id is replaced
     * by that listed object. If no listed floor has the id, nothing changes.
     */
    public final void selectFloor(Floor floor, boolean saveChanges)
    {
        for(Object item : filteredFloors) {
            Floor floor2 = (Floor) item;
            if(floor2.getId().equals(floor.getId())) {
                if(saveChanges) {
                    selectedFloor= floor2;
                }
                txtFloorView.setText(selectedFloor.getName());
                break;
            }
        }
    }

    /**
     * Opens a single-choice dialog over options with selectedOption preselected, and opens nothing
     * for an empty list. The choice comes back through BuildingFloorSelectCallback, which receives
     * callbackTag (SELECTOR_BUILDING or SELECTOR_FLOOR from the callers here), the TextView and
     * the dialog.
     */
    public final void showSelectorDialog(ArrayList options, Object selectedOption, String dialogTitle, TextView textView, String callbackTag) {
        if(options.size() > 0) {
            var dialog = new FeaturesDialogFragment();
            dialog.titleText = dialogTitle;
            dialog.items = options;

            var preselectedList = new ArrayList();
            // Added even when null, so the dialog then gets a one-element list holding null.
            preselectedList.add(selectedOption);
            dialog.selectedItems = preselectedList;
            dialog.allowMultiple = false;
            dialog.showIcons = true;

            dialog.callback = new BuildingFloorSelectCallback(this, callbackTag, textView, dialog);

            dialog.show(getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Code 3 closes this fragment with result -1; code 5 opens AvailableMapFragment for a
     * non-empty label. Codes 0, 1 and 4, and any other code, cause no action whatever page is
     * shown.
     */
    @Subscribe
    public void onEvent(LabeledId event) {
        if((event.code == 0 && viewPager.getCurrentItem() == 0) || (event.code == 1  && viewPager.getCurrentItem() == 0)) {
            // ignored while the first page is shown
        }
        else if (event.code == 3) {
            // A null label sends a null bundle rather than an empty one.
            Bundle bundle = event.label != null ? ErrorLogger.createBundle("REASSIGN_CONTACT_KEY_BUNDLE", event.label) : null;
            //Cierro el fragment
            setFragmentResult(-1, bundle);
            pop();
        }
        else if (event.code == 4) {
            // ignored
        }
        else if (event.code == 5) {
            if (event.label != null && !event.label.equals("")) {
                start(AvailableMapFragment.newInstance(event.label, false));
            }
        }
    }

    /**
     * Centres the horizontal list on the event's resource. It hides the list and clears
     * selectedResource when the event has no resource id or currentPage is not 0.
     */
    @Subscribe
    public void onEvent(ResourceItem event)
    {
        //wait until the scrolling of the adapter is finished to execute
        if(!pendingScroll) {
            //hiding the list unless there is a resource and the first page is shown
            if(event == null || event.resource == null || event.resource.getId().isEmpty() || currentPage != 0) {
                // Clearing selectedResource means the next event for any resource counts as a new
                // selection below.
                selectedResource = null;
                this.recyclerView.setVisibility(View.GONE);
            }
            //if we have a resource then we center the list on the selected resource
            else{
                //showing the list
                this.recyclerView.setVisibility(View.VISIBLE);
                //getting the index of the item we want to move on to
                String resourceId = event.resource.getId();
                // index becomes the position of the first item whose id equals resourceId; for
                // example, items [A, B, C] and id B give 1. A null items list gives -1, which
                // skips the scroll.
                ArrayList items = (ArrayList) adapter.items;
                int index = 0;
                if (items != null && !resourceId.isEmpty()) {
                    for (Object item : items) {
                        if (((Resource) item).getId().equals(resourceId))
                            break;
                        index++;
                    }
                    if (index == items.size())
                        index = -1;
                }
                else
                    index = -1;

                // Scrolls only when something changed: no resource was selected, the event's
                // resource is not flagged selected, or its id differs. Repeating an event for the
                // already selected resource with isSelected() true leaves the list where it is.
                if(index != -1 && (selectedResource == null || !event.resource.isSelected() || !selectedResource.getId().equals(event.resource.getId()))) {
                    selectedResource = event.resource;

                    // Set before the scroll is posted, so later events are dropped from now on;
                    // nothing in this method clears it.
                    pendingScroll = true;

                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        var layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                        // Posted to the recycler's message queue, so the scroll runs after this
                        // handler returns; a layout manager that is not a LinearLayoutManager gets
                        // no scroll.
                        recyclerView.post(new ScrollToCenterRunnable(this, layoutManager, index));
                    }
                }
            }

            this.recyclerView.invalidate();
        }
    }

    /** The list's tapped resource, whose day schedule has arrived: opens its information and schedule screen. */
    @Subscribe
    public void onEvent(app.holder.ResourceHolder event) {
        com.selrivio.b2b.ui.fragments.InfoResourceFragment infoResourceFragment = new com.selrivio.b2b.ui.fragments.InfoResourceFragment();
        infoResourceFragment.resource = event.resource;
        infoResourceFragment.setArguments(new Bundle());
        startForResult(infoResourceFragment, 1);
    }

    /** Back from a resource's information (or from a booking made from it): the bottom bar shows again. */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        ((com.selrivio.b2b.ui.activities.MainActivity) getActivity()).showBottomBar();
    }

    /**
     * ActionEvent triggers nothing in this fragment.
     */
    @Override
    public final void onEventReceive(ActionEvent event) {

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Copied after super.onPause so setupFloors can restore this floor the next time initView
        // runs.
        this.savedFloor = selectedFloor;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_search_resources;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Starts on page 0, the only page on which ResourceItem events may show the horizontal
        // list.
        currentPage = 0;

        //first we request the icon to show for the current page
        imageViewChangePage.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_white));
        //then we update the card view's background color
        cardviewChangeView.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        //getting the text to show
        getContext().getResources().getString(R.string.show_list);

        cardviewChangeView.setOnClickListener(new ToggleViewClickListener(this));

        //getting list of all resources
        var userResources = GlobalApplication.userResources;
        //getting the user preferences
        var userPreferences = GlobalApplication.getUserPreferences();
        //init builings array
        buildings = new ArrayList();
        //init buildings id array
        buildingIds = new ArrayList();

        //checking if the list of buildings is not empty
        if(userResources != null && userResources.getBuildings() != null) {
            //iterate between the buildings.
            for(var building : userResources.getBuildings())
            {
                    // Every building from userResources is taken, and buildingIds is filled in the
                    // same order; buildings is then sorted, so the two lists' orders can differ
                    // afterwards.
                    buildings.add(building);
                    buildingIds.add(building.getId());
            }
            //sort the list
            Collections.sort(buildings);

            //selecting the building that the user marked
            var actualBuilding = userPreferences.getActualBuildingWorkstation();
            // The preferred workstation building wins only when none is selected yet. It is
            // matched by id, so the listed Building object is stored; if no listed building
            // matches, selectedBuilding stays null until the first-building fallback.
            if(actualBuilding != null && selectedBuilding == null) {
                if(buildings.size() > 0)
                {
                    for (Object item : buildings) {
                        Building building = (Building) item;
                        if (building.getId().equals(actualBuilding.getId())) {
                            selectedBuilding = building;
                            //getting the textview reference
                            var txtBuilding = txtBuildingView;
                            //setting the building's name
                            txtBuilding.setText(selectedBuilding.getName());
                            break;
                        }
                    }
                }
                else
                    selectedBuilding = null;
            }
            //case no actual building used, we show the selected building's name if it is still in the list
            else if(buildings.size() > 0){
                // An existing selection is kept as is; its label is refreshed only if a listed
                // building shares its id.
                if(selectedBuilding != null) {
                    for (Object item : buildings) {
                        Building building = (Building) item;
                        if (building != null && building.getId().equals(selectedBuilding.getId())) {
                            //getting the textview reference
                            var txtBuilding = txtBuildingView;
                            //setting the building's name
                            txtBuilding.setText(selectedBuilding.getName());
                            break;
                        }
                    }
                }
            }
            else
                selectedBuilding = null;

            //if no selected Building then we set the first building of the array we have.
            if (selectedBuilding == null && buildings.size() > 0) {
                // Fallback is the first building in sorted order.
                selectedBuilding = (Building) buildings.get(0);
                txtBuildingView.setText(selectedBuilding.getName());
            }
        }
        else
            selectedBuilding = null;

        ///Obtenemos las plantas que pueda tener el edificio
        setupFloors();

        if(selectedFloor != null) {
            // The label comes from the Floor held in cachedBuildingsById under the selected
            // floor's id, a map whose keys setupFloors already checked for listed floors.
            Floor selectedFloor2 = (Floor) GlobalApplication.cachedBuildingsById.get(selectedFloor.getId());
            txtFloorView.setText(selectedFloor2.getName());
            loadResources();
        }

        LayoutBuildingFilter.setOnClickListener(new ButtonActionListener(4, this));
        //Selector de edificio
        this.txtBuildingView.setOnClickListener(new MultiActionClickListener2(2, this));
        //Selector de planta
        layoutFloorFilter.setOnClickListener(new ParkingClickListener(this, 2));
        this.txtFloorView.setOnClickListener(new MultiActionClickListener(2, this));

        ///KEEPING THE TEXTVIEWS CLICKABLE BUT NOT EDITABLE
        TextView txtBuilding  = this.txtBuildingView;
        // The text views act as buttons: clickable for the selectors, but unfocusable and with no
        // cursor or long-press, so they do not take focus or offer text selection.
        txtBuilding.setClickable(true);
        txtBuilding.setFocusable(false);
        txtBuilding.setActivated(false);
        txtBuilding.setCursorVisible(false);
        txtBuilding.setLongClickable(false);

        TextView txtFloor  = this.txtFloorView;
        txtFloor.setClickable(true);
        txtFloor.setFocusable(false);
        txtFloor.setActivated(false);
        txtFloor.setCursorVisible(false);
        txtFloor.setLongClickable(false);
        // The horizontal list starts hidden; a ResourceItem event carrying a resource shows it.
        recyclerView.setVisibility(View.GONE);

        // Loads resources for the chosen floor, or applies filters to the current data when no
        // floor was chosen.
        loadResources();
    }


}
