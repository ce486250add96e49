/*
 * Drives a supervised-booking screen where the user must pick exactly a required number of
 * resources, either to book workstations (flow 201) or to assign attendees to resources that
 * already have an organizer (flow 200). initView reads the pending selection from Hawk storage and
 * from the application's cached user resources and floors. It then chooses a building and floor,
 * and sets texts, the random switch and the main button for the current flow and view mode.
 * Selection changes arrive as PendingHolder events, after which updateSelectionTexts,
 * updateBookingButton and updateRandomSwitch recompute the screen from countSelected over the
 * shared resources list. The detail dialogs fetch resource information asynchronously through
 * loadResourceDetails, and static helpers bind cost per hour, load images and build a booking URL.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.AssignAttendeesToResourceAdapter;
import com.selrivio.b2b.ui.adapters.AssignAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.ClickActionListener2;
import com.selrivio.b2b.ui.adapters.ActionClickListener2;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.MultiActionClickListener;
import com.selrivio.b2b.ui.fragments.SupervisedDialogClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.google.android.material.button.MaterialButton;

import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;
import app.booking.ResourceInfo;
import app.holder.ActionEvent;
import app.holder.LabeledId;
import app.holder.PendingHolder;
import app.style.StyleAttrs;
import base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * State is kept in public fields, and every listener, runnable and callback created here receives
 * this fragment in its constructor.
 */
public class SupervisedBookingFragmentParent extends BaseFragment {

	@BindView(R.id.cardViewSelectedElements)
	CardView cardViewSelectedElements;


	@BindView(R.id.btnBooking)
	MaterialButton btnBooking;

	//VARIABLES

	@BindView(R.id.viewPager)
	public CustomViewPager viewPager;



	/**
	 * Reset to 0 at the start of every initView.
	 */
	public int currentPage = 0;

	/**
	 * Stays empty unless a LocationType is stored under FREE_LOCATIONS_SUBCATEGORY.
	 */
	public String locationId = "";
	@BindView(R.id.txtFloorView)
	TextView txtFloorView;
	@BindView(R.id.imageViewFloor)
	ImageView imageViewFloor;
	@BindView(R.id.switchSelectRandomResources)
	SwitchPlus switchSelectRandomResources;
	@BindView(R.id.txtSelectedElements)
	TextView txtSelectedElements;
	@BindView(R.id.txtSupervisedSelectionExplanation)
	TextView txtSupervisedSelectionExplanation;
	@BindView(R.id.cardviewChangeView)
	public CardView cardviewChangeView;
	@BindView(R.id.imageViewChangePage)
    ImageView imageViewChangePage;
	@BindView(R.id.txtFragmentTitle)
	public TextView txtFragmentTitle;

	@BindView(R.id.layoutFloor)
	ConstraintLayout layoutFloor;


	public DialogHolder dialogHolder;

	public ArrayList floors;//Lista de plantas disponibles a seleccionar
	public ArrayList buildings;//Lista de edificios disponibles a seleccionar
	public ArrayList buildingIds;//Lista de id de edificios disponibles a seleccionar
	public Building selectedBuilding;//Edificio seleccionado
	public Floor selectedFloor;//Planta seleccionada
	public Floor lastFloor;//Última planta seleccionada

	/**
	 * Filled only in flow 200, from the JSON stored under ATTENDEES. showAssignDialog iterates it
	 * to build the checkable attendee list.
	 */
	public ArrayList attendees;

	/**
	 * Target selection count read from storage. The booking button is enabled only when
	 * countSelected equals this value exactly.
	 */
	public int requiredCount = 0;
	/**
	 * 101 enables the floor selector and the workstation counter texts. 100 makes selection events
	 * open a detail dialog instead.
	 */
	public int viewMode = 101;
	/**
	 * ResourceInfo objects loaded from FREE_LOCATIONS. Every counter and selection helper walks
	 * this list, so it must hold only ResourceInfo.
	 */
	public ArrayList<ResourceInfo> resources;

	/**
	 * 201 configures the workstation booking texts and checkout button. 200 configures the
	 * attendee assignment texts, parses stored assignments and opens the assign dialog.
	 */
	public int flowType = 201;

	/**
	 * AssignedResource list parsed in flow 200. findAssignedResource searches it by resource id.
	 */
	public ArrayList<AssignedResource> assignedResources;
	/**
	 * Maps a resource id to the id of its organizer. It is built in initView for flow 200 and read
	 * in showAssignDialog to block the organizer in the attendee list.
	 */
	public HashMap organizerIdsByResourceId;

	@Override public final int getLayoutId() {

		return R.layout.fragment_supervised_booking_resources;
	}


