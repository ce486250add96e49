/*
 * Shows the push notification settings: a booking-updates switch, start and end booking reminder
 * times, and a smart-parking-started switch with its own reminder. updateUi reads the
 * booking-update channel list from the global user info and the reminder settings from the
 * UserHawkPreferences cached by GlobalApplication. It sets switches, reminder labels and
 * row visibility while ignoreChanges is raised. Reminder times are stored as minutes but shown as
 * labels from a fixed minutes-to-label map, and findReminderMinutes turns a label back into
 * minutes. savePreferences writes the switch state and the remembered labels back into those
 * preferences and saves them through GlobalApplication.
 */
package com.selrivio.b2b.application.notifications.ui;

import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import butterknife.BindView;

import app.calendar.PageSource;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.adapters.DinnerAndOutlookCallback;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.NavigationClickListener;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import dispatch.ActionDispatcher;

import app.holder.ActionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import notifications.PushSwitchListener;

import app.ui.presenters.TimeSelectorPresenter;

import app.notifications.NotificationSettingsViewModel;

public class NotificationsPushFragment
        extends BaseFragment {
    @BindView(R.id.layout_end_booking_time)
    public ConstraintLayout layoutEndBookingTime;
    @BindView(R.id.layout_smart_parking_routine_started_reminder)
    public ConstraintLayout layoutSmartParkingRoutineStartedReminder;
    @BindView(R.id.layout_start_booking_time)
    public ConstraintLayout layoutStartBookingTime;
    @BindView(R.id.layout_smart_parking_routine_started)
    public LinearLayout layoutSmartParkingRoutineStarted;
    public NotificationSettingsViewModel viewModel;
    /**
     * Raised for the length of updateUi; savePreferences returns without writing anything while it
     * is set.
     */
    public boolean ignoreChanges = false;
    /**
     * Maps minutes to display labels and is rebuilt by setReminderSpinner and
     * getAvailableReminderLabels. findReminderMinutes reads it without rebuilding, so it relies on
     * one of those having run first, which updateUi does from initView.
     */
    public HashMap reminderOptions;
    public ArrayList reminderItems;
    public ArrayList selectedReminderItems;
    /**
     * The labels, not the minutes, of the start and end reminders now shown; savePreferences
     * converts them back through findReminderMinutes. They stay null until setReminderSpinner sets
     * them, and a null label saves as 0 minutes.
     */
    public Object startBookingLabel;
    public Object endBookingLabel;
    public Object smartParkingLabel;
    @BindView(R.id.switch_creation_booking_device)
    public SwitchPlus switchLocalCreationBooking;
    @BindView(R.id.switch_smart_parking_routine_started_title)
    public SwitchPlus switchSmartParkingRoutineStarted;
    @BindView(R.id.spinner_local_reminder_begin_booking)
    public TextView spinnerBeginBooking;
    @BindView(R.id.spinner_local_reminder_end_booking)
    public TextView spinnerEndBooking;
    @BindView(R.id.spinner_smart_parking_routine_started_reminder)
    public TextView spinnerSmartParkingRoutineStartedReminder;
    @BindView(R.id.txt_configuration_reminders)
    public TextView txtStartBookingTitle;
    @BindView(R.id.txt_smart_parking_routine_started_title)
    public TextView txtSmartParkingRoutineStartedTitle;

    public final void updateUi() {
        this.ignoreChanges = true;
        d_2.F(this.txtStartBookingTitle);
        d_2.F(this.txtSmartParkingRoutineStartedTitle);
        UserInfo userInfo = GlobalApplication.getUserInfo();
        // Booking updates are stored as a ';'-separated list of channels
        this.switchLocalCreationBooking.setChecked(userInfo != null && userInfo.getNotificationConfig() != null && userInfo.getNotificationConfig().getBookingUpdates() != null && new ArrayList<>(Arrays.asList(userInfo.getNotificationConfig().getBookingUpdates().split(";"))).contains("PUSH"));
        // The preferences object is read from the application again before each use; whenever it is
        // null, the timers fall back to 0 and the switch stays unchecked.
        UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
        // The start timer is used only when push booking updates or the start-booking flag is on;
        // otherwise 0 is passed, and setReminderSpinner shows the 15-minute label for it because 0
        // is not a key.
        this.setReminderSpinner(this.spinnerBeginBooking, userHawkPreferences != null && (userHawkPreferences.isPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE() || userHawkPreferences.isPREFERENCE_START_BOOKING()) ? userHawkPreferences.getTIMER_START_BOOKING() : 0, true);
        userHawkPreferences = GlobalApplication.getUserPreferences();
        // The end timer follows the same rule, gated by push booking updates or the end-booking
        // flag.
        this.setReminderSpinner(this.spinnerEndBooking, userHawkPreferences != null && (userHawkPreferences.isPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE() || userHawkPreferences.isPREFERENCE_END_BOOKING()) ? userHawkPreferences.getTIMER_END_BOOKING() : 0, false);
        userHawkPreferences = GlobalApplication.getUserPreferences();
        this.switchSmartParkingRoutineStarted.setChecked(userHawkPreferences != null && userHawkPreferences.isPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED());
        userHawkPreferences = GlobalApplication.getUserPreferences();
        // The smart-parking reminder gets its text but is not kept in a label field, because
        // setReminderSpinner skips that spinner by its id.
        this.setReminderSpinner((TextView)this.spinnerSmartParkingRoutineStartedReminder, userHawkPreferences != null ? userHawkPreferences.getTIMER_SMART_PARKING_STARTED() : 0, false);
        // Both reminder rows follow the booking-updates switch, so turning it off hides the start
        // and end times together.
        NotificationsPushFragment.setLayoutVisibility(this.layoutStartBookingTime, this.switchLocalCreationBooking);
        NotificationsPushFragment.setLayoutVisibility(this.layoutEndBookingTime, this.switchLocalCreationBooking);
        this.txtStartBookingTitle.setVisibility(this.switchLocalCreationBooking.isChecked() ? View.VISIBLE : 8);
        NotificationsPushFragment.setLayoutVisibility(this.layoutSmartParkingRoutineStartedReminder, this.switchSmartParkingRoutineStarted);
        // The smart-parking block is hidden on every refresh, whatever the switch state or access.
        this.layoutSmartParkingRoutineStarted.setVisibility(8);
        this.ignoreChanges = false;
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        this.showDialogOnUiThread(config);
    }

    /**
     * Builds a fresh map of the four reminder choices keyed by minutes: 15, 30, 60 for one hour
     * and 1440 for one day (24 × 60). Each label joins a number with a localized suffix, so key 60
     * maps to "1 " plus the hour-before string.
     */
    public final HashMap buildReminderOptions() {
        NotificationSettingsViewModel settingsViewModel = this.viewModel;
        HashMap options = new HashMap();
        options.put(15, "15 " + settingsViewModel.getApplication().getResources().getString(R.string.local_notification_reminder_minutes_before));
        options.put(30, "30 " + settingsViewModel.getApplication().getResources().getString(R.string.local_notification_reminder_minutes_before));
        options.put(60, "1 " + settingsViewModel.getApplication().getResources().getString(R.string.local_notification_reminder_hour_before));
        options.put(1440, "1 " + settingsViewModel.getApplication().getResources().getString(R.string.local_notification_reminder_day_before));
        return options;
    }

    /**
     * A row is VISIBLE when its switch is checked and GONE (8) otherwise.
     */
    public static void setLayoutVisibility(ConstraintLayout layout, Switch switchValue) {
        layout.setVisibility(switchValue.isChecked() ? View.VISIBLE : 8);
    }

    /**
     * Reverse lookup that scans the entries for a value equal to the label and returns its key, so
     * the 30-minute label gives 30. A null label, or one not in the map, gives 0.
     */
    public final int findReminderMinutes(Object object) {
        int minutes = 0;
        if (object != null) {
            for (Object option : this.reminderOptions.entrySet()) {
                Map.Entry entry = (Map.Entry) option;
                if (!object.equals(entry.getValue())) continue;
                minutes = (Integer)entry.getKey();
                break;
            }
        }
        return minutes;
    }

    /**
     * Rebuilds reminderOptions, sorts its minute keys ascending and returns the labels in that
     * order, skipping keys found in excluded. For example, excluded [30] gives the 15-minute,
     * 1-hour and 1-day labels, and null returns all four. excluded must hold Integer minutes, not
     * labels, for contains to match.
     */
    public final ArrayList getAvailableReminderLabels(ArrayList excluded) {
        ArrayList<String> labels = new ArrayList<String>();
        this.reminderOptions = this.buildReminderOptions();
        Integer[] keys = (Integer[]) this.reminderOptions.keySet().toArray(new Integer[this.reminderOptions.keySet().size()]);
        ArrayList<Integer> sortedKeys = new ArrayList<>(Arrays.asList(keys));
        Collections.sort(sortedKeys);
        for (Integer key : sortedKeys) {
            if (excluded != null && excluded.contains(key)) continue;
            labels.add((String)this.reminderOptions.get(key));
        }
        return labels;
    }

    /**
     * Opens a single-choice dialog over the given labels, preselecting selectedItem or, when it is
     * null, the first item; a null or empty list opens nothing. The choice goes to a
     * TimeSelectorPresenter built from this fragment, the selection key and the dialog.
     */
    public final void showFeatureDialog(ArrayList items, Object selectedItem, String title, TextView view, String selectionKey) {
        if (items != null && !items.isEmpty()) {
            FeaturesDialogFragment featureDialogFragment = new FeaturesDialogFragment();
            featureDialogFragment.titleText = title;
            featureDialogFragment.items = items;
            ArrayList selectedItems = new ArrayList();
            if (selectedItem != null) {
                selectedItems.add(selectedItem);
            } else {
                selectedItems.add(items.get(0));
            }
            featureDialogFragment.selectedItems = selectedItems;
            featureDialogFragment.allowMultiple = false;
            featureDialogFragment.showIcons = true;
            featureDialogFragment.hideSearch = true;
            featureDialogFragment.callback = new TimeSelectorPresenter(false, this, selectionKey, featureDialogFragment);
            featureDialogFragment.show(this.getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Copies the screen state into the cached UserHawkPreferences and saves it globally.
     * Calls made while updateUi is running write nothing. The start and end labels are turned back
     * into minutes first, and a null or unmatched label saves 0. The smart-parking timer is always
     * stored as 60 minutes.
     */
    public final void savePreferences() {
        if (!this.ignoreChanges) {
            boolean smartParkingStarted = GlobalApplication.hasSmartParkingAccess() && this.switchSmartParkingRoutineStarted.isChecked();
            boolean checked = this.switchLocalCreationBooking.isChecked();
            int startMinutes = this.findReminderMinutes(this.startBookingLabel);
            int endMinutes = this.findReminderMinutes(this.endBookingLabel);
            ActionDispatcher repository = this.viewModel.repository;
            // A null repository skips saving entirely and raises no error.
            if (repository != null) {
                // Creates the preferences object when it is missing, so the setters below always
                // have a target.
                if (GlobalApplication.userPreferences == null) {
                    GlobalApplication.userPreferences = new UserHawkPreferences();
                }
                GlobalApplication.userPreferences.setPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE(checked);
                GlobalApplication.userPreferences.setPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED(smartParkingStarted);
                GlobalApplication.userPreferences.setTIMER_START_BOOKING(startMinutes);
                GlobalApplication.userPreferences.setTIMER_END_BOOKING(endMinutes);
                GlobalApplication.userPreferences.setTIMER_SMART_PARKING_STARTED(60);
                GlobalApplication.saveUserPreferences(GlobalApplication.userPreferences);
            }
        }
    }

    /**
     * Shows the label for the given minutes, using the 15-minute label when minutes is not 15, 30,
     * 60 or 1440 (for example 0 or 45). For the start and end spinners it also records the label
     * in startBookingLabel or endBookingLabel, chosen by isStartBooking. The smart-parking
     * spinner, recognised by its view id, only gets its text.
     */
    public final void setReminderSpinner(TextView spinner, int minutes, boolean isStartBooking) {
        String option;
        this.reminderOptions = this.buildReminderOptions();
        if (this.reminderOptions.containsKey(minutes)) {
            option = (String)this.reminderOptions.get(minutes);
        } else {
            option = (String)this.reminderOptions.get(15);
        }
        if (option != null && !option.equals("")) {
            Integer[] keys = (Integer[]) this.reminderOptions.keySet().toArray(new Integer[this.reminderOptions.keySet().size()]);
            ArrayList arrayList = new ArrayList(Arrays.asList(keys));
            Collections.sort(arrayList);
            if (spinner.getId() != R.id.spinner_smart_parking_routine_started_reminder) {
                if (isStartBooking) {
                    this.startBookingLabel = option;
                } else {
                    this.endBookingLabel = option;
                }
            }
            spinner.setText(option);
        }
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        // Any event redraws the whole screen from the stored state.
        this.updateUi();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notifications_push;
    }

    @Override
    public final void initView(Bundle bundle) {
        this.viewModel = new ViewModelProvider(this, new DinnerAndOutlookCallback(this.getActivity().getApplication(), new ActionDispatcher())).get(NotificationSettingsViewModel.class);
        this.viewModel.updatesLiveData.observe(this, new PageSource(8, this));
        // Filling the UI before attaching the switch listener keeps the first setChecked from
        // reaching PushSwitchListener.
        this.updateUi();
        this.switchLocalCreationBooking.setOnCheckedChangeListener(new PushSwitchListener(this));
        // Only the booking-updates switch and the two time rows get listeners in this method; the
        // smart-parking switch gets none here.
        this.layoutStartBookingTime.setOnClickListener(new NavigationClickListener(2, this));
        this.layoutEndBookingTime.setOnClickListener(new CheckoutClickListener(5, this));
        GlobalApplication.hasSmartParkingAccess();
    }

}
