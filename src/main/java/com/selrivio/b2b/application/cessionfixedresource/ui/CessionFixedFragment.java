/*
 * Screen for setting up a cession of the user's fixed workstation or parking slot. newInstance
 * records the resource type, then initView loads the matching resource, resolves its building and
 * time zone, fills the title, info text and start and end times, and wires the click listeners.
 * Dates are picked through showCalendarDialog, whose CessionDateSelectionListener writes
 * selectedDate or selectedDates back into this fragment and may call updateTimeViews, and times
 * come in through onTimeSet. The public fields are the state those listeners read and change, so
 * initView must run before any of them.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;

import butterknife.BindView;

import api.client.BookingApi;
import base.BaseFragment;
import app.auth.MultiCallbackFactory;
import org.threeten.bp.LocalDate;
import app.dispatch.ApiClientFactory;
import app.dispatch.TaggedDispatcher;
import app.holder.ActionEvent;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.MultiTargetClickListener;
import com.selrivio.b2b.ui.activities.ViewActionClickListener;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener2;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.myparking.HelpOrTimePickerClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CessionFixedFragment extends BaseFragment {

    @BindView(R.id.btn_create_cession)
    Button btnCreateCession;
    @BindView(R.id.wrapper)
    View mView;
    @BindView(R.id.txtrepeatView)
    TextView repeatView;
    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.datelayout)
    LinearLayout layoutDate;
    @BindView(R.id.txtdateView)
    TextView fechaInicio;
    @BindView(R.id.textozonahoraria)
    TextView timezoneViewZona;
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtstartTimeView)
    TextView txtStartTime;
    @BindView(R.id.txtEndTimeView)
    TextView txtEndTime;
    @BindView(R.id.txt_info_fixed_resource)
    TextView txtInfoFixedResource;
    @BindView(R.id.layout_start_time)
    ConstraintLayout layoutStartTime;
    @BindView(R.id.layout_end_time)
    ConstraintLayout layoutEndTime;
    @BindView(R.id.repeatlayout)
    ConstraintLayout layoutRepeat;
    @BindView(R.id.image_icon_help)
    ImageView iconHelp;
    @BindView(R.id.switch_cession_all_day)
    SwitchPlus switchCessionAllDay;

    /**
     * Raw list of Date values for multiple-date mode. initView starts it empty and
     * CessionDateSelectionListener replaces it with a new list, so anything still holding the old
     * list sees no update.
     */
    public ArrayList<Date> selectedDates;
    public MultiCallbackFactory resourceContext;
    /**
     * Single chosen day, null until initView sets it; showCalendarDialog reads it without a null
     * check, so the dialog must not open before initView.
     */
    public DateTime selectedDate;
    public Building building;
    /**
     * Starts at 0; onTimeSet rebuilds it from its previous value with the picked hour and minute
     * in the building zone.
     */
    public long selectedTimeMs = 0;
    /**
     * Stays UTC until initView resolves a zone, and remains UTC when the workstation type finds no
     * stored workstation.
     */
    public DateTimeZone timeZone = DateTimeZone.UTC;
    public int requestCode = 9001;
    /**
     * Today in the building zone carrying the resource's start or end hour and minute; set only
     * when initView derived both values.
     */
    public DateTime startDateTime;
    public DateTime endDateTime;
    /**
     * Hour and minute shown in the time fields: initView and updateTimeViews take them from the
     * resource's stored times, and onTimeSet takes them from the picker.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int resourceType;
    public FixedWorkstation fixedWorkstation;
    public FixedParkingSlot fixedParkingSlot;
    public final int stepMinutes = 15;

    /**
     * Leaves the view clickable but unfocusable, without a cursor and without long click, so a tap
     * only runs its click listener and never starts text editing.
     */
    public static void makeReadOnly(TextView view) {

        view.setClickable(true);
        view.setFocusable(false);
        view.setActivated(false);
        view.setCursorVisible(false);
        view.setLongClickable(false);
    }

    @Override
    public final void onEventReceive(ActionEvent holder) {
        switch (holder.id) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        mView.sendAccessibilityEvent(8);
        // Clears the repeat label when no dates are chosen; the null checks skip this while the
        // list has not been created or the view is not bound.
        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_cession_fixed_resource;
    }

    /**
     * Creates a new instance of this fragment for the given resource type.
     *
     * @return new cession fragment instance
     */
    public static CessionFixedFragment newInstance(int type) {

        CessionFixedFragment fragment = new CessionFixedFragment();

        // The arguments bundle carries the type, so it survives the fragment being recreated, and
        // selectedDate starts null for initView to fill.
        Bundle arguments = new Bundle();
        arguments.putInt("fixedType", type);

        fragment.setArguments(arguments);
        fragment.selectedDate = null;
        fragment.resourceType = type;
        return fragment;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        // Builds the shared MultiCallbackFactory only while GlobalApplication.primaryCache is
        // null, wiring a TaggedDispatcher over the API client and the fragment config; later
        // fragments reuse the existing one.
        if (GlobalApplication.primaryCache == null) {
            BookingApi api = ApiClientFactory.create();
            TaggedDispatcher dispatcher = new TaggedDispatcher(12, api);
            f0_2 config = GlobalApplication.fragmentConfig;
            MultiCallbackFactory factory = new MultiCallbackFactory(6);
            factory.target = dispatcher;
            factory.data = config;
            GlobalApplication.primaryCache = factory;
        }

        resourceContext = GlobalApplication.primaryCache;
        resourceType = getArguments().getInt("fixedType", resourceType);
        ArrayList bookings;
        bookings = new ArrayList<FixedWorkstation>();
        selectedDates = new ArrayList<Date>();

        // Map keyed by resource id whose values are cast to GetInfoResourceResponse; it is the
        // first place searched for the building and may be null.
        HashMap bookingsByCity = GlobalApplication.cachedBookingsByCity;

        DateTime dateTimeStartValue = null;
        DateTime dateTimeEndValue = null;

        // 7001 selects the fixed workstation, any other type the fixed parking slot
        if (this.resourceType == 7001) {

            fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
            btnCreateCession.setText(getString(R.string.yield));
            iconHelp.setVisibility(View.VISIBLE);

            if (fixedWorkstation != null) {

                // Building lookup order is the cached response for this workstation id, then the
                // workstation's own building, then the building found by floor id. If none is
                // found, the device default zone is used.
                if (bookingsByCity != null && bookingsByCity.containsKey(fixedWorkstation.getWorkstation().getId())) {
                    building = ((GetInfoResourceResponse) bookingsByCity.get(fixedWorkstation.getWorkstation().getId())).getBuilding();
                    timeZone = DateTimeZone.forID(building.getTimezone());
                } else {
                    this.building = fixedWorkstation.getWorkstation().getBuilding();

                    if (building == null) {

                        building = BookingUtils.getBuildingByFloorId(fixedWorkstation.getWorkstation().getFloorId());
                    }

                    if (building != null) {
                        timeZone = DateTimeZone.forID(building.getTimezone());
                    }else{
                        timeZone = DateTimeZone.getDefault();
                    }
                }
            }
        }else{
            // The parking path skips the slot's own building and goes from the cached response
            // straight to the floor lookup; the button text and help icon are set only when a slot
            // is found.
            fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);

            if (fixedParkingSlot != null) {

                if (bookingsByCity != null && bookingsByCity.containsKey(fixedParkingSlot.getParkingSlot().getId())) {
                    building = ((GetInfoResourceResponse) bookingsByCity.get(fixedParkingSlot.getParkingSlot().getId())).getBuilding();

                } else {

                    building = BookingUtils.getBuildingByFloorId(fixedParkingSlot.getParkingSlot().getFloor().getId());

                }

                btnCreateCession.setText(getString(R.string.yield));
                iconHelp.setVisibility(View.VISIBLE);

                if(building != null){
                    timeZone = DateTimeZone.forID(building.getTimezone());
                }else{
                    timeZone = DateTimeZone.getDefault();
                }
            }
        }

        android.support.v4.media.session.d_2.D(btnCreateCession, true);
        android.support.v4.media.session.d_2.F(fragmentTitle);
        iconHelp.setColorFilter(android.support.v4.media.session.d_2.p());

        fechaInicio.setText(BookingUtils.formatDefaultDate(new DateTime().withZone(timeZone)));

        if (selectedDates.size() < 1) {
            repeatView.setText("");
        }
        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }

        if (fixedWorkstation != null) {

            DateTime dateTimeStart = new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getStartTimeMs().intValue());

            dateTimeStartValue = new DateTime(timeZone).withHourOfDay(dateTimeStart.getHourOfDay())
                    .withMinuteOfHour(dateTimeStart.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);

            DateTime dateTimeEnd = new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getEndTimeMs().intValue());

            dateTimeEndValue = new DateTime(timeZone).withHourOfDay(dateTimeEnd.getHourOfDay())
                    .withMinuteOfHour(dateTimeEnd.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
        } else if (fixedParkingSlot != null) {

            int minStartTime = fixedParkingSlot.getStartTimeMs() != null
                    ? fixedParkingSlot.getStartTimeMs().intValue()
                    : 0;
            int maxEndTime = fixedParkingSlot.getEndTimeMs() != null
                    ? fixedParkingSlot.getEndTimeMs().intValue()
                    : 0;

            DateTime dateTimeStart = new DateTime(DateTimeZone.UTC).withMillis(minStartTime);

            dateTimeStartValue = new DateTime(timeZone).withHourOfDay(dateTimeStart.getHourOfDay())
                    .withMinuteOfHour(dateTimeStart.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);

            DateTime dateTimeEnd = new DateTime(DateTimeZone.UTC).withMillis(maxEndTime);

            dateTimeEndValue = new DateTime(timeZone).withHourOfDay(dateTimeEnd.getHourOfDay())
                    .withMinuteOfHour(dateTimeEnd.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);

        }
        // startDateTime and endDateTime become today in the building zone at those hours and
        // minutes; if no resource was found they stay null.
        if (dateTimeStartValue != null && dateTimeEndValue != null) {

            startDateTime = new DateTime().withZone(timeZone).withHourOfDay(dateTimeStartValue.getHourOfDay())
                    .withMinuteOfHour(dateTimeStartValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);

            endDateTime = new DateTime().withZone(timeZone).withHourOfDay(dateTimeEndValue.getHourOfDay())
                    .withMinuteOfHour(dateTimeEndValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
        }

        ((MainActivity) getActivity()).hideBottomBarIfVisible();

        makeReadOnly(repeatView);
        makeReadOnly(fechaInicio);
        makeReadOnly(txtStartTime);
        makeReadOnly(txtEndTime);

        // Each listener gets this fragment and reads or writes its public fields; a text and its
        // surrounding layout share one listener, so a tap on either does the same thing.
        btnCreateCession.setOnClickListener(new CessionSaveListener(this));
        CalendarClickListener calendarListener = new CalendarClickListener(this);

        fechaInicio.setOnClickListener(calendarListener);

        layoutDate.setOnClickListener(calendarListener);

        HelpOrTimePickerClickListener startTimeListener = new HelpOrTimePickerClickListener(this, 1);
        txtStartTime.setOnClickListener(startTimeListener);
        layoutStartTime.setOnClickListener(startTimeListener);

        MultiTargetClickListener endTimeListener = new MultiTargetClickListener(2, this);
        txtEndTime.setOnClickListener(endTimeListener);
        layoutEndTime.setOnClickListener(endTimeListener);

        iconHelp.setOnClickListener(new ViewActionClickListener(5,this));
        // The zone label is set only when a building was resolved; otherwise the view keeps
        // whatever text it already had.
        if (this.building != null) {
            timezoneViewZona.setText(this.getContext().getResources().getString(R.string.texto_zona_horaria_edificio,
                    BookingUtils.getZoneLabelNow(building.getTimezone())));
            timezoneViewZona.invalidate();
        }

        switchCessionAllDay.setOnClickListener(new AllDaySwitchListener(this));

        // Here selectedDate is first set, to now in the building zone, and the date text written
        // earlier is rewritten from it.
        selectedDate = new DateTime(new DateTime()).withZone(timeZone);
        fechaInicio.setText(BookingUtils.formatDefaultDate(selectedDate));

        DateTime dt = new DateTime();
        DateTime tomorrow = new DateTime();
        String titleResourceName = "";
        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm");
        if (fixedWorkstation != null) {
            titleResourceName = this.getResources().getString(R.string.cession_fixed_resource_title,
                    fixedWorkstation.getWorkstation().getName());
            dt = new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getStartTimeMs().longValue());
            tomorrow = new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getEndTimeMs().longValue());
        } else if (fixedParkingSlot != null) {
            dt = new DateTime(DateTimeZone.UTC).withMillis(fixedParkingSlot.getStartTimeMs() != null
                    ? fixedParkingSlot.getStartTimeMs().longValue() : 0);
            tomorrow = new DateTime(DateTimeZone.UTC).withMillis(fixedParkingSlot.getEndTimeMs() != null
                    ? fixedParkingSlot.getEndTimeMs().longValue() : 0);
            titleResourceName = this.getResources().getString(R.string.cession_fixed_resource_title,
                    fixedParkingSlot.getParkingSlot().getName());
        }
        final String infoMessage = this.getResources().getString(R.string.cession_info_fixed_resource,
                timeFormat.print(dt), timeFormat.print(tomorrow));
        txtInfoFixedResource.setText(infoMessage);
        startHour = dt.getHourOfDay();
        startMinute = dt.getMinuteOfHour();
        endHour = tomorrow.getHourOfDay();
        endMinute = tomorrow.getMinuteOfHour();

        setTimeText(txtStartTime, startHour, startMinute);
        setTimeText(txtEndTime, endHour, endMinute);

        MultiActionClickListener2 repeatListener = new MultiActionClickListener2(3,this);
        repeatView.setOnClickListener(repeatListener);
        layoutRepeat.setOnClickListener(repeatListener);

        fragmentTitle.setText(titleResourceName);

    }

    /**
     * Shared by both time fields, so start and end always use the same BookingUtils.formatTime
     * format.
     */
    public static void setTimeText(TextView view, int hour, int min) {
        view.setText(BookingUtils.formatTime(hour, min));
    }

    /**
     * Re-reads the hours and minutes from the resource's stored start and end, so any time picked
     * through onTimeSet is replaced. The date listener calls this after a single date is chosen.
     */
    public static void updateTimeViews(CessionFixedFragment fragment) {
        DateTime start = fragment.getStartDateTime();
        DateTime end = fragment.getEndDateTime();

        fragment.startHour = start.getHourOfDay();
        fragment.startMinute = start.getMinuteOfHour();
        fragment.endHour = end.getHourOfDay();
        fragment.endMinute = end.getMinuteOfHour();

        setTimeText(fragment.txtStartTime, fragment.startHour, fragment.startMinute);
        setTimeText(fragment.txtEndTime, fragment.endHour, fragment.endMinute);
    }

    /**
     * Prefers the workstation and otherwise reads the parking slot, using 0 ms when it or its time is missing;
     * each call builds a new DateTime from the stored ms.
     */
    public final DateTime getStartDateTime() {

        if (fixedWorkstation != null) {
            return new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getStartTimeMs().longValue());
        } else {
            return new DateTime(DateTimeZone.UTC).withMillis(fixedParkingSlot != null && fixedParkingSlot.getStartTimeMs() != null
                    ? fixedParkingSlot.getStartTimeMs().longValue() : 0);
        }
    }

    /**
     * Uses the same resource choice as getStartDateTime, for the end time.
     */
    public final DateTime getEndDateTime() {

        if (fixedWorkstation != null) {
            return new DateTime(DateTimeZone.UTC).withMillis(fixedWorkstation.getEndTimeMs().longValue());
        } else {
            return new DateTime(DateTimeZone.UTC).withMillis(fixedParkingSlot != null && fixedParkingSlot.getEndTimeMs() != null
                    ? fixedParkingSlot.getEndTimeMs().longValue() : 0);
        }
    }

    /**
     * Opens the calendar with today in the building zone as the first allowed day and the date of
     * todayTemp, built with z(366), as the last. In multiple mode the preselected days are
     * selectedDates converted to calendar dates in timeZone, or selectedDate alone when that list
     * is empty; single mode preselects selectedDate. The chosen dates come back through
     * CessionDateSelectionListener with the same mode.
     */
    public final void showCalendarDialog(CalendarSelectMode mode) {

        DateTime todayTemp = new DateTime(timeZone).plusDays(366);

        Date todayDate = new Date();

        todayDate.setTime(todayTemp.getMillis());

        ArrayList dates = new ArrayList<LocalDate>();

        DateTime selectedDateValue = new DateTime(selectedDate.getMillis()).withZone(timeZone);

        // A null selectedDates leaves dates empty, so the dialog opens with nothing preselected.
        if (mode.equals(CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE)) {
            if (selectedDates != null) {
                if (selectedDates.size() != 0) {

                    for (Object selectedDate : selectedDates) {
                        Date date = (Date) selectedDate;
                        DateTime selectedDate2 = new DateTime(timeZone).withMillis(date.getTime());
                        LocalDate recostructedCalendarDate = LocalDate.of(selectedDate2.getYear(),
                                selectedDate2.getMonthOfYear(), selectedDate2.getDayOfMonth());
                        dates.add(recostructedCalendarDate);
                    }
                } else {
                    dates.add(LocalDate.of(selectedDateValue.getYear(),
                            selectedDateValue.getMonthOfYear(),
                            selectedDateValue.getDayOfMonth()));
                }
            }
        }

        CalendarDialogFragment dialogFragment;
        if (mode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
            dialogFragment = CalendarDialogFragment.createWithDate(LocalDate.of(selectedDateValue.getYear(),
                    selectedDateValue.getMonthOfYear(),
                    selectedDateValue.getDayOfMonth()));
        } else {
            dialogFragment = CalendarDialogFragment.createWithDates(dates);
        }

        dialogFragment.initialDate = LocalDate.of(todayTemp.getYear(), todayTemp.getMonthOfYear(), todayTemp.getDayOfMonth());
        dialogFragment.maxDate = LocalDate.of(DateTime.now(timeZone).getYear(),
                DateTime.now(timeZone).getMonthOfYear(),
                DateTime.now(timeZone).getDayOfMonth());
        dialogFragment.isEnabled = false;
        dialogFragment.selectionMode = mode;
        // The callback carries the mode, so the listener knows whether to write selectedDate or
        // selectedDates.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.pendingCallback = new CessionDateSelectionListener(this, mode);
        dialogFragment.show(getFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * selectedTimeMs is rebuilt from its previous value through R, H, L and N with the picked hour
     * and minute. Then the view id picks whether the start or end fields change; any other view
     * changes only selectedTimeMs. The view must be a TextView for the cast.
     */
    public final void onTimeSet(View view, int hourOfDay, int minute) {
        this.selectedTimeMs = new DateTime(this.selectedTimeMs).withZone(this.timeZone).withHourOfDay(hourOfDay).withMinuteOfHour(minute).withSecondOfMinute(0).getMillis();

        // These ids are the ones the view binding assigns to txtStartTime and txtEndTime.
        if (view.getId() == R.id.txtstartTimeView) {
            startHour = hourOfDay;
            startMinute = minute;
            setTimeText((TextView) view, hourOfDay, minute);
        } else if (view.getId() == R.id.txtEndTimeView) {
            endHour = hourOfDay;
            endMinute = minute;
            setTimeText((TextView) view, hourOfDay, minute);
        }
    }
}
