/*
 * Shows and edits a user's notification settings: on-device reminder switches with a chosen lead
 * time, and push or email switches for booking events. initView reads the stored
 * UserHawkPreferences, fills the views through loadPreferences, and only then attaches the change
 * and click listeners. onEventReceive repeats the load later. savePreferences copies every switch
 * state and the chosen lead times back and hands the object to GlobalApplication. Lead times live
 * in reminderOptions, a minutes-to-label map. The label last shown for each reminder is kept in a
 * field so the save can map it back to minutes.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.auxiliary.MessageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import base.BaseFragment;
import callbacks.PickerCallback;
import dialogs.FeaturePickerDialog;
import events.AppEvent;
import listeners.CheckedChangeListener;
import listeners.ClickListener;
import session.SessionStore;

public class NotificationsFragment extends BaseFragment {

    /**
     * The creation switches take their state from the session user info's notification config, not
     * from the stored preferences.
     */
    @BindView(R.id.switch_creation_booking_email)
    public SwitchPlus switchEmailCreationBooking;
    @BindView(R.id.switch_creation_booking_device)
    public SwitchPlus switchLocalCreationBooking;
    @BindView(R.id.switch_start_booking_device)
    public SwitchPlus switchLocalStartBooking;
    /**
     * These labels show the chosen lead time; setReminderText writes them and records the same
     * text in beginBookingValue or endBookingValue.
     */
    @BindView(R.id.spinner_local_reminder_begin_booking)
    public TextView spinnerBeginBooking;
    @BindView(R.id.switch_end_booking_device)
    public SwitchPlus switchLocalEndBooking;
    @BindView(R.id.spinner_local_reminder_end_booking)
    public TextView spinnerEndBooking;
    @BindView(R.id.switch_checkin_booking_device)
    public SwitchPlus switchLocalCheckInBooking;
    @BindView(R.id.switch_expiration_booking_email)
    public SwitchPlus switchEmailExpirationBooking;
    @BindView(R.id.switch_expiration_booking_device)
    public SwitchPlus switchLocalExpirationBooking;

    @BindView(R.id.notifications_title)
    public TextView textTitle;
    @BindView(R.id.txt_creation_booking_title)
    public TextView txtCreationBookingTitle;
    @BindView(R.id.txt_start_booking_title)
    public TextView txtStartBookingTitle;
    @BindView(R.id.txt_end_booking_title)
    public TextView txtEndBookingTitle;
    @BindView(R.id.txt_checkin_booking_title)
    public TextView txtCheckInBookingTitle;
    @BindView(R.id.txt_expiration_booking_title)
    public TextView txtExpirationBookingTitle;

    /**
     * Containers for the lead-time labels; each is visible only while its switch is on, and each
     * opens a picker when clicked.
     */
    @BindView(R.id.layout_start_booking_time)
    public ConstraintLayout layoutStartBookingTime;
    @BindView(R.id.layout_end_booking_time)
    public ConstraintLayout layoutEndBookingTime;

    /**
     * The supervised-finished row is shown only to team managers; its switch reflects the EMAIL
     * entry of the matching config field.
     */
    @BindView(R.id.layout_booking_supervised_finished)
    public LinearLayout layoutBookingSupervisedFinished;
    @BindView(R.id.txt_booking_supervised_finished_title)
    public TextView txtBookingSupervisedFinished;
    @BindView(R.id.icon_booking_supervised_finished)
    public ImageView iconBookingSupervisedFinished;
    @BindView(R.id.switch_booking_supervised_finished_email)
    public SwitchPlus switchBookingSupervisedFinished;

    /**
     * The smart parking row appears only when GlobalApplication reports smart parking as enabled.
     */
    @BindView(R.id.layout_smart_parking_routine_started)
    public LinearLayout layoutSmartParkingRoutineStarted;
    @BindView(R.id.txt_smart_parking_routine_started_title)
    public TextView txtSmartParkingRoutineStartedTitle;
    @BindView(R.id.switch_smart_parking_routine_started_title)
    public SwitchPlus switchSmartParkingRoutineStarted;
    @BindView(R.id.layout_smart_parking_routine_started_reminder)
    public ConstraintLayout layoutSmartParkingRoutineStartedReminder;
    @BindView(R.id.spinner_smart_parking_routine_started_reminder)
    public TextView spinnerSmartParkingRoutineStartedReminder;

    /**
     * True while loadPreferences sets switches, so savePreferences ignores the change callbacks
     * fired by those programmatic updates.
     */
    public boolean isLoading = false;
    /**
     * Preferences object loaded in initView; savePreferences creates a new one if it is still
     * null.
     */
    public UserHawkPreferences preferences;

    /**
     * Minutes-to-label map that is replaced on each call of getAvailableReminderLabels or
     * setReminderText; findKeyForValue searches whichever version was built last.
     */
    public HashMap reminderOptions;
    public ArrayList lines;
    public ArrayList choices;
    public ArrayList reminderChoices;
    /**
     * Label text last shown for each reminder; it stays null until setReminderText finds a
     * matching label, and then the save falls back to a default minute count.
     */
    public Object beginBookingValue;
    public Object endBookingValue;
    public Object smartParkingValue;

    /**
     * Shows the layout only while the switch is checked; otherwise it removes the layout from the
     * page with GONE.
     */
    public static void updateLayoutVisibility(ConstraintLayout layout, Switch toggle) {
        layout.setVisibility(toggle.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * True only when the application's user info has a mobile role named exactly TEAM_MANAGER; a
     * missing user, role or name yields false.
     */
    public static boolean isTeamManager() {
        UserInfo userInfo = GlobalApplication.getUserInfo();
        if (userInfo == null || userInfo.getMobileRole() == null) return false;
        return userInfo.getMobileRole().getName() != null && userInfo.getMobileRole().getName().equals("TEAM_MANAGER");
    }

    /**
     * Builds label entries keyed by 0, 5, 15, 30, 60, 120, 1440 and 2880 minutes. Only the key 0
     * label differs between begin and end reminders, and 60 and 1440 are worded as one hour and
     * one day.
     */
    public final HashMap buildReminderOptions(boolean isBegin) {
        HashMap options = new HashMap<Integer, String>();
        if (isBegin)
            options.put(0, getResources().getString(R.string.alahoradelareserva));
        else
            options.put(0, getResources().getString(R.string.option_end_booking_notification));
        options.put(5, "5 " + getResources().getString(R.string.local_notification_reminder_minutes_before));
        options.put(15, "15 " + getResources().getString(R.string.local_notification_reminder_minutes_before));
        options.put(30, "30 " + getResources().getString(R.string.local_notification_reminder_minutes_before));
        options.put(60, "1 " + getResources().getString(R.string.local_notification_reminder_hour_before));
        options.put(120, "2 " + getResources().getString(R.string.local_notification_reminder_hours_before));
        options.put(1440, "1 " + getResources().getString(R.string.local_notification_reminder_day_before));
        options.put(2880, "2 " + getResources().getString(R.string.local_notification_reminder_days_before));
        return options;
    }

    /**
     * Reverse lookup from a label to its minute key in the current reminderOptions; a null target
     * or a label that is not found gives defaultValue. Example: the 15-minute label returns 15,
     * and an unknown label with default 60 returns 60.
     */
    public final int findKeyForValue(int defaultValue, Object target) {
        Integer result = defaultValue;
        if (target == null) return result;
        for (Map.Entry mapElement : (Iterable<Map.Entry>) reminderOptions.entrySet()) {
            if (target.equals(mapElement.getValue())) {
                result = (Integer) mapElement.getKey();
                break;
            }
        }
        return result;
    }

    /**
     * Rebuilds reminderOptions for the given kind and returns its labels in ascending minute
     * order, skipping excluded keys. Example: excluding [0] returns the labels for 5, 15, 30, 60,
     * 120, 1440 and 2880.
     */
    public final ArrayList getAvailableReminderLabels(ArrayList excludedKeys, boolean isBeginBooking) {
        ArrayList labels = new ArrayList();
        reminderOptions = buildReminderOptions(isBeginBooking);

        Integer[] keys = (Integer[]) reminderOptions.keySet().toArray(new Integer[reminderOptions.keySet().size()]);
        ArrayList<Integer> list = new ArrayList<>(Arrays.asList(keys));
        // HashMap keys come back in no fixed order, so they are copied and sorted to give a stable
        // ascending list.
        Collections.sort(list);

        for (Integer key : list) {
            // A null exclusion list keeps every option.
            if (excludedKeys != null && excludedKeys.contains(key)) continue;
            labels.add((String) reminderOptions.get(key));
        }
        return labels;
    }

    public final void loadPreferences() {
        // load values
        isLoading = true;
        GlobalApplication.applyTypeface(textTitle);
        GlobalApplication.applyTypeface(txtCreationBookingTitle);
        GlobalApplication.applyTypeface(txtStartBookingTitle);
        GlobalApplication.applyTypeface(txtEndBookingTitle);
        GlobalApplication.applyTypeface(txtCheckInBookingTitle);
        GlobalApplication.applyTypeface(txtExpirationBookingTitle);
        GlobalApplication.applyTypeface(txtBookingSupervisedFinished);
        GlobalApplication.applyTypeface(txtSmartParkingRoutineStartedTitle);

        if (preferences != null) {
            // The start, end and smart parking switches are only ever turned on here, never off,
            // so a false preference leaves the switch in its current state; each visibility call
            // that follows uses that final state.
            if (preferences.isPREFERENCE_START_BOOKING()) {
                switchLocalStartBooking.setChecked(true);
                setReminderText(spinnerBeginBooking, preferences.getTIMER_START_BOOKING(), true);
            }
            updateLayoutVisibility(layoutStartBookingTime, switchLocalStartBooking);

            if (preferences.isPREFERENCE_END_BOOKING()) {
                switchLocalEndBooking.setChecked(true);
                setReminderText(spinnerEndBooking, preferences.getTIMER_END_BOOKING(), false);
            }
            updateLayoutVisibility(layoutEndBookingTime, switchLocalEndBooking);

            // Check-in and device-expiration switches follow their preference in both directions.
            switchLocalCheckInBooking.setChecked(preferences.isPREFERENCE_CHECK_AVAILABLE());
            switchLocalExpirationBooking.setChecked(preferences.isPREFERENCE_EXPIRATION_BOOKING());

            if (preferences.isPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED()) {
                switchSmartParkingRoutineStarted.setChecked(true);
                setReminderText(spinnerSmartParkingRoutineStartedReminder, preferences.getTIMER_SMART_PARKING_STARTED(), false);
            }
            updateLayoutVisibility(layoutSmartParkingRoutineStartedReminder, switchSmartParkingRoutineStarted);
        }

        // The next switches come from the session's USERINFO entry, whose config fields are
        // semicolon-separated channel lists. Example: "PUSH;EMAIL" turns on both creation
        // switches, while "EMAIL" turns push off and email on.
        UserInfo userInfo = (UserInfo) SessionStore.sessionValues.get("USERINFO");
        if (userInfo != null && userInfo.getNotificationConfig() != null) {
            if (userInfo.getNotificationConfig().getBookingUpdates() != null) {
                ArrayList values = new ArrayList<>(Arrays.asList(userInfo.getNotificationConfig().getBookingUpdates().split(";")));
                switchLocalCreationBooking.setChecked(values.contains("PUSH"));
                switchEmailCreationBooking.setChecked(values.contains("EMAIL"));
            }

            // Only the email expiration switch is taken from the config; the device switch was set
            // from preferences above.
            if (userInfo.getNotificationConfig().getBookingExpiration() != null) {
                ArrayList values = new ArrayList<>(Arrays.asList(userInfo.getNotificationConfig().getBookingExpiration().split(";")));
                switchEmailExpirationBooking.setChecked(values.contains("EMAIL"));
            }

            if (userInfo.getNotificationConfig().getBookingSupervisedFinished() != null) {
                ArrayList values = new ArrayList<>(Arrays.asList(userInfo.getNotificationConfig().getBookingSupervisedFinished().split(";")));
                switchBookingSupervisedFinished.setChecked(values.contains("EMAIL"));
            }
        }

        // Row visibility is recalculated on every load, so a reload through onEventReceive picks
        // up role or feature changes.
        layoutBookingSupervisedFinished.setVisibility(isTeamManager() ? View.VISIBLE : View.GONE);
        layoutSmartParkingRoutineStarted.setVisibility(GlobalApplication.isSmartParkingEnabled() ? View.VISIBLE : View.GONE);

        // Cleared last, so every change callback fired by the setChecked calls above was ignored
        // by savePreferences.
        isLoading = false;
    }

    /**
     * Runs only when not loading. It copies all nine switch states and the three lead times into
     * preferences, then persists them through GlobalApplication.
     */
    public final void savePreferences() {
        // save values
        if (!isLoading) {
            // save user preferences
            if (preferences == null)
                preferences = new UserHawkPreferences();

            preferences.setPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE(switchLocalCreationBooking.isChecked());
            preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE(switchEmailCreationBooking.isChecked());
            preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION(switchEmailExpirationBooking.isChecked());
            preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED(switchBookingSupervisedFinished.isChecked());
            preferences.setPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED(switchSmartParkingRoutineStarted.isChecked());
            preferences.setPREFERENCE_START_BOOKING(switchLocalStartBooking.isChecked());
            preferences.setPREFERENCE_CHECK_AVAILABLE(switchLocalCheckInBooking.isChecked());
            preferences.setPREFERENCE_EXPIRATION_BOOKING(switchLocalExpirationBooking.isChecked());
            preferences.setPREFERENCE_END_BOOKING(switchLocalEndBooking.isChecked());

            // Labels are turned back into minutes. A reminder with no recorded label saves 0, or
            // 60 for smart parking.
            preferences.setTIMER_START_BOOKING(findKeyForValue(0, beginBookingValue));
            preferences.setTIMER_END_BOOKING(findKeyForValue(0, endBookingValue));
            preferences.setTIMER_SMART_PARKING_STARTED(findKeyForValue(60, smartParkingValue));

            GlobalApplication.saveUserPreferences(preferences);
        }
    }

    /**
     * Looks up the label for minutes in a freshly built map. If the label is found, it is recorded
     * in the value field for this view and shown. Minutes that are not a key, such as 45, leave
     * both the text and the field unchanged.
     */
    public final void setReminderText(TextView txt, int minutes, boolean isBeginNotification) {
        String val;
        reminderOptions = buildReminderOptions(isBeginNotification);
        val = (String) reminderOptions.get(minutes);
        if (val != null && !val.equals("")) {
            Integer[] keys = (Integer[]) reminderOptions.keySet().toArray(new Integer[reminderOptions.keySet().size()]);
            ArrayList<Integer> list = new ArrayList<>(Arrays.asList(keys));
            Collections.sort(list);

            // The smart parking label is recognised by its view id, because its caller passes
            // isBeginNotification as false, just as the end reminder does.
            if (txt.getId() == R.id.spinner_smart_parking_routine_started_reminder)
                smartParkingValue = val;
            else if (isBeginNotification)
                beginBookingValue = val;
            else
                endBookingValue = val;

            ((TextView) txt).setText(val);
        }
    }

    /**
     * Opens a single-choice, searchable picker over labels, preselecting selectedValue or else the
     * first label; a null or empty list shows nothing.
     */
    public final void showPickerDialog(ArrayList labels, Object selectedValue, String title, TextView target, String tag) {
        if (labels != null && !labels.isEmpty()) {
            FeaturePickerDialog featurePickerDialog = new FeaturePickerDialog();
            featurePickerDialog.title = title;
            featurePickerDialog.choices = labels;

            ArrayList selectedValues = new ArrayList();

            if (selectedValue != null)
                selectedValues.add(selectedValue);
            else
                selectedValues.add(labels.get(0));

            featurePickerDialog.selectedValues = selectedValues;
            featurePickerDialog.multiple = false;
            featurePickerDialog.searcherEnabled = true;

            // The choice comes back through a PickerCallback built with this fragment, the tag and
            // the dialog itself.
            featurePickerDialog.callback = new PickerCallback(this, tag, featurePickerDialog, 11, false);
            featurePickerDialog.show(getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Wraps the incoming title and body in a MessageData and passes it on to dispatchMessage.
     */
    @Override
    public final void onMessageReceived(String title, String body) {
        MessageData messageData = new MessageData();
        messageData.title = title;
        messageData.body = body;
        dispatchMessage(messageData);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.fragment_notifications;
    }

    /**
     * Any app event reloads the views; isLoading keeps the resulting switch changes from being
     * saved.
     */
    @Override
    public final void onEventReceive(AppEvent eventType) {
        loadPreferences();
    }

    /**
     * Listeners are attached only after loadPreferences, so its first setChecked calls never reach
     * them.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        preferences = GlobalApplication.getUserPreferences();
        loadPreferences();

        // Each listener instance is shared by several switches: index 0 by both creation switches,
        // expiration-email and supervised-finished, and index 1 by check-in and expiration-device.
        CheckedChangeListener emailAlertsListener = new CheckedChangeListener(this, 0);
        CheckedChangeListener localAlertsListener = new CheckedChangeListener(this, 1);

        switchLocalCreationBooking.setOnCheckedChangeListener(emailAlertsListener);
        switchEmailCreationBooking.setOnCheckedChangeListener(emailAlertsListener);
        switchLocalStartBooking.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        switchLocalEndBooking.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        switchLocalCheckInBooking.setOnCheckedChangeListener(localAlertsListener);
        switchLocalExpirationBooking.setOnCheckedChangeListener(localAlertsListener);
        switchEmailExpirationBooking.setOnCheckedChangeListener(emailAlertsListener);
        switchBookingSupervisedFinished.setOnCheckedChangeListener(emailAlertsListener);
        // The supervised-finished icon responds to clicks only for team managers, matching the row
        // visibility set in loadPreferences.
        if (isTeamManager()) {
            iconBookingSupervisedFinished.setOnClickListener(new ClickListener(this, 0));
        }

        layoutStartBookingTime.setOnClickListener(new ClickListener(this, 1));
        layoutEndBookingTime.setOnClickListener(new ClickListener(this, 2));

        // Smart parking views get listeners only when the feature is enabled; otherwise
        // loadPreferences hides their row.
        if (GlobalApplication.isSmartParkingEnabled()) {
            switchSmartParkingRoutineStarted.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
            layoutSmartParkingRoutineStartedReminder.setOnClickListener(new ClickListener(this, 3));
        }
    }
}
