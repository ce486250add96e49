/*
 * Bundles several unrelated callbacks behind three untyped fields whose meaning depends on the
 * constructor used: a view factory wrapper, a time-picker listener, a list-selection listener, a
 * ServiceComponent provider and a throttled measurement logger. Each callback casts target, type
 * and dialog to the types it expects, so an instance must be used only in the role its constructor
 * prepared. The factory constructor calls createViewHolder, then createController, and links the
 * two. The Context constructor creates the AtomicLong and ApiClient that logEvent reads.
 */
package app.ui.presenters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.u_2;
import androidx.emoji2.text.w_2;

import api.ApiClient;

import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionListener;

import components.ClientConfig;
import components.ComponentProvider;
import components.ServiceComponent;
import components.ServiceSettings;

import config.MeasurementConfig;

import app.util.BookingUtils;

import helpers.ActivityDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import measurement.AnalyticsTracker;
import measurement.RequestCallback;

import org.joda.time.DateTime;

import providers.Provider2;

import requests.ClientIdentity;
import requests.EventBatch;
import requests.MeasurementEvent;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

/**
 * Shared implementation of several callbacks; the types held in the fields
 * depend on the constructor that was used.
 */
public final class TimeSelectorPresenter implements ViewControllerFactory, SelectionListener, Provider2, SelectionCallback {

    public static TimeSelectorPresenter instance;

    public Object target;

    public Object type;

    public Object dialog;

    /**
     * Stores the arguments as type, dialog, target; the boolean overload takes a different order,
     * so callers must match the layout their callback expects.
     */
    public TimeSelectorPresenter(Object obj, Object obj2, Object obj3) {
        this.type = obj;
        this.dialog = obj2;
        this.target = obj3;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater layoutInflater) {
        return ((ViewControllerFactory) (ViewGroup) this.target).createViewHolder(layoutInflater);
    }

    @Override
    public void onSelectionChanged(ArrayList arrayList) {
        String selectorType = (String) this.type;
        NotificationsPushFragment fragment = (NotificationsPushFragment) this.target;
        // Only the first selected item counts; an empty list skips every update, but the dialog is
        // still dismissed.
        Object next = arrayList.size() > 0 ? arrayList.get(0) : null;
        if (next != null) {
            if (selectorType.equals("TYPE_SELECTOR_START_BOOKING_TIME")) {
                fragment.startBookingLabel = next;
                fragment.spinnerBeginBooking.setText(next.toString());
            }
            if (selectorType.equals("TYPE_SELECTOR_END_BOOKING_TIME")) {
                fragment.endBookingLabel = next;
                fragment.spinnerEndBooking.setText(next.toString());
            }
            if (selectorType.equals("TYPE_SELECTOR_SMART_PARKING_STARTED_TIME")) {
                fragment.smartParkingLabel = next;
                fragment.spinnerSmartParkingRoutineStartedReminder.setText(next.toString());
            }
            // Runs for any non-null item, even when the selector type matches none of the three
            // strings.
            fragment.savePreferences();
            // The auth config is fetched only after preferences are saved, and only for the
            // smart-parking type.
            if (selectorType.equals("TYPE_SELECTOR_SMART_PARKING_STARTED_TIME")) {
                ((MainActivity) fragment.getActivity()).fetchAuthConfig();
            }
        }
        ((FeaturesDialogFragment) this.dialog).dismiss();
    }

    @Override
    public ViewController createController() {
        ViewController controller = ((ViewControllerFactory) (ViewGroup) this.target).createController();
        if (controller == null) {
            StringBuilder sb = new StringBuilder();
            String packageName = TimeSelectorPresenter.class.getPackage().getName();
            // Prefix the message with the first caller outside this package.
            String caller = "";
            // Frames are scanned innermost first; if every class name contains the package name,
            // caller stays empty.
            for (StackTraceElement stackTraceElement : new Exception().getStackTrace()) {
                if (!stackTraceElement.getClassName().contains(packageName)) {
                    caller = stackTraceElement.getClassName() + ":";
                    break;
                }
            }
            throw new NullPointerException(ActivityDialogHelper.appendToString(sb, caller, "createControllerComponent method can't return null"));
        }
        return controller;
    }

