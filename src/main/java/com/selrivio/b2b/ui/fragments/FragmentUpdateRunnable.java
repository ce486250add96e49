/*
 * A Runnable that uses its type code to run one of several UI refresh routines, each of which
 * casts the target to a different fragment: 0 adds services, 1 booking attendees, 2 find-slot
 * voting info, 3 my bookings filters, 4 parking shifts, 5 settings, 6 resource info, and any other
 * code a ParkingBookingCallback. The type and target are fixed when the object is built and are
 * not checked against each other, so a mismatched pair throws ClassCastException in run. Each
 * branch reads state its fragment already holds, rebuilds adapters, texts and visibilities, and
 * writes some results back to the fragment. Because the branches change views, run has to execute
 * on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.GetVotingInfoResponse;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.ui.adapters.AttendeesAdapter;
import com.selrivio.b2b.ui.adapters.FindSlotAdapter2;
import com.selrivio.b2b.ui.adapters.FreeSlotComparator;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.ServicesToAddAdapter;
import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingEvent;
import app.booking.RuleShift;
import app.ui.comparators.RecurrenceComparator;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class FragmentUpdateRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FragmentUpdateRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int indexOf;
        // Used only as the row counter in the parking branch's notify loop.
        int i = 0;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                AddServicesFragment addServicesFragment = (AddServicesFragment) obj;
                List<Reservable> list = addServicesFragment.services;
                // Without a services list nothing is rebuilt and the previous adapter stays.
                if (list == null) {
                    return;
                }
                // Sorting first keeps services of the same type next to each other, so each type
                // gets one header.
                Collections.sort(list, new ReservableTypeComparator(addServicesFragment));
                List<Reservable> list2 = addServicesFragment.services;
                ArrayList items = new ArrayList();
                String type = "";
                for (Reservable reservable : list2) {
                    // The list mixes String headers and ReservablesBooking rows, adding a header
                    // whenever the label changes; for example, sorted types A, A, B give [labelA,
                    // rowA1, rowA2, labelB, rowB1].
                    if (type.equals("") || !type.equals(addServicesFragment.getServiceTypeLabel(reservable.getType()))) {
                        type = addServicesFragment.getServiceTypeLabel(reservable.getType());
                        items.add(type);
                    }
                    ReservablesBooking reservablesBooking = new ReservablesBooking();
                    reservablesBooking.setReservable(reservable);
                    // Delivery time, quantity and comment already chosen for this service are
                    // copied from reservablesById, so choices survive the rebuild.
                    if (addServicesFragment.reservablesById.containsKey(reservable.getId())) {
                        ReservablesBooking reservablesBooking2 = (ReservablesBooking) addServicesFragment.reservablesById.get(reservable.getId());
                        reservablesBooking.setDeliveryTimeMs(reservablesBooking2.getDeliveryTimeMs());
                        reservablesBooking.setQuantity(reservablesBooking2.getQuantity());
                        reservablesBooking.setComment(reservablesBooking2.getComment());
                    }
                    items.add(reservablesBooking);
                }
                // Every service adds a row, so the list is empty only when there are no services.
                addServicesFragment.setNoServicesVisible(items.size() == 0);
                // The spacing decoration is added only once, so repeated runs do not stack
                // spacing.
                if (addServicesFragment.recyclerView.getItemDecorationCount() == 0) {
                    RecyclerView recyclerView = addServicesFragment.recyclerView;
                    recyclerView.addItemDecoration(new ListSpacingDecoration(recyclerView.getContext()));
                }
                RecyclerView recyclerView2 = addServicesFragment.recyclerView;
                ServicesToAddAdapter servicesToAddAdapter = new ServicesToAddAdapter();
                // items and filteredItems are the same list object; the current search text is
                // then set as the query before the refresh.
                servicesToAddAdapter.items = items;
                new ArrayList();
                servicesToAddAdapter.fragment = addServicesFragment;
                servicesToAddAdapter.filteredItems = items;
                recyclerView2.setAdapter(servicesToAddAdapter);
                ((ServicesToAddAdapter) addServicesFragment.recyclerView.getAdapter()).query = addServicesFragment.txtSearchBox.getText().toString();
                ((ServicesToAddAdapter) addServicesFragment.recyclerView.getAdapter()).notifyDataSetChanged();
                return;
            case 1:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) obj;
                ArrayList attendeesList = infoBookingFragment.attendees;
                // The adapter is built on the fragment's attendees list and installed with a new
                // layout manager on every run.
                com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter attendeesAdapter = new com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter(attendeesList);
                infoBookingFragment.getContext();
                FreeSlotComparator freeSlotComparator = new FreeSlotComparator(1, 1);
                infoBookingFragment.recyclerviewAttendees.setLayoutManager(freeSlotComparator);
                infoBookingFragment.recyclerviewAttendees.setAdapter(attendeesAdapter);
                infoBookingFragment.recyclerviewAttendees.getAdapter().notifyDataSetChanged();
                return;
            case 2:
                InfoFindSlotBookingFragment findSlotFragment = (InfoFindSlotBookingFragment) obj;
                // Without booking info the fragment returns a -1 result and pops itself.
                if (findSlotFragment.bookingInfo == null) {
                    findSlotFragment.setFragmentResult(-1, null);
                    findSlotFragment.pop();
                    return;
                }
                // The layout manager state is saved here and restored after the adapter is
                // replaced, to keep the scroll position.
                Parcelable savedState = findSlotFragment.recyclerView.getLayoutManager().onSaveInstanceState();
                List<BookingEvent> pendingBookings = new ArrayList<>(GlobalApplication.getUserBookingsById().values());
                FindSlotGroup findSlotGroup = findSlotFragment.bookingInfo;
                // Guests and attendees are rebuilt from all cached user bookings: only bookings in
                // PENDING_VOTING with a non-empty find-slot id equal to bookingInfo.title count,
                // going to attendees when the current user is the organizer and to guests
                // otherwise.
                findSlotGroup.guests.clear();
                findSlotGroup.attendees.clear();
                for (BookingEvent event : pendingBookings) {
                    if (event.getStatus().equals("PENDING_VOTING") && !event.getFindSlotId().equals("")) {
                        if (findSlotFragment.bookingInfo.title.equals(event.getFindSlotId())) {
                            FindSlotGroup findSlotGroup2 = findSlotFragment.bookingInfo;
                            // USERINFO is read again for each matching booking and is not
                            // null-checked here, unlike the check further down.
                            if (((UserInfo) Hawk.get("USERINFO")).getId().equals(findSlotGroup2.organizer.getId())) {
                                findSlotGroup2.attendees.add((UserIsOrganizer) event);
                            } else {
                                findSlotGroup2.guests.add((UserIsInvited) event);
                            }
                        }
                    }
                }
                // The subcategory text changes only when the first attendee booking has a
                // non-empty subcategory id; otherwise the old text stays.
                if (findSlotFragment.bookingInfo.getAttendees().size() > 0 && !((BookingEvent) findSlotFragment.bookingInfo.getAttendees().get(0)).getResource().getSubcategory().getId().equals("")) {
                    GlobalApplication application = GlobalApplication.instance;
                    findSlotFragment.subcategoryView.setText(((BookingEvent) findSlotFragment.bookingInfo.getAttendees().get(0)).getResource().getSubcategory().getName());
                }
                if (findSlotFragment.bookingInfo.subject.equals("")) {
                    findSlotFragment.subjectView.setText(findSlotFragment.getContext().getString(R.string.no_title));
                } else {
                    findSlotFragment.subjectView.setText(findSlotFragment.bookingInfo.subject);
                }
                findSlotFragment.descriptionView.setText(findSlotFragment.bookingInfo.code);
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty code hides the description.
                if (findSlotFragment.bookingInfo.code.equals("")) {
                    findSlotFragment.descriptionView.setVisibility(8);
                } else {
                    findSlotFragment.descriptionView.setVisibility(0);
                }
                UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
                if (userInfo != null && userInfo.getId().equals(findSlotFragment.bookingInfo.organizer.getId())) {
                    findSlotFragment.organizerView.setText(findSlotFragment.getContext().getString(R.string.organizadopormi));
                } else {
                    findSlotFragment.organizerView.setText(findSlotFragment.getContext().getString(R.string.organizadopor) + " " + findSlotFragment.bookingInfo.organizer.getName() + " " + findSlotFragment.bookingInfo.organizer.getSurname());
                }
                // Counts the attendees who have voted, or 0 without voting info; exactly 1 takes
                // the singular string, and any other count, 0 included, takes the plural one.
                int size = findSlotFragment.votingInfo == null ? 0 : findSlotFragment.votingInfo.getAttendeesVoted().size();
                String string = findSlotFragment.getString(R.string.people_voting_information);
                Integer num = size;
                String joinWithSeparator = BookingUtils.joinWithSeparator(num.toString(), string, "");
                if (size == 1) {
                    joinWithSeparator = BookingUtils.joinWithSeparator(num.toString(), findSlotFragment.getString(R.string.person_voting_information), "");
                }
                findSlotFragment.votingView.setText(joinWithSeparator);
                // The total comes from attendeeList, not from the attendees collected above.
                findSlotFragment.txtTotalAttendees.setText(findSlotFragment.attendeeList.size() + " " + findSlotFragment.getResources().getString(R.string.attendees).toLowerCase());
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) findSlotFragment.recyclerView.getLayoutManager();
                // -1 when no item is completely visible, and that value is passed to
                // scrollToPosition below.
                View firstVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                if (firstVisibleView == null) {
                    indexOf = -1;
                } else {
                    indexOf = linearLayoutManager.getPosition(firstVisibleView);
                }
                GetVotingInfoResponse getVotingInfoResponse = findSlotFragment.votingInfo;
                List options = null;
                if (getVotingInfoResponse != null) {
                    options = getVotingInfoResponse.getOptionsAndVotes();
                }
                ArrayList recyclerList = findSlotFragment.bookingInfo.getAttendees();
                findSlotFragment.optionList = new ArrayList(recyclerList); // the options shown (without the decline row), read when one is cancelled
                RecyclerView recyclerView3 = findSlotFragment.recyclerView;
                FindSlotAdapter2 optionsAdapter = new FindSlotAdapter2();
                // The adapter uses the list returned by getAttendees, and the null row below is
                // appended to that same list; optionList was copied before, so it has no trailing
                // null.
                optionsAdapter.items = recyclerList;
                optionsAdapter.fragment = findSlotFragment;
                optionsAdapter.optionsAndVotes = options;
                // A trailing null entry is appended after the options
                if (recyclerList.size() > 0) {
                    recyclerList.add(null);
                }
                // The adapter also gets the fragment's request service and the global floor and
                // building caches.
                optionsAdapter.bookingApi = findSlotFragment.logger;
                optionsAdapter.floors = GlobalApplication.cachedBuildingsById;
                optionsAdapter.buildings = GlobalApplication.buildings;
                recyclerView3.setAdapter(optionsAdapter);
                findSlotFragment.recyclerView.getAdapter().notifyDataSetChanged();
                ((LinearLayoutManager) findSlotFragment.recyclerView.getLayoutManager()).scrollToPosition(indexOf);
                findSlotFragment.recyclerView.getLayoutManager().onRestoreInstanceState(savedState);
                return;
            case 3:
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment) obj;
                SegmentedControl segmentedControl = myBookingsFragment.segmentedControl;
                // Nothing happens while the segmented control is missing or has no selected
                // segment.
                if (segmentedControl != null) {
                    if (segmentedControl.hasSelectedSegment()) {
                        myBookingsFragment.refreshFilters();
                        MyBookingsFragment.updateFilterVisibility(myBookingsFragment);
                        // When the selected segment's column is 1, the "for others" filter is
                        // toggled before the list is refreshed.
                        if (myBookingsFragment.segmentedControl.getLastSelectedColumnAndRow()[0] == 1) {
                            MyBookingsFragment.toggleFilter(myBookingsFragment, LocationType.FILTROPARAOTROS);
                        }
                        myBookingsFragment.refreshBookingList();
                        myBookingsFragment.scrollViewFilters.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ParkingBookingFragment parkingFragment = (ParkingBookingFragment) obj;
                // Each shift of the selected building is wrapped with no free resources; a null
                // shift list gives an empty adapter.
                List<ParkingRuleShift> ruleShifts = parkingFragment.getShiftsForBuilding(parkingFragment.selectedBuilding);
                ArrayList arrayList = new ArrayList();
                if (ruleShifts != null) {
                    for (ParkingRuleShift parkingRuleShift : ruleShifts) {
                        FreeSeatsMap freeSeatsMap = new FreeSeatsMap();
                        freeSeatsMap.setParkingRuleShift(parkingRuleShift);
                        freeSeatsMap.setFreeResources(null);
                        arrayList.add(freeSeatsMap);
                    }
                }
                Collections.sort(arrayList, new RecurrenceComparator(2));
                boolean selectable = false;
                // hasSelectableShift is recomputed only when a date is selected, and otherwise
                // keeps its last value; selectedRanges is reset here too.
                if (parkingFragment.selectedDate != null) {
                    parkingFragment.selectedRanges = new ArrayList();
                    parkingFragment.hasSelectableShift = false;
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ParkingRuleShift parkingRuleShift2 = ((FreeSeatsMap) it.next()).getParkingRuleShift();
                        long a = parkingFragment.selectedDate.getMillis();
                        Building building = parkingFragment.selectedBuilding;
                        String timezone = "";
                        // An empty timezone is passed when the building or its timezone is
                        // missing.
                        if (building != null && building.getTimezone() != null) {
                            timezone = parkingFragment.selectedBuilding.getTimezone();
                        }
                        // The scan stops at the first shift that can be selected for the date, the
                        // timezone and the advance limit.
                        if (parkingRuleShift2.canBeSelected(a, timezone, parkingFragment.getAdvanceLimitMillis(true))) {
                            selectable = true;
                            break;
                        }
                    }
                    parkingFragment.hasSelectableShift = selectable;
                }
                parkingFragment.shiftAdapter = new ParkingShiftAdapter(arrayList, parkingFragment);
                parkingFragment.recyclerViewShifts.setVisibility(0);
                // The cache size equals the shift count, so every shift row view is kept.
                parkingFragment.recyclerViewShifts.setItemViewCacheSize(arrayList.size());
                parkingFragment.recyclerViewShifts.setAdapter(parkingFragment.shiftAdapter);
                parkingFragment.recyclerViewShifts.getAdapter().notifyDataSetChanged();
                // Without shifts, or without a selectable one, the no-shift card is shown; this
                // branch does not hide it.
                if (arrayList.size() > 0 && parkingFragment.hasSelectableShift) {
                    if (!parkingFragment.isAutomaticBookingSelected()) {
                        parkingFragment.updateAutomaticBookingVisibility();
                    }
                    // A single shift and preselected-resource mode each post their own task so it
                    // runs after layout; only the remaining case restores shifts saved in
                    // preferences, and only while shiftsPreselected is false.
                    if (arrayList.size() == 1) {
                        parkingFragment.recyclerViewShifts.post(new FragmentUpdateRunnable2(4, this));
                    } else if (parkingFragment.bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                        parkingFragment.recyclerViewShifts.post(new DeferredFragmentRunnable(4, this));
                    } else if (arrayList.size() > 0 && parkingFragment.selectedBuilding != null) {
                        parkingFragment.shiftAdapter.getSelectedShifts();
                        if (!parkingFragment.shiftsPreselected) {
                            UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
                            if (preferences.getActualParkingShifts() != null) {
                                ArrayList actualParkingShifts = preferences.getActualParkingShifts();
                                int shiftCount = actualParkingShifts.size();
                                String selectedShiftTooltipId = "";
                                String lastShiftId = selectedShiftTooltipId;
                                int firstIndex = -1;
                                int lastIndex = -1;
                                int shiftIndex = 0;
                                // Find the earliest and the latest of the saved shifts in the adapter
                                while (shiftIndex < shiftCount) {
                                    RuleShift ruleShift = (RuleShift) actualParkingShifts.get(shiftIndex);
                                    shiftIndex++;
                                    // Example: saved shifts at adapter indexes 3, 1, 4 give first
                                    // = last = 3, then first = 1 (last stays 3), then last = 4, so
                                    // the shifts at 1 and 4 are selected.
                                    int indexOfShift = parkingFragment.shiftAdapter.indexOfShift(ruleShift.getId());
                                    if (firstIndex == -1 || firstIndex > indexOfShift) {
                                        selectedShiftTooltipId = ruleShift.getId();
                                        firstIndex = indexOfShift;
                                    }
                                    if (lastIndex != -1 && lastIndex >= indexOfShift) {
                                        continue;
                                    }
                                    lastShiftId = ruleShift.getId();
                                    lastIndex = indexOfShift;
                                }
                                ParkingShiftAdapter parkingShiftAdapter = parkingFragment.shiftAdapter;
                                // Clears the adapter's selection and redraws every row before the
                                // delayed selections run.
                                parkingShiftAdapter.selectedAvailableParkingShifts = new ArrayList<>();
                                while (i < parkingShiftAdapter.shifts.size()) {
                                    parkingShiftAdapter.notifyItemChanged(i);
                                    i++;
                                }
                                // Both selections run 100 ms later; the second one is posted only
                                // when the earliest and latest indexes differ, so a single saved
                                // shift is selected once.
                                new Handler().postDelayed(new ParkingShiftSelectTask(parkingFragment, selectedShiftTooltipId, firstIndex), 100L);
                                if (firstIndex != lastIndex) {
                                    new Handler().postDelayed(new ParkingShiftSelectTask(parkingFragment, lastShiftId, lastIndex), 100L);
                                }
                                // Setting the flag stops later runs from applying the saved shifts
                                // again.
                                parkingFragment.shiftsPreselected = true;
                            }
                        }
                    }
                } else {
                    parkingFragment.txtNoShiftAvailable.setText(parkingFragment.getResources().getString(R.string.not_slot_found_title_dialog));
                    parkingFragment.noShiftAvailableCardView.setVisibility(0);
                }
                // The book button state is updated on every path through this branch.
                parkingFragment.updateBookEnabled();
                return;
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // The user info is reloaded from Hawk, and nothing is updated when it is missing.
                settingsFragment.userInfo = (UserInfo) Hawk.get("USERINFO");
                if (settingsFragment.userInfo != null) {
                    settingsFragment.txtRealName.setText(settingsFragment.userInfo.getName() + " " + settingsFragment.userInfo.getSurname());
                    settingsFragment.txtOrganizationName.setText(settingsFragment.userInfo.getOrganization().getName());
                    UserInfo userInfo2 = (UserInfo) Hawk.get("USERINFO");
                    // The status widgets are hidden when there is no working status or the feature
                    // is off; otherwise the color is the stored value with "#" added, and
                    // Color.parseColor throws IllegalArgumentException for a malformed value.
                    if (userInfo2 == null || userInfo2.getUserWorkingStatus() == null || !BookingUtils.isWorkingStatusActivated()) {
                        settingsFragment.imageBubbleUserState.setVisibility(8);
                        settingsFragment.imageBubbleUserStateBackground.setVisibility(8);
                        settingsFragment.layoutUserStatus.setVisibility(8);
                    } else {
                        settingsFragment.layoutUserStatus.setVisibility(0);
                        settingsFragment.textUserStatus.setText(userInfo2.getUserWorkingStatus().getDescription().toUpperCase());
                        int parseColor = Color.parseColor("#" + userInfo2.getUserWorkingStatus().getColor());
                        settingsFragment.imageBubbleUserState.setVisibility(0);
                        settingsFragment.imageBubbleUserStateBackground.setVisibility(0);
                        settingsFragment.imageBubbleUserState.setColorFilter(parseColor);
                        settingsFragment.imageBubbleUserState.bringToFront();
                    }
                    settingsFragment.refreshProfileImage();
                    // Click listeners for the terms and app version views are installed again on
                    // each run.
                    settingsFragment.showTermns.setOnClickListener(new DialogActionListener(5, settingsFragment));
                    String versionText = settingsFragment.getResources().getString(R.string.appversion) + " " + GlobalApplication.getAppVersionName(settingsFragment.getActivity());
                    settingsFragment.txtAppVersion.setText(versionText);
                    settingsFragment.txtAppVersion.setOnClickListener(new BookingClickListener2(settingsFragment, 4));
                    settingsFragment.loadShortcuts();
                    settingsFragment.observeNewVersion();
                    return;
                }
                return;
            case 6:
                InfoResourceFragment infoResourceFragment = (InfoResourceFragment) obj;
                // The timezone text, week view and schedule are loaded first, then the five cached
                // values are cleared before runOnMainThread is called.
                InfoResourceFragment.updateTimeZoneText(infoResourceFragment);
                InfoResourceFragment.setupWeekView(infoResourceFragment);
                InfoResourceFragment.loadScheduleInfo(infoResourceFragment);
                infoResourceFragment.cachedBlacklisted = null;
                infoResourceFragment.cachedPastDay = null;
                infoResourceFragment.cachedHoliday = null;
                infoResourceFragment.cachedSmartParking = null;
                infoResourceFragment.cachedPastEndTime = null;
                InfoResourceFragment.runOnMainThread(infoResourceFragment);
                return;
            default:
                // Any other type code treats the target as a ParkingBookingCallback and passes its
                // actionButton, true and 0 to this call.
                android.support.v4.media.session.d_2.g(((ParkingBookingCallback) obj).actionButton, true, 0);
                return;
        }
    }
}
