/*
 * Runs one deferred UI action for a booking screen, picked by the integer kind given at
 * construction and applied to a target object whose expected type depends on that kind. Kinds 0,
 * 4, 5 and 6 only set text, show a snackbar or show an error dialog, and kinds 1 and 2 reload a
 * supervised booking and confirm it with a snackbar. Kind 3 rebuilds the bookings list of
 * MyBookingsFragment: it turns cached supervised bookings into SupervisedBooking objects, groups
 * bookings by day into the fragment's maps according to the selected filters, then either keeps
 * the find-slot adapter or stores a date-ordered list and posts a FragmentRefreshTask. Any other
 * kind builds a parking resource dialog from the preselected resource and cached organization
 * settings, starts a resource-configuration request and shows the dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingComparator;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingItem;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.adapters.BookingListComparator;
import com.selrivio.b2b.ui.adapters.BookingsAdapter;
import com.selrivio.b2b.ui.adapters.DialogCloseClickListener;
import com.selrivio.b2b.ui.adapters.FindSlotAdapter;
import com.selrivio.b2b.ui.adapters.SortingComparator;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import app.booking.BookingEvent;
import app.booking.ResourceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Holds no state beyond its two final fields, so every effect of a run lands on the target's
 * fields and views, and each run reads them as they are at that moment.
 */
public final class BookingUpdateTask implements Runnable {
    /**
     * Values 0 to 6 have their own branch. Any other value, negative ones included, falls through
     * to the default branch, which treats target as a RequestCallback2.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects: AttendeesFragmentHolder,
     * InfoSupervisedBookingCallback, MyBookingsFragment, UserProfileFragment,
     * AvailableListBookingsFragment, EditLocationBookingFragment or RequestCallback2. A mismatched
     * pair throws ClassCastException when run is called, not at construction.
     */
    public final Object target;

