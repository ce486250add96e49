/*
 * Merged Retrofit callback; kind picks the request it answers and target is cast to it. Kind 3:
 * the holiday calendars of the building chosen on the parking form (ParkingBookingController.
 * selectBuilding). The dates become the form's holidays (selectedDates), then the search button
 * state is worked out again, as ResponseCallbackHandler does for the parking fragment; a 403 goes
 * to the home fragment's forbidden handling, and other errors to its error dialog.
 */
package callbacks;

import android.util.Log;

import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ParkingBookingController controller = (ParkingBookingController) target;
        HomeFragment fragment = controller.homeFragment;
        controller.showLoading(false);
        if (response.isSuccessful()) {
            controller.selectedDates = new ArrayList();
            if (response.body() != null) {
                controller.selectedDates.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
            }
            controller.updateSearchButtonState();
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatus(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("ParkingBookingFragment", "onFailure ->" + t.getMessage());
        ParkingBookingController controller = (ParkingBookingController) target;
        controller.showLoading(false);
        if (t instanceof SocketTimeoutException || t instanceof IOException || !call.isCanceled()) {
            controller.homeFragment.showEmptyErrorDialog();
        } else {
            Log.e("ParkingBookingFragment", "request was aborted");
        }
    }
}
