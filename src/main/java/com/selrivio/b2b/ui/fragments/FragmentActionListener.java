/*
 * Handles clicks for several fragment screens: the integer action code picks the branch, and the
 * stored fragment is cast to the class that branch expects. A code paired with the wrong fragment
 * class throws ClassCastException on the click. Code 0 opens the add-attendee dialog, and code 1
 * runs the booking form. Code 1 either searches free spaces over a list of building ids, checks or
 * posts a booking for a preselected resource, creates an automatic workstation booking, or checks
 * whether the user may book. Each remote step enqueues a Retrofit call with its own callback
 * class. The booking-form branches read the "AUTHTOKEN" entry and "FREE_LOCATIONS_*" filters that
 * must already be stored in Hawk.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.editsupervisedbooking.request.NewAssignationInfo;
import com.selrivio.b2b.data.models.usercanbooking.UserCanBookingRequest;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import app.holder.ActionEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import retrofit2.Call;

/**
 * One instance is bound to a single fragment and action code; every click re-reads the fragment's
 * current fields, so the action uses the form state at click time.
 */
public final class FragmentActionListener extends BaseClickListener {
    /**
     * Selects the switch branch; any value other than 0 to 4 falls to the default branch.
     */
    public final int action;
    public final SupportFragment fragment;
    public FragmentActionListener(SupportFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {
        switch (action){
            case 0:
            {
                // Focus is cleared and the keyboard hidden before the dialog is built, so the
                // autocomplete field does not keep input while the dialog is open.
                AssignContactFragment activeFragment = (AssignContactFragment) this.fragment;
                activeFragment.autoCompleteTextView.clearFocus();
                activeFragment.hideKeyboard();
                LayoutInflater inflater = activeFragment.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_add_new_attendee, null, false);
                TextView mTitle = dialogLayout.findViewById(R.id.title_dialog);
                ImageView mCustomDialogIcon = dialogLayout.findViewById(R.id.custom_error_dialog_icon);
                EditText mTxtEmail = dialogLayout.findViewById(R.id.editText_email);
                TextView errorView = dialogLayout.findViewById(R.id.errorView);
                Button btn_confirm = dialogLayout.findViewById(R.id.btn_positive);
                Button btn_discard = dialogLayout.findViewById(R.id.btn_negative);
                // The error line starts hidden; it is handed to the show listener with the email
                // field and confirm button.
                errorView.setVisibility(View.GONE);
                // Not cancelable, so back or an outside tap cannot close it; only its buttons can.
                AlertDialog dialog = new AlertDialog
                        .Builder(activeFragment.getContext(), R.style.AppCompatAlertDialogStyle)
                        .setCancelable(false)
                        .setView(dialogLayout)
                        .create();
                android.support.v4.media.session.d_2.F(mTitle);
                mCustomDialogIcon.setColorFilter(android.support.v4.media.session.d_2.q());
                // Confirm handling is attached in the show listener, so it is wired only once the
                // dialog is actually shown.
                dialog.setOnShowListener(new AssignContactDialogShowListener(activeFragment, btn_confirm, mTxtEmail, errorView, dialog));
                btn_discard.setOnClickListener(new ContextClickListener(dialog, 0));
                dialog.show();
                // Button styling is applied after show(); the confirm button is null-checked here,
                // the discard button is not.
                if (btn_confirm != null) {
                    android.support.v4.media.session.d_2.D(btn_confirm, true);
                }
                android.support.v4.media.session.d_2.z(btn_discard);
                return;
            }
            case 1:
            {
                BookingFragment activeFragment=(BookingFragment) this.fragment;
                // True only in TRADITIONAL_BOOKING mode when both the location type and the
                // subcategory have category SPACE. bookingMode itself is not null-checked, so it
                // must be set before a click.
                boolean isPreselectedResourceFreeSpace = activeFragment.bookingMode.equals("TRADITIONAL_BOOKING") && activeFragment.locationType != null &&
                        activeFragment.locationType.getCategory().equals("SPACE") && activeFragment.subcategoryType != null && activeFragment.subcategoryType.getCategory() != null &&
                        activeFragment.subcategoryType.getCategory().equals("SPACE");
                // Free space search unless the form points to a single building without any area-wide selection
                if (isPreselectedResourceFreeSpace && (ActivityDialogHelper.isLocalizedMatch(activeFragment,R.string.all_regions ,activeFragment.txtRegionView.getText().toString())
                        || (ActivityDialogHelper.isLocalizedMatch(activeFragment,R.string.all_cities ,activeFragment.txtCityView.getText().toString()) && activeFragment.selectedRegions != null && activeFragment.selectedRegions.size() >= 1)
                        || (activeFragment.selectedCities != null && !activeFragment.selectedCities.isEmpty() && activeFragment.selectedRegions != null && !activeFragment.selectedRegions.isEmpty()
                                && (activeFragment.selectedBuildings != null && (activeFragment.selectedBuildings.isEmpty() || (activeFragment.selectedBuildings.size() == 1 && ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, ((Building) activeFragment.selectedBuildings.get(0)).getName()))))
                                && (activeFragment.selectedFloors != null && (activeFragment.selectedFloors.isEmpty() || (activeFragment.selectedFloors.size() == 1 && ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todasplantas, ((Floor) activeFragment.selectedFloors.get(0)).getName())))))
                        || !(!ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, activeFragment.txtBuildingView.getText().toString())
                                && (activeFragment.selectedBuildings == null || activeFragment.selectedBuildings.size() == 1)))) {

                    // The test above has four alternatives: the region field shows "all regions";
                    // the city field shows "all cities" with at least one region chosen; cities
                    // and regions are chosen, with no building or only the "all buildings" entry
                    // and no floor or only the "all floors" entry; or the building field shows
                    // "all buildings" or the building list is non-null with a size other than 1.
                    // For example, exactly one named building selected with specific cities fails
                    // all four and goes to the booking path below.
                    activeFragment.saveSearchPreferences();
                    activeFragment.refreshOnUiThreadWithFlag(false);
                    // The previous results are removed before the new search starts, so they
                    // cannot be shown for the new filters.
                    com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");

                    // Country-wide scope; it uses countries.get(0), so the country list must not
                    // be empty.
                    if (ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.all_regions, activeFragment.txtRegionView.getText().toString())) {

                        List<String> countryIds = new ArrayList<>();
                        List<String> buildingIds = new ArrayList<>();

                        // countryIds ends up holding building ids from filterBuildingIds, and
                        // these ids are what the request sends. FREE_LOCATIONS_BUILDING instead
                        // gets ids taken from the filterBuildings list.
                        countryIds = activeFragment.filterBuildingIds(GlobalApplication.getBuildingIdsInCountry(((Country) activeFragment.countries.get(0)).getId()));
                        List<Building> buildingList = activeFragment.filterBuildings(GlobalApplication.getBuildingsInCountry(((Country) activeFragment.countries.get(0)).getId()));
                        for (int i = 0 ; i < buildingList.size() ; i++) {
                            buildingIds.add(buildingList.get(i).getId());
                        }

                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", buildingIds);

                        String uuidSubCategory = activeFragment.subcategoryType.getidLocation();
                        // The filters come from Hawk. Capacity has no default and is unboxed by
                        // the (int) cast, so a missing "FREE_LOCATIONS_CAPACITY" throws
                        // NullPointerException. The max cost falls back to -1d and has-reservables
                        // falls back to false when absent.
                        activeFragment.loadFreeSpacesByBuildings((ArrayList) countryIds ,uuidSubCategory,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES") ,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES") ,
                                (int) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY"),
                                activeFragment.switchOnlineMeeting.isChecked(),
                                (Double) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1d),
                                (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false));

                    } else if (ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.all_cities, activeFragment.txtCityView.getText().toString()) && activeFragment.selectedRegions != null && activeFragment.selectedRegions.size() >= 1 ) {

                        // Region scope: building ids from every selected county in the first
                        // country are concatenated. In this branch the same id list is both stored
                        // and sent.
                        List<String> countryIds = new ArrayList<>();
                        List<Building> buildingList = new ArrayList<>();
                        for (County county : (List<County>) activeFragment.selectedRegions) {
                            countryIds.addAll(activeFragment.filterBuildingIds(GlobalApplication.getBuildingIdsInCounty(((Country) activeFragment.countries.get(0)).getId(), county.getId())));
                            buildingList.addAll(activeFragment.filterBuildings(GlobalApplication.getBuildingsInCounty(((Country) activeFragment.countries.get(0)).getId(), county.getId())));
                        }

                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", countryIds);

                        String uuidSubCategory = activeFragment.subcategoryType.getidLocation();
                        activeFragment.loadFreeSpacesByBuildings((ArrayList) countryIds ,uuidSubCategory,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES") ,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES") ,
                                (int) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY"),
                                activeFragment.switchOnlineMeeting.isChecked(),
                                (Double) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1d),
                                (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false));

                    } else if (activeFragment.selectedCities != null && activeFragment.selectedCities.size() >= 1 && activeFragment.selectedRegions != null && activeFragment.selectedRegions.size() >= 1 && (activeFragment.selectedBuildings != null && (activeFragment.selectedBuildings.size() == 0 || (activeFragment.selectedBuildings.size() == 1 && ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, ((Building) activeFragment.selectedBuildings.get(0)).getName())))) && (activeFragment.selectedFloors != null && (activeFragment.selectedFloors.size() == 0 || (activeFragment.selectedFloors.size() == 1 && ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todasplantas, ((Floor) activeFragment.selectedFloors.get(0)).getName()))))) {

                        // City scope: every selected city is looked up under every selected
                        // county. For example, 2 counties and 3 cities make 6 lookups, and their
                        // id lists are appended in that order.
                        List<String> countryIds = new ArrayList<>();
                        List<Building> buildingList = new ArrayList<>();
                        for (County county : (List<County>) activeFragment.selectedRegions) {
                            for (City city : (List<City>) activeFragment.selectedCities) {
                                countryIds.addAll(activeFragment.filterBuildingIds(GlobalApplication.getBuildingIdsInCity(((Country) activeFragment.countries.get(0)).getId(), county.getId(), city.getId())));
                                buildingList.addAll(activeFragment.filterBuildings(GlobalApplication.getBuildingsInCity(((Country) activeFragment.countries.get(0)).getId(), county.getId(), city.getId())));
                            }
                        }

                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_BUILDING", countryIds);

                        String uuidSubCategory = activeFragment.subcategoryType.getidLocation();
                        activeFragment.loadFreeSpacesByBuildings((ArrayList) countryIds ,uuidSubCategory,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES") ,
                                (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES") ,
                                (int) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY"),
                                activeFragment.switchOnlineMeeting.isChecked(),
                                (Double) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1d),
                                (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false));
                    }
                    else {
                        // Reached only when the outer test held through its last alternative, and
                        // this test repeats that alternative, so it holds here. Unlike the other
                        // scopes, this one writes no FREE_LOCATIONS_BUILDING entry.
                        if (ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, activeFragment.txtBuildingView.getText().toString()) || (activeFragment.selectedBuildings != null && (activeFragment.selectedBuildings.size() != 1))) {
                            List<String> selectedBuildings = new ArrayList<>();
                            // "All buildings" in the building field means every building of the
                            // fragment is used; otherwise only the selected ones are.
                            List<Building> buildingList = !ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, activeFragment.txtBuildingView.getText().toString()) ? activeFragment.selectedBuildings : activeFragment.buildings;
                            for(Building building: buildingList){
                                // Any entry whose id equals the localized "all buildings" text is
                                // dropped, so that entry is never sent as a building id.
                                if(!ActivityDialogHelper.isLocalizedMatch(activeFragment, R.string.todosedificios, building.getId())){
                                    selectedBuildings.add(building.getId());
                                }
                            }

                            String uuidSubCategory = activeFragment.subcategoryType.getidLocation();
                            activeFragment.loadFreeSpacesByBuildings((ArrayList) selectedBuildings, uuidSubCategory,
                                    (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES"),
                                    (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES"),
                                    (int) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY"),
                                    activeFragment.switchOnlineMeeting.isChecked(),
                                    (Double) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", -1d),
                                    (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", false));
                        }
                    }
                } else {
                    // Booking path, taken when the form is not a free-space search over several
                    // buildings.
                    activeFragment.showLoadingView(true,true);
                    if(activeFragment.userInfo.getUserRule().isAllowAutomaticWorkstationBooking() && activeFragment.userInfo.getUserRule().isAllowManualWorkstationBooking()){
                        // The automatic-booking switch is remembered only when the user's rule
                        // allows both automatic and manual workstation booking.
                        com.orhanobut.hawk.Hawk.put("AUTOMATIC_BOOKING_SELECTED_IN_FRAGMENT", activeFragment.switchAutomaticBooking.isChecked());
                    }
                    if (activeFragment.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                        // The attendee list is serialized to JSON with a type token and kept on
                        // the fragment before ActionEvent 901 is posted. The serialized list is
                        // set before any branch below runs.
                        ArrayList _daysSelected = activeFragment.buildBookingDays();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        Type type = new BookingAttendeeListTypeToken(activeFragment).getType();
                        activeFragment.attendeeListJson = gson.toJson(activeFragment.attendees, type);
                        EventBusActivityScope.getDefault(activeFragment.getActivity()).post(new ActionEvent(901));
                        // With repeat dates, availability is checked first through a callback.
                        // Without them, the space or standard booking is posted directly for the
                        // selected days.
                        if (!activeFragment.repeatDates.isEmpty()) {
                            if (activeFragment.preselectedResourceCategory.equals("SPACE")) {
                                String resourceId = activeFragment.preselectedResourceId;
                                activeFragment.showLoadingView(true,false);
                                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
                                BookingAvailability availability = BookingFragment.toBookingAvailability(_daysSelected);
                                // Sync is switched off before this space check and before the
                                // automatic booking request. The workstation check and the
                                // user-can-book check leave it as it is.
                                GlobalApplication.syncEnabled = false;
                                // The AUTHTOKEN entry must be stored, or getToken() throws
                                // NullPointerException; every request in this listener sends it as
                                // a Bearer header.
                                Call call = activeFragment.logger.checkSpaceAvailability("Bearer " + authToken.getToken(),
                                        "ANDROID/3.11.7", resourceId, availability);
                                call.enqueue(new AvailabilityCallback(activeFragment, 1));
                            } else {
                                String resourceId = activeFragment.preselectedResourceId;
                                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                                BookingAvailability availability = BookingFragment.toBookingAvailability(_daysSelected);
                                Call call = activeFragment.logger.checkWorkstationAvailability("Bearer " + authToken.getToken(),
                                        "ANDROID/3.11.7", resourceId, availability);
                                call.enqueue(new FragmentCallback(activeFragment, 3));
                            }
                        } else if (activeFragment.preselectedResourceCategory.equals("SPACE")) {
                            activeFragment.postSpaceBooking(activeFragment.preselectedResourceId, _daysSelected);
                        } else {
                            activeFragment.postStandardBookings(activeFragment.preselectedResourceId, _daysSelected);
                        }
                    } else if ((activeFragment.isAutomaticBooking()) && !activeFragment.bookingMode.equals("MANAGED_BOOKING")
                            && activeFragment.locationType != null && !activeFragment.locationType.getCategory().equals("SPACE")) {
                        //ESCRITORIO
                        ArrayList _daysSelected = activeFragment.buildBookingDays();
                        // Automatic workstation booking runs only outside MANAGED_BOOKING, with a
                        // non-null location type that is not SPACE.
                        ArrayList _featuresSelected = activeFragment.selectedFeatureIds();
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        AutomaticBookingRequest request = new AutomaticBookingRequest();
                        // The first selected building is used, so selectedBuildings must be
                        // non-null and non-empty here.
                        Building building = (Building) activeFragment.selectedBuildings.get(0);
                        request.setBookingDays(_daysSelected);
                        request.setBuildingId(building.getId());
                        // The floor is optional: it is sent only if a floor is selected and that
                        // floor has a non-null id.
                        Floor floor = activeFragment.selectedFloors.isEmpty() ? null : (Floor) activeFragment.selectedFloors.get(0);
                        if(floor!=null && floor.getId() != null)
                            request.setFloorId(floor.getId());
                        request.setSubcategoryId(activeFragment.subcategory.getId());
                        request.setAllDayBooking(activeFragment.switchAllDay.isChecked());
                        request.setFeatureIds(_featuresSelected);
                        double maxCostPerHour = activeFragment.maxCostPerHour;
                        // Only a non-negative value becomes a cost limit. For example, -1 leaves
                        // the field unset, while 0 sends a limit of 0.
                        if(maxCostPerHour >= 0)
                            request.setMaxCostPerHour(maxCostPerHour);
                        GlobalApplication.syncEnabled = false;
                        Call call = activeFragment.logger.createAutomaticWorkstationBooking("Bearer " + authToken.getToken(),
                                "ANDROID/3.11.7",
                                request);
                        // The callback receives the request together with its days, features and
                        // cost limit.
                        call.enqueue(new AutomaticBookingCallback(activeFragment, request,_daysSelected,_featuresSelected,maxCostPerHour));
                    } else {
                        // Managed bookings use the fragment's own availability search instead of a
                        // request built here.
                        if(activeFragment.bookingMode.equals("MANAGED_BOOKING"))
                            activeFragment.searchAvailability();
                        else {
                            activeFragment.showLoadingView(true,false);
                            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                            ArrayList _daysSelected = activeFragment.buildBookingDays();
                            UserCanBookingRequest request = new UserCanBookingRequest();
                            request.setAllDayBooking(activeFragment.allDay);
                            // A missing building or subcategory is sent as an empty string rather
                            // than null.
                            request.setBuildingId(activeFragment.selectedBuilding() != null ? activeFragment.selectedBuilding().getId() : "");
                            request.setSubcategoryId(activeFragment.subcategory != null ? activeFragment.subcategory.getId() : "");
                            request.setBookingDays(_daysSelected);
                            Call call = activeFragment.logger.checkUserCanBook("Bearer " + authToken.getToken(), "ANDROID/3.11.7", request);
                            call.enqueue(new FragmentApiCallback(activeFragment,0));
                        }
                    }
                }
                return;
            }
            case 2:
            {
                EditSupervisedBookingFragment activeFragment = (EditSupervisedBookingFragment) this.fragment;
                activeFragment.showLoadingView(true,false);
                AuthToken authToken = (AuthToken)com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                // The new assignment carries the subject text and check-in type from the edit
                // form, and the request is addressed by the booking's supervised booking id.
                NewAssignationInfo request = new NewAssignationInfo(activeFragment.subjectView.getText().toString(),activeFragment.checkInType);
                Call call = activeFragment.logger.updateSupervisedBooking("Bearer " + authToken.getToken(),
                        "ANDROID/3.11.7",request,activeFragment.booking.getSupervisedBookingId());
                call.enqueue(new ApiResponseCallback(activeFragment,0));
                return;
            }
            case 3:
            {
                AvailableFragmentParent activeFragment=(AvailableFragmentParent) this.fragment;
                // Result code 3 with no data is set before pop(), so the fragment below receives
                // it when this one leaves the stack.
                activeFragment.setFragmentResult(3 ,null);
                activeFragment.pop();
                return;
            }
            case 4:
            {
                HomeFragment activeFragment = (HomeFragment) this.fragment;
                // parkingDialog must already exist, or the dismiss throws NullPointerException.
                activeFragment.parkingDialog.dismiss();
                return;
            }
            default:
            {
                // Every unlisted action code lands here, so only an InfoBookingFragment is valid
                // for those codes.
                InfoBookingFragment activeFragment=(InfoBookingFragment) this.fragment;
                if(activeFragment.buildingContactInfo == null) {
                    // Without cached contact info, the building is resolved from the booking
                    // resource's floor id; if none is found, the click does nothing.
                    Building building = BookingUtils.getBuildingByFloorId(activeFragment.booking.getResource().getFloor().getId());
                    if(building!=null) {
                        activeFragment.requestExpiredCancellation(building.getId(), "DIALOG_OPTION_SERVICE_CONTACT_INFO");
                    }
                } else {
                    // Contact info already loaded is shown directly, with no request.
                    InfoBookingFragment.showContactInfoDialog(activeFragment, activeFragment.buildingContactInfo);
                }
            }
        }
    }



}