    /**
     * Does no checking. The kind and target pairing is first tested by the casts in run.
     */
    public BookingUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch ends in return, so each call runs exactly one action. The branches touch views
     * and call getResources on fragments, so the task must run on the main thread while the
     * fragment is attached.
     */
    @Override
    public final void run() {
        // kind selects which screen's deferred action runs on target
        switch(this.kind) {
            // A null or empty attendee list clears the text rather than showing 0. Exactly one
            // attendee uses the singular suffix, and any larger count uses the plural one.
            case 0: {
                AttendeesFragmentHolder holder = (AttendeesFragmentHolder)this.target;
                if(holder.fragment.attendees != null && holder.fragment.attendees.size() > 0) {
                    if(holder.fragment.attendees.size() == 1) {
                        holder.fragment.txtAttendeesView.setText(holder.fragment.attendees.size() + " " + holder.fragment.getResources().getString(R.string.attendee_sufix_person));
                    }
                    else {
                        // For three attendees the text is the count 3, one space, then the
                        // attendee_sufix string.
                        holder.fragment.txtAttendeesView.setText(holder.fragment.attendees.size() + " " + holder.fragment.getResources().getString(R.string.attendee_sufix));
                    }
                }
                else {
                    holder.fragment.txtAttendeesView.setText("");
                }
                return;
            }
            // The resource info dialog is dismissed before the reload, and resourceInfoDialog must
            // not be null here because dismiss is called on it unguarded. The reload uses the
            // supervised booking's start millis and its supervised booking id, then a snackbar
            // confirms that an attendee was removed.
            case 1: {
                InfoSupervisedBookingCallback callback = (InfoSupervisedBookingCallback)this.target;
                callback.fragment.resourceInfoDialog.dismiss();
                callback.fragment.loadBooking(callback.fragment.supervisedBooking.getStartDateMillis(), callback.fragment.supervisedBooking.getSupervisedBookingId());
                GlobalApplication.showSnackbar(callback.fragment.coordinatorLayout, callback.fragment.getResources().getString(R.string.supervised_booking_deleted_attendee));
                return;
            }
            case 2: {
                InfoSupervisedBookingCallback callback = (InfoSupervisedBookingCallback)this.target;
                try {
                    InfoSupervisedBookingFragment fragment = callback.fragment;
                    InfoSupervisedBookingFragment bookingFragment = callback.fragment;
                    // The reload takes its start millis from the supervised booking and its id
                    // from the fragment's bookingId field. Any exception here, from the reload or
                    // from building the snackbar, is caught, so no confirmation appears and the
                    // failure only reaches the log.
                    fragment.loadBooking(callback.fragment.supervisedBooking.getStartDateMillis(), bookingFragment.bookingId);
                    GlobalApplication.showSnackbar(callback.fragment.coordinatorLayout, callback.fragment.getResources().getString(R.string.supervised_booking_start_for_everyone));
                }
                catch(Exception e) {
                    Log.e("InfoBookingFragment", e.getLocalizedMessage());
                }
                return;
            }
            // Rebuilds the list from scratch on every run. The four maps and lists are replaced,
            // regular bookings come from the global user-bookings map, and supervised bookings
            // come from the local Hawk cache, so nothing from a previous run carries over.
            case 3: {
                MyBookingsFragment fragment = (MyBookingsFragment)this.target;
                // The empty-state view is hidden first. In this branch only the find-slot path
                // makes it visible again.
                fragment.layoutNoBookings.setVisibility(View.GONE);
                // pendingMap and tempMap are keyed by dd/MM/yyyy day strings and hold lists of
                // BookingEvent and SupervisedBooking respectively. cacheMap holds one
                // FindSlotGroup per find-slot id.
                fragment.pendingMap = new HashMap<>();
                fragment.tempMap = new HashMap<>();
                fragment.cacheMap = new HashMap<>();
                // Because cachedList is emptied here, the BookingsAdapter built in the find-slot
                // branch when there are no bookings always receives an empty list.
                fragment.cachedList = new ArrayList<>();
                // The values are copied into a new list, so the sorts below reorder this copy and
                // not the global map.
                fragment.bookings = new ArrayList<>(GlobalApplication.getUserBookingsById().values());
                HashMap map = new HashMap<>();
                // A missing key gives null and is skipped. Items go into a map keyed by id, so two
                // cached items with the same id collapse into one and the later item in the list
                // wins.
                ArrayList<SupervisedBookingItem> savedSupervisedBookingItems = (ArrayList<SupervisedBookingItem>) com.orhanobut.hawk.Hawk.get("SUPERVISED_BOOKINGS_v2");
                if(savedSupervisedBookingItems != null && !savedSupervisedBookingItems.isEmpty()) {
                    for(int i = 0; i < savedSupervisedBookingItems.size(); ++i) {
                        SupervisedBookingItem temp = savedSupervisedBookingItems.get(i);
                        map.put(temp.getId(), temp);
                    }
                }

                fragment.pendingBookings = new ArrayList<>();
                // HashMap iteration order is unspecified, so pendingBookings starts in arbitrary
                // order. It is sorted later only when the manage-bookings filter is present.
                Iterator itemIterator = map.values().iterator();

                while(itemIterator.hasNext()) {
                    SupervisedBookingItem eventServer = (SupervisedBookingItem)itemIterator.next();
                    SupervisedBooking tempEvent3 = new SupervisedBooking();
                    tempEvent3.setSupervisedBookingId(eventServer.getId());
                    tempEvent3.setTitle(eventServer.getTitle());
                    tempEvent3.setSubcategory(eventServer.getSubcategory());
                    tempEvent3.setAccessControlType(eventServer.getAccessControlType());
                    // The list must not be null, because size is called on it. If no day ends
                    // after the current time, or the list is empty, the start and end millis are
                    // never set on this booking.
                    final ArrayList pairDatesSupervisedBookingList = eventServer.getPairDatesSupervisedBookingList();
                    if(pairDatesSupervisedBookingList.size() > 0) {
                        Iterator dayIterator = pairDatesSupervisedBookingList.iterator();

                        // the first day that has not ended yet gives the shown dates
                        while(dayIterator.hasNext()) {
                            BookingDay pair = (BookingDay)dayIterator.next();
                            // Example: one day ended this morning at nine, another ends today at
                            // six in the evening, and it is now noon. The first day is skipped and
                            // the second supplies both millis.
                            if(new DateTime().getMillis() < pair.getEndDate()) {
                                tempEvent3.setStartDateMillis(pair.getStartDate());
                                tempEvent3.setEndDateMillis(pair.getEndDate());
                                break;
                            }
                        }
                    }

                    // All days are kept on the booking, not only the one chosen for display.
                    tempEvent3.setPairDatesSupervisedBookings(pairDatesSupervisedBookingList);
                    // A booking without a floor gets neither location text nor a floor id.
                    if(eventServer.getFloor() != null) {
                        Building building = BookingUtils.getBuildingByFloorId(eventServer.getFloor().getId());
                        // location starts empty. A named building adds its name with a trailing
                        // comma, then the floor name is added, each through joinWithSeparator with
                        // an empty third argument. Without a building or its name, only the floor
                        // name is passed in.
                        String location = "";
                        if(building != null) {
                            if(building.getName() != null) {
                                location = BookingUtils.joinWithSeparator(location, building.getName() + ",", "");
                            }
                        }

                        location = BookingUtils.joinWithSeparator(location, eventServer.getFloor().getName(), "");

                        tempEvent3.setLocationInfo(location);
                        tempEvent3.setFloorId(eventServer.getFloor().getId());
                    }

                    fragment.pendingBookings.add(tempEvent3);
                }

                // A null or empty filter list becomes a single empty-string filter, which the loop
                // below reads as every booking type.
                if(fragment.selectedFilters == null || fragment.selectedFilters.size() == 0) {
                    fragment.selectedFilters = new ArrayList<>();
                    fragment.selectedFilters.add("");
                }

                Iterator filterIterator = fragment.selectedFilters.iterator();

                while(filterIterator.hasNext()) {
                    String filterItem = (String) filterIterator.next();
                    // Every filter other than find_slot adds into the same pendingMap and tempMap,
                    // so results from several selected filters accumulate.
                    if(filterItem != null && !filterItem.equals(fragment.getResources().getString(R.string.find_slot))) {
                        // This pass runs when either list has entries. fragment.bookings is sorted
                        // with SortingComparator(3) on each pass, so each day's list is filled in
                        // that order.
                        if(fragment.bookings != null && fragment.bookings.size() > 0 || fragment.pendingBookings != null && fragment.pendingBookings.size() > 0) {
                            // The filter text serves as the LocationType category and is compared
                            // to each booking's resource type below.
                            LocationType item = new LocationType(filterItem, 0);
                            Collections.sort(fragment.bookings, new SortingComparator(3));
                            Iterator eventIterator = fragment.bookings.iterator();

                            while(eventIterator.hasNext()) {
                                BookingEvent eventServer1 = (BookingEvent)eventIterator.next();
                                // the range ends one day after endMillis
                                if(eventServer1.getStartDate() >= fragment.startMillis && eventServer1.getEndDate() <= fragment.endMillis + 86400000L) {
                                    // Skips bookings that are flagged both organicer and
                                    // supervised and whose organizer id equals their creator id.
                                    // getOrganizer and getCreator must be non-null for such
                                    // bookings.
                                    if(eventServer1.isOrganicer() && eventServer1.isSupervised() && eventServer1.getOrganizer().getId().equals(eventServer1.getCreator().getId())) {
                                        continue;
                                    }

                                    // The empty filter accepts five statuses, EXPIRED included.
                                    // EXPIRED bookings still create their day key, but they are
                                    // dropped when the final list is built, so they never show.
                                    if(filterItem.equals("")) {
                                        if(eventServer1.getStatus().equals("CONFIRMED") || eventServer1.getStatus().equals("UNDETERMINED") || eventServer1.getStatus().equals("PENDING") || eventServer1.getStatus().equals("SYNC_OUTLOOK") || eventServer1.getStatus().equals("EXPIRED")) {
                                            // The day key comes from the start time in the
                                            // resource's own timezone. A booking starting late in
                                            // the evening can therefore fall on a different day
                                            // than it would in the device's zone.
                                            String dateString1 = BookingUtils.formatDateWithPattern((new DateTime(DateTimeZone.forID(BookingUtils.getResourceTimezone(eventServer1)))).withMillis(eventServer1.getStartDate()), "dd/MM/yyyy");
                                            if(fragment.pendingMap.get(dateString1) == null) {
                                                fragment.pendingMap.put(dateString1, new ArrayList());
                                            }

                                            ((ArrayList) fragment.pendingMap.get(dateString1)).add(eventServer1);
                                        }
                                    } else if(eventServer1.getResourceType().equals(item.getCategory()) && (eventServer1.getStatus().equals("CONFIRMED") || eventServer1.getStatus().equals("UNDETERMINED") || eventServer1.getStatus().equals("PENDING") || eventServer1.getStatus().equals("SYNC_OUTLOOK"))) {
                                        // A category filter needs the resource type to equal the
                                        // filter text and one of four statuses. EXPIRED is not
                                        // among them.
                                        String dateString1 = BookingUtils.formatDateWithPattern((new DateTime(DateTimeZone.forID(BookingUtils.getResourceTimezone(eventServer1)))).withMillis(eventServer1.getStartDate()), "dd/MM/yyyy");
                                        if(fragment.pendingMap.get(dateString1) == null) {
                                            fragment.pendingMap.put(dateString1, new ArrayList());
                                        }

                                        ((ArrayList) fragment.pendingMap.get(dateString1)).add(eventServer1);
                                    }
                                }
                            }

                            // Supervised bookings are added only under the manage-bookings filter.
                            // With any other filter, the pendingBookings built above are not used.
                            if(filterItem.equals(fragment.getResources().getString(R.string.manage_bookings_filter)) && fragment.pendingBookings != null && fragment.pendingBookings.size() > 0) {
                                // SupervisedBookingComparator(0) fixes the order in which each
                                // day's tempMap list is filled.
                                Collections.sort(fragment.pendingBookings, new SupervisedBookingComparator(0));
                                Iterator supervisedIterator = fragment.pendingBookings.iterator();

                                while(supervisedIterator.hasNext()) {
                                    SupervisedBooking eventServer2 = (SupervisedBooking)supervisedIterator.next();
                                    DateTimeZone.getDefault();
                                    // The fragment's range and the booking's dates are all
                                    // converted to local dates in the floor's timezone, so the
                                    // test compares calendar days, not millis.
                                    String timezone = BookingUtils.getFloorTimezone(eventServer2.getFloorId());
                                    DateTime fromDate = (new DateTime(DateTimeZone.forID(timezone))).withMillis(fragment.startMillis);
                                    DateTime toDate = (new DateTime(DateTimeZone.forID(timezone))).withMillis(fragment.endMillis);
                                    DateTime fromTempDate = (new DateTime(DateTimeZone.forID(timezone))).withMillis(eventServer2.getStartDateMillis());
                                    DateTime toTempDate = (new DateTime(DateTimeZone.forID(timezone))).withMillis(eventServer2.getEndDateMillis());
                                    // Keeps a booking whose start day is on or after the range's
                                    // first day and whose end day is on or before its last day.
                                    // Unlike the events above, no extra day is added, so a
                                    // supervised booking ending the day after endMillis is left
                                    // out.
                                    if (fromTempDate.toLocalDate().compareTo(fromDate.toLocalDate()) > 0 || fromTempDate.toLocalDate().compareTo(fromDate.toLocalDate()) == 0)
                                        if (toTempDate.toLocalDate().compareTo(toDate.toLocalDate()) < 0 || toTempDate.toLocalDate().compareTo(toDate.toLocalDate()) == 0) {
                                            // Keyed by the start day in the same dd/MM/yyyy
                                            // pattern as pendingMap, so both maps merge by day
                                            // below.
                                            String dateString = BookingUtils.formatDateWithPattern(fromTempDate, "dd/MM/yyyy");
                                            if (fragment.tempMap.get(dateString) == null) {
                                                fragment.tempMap.put(dateString, new ArrayList());
                                            }

                                            ((ArrayList) fragment.tempMap.get(dateString)).add(eventServer2);
                                        }
                                }
                            }
                        }
                    } else if(filterItem.equals(fragment.getResources().getString(R.string.find_slot))) {
                        // Find-slot groups pending votes by poll instead of listing bookings. It
                        // fills cacheMap and sets its own adapter straight away.
                        if(fragment.bookings != null && fragment.bookings.size() > 0) {
                            LocationType item = new LocationType(filterItem, 0);
                            Collections.sort(fragment.bookings, new SortingComparator(3));
                            Iterator bookingIterator = fragment.bookings.iterator();

                            while(bookingIterator.hasNext()) {
                                BookingEvent eventServer2 = (BookingEvent)bookingIterator.next();
                                // Only PENDING_VOTING events with a non-empty find-slot id are
                                // grouped, and getFindSlotId must not be null.
                                if(eventServer2.getStatus().equals("PENDING_VOTING") && eventServer2.getFindSlotId().equals("") == false) {
                                    // The first event seen for an id creates its group, copying
                                    // the subject, body content and organizer, taking the id as
                                    // title and marking it selected. Later events with that id
                                    // only add people.
                                    if(!fragment.cacheMap.containsKey(eventServer2.getFindSlotId()) || fragment.cacheMap.get(eventServer2.getFindSlotId()) == null) {
                                        FindSlotGroup event = new FindSlotGroup();
                                        event.guests = new ArrayList();
                                        event.attendees = new ArrayList();
                                        event.subject = eventServer2.getSubject();
                                        if(eventServer2.getBody() != null) {
                                            event.code = eventServer2.getBody().getContent();
                                        }

                                        event.organizer = eventServer2.getOrganizer();
                                        event.title = eventServer2.getFindSlotId();
                                        event.selected = true;
                                        fragment.cacheMap.put(event.title, event);
                                    }

                                    FindSlotGroup event2 = (FindSlotGroup) fragment.cacheMap.get(eventServer2.getFindSlotId());
                                    // USERINFO is read again for each event and must be cached.
                                    // When the logged-in user is the group's organizer, the event
                                    // is added to attendees as a UserIsOrganizer; otherwise it
                                    // goes to guests as a UserIsInvited, so the event object must
                                    // be of that type.
                                    UserInfo loggedUser = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                                    if(loggedUser.getId().equals(event2.organizer.getId()) == true) {
                                        event2.attendees.add((UserIsOrganizer)eventServer2);
                                    } else {
                                        event2.guests.add((UserIsInvited)eventServer2);
                                    }
                                }
                            }

                            // The adapter gets a new list of the groups in HashMap order. When no
                            // group was built, the empty-state view is shown under the empty
                            // adapter.
                            ArrayList values = new ArrayList();
                            values.addAll(fragment.cacheMap.values());
                            int size = values.size();
                            FindSlotAdapter adapter = new FindSlotAdapter();
                            adapter.items = values;
                            adapter.fragment = fragment;
                            fragment.recyclerView.setAdapter(adapter);
                            fragment.recyclerView.getAdapter().notifyDataSetChanged();
                            if(size == 0) {
                                fragment.layoutNoBookings.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no bookings at all, an adapter over the emptied cachedList
                            // replaces the current one and the empty-state view appears.
                            fragment.recyclerView.setAdapter(new BookingsAdapter(fragment.cachedList, fragment));
                            fragment.recyclerView.getAdapter().notifyDataSetChanged();
                            fragment.layoutNoBookings.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Merges the day keys of both maps into one list without duplicates, so a day
                // holding both regular and supervised bookings appears once.
                final ArrayList dateStringList = new ArrayList();
                ArrayList sortedBookings = new ArrayList<>();
                SimpleDateFormat formatDates = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat dayInWeekFormatter = new SimpleDateFormat("EEEE, d MMMM");
                final ArrayList allrecordsDates = new ArrayList();
                allrecordsDates.addAll(fragment.pendingMap.keySet());
                allrecordsDates.addAll(fragment.tempMap.keySet());
                Iterator dateIterator = allrecordsDates.iterator();

                // Duplicates are removed with a linear contains, so this step grows quadratically
                // with the number of distinct days.
                while(dateIterator.hasNext()) {
                    String dateString = (String)dateIterator.next();
                    if(!dateStringList.contains(dateString)) {
                        dateStringList.add(dateString);
                    }
                }

                // The comparator is given the same dd/MM/yyyy pattern that built the keys.
                DateStringComparator comp = new DateStringComparator();
                comp.format = formatDates;
                Collections.sort(dateStringList, comp);
                dateIterator = dateStringList.iterator();

                // For each day in sorted order, regular bookings are added before supervised ones,
                // and null or EXPIRED regular bookings are skipped.
                while(dateIterator.hasNext()) {
                    String dateString = (String)dateIterator.next();
                    if(fragment.pendingMap != null && fragment.pendingMap.get(dateString) != null) {
                        ArrayList dateStringList1 = (ArrayList) fragment.pendingMap.get(dateString);
                        Iterator dayBookingIterator = dateStringList1.iterator();

                        while(dayBookingIterator.hasNext()) {
                            BookingEvent booking = (BookingEvent)dayBookingIterator.next();
                            if(booking != null && !booking.getStatus().equals("EXPIRED")) {
                                sortedBookings.add(booking);
                            }
                        }
                    }

                    if(fragment.tempMap != null && fragment.tempMap.get(dateString) != null) {
                        ArrayList dateStringList2 = (ArrayList) fragment.tempMap.get(dateString);
                        Iterator daySupervisedIterator = dateStringList2.iterator();

                        while(daySupervisedIterator.hasNext()) {
                            SupervisedBooking booking = (SupervisedBooking)daySupervisedIterator.next();
                            sortedBookings.add(booking);
                        }
                    }
                }

                // Find-slot wins over any other filter selected with it. The merged list is
                // discarded and only the refresh indicator is stopped, when one exists.
                if (fragment.selectedFilters.contains(fragment.getResources().getString(R.string.find_slot))) {
                    if (fragment.refreshView != null) fragment.refreshView.setRefreshing(false);
                    return; // the polls' FindSlotAdapter set above stays: the bookings list would replace it with an empty one
                }
                // BookingListComparator(1) sorts the whole merged list once more, across all days.
                Collections.sort(sortedBookings, new BookingListComparator(1));
                fragment.cachedList = sortedBookings;
                // FragmentRefreshTask receives only the fragment, so cachedList has to be assigned
                // before the task is posted. getActivity must not be null here.
                fragment.getActivity().runOnUiThread(new Thread(new FragmentRefreshTask(2, fragment)));
                return;
            }
            // Only shows the added-to-favourites snackbar. Any exception, such as a null context
            // after the fragment is detached, is logged and no snackbar appears.
            case 4: {
                UserProfileFragment fragment = (UserProfileFragment)this.target;
                try {
                    GlobalApplication.showSnackbar(fragment.coordinatorLayout, fragment.getContext().getResources().getString(R.string.snack_user_added_favourites));
                }
                catch(Exception error) {
                    Log.e("BaseFragment", error.getLocalizedMessage());
                }
                return;
            }
            // The config is handed to newInstance before its fields are set. Title, message and
            // label come from string resources, iconRes is 0 and cancelable is false.
            case 5: {
                ErrorDialogConfig config = new ErrorDialogConfig();
                CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(config);
                AvailableListBookingsFragment fragment = (AvailableListBookingsFragment)target;
                config.title = fragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
                config.message = fragment.getResources().getString(R.string.no_resources_found_description);
                config.positiveLabel = fragment.getResources().getString(R.string.accept);
                config.iconRes = 0;
                config.cancelable = false;
                // Shown through the fragment's fragment manager under the tag
                // CustomErrorDialogFragment.
                dialog.show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
                return;
            }
            // Unlike kind 5, this leaves message and cancelable unset and passes the config to the
            // fragment's own showDialog instead of creating the dialog here.
            case 6: {
                ErrorDialogConfig config = new ErrorDialogConfig();
                EditLocationBookingFragment fragment = (EditLocationBookingFragment)target;
                config.title = fragment.getResources().getString(R.string.booking_workstation_no_found_cession_ask_title);
                config.positiveLabel = fragment.getResources().getString(R.string.accept);
                config.iconRes = 90001;
                fragment.showDialog(config);
                return;
            }
            default: {
                RequestCallback2 callback = (RequestCallback2)this.target;
                ParkingBookingFragment fragment = (ParkingBookingFragment)callback.fragment;
                // preselectedResource must be set before this runs. Its floor is dereferenced
                // several times below without a null check.
                ResourceInfo resource = fragment.preselectedResource;
                DialogHolder dialog = new DialogHolder(fragment.getContext());
                dialog.setContentView(R.layout.fragment_resource_available_selected_info);
                TextView txtCustomTitleLocation = (TextView)dialog.findViewById(R.id.custom_dialog_location_title);
                LinearLayout containerLocation = (LinearLayout)dialog.findViewById(R.id.layout_location);
                TextView txtLocation = (TextView)dialog.findViewById(R.id.txt_location);
                TextView txtBuilding = (TextView)dialog.findViewById(R.id.txt_building);
                TextView txtRepeticions = (TextView)dialog.findViewById(R.id.txt_repeticiones);
                LinearLayout layoutRepeticiones = (LinearLayout)dialog.findViewById(R.id.layout_repeticiones);
                TextView txt_title_repetitions = (TextView)dialog.findViewById(R.id.txt_title_repetitions);
                TextView seeMap = (TextView)dialog.findViewById(R.id.txt_see_map);
                TextView txtCapacity = (TextView)dialog.findViewById(R.id.txt_capacity);
                TextView txtEquipment = (TextView)dialog.findViewById(R.id.txt_equipment);
                LinearLayout layoutEquipment = (LinearLayout)dialog.findViewById(R.id.layout_equipment);
                LinearLayout layoutCapacity = (LinearLayout)dialog.findViewById(R.id.layout_capacity);
                dialog.findViewById(R.id.separator_capacity);
                ImageView close = (ImageView)dialog.findViewById(R.id.custom_dialog_info_img_close);
                Button btnBooking = (Button)dialog.findViewById(R.id.btn_booking);
                ImageView imageViewBooking = (ImageView)dialog.findViewById(R.id.imageView_booking);
                LinearLayout layoutServices = (LinearLayout)dialog.findViewById(R.id.layout_services);
                TextView txtServices = (TextView)dialog.findViewById(R.id.txt_services);
                LinearLayout layoutCostPerHour = (LinearLayout)dialog.findViewById(R.id.layout_cost_per_hour);
                TextView txtCostPerHour = (TextView)dialog.findViewById(R.id.txt_cost_per_hour);
                LinearLayout layoutMeetingsPreferences = (LinearLayout)dialog.findViewById(R.id.layout_switch_create_online_meeting);
                SwitchPlus swCreateMeeting = (SwitchPlus)dialog.findViewById(R.id.switch_create_online_meeting);
                TextView txt_title_repetitions1 = (TextView)dialog.findViewById(R.id.txt_repeticiones);
                TextView txtCustomLocationLabel = (TextView)dialog.findViewById(R.id.txt_title_location);
                TextView txtCustomBuildingLabel = (TextView)dialog.findViewById(R.id.txt_title_building);
                TextView txtCustomCapacityLabel = (TextView)dialog.findViewById(R.id.txt_title_capacity);
                TextView txtCustomEquipmentLabel = (TextView)dialog.findViewById(R.id.txt_title_equipment);
                TextView txtCustomServicesLabel = (TextView)dialog.findViewById(R.id.txt_title_services);
                TextView txtCustomCostPerHourLabel = (TextView)dialog.findViewById(R.id.txt_title_cost_per_hour);
                // Services, equipment and capacity start hidden. The services and equipment views
                // are passed to ParkingBookingCallback at the end, while capacity is never shown
                // in this dialog.
                layoutServices.setVisibility(View.GONE);
                layoutEquipment.setVisibility(View.GONE);
                layoutCapacity.setVisibility(View.GONE);
                android.support.v4.media.session.d_2.F(txtCustomTitleLocation);
                android.support.v4.media.session.d_2.F(txtCustomLocationLabel);
                android.support.v4.media.session.d_2.F(txtCustomBuildingLabel);
                android.support.v4.media.session.d_2.F(txtCustomCapacityLabel);
                android.support.v4.media.session.d_2.F(txtCustomEquipmentLabel);
                android.support.v4.media.session.d_2.F(txtCustomServicesLabel);
                android.support.v4.media.session.d_2.F(txtCustomCostPerHourLabel);
                seeMap.setTextColor(android.support.v4.media.session.d_2.p());
                android.support.v4.media.session.d_2.D(btnBooking, true);
                android.support.v4.media.session.d_2.g(btnBooking, false, 0);
                txtCustomTitleLocation.setText(resource.getName());
                // Custom images are used only when the cached organization modules allow them.
                // Otherwise, or when the URL is null or empty, the default parking drawable is
                // shown.
                ModulesOrganization customersModuleInformation = (ModulesOrganization)com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                String fileUrl = "";
                if (customersModuleInformation != null && customersModuleInformation.getCustomizeImages())
                    fileUrl = resource.getImage();
                if (fileUrl == null || fileUrl.equals("")) {
                    imageViewBooking.setImageResource(R.drawable.parking_big);
                } else {
                    // A null GlideUrl also falls back to the parking drawable. Otherwise Glide
                    // loads the image with that same drawable as placeholder.
                    GlideUrl imageSource = android.support.v4.media.session.d_2.o(fileUrl);
                    if (imageSource != null) {
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext()).load(imageSource).placeholder(R.drawable.parking_big);
                        request.into(imageViewBooking);
                    } else {
                        imageViewBooking.setImageResource(R.drawable.parking_big);
                    }
                }
                // When no building matches the floor, the location and building texts keep their
                // layout defaults.
                Building building = BookingUtils.getBuildingByFloorId(resource.getFloor().getId());
                if (building != null) {
                    if (building.getBuildingLocation() != null) {
                        txtLocation.setText(building.getBuildingLocation().toString());
                    } else {
                        containerLocation.setVisibility(View.GONE);
                    }
                    String labelBuilding = building.getName();
                    String labelFloor = "";
                    // The floor name goes on a second line. A building named A on floor 2 shows
                    // "A", a line break, then "2". Without a floor match, only the building name
                    // is shown.
                    Floor floor = BookingUtils.getFloorById(resource.getFloor().getId());
                    if (floor != null) {
                        labelFloor = "\n" + floor.getName();
                        labelBuilding = labelBuilding + labelFloor;
                    }
                    txtBuilding.setText(labelBuilding);
                }
                // The booking button starts with the plain reserve text and is relabelled below
                // only when the resource has availability results.
                btnBooking.setText(fragment.getResources().getString(R.string.reservar));
                layoutMeetingsPreferences.setVisibility(View.GONE);
                if (resource.getResult() != null && !resource.getResult().isEmpty()) {
                    if (resource.getResult() == null) {
                        layoutRepeticiones.setVisibility(View.GONE);
                    } else {
                        // The repetitions layout stays hidden unless at least one date is taken.
                        layoutRepeticiones.setVisibility(View.GONE);
                        List<Result> results = fragment.preselectedResource.getResult();
                        StringBuilder available = new StringBuilder();
                        String timezone = BookingUtils.getFloorTimezone(fragment.preselectedResource.getFloor().getId());
                        // availableCount counts free dates while one HTML paragraph is built per
                        // date, each formatted in the floor's timezone.
                        int availableCount = 0;

                        // free dates in black, taken dates in red
                        for (Result currentTime : results) {
                            DateTime start = new DateTime(DateTimeZone.forID(timezone)).withMillis(currentTime.getBookingDay().getStartDate());
                            if (currentTime.getFree()) {
                                availableCount++;
                                available.append("<p style='color:#000000;'>").append(BookingUtils.formatDateForLocale(start)).append("</p>");
                            } else {
                                available.append("<p style='color:#F04343;'>").append(BookingUtils.formatDateForLocale(start)).append("</p>");
                            }
                        }
                        // Example: three results with two free give the message "2" and "3", pass
                        // true below, and make the repetitions layout visible because 2 differs
                        // from 3. With all three free, the layout stays hidden.
                        String availability = fragment.getResources().getString(R.string.msg_fechas_disponibles, String.valueOf(availableCount), String.valueOf(results.size()));
                        // The availability message is appended on a new line after the title text
                        // already in the layout.
                        txt_title_repetitions.setText(txt_title_repetitions.getText() + "\n" + availability);
                        btnBooking.setText(fragment.getResources().getString(R.string.msg_reservar_fechas_disponibles));
                        txtRepeticions.setText(Html.fromHtml(available.toString(), Html.FROM_HTML_MODE_LEGACY));
                        // Zero free dates passes false to d_2.g, and any free date passes true.
                        if (availableCount == 0) {
                            android.support.v4.media.session.d_2.g(btnBooking, false, 0);
                        } else {
                            android.support.v4.media.session.d_2.g(btnBooking, true, 0);
                        }
                        if (availableCount != results.size()) {
                            layoutRepeticiones.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The close icon gets DialogCloseClickListener kind 2 with the fragment and this
                // dialog.
                close.setOnClickListener(new DialogCloseClickListener(fragment, 2, dialog));
                Floor parkingFloor = BookingUtils.getFloorById(resource.getFloor().getId());
                // The map link is offered only when the resource has map coordinates and its floor
                // is found with a non-empty image. getImage must not return null.
                if (resource.getMapCoordinates() != null && parkingFloor != null && !parkingFloor.getImage().equals("")) {
                    seeMap.setText(fragment.getResources().getString(R.string.see_map));
                    seeMap.setOnClickListener(new MapClickListener(fragment, dialog, resource));
                } else {
                    seeMap.setText(fragment.getResources().getString(R.string.map_not_available));
                }
                ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                // Cost per hour is shown only when the resource has a cost and the organization
                // module enables it. The amount is first formatted with an empty currency and
                // replaced by the building's currency when the building is found.
                if (resource.getCostPerHour() != null && modulesOrganization != null && modulesOrganization.getCostPerHour()) {
                    layoutCostPerHour.setVisibility(View.VISIBLE);
                    Building parkingBuilding = BookingUtils.getBuildingByFloorId(resource.getFloor().getId());
                    String amount = BookingUtils.formatCurrency("", resource.getCostPerHour());
                    if (parkingBuilding != null) {
                        amount = BookingUtils.formatCurrency(parkingBuilding.getCurrency(), resource.getCostPerHour());
                    }
                    txtCostPerHour.setText(amount);
                } else {
                    layoutCostPerHour.setVisibility(View.GONE);
                }
                // Dismiss and booking-button listeners are attached before the request starts, so
                // they are in place whichever comes first, the response or the user's tap.
                dialog.setOnDismissListener(new InfoDialogDismissListener(fragment, dialog));
                btnBooking.setOnClickListener(new ParkingConfirmClickListener(fragment, layoutMeetingsPreferences, swCreateMeeting, dialog));
                String resourceId = resource.getId();
                // AUTHTOKEN must be cached, because getToken is called on it unguarded. The
                // resource configuration request is enqueued with the token as a Bearer header,
                // and ParkingBookingCallback receives the dialog, the equipment and services views
                // and the booking button.
                fragment.showLoadingView(true, false);
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                String token = "Bearer " + authToken.getToken();
                fragment.logger.getResourceConfiguration(token, "ANDROID/3.11.7", resourceId).enqueue(new ParkingBookingCallback(fragment, dialog, txtEquipment, layoutEquipment, txtServices, layoutServices, btnBooking));
                // The dialog is shown at once, without waiting for the enqueued request to answer.
                dialog.show();
                return;
            }
        }
    }
}
