/*
 * Lets the user choose a date, a set of repeat dates and a start and end time for ceding a fixed
 * workstation or fixed parking slot, all expressed in the building's time zone. initViews does the
 * setup. It reads the resource type from the arguments, loads the matching resource from Hawk
 * storage, resolves its building and timeZone, derives startDateTime and endDateTime for today,
 * and wires the click listeners. The date labels open showCalendarDialog, whose listener writes
 * selectedDate and selectedDates. The time labels open TimePickerDialogFragment with this
 * fragment, and onTimePicked writes the picked values back. The all-day switch swaps between the
 * resource's own times and the editable pickers.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;

import butterknife.BindView;

import calendar.CalendarDate;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CalendarMode;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;

import events.BusEvent;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import utils.AppUtils;

/**
 * Fragment used to show calendar to select date and time for
 * save a fixed resource cession.
 */
public class CessionFixedFragment extends BaseFragment {

    /**
     * Reference to wrapper view.
     */
    @BindView(R.id.wrapper)
    View mView;

    /**
     * Help icon, made visible in initViews and tinted with the main color; tapping it opens an
     * information dialog whose texts depend on resourceType.
     */
    @BindView(R.id.image_icon_help)
    ImageView iconHelp;
    /**
     * Reference to fecha inicio view.
     */
    @BindView(R.id.txtdateView)
    TextView fechaInicio;


    /**
     * Reference to switch cession all day.
     */
    @BindView(R.id.switch_cession_all_day)
    SwitchPlus switchCessionAllDay;

    /**
     * Reference to fecha inicio view layout.
     */
    @BindView(R.id.datelayout)
    LinearLayout layoutDate;
    /**
     * Reference to fecha repeat view layout.
     */
    @BindView(R.id.repeatlayout)
    ConstraintLayout layoutRepeat;

    /**
     * Reference to fecha repeat view.
     */
    @BindView(R.id.txtrepeatView)
    TextView repeatView;

    /**
     * Reference to button to create cession.
     */
    @BindView(R.id.btn_create_cession)
    Button btnCreateCession;


    /**
     * Reference to toolbar.
     */
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;

    /**
     * Reference to title.
     */
    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;

    /**
     * Textview for info fixed resource.
     */
    @BindView(R.id.txt_info_fixed_resource)
    TextView txtInfoFixedResource;

    /**
     * Reference to zona horaria view.
     */
    @BindView(R.id.textozonahoraria)
    TextView timezoneViewZona;
    /**
     * Textview for time start.
     */
    @BindView(R.id.txtstartTimeView)
    TextView txtStartTime;
    /**
     * Layout start time.
     */
    @BindView(R.id.layout_start_time)
    ConstraintLayout layoutStartTime;
    /**
     * Layout End time.
     */
    @BindView(R.id.layout_end_time)
    ConstraintLayout layoutEndTime;
    /**
     * Textview for time end.
     */
    @BindView(R.id.txtEndTimeView)
    TextView txtEndTime;

    /**
     * Request code of the last opened picker.
     */
    public int requestCode;

    /**
     * Hour corresponding to the start time of the workstation.
     */
    public int startHour;
    /**
     * Timestep minutes.
     */
    public final int timeStepMinutes = 15;
    /**
     * Time corresponding to the start minutes of the workstation.
     */
    public int startMinute;

    /**
     * Hour corresponding to the end time of the workstation.
     */
    public int endHour;

    /**
     * Time corresponding to the end minutes of the workstation.
     */
    public int endMinute;

    /**
     * Full start date and time of the workspace.
     */
    public DateTime startDateTime;
    /**
     * Full end date and time of the workspace.
     */
    public DateTime endDateTime;

    /**
     * Milliseconds of datetime corresponding.
     * to this entry and the day of the selected timezone.
     */
    public long timeMillis = 0;

    /**
     * Selected date.
     */
    public DateTime selectedDate;

    /**
     * Timezone of the selected building.
     */
    public DateTimeZone timeZone = DateTimeZone.UTC;


