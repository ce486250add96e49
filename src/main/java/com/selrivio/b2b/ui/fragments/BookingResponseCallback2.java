/*
 * Retrofit callback shared by two screens, with the constructor's kind choosing which one. Kind 0
 * drives AvailableMapFragment after a free-workstation query; any other kind drives
 * InfoBookingFragment after a booking-by-id query. On success, the map branch replaces the cached
 * free locations and redraws. The booking branch copies the fresh booking data into the fragment's
 * booking, rebuilds its occurrence list and invitation, then hands off to loadBookingServices.
 * HTTP 403 goes to the fragment's handleResponse, and other error bodies are parsed for a
 * "message" shown through ErrorCode, with a generic error as fallback.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getuserbookingbyid.BookingInfo;
import com.selrivio.b2b.data.models.getuserbookingbyid.Ocurrence;
import com.selrivio.b2b.data.models.getuserbookingbyid.UserBookingByIdResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getassistancesbooking.response.User;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.holder.BookingEvent;

import helpers.ActivityDialogHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingResponseCallback2 implements Callback {
    /**
     * Picks the branch in both callbacks: 0 for the map screen, anything else for the booking
     * detail screen. The fragment must be of the matching type, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;
    /**
     * When true, the map branch posts a BookingEvent after refreshing, and the booking branch
     * passes the flag on to loadBookingServices.
     */
    public final boolean notify;

    public BookingResponseCallback2(BaseFragment fragment, boolean z, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.notify = z;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 0:
                // A cancelled map request shows nothing, so aborting a query on purpose produces
                // no error message.
                if (!call.isCanceled()) {
                    AvailableMapFragment fragment = (AvailableMapFragment)this.fragment;
                    fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
                    break;
                }

                break;
            default:
                InfoBookingFragment fragment = (InfoBookingFragment)this.fragment;
                // The failure is logged before any dialog is chosen, so every failure is recorded,
                // including a cancelled call.
                ErrorLogger.logFailure(th, ActivityDialogHelper.buildLogMessage((MainActivity) fragment.getActivity(), false, "onFailure ->"), "InfoBookingFragment");
                // SocketTimeoutException is itself an IOException, so it must be tested first to
                // get the empty error dialog rather than the connection message.
                if (th instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (th instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }

                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                AvailableMapFragment availableMapFragment = (AvailableMapFragment)this.fragment;
                // The loading view is hidden on every response, successful or not, before the
                // result is examined.
                availableMapFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // The cached list is dropped and written again in full, so locations from an
                    // earlier query never remain beside the new ones. With no free resources, an
                    // empty list is stored.
                    com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
                    ArrayList freeLocations = new ArrayList();
                    if (((FreeWorkstationResponse)response.body()).getFreeResources().size() > 0) {
                        freeLocations.addAll(((FreeWorkstationResponse)response.body()).getFreeResources());
                    } else {
                        freeLocations.clear();
                    }

                    com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", freeLocations);
                    // Runs after the put, so the map redraws from the updated cache.
                    availableMapFragment.updateMapItems();
                    if (notify) {
                        // The event carries the floor currently selected on the map and its index
                        // to listeners on the activity-scoped bus.
                        EventBusActivityScope.getDefault(availableMapFragment.getActivity()).post(new BookingEvent(0, availableMapFragment.selectedFloor, availableMapFragment.selectedFloorIndex));
                    }

                } else {
                    // A 403 is handed to the fragment's handleResponse and returns at once,
                    // skipping the error-body parsing below.
                    if (response.code() == 403) {
                        availableMapFragment.handleResponse(response);
                        return;
                    }
                    try {
                        // The error body is expected to be JSON with a "message" string that
                        // ErrorCode splits into title, text and details. A null body, non-JSON
                        // text or a missing key all land in the catch and show the generic
                        // message.
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        String message = rootObject.getString("message");
                        availableMapFragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
                    } catch (Exception e) {
                        availableMapFragment.showErrorMessage(availableMapFragment.getResources().getString(R.string.errorocurrido));
                    }
                }
                break;
            default:
                InfoBookingFragment fragment = (InfoBookingFragment)this.fragment;
                if (response.isSuccessful()) {
                    // The refresh is applied only when the fragment already holds a booking and
                    // the server status is none of EXPIRED, FINISHED or CANCELLED. Otherwise the
                    // screen clears loading, sets result -1 and pops itself.
                    if (fragment.booking != null && !((UserBookingByIdResponse)response.body()).getBookingInfo().getStatus().equals("EXPIRED") && !((UserBookingByIdResponse)response.body()).getBookingInfo().getStatus().equals("FINISHED") && !((UserBookingByIdResponse)response.body()).getBookingInfo().getStatus().equals("CANCELLED")) {
                        ((MainActivity)fragment.getActivity()).setLoading(false);
                        // Fields are copied one by one into the existing booking object rather
                        // than replacing it, so its runtime type (organizer or invited) is kept
                        // for the instanceof checks below.
                        fragment.booking.setId(((UserBookingByIdResponse)response.body()).getBookingInfo().getId());
                        fragment.booking.setRecurrentId(((UserBookingByIdResponse)response.body()).getBookingInfo().getRecurrentId());
                        fragment.booking.setStartDate(((UserBookingByIdResponse)response.body()).getBookingInfo().getStartDate());
                        fragment.booking.setEndDate(((UserBookingByIdResponse)response.body()).getBookingInfo().getEndDate());
                        fragment.booking.setStatus(((UserBookingByIdResponse)response.body()).getBookingInfo().getStatus());
                        fragment.booking.setAccessControlType(((UserBookingByIdResponse)response.body()).getBookingInfo().getAccessControlType());
                        fragment.booking.setOrganizer(((UserBookingByIdResponse)response.body()).getBookingInfo().getOrganizer());
                        fragment.booking.setCreator(((UserBookingByIdResponse)response.body()).getBookingInfo().getCreator());
                        fragment.booking.setAllDayBooking(((UserBookingByIdResponse)response.body()).getBookingInfo().isAllDayBooking());
                        fragment.booking.setSubject(((UserBookingByIdResponse)response.body()).getBookingInfo().getSubject());
                        fragment.booking.setBody(((UserBookingByIdResponse)response.body()).getBookingInfo().getBody());
                        // A null resource in the response leaves the current one in place.
                        // loadBookingServices below reads its id, so the booking needs a resource
                        // from one source or the other.
                        if (((UserBookingByIdResponse)response.body()).getBookingInfo().getResource() != null) {
                            fragment.booking.setResource(((UserBookingByIdResponse)response.body()).getBookingInfo().getResource());
                        }

                        // Occurrences are rebuilt only when the response lists some; with a null
                        // or empty list, recurrentBookings keeps its previous value.
                        if (((UserBookingByIdResponse)response.body()).getOcurrences() != null && !((UserBookingByIdResponse)response.body()).getOcurrences().isEmpty()) {
                            List<Ocurrence> occurrences = ((UserBookingByIdResponse)response.body()).getOcurrences();
                            ArrayList auxOcurrences = new ArrayList();

                            for (Ocurrence ocurrence : occurrences) {
                                // Each occurrence becomes a UserIsOrganizer. It takes its id and
                                // start from the occurrence, and its subject, resource, organizer,
                                // status and recurrent id from the refreshed booking.
                                UserIsOrganizer occurrence = new UserIsOrganizer();
                                occurrence.setId(ocurrence.getId());
                                occurrence.setStartDate(ocurrence.getStartDate());
                                // The end keeps the occurrence's day but takes the time of day of
                                // the booking's end, in the default time zone. For example, an
                                // occurrence starting at 09:00 on some day, for a booking ending
                                // at 17:30, ends at 17:30 that same day.
                                occurrence.setEndDate((new DateTime(ocurrence.getStartDate())).withTimeAtStartOfDay().withMillisOfDay((new DateTime(fragment.booking.getEndDate())).getMillisOfDay()).getMillis());
                                occurrence.setSubject(fragment.booking.getSubject());
                                occurrence.setResource(fragment.booking.getResource());
                                occurrence.setOrganizer(fragment.booking.getOrganizer());
                                occurrence.setStatus(fragment.booking.getStatus());
                                occurrence.setRecurrentId(fragment.booking.getRecurrentId());
                                auxOcurrences.add(occurrence);
                            }

                            fragment.recurrentBookings = auxOcurrences;
                        }

                        // As with the resource, a null vehicle leaves the existing value
                        // unchanged.
                        if (((UserBookingByIdResponse)response.body()).getBookingInfo().getVehicle() != null) {
                            fragment.booking.setVehicle(((UserBookingByIdResponse)response.body()).getBookingInfo().getVehicle());
                        }

                        // Dining shift and supervised booking are copied only for organizer
                        // bookings, and each only when the response has a value.
                        if (fragment.booking instanceof UserIsOrganizer) {
                            if (((UserBookingByIdResponse)response.body()).getBookingInfo().getDinningAreaRuleShift() != null) {
                                ((UserIsOrganizer)fragment.booking).setDinningAreaRuleShift(((UserBookingByIdResponse)response.body()).getBookingInfo().getDinningAreaRuleShift());
                            }

                            if (((UserBookingByIdResponse)response.body()).getBookingInfo().getSupervisedBooking() != null) {
                                ((UserIsOrganizer)fragment.booking).setSupervisedBooking(((UserBookingByIdResponse)response.body()).getBookingInfo().getSupervisedBooking());
                            }
                        }

                        BookingInfo bookingInfo = ((UserBookingByIdResponse)response.body()).getBookingInfo();
                        InternalAttendee currentUserAttendee = null;
                        // For invited bookings, the current user is matched by id against the
                        // internal attendees, stopping at the first match. If none matches, the
                        // invitation info is left as it was and updateAttendeeState is not called.
                        if (fragment.booking instanceof UserIsInvited && bookingInfo != null && bookingInfo.getInternalAttendees() != null) {
                            UserInfo user = GlobalApplication.getUserInfo();
                            for (InternalAttendee attendee : bookingInfo.getInternalAttendees()) {
                                if (attendee.getUser().getId().equals(user.getId())) {
                                    currentUserAttendee = attendee;
                                    break;
                                }
                            }

                            if (currentUserAttendee != null) {
                                // The invitation is built from the matched attendee entry, with a
                                // User holding only that attendee's user id.
                                InvitationInfo auxInvitation = new InvitationInfo(currentUserAttendee.getId(), currentUserAttendee.getType(), currentUserAttendee.getStatus(), currentUserAttendee.getBookingId(), new User(currentUserAttendee.getUser().getId()));
                                ((UserIsInvited)fragment.booking).setInvitationInfo(auxInvitation);
                                fragment.updateAttendeeState();
                            }
                        }

                        // Services are loaded for the booking's resource id as the last step,
                        // after all fields above are in place; notify is passed through unchanged.
                        fragment.loadBookingServices(fragment.booking.getResource().getId(), true, notify);

                    } else {
                        ((MainActivity)fragment.getActivity()).setLoading(false);
                        fragment.setFragmentResult(-1, null);
                        fragment.pop();
                    }
                } else if (response.code() == 403) {
                    ((MainActivity)fragment.getActivity()).setLoading(false);
                    // A 403 clears loading and goes to the fragment's handleResponse, bypassing
                    // the error-body parsing.
                    fragment.handleResponse(response);
                } else {
                    ((MainActivity)fragment.getActivity()).setLoading(false);

                    try {
                        // Same message parsing as the map branch, but any failure here shows the
                        // empty error dialog instead.
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        String message = rootObject.getString("message");
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }

                }
        }
    }
}
