/*
 * Handles the reply for the user's fixed parking slot as one step of a MainActivity loading chain.
 * On success it gives the slot's resource a coordinates object and a floor id, hands the slot to
 * d_2.b under USERFIXEDPARKINGSLOT and continues with fetchUserWorkingStatus. An empty body or a
 * 404 means no slot. On an initial load it then passes null for the slot and cession keys and
 * jumps to fetchYearBookings; on a refresh it only hides the loading screen. isRtlText reuses the
 * same two fields as a text-direction check.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import textdirection.DirectionAlgorithm;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FixedSlotCallback implements Callback {
    /**
     * Held as Object so either constructor can fill it. The Retrofit callbacks cast it to
     * MainActivity, and isRtlText casts it to DirectionAlgorithm.
     */
    public final Object activity;
    /**
     * Chooses between initial-load and refresh handling. It is also the answer isRtlText gives
     * when no character settles the direction.
     */
    public final boolean isRefresh;

    public FixedSlotCallback(Object act, boolean refreshBool) {
        activity = act;
        isRefresh = refreshBool;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Throws for a null string, a negative length or a length beyond the string. For example,
     * length 5 on a 3-character string fails.
     */
    public boolean isRtlText(CharSequence str, int length) {
        if (null == str || length < 0 || str.length() - length < 0)
            throw new java.lang.IllegalArgumentException();
        DirectionAlgorithm algorithm = (DirectionAlgorithm) activity;
        if (null == algorithm)
            return isRefresh();
        // The first strongly directional character decides the result
        final int RTL = 0;
        final int LTR = 1;
        final int UNSPECIFIED = 2;
        int hyphenOrLrm = UNSPECIFIED;
        // The loop ends as soon as a strong character sets the state. Example: for "12abc" the
        // digits are European numbers and leave it unspecified, then 'a' is left-to-right, so the
        // method returns false. A string of only digits, spaces or punctuation returns
        // isRefresh().
        for (int i = 0; i < length && hyphenOrLrm == UNSPECIFIED; ++i) {
            final byte d = Character.getDirectionality(str.charAt(i));
            switch (d) {
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    hyphenOrLrm = RTL;
                    break;

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    hyphenOrLrm = LTR;
                    break;

                default:
                    hyphenOrLrm = UNSPECIFIED;
                    break;
            }
        }

        switch (hyphenOrLrm) {
            case LTR:
                return false;

            case RTL:
                return true;

            default:
                return isRefresh();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The failure is passed to ErrorLogger with a message built for MainActivity before any
        // text is shown, so cancelled calls are logged too.
        StringBuilder stackTrace = ActivityDialogHelper.buildLogMessage((MainActivity) activity, false, "onFailure ->");

        ErrorLogger.logFailure(t, stackTrace, "MainActivity");

        // Timeouts are tested before IOException, their superclass, so they get the generic error
        // rather than the connection message.
        if (t instanceof SocketTimeoutException) {
            ((MainActivity) activity).showErrorMessage(((MainActivity) activity).getString(R.string.errorocurrido));
        } else if (t instanceof IOException) {
            ((MainActivity) activity).showErrorMessage(((MainActivity) activity).getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                Log.e("MainActivity", "request was aborted");
                return;
            }
            ((MainActivity) activity).showErrorMessage(((MainActivity) activity).getString(R.string.errorocurrido));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body() != null) {
                    FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) response.body();

                    Resource resource = new Resource();
                    MapCoordinates mapCoordinates = new MapCoordinates();
                    // When the slot has no coordinates, an empty MapCoordinates is still attached,
                    // so the resource carries a non-null coordinates object.
                    if (fixedParkingSlot.getParkingSlot().getMapCoordinates() != null) {
                        mapCoordinates.setBottomRightX(fixedParkingSlot.getParkingSlot().getMapCoordinates().getBottomRightX());
                        mapCoordinates.setBottomRightY(fixedParkingSlot.getParkingSlot().getMapCoordinates().getBottomRightY());
                        mapCoordinates.setTopLeftX(fixedParkingSlot.getParkingSlot().getMapCoordinates().getTopLeftX());
                        mapCoordinates.setTopLeftY(fixedParkingSlot.getParkingSlot().getMapCoordinates().getTopLeftY());
                    }
                    resource.setMapCoordinates(mapCoordinates);
                    fixedParkingSlot.getParkingSlot().getResource().setMapCoordinates(mapCoordinates);

                    // The resource's floor is replaced by a new Floor that holds only the slot
                    // floor's id.
                    Floor floor = new Floor();
                    floor.setId(fixedParkingSlot.getParkingSlot().getFloor().getId());
                    fixedParkingSlot.getParkingSlot().getResource().setFloor(floor);

                    // The slot goes to d_2.b under USERFIXEDPARKINGSLOT, the key CessionsCallback
                    // later reads. The chain then continues with fetchUserWorkingStatus, passing
                    // on the refresh flag.
                    com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", fixedParkingSlot);

                    ((MainActivity) activity).fetchUserWorkingStatus(isRefresh);

                } else {
                    if (!isRefresh) {
                        com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", null);
                        com.orhanobut.hawk.Hawk.put("USERPARKINGCESSIONS", null);
                        ((MainActivity)activity).fetchYearBookings();
                    }else {
                        ((MainActivity) activity).hideLoadingScreen();
                    }
                }
            } else {
                // An empty body means the user has no fixed slot. On an initial load, both slot
                // and cession keys are passed null and the chain skips to fetchYearBookings. On a
                // refresh, the loading screen is only hidden.
                if (!isRefresh) {
                    com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", null);
                    com.orhanobut.hawk.Hawk.put("USERPARKINGCESSIONS", null);
                    ((MainActivity)activity).fetchYearBookings();
                } else {
                    ((MainActivity) activity).hideLoadingScreen();
                }
            }
        } else {
            // A 404 is handled the same way as an empty body, meaning no fixed slot.
            if (response.code() == 404) {
                if (!isRefresh) {
                    com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", null);
                    com.orhanobut.hawk.Hawk.put("USERPARKINGCESSIONS", null);
                    ((MainActivity)activity).fetchYearBookings();
                } else {
                    ((MainActivity) activity).hideLoadingScreen();
                }
            } else {
                try {
                    // Other errors take both the status text and the code from the JSON message
                    // field, and the chain stops. Any parsing failure shows the generic error.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    String errorMessage = ErrorCode.getStatus(jObjError.getString("message"));
                    int code = ErrorCode.getCode(jObjError.getString("message"));
                    ((MainActivity) activity).showErrorWithCode(code, errorMessage);
                } catch (Exception e) {
                    ((MainActivity) activity).showErrorMessage(((MainActivity) activity).getString(R.string.errorocurrido));
                }
            }
        }
    }

    /**
     * Fills the same fields as the other constructor: the algorithm goes in activity and the flag
     * in isRefresh, which isRtlText uses as its fallback.
     */
    public FixedSlotCallback(DirectionAlgorithm algorithm, boolean defaultIsRtl) {
        activity = algorithm;
        isRefresh = defaultIsRtl;
    }
}