    /**
     * Selected dates.
     */
    public ArrayList selectedDates;

    /**
     * Fixed resource type (workstation or parking slot).
     */
    public int resourceType;

    /**
     * Selected Fixed Workstation.
     */
    public FixedWorkstation workstation;

    /**
     * Selected Fixed Parking Slot.
     */
    public FixedParkingSlot parkingSlot;

    /**
     * Selected organization building.
     */
    public Building building;

    /**
     * Constructor.
     */
    public CessionFixedFragment() {
        // Starting value only; the date and start-time listeners overwrite it with 7001 and the
        // end-time listeners with 7002, while the repeat listeners leave it unchanged.
        requestCode = 9001;
    }

    /**
     * Refresh the time views with the start and end time of the fixed resource.
     */
    public static void refreshTimeViews(final CessionFixedFragment cessionFixedFragment) {
        // Reads the resource's times through getStartTime and getEndTime, so workstation or
        // parkingSlot must be set. It copies their components into the four hour and minute fields
        // and redraws both time labels from those fields, keeping the fields and the screen in
        // step. The all-day switch calls it when it is turned off.
        DateTime dateTime = cessionFixedFragment.getStartTime();
        DateTime dateTimAfter = cessionFixedFragment.getEndTime();
        cessionFixedFragment.startHour = dateTime.p();
        cessionFixedFragment.startMinute = dateTime.s();

        cessionFixedFragment.endHour = dateTimAfter.p();
        cessionFixedFragment.endMinute = dateTimAfter.s();

        setTimeText(cessionFixedFragment.txtStartTime, cessionFixedFragment.startHour, cessionFixedFragment
                .startMinute);
        setTimeText(cessionFixedFragment.txtEndTime, cessionFixedFragment.endHour, cessionFixedFragment.endMinute);


    }

    /**
     * Get an instance Cession Fixed Fragment.
     * @param fixedType Fixed workstations type code or parking slot type code.
     * @return Instance.
     */
    public static CessionFixedFragment newInstance(final int fixedType) {
        // The Bundle carries the resource type, so it survives the fragment being recreated from
        // saved state.
        CessionFixedFragment cessionFixedFragment = new CessionFixedFragment();
        // The stored fixedType is read back in initViews before the field below is trusted.
        Bundle args = new Bundle();
        args.putInt("fixedType", fixedType);
        cessionFixedFragment.setArguments(args);
        // selectedDate stays null until initViews assigns today's date; showCalendarDialog needs
        // it set.
        cessionFixedFragment.selectedDate = null;
        cessionFixedFragment.resourceType = fixedType;
        return cessionFixedFragment;
    }
    /**
     * Configure behavior and style of button that can generate keyboard when tapped.
     * @param button Button to configure.
     */
    public static void setupPickerView(final TextView button) {
        // Makes a TextView act as a button: clickable but not focusable, so a tap runs its click
        // listener instead of taking focus. Cursor and long click are turned off so no text
        // editing or selection starts.
        button.setClickable(true);
        button.setFocusable(false);
        button.setActivated(false);
        button.setCursorVisible(false);
        button.setLongClickable(false);
    }

    /**
     * Set each of the TextViews the formatted time.
     *  @param tv TextView.
     * @param hourOfDay Hour of the day.
     * @param minute Minute of the hour.
     */
    public static void setTimeText(final TextView tv, final int hourOfDay, final int minute) {
        // Formatting of the hour and minute is delegated to AppUtils.formatTime.
        tv.setText(AppUtils.formatTime(hourOfDay, minute));
    }

    /**
     * Get actual workstation end time.
     * @return Actual workstation end time.
     */
    public final DateTime getEndTime() {
        // When both resources are set, workstation wins. Otherwise parkingSlot must be non-null.
        // The result is a UTC-zoned DateTime built from the stored end-time value.
        if (workstation != null) {
            return new DateTime(DateTimeZone.UTC).I(workstation.getEndTimeMs());
        } else {
            return new DateTime(DateTimeZone.UTC).I(parkingSlot.getEndTimeMs());
        }

    }

