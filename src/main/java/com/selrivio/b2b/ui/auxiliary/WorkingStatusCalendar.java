/*
 * DRIVES A ONE-MONTH CALENDAR OF A USER'S WORKING STATUSES. THE CONSTRUCTOR SETS THE SHOWN MONTH
 * AND A LIMIT TWELVE MONTHS AHEAD; SETUPCALENDAR CONFIGURES THE CALENDARVIEW, INSTALLS THE DAY AND
 * HEADER BINDERS AND FILLS THE LEGEND FROM STATUSES STORED IN HAWK, AND NAVIGATETOMONTH MOVES THE
 * SHOWN MONTH WITHIN THAT LIMIT. GETSTATUSESFORDAY WORKS OUT WHICH STATUSES A DATE HAS FROM
 * RECURRENCES, THE DEFAULT STATUS AND THE SHOWN MONTH'S EXCEPTIONS. THE SELECTION LIVES EITHER IN
 * SELECTEDDAYS OR IN PERIODSTART AND PERIODEND, AND DISPLAYMODE DECIDES WHICH THE GETTERS READ.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.emoji2.text.w_2;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.DefaultWorkingStatus;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.Recurrence;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingCalendar;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatus;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatuses;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.StatusDescriptionAdapter;
import com.kizitonwose.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import app.ui.comparators.RecurrenceComparator;
import support.CalendarDayBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WorkingStatusCalendar {
    public final CalendarView calendarView;
    public final Fragment fragment;
    public TextView monthTitle;
    public UserWorkingStatusInformation workingStatusInfo;
    public final GridView legendGrid;
    /**
     * DAYS PICKED ONE BY ONE; THE SELECTION GETTERS READ THIS ONLY IN CALENDAR_SELECT_DAY_MODE.
     */
    public ArrayList selectedDays = null;
    public LocalDate periodStart = null;
    public LocalDate periodEnd = null;
    public YearMonth currentMonth;
    /**
     * LAST MONTH NAVIGATETOMONTH MAY REACH; SET IN THE CONSTRUCTOR.
     */
    public YearMonth maxMonth = null;
    public CalendarDisplayMode displayMode = CalendarDisplayMode.CALENDAR_SHOW_DAY_MODE;
    public boolean selectable = true;

    /**
     * DAYS BEFORE TODAY GET GRIS_03 TEXT, TODAY AND LATER DAYS GRIS_01; EITHER WAY THE DAY
     * BACKGROUND IS TINTED TRANSPARENT.
     */
    public static void applyDayStyle(final WorkingStatusCalendar calendar, final DayViewHolder dayViewHolder) {
        Fragment fragment = calendar.fragment;
        TextView dayTextView = dayViewHolder.dayText;
        if (LocalDate.now().isAfter(dayViewHolder.dayData.date))
        {
            dayTextView.setTextColor(fragment.getResources().getColor(R.color.gris_03));
            tintDay(dayViewHolder, fragment.getResources().getColor(R.color.transparent));
        }
        else
        {
            dayTextView.setTextColor(fragment.getResources().getColor(R.color.gris_01));
            tintDay(dayViewHolder, fragment.getResources().getColor(R.color.transparent));
        }
    }

    // THE WEEK ALWAYS STARTS ON MONDAY HERE, WHATEVER THE LOCALE SAYS
    public static LocalDate startOfWeek(LocalDate anyDayInWeek) {
        DayOfWeek currentDay = anyDayInWeek.getDayOfWeek();
        // DAYOFWEEK VALUES RUN FROM MONDAY 1 TO SUNDAY 7, SO A WEDNESDAY GOES BACK 3 - 1 = 2 DAYS
        // AND A SUNDAY BACK 6.
        int daysToSubtract = currentDay.getValue() - DayOfWeek.MONDAY.getValue();
        return anyDayInWeek.minusDays(daysToSubtract);
    }

    /**
     * MAPS THE DEFAULT LOCALE'S JAVA.UTIL.CALENDAR FIRST WEEKDAY TO A THREETEN DAYOFWEEK FOR THE
     * CALENDARVIEW; ANY UNLISTED VALUE FALLS TO MONDAY.
     */
    public static DayOfWeek getFirstDayOfWeek2() {
        int firstDayOfAndroid = Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek();

        switch (firstDayOfAndroid) {
            case Calendar.SUNDAY:
                return DayOfWeek.SUNDAY;
            case Calendar.TUESDAY:
                return DayOfWeek.TUESDAY;
            case Calendar.WEDNESDAY:
                return DayOfWeek.WEDNESDAY;
            case Calendar.THURSDAY:
                return DayOfWeek.THURSDAY;
            case Calendar.FRIDAY:
                return DayOfWeek.FRIDAY;
            case Calendar.SATURDAY:
                return DayOfWeek.SATURDAY;
            case Calendar.MONDAY:
            default:
                return DayOfWeek.MONDAY;
        }
    }

    /**
     * SRC MODE MAKES THE TINT COLOUR REPLACE THE DRAWABLE'S OWN PIXELS; MUTATE GIVES THIS VIEW ITS
     * OWN DRAWABLE STATE, SO OTHER VIEWS SHARING THE SAME DRAWABLE KEEP THEIR COLOUR.
     */
    public static void tintView(final int color, final View view) {
        view.setVisibility(View.VISIBLE);
        view.getBackground().setTintMode(PorterDuff.Mode.SRC);
        view.getBackground().mutate().setTint(color);
    }

    public static void tintDay(final DayViewHolder dayViewHolder, final int color) {
        final View backgroundView = dayViewHolder.background;
        backgroundView.getBackground().setTintMode(PorterDuff.Mode.SRC);
        backgroundView.getBackground().setTint(color);
    }

    /**
     * SELECTABLE IS SET TO TRUE AND THEN OVERWRITTEN BY THE ARGUMENT. THE MONTH LIMIT IS TWELVE
     * MONTHS AFTER THE MONTH OF CONSTRUCTION, E.G. BUILT IN MARCH, MARCH OF NEXT YEAR IS THE LAST
     * REACHABLE MONTH.
     */
    public WorkingStatusCalendar(
            final Fragment fragment,
            final CalendarView calendarView,
            final UserWorkingStatusInformation workingStatusInformation,
            final GridView legendGrid,
            final boolean selectable
    ) {
        this.selectable = true;
        this.fragment = fragment;
        this.calendarView = calendarView;
        this.workingStatusInfo = workingStatusInformation;
        this.legendGrid = legendGrid;
        this.currentMonth = YearMonth.now();
        maxMonth = currentMonth.plusMonths(12);
        this.selectable = selectable;
        if (selectedDays == null) {
            selectedDays = new ArrayList();
        }
    }


    /**
     * RETURNS THE DAYS STRICTLY BETWEEN THE PERIOD ENDS, BOTH ENDS LEFT OUT: START ON THE 10TH AND
     * END ON THE 13TH GIVE THE 11TH AND 12TH. EMPTY IF EITHER END IS NULL OR THE ENDS ARE LESS
     * THAN TWO DAYS APART.
     */
    public ArrayList getDatesBetween()
    {
        ArrayList daysInBetween = new ArrayList();
        if (periodStart != null && periodEnd != null) {
            LocalDate day = periodStart.plusDays(1);

            while (day.isBefore(periodEnd))
            {
                daysInBetween.add(day);
                day = day.plusDays(1);
            }
        }

        return daysInBetween;
    }

    public LocalDate getSelectionEnd() {
        if (displayMode == CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE) {
            // THE LAST ADDED DAY COUNTS AS THE END; AN EMPTY LIST MAKES GET THROW
            // INDEXOUTOFBOUNDSEXCEPTION.
            return selectedDays != null ? (LocalDate) selectedDays.get(selectedDays.size() - 1) : null;
        } else {
            return periodEnd;
        }
    }

    /**
     * BUILDS A YEAR-MONTH KEY WITH A TWO-DIGIT MONTH, E.G. MONTH 3 OF YEAR Y GIVES "Y-03"; THE
     * EXCEPTION LOOKUPS USE IT, AND IT IS "" WHEN NO MONTH IS SET.
     */
    public String getMonthKey() {
        if (currentMonth != null) {
            String day = String.valueOf(Month.of(currentMonth.getMonthValue()).getValue());

            if (day.length() == 1) {
                day = "0" + day;
            }

            return currentMonth.getYear() + "-" + day;

        } else
            return "";
    }

    public LocalDate getSelectionStart() {
        if (displayMode == CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE) {
            // THE FIRST ADDED DAY COUNTS AS THE START; AN EMPTY LIST MAKES GET THROW.
            return selectedDays != null ? (LocalDate) selectedDays.get(0) : null;
        } else {
            return periodStart;
        }
    }

    /**
     * COLLECTS THE STATUSES OF ONE DATE. THE FIRST RECURRENCE THAT COVERS IT GIVES AN ENTRY WITH
     * FIRST ARGUMENT 2; IF NONE DOES, THE DEFAULT STATUS GIVES ONE WITH 3. THEN EVERY MATCHING
     * EXCEPTION ADDS ONE WITH 1, SO A DAY CAN END WITH SEVERAL ENTRIES. A NULL INFO GIVES AN EMPTY
     * LIST.
     */
    public ArrayList getStatusesForDay(final LocalDate whichDate) {
        ArrayList statuses = new ArrayList();

        if (workingStatusInfo == null) {
            return statuses;
        }

        if (workingStatusInfo.getUserWorkingCalendar() != null) {
            UserWorkingCalendar calendar = workingStatusInfo.getUserWorkingCalendar();
            ArrayList recurrences = calendar.getRecurrences() != null ? (ArrayList) calendar.getRecurrences() : null;

            if (recurrences != null) {
                // SORTS THE CALENDAR'S OWN LIST IN PLACE, AND THE BREAK BELOW MEANS THE FIRST
                // MATCH IN THIS ORDER WINS.
                Collections.sort(recurrences, new RecurrenceComparator(1));
                Iterator rit = recurrences.iterator();

                while (rit.hasNext()) {
                    Recurrence r = (Recurrence) rit.next();
                    // ONLY DATES BEFORE TODAY PLUS TWELVE MONTHS CAN MATCH A RECURRENCE; A NULL
                    // DATE MATCHES NONE AND FALLS TO THE DEFAULT STATUS.
                    boolean isCorrectYear = whichDate != null ? LocalDate.now().plusMonths(12).isAfter(whichDate) : false;
                    WorkingStatusEntry2 recurrenceEntry = null;

                    if (isCorrectYear) {
                        boolean switchOn = false;
                        boolean switchOnDay = false;
                        LocalDate recurrenceStartDate = LocalDate.parse(r.getStartDate());
                        // THE WEEKDAYS ARE SEMICOLON-SEPARATED AND UPPERCASED HERE, TO BE COMPARED
                        // WITH ENGLISH FULL NAMES LIKE "MONDAY".
                        List daysOfWeek = Arrays.asList(r.getDaysOfWeek().toUpperCase().split(";"));
                        LocalDate tmpStartDate = recurrenceStartDate;

                        // THE FREQUENCY COUNTS WEEKS, AND MUST BE ABOVE ZERO FOR TMPSTARTDATE TO
                        // MOVE FORWARD IN THE LOOP.
                        int recurrencyRange = r.getFrequency();

                        // STEP THROUGH THE RECURRENCE WEEKS UNTIL THE ONE HOLDING THE DAY IS FOUND
                        while (!switchOnDay && (
                                startOfWeek(tmpStartDate).isBefore(whichDate) || startOfWeek(tmpStartDate).isEqual(whichDate))
                                ) {

                            LocalDate tmpEndOfWeek = tmpStartDate;
                            DayOfWeek tmpEndOfWeekDay = tmpEndOfWeek.getDayOfWeek();
                            // MOVES TO THE SUNDAY OF TMPSTARTDATE'S WEEK.
                            tmpEndOfWeek = tmpEndOfWeek.plusDays(DayOfWeek.SUNDAY.getValue() - tmpEndOfWeekDay.getValue());
                            if (
                                    (startOfWeek(tmpStartDate).isBefore(whichDate) || startOfWeek(tmpStartDate).isEqual(whichDate)) && tmpEndOfWeek.isAfter(whichDate) ||
                                            tmpEndOfWeek.isEqual(whichDate)
                            ) {
                                switchOnDay = true;
                            } else {
                                // E.G. START MONDAY THE 1ST, FREQUENCY 2, DATE WEDNESDAY THE 17TH:
                                // THE WEEK OF THE 1ST ENDS ON THE 7TH, SO IT MOVES TO THE 15TH,
                                // WHOSE WEEK HOLDS THE 17TH. FOR THE 10TH THE 15TH'S WEEK STARTS
                                // TOO LATE AND THE LOOP ENDS UNMATCHED.
                                tmpStartDate = tmpStartDate.plusWeeks(recurrencyRange);
                            }
                        }

                        switchOn = switchOnDay;
                        // A FOUND WEEK IS NOT ENOUGH: THE DATE MUST ALSO BE ON OR AFTER THE
                        // RECURRENCE START AND FALL ON ONE OF ITS LISTED WEEKDAYS.
                        if (
                                switchOn &&
                                        (whichDate.isAfter(recurrenceStartDate) || whichDate.isEqual(recurrenceStartDate)) &&
                                        daysOfWeek.contains(whichDate.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toUpperCase())
                        ) {
                            recurrenceEntry = new WorkingStatusEntry2(2,
                                    r.getRecurrenceWorkingStatus().getId(),
                                    r.getRecurrenceWorkingStatus().getDescription(),
                                    r.getRecurrenceWorkingStatus().getColor(), null);
                        }
                    }

                    if (recurrenceEntry != null) {
                        statuses.add(recurrenceEntry);
                        break;
                    }
                }
            }

            // THE DEFAULT STATUS IS USED ONLY WHEN NO RECURRENCE MATCHED.
            if (statuses.size() == 0) {
                DefaultWorkingStatus defaultWorkingStatus = calendar.getDefaultWorkingStatus();
                if (defaultWorkingStatus != null)
                    statuses.add(new WorkingStatusEntry2(3, defaultWorkingStatus.getId(),
                            defaultWorkingStatus.getDescription(),
                            defaultWorkingStatus.getColor(), null));
            }
        }

        if (workingStatusInfo.getUserWorkingStatusExceptions() == null) {
            return statuses;
        }

        if (whichDate != null) {
            // THE EXCEPTION LISTS ARE LOOKED UP UNDER THE SHOWN MONTH'S KEY, NOT WHICHDATE'S;
            // SINGLE INSTANCES MATCH BY EXACT START DATE STRING IN YYYY-MM-DD FORM.
            ArrayList<UserWorkingStatusException> exceptions = workingStatusInfo.getSingleInstances(getMonthKey());
            for (UserWorkingStatusException e : exceptions) {
                if (e.getStartDate().equals(whichDate.format(DateTimeFormatter.ISO_LOCAL_DATE))) {
                    statuses.add(
                            new WorkingStatusEntry2(1, e.getId(),
                                    e.getWorkingStatus().getDescription(),
                                    e.getWorkingStatus().getColor(), e));
                }
            }

            ArrayList<UserWorkingStatusException> seriesMasters = workingStatusInfo.getSeriesMaster(getMonthKey());

            for (UserWorkingStatusException e : seriesMasters) {
                LocalDate expStartDate = LocalDate.parse(e.getStartDate());
                LocalDate expEndDate = LocalDate.parse(e.getEndDate());

                // A SERIES COVERS ITS WHOLE RANGE, BOTH START AND END DAYS INCLUDED.
                if ((whichDate.equals(expStartDate) || whichDate.isAfter(expStartDate)) &&
                        (whichDate.equals(expEndDate) || whichDate.isBefore(expEndDate))
                ) {
                    statuses.add(new WorkingStatusEntry2(1, e.getId(),
                            e.getWorkingStatus().getDescription(),
                            e.getWorkingStatus().getColor(), e));
                }
            }

            ArrayList<UserWorkingStatusException> exceptionNonSeries = workingStatusInfo.getExceptions(getMonthKey());

            for (UserWorkingStatusException ex : exceptionNonSeries) {
                if (ex.getStartDate().equals(whichDate.format(DateTimeFormatter.ISO_LOCAL_DATE))) {
                    statuses.add(new WorkingStatusEntry2(1, ex.getId(),
                            ex.getWorkingStatus().getDescription(),
                            ex.getWorkingStatus().getColor(), ex));
                }
            }
        }

        return statuses;
    }

    /**
     * A NEGATIVE INCREMENT GOES BACK; A MOVE PAST MAXMONTH IS IGNORED. THE VIEW IS SET UP AGAIN
     * WITH THE SAME FIRST AND LAST MONTH, SO IT ONLY EVER HOLDS THE SHOWN MONTH.
     */
    public void navigateToMonth(int increment) {
        if (currentMonth.plusMonths(increment).compareTo(this.maxMonth) <= 0) {
            currentMonth = currentMonth.plusMonths(increment);
            calendarView.setup(currentMonth, currentMonth, getFirstDayOfWeek2());
            calendarView.scrollToMonth(currentMonth);
            updateMonthTitle();
            calendarView.notifyMonthChanged(currentMonth);
        }
    }

    public void setupCalendar() {
        calendarView.setNestedScrollingEnabled(false);
        currentMonth.minusMonths(0);
        currentMonth.plusMonths(12);
        // START AND END MONTH ARE THE SAME, SO THE VIEW HOLDS ONE MONTH AND NAVIGATETOMONTH
        // REBUILDS IT ON EACH MOVE.
        calendarView.setup(currentMonth, currentMonth, getFirstDayOfWeek2());
        calendarView.scrollToMonth(currentMonth);
        updateMonthTitle();

        // BOTH BINDERS GET THIS INSTANCE, SO THEY READ ITS STATE WHEN THEY DRAW DAYS AND HEADERS.
        calendarView.setDayBinder(new CalendarDayBinder(4, this));
        calendarView.setMonthHeaderBinder(new w_2(3, this));

        String currentMonthKey = getMonthKey();
        WorkingStatusEntry2 instanceStatus;
        HashMap<String, WorkingStatusEntry2> instanceStatuses = new HashMap<>();

        // KEYED BY STATUS ID, SO EACH STATUS HOLDS ONE ENTRY AND A LATER PUT WITH THE SAME ID
        // REPLACES THE EARLIER ONE.
        if (workingStatusInfo != null) {

            HashMap<String, HashMap<String, UserWorkingStatusException>> instances = workingStatusInfo.getUserWorkingStatusExceptions().get(currentMonthKey);
            if (instances != null && instances.values() != null) {
                for (HashMap<String, UserWorkingStatusException> exceptionsMap : instances.values()) {
                    for (UserWorkingStatusException ex : exceptionsMap.values()) {
                        instanceStatus = new WorkingStatusEntry2(1,
                                ex.getWorkingStatus().getId(),
                                ex.getWorkingStatus().getDescription(),
                                ex.getWorkingStatus().getColor(), null);
                        instanceStatuses.put(ex.getWorkingStatus().getId(), instanceStatus);
                    }
                }
            }

            if (workingStatusInfo.getUserWorkingCalendar() != null) {
                if (workingStatusInfo.getUserWorkingCalendar().getDefaultWorkingStatus() != null) {
                    DefaultWorkingStatus dws = workingStatusInfo.getUserWorkingCalendar().getDefaultWorkingStatus();
                    instanceStatus = new WorkingStatusEntry2(1, dws.getId(), dws.getDescription(), dws.getColor(), null);
                    instanceStatuses.put(dws.getId(), instanceStatus);
                }

                if (workingStatusInfo.getUserWorkingCalendar().getRecurrences() != null) {
                    for (Recurrence r : workingStatusInfo.getUserWorkingCalendar().getRecurrences()) {
                        instanceStatus = new WorkingStatusEntry2(1, r.getRecurrenceWorkingStatus().getId(),
                                r.getRecurrenceWorkingStatus().getDescription(),
                                r.getRecurrenceWorkingStatus().getColor(), null);
                        instanceStatuses.put(r.getRecurrenceWorkingStatus().getId(), instanceStatus);
                    }
                }
            }
        }

        // THE LEGEND COMES FROM THE STATUSES SAVED IN HAWK UNDER THIS KEY, NOT FROM THIS USER'S
        // CALENDAR, WITH ONE ITEM PER STATUS IN LIST ORDER.
        UserWorkingStatuses userWorkingStatuses = (UserWorkingStatuses) Hawk.get("USER_ORGANIZATION_WORKING_STATUSES");
        UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");

        if (userWorkingStatuses != null && userWorkingStatuses.getUserWorkingStatuses() != null) {
            ArrayList<LegendItem> legendItems = new ArrayList<>();
            for (UserWorkingStatus status : userWorkingStatuses.getUserWorkingStatuses()) {
                status.getId();
                LegendItem legendItem = new LegendItem(status.getColor(), status.getDescription());
                legendItems.add(legendItem);
            }

            Context context = fragment.getContext();

            StatusDescriptionAdapter adapter = new StatusDescriptionAdapter(context, legendItems);

            if (legendGrid != null) {
                legendGrid.setAdapter(adapter);
                // THE GRID IS DISABLED SO THE LEGEND ITEMS TAKE NO CLICKS.
                legendGrid.setEnabled(false);
                legendGrid.invalidateViews();
            }
        }
    }

    /**
     * ASKS THE VIEW TO REDRAW THE PERIOD ENDS AND EACH LISTED DAY; NULL ENDS ARE SKIPPED, BUT DAYS
     * MUST NOT BE NULL.
     */
    public void refreshDates(LocalDate start, LocalDate end, ArrayList days) {
        if (start != null) calendarView.notifyDateChanged(start);
        if (end != null) calendarView.notifyDateChanged(end);

        if (days.size() > 0) {
            Iterator it = days.iterator();

            while (it.hasNext()) {
                LocalDate refreshDay = (LocalDate) it.next();
                calendarView.notifyDateChanged(refreshDay);
            }
        }
    }

    public void updateMonthTitle() {
        TextView monthView = monthTitle;
        // MONTHTITLE IS NOT SET IN THE CONSTRUCTOR; UNTIL IT IS ASSIGNED THIS DOES NOTHING.
        if (monthView != null) {
            String monthName = Month.of(this.currentMonth.getMonthValue())
                    .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());

            // STANDALONE NAMES CAN BE LOWERCASE IN SOME LOCALES, SO ONLY THE FIRST LETTER IS
            // RAISED, E.G. "MARCH" THEN A SPACE AND THE YEAR.
            monthName = monthName.substring(0, 1).toUpperCase() + monthName.substring(1);

            monthView.setText(new StringBuilder().append(monthName).append(" ")
                    .append(this.currentMonth.getYear()).toString());
        }
    }
}
