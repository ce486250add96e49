/*
 * Bundles retrofit callbacks and LiveData observers of several screens in one class. The int d,
 * chosen at construction, selects the behaviour, and the Object e is the target it casts and acts
 * on. Kind 6 observes IncidentFragment's errorState, kind 8 observes LoginActivity's loginError,
 * and kind 10 is the sendSuggestion callback of the suggestion screen's BookingViewModel, whose
 * sendLoading ends and whose sendResult receives the outcome as a RequestResult. A d and e that do
 * not match fail with a ClassCastException.
 */
package androidx.emoji2.text;

import android.view.View;
import androidx.lifecycle.Observer;

import booking.BookingViewModel;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.incident.ui.IncidentFragment;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginSetButtonEnabledRunnable;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class w_2 implements Callback, Observer, com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder<com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder> {
    public final int d;
    public final Object e;

    public w_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.d) {
            default:
                BookingViewModel viewModel = (BookingViewModel) this.e;
                viewModel.sendLoading.setValue(Boolean.FALSE);
                viewModel.sendResult.setValue(new app.network.RequestResult(app.network.RequestResult.Status.SUCCESS, response, null));
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.d) {
            default:
                BookingViewModel viewModel = (BookingViewModel) this.e;
                viewModel.sendLoading.setValue(Boolean.FALSE);
                viewModel.sendResult.setValue(new app.network.RequestResult(call.isCanceled() ? app.network.RequestResult.Status.CANCELLED
                        : app.network.RequestResult.Status.ERROR, null, throwable));
                return;
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (this.d) {
            case 6:
                IncidentFragment fragment = (IncidentFragment) this.e;
                if (value instanceof Throwable) {
                    fragment.handleFailure((Throwable) value, false);
                    return;
                }
                Response response = (Response) value;
                if (response == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // RESULT_OK (-1) lets HomeFragment confirm that the incident was sent.
                    fragment.setFragmentResult(-1, null);
                    fragment.pop();
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        String message = new JSONObject(response.errorBody().string()).getString("message");
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
                    } catch (Exception exception) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                return;
            default:
                // A login request that got no reply: the button is enabled again and the
                // connection error is shown.
                LoginActivity activity = (LoginActivity) this.e;
                if (value == null) {
                    return;
                }
                activity.runOnUiThread(new LoginSetButtonEnabledRunnable(activity, true));
                if (value instanceof IOException) {
                    activity.showErrorDialog("", activity.getString(R.string.CONNECT_ERROR), "");
                } else {
                    activity.showErrorDialog(activity.getString(R.string._6000_TITULO), activity.getString(R.string._6000_DESCRIPCION), "");
                }
                return;
        }
    }

    /**
     * Kind 3: the month header of a WorkingStatusCalendar (setupCalendar), the week day initials
     * held in its legendLayout, as app.calendar.ViewDispatcher does for the calendar dialog.
     */
    @Override
    public com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder create(android.view.View view) {
        com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder holder = new com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder(view);
        holder.layout = (android.widget.LinearLayout) view.findViewById(R.id.legendLayout);
        return holder;
    }

    @Override
    public void bind(com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder holder, com.kizitonwose.calendarview.model.CalendarMonth month) {
        android.widget.LinearLayout layout = holder.layout;
        if (layout.getTag() != null) {
            return;
        }
        layout.setTag(month.yearMonth);
        String[] allDays = ((com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar) this.e).fragment.getResources().getStringArray(R.array.diassemanadatetime);
        int dayIndex = com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar.getFirstDayOfWeek2().getValue() - 1;
        for (int i = 0; i < layout.getChildCount() && i < allDays.length; i++) {
            String weekDay = allDays[(dayIndex + i) % allDays.length];
            ((android.widget.TextView) layout.getChildAt(i)).setText(weekDay.toLowerCase().equals("miércoles") ? "X" : weekDay.substring(0, 1));
        }
        layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
