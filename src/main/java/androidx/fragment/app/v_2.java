/*
 * Bundles retrofit callbacks of several screens in one class. The int d, chosen at construction,
 * selects the behaviour, and the Object e is the target it casts and acts on. Kind 3: the
 * incident report (reportIssue) for a ScreenViewModel, whose loadingState ends and whose
 * errorState receives the Response or the Throwable for IncidentFragment to show. Kind 16: a
 * fixed-resource cession (createParkingCession / createWorkstationCession) sent from
 * CessionFixedFragment. Kind 5: the day binder of CalendarDialogFragment's calendar, with e its
 * CalendarSelectionManager: each day cell gets a CalendarDayViewHolder of that manager, shows its
 * day of the month (days of the neighbouring months stay hidden) and takes the manager's style for
 * its state. A d and e that do not match fail with a ClassCastException.
 */
package androidx.fragment.app;

import android.util.Log;
import android.view.View;

import app.dispatch.TaggedDispatcher;
import app.viewmodel.ScreenViewModel;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.selrivio.b2b.ui.auxiliary.CalendarDayViewHolder;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectionManager;

import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class v_2 implements Callback, DayBinder<CalendarDayViewHolder>, credential.CredentialCallback, crop.CropRotationListener {
    public final int d;
    public final Object e;

    public v_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.d) {
            case 3:
                ScreenViewModel viewModel = (ScreenViewModel) this.e;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.errorState.setValue(response);
                return;
            case 4:
                // Kind 4: a recurring workstation cession cancelled from a BookingRecurrentAdapter
                // (recognition ActionClickListener); the reply is handled as the deletion of a
                // single workstation cession (TaggedDispatcher kind 2).
                new TaggedDispatcher(2, this.e).onResponse(call, response);
                return;
            default:
                CessionFixedFragment fragment = (CessionFixedFragment) this.e;
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    Log.i("CessionFixedFragment", "SUCCESSFULL cession");
                    // RESULT_OK (-1) tells HomeFragment or InfoFixedResourceFragment to refresh.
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
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.d) {
            case 3:
                ScreenViewModel viewModel = (ScreenViewModel) this.e;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.errorState.setValue(throwable);
                return;
            case 4:
                new TaggedDispatcher(2, this.e).onFailure(call, throwable);
                return;
            default:
                // Hides the loader; a timeout shows the empty error, another IO error the
                // connection error.
                ((CessionFixedFragment) this.e).handleFailure(throwable, false);
                return;
        }
    }

    @Override
    public CalendarDayViewHolder create(View view) {
        return new CalendarDayViewHolder((CalendarSelectionManager) this.e, view);
    }

    @Override
    public void bind(CalendarDayViewHolder holder, CalendarDay day) {
        holder.day = day;
        holder.dayText.setText(String.valueOf(day.date.getDayOfMonth()));
        holder.dayLayout.setVisibility(day.owner == DayOwner.THIS_MONTH ? View.VISIBLE : View.INVISIBLE);
        CalendarSelectionManager.applyDayStyle((CalendarSelectionManager) this.e, holder);
    }

    /** Kind 11: a credential request failed; the coroutine waiting in e resumes with the error. */
    @Override
    public void d(Object error) {
        ((kotlin.coroutines.Continuation) this.e).resumeWith(kotlin.ResultKt.createFailure((Throwable) error));
    }
}
