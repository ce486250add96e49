/*
 * Reply to the parking booking made from the free-resources list (AvailableListBookingAdapter, kind
 * 1): the created bookings go to MainActivity's booking cache and the booking flow is closed with
 * step 3; a message in the reply, a 403 or an error body is shown through the list fragment.
 */
package callbacks;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createParkingBookingSelected.response.CreateParkingBookingSelectedResponse;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AvailableListBookingAdapter;
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingParkingCallback implements Callback {
    public final int kind;
    public final AvailableListBookingAdapter adapter;

    public BookingParkingCallback(int kind, AvailableListBookingAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        AvailableListBookingsFragment fragment = adapter.fragment;
        // Hiding the loading view and re-enabling GlobalApplication.syncEnabled comes first, so
        // the early return for a message and every error branch leave the list usable with sync
        // back on.
        fragment.showLoadingView(false, false);
        GlobalApplication.syncEnabled = true;
        if (response.isSuccessful()) {
            CreateParkingBookingSelectedResponse booked = (CreateParkingBookingSelectedResponse) response.body();
            // Even with a 2xx status, a non-null message in the body means the booking was
            // refused: ErrorCode turns it into the dialog's title, status text and details, and
            // the bookings are neither cached nor the flow closed.
            if (booked != null && booked.getMessage() != null) {
                adapter.logError("createParkingBookingSelected onresponse", response.message());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(booked.getMessage()), ErrorCode.getStatusWithoutErrorCode(booked.getMessage()), ErrorCode.getStatusDetails(booked.getMessage()));
                return;
            }
            Log.i("MyBookingAdapter", "SUCCESSFULL createParkingBookingSelected");
            // The fragment must be hosted by MainActivity for this cast; when the body or its
            // booking list is null, caching is skipped but step 3 is still posted on the
            // activity-scoped bus.
            if (booked != null && booked.getResponse() != null) {
                ((MainActivity) fragment.getActivity()).addBookingsToCache(booked.getResponse());
            }
            ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(fragment.getActivity()));
        } else if (response.code() == 403) {
            adapter.logError("createParkingBookingSelected onresponse 403", response.message());
            fragment.handleResponse(response);
        } else {
            adapter.logError("createParkingBookingSelected onresponse else", response.message());
            try {
                // The error body should be JSON holding a "message" field; a null body, malformed
                // JSON or no such key lands in the catch, which falls back to the generic
                // errorocurrido text.
                JSONObject error = new JSONObject(response.errorBody().string());
                String message = error.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e) {
                fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AvailableListBookingsFragment fragment = adapter.fragment;
        adapter.logError("createParkingBookingSelected failure", t.getMessage());
        fragment.showLoadingView(false, false);
        GlobalApplication.syncEnabled = true;
        // After restoring the loading view and sync flag, only a cancelled call stays silent apart
        // from a log line; every other failure shows the generic error text.
        if (call.isCanceled()) {
            Log.e("MyBookingAdapter", "request was aborted");
        } else {
            fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
        }
    }
}
