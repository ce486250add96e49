/*
 * Carries one deferred action whose meaning depends on kind. For kind 0 it takes a Retrofit
 * parking-slot availability response and its request and updates a ParkingBookingFragment. A
 * successful body either shows a server message as an error or stores the free slots in Hawk under
 * "FREE_LOCATIONS" and moves the booking on. Failed responses become a 403 hand-off or an error
 * dialog. Any other kind passes the three fields to CrashlyticsCore.k after casting them.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Deferred task chosen by kind: 0 applies a parking slots availability response to the
 * booking fragment, any other kind passes two strings on to Crashlytics.
 */
public final class ParkingSlotsResponseTask implements Runnable {

  public final int kind;
  /**
   * For kind 0 these hold a ParkingBookingHolder, a ParkingSlotsAvailableRequest and a Retrofit
   * Response. For other kinds they hold a CrashlyticsCore and two Strings.
   */
  public final Object target, request, response;

  public ParkingSlotsResponseTask(Object target, Object request, Object response, int kind) {
    this.kind = kind;
    this.target = target;
    this.request = request;
    this.response = response;
  }

  @Override public final void run() {
    switch (this.kind) {
      case 0:
        // The fragment is reached through the holder's fragment field.
        final ParkingBookingFragment frag = (ParkingBookingFragment) ((ParkingBookingHolder) target).fragment;
        final ParkingSlotsAvailableRequest trequest = (ParkingSlotsAvailableRequest) this.request;
        final Response<ParkingSlotsAvailableResponse> tresponse = (Response<ParkingSlotsAvailableResponse>) this.response;
        if (tresponse.isSuccessful()) {
          Log.i("ParkingBookingFragment", "SUCCESSFULL getParkingSlotsAvailable ->" + tresponse.body().toString());
          // A successful response that still carries a message is treated as an error. Title, text
          // and details are all taken from that one message by ErrorCode.
          if (tresponse.body().getMessage() != null) {
            frag.showErrorDialog(ErrorCode.getStatusTitle(tresponse.body().getMessage()), ErrorCode.getStatusWithoutErrorCode(tresponse.body().getMessage()),ErrorCode.getStatusDetails(tresponse.body().getMessage()));
          } else {

            final ModulesOrganization organizationModules = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
            final ArrayList localStack = new ArrayList<>();
            // Clears the earlier slots before looking at this response, so an empty result leaves
            // no stale "FREE_LOCATIONS" entry behind.
            Hawk.delete("FREE_LOCATIONS");
            if (tresponse.body().getParkingSlots() != null && !tresponse.body().getParkingSlots().isEmpty()) {
              // Filters are saved only when at least one slot came back, before the slots are
              // stored.
              frag.saveFreeLocationsFilters();
              localStack.addAll(tresponse.body().getParkingSlots());
              Hawk.put("FREE_LOCATIONS", localStack);
              // With the multiple-resource check enabled it searches again with the same request
              // values and false. Otherwise it opens the map in single selection.
              if (frag.isMultipleResourceCheckEnabled()) {
                frag.searchParkingSlots(trequest.getBuildingId(), trequest.getFloorId(), trequest.getSubcategoryId(), trequest.getBookingDays(), false, trequest.getMaxCostPerHour());
              } else {
                frag.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION, false);
              }
            } else {
              // With no slots: if dates are selected and the organization has no fixed parking, it
              // refreshes the shown dates; with fixed parking it searches again. Missing modules
              // or no selected dates end in the plain error dialog.
              if (frag.selectedDates != null && !frag.selectedDates.isEmpty() && organizationModules != null && !organizationModules.getHasFixedParking()) {
                frag.updateDisplayedDates();
              } else if (organizationModules != null && organizationModules.getHasFixedParking()) {
                frag.searchParkingSlots(trequest.getBuildingId(), trequest.getFloorId(), trequest.getSubcategoryId(), trequest.getBookingDays(), false, trequest.getMaxCostPerHour());
              } else {
                frag.showErrorDialog();
              }
            }
          }
        } else {
          if (tresponse.code() == 403) {
            frag.handleResponse(tresponse);
          } else {
            try {
              // Reading or parsing the error body, or a missing "message" key, throws, and the
              // catch below then shows the empty error dialog.
              final JSONObject errr = new JSONObject(tresponse.errorBody().string());
              // A message containing "4030-" gets the no-argument dialog instead of the parsed
              // title, text and details.
              if (errr.getString("message").contains("4030-")) {
                frag.showErrorDialog();
              } else {
                frag.showErrorDialog(ErrorCode.getStatusTitle(errr.getString("message")), ErrorCode.getStatusWithoutErrorCode(errr.getString("message")),ErrorCode.getStatusDetails(errr.getString("message")));
              }
            } catch (final Exception excp) {
              frag.showEmptyErrorDialog();
            }
          }
        }
        break;

      default:
        // Casts target to CrashlyticsCore and request and response to String, then passes them to
        // the static k.
        CrashlyticsCore.k((CrashlyticsCore) target, (String) request, (String) response);
        break;
    }
  }
}