    /**
     * Sends one event with code as field 2, start and end as the two times and detail as field 9,
     * at most once per half hour. Needs the Context constructor's layout, where target is the
     * AtomicLong and dialog the ApiClient.
     */
    public synchronized void logEvent(int code, int detail, long start, long end) {
        ((AnalyticsTracker) this.type).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a stored 1,000,000 ms and a current 2,700,000 ms differ by 1,700,000, which is
        // not above 1,800,000, so nothing is sent.
        AtomicLong lastAttempt = (AtomicLong) this.target;
        // Logs only if no time is stored or the stored one is more than 30 minutes old.
        if (lastAttempt.get() == -1L || elapsedRealtime - lastAttempt.get() > 1800000L) {
            Task result = ((ApiClient) this.dialog)
                    .send(new EventBatch(0, Arrays.asList(new MeasurementEvent[]{new MeasurementEvent(36301, code, 0, start, end, null, null, 0, detail)})));
            // This method never writes lastAttempt itself; the send time goes to RequestCallback
            // together with this instance.
            RequestCallback callback = new RequestCallback(this, elapsedRealtime);
            // getClass forces a NullPointerException if send returned null, before any listener is
            // added.
            result.getClass();
            result.addOnFailureListener(TaskExecutors.MAIN_THREAD, callback);
        }
    }

    /**
     * The picked time is always written to the text view held in type, even when the workplace
     * does not accept it.
     */
    @Override
    public void onTimeChanged(int hour, int minute) {
        ((TextView) (View) this.type).setText(BookingUtils.formatTime(hour, minute));
        FreeOrFullWorkplace workplace = (FreeOrFullWorkplace) this.target;
        int minHour = workplace.startHour;
        int minMinute = workplace.startMinute;
        // The chosen time is stored only when this check, built from the workplace minimum and the
        // picked hour and minute, passes; otherwise the earlier selection stays and is the one
        // shown.
        if (new DateTime().withHourOfDay(minHour).withMinuteOfHour(minMinute).isBefore(new DateTime().withHourOfDay(hour).withMinuteOfHour(minute))) {
            workplace.endHour = hour;
            workplace.endMinute = minute;
        }
        workplace.durationView.setText(BookingUtils.formatTime(workplace.endHour, workplace.endMinute));
        ((ResponseResource) this.dialog).getResource().getSubcategory().getShifts().getClass();
        // Runs only after the resource chain above has been dereferenced; a null link there throws
        // NullPointerException first.
        workplace.updateDurationOptions();
    }

    @Override
    public Object get() {
        // The component is built from the config supplied by type's provider and a context reached
        // through target.
        Object clientConfig = ((Provider2) this.type).get();
        ServiceSettings serviceSettings = (ServiceSettings) ((Provider2) this.dialog).get();
        Context context = ((ComponentProvider) ((w_2) this.target).e).context;
        return new ServiceComponent((ClientConfig) clientConfig, context);
    }

    public TimeSelectorPresenter(boolean flag, Object obj, Object obj2, Object obj3) {
        // Holds the same roles as the three-argument constructor, but the arguments arrive in
        // target, type, dialog order.
        this.target = obj;
        this.type = obj2;
        this.dialog = obj3;
    }

    /**
     * lastAttempt starts at -1, so the first logEvent call always sends.
     */
    public TimeSelectorPresenter(Context context, AnalyticsTracker tracker) {
        this.target = new AtomicLong(-1L);
        ClientIdentity clientIdentity = new ClientIdentity("measurement:api");
        MeasurementConfig measurementConfig = MeasurementConfig.DEFAULT;
        u_2 api = ApiClient.API;
        this.dialog = new ApiClient(context, null, api, clientIdentity, measurementConfig);
        this.type = tracker;
    }

    /**
     * target must be set before createController, which reads it. The holder is created first so
     * it can be handed to the controller.
     */
    public TimeSelectorPresenter(ViewControllerFactory factory, Context context) {
        ViewGroup group = (ViewGroup) factory;
        this.target = group;
        ViewHolder viewHolder = ((ViewControllerFactory) group).createViewHolder(LayoutInflater.from(context));
        this.type = viewHolder;
        // Throws NullPointerException when the factory returns no controller, so dialog is never
        // null once this constructor finishes.
        ViewController controller = createController();
        this.dialog = controller;
        controller.setHolder(viewHolder);
    }

    /**
     * All three fields stay null; any callback used before they are set throws
     * NullPointerException.
     */
    public TimeSelectorPresenter() {
    }
}