    /**
     * Get actual workstation StartTime.
     * @return Actual workstation starttime.
     */
    public final DateTime getStartTime() {
        // Same choice as getEndTime (workstation first, then parkingSlot), applied to the stored
        // start-time value.
        if (workstation != null) {
            return new DateTime(DateTimeZone.UTC).I(workstation.getStartTimeMs());
        } else {
            return new DateTime(DateTimeZone.UTC).I(parkingSlot.getStartTimeMs());
        }
    }

    /**
     * Shows the calendar dialog.
     * @param calendarMode Calendar mode.
     */
    public final void showCalendarDialog(final CalendarMode calendarMode) {
        // Upper bound for the calendar, derived from the current moment in the building's zone; it
        // also becomes fragment.maxDate below.
        DateTime maxDate = new DateTime(timeZone).C(366);
        Date maxTargetDate = new Date();
        maxTargetDate.setTime(maxDate.a());
        ArrayList<CalendarDate> selectedDatesCurrent = new ArrayList<>();

        // selectedDate must be non-null here. It is re-expressed in timeZone so the day, month and
        // year passed to CalendarDate match the building's calendar day.
        DateTime selectedDateCurrent = new DateTime(selectedDate.a()).R(timeZone);

        // In multiple mode the dialog is preselected with the stored dates, each converted back
        // into timeZone. An empty list falls back to the single selectedDate, and a null list
        // preselects nothing.
        if (calendarMode.equals(CalendarMode.CALENDAR_SELECT_MULTIPLE_MODE)) {
            if (selectedDates != null) {
                if (selectedDates.size() != 0) {
                    for (Object dates : selectedDates) {
                        // Entries are java.util.Date; both the calendar listener and initViews
                        // fill the raw list only with Date values or leave it empty.
                        Date dat = (Date) dates;
                        DateTime selectedDatesCurrentData = new DateTime(timeZone).I(dat.getTime());
                        selectedDatesCurrent.add(CalendarDate.from(selectedDatesCurrentData.u(),
                                selectedDatesCurrentData.t(),
                                selectedDatesCurrentData.m()));

                    }
                } else {
                    selectedDatesCurrent.add(CalendarDate.from(
                            selectedDateCurrent.u(),
                            selectedDateCurrent.t(),
                            selectedDateCurrent.m())
                    );
                }
            }
        }
        CalendarDialogFragment fragment;
        // Single mode preselects only selectedDate and ignores selectedDates.
        if (calendarMode == CalendarMode.CALENDAR_SELECT_SINGLE_MODE) {
            fragment = CalendarDialogFragment.newSingleInstance(CalendarDate.from(
                    selectedDateCurrent.u(),
                    selectedDateCurrent.t(),
                    selectedDateCurrent.m()));
        } else {
            fragment = CalendarDialogFragment.newMultipleInstance(selectedDatesCurrent);
        }

        // Both bounds are computed in the building's zone, and with allowPastDates false the
        // dialog offers only the range from the current day to maxDate.
        fragment.maxDate = CalendarDate.from(
                maxDate.u(),
                maxDate.t(),
                maxDate.m());

        fragment.minDate = CalendarDate.from(
                DateTime.A(timeZone).u(),
                DateTime.A(timeZone).t(),
                DateTime.A(timeZone).m());

        fragment.allowPastDates = false;
        fragment.calendarMode = calendarMode;

        fragment.setTargetFragment(this, 0);
        // Runs when the dialog reports its picks. days must hold at least one entry because
        // days[0] is read unconditionally.
        fragment.listener = new DateSelectionListener() {
            @Override
            public void onEvent(final CalendarDate[] days) {
                // The first picked day becomes selectedDate at 00:00 in timeZone and is shown on
                // the date label, in both single and multiple mode.
                CalendarDate mAux1 = days[0];
                selectedDate = new DateTime(mAux1.getYear(), mAux1.getMonthOfYear(), mAux1.getDayOfMonth(),
                        0, 0, timeZone);

                fechaInicio.setText(AppUtils.formatDate(selectedDate));
                // The whole selection replaces selectedDates rather than being merged; each day is
                // stored as the Date of its midnight in timeZone. For example, picking three days
                // leaves three entries.
                ArrayList<Date> dates = new ArrayList<>();
                for (CalendarDate day : days) {
                    dates.add(new Date(new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(),
                            0, 0, timeZone).a()));
                }
                CessionFixedFragment.this.selectedDates = dates;
                // The repeat label is updated in single and multiple mode. It shows a count for more
                // than one date, the date itself for exactly one, and empty text for none.
                if (calendarMode == CalendarMode.CALENDAR_SELECT_MULTIPLE_MODE
                        || calendarMode == CalendarMode.CALENDAR_SELECT_SINGLE_MODE) {
                    if (CessionFixedFragment.this.selectedDates.size() > 1) {
                        // With three picked days the label reads "3 " followed by the
                        // title_multiple_number_reservations text.
                        repeatView.setText(CessionFixedFragment.this.selectedDates.size() + " "
                                + getResources().getString(R.string.title_multiple_number_reservations));
                    } else if (CessionFixedFragment.this.selectedDates.size() != 0) {
                        Date dat = (Date) CessionFixedFragment.this.selectedDates.get(0);
                        // This local shadows the selectedDate field; it only converts the stored
                        // Date back into timeZone for formatting.
                        DateTime selectedDate = new DateTime(timeZone).I(dat.getTime());
                        repeatView.setText(AppUtils.formatDate(selectedDate));
                    } else {
                        repeatView.setText("");
                    }
                }

            }
        };

