/*
 * Handles clicks for several booking screens by choosing a branch from an integer action code
 * fixed at construction and casting the target to the fragment type that branch expects. Codes 0
 * and 1 open building or floor selectors, and 2 opens a multi-date calendar, loading a building's
 * dates first when needed. Code 3 and the default branch unwrap a DeferredFragmentAction and send
 * a getResourcesByFloor request built from the fragment's filters. Code 4 checks each contracted
 * service against the edited booking and either asks for confirmation or saves at once; 5 opens a
 * date picker and 6 opens the online meeting link in a browser.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * Pairs an action code with the object it acts on; both are final, so one instance always performs
 * the same action.
 */
public final class BookingActionListener extends BaseClickListener {
    /**
     * Selects the branch in performAction: 0 to 6 have their own cases and any other value falls
     * to the default parking search.
     */
    public final int action;
    /**
     * A fragment, or for code 3 and the default branch a DeferredFragmentAction wrapping one; its
     * runtime type must match the branch's cast or performAction throws ClassCastException.
     */
    public final Object target;

    public BookingActionListener(int action, Object target) {
        this.action  = action;
        this.target  = target;
    }

    @Override
    public final void performAction(View view) {
        switch (action) {
            case 0: {
                EditLocationBookingFragment frag = (EditLocationBookingFragment) target;
                // The "all" option is offered only when needsAllOption says so for the current
                // building list, and the sixth argument is true for every location category except
                // SPACE.
                frag.showFeatureDialog(frag.buildingOptions,
                        frag.selectedBuildings,
                        frag.getResources().getString(R.string.select_building_title),
                        frag.txtBuildingView,
                        frag.needsAllOption(frag.buildingOptions),
                        !frag.locationType.getCategory().equals("SPACE"),
                        "SELECTOR_SPACE_BUILDING");
                break;
            }
            case 1: {
                ParkingBookingFragment frag = (ParkingBookingFragment) target;
                // showFeatureFilter takes a list of current selections, so the single selected
                // floor is wrapped in a one-element list.
                ArrayList<Floor> selectedFloors = new ArrayList<>();
                selectedFloors.add(frag.selectedFloor);
                frag.showFeatureFilter(frag.availableFloors, selectedFloors,
                        frag.getResources().getString(R.string.select_floor_title),
                        frag.txtFloor);
                break;
            }
            case 2: {
                BookingFragment frag = (BookingFragment) target;
                frag.hideKeyboard();
                if (frag.excludedDates == null) {
                    if (frag.selectedBuilding() != null && !ActivityDialogHelper.isLocalizedMatch(frag, R.string.todosedificios, frag.selectedBuilding().getId()))
                        frag.loadBuildingDates(frag.selectedBuilding().getId(), true, view, CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE);
                    else
                        frag.showCalendar(view, CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE, false);
                } else {
                    frag.showCalendar(view, CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE, false);
                }
                break;
            }
            case 3: {
                DeferredFragmentAction deferredAction = (DeferredFragmentAction) target;
                // Code 3 receives the BookingFragment through a DeferredFragmentAction wrapper
                // rather than directly.
                BookingFragment frag = (BookingFragment) deferredAction.target;
                // The loading view is shown before the request is enqueued; closing it is left to
                // RequestCallback.
                frag.showLoadingView(true, false);
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                String building = frag.selectedBuilding().getId();
                // Only the first entry of floors is sent, so the list must hold at least one
                // Floor.
                String floor    = ((Floor) frag.floors.get(0)).getId();
                // Zero filters are sent as null rather than zero: attendeeCount 0 gives a null
                // capacity, while 4 gives 4. multiple is TRUE only for the SPACE category with
                // reservables, otherwise null rather than FALSE.
                Integer capacity = frag.attendeeCount             > 0   ? Integer.valueOf(frag.attendeeCount) : null;
                Double  price    = frag.maxCostPerHour.doubleValue() > 0   ? frag.maxCostPerHour : null;
                Boolean multiple = frag.locationType.getCategory().equals("SPACE") && frag.hasReservables ? Boolean.TRUE : null;

                String location = frag.subcategoryType.getidLocation();
                // Selected feature IDs become a String array only when there are any; an empty
                // selection sends null instead of an empty array.
                ArrayList servicesToCancel = frag.selectedFeatureIds();
                String[] services = null;
                if(servicesToCancel.size() > 0)
                    services = (String[]) servicesToCancel.toArray(new String[servicesToCancel.size()]);

                // The stored token is sent with a "Bearer " prefix, and the result goes to
                // RequestCallback with code 0.
                frag.logger
                        .getResourcesByFloor(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
                                "ANDROID/3.11.7",
                                building,
                                floor,
                                capacity,
                                price,
                                location,
                                services,
                                multiple).enqueue(new RequestCallback(frag, 0));
                break;
            }
            case 4: {
                EditBookingContactFragment frag = (EditBookingContactFragment) target;

                int code = EditBookingContactFragment.DEFAULT_STATE;
                ArrayList<String> listMsg = new ArrayList<>();
                ModulesOrganization mo = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
                // Conflicts are collected only for SPACE bookings when the organization's modules
                // enable additional services; otherwise listMsg stays empty and the booking is
                // saved without a dialog.
                if(frag.booking.getResourceType().equals("SPACE") && mo.getAdditionalServices()) {
                    listMsg = new ArrayList<>();
                    // Collect, per contracted service, the reasons it conflicts with the edited booking
                    for (ReservablesBooking booking : frag.reservables != null && !frag.reservables.isEmpty()
                            ? (ArrayList<ReservablesBooking>) frag.reservables : new ArrayList<ReservablesBooking>()) {
                        // Holds each conflict found for this one service, in the order the checks
                        // run.
                        ArrayList<EditBookingContactFragment.ConflictType> reasons = new ArrayList<>();

                        Reservable reservableByLocation = null;
                        // Location checks run only when a new location was picked that differs
                        // from the booking's current resource; the service is looked up by
                        // reservable ID among the free-location reservables stored in Hawk.
                        if(frag.selectedLocation != null && !frag.booking.getResource().getId().equals(frag.selectedLocation.getId())) {
                            String locationId = frag.selectedLocation.getId();
                            String   resId    = booking.getReservable().getId();
                            ArrayList<Reservable> listByLocationReservables = (ArrayList<Reservable>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_RESERVABLES_IN_LOCATION", new ArrayList<Reservable>());
                            if(!listByLocationReservables.isEmpty() && !frag.booking.getResource().getId().equals(locationId) && !listByLocationReservables.isEmpty()) {
                                for(Reservable r : listByLocationReservables) {
                                    if(!r.getId().equals(resId)) continue;
                                    reservableByLocation = r;
                                    break;
                                }
                            }
                            // A service missing from the new location gets
                            // NO_AVAILABLE_NEW_LOCATION; one found there but already committed at
                            // the new start gets EXPIRED_MIN_TIME_NEW_LOCATION.
                            if(reservableByLocation == null) {
                                reasons.add(EditBookingContactFragment.ConflictType.NO_AVAILABLE_NEW_LOCATION);
                            } else {
                                if(reservableByLocation.isCommitted(frag.startMs))
                                    reasons.add(EditBookingContactFragment.ConflictType.EXPIRED_MIN_TIME_NEW_LOCATION);
                            }
                        }
                        // Schedule checks are skipped when the service is unavailable in the new
                        // location, so that reason then stands alone.
                        if(!reasons.contains(EditBookingContactFragment.ConflictType.NO_AVAILABLE_NEW_LOCATION)) {
                            DateTime start = new DateTime(frag.startMs).withMillis(frag.startMs);
                            // With a chosen delivery time, the delivery time of day replaces the
                            // start's time on the new start date. For example, a 09:00–11:00
                            // booking with 12:00 delivery gives 12:00, which is after endMs and so
                            // DATE_OUT_NEW_SCHEDULE.
                            if(booking.getReservable().getChooseDeliveryTime())
                                start = start.withMillisOfDay((int) booking.getDeliveryTimeMs());
                            if (start.getMillis() < frag.startMs || start.getMillis() > frag.endMs)
                                reasons.add(EditBookingContactFragment.ConflictType.DATE_OUT_NEW_SCHEDULE);
                            boolean commited;
                            // Commitment is judged at the new start, using the new location's
                            // reservable when one was found, and counts as a conflict only if the
                            // start time actually changed.
                            commited = booking.isCommitted(frag.startMs);
                            if(reservableByLocation != null)
                                commited = reservableByLocation.isCommitted(frag.startMs);
                            if (frag.startMs != frag.originalStartMs && commited)
                                reasons.add(EditBookingContactFragment.ConflictType.EXPIRED_MIN_TIME_NEW_SCHEDULE);
                        }
                        if(!reasons.isEmpty()) {
                            // Each conflicted service yields one HTML line: its bold name, then
                            // its reasons joined by " | ", e.g. "<b>Catering</b> - reason A |
                            // reason B".
                            String msg = "<b>" + booking.getReservable().getName() + "</b> - ";
                            String details = "";
                            for (EditBookingContactFragment.ConflictType reason : reasons) {
                                if(!details.equals(""))
                                    details = details.concat(" | ");
                                switch(reason) {
                                    case DATE_OUT_NEW_SCHEDULE:
                                        details = ErrorLogger
                                                .newBuilder(details)
                                                .append(frag.getResources().getString(R.string.motive_no_available_schedule))
                                                .toString();
                                        break;
                                    case NO_AVAILABLE_NEW_LOCATION:
                                        details = ErrorLogger
                                                .newBuilder(details)
                                                .append(frag.getResources().getString(R.string.motive_no_available_in_location))
                                                .toString();
                                        break;
                                    case EXPIRED_MIN_TIME_NEW_SCHEDULE:
                                        details = ErrorLogger
                                                .newBuilder(details)
                                                .append(frag.getResources().getString(R.string.motive_expired_time_schedule))
                                                .toString();
                                        break;
                                    case EXPIRED_MIN_TIME_NEW_LOCATION:
                                        details = ErrorLogger
                                                .newBuilder(details)
                                                .append(frag.getResources().getString(R.string.motive_expired_time_location))
                                                .toString();
                                        break;
                                }
                            }
                            listMsg.add(msg.concat(details));
                        }
                    }
                }
                // With no conflicts the booking is saved at once; otherwise the user must confirm
                // in a dialog whose positive button runs ContactClickListener.
                if(listMsg.size() > 0) {
                    ErrorDialogConfig enabled = new ErrorDialogConfig();
                    enabled.title = frag.getResources().getString(R.string.edit_booking_title_ask);
                    String commonMsg = frag.getResources().getString(R.string.edit_booking_desc_ask);
                    // A single conflict is placed in the message between the common and the final
                    // question text, with <br/><br/> around it. Several conflicts go into the
                    // subtitle one per line, and the cancel button gets the see_services label.
                    if(listMsg.size() == 1) {
                        enabled.message = BookingUtils.joinWithNewline(Arrays.asList(
                                BookingUtils.joinWithNewline(Arrays.asList(commonMsg, "<br/><br/>", listMsg.get(0))),
                                "<br/><br/>",
                                frag.getResources().getString(R.string.edit_booking_desc_final_ask)));
                    } else {
                        enabled.message = commonMsg;
                        enabled.cancelLabel = frag.getResources().getString(R.string.see_services);
                        String details = "";
                        for(String msg : listMsg) {
                            // The first message is joined with no <br/>; each later one gets a
                            // <br/> before it.
                            if(details.equals(""))
                                details = BookingUtils.joinWithSpace(new String[] { details, msg });
                            else
                                details = BookingUtils.joinWithSpace(new String[] { details, "<br/>", msg });
                        }
                        enabled.subtitle = details;
                    }
                    enabled.cancelable = true;
                    enabled.negativeLabel = frag.getResources().getString(R.string.back);
                    enabled.positiveLabel = frag.getResources().getString(R.string.editarreserva);
                    enabled.positiveAction = new ContactClickListener(frag);
                    frag.showDialog(enabled);
                }
                else frag.saveBooking();
                break;
            }
            case 5: {
                EditParkingBookingFragment frag = (EditParkingBookingFragment) target;
                frag.openDatePicker(view);
                break;
            }
            case 6: {
                InfoBookingFragment frag = (InfoBookingFragment) target;
                String url = frag.booking.getOnlineMeetingUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                frag.startActivity(browserIntent);
                break;
            }
            default: {
                // Any other code runs the parking search: the same request as code 3 but with
                // capacity and multiple sent as null, the selected floor and location taken
                // directly, and results going to ParkingResourcesCallback.
                DeferredFragmentAction deferredAction = (DeferredFragmentAction) target;
                ParkingBookingFragment frag = (ParkingBookingFragment) deferredAction.target;
                frag.showLoadingView(true, false);
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                String building = frag.selectedBuilding.getId();
                String floor    = frag.selectedFloor.getId();
                Double  price    = frag.getMaxCostPerHour().doubleValue() > 0   ? frag.getMaxCostPerHour() : null;
                String location = frag.selectedLocation.getidLocation();
                ArrayList servicesToCancel = frag.getSelectedFeatureIds();
                String[] services = null;
                if(servicesToCancel.size() > 0)
                    services = (String[]) servicesToCancel.toArray(new String[servicesToCancel.size()]);
                frag.logger
                        .getResourcesByFloor(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
                                "ANDROID/3.11.7",
                                building,
                                floor,
                                null,
                                price,
                                location,
                                services,
                                null).enqueue(new ParkingResourcesCallback(frag));
                break;
            }
        }
    }
}
