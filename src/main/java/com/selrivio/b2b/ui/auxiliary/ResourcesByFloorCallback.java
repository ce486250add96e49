/*
 * Handles the Retrofit result of a resources-by-floor request for a ParkingBookingController,
 * turning off its loading indicator first in both callbacks. On success it keeps only the
 * resources whose category matches the controller's selected subcategory. It then saves the
 * filters and stores that list and the booking days in Hawk before opening the availability
 * screen. A 403 goes to handleForbidden. Other errors show a dialog built from the JSON message,
 * or the generic error if the body cannot be parsed.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResourcesByFloorCallback implements Callback<ResourcesByFloor> {

    public final ParkingBookingController owner;

    public ResourcesByFloorCallback(ParkingBookingController owner) {

        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<ResourcesByFloor> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");

        HomeFragment homeFragment = this.owner.homeFragment;
        this.owner.showLoading(false);

        if (t instanceof SocketTimeoutException) {
            homeFragment.showGenericError();
        } else if (t instanceof IOException) {
            homeFragment.showErrorDialog("", homeFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            homeFragment.showGenericError();
        }
    }

    @Override
    public final void onResponse(
            Call<ResourcesByFloor> call,
            Response<ResourcesByFloor> response
    ) {
        HomeFragment homeFragment = owner.homeFragment;
        owner.showLoading(false);

        if (response.isSuccessful()) {

            // A successful response with a null body is treated as an error, and processing stops
            // here.
            if (response.body() != null) {
                Log.i("ParkingBookingFragment",
                        "SUCCESSFULL getResourcesByFloor ->" + response.body().toString());
            } else {
                homeFragment.showGenericError();
                return;
            }

            List<Resource> resources = response.body().getResources();
            ArrayList<Resource> rs = new ArrayList<>();
            for (int j = 0; j < resources.size(); j++) {
                Resource resource = resources.get(j);
                // Compares categories, not subcategories; for example, if two of three resources
                // share the selected category, only those two are stored.
                if (resource.getSubcategory().getCategory().equals(
                        owner.selectedSubcategory.getCategory())) {
                    rs.add(resource);
                }
            }

            ParkingBookingController.saveFilters(owner);
            // The filtered list is stored and the screen is opened even when no resource matched.
            Hawk.put("FREE_LOCATIONS", rs);
            Hawk.put("BOOKING_RESOURCES_REPEAT_DATES", owner.getBookingDays());
            // Unlike the other callbacks, this one passes true as the second argument and also
            // stores the repeat dates before the screen opens.
            owner.openAvailabilityScreen(
                    AvailableMapFragment.SelectionMode.SINGLE_SELECTION,
                    true);

        } else if (response.code() == 403) {
            homeFragment.handleForbidden(response);
        } else {

            try {

                // A missing error body becomes an empty string, which JSONObject rejects, so that
                // case ends in the generic error.
                String errorBodyStr = response.errorBody() != null ?
                        response.errorBody().string() : "";
                JSONObject jsonObject = new JSONObject(errorBodyStr);

                homeFragment.showErrorDialog(
                        ErrorCode.getStatusTitle(jsonObject.getString("message")),
                        ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                        ErrorCode.getStatusDetails(jsonObject.getString("message"))
                );
            } catch (Exception e) {

                homeFragment.showGenericError();
            }
        }
    }
}