        // The dialog is added through this fragment's FragmentManager under the tag
        // CalendarDialogFragment.
        fragment.show(getFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * Gets called when the picker has picked the time.
     * @param view Picker.
     * @param hourOfDay Hora.
     * @param minute Minutos.
     */
    public final void onTimePicked(final View view, final int hourOfDay, final int minute) {
        // timeMillis is re-expressed in timeZone and rebuilt from the picked hour and minute for
        // any view. The view id then decides which hour and minute pair and which label change. An
        // id other than the two time labels updates timeMillis alone.
        timeMillis = new DateTime(timeMillis).R(timeZone).H(hourOfDay).L(minute).N().a();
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

    @Override
    public final void onEventReceive(final BusEvent event) {
        // No event type is handled; every event falls through to default and is ignored.
        switch (event.type) {
        default:
            break;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Sends a focused accessibility event from the wrapper each time the fragment resumes.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // repeatView is checked for null because the bound views are cleared on unbind. An empty
        // selection always shows an empty repeat label.
        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }
    }


    @Override
    public final int getLayoutResId() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.fragment_add_cession_fixed_resource;
    }


    @Override
    public final void initViews(final Bundle savedInstanceState) {
        final ArrayList<String> mTempGraphsArray = new ArrayList<>();
        if (getArguments() != null) {
            // The argument wins over the field; the field's current value is the fallback when the
            // key is absent.
            resourceType = getArguments().getInt("fixedType", resourceType);
        }
        // Each setup starts with no repeat dates, so later size checks never see null here.
        selectedDates = new ArrayList<>();

        DateTime mStartTime = null;
        DateTime mEndTime = null;
        // resourceType 7001 takes the workstation branch, reading the key USERFIXEDWORKSTATION
        // from Hawk. Any other value takes the parking-slot branch. If no resource is stored, the
        // branch changes nothing and timeZone stays UTC.
        if (resourceType == 7001) {
            workstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
            btnCreateCession.setText(getString(R.string.yield));

            iconHelp.setVisibility(View.VISIBLE);
            if (workstation != null) {
                // The building is looked up in order: the GlobalApplication.resourceInfoMap entry
                // for the workstation id, then the workstation's own building, then
                // AppUtils.getBuildingByFloorId. The zone comes from the building's timezone id,
                // or the device default when no building is found.
                if (GlobalApplication.resourceInfoMap != null
                        && GlobalApplication.resourceInfoMap.containsKey(workstation.getWorkstation().getId())) {
                    building = ((GetInfoResourceResponse) GlobalApplication.resourceInfoMap.get(workstation.getWorkstation()
                            .getId())).getBuilding();
                    timeZone = DateTimeZone.forID(building.getTimezone());
                } else {
                    building = workstation.getWorkstation().getBuilding();
                    if (building == null) {
                        building = AppUtils.getBuildingByFloorId(workstation.getWorkstation().getFloorId());
                    }
                    if (building != null) {
                        timeZone = DateTimeZone.forID(building.getTimezone());
                    } else {
                        timeZone = DateTimeZone.getDefault();
                    }
                }
            }

        } else {
            parkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);

            if (parkingSlot != null) {
                // For a parking slot the building comes from resourceInfoMap or else from its
                // floor id; the zone is then set once below for either path.
                if (GlobalApplication.resourceInfoMap != null
                        && GlobalApplication.resourceInfoMap.containsKey(parkingSlot.getParkingSlot().getId())) {
                    building = ((GetInfoResourceResponse) GlobalApplication.resourceInfoMap.get(parkingSlot
                            .getParkingSlot().getId())).getBuilding();
                } else {
                    building = AppUtils.getBuildingByFloorId(parkingSlot.getParkingSlot().getFloor().getId());
                }
                btnCreateCession.setText(getString(R.string.yield));

                iconHelp.setVisibility(View.VISIBLE);
                if (building != null) {
                    timeZone = DateTimeZone.forID(building.getTimezone());
                } else {
                    timeZone = DateTimeZone.getDefault();
                }
            }

        }
        GlobalApplication.styleButton(btnCreateCession, true);
        GlobalApplication.styleTitle(fragmentTitle);
        iconHelp.setColorFilter(GlobalApplication.getMainColor());
        // The date label first shows today in the building's zone.
        fechaInicio.setText(AppUtils.formatDate(new DateTime().R(timeZone)));

        if (selectedDates.size() < 1) {
            repeatView.setText("");
        }

        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }
        if (workstation != null) {
            // mStartTime and mEndTime are rebuilt in timeZone from the components of UTC DateTimes
            // made from the workstation's stored start and end values.
            DateTime startTimeResponse = new DateTime(DateTimeZone.UTC).I(workstation.getStartTimeMs().intValue());
            mStartTime = new DateTime(timeZone).H(startTimeResponse.p()).L(startTimeResponse.s()).N().K();

            DateTime endTimeResponse = new DateTime(DateTimeZone.UTC).I(workstation.getEndTimeMs().intValue());
            mEndTime = new DateTime(timeZone).H(endTimeResponse.p()).L(endTimeResponse.s()).N().K();
        } else if (parkingSlot != null) {
            // A missing start or end value on the parking slot is treated as 0.
            int starttime = 0;
            int endtime = 0;
            if (parkingSlot.getStartTimeMs() != null) {
                starttime = parkingSlot.getStartTimeMs().intValue();
            }
            if (parkingSlot.getEndTimeMs() != null) {
                endtime = parkingSlot.getEndTimeMs().intValue();
            }
            DateTime startTimeResponse = new DateTime(DateTimeZone.UTC).I(starttime);
            mStartTime = new DateTime(timeZone).H(startTimeResponse.p()).L(
                    startTimeResponse.s()).N().K();

            DateTime endTimeResponse = new DateTime(DateTimeZone.UTC).I(endtime);
            mEndTime = new DateTime(timeZone).H(endTimeResponse.p()).L(
                    endTimeResponse.s()).N().K();
        }
        // startDateTime and endDateTime are set only when a resource was found. The time-picker
        // and all-day listeners read them, so they expect a resource to have been loaded.
        if (mStartTime != null && mEndTime != null) {
            startDateTime = new DateTime(new DateTime())
                    .R(timeZone)
                    .H(mStartTime.p())
                    .L(mStartTime.s())
                    .N()
                    .K();

            endDateTime = new DateTime(new DateTime())
                    .R(timeZone)
                    .H(mEndTime.p())
                    .L(mEndTime.s())
                    .N()
                    .K();
        }