	/**
	 * Runs once per view creation. Storage is read first, and the flow 200 organizer data must be
	 * merged into resources before any counter runs. Building and floor selection follows, and the
	 * flow and mode branches that set texts come last, because they call updateSelectionTexts and
	 * updateBookingButton, which depend on resources and requiredCount.
	 */
	@Override
	public final void initView(Bundle savedInstanceState) {
		currentPage = 0;


			{
				d_2.D(btnBooking,true);
			}

		{
				imageViewChangePage.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_white));
				cardviewChangeView.setCardBackgroundColor(d_2.p());
				d_2.F(txtFragmentTitle);
		}



		String textContent = getContext().getResources().getString(R.string.show_list);
		// The toggle card opens the list view through LayoutToggleClickListener, which receives
		// this fragment.
		cardviewChangeView.setOnClickListener(new LayoutToggleClickListener(this));

		cardviewChangeView.setContentDescription(getResources().getString(R.string.show_list));
		Bundle bundle = getArguments();
		buildingIds = (ArrayList) Hawk.get("FREE_LOCATIONS_BUILDING", new ArrayList());

		LocationType locationType = (LocationType) Hawk.get("FREE_LOCATIONS_SUBCATEGORY", null);
		if (null != locationType)
			locationId = locationType.getidLocation();


		// The default empty list keeps countSelected and the other loops working when nothing is
		// stored; they then report zero selected.
		resources = (ArrayList) Hawk.get("FREE_LOCATIONS", new ArrayList());
		Hawk.put("EXTRA_SUPERVISED_LOCATIONS", resources);

		// With the default of 0 and nothing selected, updateBookingButton computes 0 - 0 = 0 and
		// enables the button.
		requiredCount = (Integer) Hawk.get("FREE_LOCATIONS_NUMBER_ATTENDEES", 0);

		if(flowType == 200)
		{

			// Attendees and assigned resources are stored as JSON strings. TypeToken keeps the
			// generic element type, so Gson builds UserInfo and AssignedResource objects instead
			// of maps.
			String attendeesJSON = (String) Hawk.get("ATTENDEES");

			Gson attendeeGSON = new Gson();
			Type attendeesType = new TypeToken<ArrayList<UserInfo>>() {
			}.getType();
			attendees = attendeeGSON.fromJson(attendeesJSON, attendeesType);

			String assignedResourcesJSON = (String) Hawk.get("INFO_SUPERVISED_BOOKING_ASSIGNED_RESOURCES_LIST");
			Type assignedResourcesType = new TypeToken<ArrayList<AssignedResource>>() {
			}.getType();
			assignedResources = attendeeGSON.fromJson(assignedResourcesJSON, assignedResourcesType);


			//Agrego a las oficinas info de los organizadores
			organizerIdsByResourceId = new HashMap();
			// For each assignment, finds the resource with the same id, copies the organizer onto
			// it as assigned contact, marks it manually selected when isAssigned is true, and
			// records organizer id by resource id. The break stops at the first matching resource.
			// For example, assignment r1 with organizer u7 marks resource r1 and stores r1 → u7.
			for(Object objAssignedResource : assignedResources)
			{
				AssignedResource assignedResource = (AssignedResource) objAssignedResource;
				for (Object objResource : resources) {
					ResourceInfo resourceInfo = (ResourceInfo) objResource;
					if (assignedResource.getResource().getId().equals(resourceInfo.getId())) {
						resourceInfo.setAssignedContact(assignedResource.getOrganizer());
						if(assignedResource.isAssigned())
						{
							resourceInfo.setManualSelected(true);
						}
						organizerIdsByResourceId.put(resourceInfo.getId(), assignedResource.getOrganizer().getId());
						break;
					}
				}
			}


		}


		// A building is kept only if some floor from userResources is present in
		// cachedBuildingsById, belongs to that building and has type OFFICE. A building with only
		// non-office or uncached floors is dropped.
		UserResources userResources = GlobalApplication.userResources;

		UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();

		buildings = new ArrayList();
		buildingIds = new ArrayList();

		if (null != userResources && null != userResources.getBuildings()) {

			for (Building building : userResources.getBuildings()) {
				boolean hasAvailableFloors = false;
				// This cache is looked up by floor id here, and its values are cast to Floor
				// further down.
				HashMap floorsWithBuilding = GlobalApplication.cachedBuildingsById;

				if (userResources.getFloors() != null) {
					for (Floor floor : userResources.getFloors()) {
						if (floorsWithBuilding != null) {
							if (floorsWithBuilding.containsKey(floor.getId())) {
								if (floor.getBuilding().getId().equals(building.getId())) {
									if (floor.getType() == Floor.FloorType.OFFICE) {
										hasAvailableFloors = true;
										break;
									}
								}
							}
						}


					}
				}
				if (hasAvailableFloors) {
					buildings.add(building);
					buildingIds.add(building.getId());

				}


			}

			// Sorting uses Building's natural ordering, which decides which building becomes the
			// fallback at index 0.
			Collections.sort(buildings);

			// The workstation building saved in user preferences wins when it is still in the
			// filtered list and nothing is selected yet. Note that the preference object itself,
			// not the list element, is assigned.
			Building lastBuilding = userHawkPreferences.getActualBuildingWorkstation();

			if (null != lastBuilding && null == selectedBuilding) {
				if (buildings.size() > 0) {
					for (Object objBuilding : buildings) {
						Building building = (Building) objBuilding;
						if (building.getId().equals(lastBuilding.getId())) {
							selectedBuilding = lastBuilding;
							break;
						}
					}
				} else {
					selectedBuilding = null;
				}

			} else {
				if (buildings.size() > 0) {
					if (null != selectedBuilding) {
						for (Object objBuilding : buildings) {
							Building building = (Building) objBuilding;
							if (building != null && building.getId().equals(selectedBuilding.getId())) {
								break;
							}
						}
						if (!buildingIds.contains(selectedBuilding.getId())) {
							selectedBuilding = null;
						}
					}
				} else {
					selectedBuilding = null;
				}

			}

			// Fallback when neither preference nor an earlier selection matched: the first sorted
			// building. With an empty list, selectedBuilding stays null.
			if (null == selectedBuilding && buildings.size() > 0){
				selectedBuilding = (Building) buildings.get(0);
			}
		} else {
			selectedBuilding = null;
		}




		// Holds floor ids chosen by subcategory. Only the first id is used, and it is resolved
		// through the floor cache.
		ArrayList floorSelected = (ArrayList) Hawk.get("FREE_LOCATIONS_FLOOR");


		Floor selectedFloorBySubcategory = null;

		//Controlamos si tenemos planta por subcategoria seleccionada
		{
			if(null!= floorSelected)
			{
				if(floorSelected.size() > 0)
				{
					selectedFloorBySubcategory = (Floor) GlobalApplication.cachedBuildingsById.get(floorSelected.get(0));
				}

			}

			// A floor chosen by subcategory overrides any earlier selectedFloor. Otherwise
			// selectedFloor keeps its previous value.
			if(null != selectedFloorBySubcategory)
			{
				selectedFloor = selectedFloorBySubcategory;
			}

		}


		// Available floor ids that are missing from the cache are skipped without notice, so
		// floors can be shorter than floorIds.
		ArrayList floorIds = (ArrayList) Hawk.get("FREE_LOCATIONS_FLOORS_AVAILABLE");

		HashMap allFloors = GlobalApplication.cachedBuildingsById;

		floors = new ArrayList();

		if (null != floorIds) {
			for (Object floorId : floorIds) {
				String stringfloorId = (String) floorId;
				if (allFloors.containsKey(stringfloorId)) {
					floors.add((Floor) allFloors.get(stringfloorId));

				}

			}

		}

		Collections.sort(floors);
		Floor actualFloor = null;

		{
			// Picks the label floor. The subcategory floor takes precedence. Otherwise the first
			// sorted floor is used, for example F1 from [F1, F2].
			if(null == selectedFloorBySubcategory && floors.size() >0)
			{
				actualFloor = (Floor) floors.get(0);
			}
			else if(null != selectedFloorBySubcategory)
			{
				actualFloor = selectedFloorBySubcategory;
			}
		}


		if (null != actualFloor) {
			txtFloorView.setText(actualFloor.getName());
		}

		//Solo en modo planta se puede pulsar el selector de planta
		if (101 == viewMode) {
			layoutFloor.setOnClickListener(new FloorFilterClickListener(this));
		}

		// The label is re-read from the cache by the selected floor's id and the pager is
		// refreshed. This happens only when a floor was selected.
		if (null != selectedFloor) {
			Floor floorWithBuilding = (Floor) GlobalApplication.cachedBuildingsById.get(selectedFloor.getId());
			txtFloorView.setText(floorWithBuilding.getName());
			refreshView();
		}




		// Flow 201 in mode 101 shows the counter, the button and the manage-booking title. Flow
		// 201 in any other mode hides the counter card and the button. Flow 200 shows the
		// assignment texts and also refreshes the random switch.
		if(201 == flowType)
		{
			if(101 == viewMode)
			{
				txtSupervisedSelectionExplanation.setText(getResources().getString(R.string.supervised_info_select_attendees,String.valueOf(requiredCount)));
				updateSelectionTexts();
				updateBookingButton();
				txtFragmentTitle.setText(getResources().getString(R.string.manage_booking));
				imageViewFloor.setVisibility(View.VISIBLE);
			}
			else
			{
				txtSupervisedSelectionExplanation.setText(getResources().getString(R.string.supervised_select_workstation_new));
				cardViewSelectedElements.setVisibility(View.GONE);
				switchSelectRandomResources.setText(getResources().getString(R.string.supervised_select_random_workstation));
				btnBooking.setVisibility(View.GONE);
				txtFragmentTitle.setText(getResources().getString(R.string.supervised_btn_add_workstation));
				imageViewFloor.setVisibility(View.GONE);
			}

		}
		else
		{

			txtSupervisedSelectionExplanation.setText(getResources().getString(R.string.supervised_info_asign_attendee,String.valueOf(requiredCount)));
			updateSelectionTexts();
			updateBookingButton();
			updateRandomSwitch();
			txtFragmentTitle.setText(getResources().getString(R.string.asign_attendees));
			imageViewFloor.setVisibility(View.VISIBLE);
			imageViewFloor.setVisibility(View.GONE);


		}



		txtFloorView.setClickable(true);
		txtFloorView.setFocusable(false); //Si fuese true no podriamos hacer clic y colocar el cursor
		txtFloorView.setActivated(false);
		txtFloorView.setCursorVisible(false); //Por si pudiesemos hacer clic, perdemos el cursor si se muestra
		txtFloorView.setLongClickable(false);

		// The random switch is wired in every flow and mode, even when it was hidden or disabled
		// above.
		switchSelectRandomResources.setOnClickListener(new RandomSelectClickListener(this));

		// Flow 201 books through CheckoutClickListener with code 3. Any other flow assigns through
		// ActionClickListener2 with code 2.
		if(flowType == 201) {
			btnBooking.setText(getResources().getString(R.string.to_book)+" "+getResources().getString(R.string.puestos).toLowerCase());
			btnBooking.setIcon(getResources().getDrawable(R.drawable.ic_desk_white));
			btnBooking.setOnClickListener(new CheckoutClickListener(3, this));
		}
		else
		{
			btnBooking.setText(getResources().getString(R.string.supervised_btn_asign_workstation));
			btnBooking.setIcon(getResources().getDrawable(R.drawable.ic_people));
			btnBooking.setOnClickListener(new ActionClickListener2(2,this));

		}

	}


	/*Actualizar Botones--------------------------------------------------------------------------*/


	public final void updateBookingButton()
	{
		// The button is enabled only for an exact match. With requiredCount 3, two selected gives
		// 1 and four selected gives -1, so both disable it and dim it to 0.5 alpha.
		int numSelectedResources = countSelected();
		boolean shouldDisable = (requiredCount - numSelectedResources) != 0;

		if(shouldDisable)
		{
			btnBooking.setEnabled(false);
			btnBooking.setClickable(false);
			btnBooking.setAlpha(0.5f);
		}
		else
		{
			btnBooking.setEnabled(true);
			btnBooking.setClickable(true);
			btnBooking.setAlpha(1.0f);
		}
		Context contextThemeWrapper = btnBooking.getContext();
		TypedArray a = contextThemeWrapper.obtainStyledAttributes(StyleAttrs.ROBOTO_BOLD_STYLE);
		a.recycle();
		// The white icon tint is applied again on every call, whatever the enabled state.
		btnBooking.setIconTint(ColorStateList.valueOf(Color.WHITE));

	}

	/*Load resources------------------------------------------------------------------------------*/

	public final AssignedResource findAssignedResource(String resourceId) {
		// The loop has no break, so with duplicate resource ids the last assignment wins. The
		// method returns null when no assignment matches.
		AssignedResource foundResource = null;
		for (Object objAssignedResource : this.assignedResources) {
			AssignedResource assignedResource = (AssignedResource) objAssignedResource;
			if (assignedResource.getResource().getId().equals(resourceId)) {
				foundResource = assignedResource;
			}
		}
		return foundResource;
	}

	/**
	 * Solicita al servidor la informacion del recurso indicado usando el token guardado.
	 * La respuesta se gestiona de forma asincrona en MapLoadCallback, que recibe las views del dialogo.
	 */
	public final void loadResourceDetails(DialogHolder dialogHolder, String resourceId, TextView txtContent, LinearLayout content, TextView txtServicesContent, LinearLayout layoutServices, Button button) {
		String idaux = resourceId;

		// The loading view is shown before the request. MapLoadCallback receives the dialog views
		// and fills them when the response arrives.
		showLoadingView(true, false);

		AuthToken tokenEntity = (AuthToken) Hawk.get("AUTHTOKEN");
		// The stored token is sent as a Bearer authorization header. It is read on every call, so
		// the latest token stored under AUTHTOKEN is used.
		String authorizationBearer = "Bearer " + tokenEntity.getToken();


		// The call is enqueued, so this method returns at once. The services views may be null, as
		// showAssignDialog passes null for them.
		logger.getResourceConfiguration(authorizationBearer, "ANDROID/3.11.7", idaux)
				.enqueue(new MapLoadCallback(this, dialogHolder, txtContent, content, txtServicesContent, layoutServices, button));


	}


	/*Counters------------------------------------------------------------------------------------*/

	public final int countSelected()
	{
		// Counts only isSelected. The manual-selection flag has no effect on the count.
		int numSelected = 0;

		for(Object objectResourceInfo : resources)
		{
			ResourceInfo resourceInfo = (ResourceInfo) objectResourceInfo;
			if(resourceInfo.isSelected())
			{
				numSelected+=1;
			}
		}
		return numSelected;

	}

	/*Selected text-------------------------------------------------------------------------------*/

	public final String getSelectedText()
	{
		return txtSelectedElements.getText().toString();
	}


	/**
	 * Does nothing when the fragment has no activity or the pager is not bound. runOnUiThread
	 * calls run on the Thread wrapper, which runs the ActionRunnable directly on the UI thread
	 * without starting a new thread.
	 */
	public final void refreshView() {
		if (null != getActivity()) {
			if (null != viewPager) {
				getActivity().runOnUiThread(new Thread(new ActionRunnable(2, this)));
			}

		}


	}


	/**
	 * Hands PendingHolder codes 888881 and 888880 to the activity-scoped bus object, then
	 * recomputes the counter texts, the button and the switch from the current resources.
	 */
	public final void resetSelectionUi() {
		EventBusActivityScope.getDefault(getActivity()).post(new PendingHolder(888881));
		EventBusActivityScope.getDefault(getActivity()).post(new PendingHolder(888880));
		updateSelectionTexts();
		updateBookingButton();
		updateRandomSwitch();
	}

	/**
	 * Sets the manual flag on every currently selected resource. onEvent calls it while the random
	 * switch is checked.
	 */
	public final void markSelectedAsManual() {
		for (Object objSelected : this.resources) {
			ResourceInfo info = (ResourceInfo) objSelected;
			if (info.isSelected() && !info.isManualSelected()) {
				info.setManualSelected(true);
			}
		}
	}

	/**
	 * Drops the automatic picks of the random selection and keeps the manual ones, as switching
	 * the random switch off does.
	 */
	public final void clearAutoSelection() {
		switchSelectRandomResources.setChecked(false);
		new RandomSelectClickListener(this).onClick(switchSelectRandomResources);
	}

	/**
	 * Stores the free resources just received under FREE_LOCATIONS, in place of the list deleted
	 * before the request, so a new initView reads them.
	 */
	public final void applyFreeResources() {
		Hawk.put("FREE_LOCATIONS", resources);
	}

	/**
	 * Builds the assignment dialog for one resource. The equipment and cost rows start hidden.
	 * Details are loaded asynchronously, and the assign button stays disabled until something else
	 * enables it.
	 */
	public final void showAssignDialog(ResourceInfo selectedResource) {
		Context context= getContext();

		dialogHolder = new DialogHolder(context);
		dialogHolder.setContentView(R.layout.fragment_resource_assign_selected_info);


		TextView txtTitle = (TextView) dialogHolder.findViewById(R.id.txt_location_title);
		ImageView imgClose = dialogHolder.findViewById(R.id.custom_dialog_info_img_close);

		ImageView imgBooking = dialogHolder.findViewById(R.id.imageView_booking);

		LinearLayout layoutEquipment = dialogHolder.findViewById(R.id.layout_equipment);
		TextView txtTitleEquipment = dialogHolder.findViewById(R.id.txt_title_equipment);
		TextView txtEquipmentContent = dialogHolder.findViewById(R.id.txt_equipment);

		LinearLayout layoutCostPerHour = dialogHolder.findViewById(R.id.layout_cost_per_hour);
		TextView txtTitleCostPerHour = dialogHolder.findViewById(R.id.txt_title_cost_per_hour);
		TextView txtCostPerHour = dialogHolder.findViewById(R.id.txt_cost_per_hour);

		//Layout asistentes
		TextView txtAttendeesTitle = dialogHolder.findViewById(R.id.txt_title_attendee);
		RecyclerView recyclerview_attendees = dialogHolder.findViewById(R.id.recyclerview_attendees);
		MaterialButton btnAssign = dialogHolder.findViewById(R.id.btn_assign);

		LinearLayoutManager layoutManagerBook = new LinearLayoutManager(getContext());
		recyclerview_attendees.setLayoutManager(layoutManagerBook);


		layoutEquipment.setVisibility(View.GONE);
		layoutCostPerHour.setVisibility(View.GONE);


		{
			// No services views exist in this layout, so null is passed for them.
			loadResourceDetails(dialogHolder, selectedResource.getId(), txtEquipmentContent, layoutEquipment,null,null,btnAssign);
		}

		d_2.F(txtTitle);
		d_2.F(txtTitleEquipment);
		d_2.F(txtTitleCostPerHour);
		d_2.F(txtAttendeesTitle);

		d_2.D(btnAssign, true);
		txtTitle.setText(selectedResource.getName());
		imgClose.setOnClickListener(new ClickActionListener2(1, this));


		loadImage(imgBooking, selectedResource.getImage());



		{
			//Si tengo modulo coste por hora ,muestro el campo con el coste por hora
			String floorId = selectedResource.getFloor().getId();
			// A null cost per hour is treated as 0 before it is formatted.
			bindCostPerHour(layoutCostPerHour, txtCostPerHour, floorId, ((null == selectedResource.getCostPerHour()) ? 0 : selectedResource.getCostPerHour()));
		}


		//Tendre que recorrer los asignados y buscar los atendees
		AssignedResource assignedResource = this.findAssignedResource(selectedResource.getId());
		if(null!= assignedResource)
		{

			String assignedResourceId = assignedResource.getResource().getId();
			// Each attendee is wrapped in a CheckableAttendee. The resource's organizer is
			// unchecked and blocked, so it cannot be checked for its own resource.
			ArrayList<AssignAttendeesToResourceAdapter.CheckableAttendee> assignedAttendees = new ArrayList<>();
			for(Object objectAttendee : this.attendees)
			{
				UserInfo valor_attendee = (UserInfo) objectAttendee;
				AssignAttendeesToResourceAdapter.CheckableAttendee valor_attendee_check = new AssignAttendeesToResourceAdapter.CheckableAttendee();
				valor_attendee_check.setUserInfo(valor_attendee);
				if(organizerIdsByResourceId.get(assignedResourceId).equals(valor_attendee.getId())) {
					valor_attendee_check.setChecked(false);
					valor_attendee_check.setBlocked(true);
				}
				assignedAttendees.add(valor_attendee_check);
			}

			AssignAttendeesAdapter assignAttendeesAdapter = new AssignAttendeesAdapter(this,assignedAttendees);
			recyclerview_attendees.setAdapter(assignAttendeesAdapter);
			recyclerview_attendees.getAdapter().notifyDataSetChanged();
		}


		// Starts disabled regardless of the list contents.
		BookingUtils.setViewEnabledState(btnAssign, false);

		// The listener receives the recycler view, so it can read the checked attendees when the
		// button is pressed.
		btnAssign.setOnClickListener(new AssignOrganizerClickListener(this, recyclerview_attendees,selectedResource));

		dialogHolder.show();
	}

	/**
	 * Opens the detail dialog for the first selected resource only. It returns quietly when
	 * resources is null or empty, or when nothing is selected.
	 */
	public final void showFirstSelectedDialog() {
		if (null == this.resources || this.resources.size() <= 0) {
			return;
		}
		for (Object objSelectedResource : this.resources) {
			ResourceInfo selectedResource = (ResourceInfo) objSelectedResource;
			if (selectedResource.isSelected()) {
				showAvailableDialog(selectedResource);
				return;
			}
		}
	}

	/**
	 * Builds the detail dialog for a free workstation. Location, building, capacity and
	 * online-meeting rows are hidden, and the equipment and services rows stay hidden until
	 * loadResourceDetails fills them.
	 */
	public final void showAvailableDialog(ResourceInfo selectedResource) {
		dialogHolder = new DialogHolder(getContext());
		dialogHolder.setContentView(R.layout.fragment_resource_available_selected_info);

		TextView txtTitle = dialogHolder.findViewById(R.id.custom_dialog_location_title);

		LinearLayout layoutLocation = dialogHolder.findViewById(R.id.layout_location);
		TextView txtLocationTitle = dialogHolder.findViewById(R.id.txt_title_location);
		TextView txtLocationContent = dialogHolder.findViewById(R.id.txt_location);

		LinearLayout layoutBuilding = dialogHolder.findViewById(R.id.layout_building);
		TextView txtBuildingTitle = dialogHolder.findViewById(R.id.txt_title_building);
		TextView txtBuildingContent = dialogHolder.findViewById(R.id.txt_building);

		TextView txtSeeMap = dialogHolder.findViewById(R.id.txt_see_map);

		TextView txtCapacityTitle = dialogHolder.findViewById(R.id.txt_title_capacity);
		TextView txtCapacityContent = dialogHolder.findViewById(R.id.txt_capacity);

		TextView txtEquipmentTitle = dialogHolder.findViewById(R.id.txt_title_equipment);
		TextView txtEquipmentContent = dialogHolder.findViewById(R.id.txt_equipment);
		LinearLayout layoutEquipment = dialogHolder.findViewById(R.id.layout_equipment);
		LinearLayout layoutCapacity = dialogHolder.findViewById(R.id.layout_capacity);
		View separatorCapacity = dialogHolder.findViewById(R.id.separator_capacity);
		ImageView imgClose = dialogHolder.findViewById(R.id.custom_dialog_info_img_close);
		MaterialButton btnAvailableBooking = dialogHolder.findViewById(R.id.btn_booking);
		ImageView imgAvailableBooking = dialogHolder.findViewById(R.id.imageView_booking);

		//Layout servicios
		LinearLayout layoutServices = dialogHolder.findViewById(R.id.layout_services);
		TextView layoutServicesTitleContent = dialogHolder.findViewById(R.id.txt_title_services);
		TextView layoutServicesContent = dialogHolder.findViewById(R.id.txt_services);

		LinearLayout layoutCostPerHour = dialogHolder.findViewById(R.id.layout_cost_per_hour);
		TextView txtTitleCostPerHour = dialogHolder.findViewById(R.id.txt_title_cost_per_hour);
		TextView txtCostPerHour = dialogHolder.findViewById(R.id.txt_cost_per_hour);


		LinearLayout layoutCreateMeeting = dialogHolder.findViewById(R.id.layout_switch_create_online_meeting);
		SwitchPlus switchCreateMeeting = dialogHolder.findViewById(R.id.switch_create_online_meeting);

		//ocultamos por defecto el layout de servicios y el de equipamiento
		layoutServices.setVisibility(View.GONE);
		layoutEquipment.setVisibility(View.GONE);

		d_2.F(txtTitle);
		d_2.F(txtLocationTitle);
		d_2.F(txtBuildingTitle);
		d_2.F(txtCapacityTitle);
		d_2.F(txtEquipmentTitle);

		//Servicios
		d_2.F(layoutServicesTitleContent);
		d_2.F(txtTitleCostPerHour);

		d_2.g(btnAvailableBooking,false,0);

		{
			{
				// Both the equipment and the services views are passed, so the callback can fill
				// either.
				loadResourceDetails(dialogHolder, selectedResource.getId(), txtEquipmentContent, layoutEquipment,layoutServicesContent, layoutServices, btnAvailableBooking);
			}
		}

		txtTitle.setText(selectedResource.getName());
		// The resource image is shown only when the organization module enables customized images.
		// Otherwise an empty id makes loadImage show the error icon. For example, a null
		// ModulesOrganization gives false, then "", then icon_error.
		ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
		boolean customizeImages = (null != modulesOrganization && modulesOrganization.getCustomizeImages());
		loadImage(imgAvailableBooking, (customizeImages ? selectedResource.getImage() : ""));

		layoutLocation.setVisibility(View.GONE);
		layoutBuilding.setVisibility(View.GONE);

		btnAvailableBooking.setText(getResources().getString(R.string.supervised_btn_add_workstation));
		btnAvailableBooking.setIcon(getResources().getDrawable(R.drawable.ic_desk_white));
		layoutCreateMeeting.setVisibility(View.GONE);
		layoutCapacity.setVisibility(View.GONE);
		separatorCapacity.setVisibility(View.GONE);

		d_2.F(txtTitle);
		txtSeeMap.setTextColor(d_2.p());
		d_2.D(btnAvailableBooking, true);
		Context contextThemeWrapper = btnAvailableBooking.getContext();
		TypedArray a = contextThemeWrapper.obtainStyledAttributes(StyleAttrs.ROBOTO_BOLD_STYLE);
		a.recycle();
		btnAvailableBooking.setIconTint(ColorStateList.valueOf(Color.WHITE));


		// The close icon uses MultiActionClickListener with code 2 and the dialog.
		imgClose.setOnClickListener(new MultiActionClickListener(this, 2, dialogHolder));

		// The floor is resolved again through BookingUtils, and its id is used to find the
		// building currency for the cost row.
		Floor info_floor = BookingUtils.getFloorById(selectedResource.getFloor().getId());

		//Ocultamos detalle relativo a donde se encuentra la mesa
		txtSeeMap.setVisibility(View.GONE);

		{
			//Si tengo modulo coste por hora ,muestro el campo con el coste por hora
			bindCostPerHour(layoutCostPerHour, txtCostPerHour, info_floor.getId(), ((null == selectedResource.getCostPerHour()) ? 0 : selectedResource.getCostPerHour()));
		}


		// Dismissing the dialog, by any means, is handled by ClearSelectionDismissListener, which
		// receives the dialog.
		dialogHolder.setOnDismissListener(new ClearSelectionDismissListener(this,dialogHolder));

		// The add-workstation button passes the shown resource to SupervisedDialogClickListener
		// with code 1.
		btnAvailableBooking.setOnClickListener(new SupervisedDialogClickListener(this,selectedResource,1));
		dialogHolder.show();
	}


	public final void updateRandomSwitch() {
		// The switch is disabled only when the selection is exactly complete and it is unchecked.
		// A checked switch stays enabled at any count. For example, required 2 with 2 selected and
		// the switch off disables it.
		if (countSelected() - requiredCount == 0 && !switchSelectRandomResources.isChecked()) {
			switchSelectRandomResources.setEnabled(!true);
			switchSelectRandomResources.setEnabled(!true);
			switchSelectRandomResources.setAlpha(0.5f);
		} else {
			switchSelectRandomResources.setEnabled(true);
			switchSelectRandomResources.setEnabled(true);
			switchSelectRandomResources.setAlpha(1.0f);
		}
	}

	public final void updateSelectionTexts() {
		// Remaining count can go negative. With required 2 and 3 selected, the switch text shows
		// -1. Combinations other than 201/101 and 200 leave both texts unchanged.
		if(this.flowType == 201 && this.viewMode == 101)
		{
			int numSelected = countSelected();
			int count_left_select_random = requiredCount - numSelected;
			txtSelectedElements.setText(getResources().getString(R.string.supervised_info_count_workstation_selected,String.valueOf(numSelected),String.valueOf(requiredCount)));
			switchSelectRandomResources.setText(getResources().getString(R.string.supervised_info_random_workstation,String.valueOf(count_left_select_random)));
		}
		else if (this.flowType == 200)
		{
			int numSelected = countSelected();
			int count_left_select_random = requiredCount - numSelected;

			txtSelectedElements.setText(getResources().getString(R.string.supervised_info_count_attendee_assigned,String.valueOf(numSelected),String.valueOf(requiredCount)));
			switchSelectRandomResources.setText(getResources().getString(R.string.supervised_info_asign_attendee_random,String.valueOf(count_left_select_random)));

		}

	}

	/*
		Subscribe methods---------------------------------------------------------------------------
		 */
	@Override
	public final void onEventReceive(ActionEvent pendingHolderEvent) {
	}



	/**
	 * Reacts to LabeledId codes. Codes 0 and 1 are ignored on the first pager page and also have
	 * no branch on other pages. Code 3 finishes with result -1 and pops, passing the label as
	 * REASSIGN_CONTACT_KEY_BUNDLE when present. Code 5 opens AvailableMapFragment for a non-empty
	 * label.
	 */
	@org.greenrobot.eventbus.Subscribe
	public void onEvent(LabeledId event) {
		{
			int id = event.code;
			String state = event.label;
			//Controlamos otros eventos
			if (id == 0 && viewPager.getCurrentItem() == 0
					|| id == 1 && viewPager.getCurrentItem() == 0) {
				//Sin accion en la primera pagina
			}
			else if( id == 3)
			{
				Bundle args = null;
				if (null != state) {
					args = new Bundle();
					args.putString("REASSIGN_CONTACT_KEY_BUNDLE",state);
				}
				// The result is set before pop so that it is in place when this fragment is
				// popped.
				setFragmentResult(-1,args);
				pop();
			}
			else if( id == 4)
			{
				//nadita
			}
			else if(id == 5)
			{
				if(null != state && !state.equals("")) {
					start(AvailableMapFragment.newInstance(state, false));
				}
			}

		}
	}

	/**
	 * For codes 999990 and 999991, a checked random switch first marks current selections as
	 * manual. The matching code 888881 or 888880 is then sent on, and in view mode 100 a dialog
	 * opens. Any other code only triggers the recompute at the end.
	 */
	@org.greenrobot.eventbus.Subscribe
	public void onEvent(PendingHolder event) {
		{
			int id = event.id;
			if (id == 999990 || id == 999991) {

				if(switchSelectRandomResources.isChecked())
				{
					markSelectedAsManual();
				}

				if (id == 999990) {
					EventBusActivityScope.getDefault(getActivity()).post(new PendingHolder(888881));
					if (this.viewMode == 100) {
						if (flowType == 200) {
							// In flow 200, the event's state is passed as the resource to assign.
							// Other flows show the first selected resource instead.
							showAssignDialog(event.state);
						} else {
							showFirstSelectedDialog();
						}
					}
				} else if (id == 999991) {
					EventBusActivityScope.getDefault(getActivity()).post(new PendingHolder(888880));
					if (this.viewMode == 100) {
						if (flowType == 200) {
							showAssignDialog(event.state);
						} else {
							showFirstSelectedDialog();
						}
					}

				}
			}
		}
		// Runs for every PendingHolder event, so the counters, the button and the switch always
		// reflect the latest resources.
		updateSelectionTexts();
		updateBookingButton();
		updateRandomSwitch();

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Keeps the floor selected at pause time as lastFloor.
		lastFloor = selectedFloor;
	}


	/*----------------------------------------------BINDER-----------------------------------------*/
	/*BINDER---------------------------------------------------------------------------------------*/
	/*----------------------------------------------BINDER-----------------------------------------*/

	public static void bindCostPerHour(LinearLayout layoutCostPerHour ,TextView txtCostPerHour,String floorId, double costPerHour)
	{
		//Rellenamos el campo de coste por hora
		ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

		// The cost row is shown only when the organization module enables cost per hour. Otherwise
		// it is hidden, whatever the cost.
		boolean costPerHourModule = (null != modulesOrganization && modulesOrganization.getCostPerHour());

		if(costPerHourModule)
		{
			layoutCostPerHour.setVisibility(View.VISIBLE);
			// The currency comes from the floor's building. When no building is found, the cost is
			// formatted with an empty currency code.
			Building buildingCurrency = BookingUtils.getBuildingByFloorId(floorId);
			String costPerHourText = BookingUtils.formatCurrency("", costPerHour);
			txtCostPerHour.setText((null != buildingCurrency) ?
					BookingUtils.formatCurrency(buildingCurrency.getCurrency(), costPerHour) :
					costPerHourText);

		}
		else
		{
			layoutCostPerHour.setVisibility(View.GONE);
		}

	}


	/*
		Utilidades-----------------------------------------------------
		 */

	public static void postToUiThread(SupervisedBookingFragmentParent parent) {
		// Uses the same Thread-wrapper and ActionRunnable code 2 as refreshView. There
		// is no activity check, so the fragment must be attached when this is called.
		parent.getActivity().runOnUiThread(new Thread(new ActionRunnable(2, parent)));
	}

	public static String buildBookingUrl(String url
			, String buildingId
			, String floorId
			, String subcategoryId
			, List<BookingDay> bookingDays
			, List<String> features
			, boolean allDayBooking
			, Double maxCostPerHour) {
		// Fills the {buildingId}, {floorId} and {subcategoryId} placeholders. The query is
		// appended right after the template, so any leading separator must already be in url.
		String bookingUrl = url.replace("{buildingId}", buildingId)
				.replace("{floorId}", floorId)
				.replace("{subcategoryId}", subcategoryId);
		String query = "";

		// Each day adds indexed pairs. Two days give
		// bookingDays[0].startDate=S0&bookingDays[0].endDate=E0&bookingDays[1].startDate=S1&bookingDays[1].endDate=E1.
		for (int i = 0; i < bookingDays.size(); i++) {
			BookingDay bookingDay = bookingDays.get(i);
			if (!query.equals(""))
				query += "&";
			Date startDate = new Date(bookingDay.getStartDate());
			query += "bookingDays" + "[" + i + "]" + ".startDate=" + bookingDay.getStartDate()
					+ "&" + "bookingDays" + "[" + i + "]" + ".endDate="+bookingDay.getEndDate();
		}

		String queryFeatures = "";
		if (null != features && features.size() > 0) {
			// Features are joined with commas as given, without URL encoding. For example, [a, b]
			// gives &features=a,b. A null or empty list adds nothing.
			queryFeatures = "&" + "features" + "=";
			StringBuilder string = new StringBuilder();
			for (Iterator<String> iter = features.iterator(); iter.hasNext(); ) {
				string.append(iter.next());
				if (iter.hasNext()) {
					string.append(",");
				}
			}
			queryFeatures += string.toString();
		}
		try {
			// The whole query is URL-encoded, then = and & are restored, so only the other
			// characters stay encoded. For example, bookingDays[0].startDate=5 becomes
			// bookingDays%5B0%5D.startDate=5.
			bookingUrl += URLEncoder.encode(query, "UTF-8").replace("%3D", "=").replace("%26", "&");
			bookingUrl += queryFeatures;

			bookingUrl += "&isSupervisedBooking" + "=" + true;
			bookingUrl += "&allDayBookings" + "=" + (allDayBooking ? true : false);
			bookingUrl += "&createOnlineMeeting" + "=" + (false);

			// A negative maxCostPerHour leaves the parameter out. A null value fails on unboxing,
			// and the exception is caught below.
			if (maxCostPerHour >= 0) {
				bookingUrl += "&maxCostPerHour"+"="+maxCostPerHour;

			}

		} catch (Exception e) {
			// On any failure the error is logged and the URL is returned with only the parts
			// appended before the failure.
			Log.e("BaseFragment", e.getLocalizedMessage());
		}
		return bookingUrl;

	}


	/**
	 * Carga la imagen de un recurso con Glide a partir de su identificador de imagen.
	 * Si no hay imagen o no se puede resolver su origen, muestra la imagen de error.
	 */
	public static void loadImage(ImageView targetImageView, String imageId) {
		// A null or empty id, or an id that d_2.o turns into no ImageSource, shows icon_error
		// directly. Only a resolved source goes through Glide, which uses the application context.
		if (null != imageId && !imageId.equals("")) {
			GlideUrl imageSource = d_2.o(imageId);
			if (null != imageSource) {
				((RequestBuilder) Glide.with(GlobalApplication.instance.getApplicationContext())
						.load(imageSource)
						.placeholder(R.drawable.icon_error))
						.into(targetImageView);
			} else {
				targetImageView.setImageResource(R.drawable.icon_error);
			}
		} else {
			targetImageView.setImageResource(R.drawable.icon_error);
		}
	}


}
