/*
 * Abstract base for screens that shares BookingBaseFragment's lifecycle. It inflates getLayoutId,
 * binds views and creates the API client before initView, and hands itself to the activity-scoped
 * bus between onStart and onStop so ActionEvents reach onEventReceive. It adds a family of dialog
 * helpers, each building an ErrorDialogConfig and showing a CustomErrorDialogFragment, plus
 * loading-indicator control that works from any thread. It also has two error paths:
 * handleResponse for bad HTTP responses and handleFailure for thrown request failures.
 */
package base;

import app.util.BookingUtils;
import app.util.LogLevel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import api.client.BookingApi;
import org.greenrobot.eventbus.Subscribe;
import app.dispatch.ApiClientFactory;
import app.holder.ActionEvent;

import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.SingleFragmentActivity;
import com.selrivio.b2b.ui.adapters.DialogActionClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.MessageSeverity;
import com.selrivio.b2b.ui.fragments.FragmentClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

import retrofit2.Response;

public abstract class BaseFragment extends SupportFragment implements ISupportFragment {
    public final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Set in onViewCreated; used for bug reports when a dialog fails to show or no activity is
     * present.
     */
    public BookingApi logger;
    /**
     * Set from the delegate in onAttach without a cast. The bus calls in onStart and onStop are
     * keyed on it.
     */
    public FragmentActivity activity;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void onEventReceive(ActionEvent event);