        ((MainActivity) getActivity()).onFragmentLoaded();

        // All four labels become tap targets that open dialogs instead of taking keyboard input.
        setupPickerView(repeatView);
        setupPickerView(fechaInicio);
        setupPickerView(txtStartTime);
        setupPickerView(txtEndTime);


        btnCreateCession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        // The date label and its surrounding layout both open the single-date calendar.
        fechaInicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7001;
                showCalendarDialog(CalendarMode.CALENDAR_SELECT_SINGLE_MODE);
            }
        });

        layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7001;
                showCalendarDialog(CalendarMode.CALENDAR_SELECT_SINGLE_MODE);
            }
        });

        // The start picker is seeded from startDateTime's components in timeZone, steps by
        // timeStepMinutes (15) and carries 7001; the end-time listeners below use endDateTime and
        // 7002.
        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7001;
                TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(startDateTime.p()).L(startDateTime.s()),
                        CessionFixedFragment.this,
                        timeStepMinutes,
                        7001).show(getFragmentManager(), "timePickerDialog");

            }
        });
        layoutStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7001;
                TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(startDateTime.p()).L(startDateTime.s()),
                        CessionFixedFragment.this,
                        timeStepMinutes,
                        7001).show(getFragmentManager(), "timePickerDialog");

            }
        });

        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7002;
                TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(
                        endDateTime.p()).L(endDateTime.s()),
                        CessionFixedFragment.this,
                        timeStepMinutes,
                        7002).show(getFragmentManager(), "timePicker");
            }
        });
        layoutEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestCode = 7002;
                TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(
                        endDateTime.p()).L(endDateTime.s()),
                        CessionFixedFragment.this,
                        timeStepMinutes,
                        7002).show(getFragmentManager(), "timePicker");
            }
        });
        // resourceType 7001 shows the desk texts; every other type shows the parking texts.
        iconHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String message = "";
                String description = "";
                String description2 = "";
                if (resourceType == 7001) {
                    message = getResources().getString(R.string.modal_title_cession_desk);
                    description = getResources().getString(R.string.modal_description_cession_desk);
                    description2 = getResources().getString(R.string.modal_description_cession_desk2);
                    InformationDialogFragment.newInstance(message, description, description2).show(getFragmentManager(), "InformationDialog");
                } else {
                    message = getResources().getString(R.string.modal_title_cession_parking);
                    description = getResources().getString(R.string.modal_description_cession_parking);
                    description2 = getResources().getString(R.string.modal_description_cession_parking2);
                    InformationDialogFragment.newInstance(message, description, description2).show(getFragmentManager(), "InformationDialog");
                }
            }
        });

        // The time-zone label is shown only when a building was resolved.
        if (building != null) {
            timezoneViewZona.setText(getContext().getResources().getString(R.string.texto_zona_horaria_edificio, AppUtils.formatTimezone(building.getTimezone())));
            timezoneViewZona.invalidate();
        }

        // Turning the switch off restores editable times. Turning it on locks the labels to
        // startDateTime and endDateTime.
        switchCessionAllDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Unchecked: resets fields and labels to the resource's times, re-enables both
                // labels and registers the same picker listeners that initViews set.
                if (!switchCessionAllDay.isChecked()) {
                    refreshTimeViews(CessionFixedFragment.this);
                    txtStartTime.setEnabled(true);
                    txtEndTime.setEnabled(true);

                    layoutStartTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            requestCode = 7001;
                            TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(startDateTime.p()).L(startDateTime.s()),
                                    CessionFixedFragment.this,
                                    timeStepMinutes,
                                    7001).show(getFragmentManager(), "timePickerDialog");


                        }
                    });

                    txtStartTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            requestCode = 7001;
                            TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(startDateTime.p()).L(startDateTime.s()),
                                    CessionFixedFragment.this,
                                    timeStepMinutes,
                                    7001).show(getFragmentManager(), "timePickerDialog");


                        }
                    });

                    layoutEndTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            requestCode = 7002;
                            TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(
                                    endDateTime.p()).L(endDateTime.s()),
                                    CessionFixedFragment.this,
                                    timeStepMinutes,
                                    7002).show(getFragmentManager(), "timePicker");
                        }
                    });

                    txtEndTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            requestCode = 7002;
                            TimePickerDialogFragment.newInstance(DateTime.A(timeZone).H(
                                    endDateTime.p()).L(endDateTime.s()),
                                    CessionFixedFragment.this,
                                    timeStepMinutes,
                                    7002).show(getFragmentManager(), "timePicker");
                        }
                    });
                } else {
                    // Checked: disables both labels, then shows and stores the components of
                    // startDateTime and endDateTime, so a picked time is overwritten.
                    txtStartTime.setEnabled(false);
                    txtEndTime.setEnabled(false);
                    setTimeText(txtStartTime, startDateTime.p(), startDateTime.s());
                    setTimeText(txtEndTime, endDateTime.p(), endDateTime.s());
                    startHour = startDateTime.p();
                    startMinute = startDateTime.s();

                    endHour = endDateTime.p();
                    endMinute = endDateTime.s();
                }
            }
        });

        // Sets selectedDate to now in timeZone; showCalendarDialog depends on this being non-null
        // before any date or repeat tap.
        selectedDate = new DateTime(new DateTime()).R(timeZone);
        fechaInicio.setText(AppUtils.formatDate(selectedDate));
        DateTime startTime = new DateTime();
        DateTime endTime = new DateTime();

        // formatHour prints startTime and endTime in their own UTC zone, not in timeZone, for the
        // info text.
        final DateTimeFormatter formatHour = DateTimeFormat.forPattern("HH:mm");
        String message = null;
        String description = null;

        if (workstation != null) {
            message = getResources().getString(R.string.cession_fixed_resource_title, workstation.getWorkstation().getName());
            startTime = new DateTime(DateTimeZone.UTC).I(workstation.getStartTimeMs());
            endTime = new DateTime(DateTimeZone.UTC).I(workstation.getEndTimeMs());
        } else {
            // As above, a missing parking-slot value falls back to 0L.
            startTime = new DateTime(DateTimeZone.UTC).I(parkingSlot.getStartTimeMs() != null ? parkingSlot.getStartTimeMs() : 0L);
            endTime = new DateTime(DateTimeZone.UTC).I(parkingSlot.getEndTimeMs() != null ? parkingSlot.getEndTimeMs() : 0L);
            message = getResources().getString(R.string.cession_fixed_resource_title, parkingSlot.getParkingSlot().getName());
        }

        description = getResources().getString(R.string.cession_info_fixed_resource, formatHour.print(startTime), formatHour.print(endTime));
        txtInfoFixedResource.setText(description);
        // These fields and the two labels start from the UTC start and end times, the same source
        // refreshTimeViews uses.
        startHour = startTime.p();
        startMinute = startTime.s();

        endHour = endTime.p();
        endMinute = endTime.s();
        setTimeText(txtStartTime, startHour, startMinute);
        setTimeText(txtEndTime, endHour, endMinute);
        // The repeat label and its layout open multiple-date mode and leave requestCode unchanged.
        repeatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showCalendarDialog(CalendarMode.CALENDAR_SELECT_MULTIPLE_MODE);
            }
        });

        layoutRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showCalendarDialog(CalendarMode.CALENDAR_SELECT_MULTIPLE_MODE);
            }
        });

        // The title is the cession_fixed_resource_title text filled with the resource's name.
        fragmentTitle.setText(message);

    }



}
