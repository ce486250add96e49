/*
 * Dispatches one click to one of several booking screens, chosen by the integer mode given at
 * construction, with the target cast to the screen type that mode expects. Submission paths read
 * the stored auth token and build a request model from the screen's current selections. They then
 * show the screen's loading view and enqueue an asynchronous call whose callback object receives
 * the same screen plus a small result code. Calls that create or edit bookings clear
 * GlobalApplication.syncEnabled before enqueuing. Other modes only open a picker, refresh, pop a
 * screen or open an external app link.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaAutomaticBooking;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaBooking;
import com.selrivio.b2b.data.models.createdinnerbooking.request.DinnerBooking;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.hirereservablesforbooking.request.HireReservablesForBookingRequest;
import com.selrivio.b2b.data.models.hirereservablesforbooking.request.ReservableBooking;
import com.selrivio.b2b.data.models.usercanbooking.UserCanBookingRequest;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import java.util.ArrayList;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

public final class BookingClickAction extends BaseClickListener
{

    /**
     * Branch selector: 0 submits a dinner booking, 1 opens the start time picker, 2 checks a
     * location edit, 3 hires services, 4 refreshes parking, 5 opens the electric charger link, and
     * any other value pops a parking screen.
     */
    public final int mode;

    /**
     * Object the chosen branch acts on; its runtime type must match the mode or the cast in
     * performAction throws ClassCastException.
     */
    public final Object target;


    public BookingClickAction(int mode, Object target)
    {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Every branch returns right after starting its work; request results are delivered later to
     * the callback objects.
     */
    @Override
    public final void performAction(View view)
    {
        switch (mode)
        {
            case 0:
                BookingDinnerFragment fragment = (BookingDinnerFragment) target;

                // The soft keyboard is hidden using the coordinator layout's window token before
                // any request is sent.
                final InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService("input_method");
                imm.hideSoftInputFromWindow(fragment.coordinatorLayout.getWindowToken(), 0);

                fragment.buildBookingDays();

                // The screen's mode string picks search, book or edit; any other value does
                // nothing beyond hiding the keyboard and building the days above.
                switch (fragment.currentMode)
                {
                    case "MODE_SEARCH":
                        fragment.showLoadingView(true, false);

                        // The token is taken from the key-value store and dereferenced below, so
                        // this path requires a stored token.
                        final AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                        final ArrayList bookingDays = fragment.buildBookingDays();

                        UserCanBookingRequest userCanBookingRequest = new UserCanBookingRequest();
                        userCanBookingRequest.setAllDayBooking(false);
                        userCanBookingRequest.setBuildingId(fragment.selectedBuilding != null ? fragment.selectedBuilding.getId() : "");

                        // Only the first subcategory of the dining area category is sent; when
                        // there is none, or no building is selected, empty ids are sent instead.
                        final ArrayList<Subcategory> subcategories = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");
                        final Subcategory subcategory = subcategories.size() > 0 ? subcategories.get(0) : null;
                        userCanBookingRequest.setSubcategoryId(subcategory != null ? subcategory.getId() : "");
                        userCanBookingRequest.setBookingDays(bookingDays);

                        // The answer is handled in ResponseCallback with code 1; nothing else
                        // happens here after enqueuing.
                        fragment.logger.checkUserCanBook("Bearer " + authToken.getToken(), "ANDROID/3.11.7", userCanBookingRequest)
                                .enqueue(new ResponseCallback(fragment, 1));
                        break;

                    case "MODE_BOOK":
                        // A shift must be selected before booking; without one, a dialog with the
                        // shift_must_be_selected text is shown and no request is made.
                        if (fragment.selectedFreeSeats != null)
                        {
                            // TRADITIONAL_BOOKING books a free seat from the selected shift; any
                            // other booking mode books the preselected resource in the else branch
                            // below.
                            if (fragment.bookingMode.equals("TRADITIONAL_BOOKING"))
                            {
                                final ArrayList<DinningAreaBooking> dinnerBookings = new ArrayList<>();
                                // Only the first free resource is booked; with an empty list
                                // nothing is sent and the loading view is never shown.
                                if (fragment.selectedFreeSeats != null && fragment.selectedFreeSeats.getFreeResources().size() > 0)
                                {
                                    final DinningAreaBooking dinnerBooking = new DinningAreaBooking();
                                    dinnerBooking.setDinningAreaRuleShift(fragment.selectedFreeSeats.getDinningAreaRuleShift());
                                    dinnerBooking.setResource((Resource) fragment.selectedFreeSeats.getFreeResources().get(0));
                                    dinnerBooking.setStartDate(fragment.selectedStartMs);
                                    dinnerBookings.add(dinnerBooking);

                                    if (fragment.currentMode.equals("MODE_SEARCH") || fragment.currentMode.equals("MODE_EDIT"))
                                    {
                                        fragment.showLoadingView(true, false);

                                        final AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                                        GlobalApplication.syncEnabled = false;
                                        fragment.logger.createStandardDinnerBookings("Bearer " + authToken2.getToken(), "ANDROID/3.11.7", dinnerBookings)
                                                .enqueue(new PageResult(fragment, 1));
                                    }
                                    else
                                    {
                                        fragment.showLoadingView(true, false);

                                        final AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                                        GlobalApplication.syncEnabled = false;

                                        // The automatic request names no resource. It carries the
                                        // building, the floor, the shift id and one day at the
                                        // selected start, and empty ids are sent for an unselected
                                        // building or floor.
                                        final DinningAreaAutomaticBooking automaticBooking = new DinningAreaAutomaticBooking();

                                        // A fresh shift object is made only to carry the selected
                                        // shift's id.
                                        final DinningAreaRuleShift dinningAreaRuleShift = new DinningAreaRuleShift();

                                        dinningAreaRuleShift.setId(fragment.selectedFreeSeats.getDinningAreaRuleShift().getId());

                                        final ArrayList<BookingDay> bookingDay = new ArrayList<>();
                                        final BookingDay day = new BookingDay();

                                        day.setStartDate(fragment.selectedStartMs);

                                        bookingDay.add(day);
                                        automaticBooking.setBookingDays(bookingDay);

                                        automaticBooking.setBuildingId(fragment.selectedBuilding != null ? fragment.selectedBuilding.getId() : "");
                                        automaticBooking.setFloorId(fragment.selectedFloor != null ? fragment.selectedFloor.getId() : "");
                                        automaticBooking.setDinningAreaRuleShiftId(dinningAreaRuleShift.getId());

                                        Double cost = fragment.getCostOrDefault();
                                        // The cost cap is set only when non-negative; a negative
                                        // value from getCostOrDefault leaves the field unset.
                                        if (cost >= 0)
                                        {
                                            automaticBooking.setMaxCostPerHour(cost);
                                        }

                                        fragment.logger.createAutomaticDinnerBooking("Bearer " + authToken2.getToken(), "ANDROID/3.11.7", automaticBooking)
                                                .enqueue(new FragmentCallback2(fragment, 3));
                                    }
                                }
                            }
                            else
                            {
                                fragment.showLoadingView(true, false);

                                final DinningAreaBooking booking = new DinningAreaBooking();
                                DinningAreaRuleShift dinningAreaRuleShift = new DinningAreaRuleShift();
                                dinningAreaRuleShift.setId(fragment.selectedFreeSeats.getDinningAreaRuleShift().getId());
                                booking.setDinningAreaRuleShift(dinningAreaRuleShift);
                                final String preselectedResourceId = (String) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_ID", "");
                                // The resource whose id equals the stored PRESELECTED_RESOURCE_ID
                                // is booked; if none matches, the booking goes out with no
                                // resource set.
                                for (Resource resource : fragment.selectedFreeSeats.getFreeResources())
                                {
                                    if (resource.getId().equals(preselectedResourceId))
                                    {
                                        booking.setResource(resource);
                                        break;
                                    }
                                }

                                // The start date comes from the first built booking day, whose
                                // elements are the availableresources BookingDay type.
                                booking.setStartDate(((com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay) fragment.buildBookingDays()
                                        .get(0)).getStartDate());

                                final ArrayList<DinningAreaBooking> bookings = new ArrayList<>();
                                bookings.add(booking);

                                final AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                                GlobalApplication.syncEnabled = false;
                                fragment.logger.createStandardDinnerBookings("Bearer " + authToken2.getToken(), "ANDROID/3.11.7", bookings)
                                        .enqueue(new ApiResponseCallback(fragment, 1));
                            }
                        }
                        else
                        {
                            fragment.showDialog("", fragment.getResources().getString(R.string.shift_must_be_selected));
                        }
                        break;

                    case "MODE_EDIT":
                        if (fragment.selectedFreeSeats != null)
                        {
                            // An edit request is sent only when the chosen shift differs from
                            // lastFreeSeats; picking the same shift just pops the screen without a
                            // call.
                            if (!fragment.selectedFreeSeats.getDinningAreaRuleShift().getId()
                                    .equals(fragment.lastFreeSeats.getDinningAreaRuleShift().getId()))
                            {
                                final AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                                final DinnerBooking dinnerBooking = new DinnerBooking();

                                final DinningAreaRuleShift dinningAreaRuleShift = new DinningAreaRuleShift();
                                dinningAreaRuleShift.setId(fragment.selectedFreeSeats.getDinningAreaRuleShift().getId());
                                dinnerBooking.setDinningAreaRuleShift(dinningAreaRuleShift);

                                GlobalApplication.syncEnabled = false;
                                // Only the new shift id is sent, addressed by the edited booking's
                                // id, and the result goes to ResourceInfoCallback with code 3.
                                fragment.logger
                                        .editDinnerBooking(ErrorLogger.appendToken(authToken2, new StringBuilder("Bearer ")), "ANDROID/3.11.7", fragment.editBooking.getId(), dinnerBooking)
                                        .enqueue(new ResourceInfoCallback(fragment, 3));
                            }
                            else
                            {
                                fragment.pop();
                            }
                        }
                        else
                        {
                            fragment.showDialog("", fragment.getResources().getString(R.string.shift_must_be_selected));
                        }
                        break;
                }
                break;

            case 1:
                final EditBookingContactFragment fragment2 = (EditBookingContactFragment) target;

                // Opens the time picker bound to the start time view.
                fragment2.openTimePicker(fragment2.startTimeView);
                break;

            case 2:
                final EditLocationBookingFragment fragment3 = (EditLocationBookingFragment) target;

                fragment3.showLoadingView(true, false);
                fragment3.buildBookingDays();

                // Because && binds tighter than ||, this passes for the all-regions text alone, or
                // for the all-cities text when at least one region is selected. Either way,
                // availability is checked directly, skipping the permission request.
                if(ActivityDialogHelper.isLocalizedMatch(fragment3, R.string.all_regions, fragment3.txtRegionView.getText().toString()) ||
                        ActivityDialogHelper.isLocalizedMatch(fragment3, R.string.all_cities, fragment3.txtCityView.getText().toString()) && (fragment3.selectedRegions != null && (fragment3.selectedRegions.size() >= 1)))
                {
                    fragment3.checkAvailability();
                    break;
                }

                // Also goes straight to checkAvailability when regions and cities are chosen but
                // buildings and floors are each either empty or a single entry named as the
                // all-buildings or all-floors placeholder.
                if (fragment3.selectedCities != null && !fragment3.selectedCities.isEmpty() && (fragment3.selectedRegions != null && !fragment3.selectedRegions.isEmpty()) &&
                    (fragment3.selectedBuildings != null && ( fragment3.selectedBuildings.isEmpty() || ( fragment3.selectedBuildings.size() == 1 ) && ActivityDialogHelper.isLocalizedMatch(fragment3, R.string.todosedificios, ((Building) fragment3.selectedBuildings.get(0)).getName() ) )) &&
                    (fragment3.selectedFloors != null && ( fragment3.selectedFloors.isEmpty() || ( fragment3.selectedFloors.size() == 1 ) && ActivityDialogHelper.isLocalizedMatch(fragment3, R.string.todasplantas, ((Floor) fragment3.selectedFloors.get(0)).getName() ) ) ))
                {
                    fragment3.checkAvailability();
                    break;
                }

                // A building choice other than exactly one concrete building skips the permission
                // request too.
                if (ActivityDialogHelper.isLocalizedMatch(fragment3, R.string.todosedificios, fragment3.txtBuildingView.getText().toString()) ||
                        fragment3.selectedBuildings != null && fragment3.selectedBuildings.size() != 1)
                {
                    fragment3.checkAvailability();
                    break;
                }

                fragment3.showLoadingView(true, false);

                final AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                ArrayList bookingDays2 = fragment3.buildBookingDays();

                // The first selected building's id scopes the permission request.
                Building building = (Building) fragment3.selectedBuildings.get(0);

                UserCanBookingRequest userCanBookingRequest2 = new UserCanBookingRequest();
                // Unlike the dinner search, all-day status follows the edited booking, and the
                // booking's own id is passed as bookingIdToIgnore.
                userCanBookingRequest2.setAllDayBooking(fragment3.booking.isAllDayBooking());
                userCanBookingRequest2.setBuildingId(building != null ? building.getId() : "");
                userCanBookingRequest2.setSubcategoryId(fragment3.selectedSubcategory.getId());
                userCanBookingRequest2.setBookingDays(bookingDays2);
                userCanBookingRequest2.setBookingIdToIgnore(fragment3.booking.getId());

                fragment3.logger.checkUserCanBook("Bearer " + authToken2.getToken(), "ANDROID/3.11.7", userCanBookingRequest2)
                        .enqueue(new ApiResponseCallback(fragment3, 2));
                break;

            case 3:
                final ArrayList<Object> params = new ArrayList<>();
                final AddServicesFragment fragment4 = (AddServicesFragment) target;
                // Every reservable in reservablesById becomes one hire line, and null entries are
                // skipped. An empty map sends an empty list for the booking.
                params.addAll(fragment4.reservablesById.values());

                final String bookingId = fragment4.bookingId;

                fragment4.showLoadingView(true, false);

                final AuthToken authToken3 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                final HireReservablesForBookingRequest hireReservablesForBookingRequest = new HireReservablesForBookingRequest();
                hireReservablesForBookingRequest.setBookingId(bookingId);
                hireReservablesForBookingRequest.setReservableBookingList(new ArrayList<>());

                for (Object param : params)
                {
                    ReservablesBooking item = (ReservablesBooking) param;
                    if (item != null)
                    {
                        // Each line copies the reservable id, delivery time, quantity and comment
                        // from the selected item.
                        ReservableBooking reservableBooking = new ReservableBooking();
                        reservableBooking.setReservableId(item.getReservable().getId());
                        reservableBooking.setDeliveryTimeMs(item.getDeliveryTimeMs());
                        reservableBooking.setQuantity(item.getQuantity());
                        reservableBooking.setComment(item.getComment());
                        hireReservablesForBookingRequest.getReservableBookingList().add(reservableBooking);
                    }
                }

                // The outcome is handled by FragmentCallback with code 0.
                fragment4.logger.hireReservablesForBooking(ErrorLogger.appendToken(authToken3, new StringBuilder("Bearer ")), "ANDROID/3.11.7", bookingId, hireReservablesForBookingRequest)
                        .enqueue(new FragmentCallback(fragment4, 0));
                break;

            case 4:
                final EditParkingBookingFragment fragment5 = (EditParkingBookingFragment) target;

                // Mode 4 opens the parking edit screen's vehicle selector.
                fragment5.showVehicleSelector();
                break;

            case 5:
                final InfoBookingFragment fragment6 = (InfoBookingFragment) target;

                final String electricChargerExternalUrl = fragment6.booking.getResource().getElectricChargerExternalUrl();

                // When the stored don't-show-again flag is true, the charger link opens at once
                // and no dialog is shown; the flag defaults to false.
                if ((Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", Boolean.FALSE))
                {
                    fragment6.openUrl(electricChargerExternalUrl);
                    return;
                }

                boolean dialogNotShowAgain = (Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", Boolean.FALSE);

                final ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
                final CustomErrorDialogFragment customErrorDialogFrag = CustomErrorDialogFragment.newInstance(dialogConfig);

                dialogConfig.title = fragment6.getResources().getString(R.string.titulo_abrir_app);
                dialogConfig.message = fragment6.getResources().getString(R.string.titulo_desc_app);
                dialogConfig.cancelable = true;

                dialogConfig.negativeLabel = fragment6.getResources().getString(R.string.exit);
                // The exit action receives the current flag value and the dialog; the access
                // action receives the screen, the dialog and the charger URL.
                dialogConfig.negativeAction = new DontShowAgainClickListener(dialogNotShowAgain, customErrorDialogFrag);

                dialogConfig.positiveLabel = fragment6.getResources().getString(R.string.acceder);
                dialogConfig.positiveAction = new BookingConfirmClickListener(fragment6, customErrorDialogFrag, electricChargerExternalUrl);

                dialogConfig.hideBody = true;
                // The footer carries the same preference key that the check above reads.
                dialogConfig.footer = "DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER";
                customErrorDialogFrag.show(fragment6.getFragmentManager() != null ? fragment6.getFragmentManager() : null, "CustomizedDialogFragment");
                break;

            default:
                // Any other mode expects a ParkingBookingRunnable and pops the fragment it holds.
                final ParkingBookingRunnable runnable = (ParkingBookingRunnable) target;
                runnable.fragment.pop();
                break;
        }
    }
}