    /**
     * Builds a config with only a title and a message; showInfoDialog then sets the INFO severity.
     */
    public void showInfoMessage(String title, String message) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        showInfoDialog(errorDialogConfig);
    }

    public void showEmptyErrorDialog() {
        showErrorDialog("", "", "");
    }

    // The names under which the parking form's callbacks (ui/auxiliary) call the dialogs, the 403
    // handling and the loader above.
    public final void showGenericError() {
        showEmptyErrorDialog();
    }

    public final void showStatusError(String title, String message, String warningMessage) {
        showErrorDialog(title, message, warningMessage);
    }

    public final void handleForbidden(Response<?> response) {
        handleResponse(response);
    }

    public final void setLoadingState(boolean z, boolean z2) {
        showLoadingView(z, z2);
    }

    public final void setLoading(boolean z, boolean z2) {
        showLoadingView(z, z2);
    }

    public final void showLoading(boolean z, boolean z2) {
        showLoadingView(z, z2);
    }

    /**
     * Marks the config WARNING and turns off postDismissEvent, as showInfoDialog does; the
     * caller's config object is changed in place.
     */
    public final void showWarningDialog(ErrorDialogConfig errorDialogConfig) {
        errorDialogConfig.severity = MessageSeverity.WARNING;
        CustomErrorDialogFragment customErrorDialogFragment =
                CustomErrorDialogFragment.newInstance(errorDialogConfig);
        customErrorDialogFragment.postDismissEvent = false;
        customErrorDialogFragment.show(getFragmentManager(), "CustomErrorDialogFragment");
    }

    public void showErrorDialog(String title, String message, String warningMessage) {
        // A null listener and icon -1 give a plain dialog with neither a positive action nor a
        // custom icon.
        showErrorDialogWithListener(title, message, warningMessage, null, -1);
    }

    /**
     * Any exception while building or showing the dialog is sent as an ERROR bug report instead of
     * propagating.
     */
    public final void showErrorDialogWithListener(String title, String message, String warningMessage, FragmentClickListener actionListener, int icon) {
        try {
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = title;
            errorDialogConfig.message = message;
            errorDialogConfig.subtitle = warningMessage;
            errorDialogConfig.cancelable = true;
            errorDialogConfig.negativeAction = new DialogActionClickListener(4, this);
            // A listener takes precedence over a custom icon
            if (actionListener != null) {
                errorDialogConfig.positiveAction = actionListener;
            } else if (icon != -1) {
                errorDialogConfig.iconRes = icon;
            }
            CustomErrorDialogFragment customErrorDialogFragment = CustomErrorDialogFragment.newInstance(errorDialogConfig);
            customErrorDialogFragment.show(getFragmentManager(), "CustomErrorDialogFragment");
        } catch (Exception e) {
            String message2 = "mshowErrorDialog   - " + e.getMessage();
            BookingUtils.sendBugReport(this.logger, "", "APP", message2, LogLevel.ERROR.getTipo());
        }
    }

    public final void showInfoDialog(ErrorDialogConfig errorDialogConfig) {
        errorDialogConfig.severity = MessageSeverity.INFO;
        CustomErrorDialogFragment customErrorDialogFragment = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        customErrorDialogFragment.postDismissEvent = false;
        customErrorDialogFragment.show(getFragmentManager(), "CustomInfoDialogFragment");
    }

    /**
     * Only MainActivity and SingleFragmentActivity hosts react. z shows or hides the loader, and
     * z2 reaches showProgressDialog only when showing.
     */
    public final void setLoadingView(boolean z, boolean z2) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                if (z) {
                    ((MainActivity) getActivity()).showProgressDialog(z2);
                } else {
                    ((MainActivity) getActivity()).dismissLoading();
                }
            } else if ((getActivity() instanceof SingleFragmentActivity)) {
                if (z) {
                    ((SingleFragmentActivity) getActivity()).showProgressDialog(z2);
                } else {
                    ((SingleFragmentActivity) getActivity()).dismissLoadingDialogs();
                }
            }
        }
    }

    /**
     * Never delays the loader, and works off the main thread because it goes through
     * showLoadingView.
     */
    public void setLoading(boolean z) {
        showLoadingView(z, false);
    }

    public final void showLoadingView(boolean z, boolean z2) {
        try {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                setLoadingView(z, z2);
            } else {
                // runOnUiThread calls the Thread's run on the UI thread; the Thread itself is
                // never started.
                getActivity().runOnUiThread(new Thread(new FragmentLoadingRunnable(this, z, z2)));
            }
        } catch (Exception e) {
            // A failure, such as a null activity off the main thread, falls back to hiding the
            // loader.
            Log.e("showLoadingView", e.getLocalizedMessage());
            setLoadingView(false, false);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.delegate.onAttach(activity);
        this.activity = this.delegate.getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Subscribe
    public void onEvent(ActionEvent actionEvent) {
        onEventReceive(actionEvent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBusActivityScope.getDefault(this.activity).register(this);
    }

    /**
     * Not final, unlike onStart. An override still has to call super, which keeps the bus call
     * paired with onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBusActivityScope.getDefault(this.activity).unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        this.logger = ApiClientFactory.create();
        initView(savedInstanceState);
    }

    /**
     * When present, positiveAction is copied onto the new dialog's options, and the dialog's
     * target is this fragment with request code 0. An IllegalStateException from targeting or
     * showing is swallowed, and then no dialog appears.
     */
    public final void showDialog(ErrorDialogConfig errorDialogConfig) {
        try {
            CustomErrorDialogFragment newInstance = CustomErrorDialogFragment.newInstance(errorDialogConfig);
            if (errorDialogConfig.positiveAction != null) {
                newInstance.options.positiveAction = errorDialogConfig.positiveAction;
            }
            newInstance.setTargetFragment(this, 0);
            newInstance.show(getFragmentManager(), "CustomDialogFragment");
        } catch (IllegalStateException e) {
        }
    }

    public final void handleResponse(Response<?> response) {
        // Only a MainActivity host handles the response; any other host, or none, takes the
        // bug-report branch.
        MainActivity mainActivity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        if (mainActivity != null) {
            mainActivity.handleErrorResponse(response, null);
        } else {
            String message = "#10348 - 403 - Activity is null - " + response.message();
            BookingUtils.sendBugReport(this.logger, "", "APP", message, LogLevel.ERROR.getTipo());
        }
    }

    /**
     * Hides the loader and logs the throwable first. SocketTimeoutException is an IOException
     * subclass, so it must be tested first: a timeout gets the empty error dialog, while other IO
     * errors get the CONNECT_ERROR message. z matters only for non-IO throwables, where true logs
     * an aborted request instead of showing a dialog.
     */
    public final void handleFailure(Throwable th, boolean z) {
        setLoading(false);
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "BaseFragment");
        if (th instanceof SocketTimeoutException) {
            showEmptyErrorDialog();
        } else if (th instanceof IOException) {
            showErrorDialog("", getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (z) {
            Log.e("BaseFragment", "request was aborted");
        } else {
            showEmptyErrorDialog();
        }
    }

    public final void showDialogOnUiThread(ErrorDialogConfig errorDialogConfig) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showDialog(errorDialogConfig);
        } else {
            // Off the main thread, the dialog is posted through DispatchRunnable type 0, which
            // calls showDialog on this fragment.
            getActivity().runOnUiThread(new Thread(new DispatchRunnable(this, 0, errorDialogConfig)));
        }
    }

    public void showErrorMessage(String message) {
        // Shown as an INFO-severity dialog titled with the error_title string.
        showInfoMessage(getResources().getString(R.string.error_title), message);
    }
}
