/*
 * Its target is cast differently at each entry point. onDatesReceived treats it as a
 * ParkingBookingController, while onFailure and onResponse treat it as an AvailableMapFragment, so
 * each instance must be wired only to the path that matches its target. For free dates, preselect
 * either jumps the controller to the first date or lists every free date as comma-separated text.
 * For the ceded-slots request, the response's free resources are merged into the FREE_LOCATIONS
 * list kept in Hawk, and the map is refreshed. With preselect, a BookingEvent is also posted.
 * Errors become a generic, connection or server-status message.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getparkingslotsceded.response.ParkingSlotsCededResponse;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.holder.BookingEvent;
import logging.ErrorLogger;
import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeSlotsCallback implements ResultCallback, Callback {
    /**
     * One flag drives both paths: for dates it selects the first date, and for slots it posts a
     * BookingEvent after the map refresh.
     */
    public final boolean preselect;
    public final Object target;

    public FreeSlotsCallback(Object target, boolean preselect) {
        this.target = target;
        this.preselect = preselect;
    }

    @Override // com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback
    public void onResult(final ArrayList datesList) {
        ParkingBookingController controller = (ParkingBookingController) target;

        // freeDates is emptied before anything else, so a null datesList still leaves no stale
        // dates when updateSearchButton runs.
        controller.bookingDays.clear();

        if (datesList != null) {
            // With preselect and at least one date, only the first entry is used. Its n, p and q
            // fields are passed to Q, M and G on a DateTime in the controller's zone to build
            // selectedDate, and freeDates stays empty.
            if (preselect && datesList.size() > 0) {
                controller.setControlsEnabled(true);
                org.threeten.bp.LocalDate firstDate = (org.threeten.bp.LocalDate) datesList.get(0);
                DateTime dateTime = new DateTime(controller.timeZone);
                controller.selectedDate = dateTime.withYear(firstDate.getYear()).withMonthOfYear(firstDate.getMonthValue()).withDayOfMonth(firstDate.getDayOfMonth()).withZone(controller.timeZone).withTimeAtStartOfDay();
                new DateTime(controller.timeZone).withYear(firstDate.getYear()).withMonthOfYear(firstDate.getMonthValue()).withDayOfMonth(firstDate.getDayOfMonth()).withZone(controller.timeZone).withTimeAtStartOfDay();
                controller.showDate(controller.selectedDate);
                controller.errorText.setText("");
                Building building = controller.selectedBuilding;
                if (building != null) {
                    building.getParkingRule();
                }
                // The date label and error text are updated first, then the fragment, and finally
                // the schedule text.
                controller.updateOnUiThread();
                controller.updateScheduleText();
            } else {
                if (controller.bookingDays == null) {
                    controller.bookingDays = new ArrayList();
                }
                controller.bookingDays.clear();
                for (Object obj : datesList) {
                    org.threeten.bp.LocalDate dateItem = (org.threeten.bp.LocalDate) obj;
                    controller.bookingDays.add(new DateTime().withZone(controller.timeZone).withDate(dateItem.getYear(), dateItem.getMonthValue(), dateItem.getDayOfMonth()).toDate());
                }
                if (controller.bookingDays == null || controller.bookingDays.isEmpty()) {
                    controller.errorText.setText("");
                } else {
                    // Each formatted date is followed by ", ", so dates A and B build "A, B, ".
                    // trimTrailing receives 2, the length of that separator, before the text is
                    // shown.
                    String str = "";
                    for (Object obj2 : controller.bookingDays) {
                        Date date = (Date) obj2;
                        DateTime freeDate = new DateTime(controller.timeZone).withMillis(date.getTime());
                        StringBuilder builder = ErrorLogger.newBuilder(str).append(BookingUtils.formatDateForLocale(freeDate));
                        builder.append(", ");
                        str = builder.toString();
                    }
                    String datesText = ErrorLogger.trimEnd(2, 0, str);
                    controller.errorText.setText(datesText);
                }
            }
        }

        // Runs on every path, including a null datesList.
        controller.updateSearchButtonState();
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        // The loading state is cleared first. SocketTimeoutException is tested before IOException
        // because it is a subclass of it. Only failures that are neither kind check for
        // cancellation, and a cancelled call is just logged.
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "MapFragment");
        AvailableMapFragment fragment = (AvailableMapFragment) target;
        fragment.setLoadingState(false, false);

        if (t instanceof SocketTimeoutException) {
            fragment.showGenericError();
        } else if (t instanceof IOException) {
            fragment.showStatusError("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else {
            if (call.isCanceled()) {
                Log.e("MapFragment", "request was aborted");
                return;
            }
            fragment.showGenericError();
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, final Response response) {
        AvailableMapFragment fragment = (AvailableMapFragment) target;
        boolean fixedRuleActive;
        fragment.setLoadingState(false, false);
        if (response.isSuccessful()) {
            Log.i("MapFragment", "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + ((ParkingSlotsCededResponse) response.body()).toString());
            ArrayList baseList = new ArrayList();
            // With the fixed parking rule active, results are added on top of the stored
            // FREE_LOCATIONS list. Otherwise the list starts empty and replaces the stored one at
            // the end.
            fixedRuleActive = fragment.isFixedParkingRuleActive();
            if (!fixedRuleActive) {
                com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            } else {
                ArrayList storedList = new ArrayList();
                baseList = (ArrayList) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS", storedList);
            }
            if (!((ParkingSlotsCededResponse) response.body()).getFreeResources().isEmpty()) {
                // Merge by id: a resource is added only if no slot in the list already has an
                // equal id. For example, stored [A, B] plus response [B, C] gives [A, B, C].
                if (fixedRuleActive) {
                    for (Object freeResourceObj : ((ParkingSlotsCededResponse) response.body()).getFreeResources()) {
                        ParkingSlot freeResource = (ParkingSlot) freeResourceObj;
                        boolean exists = false;
                        for (Object freeVal : baseList) {
                            if (((ParkingSlot) freeVal).getId().equals(freeResource.getId())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            baseList.add(freeResource);
                        }
                    }
                } else {
                    // Without the fixed rule, the response's resources are appended as they are.
                    baseList.addAll(((ParkingSlotsCededResponse) response.body()).getFreeResources());
                }
            }
            // The list is saved even when the response had no free resources, so an empty response
            // without the fixed rule leaves an empty stored list.
            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", baseList);
            fragment.updateMapItems();
            if (preselect) {
                // The event carries the fragment's selected floor and that floor's index.
                EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingEvent(0, fragment.selectedFloor, fragment.selectedFloorIndex));
            }
            return;
        } else if (response.code() == 403) {
            fragment.handleForbidden(response);
            return;
        } else {
            try {
                // Other errors are expected to carry a JSON body with a "message" field, which
                // ErrorCode splits into a title, details and error details. Any failure, such as a
                // missing body or field, falls back to the generic error.
                JSONObject jsonResponse = new JSONObject(response.errorBody().string());
                String errorString = jsonResponse.getString("message");
                String title = ErrorCode.getStatusTitle(errorString);
                String details = ErrorCode.getStatusWithoutErrorCode(errorString);
                String errorDetails = ErrorCode.getStatusDetails(errorString);
                fragment.showStatusError(title, details, errorDetails);
                return;
            } catch (Exception ignored) {
                fragment.showGenericError();
            }
        }
    }
}
