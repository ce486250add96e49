/*
 * Handles a finished booking request for one of two screens, picked by mode. Mode 0 treats the
 * response as a dining-area free-seats check for BookingDinnerFragment. When automatic assignment
 * is on, it books straight away. Otherwise it stages seats, floors, dates, shift and cost in Hawk
 * under FREE_LOCATIONS_* keys and opens the map to pick one seat. Any other mode treats the
 * response as an automatic workstation booking for BookingFragment, where the body's message
 * chooses between a no-resources dialog, the manual map, a status dialog, or caching the bookings
 * and closing. Both paths share the same 403 and error-body handling.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response.CheckDinnerFreeByShiftResponse;
import com.selrivio.b2b.data.models.createautomaticbooking.response.AutomaticBookingResponse;
import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public final class BookingResponseRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 for dining, any other value for workstation booking. The
     * callback must be of the matching type or the cast in run throws ClassCastException.
     */
    public final int mode;

    /**
     * Gives run access to the fragment whose views and fields the response updates.
     */
    public final Callback callback;
    /**
     * Retrofit response handled by run; its body type must match the branch, either
     * CheckDinnerFreeByShiftResponse or AutomaticBookingResponse.
     */
    public final Response response;

    public BookingResponseRunnable(Callback callback, Response response, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BookingDinnerCallback dinnerCallback = (BookingDinnerCallback)this.callback;
                BookingDinnerFragment dinnerFragment = dinnerCallback.dinnerFragment;
                Response dinnerResponse = this.response;
                if (dinnerResponse.isSuccessful()) {
                    // With automatic assignment switched on, the free-seats result is not shown;
                    // the book button's click action runs directly instead.
                    if (!dinnerFragment.switchAutomaticAssign.isChecked()) {
                        // An empty free list shows the non-cancelable no-resources dialog instead
                        // of opening the map.
                        if (((CheckDinnerFreeByShiftResponse)dinnerResponse.body()).getFreeResources().size() > 0) {
                            ArrayList<Resource> freeResources = new ArrayList<>();
                            freeResources.addAll(((CheckDinnerFreeByShiftResponse)dinnerResponse.body()).getFreeResources());
                            // Copies the response list into the selected seat map, which later
                            // steps read back both for Hawk and for building the workstation list.
                            dinnerFragment.selectedFreeSeats.setFreeResources(freeResources);
                            new DecimalFormat("00");
                            ArrayList freeLocationsBuilding = new ArrayList();
                            // Building and floor are each stored as a one-element list of ids.
                            freeLocationsBuilding.add(dinnerFragment.selectedBuilding.getId());
                            Hawk.put("FREE_LOCATIONS_BUILDING", freeLocationsBuilding);
                            ArrayList freeLocationsFloor = new ArrayList();
                            freeLocationsFloor.add(dinnerFragment.selectedFloor.getId());
                            Hawk.put("FREE_LOCATIONS_FLOOR", freeLocationsFloor);
                            Hawk.put("FREE_LOCATIONS_SUBCATEGORY", new LocationType("DINNING_AREA"));
                            Hawk.put("FREE_LOCATIONS_DATES", dinnerFragment.buildBookingDays());
                            Hawk.put("FREE_LOCATIONS_FREESEATSMAP", dinnerFragment.selectedFreeSeats);
                            // Dining bookings follow a shift, so the all-day flag is stored as
                            // false.
                            Hawk.put("FREE_LOCATIONS_ALL_DAY", false);

                            ArrayList<Subcategory> dinningSubcategories = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");
                            Subcategory dinningSubcategory = null;

                            // only the first dining subcategory decides which floors are offered
                            Subcategory firstSubcategory = dinningSubcategories.size() > 0 ? dinningSubcategories.get(0) : null;
                            // Collects ids of the selected building's floors that the first dining
                            // subcategory covers; with no dining subcategory it stays empty. For
                            // example, floors 10, 11 and 12 against subcategory floor ids [11, 12]
                            // give [11, 12].
                            ArrayList availableFloorIds = new ArrayList();
                            Iterator floorIterator;
                            if( firstSubcategory != null ) {
                                floorIterator = dinnerFragment.selectedBuilding.getFloors().iterator();

                                while( floorIterator.hasNext() ) {
                                    Floor floor = (Floor)floorIterator.next();
                                    if (firstSubcategory.getFloorIds().contains(floor.getId())) {
                                        availableFloorIds.add(floor.getId());
                                    }
                                }
                            }

                            Hawk.put("FREE_LOCATIONS_FLOORS_AVAILABLE", availableFloorIds);
                            Hawk.put("FREE_LOCATIONS_MAX_COST_PER_HOUR", dinnerFragment.getCostOrDefault());
                            // Stores the id of the shift attached to the seat map so the chosen
                            // shift travels with the staged data.
                            Hawk.put("FREE_LOCATIONS_SHIFT_DINNER_ID", dinnerFragment.selectedFreeSeats.getDinningAreaRuleShift().getId());
                            // The previous list is removed before the rebuilt one is stored under
                            // the same key.
                            Hawk.delete("FREE_LOCATIONS");
                            ArrayList freeWorkstations = new ArrayList();
                            FreeSeatsMap seatsMap = dinnerFragment.selectedFreeSeats;
                            Iterator resourceIterator;
                            if (seatsMap != null && seatsMap.getFreeResources().size() > 0) {
                                resourceIterator = seatsMap.getFreeResources().iterator();

                                while(resourceIterator.hasNext()) {
                                    // Each free dining resource becomes a FreeWorkstation whose
                                    // Floor holds only the floor id, with name, map coordinates,
                                    // poster code, image and hourly cost copied over.
                                    Resource resource = (Resource)resourceIterator.next();
                                    FreeWorkstation workstation = new FreeWorkstation();
                                    workstation.setId(resource.getId());
                                    Floor workstationFloor = new Floor();
                                    workstationFloor.setId(resource.getFloor().getId());
                                    workstation.setFloor(workstationFloor);
                                    workstation.setName(resource.getName());
                                    workstation.setMapCoordinates(resource.getMapCoordinates());
                                    workstation.setPosterCode(resource.getPosterCode());
                                    workstation.setImage(resource.getImage());
                                    workstation.setCostPerHour(resource.getCostPerHour());
                                    freeWorkstations.add(workstation);
                                }
                            }

                            Hawk.put("FREE_LOCATIONS", freeWorkstations);
                            AvailableMapFragment.SelectionMode selectionMode = AvailableMapFragment.SelectionMode.SINGLE_SELECTION;
                            Gson gson = new Gson();
                            Type floorListType = (new FloorListTypeToken(dinnerFragment)).getType();
                            ArrayList<Subcategory> dinningSubcategoriesForMap = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");
                            // Repeats the floor filter, but keeps the Floor objects themselves so
                            // they can be serialized for the map screen.
                            ArrayList availableFloors = new ArrayList();
                            if (dinningSubcategoriesForMap.size() > 0) {
                                dinningSubcategory = dinningSubcategoriesForMap.get(0);
                            }

                            Iterator buildingFloorIterator;
                            if (dinningSubcategory != null) {
                                buildingFloorIterator = dinnerFragment.selectedBuilding.getFloors().iterator();

                                while(buildingFloorIterator.hasNext()) {
                                    Floor buildingFloor = (Floor)buildingFloorIterator.next();
                                    if (dinningSubcategory.getFloorIds().contains(buildingFloor.getId())) {
                                        availableFloors.add(buildingFloor);
                                    }
                                }
                            }

                            // Serializes the filtered floors with the generic list type taken from
                            // FloorListTypeToken, so Gson writes each element as a Floor.
                            final String floorsJson = gson.toJson(availableFloors, floorListType);
                            // Times use the device's default zone unless the selected building has
                            // a non-empty timezone id, in which case that zone is used.
                            DateTimeZone dateTimeZone = DateTimeZone.getDefault();

                            Building building = dinnerFragment.selectedBuilding;
                            if ((building != null)  &&  (!building.getTimezone().equals(""))) {
                                dateTimeZone = DateTimeZone.forID(dinnerFragment.selectedBuilding.getTimezone());
                            }

                            // Shift start and end are milliseconds within the day, applied to
                            // today's date in that zone. For example, a start of 48600000 gives
                            // today at 13:30 there, and getMillis turns it into an epoch instant.
                            BaseDateTime dateTime1 = new DateTime(dateTimeZone).withMillisOfDay(Integer.valueOf(String.valueOf(dinnerFragment.selectedFreeSeats.getDinningAreaRuleShift().getStartMs())));
                            BaseDateTime dateTime2 = new DateTime(dateTimeZone).withMillisOfDay(Integer.valueOf(String.valueOf(dinnerFragment.selectedFreeSeats.getDinningAreaRuleShift().getEndMs())));

                            // Opens the map screen with request code 200 and single selection. It
                            // passes the floor JSON, category, shift text, booking mode, zone id
                            // and the shift's start and end instants.
                            dinnerFragment.startForResult(AvailableFragmentParent.newInstance(floorsJson,
                                                                        dinnerFragment.locationType.getCategory(),
                                                                        selectionMode,
                                                                        dinnerFragment.selectedShiftText,
                                                                        dinnerFragment.bookingMode,
                                                                        false,
                                                                        "",
                                                                        "",
                                                                        "",
                                                                        null,
                                                                        dateTimeZone.getID(),
                                                                        false,
                                                                        dateTime1.getMillis(),
                                                                        dateTime2.getMillis(),
                                    false,
                                null,
                                    false,
                                false),
                                    200);
                        } else {
                            ErrorDialogConfig noResourcesConfig = new ErrorDialogConfig();
                            noResourcesConfig.title = dinnerFragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
                            noResourcesConfig.message = dinnerFragment.getResources().getString(R.string.no_resources_found_description);
                            noResourcesConfig.positiveLabel = dinnerFragment.getResources().getString(R.string.accept);
                            noResourcesConfig.cancelable = false;
                            CustomErrorDialogFragment.newInstance(noResourcesConfig).show(dinnerFragment.getFragmentManager(), "CustomErrorDialogFragment");
                        }
                    } else {
                        // Runs the book button's action with mode 0, as if the user had tapped
                        // buttonBook.
                        new BookingClickAction(0, dinnerFragment).performAction(dinnerFragment.buttonBook);
                    }
                } else if (dinnerResponse.code() == 403) {
                    // A 403 is left to the fragment's own handleResponse; every other failure
                    // reads the error body.
                    dinnerFragment.handleResponse(dinnerResponse);
                } else {
                    try {
                        // Splits the error JSON's message into title, text and details through
                        // ErrorCode. Any exception, such as a null body, non-JSON text or a
                        // missing message key, falls back to the empty error dialog.
                        JSONObject errorObject = new JSONObject(dinnerResponse.errorBody().string());
                        dinnerFragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                    } catch (Exception ex) {
                        dinnerFragment.showEmptyErrorDialog();
                    }
                }

                return;
            default:
                // Any mode other than 0 lands here, so the callback must be an
                // AvailabilityCallback.
                AvailabilityCallback bookingCallback = (AvailabilityCallback)this.callback;
                BookingFragment bookingFragment = bookingCallback.fragment;
                Response bookingResponse = this.response;
                if (bookingResponse.isSuccessful()) {
                    AutomaticBookingResponse automaticResponse = (AutomaticBookingResponse)bookingResponse.body();
                    // A non-null message means no booking was created. Only the exact code
                    // 4030-NO_AVAILABLE_RESOURCES gets its own handling.
                    if (automaticResponse.getMessage() != null) {
                        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
                        if (automaticResponse.getMessage().equals("4030-NO_AVAILABLE_RESOURCES")) {
                            // The manual map is offered only when resources were loaded and the
                            // user's rule allows both automatic and manual workstation booking.
                            // Otherwise a cancelable dialog appears whose positive action is
                            // DialogActionListener2 mode 1.
                            if (bookingFragment.availableResources == null || bookingFragment.availableResources.isEmpty() || !bookingFragment.userInfo.getUserRule().isAllowAutomaticWorkstationBooking() || !bookingFragment.userInfo.getUserRule().isAllowManualWorkstationBooking()) {
                                dialogConfig.title = bookingFragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
                                dialogConfig.message = bookingFragment.getResources().getString(R.string._4030_DESCRIPCION);
                                dialogConfig.positiveLabel = bookingFragment.getResources().getString(R.string.button_text_remain);
                                dialogConfig.cancelable = true;
                                dialogConfig.positiveAction = new DialogActionListener2(1, bookingCallback);
                                CustomErrorDialogFragment.newInstance(dialogConfig).show(bookingFragment.getFragmentManager(), "CustomErrorDialogFragment");
                                return;
                            }

                            bookingFragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                            return;
                        }

                        // Any other message becomes a status dialog with title and text from
                        // ErrorCode and no details.
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(automaticResponse.getMessage()), ErrorCode.getStatusWithoutErrorCode(automaticResponse.getMessage()), "");
                        return;
                    }

                    // Success without a message returns the booking mode as the fragment result
                    // with code -1, the value of Activity.RESULT_OK. It caches the returned
                    // bookings in MainActivity and pops only after the result is set.
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_BOOKING_MODE", bookingFragment.bookingMode);
                    bookingFragment.setFragmentResult(-1, bundle);
                    GlobalApplication.debugMode = true;
                    ((MainActivity)bookingFragment.getActivity()).addBookingsToCache(((AutomaticBookingResponse)bookingResponse.body()).getResponse());
                    bookingFragment.pop();
                } else if (bookingResponse.code() == 403) {
                    bookingFragment.handleResponse(bookingResponse);
                } else {
                    // Unlike the 403 path, other errors set the global syncEnabled flag before the
                    // dialog is shown.
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject errorObject = new JSONObject(bookingResponse.errorBody().string());
                        bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                    } catch (Exception ex) {
                        bookingFragment.showEmptyErrorDialog();
                    }
                }

        }
    }
}
