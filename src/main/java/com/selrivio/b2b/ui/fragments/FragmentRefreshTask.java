/*
 * Runs one of several UI refreshes on a fragment, chosen by an integer action code passed in with
 * an untyped target that each branch casts to the type it expects. Codes 0 to 3 update a contact
 * search spinner, rebuild the fixed-resource info screen, rebind the bookings list, or show a
 * favourites snackbar on the profile screen; any other code shows a no-resources dialog on the
 * edit-location screen. The fixed-resource branch reads the user's fixed workstation or parking
 * record, cession lists, organization modules and auth token from Hawk storage and fills every
 * view from them. It then starts a resource-configuration request whose callback carries on the
 * update asynchronously.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.adapters.BookingsAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;

import logging.ErrorLogger;
import app.booking.BookingSlot;
import app.booking.ResourceInfo;
import com.bumptech.glide.load.model.GlideUrl;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class FragmentRefreshTask implements Runnable {
    /**
     * Read once per run to pick a branch; any value other than 0 to 3 falls to the default dialog
     * case rather than being rejected.
     */
    public final int action;
    /**
     * Each branch casts this to a different type: code 0 needs a ContactsSearchHolder, 1 an
     * InfoFixedResourceFragment, 2 a MyBookingsFragment, 3 a UserProfileFragment and any other
     * code an EditLocationBookingFragment, so a mismatched pair throws ClassCastException when
     * run.
     */
    public final Object target;

    public FragmentRefreshTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Every branch changes views, and Android views may only be touched on the main thread, so
     * this must run there.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // The action code selects which screen is refreshed and how target is cast
        switch (this.action) {
            case 0:
                AssignContactFragment assignContactFragment = ((ContactsSearchHolder) this.target).fragment;
                int searchRequests = assignContactFragment.searchRequestCount;
                // The spinner stays visible only while more searches have been sent than answered
                // and at least two were sent; for example 3 sent and 2 answered shows it, while 1
                // sent and 0 answered hides it.
                if (searchRequests > assignContactFragment.searchResponseCount && searchRequests > 1) {
                    // 0 is View.VISIBLE and 8 is View.GONE, the only two visibility values used
                    // anywhere in this class.
                    assignContactFragment.progressBarSearching.setVisibility(0);
                    break;
                } else {
                    assignContactFragment.progressBarSearching.setVisibility(8);
                    break;
                }
            case 1:
                InfoFixedResourceFragment infoFixedResourceFragment = (InfoFixedResourceFragment) this.target;
                // The bottom bar is hidden only when the host activity is a MainActivity; any
                // other host is left unchanged.
                if (infoFixedResourceFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) infoFixedResourceFragment.getActivity()).hideBottomBarIfVisible();
                }
                if (infoFixedResourceFragment.resource != null) {
                    // The loading view is shown while the screen is filled and hidden again at the
                    // end of this branch.
                    infoFixedResourceFragment.showLoadingView(true, false);
                    infoFixedResourceFragment.layoutFeatures.setVisibility(8);
                    HashMap floorMap = GlobalApplication.cachedBuildingsById;
                    HashMap buildingMap = GlobalApplication.buildings;
                    // Floor and building are cleared first so that values left from an earlier
                    // resource never survive a failed lookup for this one.
                    infoFixedResourceFragment.floor = null;
                    infoFixedResourceFragment.building = null;
                    HashMap infoResourceMap = GlobalApplication.cachedBookingsByCity;
                    // A cached info response keyed by this resource id wins; only without one is
                    // the floor looked up by the resource's floor id and the building then derived
                    // from that floor.
                    if (infoResourceMap != null && infoResourceMap.containsKey(infoFixedResourceFragment.resource.getId())) {
                        infoFixedResourceFragment.floor = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(infoFixedResourceFragment.resource.getId())).getFloor();
                        infoFixedResourceFragment.building = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(infoFixedResourceFragment.resource.getId())).getBuilding();
                    } else {
                        if (floorMap != null) {
                            infoFixedResourceFragment.floor = (Floor) floorMap.get(infoFixedResourceFragment.resource.getFloor().getId());
                        }
                        // The building lookup needs a floor, so a missing floor leaves the
                        // building null as well.
                        if (buildingMap != null && infoFixedResourceFragment.floor != null) {
                            infoFixedResourceFragment.building = (Building) ActivityDialogHelper.findBuilding(infoFixedResourceFragment.floor, buildingMap);
                        }
                    }
                    infoFixedResourceFragment.textViewSubcategory.setText(infoFixedResourceFragment.resource.getSubcategory().getName());
                    infoFixedResourceFragment.textViewName.setText(infoFixedResourceFragment.resource.getName());
                    // The location line reads "Building, Floor" only when both are known;
                    // otherwise it is blank.
                    infoFixedResourceFragment.textViewBuilding.setText(infoFixedResourceFragment.building != null && infoFixedResourceFragment.floor != null ? infoFixedResourceFragment.building.getName() + ", " + infoFixedResourceFragment.floor.getName() : "");
                    infoFixedResourceFragment.textViewLocation.setText(infoFixedResourceFragment.resource.getPosterCode());
                    TextView textViewTime = infoFixedResourceFragment.textViewTime;
                    ResourceInfo resourceInfo = infoFixedResourceFragment.resource;
                    String timeTextFormated = "";
                    // The time text depends on the concrete resource type, and any type other than
                    // Workstation or ParkingSlot leaves it empty, as does a missing stored record.
                    if (resourceInfo instanceof Workstation) {
                        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        if (fixedWorkstation != null) {
                            Building building = infoFixedResourceFragment.building;
                            // With a known building the workstation time is formatted in that
                            // building's time zone; without one the record's own formatting is
                            // used.
                            if (building != null) {
                                timeTextFormated = fixedWorkstation.getTimeTextFormated(building.getTimezone());
                            } else {
                                timeTextFormated = fixedWorkstation.getTimeTextFormated();
                            }
                        }
                    } else if (resourceInfo instanceof ParkingSlot) {
                        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (fixedParkingSlot != null) {
                            StringBuilder timeText = new StringBuilder();
                            // The parking range is built only when a building is known, because
                            // the time zone label comes from it; without one the text stays empty.
                            if (infoFixedResourceFragment.building != null) {
                                DateTime dateTime = new DateTime();
                                // Start and end are milliseconds since midnight, with null treated
                                // as 0 (midnight); for example 32,400,000 and 64,800,000 become
                                // 09:00 and 18:00 on today's date before the building's offset
                                // label is appended.
                                int startMs = fixedParkingSlot.getStartTimeMs() != null ? fixedParkingSlot.getStartTimeMs().intValue() : 0;
                                int endMs = fixedParkingSlot.getEndTimeMs() != null ? fixedParkingSlot.getEndTimeMs().intValue() : 0;
                                BaseDateTime startTime = dateTime.withMillisOfDay(startMs);
                                BaseDateTime endTime = dateTime.withMillisOfDay(endMs);
                                timeText.append(BookingUtils.formatTimeMillis(startTime.getMillis()));
                                timeText.append(" - ");
                                timeText.append(BookingUtils.formatTimeMillis(endTime.getMillis()));
                                timeText.append(" ");
                                timeText.append(BookingUtils.getTimezoneOffsetLabel(infoFixedResourceFragment.building.getTimezone()));
                            }
                            // trim drops the trailing space left after the end time when the
                            // offset label is empty.
                            timeTextFormated = timeText.toString().trim();
                        }
                    }
                    textViewTime.setText(timeTextFormated);
                    TextView textViewEndAssigment = infoFixedResourceFragment.textViewEndAssigment;
                    ResourceInfo assignedResource = infoFixedResourceFragment.resource;
                    String dateFromPref = "";
                    // The end-of-assignment date follows the same lookup as the time text: the
                    // matching fixed record from Hawk, or an empty string when the record is
                    // missing or the type matches neither.
                    if (assignedResource instanceof Workstation) {
                        FixedWorkstation endWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        if (endWorkstation != null) {
                            dateFromPref = infoFixedResourceFragment.formatEndAssignment(endWorkstation.getEndAssignment());
                        }
                    } else if (assignedResource instanceof ParkingSlot) {
                        FixedParkingSlot endParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (endParkingSlot != null) {
                            dateFromPref = infoFixedResourceFragment.formatEndAssignment(endParkingSlot.getEndAssignment());
                        }
                    }
                    textViewEndAssigment.setText(dateFromPref);
                    FixedWorkstation storedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                    // The placeholder is the parking marker for a ParkingSlot and the extended
                    // workstation marker for every other type; it is set first so it shows even
                    // when no custom image is loaded.
                    int placeholderRes = infoFixedResourceFragment.resource instanceof ParkingSlot ? R.drawable.bg_marker_parking : R.drawable.bg_marker_wk_extended;
                    ModulesOrganization imageModules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                    infoFixedResourceFragment.imageViewResource.setImageResource(placeholderRes);
                    // A custom image is requested only when the resource has a non-empty image and
                    // the organization modules enable customized images; Glide shows the
                    // placeholder until the download completes.
                    if (infoFixedResourceFragment.resource != null && infoFixedResourceFragment.resource.getImage() != null && !infoFixedResourceFragment.resource.getImage().equals("") && imageModules != null && imageModules.getCustomizeImages()) {
                        GlideUrl imageSource = android.support.v4.media.session.d_2.o(infoFixedResourceFragment.resource.getImage());
                        if (imageSource != null) {
                            com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext()).load(imageSource).placeholder(placeholderRes).into(infoFixedResourceFragment.imageViewResource);
                        }
                    }
                    // The cession section reads the parking list for parking slots and the
                    // workstation list for everything else, each only when its fixed record allows
                    // cession.
                    if (infoFixedResourceFragment.resource instanceof ParkingSlot) {
                        FixedParkingSlot cedableParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (cedableParkingSlot != null && cedableParkingSlot.isCanBeCeded()) {
                            infoFixedResourceFragment.btnAddCession.setVisibility(0);
                            new ArrayList();
                            ArrayList parkingCessions = (ArrayList) com.orhanobut.hawk.Hawk.get("USERPARKINGCESSIONS", null);
                            // A null or empty list shows the "no cessions found" texts and hides
                            // both the list and the cancel-all action.
                            if (parkingCessions == null || parkingCessions.isEmpty()) {
                                infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(0);
                                infoFixedResourceFragment.txtNoCessionTitle.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_cessions_not_founds_title));
                                infoFixedResourceFragment.txtNoCessionDescription.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_cessions_not_founds_description));
                                infoFixedResourceFragment.recyclerViewCessions.setVisibility(8);
                                infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                            } else {
                                infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(8);
                                infoFixedResourceFragment.recyclerViewCessions.setVisibility(0);
                                // For each cession that isCessionCancellable rejects, the
                                // cancel-all listener is rebound, so the last such cession in list
                                // order stays bound; only those that also allow user cancellation
                                // are counted, and the cast requires every entry to be a
                                // CessionParking.
                                Iterator parkingIterator = parkingCessions.iterator();
                                int cancellableCount = 0;
                                while (parkingIterator.hasNext()) {
                                    BookingSlot cession = (BookingSlot) parkingIterator.next();
                                    if (!infoFixedResourceFragment.isCessionCancellable((CessionParking) cession)) {
                                        infoFixedResourceFragment.txtCancelAllCessions.setOnClickListener(new CancelParkingCessionClick(infoFixedResourceFragment, cession));
                                        if (cession.getAllowUserCancellation()) {
                                            cancellableCount++;
                                        }
                                    }
                                }
                                // Cancel-all is shown only for two or more counted cessions; for
                                // example a count of 2 shows it while 1 or 0 hides it.
                                if (cancellableCount > 1) {
                                    infoFixedResourceFragment.txtCancelAllCessions.setVisibility(0);
                                } else {
                                    infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                                }
                                // A new adapter over the stored list replaces any earlier one on
                                // every refresh, with the resolved building passed along (possibly
                                // null).
                                infoFixedResourceFragment.recyclerViewCessions.setAdapter(new BookingRecurrentAdapter(infoFixedResourceFragment, parkingCessions, infoFixedResourceFragment.building));
                                infoFixedResourceFragment.recyclerViewCessions.getAdapter().notifyDataSetChanged();
                                // The spacing decoration is added only when none exists, since
                                // adding one on each refresh would stack the gaps.
                                if (infoFixedResourceFragment.recyclerViewCessions.getItemDecorationCount() == 0) {
                                    RecyclerView parkingRecycler = infoFixedResourceFragment.recyclerViewCessions;
                                    parkingRecycler.addItemDecoration(new ListSpacingDecoration(parkingRecycler.getContext()));
                                }
                                infoFixedResourceFragment.recyclerViewCessions.invalidate();
                            }
                        } else {
                            // A parking record that is missing or not cedable hides the add
                            // button, the list and cancel-all, and switches the empty panel to the
                            // "not cedable" texts.
                            infoFixedResourceFragment.btnAddCession.setVisibility(8);
                            infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(0);
                            infoFixedResourceFragment.recyclerViewCessions.setVisibility(8);
                            infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                            infoFixedResourceFragment.txtNoCessionTitle.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_no_cedeable_title));
                            infoFixedResourceFragment.txtNoCessionDescription.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_no_cedeable_description));
                        }
                    } else {
                        FixedWorkstation cedableWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        if (cedableWorkstation != null && cedableWorkstation.isCanBeCeded()) {
                            infoFixedResourceFragment.btnAddCession.setVisibility(0);
                            new ArrayList();
                            ArrayList workstationCessions = (ArrayList) com.orhanobut.hawk.Hawk.get("FIXEDWORKSTATIONCESSIONS", null);
                            // The workstation path mirrors the parking one with two differences:
                            // its empty case keeps whatever title and description were last set,
                            // and every cession rejected by isCessionCancellable is counted
                            // regardless of whether it allows user cancellation.
                            if (workstationCessions == null || workstationCessions.size() <= 0) {
                                infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(0);
                                infoFixedResourceFragment.recyclerViewCessions.setVisibility(8);
                                infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                            } else {
                                infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(8);
                                infoFixedResourceFragment.recyclerViewCessions.setVisibility(0);
                                Iterator workstationIterator = workstationCessions.iterator();
                                int activeCount = 0;
                                while (workstationIterator.hasNext()) {
                                    BookingSlot bookingSlot = (BookingSlot) workstationIterator.next();
                                    if (!infoFixedResourceFragment.isCessionCancellable(bookingSlot)) {
                                        activeCount++;
                                        infoFixedResourceFragment.txtCancelAllCessions.setOnClickListener(new CancelParkingCessionClick(infoFixedResourceFragment, bookingSlot));
                                    }
                                }
                                if (activeCount > 1) {
                                    infoFixedResourceFragment.txtCancelAllCessions.setVisibility(0);
                                } else {
                                    infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                                }
                                infoFixedResourceFragment.recyclerViewCessions.setAdapter(new BookingRecurrentAdapter(infoFixedResourceFragment, workstationCessions, infoFixedResourceFragment.building));
                                infoFixedResourceFragment.recyclerViewCessions.getAdapter().notifyDataSetChanged();
                                if (infoFixedResourceFragment.recyclerViewCessions.getItemDecorationCount() == 0) {
                                    RecyclerView workstationRecycler = infoFixedResourceFragment.recyclerViewCessions;
                                    workstationRecycler.addItemDecoration(new ListSpacingDecoration(workstationRecycler.getContext()));
                                }
                                infoFixedResourceFragment.recyclerViewCessions.invalidate();
                            }
                        } else {
                            infoFixedResourceFragment.btnAddCession.setVisibility(8);
                            infoFixedResourceFragment.layoutNoCessionsFound.setVisibility(0);
                            infoFixedResourceFragment.recyclerViewCessions.setVisibility(8);
                            infoFixedResourceFragment.txtCancelAllCessions.setVisibility(8);
                            infoFixedResourceFragment.txtNoCessionTitle.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_no_cedeable_title));
                            infoFixedResourceFragment.txtNoCessionDescription.setText(infoFixedResourceFragment.getResources().getString(R.string.fixed_resource_no_cedeable_description));
                        }
                    }
                    String accessControlType;
                    String checkInStatus;
                    // Access control type and check-in status come from the fixed record matching
                    // the resource type; a missing record yields empty strings for both.
                    if (infoFixedResourceFragment.resource instanceof ParkingSlot) {
                        FixedParkingSlot checkInParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (checkInParkingSlot != null) {
                            accessControlType = checkInParkingSlot.getAccessControlType();
                            checkInStatus = checkInParkingSlot.getCheckInStatus();
                        } else {
                            checkInStatus = "";
                            accessControlType = "";
                        }
                    } else {
                        FixedWorkstation checkInWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        if (checkInWorkstation != null) {
                            accessControlType = checkInWorkstation.getAccessControlType();
                            checkInStatus = checkInWorkstation.getCheckInStatus();
                        } else {
                            checkInStatus = "";
                            accessControlType = "";
                        }
                    }
                    // The check-in button appears only for "OPTIONAL" access control with status
                    // "CHECK_IN_PENDING" (labelled check in) or "CHECK_IN_DONE" (labelled check
                    // out); any other status or access type hides it.
                    if (accessControlType != null && accessControlType.equals("OPTIONAL")) {
                        infoFixedResourceFragment.btnCheckIn.setVisibility(0);
                        if (checkInStatus.equals("CHECK_IN_PENDING")) {
                            infoFixedResourceFragment.btnCheckIn.setText(infoFixedResourceFragment.getResources().getString(R.string.check_in));
                        } else if (checkInStatus.equals("CHECK_IN_DONE")) {
                            infoFixedResourceFragment.btnCheckIn.setText(infoFixedResourceFragment.getResources().getString(R.string.check_out));
                        } else {
                            infoFixedResourceFragment.btnCheckIn.setVisibility(8);
                        }
                    } else {
                        infoFixedResourceFragment.btnCheckIn.setVisibility(8);
                    }
                    infoFixedResourceFragment.btnCheckIn.invalidate();
                    // Scroll padding is recomputed once the check-in button is settled and again
                    // after the cost row, so it tracks both visibility changes.
                    infoFixedResourceFragment.updateScrollPadding();
                    infoFixedResourceFragment.showLoadingView(true, false);
                    // The authorization value is "Bearer " followed by the stored token through
                    // ErrorLogger.appendToken; the configuration response is handled later by
                    // FragmentResponseCallback with code 4.
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    StringBuilder bearer = new StringBuilder("Bearer ");
                    infoFixedResourceFragment.logger.getResourceConfiguration(ErrorLogger.appendToken(authToken, bearer), "ANDROID/3.11.7", infoFixedResourceFragment.resource.getId()).enqueue(new FragmentResponseCallback(infoFixedResourceFragment, 4));
                    ModulesOrganization costModules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                    // The cost row is shown only when the resource has a cost per hour and the
                    // organization modules enable that feature; any missing piece hides it.
                    if (infoFixedResourceFragment.resource == null || infoFixedResourceFragment.resource.getCostPerHour() == null || costModules == null || !costModules.getCostPerHour()) {
                        infoFixedResourceFragment.layoutCostPerHour.setVisibility(8);
                    } else {
                        infoFixedResourceFragment.layoutCostPerHour.setVisibility(0);
                        Building buildingByFloorId = BookingUtils.getBuildingByFloorId(infoFixedResourceFragment.resource.getFloor().getId());
                        // The amount is first formatted with an empty currency code and
                        // reformatted with the building's currency only when the floor id resolves
                        // to a building; the final text is the amount, a space and the per-hour
                        // string.
                        String currencySymbolByCurrencyCode = BookingUtils.formatCurrency("", infoFixedResourceFragment.resource.getCostPerHour());
                        if (buildingByFloorId != null) {
                            currencySymbolByCurrencyCode = BookingUtils.formatCurrency(buildingByFloorId.getCurrency(), infoFixedResourceFragment.resource.getCostPerHour().doubleValue());
                        }
                        infoFixedResourceFragment.txtCostPerHour.setText(ErrorLogger.newBuilder(currencySymbolByCurrencyCode, " ").append(infoFixedResourceFragment.getResources().getString(R.string.per_hour)).toString());
                    }
                    infoFixedResourceFragment.updateScrollPadding();
                    // Hidden synchronously here, because enqueue returns at once and does not wait
                    // for the configuration request started above.
                    infoFixedResourceFragment.showLoadingView(false, false);
                    break;
                } else {
                    // Without a resource the fragment reports result -1 with no data and pops
                    // itself, so none of the view filling above runs.
                    infoFixedResourceFragment.setFragmentResult(-1, null);
                    infoFixedResourceFragment.pop();
                    break;
                }
            case 2:
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment) this.target;
                // A new BookingsAdapter over cachedList replaces the old one, and the empty-state
                // layout is visible exactly when that list has no items.
                myBookingsFragment.recyclerView.setAdapter(new BookingsAdapter(myBookingsFragment.cachedList, myBookingsFragment));
                myBookingsFragment.recyclerView.getAdapter().notifyDataSetChanged();
                myBookingsFragment.layoutNoBookings.setVisibility(myBookingsFragment.cachedList.isEmpty() ? 0 : 8);
                SwipeRefreshLayout swipeRefreshLayout = myBookingsFragment.refreshView;
                // The pull-to-refresh spinner is stopped only when the fragment has one; a null
                // layout is skipped.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                }
                break;
            case 3:
                // Any exception while showing the favourites snackbar, such as getContext
                // returning null after the fragment is detached, is caught and logged instead of
                // crashing the task.
                try {
                    UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                    GlobalApplication.showSnackbar(userProfileFragment.coordinatorLayout, userProfileFragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                    break;
                } catch (Exception exception) {
                    Log.e("BaseFragment", exception.getLocalizedMessage());
                    break;
                }
            default:
                // Any code outside 0 to 3 builds a cancelable dialog with "remain" and "exit"
                // buttons and logs its message at info level before showing it.
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                EditLocationBookingFragment editLocationBookingFragment = (EditLocationBookingFragment) this.target;
                errorDialogConfig.title = editLocationBookingFragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
                errorDialogConfig.message = editLocationBookingFragment.getResources().getString(R.string.no_resources_found_description);
                errorDialogConfig.positiveLabel = editLocationBookingFragment.getResources().getString(R.string.button_text_remain);
                errorDialogConfig.cancelable = true;
                errorDialogConfig.negativeLabel = editLocationBookingFragment.getResources().getString(R.string.exit);
                errorDialogConfig.iconRes = 90001;
                Log.i("PUESTOFIJO", "mensaje dialogo: " + errorDialogConfig.message);
                editLocationBookingFragment.showDialog(errorDialogConfig);
                break;
        }
    }
}
