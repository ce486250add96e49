/*
 * Merged app class. Built with no arguments it is the app configuration holder
 * (GlobalApplication.fragmentConfig): e holds the handler set in GlobalApplication.onCreate, and
 * the login session (b0_2.d) and the repositories carry it. Built with a kind and a target it is a
 * callback whose kind picks the behaviour (d); those kinds belong to their callers.
 */
package androidx.fragment.app;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedWorkstationResponse;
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

/**
 * Completes the reply to a workstation booking for kind 4, which hides the loader, turns sync back
 * on and then shows the outcome on the fragment. On success the booked items go to MainActivity's
 * cache and an activity-scoped event is posted. Built with no arguments, d is 0 and both callbacks
 * do nothing.
 */
public final class f0_2 implements Callback {
    public final int d;
    /**
     * e is not final, so the configuration holder can be given its handler after it is built.
     */
    public Object e;

    public f0_2() {
        this.d = 0;
    }

    public f0_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }
    @Override
    public void onResponse(Call call, Response response) {
        switch (d) {
            case 4: {
                // Workstation bookings created from the free-resources list (AvailableListBookingAdapter).
                AvailableListBookingAdapter adapter = (AvailableListBookingAdapter) e;
                AvailableListBookingsFragment fragment = adapter.fragment;
                // These two steps come first on every path, so the loader never stays up and sync
                // is never left off, whatever the reply.
                fragment.showLoadingView(false, false);
                GlobalApplication.syncEnabled = true;
                if (response.isSuccessful()) {
                    BookedWorkstationResponse booked = (BookedWorkstationResponse) response.body();
                    // A successful HTTP status can still carry a failure. Here the body's message
                    // goes through ErrorCode, which splits it into a title, a description and
                    // details for the dialog.
                    if (booked != null && booked.getMessage() != null) {
                        adapter.logError("createStandardWorkstationBooking onresponse", response.message());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(booked.getMessage()), ErrorCode.getStatusWithoutErrorCode(booked.getMessage()), ErrorCode.getStatusDetails(booked.getMessage()));
                        return;
                    }
                    Log.i("MyBookingAdapter", "SUCCESSFULL createStandardWorkstationBooking");
                    // The cache is only filled when the body has a response list. A null body
                    // still counts as success and the event is still posted.
                    if (booked != null && booked.getResponse() != null) {
                        ((MainActivity) fragment.getActivity()).addBookingsToCache(booked.getResponse());
                    }
                    ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(fragment.getActivity()));
                } else if (response.code() == 403) {
                    adapter.logError("createStandardWorkstationBooking onresponse 403", response.message());
                    fragment.handleResponse(response);
                } else {
                    adapter.logError("createStandardWorkstationBooking onresponse else", response.message());
                    // A missing error body, text that is not JSON, or a reply with no "message"
                    // key all throw. The catch then falls back to the generic errorocurrido
                    // message.
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getString("message");
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
                    } catch (Exception ex) {
                        fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
                    }
                }
                return;
            }
            // Kinds other than 4, including 0 from the no-argument constructor, ignore the reply.
            default:
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (d) {
            case 4: {
                AvailableListBookingAdapter adapter = (AvailableListBookingAdapter) e;
                AvailableListBookingsFragment fragment = adapter.fragment;
                adapter.logError("createStandardWorkstationBooking failure", t.getMessage());
                fragment.showLoadingView(false, false);
                GlobalApplication.syncEnabled = true;
                // A request cancelled by the app is only logged, so the user sees no error for it.
                if (call.isCanceled()) {
                    Log.e("MyBookingAdapter", "request was aborted");
                } else {
                    fragment.showErrorMessage(fragment.getResources().getString(R.string.errorocurrido));
                }
                return;
            }
            // As with replies, a failure for any kind other than 4 is ignored.
            default:
                return;
        }
    }
}
