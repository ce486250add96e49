/*
 * Fills in or reacts to screens once a task runs on the UI queue, with the integer kind choosing
 * which of five behaviours applies to the target object. Kind 0 fills an InfoResourceFragment with
 * its resource's booking hours, slot size, texts, image and optional rows. It also starts the
 * configuration request. Kinds 1 and 2 show a snackbar or an error dialog on their fragments, and
 * kind 3 updates an attendance button through an InvitationResponseCallback. Any other kind treats
 * the target as a ParkingBookingCallback. The runnable keeps no state beyond the two final fields,
 * so the caller must pair each kind with a target of the matching class.
 */
package com.selrivio.b2b.ui.fragments;

import com.google.android.material.button.MaterialButton;

import android.content.res.Resources;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.auxiliary.DinningShiftComparator;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import logging.ErrorLogger;
import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

// Each kind runs a different deferred UI task on its target.
public final class DialogUpdateRunnable implements Runnable {
    /**
     * Values 0 to 3 reach their own case, and any other value falls through to the statement after
     * the switch.
     */
    public final int kind;
    /**
     * Cast inside run according to kind, so a target of the wrong class for its kind fails there
     * with a ClassCastException.
     */
    public final Object target;

    public DialogUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in return, so the statement after the switch runs only for kinds outside
        // 0 to 3.
        switch (kind) {
            case 0:
                InfoResourceFragment fragment = (InfoResourceFragment)this.target;


                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).hideBottomBarIfVisible();
                    }
                    // Both times start at 0 and stay 0 when the category matches no case or no
                    // rule or shift exists, which the UTC calendar below turns into 00:00.
                    Long resourceEndTime = 0L;
                    Long resourceStarTime = 0L;

                    if (fragment.resource != null){
                        // The schedule info is read from Hawk storage before any view is filled,
                        // so later steps such as loadScheduleInfo can use it.
                        fragment.scheduleInfo = (ScheduleInfoOfResource) com.orhanobut.hawk.Hawk.get("BOOKINGS_OF_RESOURCE");

                        if (fragment.resource != null) {

                            // The subcategory's category decides where the bookable span comes
                            // from: the resource's own rule for workstations and spaces, or the
                            // building's shift list for parking and dining areas.
                            switch (fragment.resource.getSubcategory().getCategory()) {
                                case "WORKSTATION":
                                case "SPACE":
                                    if (fragment.resource.getResourceRule() != null) {
                                        resourceStarTime = Long.valueOf(fragment.resource.getResourceRule().getStartTime());
                                        resourceEndTime = Long.valueOf(fragment.resource.getResourceRule().getEndTime());
                                    }
                                    break;
                                case "PARKING":
                                    List<ParkingRuleShift> parkingRuleShifts = fragment.getBuilding().getParkingRule().getShifts();
                                    if (parkingRuleShifts != null) {
                                        // The list is sorted in place, so the building's shift
                                        // list keeps this order afterwards. Index 0 then gives the
                                        // start and the last index gives the end.
                                        Collections.sort(parkingRuleShifts, new ParkingShiftComparator(2));
                                    }
                                    if (parkingRuleShifts != null && !parkingRuleShifts.isEmpty()) {
                                        resourceStarTime = Long.valueOf(parkingRuleShifts.get(0).getStartMs());
                                        resourceEndTime = Long.valueOf(parkingRuleShifts.get(parkingRuleShifts.size() - 1).getEndMs());
                                    }
                                    break;
                                case "DINNING_AREA":
                                    List<DinningAreaRuleShift> dinningAreaRuleShifts = fragment.getBuilding().getDinningAreaRule().getShifts();
                                    if (dinningAreaRuleShifts != null) {
                                        Collections.sort(dinningAreaRuleShifts, new DinningShiftComparator(2));
                                    }
                                    if (dinningAreaRuleShifts != null && !dinningAreaRuleShifts.isEmpty()) {
                                        resourceStarTime = Long.valueOf(dinningAreaRuleShifts.get(0).getStartMs());
                                        resourceEndTime = Long.valueOf(dinningAreaRuleShifts.get(dinningAreaRuleShifts.size() - 1).getEndMs());
                                    }
                                    break;
                            }
                            // The millisecond values are read as a UTC time of day, so the
                            // device's time zone doesn't shift them; for example 30,600,000 ms
                            // gives hour 8, minute 30.
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
                            cal.setTimeInMillis(resourceStarTime.longValue());
                            fragment.startHour = cal.get(Calendar.HOUR_OF_DAY);
                            fragment.startMinute = cal.get(Calendar.MINUTE);
                            // The start time is also copied into the defaultStart fields, while
                            // the end time sets only endHour and endMinute.
                            fragment.defaultStartHour = cal.get(Calendar.HOUR_OF_DAY);
                            fragment.defaultStartMinute = cal.get(Calendar.MINUTE);
                            cal.setTimeInMillis(resourceEndTime.longValue());
                            fragment.endHour = cal.get(Calendar.HOUR_OF_DAY);
                            fragment.endMinute = cal.get(Calendar.MINUTE);

                        }

                        // Finds the global subcategory with the same id as the resource's. A true
                        // shifts flag gives 30-minute slots, while false or null gives 15. If no
                        // id matches, slotMinutes and the subcategory text are left unchanged.
                        if (GlobalApplication.userResources != null && GlobalApplication.userResources.getAllSubcategories() != null) {
                            ArrayList<Subcategory> subcategories = GlobalApplication.userResources.getAllSubcategories();
                            for (Subcategory categories : subcategories) {
                                if (categories.getId().equals(fragment.resource.getSubcategory().getId())) {
                                    if (categories.getShifts() != null && categories.getShifts()) {
                                        fragment.slotMinutes = 30;
                                    } else {
                                        fragment.slotMinutes = 15;
                                    }
                                    fragment.textViewSubcategory.setText(categories.getName());
                                    break;
                                }
                            }
                        }

                        fragment.textViewName.setText(fragment.resource.getName());
                        fragment.textViewLocation.setText(fragment.resource.getCompleteTextLocation(Boolean.valueOf(false)));
                        fragment.textViewPosterCode.setText(fragment.resource.getPosterCode());
                        // A null capacity counts as 1, which picks the singular word; a capacity
                        // of 4 shows as "4 " followed by the plural string.
                        int capacity = 1;
                        if (fragment.resource.getCapacity() != null) {
                            capacity = fragment.resource.getCapacity().intValue();
                        }

                        String textPeople = fragment.getContext().getResources().getString(R.string.people);
                        if (capacity == 1) {
                            textPeople = fragment.getContext().getResources().getString(R.string.person);
                        }
                        // The placeholder depends on whether the resource is a space. It is set
                        // before any remote load, so it stays visible when no custom image is
                        // used.
                        int placeholder = ErrorLogger.hasCategory(fragment.resource, "SPACE") ? R.drawable.img_espacio : R.drawable.puesto_ancho_completo;
                        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                        fragment.layoutBackground.setImageResource(placeholder);
                        // A remote image is requested only when the resource has a non-empty image
                        // value and the stored organization modules enable custom images. Glide is
                        // given the application context and the same placeholder.
                        if (fragment.resource != null && fragment.resource.getImage() != null && !fragment.resource.getImage().equals("") && modulesOrganization != null && modulesOrganization.getCustomizeImages()) {
                            GlideUrl iSource = d_2.o(fragment.resource.getImage());
                            if (iSource != null) {
                                com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext())
                                        .load(iSource).placeholder(placeholder).into(fragment.layoutBackground);
                            }
                        }

                        // Capacity text applies only to spaces; every other category hides the
                        // capacity row (8 is View.GONE).
                        if (ErrorLogger.hasCategory(fragment.resource, "SPACE")) {
                            fragment.textViewCapacity.setText(capacity + " " + textPeople);
                        } else {
                            fragment.layoutCapacity.setVisibility(8);
                        }


                        // The features row is hidden both when the text is null and when it is
                        // empty.
                        if (fragment.resource.getCompleteTextFeatures() != null) {
                            String features = fragment.resource.getCompleteTextFeatures();
                            if (features != null && !features.equals("")) {
                                fragment.textViewFeatures.setText(features);
                            } else {
                                fragment.layoutFeatures.setVisibility(8);
                            }
                        } else {
                            fragment.layoutFeatures.setVisibility(8);
                        }
                        // Show the selected date
                        String dateFormatted = fragment.formatSelectedDate("dd/MM/yyyy");
                        fragment.textViewDate.setText(dateFormatted);


                        // The online-meeting row shows only for spaces whose sync email gives a
                        // visualization other than the none value.
                        if (ErrorLogger.hasCategory(fragment.resource, "SPACE") && BookingUtils.getOnlineMeetingVisualization(fragment.resource.getExternalSyncEmail()) != "VISUALIZATION_VALUE_NONE") {
                            fragment.layoutOnlineMeeting.setVisibility(View.VISIBLE);
                        } else {
                            fragment.layoutOnlineMeeting.setVisibility(View.GONE);
                        }

                        ModulesOrganization modules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                        // The cost row needs both a cost on the resource and the cost-per-hour
                        // module. The amount is formatted with an empty currency first and
                        // reformatted with the building's currency when a building exists.
                        if (fragment.resource != null && fragment.resource.getCostPerHour() != null && modules != null && modules.getCostPerHour()) {
                            fragment.layoutCostPerHour.setVisibility(View.VISIBLE);
                            Building building = fragment.getBuilding();
                            String formatted = BookingUtils.formatCurrency("", fragment.resource.getCostPerHour());
                            if (building != null) {
                                formatted = BookingUtils.formatCurrency(building.getCurrency(), fragment.resource.getCostPerHour());
                            }
                            fragment.txtCostPerHour.setText(formatted + " " + fragment.getResources().getString(R.string.per_hour));
                        } else {
                            fragment.layoutCostPerHour.setVisibility(View.GONE);
                        }
                        // The map link appears when the cached floor for the resource's floor id
                        // has an image and the resource has map coordinates. Without the cache the
                        // link's visibility is left as it was.
                        HashMap floorHashMap = GlobalApplication.cachedBuildingsById;
                        if (fragment.resource != null && floorHashMap != null) {
                            if (((Floor) floorHashMap.get(fragment.resource.getFloor().getId())).getImage() != null && fragment.resource.getMapCoordinates() != null) {
                                fragment.txtShowMap.setVisibility(View.VISIBLE);
                            } else {
                                fragment.txtShowMap.setVisibility(View.GONE);
                            }
                        }
                        // Called after the start, end and slot fields are set above, so the week
                        // view is built from the values just computed.
                        InfoResourceFragment.setupWeekView(fragment);


                        // The stored token is turned into a "Bearer <token>" authorization header
                        // for the configuration request.
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        String aut = "Bearer ";
                        aut = aut + authToken.getToken();
                        // the resource's configuration (tabs, blocked dates), then the building's holidays that the date row needs
                        fragment.logger.getResourceConfiguration(aut, "ANDROID/3.11.7", fragment.resource.getId()).enqueue(new ResourceInfoCallback(fragment, 7));
                        // Runs right after the request is queued, so the schedule and time-zone
                        // text are set up without waiting for the configuration response.
                        InfoResourceFragment.loadScheduleInfo(fragment);
                        InfoResourceFragment.updateTimeZoneText(fragment);
                    } else {
                        // With no resource to show, the fragment reports result -1 and removes
                        // itself from the back stack.
                        fragment.setFragmentResult(-1, null);
                        fragment.pop();
                    }
                    return;

                


            case 1:
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment)this.target;
                Resources re = myBookingsFragment.getResources();
                String str = re.getString(R.string.supervised_booking_deleted);
                // Kind 1 only shows the supervised-booking-deleted message in the fragment's
                // snackbar container.
                GlobalApplication.showSnackbar(myBookingsFragment.coordinatorLayoutSnackBar, str);
                return;
            case 2:
                FindslotFragmentParent findslotFragmentParent = (FindslotFragmentParent)this.target;
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                // Kind 2 shows a dialog with an empty title and the no-available-resources
                // message.
                errorDialogConfig.title = "";
                Resources res = findslotFragmentParent.getResources();
                String str2 = res.getString(R.string.NO_AVAILABLE_RESOURCES);
                errorDialogConfig.message = str2;
                findslotFragmentParent.showDialog(errorDialogConfig);
                return;
            case 3:
                InvitationResponseCallback invitationResponseCallback = (InvitationResponseCallback)this.target;
                InfoBookingFragment invitationResponseFragment = invitationResponseCallback.fragment;
                MaterialButton frameLayout = invitationResponseCallback.button;
                boolean bool = true;
                int requestId = invitationResponseCallback.requestId;
                // Kind 3 passes the callback's stored button and request id back to its fragment,
                // always with the flag set to true.
                invitationResponseFragment.setAttendanceButtonState(frameLayout, bool, requestId);
                return;
        }
        // Fallback for any kind other than 0 to 3, run on the ParkingBookingCallback's action
        // button.
        d_2.g(((ParkingBookingCallback)this.target).actionButton, true, 0);
    }
}
