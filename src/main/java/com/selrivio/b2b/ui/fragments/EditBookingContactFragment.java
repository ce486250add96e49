/*
 * Lets the user edit an existing booking's subject, description, attendees, location,
 * online-meeting switch and start and end times, then sends the edited booking back through the
 * logger service. newInstance packs the booking and its reservables as JSON. initViews parses
 * them, works out the time zone, shift rule and minute step, and fills the views. It also locks
 * controls according to access control, status, start time and committed reservables, then fires
 * the follow-up requests. The editable state lives in the public fields startMs, endMs, the hour
 * and minute fields, resourceId, description and attendees, which setTimeText, onFragmentResult
 * and the listeners change and updateSaveButton compares with the loaded booking. initViews must
 * run before the other methods because booking and timeZone are only set there, and saveBooking
 * turns the state into a WorkstationBooking or SpaceBooking request.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;
import app.booking.BookingEvent;
import app.booking.ResourceInfo;
import app.holder.ActionEvent;
import logging.ErrorLogger;
import app.util.BookingUtils;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.data.models.editbooking.request.space.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.editbooking.request.space.Reservable;
import com.selrivio.b2b.data.models.editbooking.request.space.SpaceBooking;
import com.selrivio.b2b.data.models.getassistancesbooking.response.User;
import com.selrivio.b2b.data.models.editbooking.response.workstation.WorkstationBooking;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EditBookingContactFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;
    private static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");
    /**
     * Captured in initViews right after startMs is converted, before any user edit.
     */
    public long originalStartMs = 0;
    /**
     * startMs and endMs hold the edited range; updateSaveButton compares them with
     * booking.getStartDate() and booking.getEndDate() to decide whether the times changed.
     */
    public long startMs = 0;
    public long endMs = 0;
    /**
     * Clock values in timeZone; setTimeText reads the start pair when building the end and the end
     * pair when building the start, so both pairs must stay in step with startMs and endMs.
     */
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 0;
    public int endMinute = 0;
    /**
     * True only while initViews fills the views, so the setTimeText calls made by refreshTimes
     * there show the stored times without adjusting the end.
     */
    public boolean suppressTimeChanges = false;
    /**
     * Step given to the time picker and used by setTimeText when the end has to follow a later
     * start; initViews sets 30 when the resource's subcategory has shifts, else 15.
     */
    public int minuteStep = 15;
    public boolean hasShifts = false;
    public ArrayList extraAttendees = null;
    /**
     * Raw body content, HTML included, sent back as the HTML body; txtDescription only shows a
     * stripped copy.
     */
    public String description = "";
    /**
     * Empty means no new location was picked; saveBooking then keeps the booking's current
     * resource id.
     */
    public String resourceId = "";
    /**
     * Written by updateSaveButton and, after a location pick, set directly to true.
     */
    public boolean hasChanges = false;
    /**
     * Switch state the booking was loaded with, so updateSaveButton can detect a toggle.
     */
    public boolean onlineMeetingEnabled;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_booking_contact_title)
    TextView txtTitle;
    @BindView(R.id.layoutsubjectBooking)
    LinearLayout layoutSubject;
    @BindView(R.id.layout_attendees)
    ConstraintLayout layoutAttendees;
    @BindView(R.id.layout_location)
    ConstraintLayout layoutLocation;
    @BindView(R.id.txt_location)
    TextView txtLocationView;
    @BindView(R.id.txt_info_message)
    TextView txtInfoMessage;
    @BindView(R.id.txt_warning_hired_service_location)
    TextView txtWarningHiredServiceLocation;
    @BindView(R.id.txt_title_details_booking)
    TextView txtTitleDetailsBooking;
    @BindView(R.id.subjectView)
    EditText subjectView;
    @BindView(R.id.txt_attendees_view)
    TextView txtAttendeesView;
    @BindView(R.id.txtdescriptionView)
    TextView txtDescription;
    @BindView(R.id.txt_location_booking_title)
    TextView txtTitleLocationBooking;
    @BindView(R.id.layout_description)
    ConstraintLayout layoutDescBooking;
    @BindView(R.id.txt_schedule_booking_title)
    TextView txtTitleScheduleBooking;
    @BindView(R.id.txt_timezone)
    TextView txtZonaHoraria;
    @BindView(R.id.txt_date)
    TextView dateView;
    @BindView(R.id.txt_hour_start)
    TextView startTimeView;
    @BindView(R.id.txt_hour_end)
    TextView endTimeView;
    @BindView(R.id.cardView_info_message)
    CardView cardViewInfoMessage;
    @BindView(R.id.txt_warning_hired_service)
    TextView txtWarningHiredServiceTime;
    @BindView(R.id.layout_title)
    ConstraintLayout layoutTitleBooking;
    @BindView(R.id.layout_date)
    ConstraintLayout layoutDateView;
    @BindView(R.id.layout_start_time)
    ConstraintLayout layoutStartTime;
    @BindView(R.id.layout_end_time)
    ConstraintLayout layoutEndTime;
    @BindView(R.id.layout_time)
    ConstraintLayout layoutTimes;
    @BindView(R.id.btn_save)
    Button saveSettings;
    @BindView(R.id.switch_create_online_meeting)
    SwitchPlus switchCreateOnlineMeeting;
    @BindView(R.id.view_contactdialog)
    View mView;
    public BookingEvent booking;
    /**
     * Location returned by the picker in onFragmentResult; its id, floor and subcategory are
     * copied into resourceId and the booking.
     */
    public ResourceInfo selectedLocation;
    /**
     * List of ReservablesBooking parsed from the reservables argument; may be null when that
     * argument is missing.
     */
    public ArrayList reservables;
    /**
     * Zone used for every clock value shown; set from the resource in initViews and replaced from
     * the building when another location is picked.
     */
    public DateTimeZone timeZone;
    public boolean isOrganizer;
    /**
     * attendees is the edited list and originalAttendees the baseline; updateSaveButton compares
     * them with list equality, element by element in order.
     */
    public ArrayList attendees;
    public ArrayList originalAttendees;

    /**
     * The bundle keys booking, isorganizer and reservables must match the ones initViews reads,
     * where both JSON strings are parsed with Gson.
     */
    public static EditBookingContactFragment newInstance(String bookingJson, String reservablesJson, boolean isOrganizer) {
        EditBookingContactFragment contactFragment = new EditBookingContactFragment();

        Bundle bundle = new Bundle();
        bundle.putString("booking", bookingJson);
        bundle.putBoolean("isorganizer", isOrganizer);
        bundle.putString("reservables", reservablesJson);
        contactFragment.setArguments(bundle);

        return contactFragment;
    }

    /**
     * For a SPACE booking the checks run in order and the first difference decides: subject text
     * against the booking subject, description against the body content, attendees against
     * originalAttendees, a picked resourceId against the current resource, then the switch against
     * onlineMeetingEnabled. Other resource types skip them, so only the times count. A workstation
     * whose endMs no longer equals booking.getEndDate() therefore gets true.
     */
    public final void updateSaveButton() {
        boolean changed;
        if (booking.getResourceType().equals("SPACE")) {
            // A null subject on either side counts as no subject change and falls through to the
            // remaining checks.
            if (subjectView.getText() == null || booking.getSubject() == null || subjectView.getText().toString().equals(booking.getSubject())) {
                if (description != null && booking.getBody() != null && !description.equals(booking.getBody().getContent())) {
                    changed = true;
                } else if (this.originalAttendees != null && !this.attendees.equals(this.originalAttendees)) {
                    changed = true;
                } else if (!this.resourceId.equals("") && !booking.getResource().getId().equals(this.resourceId)) {
                    changed = true;
                } else {
                    if (this.onlineMeetingEnabled != switchCreateOnlineMeeting.isChecked()) {
                        changed = true;
                    } else {
                        changed = false;
                    }
                }
            } else {
                changed = true;
            }
        } else {
            changed = false;
        }

        // Unchanged only when nothing above differed and both startMs and endMs still equal the
        // booking's stored dates.
        if (!changed && booking.getStartDate() == startMs && booking.getEndDate() == endMs) {
            changed = false;
        } else {
            changed = true;
        }

        hasChanges = changed;
        android.support.v4.media.session.d_2.g(saveSettings, changed, 0);
    }

    /**
     * Compares startMs with new DateTime().a(), and a tie counts as past. refreshTimes and
     * initViews use it to lock the start time, date and location of bookings not under ORGANIZER
     * or OPTIONAL access control.
     */
    public final boolean isStartInPast() {
        return startMs <= new DateTime().getMillis();
    }

    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    /**
     * True only when the organization's additional-services module is on, reservables is
     * non-empty, and some reservable is committed at the booking's stored start date; the loop
     * stops at the first one. Edits to startMs don't change the answer because
     * booking.getStartDate() is used.
     */
    public final boolean hasCommittedReservable() {
        boolean isCommitted = false;
        if (((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null)).getAdditionalServices() && this.reservables != null && this.reservables.size() > 0) {
            for (Object reservable :
                    this.reservables) {
                if (((ReservablesBooking) reservable).isCommitted(this.booking.getStartDate())) {
                    isCommitted = true;
                    break;
                }
            }
        }
        return isCommitted;
    }

    public final void postUiUpdate() {
        try {
            // The Thread object serves only as a Runnable: runOnUiThread calls its run on the UI
            // thread and no new thread is started. A missing activity throws here and is only
            // logged.
            getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable2(1, this)));
        } catch (Exception ex) {
            Log.e("ContactFragment", "Exception: " + ex.getMessage());
        }
    }

    public final void updateTimeZoneLabel(long millis) {
        String zoneLabel;

        // Zero means no instant was given, so the label is computed for the current moment
        // instead.
        if (millis != 0) {
            zoneLabel = BookingUtils.getZoneLabel(millis, this.timeZone.getID());
        } else {
            zoneLabel = BookingUtils.getZoneLabelNow(this.timeZone.getID());
        }

        this.txtZonaHoraria.setText(getContext().getResources().getString(R.string.texto_zona_horaria, zoneLabel));
    }

    /**
     * Reads the values stored under AUTHTOKEN and USER_OUTLOOK_TOKEN, hides the keyboard, then
     * sends one of two requests. A workstation request carries only start, end and the all-day
     * flag, while a space request carries the full edited state. Both show the loading view and
     * clear GlobalApplication.syncEnabled before queuing, and the reply goes to the callback
     * passed to enqueue.
     */
    public final void saveBooking() {
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
        hideKeyboard();
        if (booking.getResourceType().equals("WORKSTATION")) {
            WorkstationBooking workstationBooking = new WorkstationBooking();

            workstationBooking.setEndDate(endMs);
            workstationBooking.setStartDate(startMs);
            workstationBooking.setAllDayBooking(booking.isAllDayBooking());

            showLoadingView(true, false);
            GlobalApplication.syncEnabled = false;
            logger.editWorkstationBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", booking.getId(), workstationBooking).enqueue(new FragmentApiCallback(EditBookingContactFragment.this, 1));
            return;
        }

        SpaceBooking spaceBooking = new SpaceBooking();

        if (booking.getEndDate() == endMs && booking.getStartDate() == startMs) {
            spaceBooking.setEndDate(booking.getEndDate());
            spaceBooking.setStartDate(booking.getStartDate());
        } else {
            spaceBooking.setEndDate(endMs);
            spaceBooking.setStartDate(startMs);
        }

        // Taken from the field as typed, limited to 255 characters by the filter initViews
        // installs.
        spaceBooking.setSubject(subjectView.getText().toString());

        Body body = new Body();
        body.setContent(description);
        body.setBodyType("HTML");

        spaceBooking.setBody(body);

        // No picked location means the booking's current resource is sent.
        if (resourceId.equals("")) {
            spaceBooking.setResourceId(booking.getResource().getId());
        } else {
            spaceBooking.setResourceId(resourceId);
        }

        // Both attendee lists start empty and are rebuilt from attendees, so removed attendees are
        // simply left out of the request.
        spaceBooking.setInternalAttendees(new ArrayList());
        spaceBooking.setExternalAttendees(new ArrayList());

        if (BookingUtils.getOnlineMeetingVisualization(booking.getResource().getExternalSyncEmail()) != "VISUALIZATION_VALUE_NONE") {
            spaceBooking.setAddOnlineMeeting(switchCreateOnlineMeeting.isChecked());
        }

        if (attendees != null) {
            for (Object userInfo :
                    attendees) {
                UserInfo userInfo2 = (UserInfo) userInfo;

                // Attendees without an id are external (e-mail only)
                if (!userInfo2.getId().equals("")) {
                    final User user = new User();

                    user.setId(userInfo2.getId());

                    final InternalAttendee internalAttendee = new InternalAttendee(user);

                    internalAttendee.setUserId(user.getId());

                    // A checked attendee is sent as REQUIRED and an unchecked one as OPTIONAL;
                    // external attendees follow the same rule.
                    if (userInfo2.isChecked()) {
                        internalAttendee.setType("REQUIRED");
                    } else {
                        internalAttendee.setType("OPTIONAL");
                    }

                    spaceBooking.getInternalAttendees().add(internalAttendee);
                } else {
                    final ExternalAttendee externalAttendee = new ExternalAttendee();

                    externalAttendee.setType("OPTIONAL");
                    externalAttendee.setEmail(userInfo2.getEmail());

                    if (userInfo2.isChecked()) {
                        externalAttendee.setType("REQUIRED");
                    } else {
                        externalAttendee.setType("OPTIONAL");
                    }

                    spaceBooking.getExternalAttendees().add(externalAttendee);
                }
            }
        }

        // Reservables are copied field by field into request objects; when the list is null or
        // empty, setReservables is never called.
        if (this.reservables != null && this.reservables.size() > 0) {
            final ArrayList<Reservable> reservables2 = new ArrayList<>();

            for (Object reservable :
                    this.reservables) {
                final ReservablesBooking reservablesBooking2 = (ReservablesBooking) reservable;
                final Reservable reservable2 = new Reservable();
                reservable2.setReservableId(reservablesBooking2.getReservable().getId());
                reservable2.setDeliveryTimeMs(reservablesBooking2.getDeliveryTimeMs());
                reservable2.setQuantity(reservablesBooking2.getQuantity());
                reservable2.setComment(reservablesBooking2.getComment());
                reservables2.add(reservable2);
            }

            spaceBooking.setReservables(reservables2);
        }

        showLoadingView(true, false);
        GlobalApplication.syncEnabled = false;
        logger.editSpaceBooking(
                ErrorLogger.appendToken(
                        authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken, booking.getId(), spaceBooking
        ).enqueue(
                new FragmentResponseCallback(EditBookingContactFragment.this, 1)
        );
    }

    /**
     * Splits the booking's stored start and end dates into clock values in timeZone and shows them
     * through setTimeText, then enables or disables the start time and date rows. The start goes
     * first because the end branch of setTimeText reads startHour and startMinute.
     */
    public final void refreshTimes() {
        DateTime time = new DateTime(timeZone).withMillis(booking.getStartDate());

        startHour = time.getHourOfDay();
        startMinute = time.getMinuteOfHour();

        setTimeText(startTimeView, startHour, startMinute);

        time = new DateTime(timeZone).withMillis(booking.getEndDate());

        endHour = time.getHourOfDay();
        endMinute = time.getMinuteOfHour();

        setTimeText(endTimeView, endHour, endMinute);

        boolean dateEnabled = true;
        // Under ORGANIZER or OPTIONAL access control the start time and date stay editable only
        // while the booking is not CONFIRMED. Other bookings lose them once isStartInPast is true.
        // The end row is never touched here.
        if (booking.getAccessControlType().equals("ORGANIZER") || booking.getAccessControlType().equals("OPTIONAL")) {
            boolean startEnabled;

            if (!booking.getStatus().equals("CONFIRMED")) {
                startEnabled = true;
            } else {
                startEnabled = false;
            }

            BookingUtils.setViewEnabledState(layoutStartTime, startEnabled);

            if (booking.getStatus().equals("CONFIRMED")) {
                dateEnabled = false;
            }

            BookingUtils.setViewEnabledState(layoutDateView, dateEnabled);
            return;
        }

        boolean startTimeEnabled;
        if (!isStartInPast()) {
            startTimeEnabled = true;
        } else {
            startTimeEnabled = false;
        }

        BookingUtils.setViewEnabledState(layoutStartTime, startTimeEnabled);

        if (isStartInPast()) {
            dateEnabled = false;
        }
        BookingUtils.setViewEnabledState(layoutDateView, dateEnabled);
    }

    /**
     * Only a view with id R.id.txt_hour_end takes the end branch, and any other view is treated as
     * the start. Each branch rebuilds its DateTime from the stored millis with the given hour and
     * minute in timeZone, stores the millis back and updates the text.
     */
    public final void setTimeText(TextView textView, int hour, int minute) {
        if (textView.getId() == R.id.txt_hour_end) {
            DateTime startTime = new DateTime(startMs).withZone(timeZone).withHourOfDay(startHour).withMinuteOfHour(startMinute);
            // The end may not move before the delivery time of a committed reservable
            DateTime minEndTime = startTime;
            // The search for a committed reservable only runs when hasCommittedReservable is true,
            // and the first reservable that passes the check below wins.
            if (hasCommittedReservable()) {
                for (Object reservable :
                        this.reservables) {
                    ReservablesBooking reservablesBooking = (ReservablesBooking) reservable;

                    // The delivery time is built from startMs in timeZone, with the reservable's
                    // delivery value passed to J as an int.
                    DateTime deliveryTime = new DateTime(startMs).withZone(timeZone).withMillisOfDay((int) reservablesBooking.getDeliveryTimeMs());

                    if (reservablesBooking.isCommitted(startTime.getMillis()) && startTime.isBefore(deliveryTime)) {
                        minEndTime = deliveryTime;
                        break;
                    }
                }
            }

            DateTime endTime = new DateTime(endMs).withZone(timeZone).withHourOfDay(hour).withMinuteOfHour(minute);
            // When not suppressed, a nonzero end clock time whose m() differs from the start's is
            // passed through v(), and an end of exactly 00:00 whose m() equals the start's is
            // passed through z(1). Any other end is kept as built.
            if (!suppressTimeChanges) {
                if ((hour != 0 || minute != 0) && startTime.getDayOfYear() != endTime.getDayOfYear()) {
                    endTime = endTime.minusDays(1);
                } else if (hour == 0 && minute == 0 && startTime.getDayOfYear() == endTime.getDayOfYear()) {
                    endTime = endTime.plusDays(1);
                }
            }
            // The new end is stored and shown only when minEndTime.e(endTime) holds. Otherwise
            // endHour, endMinute, endMs and the text keep their old values, so a rejected pick
            // leaves the previous end on screen.
            if (minEndTime.isBefore(endTime)) {
                endHour = hour;
                endMinute = minute;
                endMs = endTime.withZone(DateTimeZone.UTC).getMillis();
                textView.setText(BookingUtils.formatTimeOfDay(hour, minute));
            }
        } else {
            // The start is stored unconditionally, even when it passes the end; the end is
            // corrected afterwards.
            startHour = hour;
            startMinute = minute;
            DateTime startTime = new DateTime(startMs).withZone(timeZone).withHourOfDay(startHour).withMinuteOfHour(startMinute);
            startMs = startTime.withZone(DateTimeZone.UTC).getMillis();
            textView.setText(BookingUtils.formatTimeOfDay(hour, minute));
            DateTime endTime = new DateTime(endMs).withZone(timeZone).withHourOfDay(endHour).withMinuteOfHour(endMinute);
            // With shifts the end built from the fields is replaced by the instant at millis 0 in
            // timeZone, so the comparison below is made against that fixed instant.
            if (hasShifts) {
                endTime = new DateTime(0L).withZone(timeZone);
            }
            // Push the end forward by one step when the start passes it
            if (!suppressTimeChanges && !startTime.isBefore(endTime)) {
                // With minuteStep 0 the end lands exactly on the new start. Otherwise startTime is
                // first adjusted by minuteStep through its chronology, and that adjusted value
                // becomes the end.
                if (minuteStep != 0) {
                    startTime = startTime.withMillis(startTime.getChronology().minutes().add(startTime.getMillis(), minuteStep));
                }
                endMs = startTime.withZone(DateTimeZone.UTC).getMillis();
                endHour = startTime.getHourOfDay();
                endMinute = startTime.getMinuteOfHour();
                endTimeView.setText(BookingUtils.formatTimeOfDay(endHour, endMinute));
            }
        }
    }

    /**
     * Seeds the picker with the current end or start values, chosen by the same view id rule as
     * setTimeText, and gives it minuteStep and a BookingPickerCallback holding the tapped view.
     */
    public final void openTimePicker(View view) {
        hideKeyboard();

        TimePickerDialogFragment picker;

        if (view.getId() == R.id.txt_hour_end) {
            picker = TimePickerDialogFragment.newInstance(endHour, endMinute, minuteStep, true);
        } else {
            picker = TimePickerDialogFragment.newInstance(startHour, startMinute, minuteStep, true);
        }

        picker.listener = new BookingPickerCallback(EditBookingContactFragment.this, view);
        picker.show(getFragmentManager(), "timePicker");
    }

    @Override
    public final void onEventReceive(final ActionEvent bus) {
        // Only id 9000 is handled: the fragment is popped and the main activity's bottom bar moves
        // to item 1. Other ids are ignored.
        switch (bus.id) {
            case 9000:
                pop();
                ((MainActivity) getActivity()).getBottomBar().setCurrentItem(1);
            default:
        }
    }

    @Override
    public final void onFragmentResult(final int requestCode, final int resultCode, final Bundle arguments) {
        super.onFragmentResult(requestCode, resultCode, arguments);
        // resultCode -1 is the platform's RESULT_OK value. Request 100 returns attendees as JSON
        // and request 2 a picked location.
        if (requestCode == 100 && resultCode == -1) {
            if (arguments != null) {
                getArguments();
                final Gson gson = new Gson();
                final String string = arguments.getString("ATTENDEES");
                if (string != null) {
                    // The JSON under ATTENDEES replaces the whole attendees list, so the list
                    // returned becomes the edited state.
                    attendees = (ArrayList) gson.fromJson(string, new TypeToken<ArrayList<UserInfo>>() {}.getType());
                    if (attendees != null && attendees.size() > 0) {

                        for (final Object item : attendees) {
                            final UserInfo userInfo = (UserInfo) item;
                            final AddAttendeesFindSlotAdapter.CheckableAttendee checkableAttendee = new AddAttendeesFindSlotAdapter.CheckableAttendee();
                            checkableAttendee.setEmail(userInfo.getEmail());
                            checkableAttendee.setName(userInfo.getName());
                            checkableAttendee.setIdUser(userInfo.getId());
                            checkableAttendee.setImageUrl(userInfo.getImage());
                            checkableAttendee.setChecked(userInfo.isChecked());
                            checkableAttendee.setType(userInfo.getType());
                        }

                        // One attendee gets the singular suffix and any other count the plural
                        // one; three attendees show "3 " followed by attendee_sufix. An empty list
                        // clears the text.
                        if (attendees.size() == 1) {
                            txtAttendeesView.setText(attendees.size() + " " + getResources().getString(R.string.attendee_sufix_person));
                        } else {
                            txtAttendeesView.setText(attendees.size() + " " + getResources().getString(R.string.attendee_sufix));
                        }
                    } else {
                        txtAttendeesView.setText("");
                    }

                    // Runs for any non-null ATTENDEES string, including an empty list, so removing
                    // every attendee counts as a change when the baseline was not empty.
                    updateSaveButton();
                } else {
                    Log.d("ContactFragment", "failed");
                }
            }
        } else if (requestCode == 2 && resultCode == -1) {
            // Reads the picked location. The booking's floor and subcategory are then replaced by
            // new objects carrying only the picked ids.
            selectedLocation = (ResourceInfo) com.orhanobut.hawk.Hawk.get("LOCATION_SELECTED_BOOKING_EDIT");
            Log.i("ContactFragment", selectedLocation.getName());
            resourceId = selectedLocation.getId();
            final Floor floor = new Floor();
            floor.setId(selectedLocation.getFloor().getId());
            booking.getResource().setFloor(floor);
            final Subcategory subcategory = new Subcategory(selectedLocation.getSubcategory().getId());
            booking.getResource().setSubcategory(subcategory);
            txtLocationView.setText(selectedLocation.getName());
            final Building buildingByFloorId = BookingUtils.getBuildingByFloorId(selectedLocation.getFloor().getId());
            // The zone must change before startMs and endMs are converted and refreshTimes runs,
            // because all of them read timeZone. suppressTimeChanges is already false here, so
            // refreshTimes may move the end.
            timeZone = DateTimeZone.forID(BookingUtils.getBuildingTimezone(buildingByFloorId.getId()));
            dateView.setText(BookingUtils.formatDefaultDate(new DateTime(timeZone).withMillis(startMs)));
            startMs = new DateTime(timeZone).withMillis(startMs).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            endMs = new DateTime(timeZone).withMillis(endMs).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            refreshTimes();
            updateTimeZoneLabel(startMs);
            // Set directly instead of through updateSaveButton, so any location pick counts as a
            // change even when its id matches the current resource.
            hasChanges = true;

            android.support.v4.media.session.d_2.g(saveSettings, hasChanges, 0);

            com.orhanobut.hawk.Hawk.delete("LOCATION_SELECTED_BOOKING_EDIT");
            return;
        }
    }

    @Override
    public final void onPause() {
        // Hides the keyboard only when the subject field has focus, and any exception is swallowed
        // so super.onPause is always reached.
        try {
            if (subjectView.isFocused()) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(subjectView.getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
        super.onPause();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_booking;
    }

    @Override
    public final void initView(Bundle bundle) {
        // Suppression lasts until after the first refreshTimes, so loading the stored times never
        // moves the end.
        this.suppressTimeChanges = true;
        android.support.v4.media.session.d_2.F(this.txtTitle);
        android.support.v4.media.session.d_2.D(this.saveSettings, true);
        android.support.v4.media.session.d_2.F(this.txtTitleDetailsBooking);
        android.support.v4.media.session.d_2.F(this.txtTitleScheduleBooking);
        android.support.v4.media.session.d_2.F(this.txtTitleLocationBooking);
        // The description row is hidden only when a Microsoft configuration exists and event body
        // processing is off.
        if (BookingUtils.hasMicrosoftConfig()) {
            if (BookingUtils.isProcessEventBodyEnabled()) {
                this.layoutDescBooking.setVisibility(View.VISIBLE);
            } else {
                this.layoutDescBooking.setVisibility(View.GONE);
            }
        } else {
            this.layoutDescBooking.setVisibility(View.VISIBLE);
        }
        this.layoutAttendees.setOnClickListener(new DialogActionListener(0, EditBookingContactFragment.this));
        this.layoutLocation.setOnClickListener(new BookingActionClickListener2(EditBookingContactFragment.this, 0));
        this.saveSettings.setOnClickListener(new BookingActionListener(4, EditBookingContactFragment.this));
        this.layoutDateView.setOnClickListener(new CancelClickListener(EditBookingContactFragment.this, 3));
        this.layoutStartTime.setOnClickListener(new BookingClickAction(1, EditBookingContactFragment.this));
        this.layoutEndTime.setOnClickListener(new FragmentClickListener2(EditBookingContactFragment.this, 0));
        this.layoutDescBooking.setOnClickListener(new BookingClickListener2(EditBookingContactFragment.this, 2));
        this.switchCreateOnlineMeeting.setOnCheckedChangeListener(new MeetingSwitchListener(EditBookingContactFragment.this));
        // Both lists start empty, so updateSaveButton sees them as equal until attendees are
        // replaced.
        this.attendees = new ArrayList();
        this.originalAttendees = new ArrayList();
        new HashMap();
        final Bundle arguments2 = this.getArguments();
        if (arguments2 != null) {
            this.isOrganizer = arguments2.getBoolean("isorganizer");
            final String string = arguments2.getString("booking");
            if (this.isOrganizer) {
                this.booking = new Gson().fromJson(string, new TypeToken<com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer>() {}.getType());
            } else {
                this.booking = new Gson().fromJson(string, new TypeToken<com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited>() {}.getType());
            }
            final String string2 = arguments2.getString("reservables");
            // reservables stays null when the argument is missing; hasCommittedReservable and
            // saveBooking both check for that.
            this.reservables = (ArrayList) new Gson().fromJson(string2, new TypeToken<ArrayList<ReservablesBooking>>() {}.getType());
            // A workstation keeps the attendees row's space in the layout as INVISIBLE, while the
            // subject rows are GONE.
            if (this.booking.getResourceType().equals("WORKSTATION")) {
                this.layoutSubject.setVisibility(View.GONE);
                this.layoutAttendees.setVisibility(View.INVISIBLE);
                this.subjectView.setVisibility(View.GONE);
            } else {
                this.subjectView.setVisibility(0);
                this.layoutSubject.setVisibility(View.VISIBLE);
                this.layoutAttendees.setVisibility(View.VISIBLE);
                if (this.booking.getSubject() != null && !this.booking.getSubject().equals("")) {
                    this.subjectView.setText(this.booking.getSubject());
                } else {
                    this.subjectView.setText("");
                }
                this.subjectView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                if (this.booking.getBody() != null) {
                    this.description = this.booking.getBody().getContent();
                    final TextView txtDescription = this.txtDescription;
                    String replaceAll;
                    // Strip HTML tags and non-breaking spaces from the body
                    final String content = this.booking.getBody().getContent();
                    // Tags and &nbsp; are removed without leaving spaces, so "<p>Hi&nbsp;all</p>"
                    // shows as "Hiall"; null content shows nothing.
                    replaceAll = content != null ? Pattern.compile("(<[^>]+>|&nbsp;)").matcher(content).replaceAll("") : "";
                    txtDescription.setText(replaceAll);
                }

            }
            this.timeZone = DateTimeZone.getDefault();
            if (this.booking != null) {
                this.timeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(this.booking));
            }
            final UserResources userResources = GlobalApplication.userResources;
            if (userResources != null) {
                // hasShifts comes from the first subcategory in the booking's building whose id
                // matches the booking's subcategory; without userResources it stays false.
                final String idBuilding = userResources.getIdBuilding(this.booking.getResource().getFloor().getId());
                for (final Subcategory subcategory : userResources.getSubcategories(idBuilding)) {
                    if (subcategory.getId().equals(this.booking.getResource().getSubcategory().getId())) {
                        this.hasShifts = subcategory.getShifts();
                        break;
                    }
                }
            }
            // With shifts the end time view can't be edited, and the picker steps by 30.
            this.endTimeView.setEnabled(this.hasShifts ^ true);
            this.endTimeView.setClickable(this.hasShifts ^ true);
            if (this.hasShifts) {
                this.minuteStep = 30;
            } else {
                this.minuteStep = 15;
            }
            this.dateView.setText(BookingUtils.formatDefaultDate(new DateTime(this.timeZone).withMillis(this.booking.getStartDate())));
            // startMs and endMs are derived from the booking's stored dates through timeZone, and
            // originalStartMs snapshots the start before refreshTimes runs.
            this.startMs = new DateTime(this.timeZone).withMillis(this.booking.getStartDate()).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            this.originalStartMs = this.startMs;
            this.endMs = new DateTime(this.timeZone).withMillis(this.booking.getEndDate()).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            this.refreshTimes();
            this.updateTimeZoneLabel(this.startMs);
            // All-day bookings hide the time rows, leaving only the date.
            if (this.booking.isAllDayBooking()) {
                this.layoutTimes.setVisibility(View.GONE);
            } else {
                this.layoutTimes.setVisibility(View.VISIBLE);
            }
            this.suppressTimeChanges = false;
            // The location rows appear for SPACE bookings and also when the resource type is
            // missing.
            if (this.booking != null && this.booking.getResourceType() != null && !this.booking.getResourceType().equals("SPACE")) {
                this.layoutLocation.setVisibility(View.GONE);
                this.txtTitleLocationBooking.setVisibility(View.GONE);

            } else {
                this.layoutLocation.setVisibility(View.VISIBLE);
                this.txtTitleLocationBooking.setVisibility(View.VISIBLE);
                // The location row follows the same lock rule as the start time in refreshTimes.
                if (this.booking.getAccessControlType().equals("ORGANIZER") || this.booking.getAccessControlType().equals("OPTIONAL")) {
                    BookingUtils.setViewEnabledState(this.layoutLocation, this.booking.getStatus().equals("CONFIRMED") ^ true);
                } else {
                    BookingUtils.setViewEnabledState(this.layoutLocation, this.isStartInPast() ^ true);
                }
            }
            if (this.booking != null && this.booking.getResource() != null) {
                this.txtLocationView.setText(this.booking.getResource().getName());
            }
            // A committed reservable freezes the start time and location and shows both warnings,
            // even when the access-control rules above had enabled them.
            if (((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null)).getAdditionalServices() && this.hasCommittedReservable()) {

                BookingUtils.setViewEnabledState(this.layoutStartTime, false);
                BookingUtils.setViewEnabledState(this.layoutLocation, false);
                this.txtWarningHiredServiceLocation.setVisibility(View.VISIBLE);
                this.txtWarningHiredServiceTime.setVisibility(View.VISIBLE);
                boolean lockDate = false;
                final ArrayList reservables = this.reservables;
                if (reservables != null) {
                    for (final Object next : reservables) {
                        final ReservablesBooking reservablesBookingView = (ReservablesBooking) next;
                        // The date is also locked when some reservable has a positive
                        // getMinimumCancellationMs and new DateTime().d fails for the booking
                        // start minus that span; the first such reservable ends the search.
                        if (reservablesBookingView != null && reservablesBookingView.getMinimumCancellationMs() > 0L && reservablesBookingView.getMinimumCancellationMs() > 0L && !(new DateTime()).isBefore(this.booking.getStartDate() - reservablesBookingView.getMinimumCancellationMs())) {
                            lockDate = true;
                            break;
                        }
                    }
                }
                if (lockDate) {
                    BookingUtils.setViewEnabledState(this.layoutDateView, false);
                }
            }
            final boolean showOnlineMeeting = this.booking.getResourceType().equals("SPACE")
                    && BookingUtils.getOnlineMeetingVisualization(this.booking.getResource().getExternalSyncEmail()) != "VISUALIZATION_VALUE_NONE";
            if (showOnlineMeeting) {
                switchCreateOnlineMeeting.setVisibility(0);
                // The switch starts checked only when the booking already has a non-empty online
                // meeting URL, and onlineMeetingEnabled records that starting state so a toggle
                // counts as a change.
                if (booking.getOnlineMeetingUrl() == null || booking.getOnlineMeetingUrl().equals("")) {
                    onlineMeetingEnabled = false;
                    switchCreateOnlineMeeting.setChecked(false);
                } else {
                    onlineMeetingEnabled = true;
                    switchCreateOnlineMeeting.setChecked(true);
                }
            } else {
                switchCreateOnlineMeeting.setVisibility(8);
            }
        } else {
            this.pop();
        }
        // Added after the subject text is set, so filling the field above never reaches the
        // watcher.
        this.subjectView.addTextChangedListener(new ContactTextWatcher(EditBookingContactFragment.this));
        android.support.v4.media.session.d_2.g(this.saveSettings, this.hasChanges, 0);
        this.postUiUpdate();

        // Only SPACE bookings are fetched again; which request is used depends on the auth type
        // and the organization's sync settings.
        if (this.booking.getResourceType().equals("SPACE")) {
            final GlobalApplication application = GlobalApplication.instance;
            final AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
            boolean useOutlookToken = false;
            if (authType != null && authType.getAuthType() != null && (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name()))) {
                // Because && binds tighter than ||, the test below reads: (no modules stored, or
                // neither Microsoft nor Outlook sync, or Teams sync not allowed) and a non-empty
                // sync email. An organization with Microsoft sync but Teams sync off therefore
                // takes the Outlook-token request when the resource has a sync email.
                final ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
                // Resources synced by mail need the user's Outlook token unless the organization syncs with Microsoft/Teams
                if ((modulesOrganization == null
                        || !modulesOrganization.getExternalSynchronization().contains(ModulesOrganization.EXTERNAL_SYNCRONIZATION_MICROSOFT)
                        && !modulesOrganization.getExternalSynchronization().contains(ModulesOrganization.EXTERNAL_SYNCRONIZATION_OUTLOOK)
                        || !modulesOrganization.getAllowMicrosoftTeamsSync())
                        && this.booking.getResource().getExternalSyncEmail() != null
                        && !this.booking.getResource().getExternalSyncEmail().equals("")) {
                    useOutlookToken = true;
                }
            }

            if (useOutlookToken) {
                final AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                final UserInfo userInfo2 = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                this.showLoadingView(true, false);
                final String outlookToken2 = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
                this.logger.refreshMicrosoftAttendeesStatus(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken2, this.booking.getId()).enqueue(new AttendeesFragmentHolder(EditBookingContactFragment.this, userInfo2));
            } else {
                final AuthToken token2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                final UserInfo userInfo3 = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                this.showLoadingView(true, false);
                this.logger.getBookingAttendees(ErrorLogger.appendToken(token2, new StringBuilder("Bearer ")), "ANDROID/3.11.7", this.booking.getId()).enqueue(new FragmentResponseCallback3(EditBookingContactFragment.this, userInfo3, 0));
            }
        }
        // The building request is sent for every resource type whenever a building is found for
        // the booking's floor, with its header built directly from the token string.
        final Building building = BookingUtils.getBuildingByFloorId(this.booking.getResource().getFloor().getId());
        if (building != null) {
            final String id2 = building.getId();
            final AuthToken token3 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            this.logger.getBuildingHolidayCalendars("Bearer " + token3.getToken(), "ANDROID/3.11.7", id2).enqueue(new PageResult(EditBookingContactFragment.this, 2));
        }
    }

    public enum ConflictType {
        NO_AVAILABLE_NEW_LOCATION,
        DATE_OUT_NEW_SCHEDULE,
        EXPIRED_MIN_TIME_NEW_LOCATION,
        EXPIRED_MIN_TIME_NEW_SCHEDULE;
    }
}
