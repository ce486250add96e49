/*
 * Abstract base for screens built on the Fragmentation SupportFragment; subclasses supply a layout
 * id, a view setup step and an event handler. onAttach stores the hosting SupportActivity, and
 * onCreateView inflates the layout. onViewCreated binds views, creates the API client and then
 * calls initView. onStart and onStop hand the fragment to that activity's scoped bus, and onEvent,
 * marked @Subscribe, forwards each ActionEvent to onEventReceive. Helpers show an error dialog,
 * toggle the host's loading indicator from any thread and route failed responses to MainActivity.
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

import api.client.BookingApi;
import org.greenrobot.eventbus.Subscribe;
import app.dispatch.ApiClientFactory;
import app.holder.ActionEvent;

import butterknife.ButterKnife;

import com.selrivio.b2b.recognition.graphics.NavigationClickListener;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.SingleFragmentActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

import retrofit2.Response;

public abstract class BookingBaseFragment extends SupportFragment {
    /**
     * Receives onAttach and yields the activity stored in the activity field.
     */
    public final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    public SupportActivity activity;
    /**
     * Null until onViewCreated; handleResponse passes it to bug reports, so a report made before
     * then gets a null client.
     */
    public BookingApi logger;

    public abstract int getLayoutId();

    public abstract void initView(Bundle bundle);

    public abstract void onEventReceive(ActionEvent event);

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.delegate.onAttach(activity);
        // Throws ClassCastException if the host is not a SupportActivity. The bus calls in onStart
        // and onStop rely on this field being set.
        this.activity = (SupportActivity) this.delegate.getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Subscribe
    public void onEvent(ActionEvent payload) {
        onEventReceive(payload);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBusActivityScope.getDefault(this.activity).register(
                this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBusActivityScope.getDefault(this.activity).unregister(
                this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Created before initView so subclass setup can already use the client.
        this.logger = ApiClientFactory.create();
        initView(savedInstanceState);
    }

    public void showEmptyErrorDialog() {
        showErrorDialog("", "", "");
    }

    /**
     * A dialog with only a title and a message, of the config's default INFO severity.
     */
    public void showInfoMessage(String title, String message) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        CustomErrorDialogFragment.newInstance(errorDialogConfig)
                .show(getFragmentManager(), "CustomErrorDialogFragment");
    }

    public void showErrorDialog(
            String title,
            String message,
            String warningMessage) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        errorDialogConfig.subtitle = warningMessage;
        errorDialogConfig.cancelable = true;
        errorDialogConfig.negativeAction =
                new NavigationClickListener(5, this);
        CustomErrorDialogFragment.newInstance(errorDialogConfig)
                .show(getFragmentManager(), "CustomErrorDialogFragment");
    }

    /**
     * Only MainActivity and SingleFragmentActivity hosts get a loader; any other host, or a
     * detached fragment, makes this a no-op. shouldDelay reaches showProgressDialog only when
     * showing.
     */
    public final void setLoadingView(boolean visible, boolean shouldDelay) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                if (visible) {
                    ((MainActivity) getActivity()).showProgressDialog(shouldDelay);
                    return;
                }
                ((MainActivity) getActivity()).dismissLoading();
                return;
            }
            if (getActivity() instanceof SingleFragmentActivity) {
                if (visible) {
                    ((SingleFragmentActivity) getActivity()).showProgressDialog(shouldDelay);
                } else {
                    ((SingleFragmentActivity) getActivity()).dismissLoadingDialogs();
                }
            }
        }
    }

    public final void showLoadingView(boolean visible, boolean shouldDelay) {
        try {
            // Off the main thread the call is posted. The Thread is used only as a Runnable:
            // runOnUiThread calls its run on the UI thread and never starts it.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                setLoadingView(visible, shouldDelay);
            } else {
                getActivity().runOnUiThread(
                        new Thread(new BaseFragmentLoadingRunnable(this, visible, shouldDelay)));
            }
        } catch (Exception e) {
            // Any failure, such as a null activity when posting, ends in an attempt to hide the
            // loader, which does nothing once the activity is gone.
            Log.e("showLoadingView", e.getLocalizedMessage());
            setLoadingView(false, false);
        }
    }

    public final void handleResponse(Response<?> response) {
        MainActivity mainActivity =
                getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        // Without a MainActivity host the error cannot be shown, so it is sent as an ERROR bug
        // report carrying the response message.
        if (mainActivity != null) {
            mainActivity.handleErrorResponse(response, null);
        } else {
            BookingUtils.sendBugReport(
                    this.logger,
                    "",
                    "APP",
                    "#10348 - 403 - Activity is null - " + response.message(),
                    LogLevel.ERROR.getTipo());
        }
    }
}
