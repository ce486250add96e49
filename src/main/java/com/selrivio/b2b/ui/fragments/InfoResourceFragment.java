/*
 * Shows one bookable resource and a single-day schedule for the day held in selectedCalendar,
 * doing its time work in the time zone of the resource's floor. Reloads run through
 * UiTaskRunnable(0) on the UI thread. They start from initViews, from an ActionEvent with id 1 and
 * from an OK fragment result. Schedule data is requested with the bearer token stored in Hawk and
 * handed to callback objects. The availability checks (holiday, blacklist, smart parking, shift
 * end, advance limit) share nullable Boolean caches and the date lists held in public fields.
 * Nearly every method dereferences resource and its floor, so resource must be set before they
 * run.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import app.booking.RuleShift;
import app.booking.slots.SlotsView;
import app.holder.ActionEvent;
import app.holder.RefreshEvent;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;
import com.selrivio.b2b.data.models.userresources.response.UserGroupType;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.auxiliary.BookingPeriod;
import com.selrivio.b2b.ui.auxiliary.CWeekView;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.DateMarker;
import com.selrivio.b2b.ui.auxiliary.DinningShiftComparator;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ParkingMarker;
import com.selrivio.b2b.ui.auxiliary.SlotMarker;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.orhanobut.hawk.Hawk;

import org.joda.time.DateTime;
import logging.ErrorLogger;
import org.threeten.bp.LocalDate;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class InfoResourceFragment extends BaseFragment implements SlotMarker, SlotsView, DateMarker, ParkingMarker {

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutResource; they stay null
     * until binding has run.
     */
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.list_view_services) RecyclerView recyclerViewServices;
    @BindView(R.id.recycler_view_manuals) RecyclerView recyclerViewManuals;

    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_booking_title) TextView txtBookingsTitle;
    @BindView(R.id.txt_manual_booking_title) TextView txtManualTitle;
    @BindView(R.id.layout_no_services) ConstraintLayout layoutNoServices;
    @BindView(R.id.layout_info_manuals) ConstraintLayout layoutInfoManuals;

    @BindView(R.id.layout_info_booking) CardView layoutInfoBooking;
    @BindView(R.id.layout_info_message) ConstraintLayout layoutInfoMessage;
    @BindView(R.id.txt_info_message) TextView txtInfoMessage;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.segmented_control) SegmentedControl segmentedControl;
    @BindView(R.id.layout_segmented_control) CardView layoutSegmentedControl;

    @BindView(R.id.layout_date) ConstraintLayout layoutDate;
    @BindView(R.id.layout_capacity) ConstraintLayout layoutCapacity;
    @BindView(R.id.layout_features) ConstraintLayout layoutFeatures;
    @BindView(R.id.layout_cost_per_hour) ConstraintLayout layoutCostPerHour;

    @BindView(R.id.layout_online_meeting) ConstraintLayout layoutOnlineMeeting;
    @BindView(R.id.layout_info_services) ConstraintLayout layoutInfoServices;
    @BindView(R.id.layout_service) ConstraintLayout layoutService;
    @BindView(R.id.txt_no_service_title) TextView txtNoServiceTitle;
    @BindView(R.id.txt_no_service_description) TextView txtNoServiceDescription;

    @BindView(R.id.txt_cost_per_hour) TextView txtCostPerHour;
    @BindView(R.id.txt_subcategory) TextView textViewSubcategory;
    @BindView(R.id.txt_service_title) TextView txtServiceTitle;
    @BindView(R.id.txt_resource_address) TextView textViewLocation;
    @BindView(R.id.txt_resource_name) TextView textViewName;
    @BindView(R.id.txt_show_map) TextView txtShowMap;

    @BindView(R.id.layout_background) ImageView layoutBackground;

    @BindView(R.id.txt_date) TextView textViewDate;
    @BindView(R.id.txt_capacity) TextView textViewCapacity;
    @BindView(R.id.txt_poster_code) TextView textViewPosterCode;
    @BindView(R.id.txt_time_zone) TextView txtTimeZone;
    @BindView(R.id.txt_resource_features) TextView textViewFeatures;

    /**
     * Single-day grid, fully configured by setupWeekView.
     */
    @BindView(R.id.week_view) CWeekView weekView;

    public int slotMinutes = 15;
    /**
     * Day the screen shows and checks; most methods read its instant in the floor zone.
     */
    public Calendar selectedCalendar = Calendar.getInstance();
    public int defaultStartHour = 7;
    public  int defaultStartMinute = 0;
    /**
     * The visible window defaults to 07:00 to 23:00; setupWeekView may replace startHour and
     * startMinute with the current time when the selected day is today.
     */
    public int startHour = 7;
    public int startMinute = 0;
    public int endHour = 23;
    public int endMinute = 0;
    /**
     * Floor zone cache, filled on first call to getTimeZone.
     */
    public DateTimeZone timeZone = null;

    /**
     * null means not yet computed; each check method fills its field on first call and reuses it
     * until the field is set back to null.
     */
    public Boolean cachedBlacklisted = null;
    public Boolean cachedPastDay = null;
    public Boolean cachedHoliday = null;
    public Boolean cachedSmartParking = null;
    public Boolean cachedPastEndTime = null;

    /**
     * Must be set before loading starts, since most methods reach through it to the floor id.
     */
    public Resource resource;
    public ScheduleInfoOfResource scheduleInfo;
    public Building cachedBuilding;

    /**
     * Raw lists: holidays is read by isDateInList and skipDatesInList, and blacklistedDates is
     * matched against CalendarDate values in isBlacklisted.
     */
    public ArrayList holidays;
    public ArrayList blockedDates;
    public ArrayList unavailableDates;
    public ArrayList pendingDates;
    public ArrayList blacklistedDates;

    /**
     * Static, so it takes the fragment as an argument; it does nothing until resource is set. The
     * zone label is inserted into a formatted string resource, and invalidate() asks for a redraw.
     */
    public static void updateTimeZoneText(InfoResourceFragment infoResourceFragment) {
        if (infoResourceFragment.resource != null) {
            String text = BookingUtils.getZoneLabelNow(BookingUtils.getFloorTimezone(infoResourceFragment.resource.getFloor().getId()));
            infoResourceFragment.txtTimeZone.setText(infoResourceFragment.getContext().getResources().getString(R.string.texto_zona_horaria_edificio, text));
            infoResourceFragment.txtTimeZone.invalidate();
        }
    }

    /**
     * Starts from the global per-category advance setting and builds a limit date in the floor
     * zone from it. The result is true when baseDate.e(selectedDateTime) is false.
     */
    public final boolean isBeyondAdvanceLimit(String resourceCategory){
        boolean isOverAdvanced = false;

        int generalCategoryMaxAdvance = GlobalApplication.getAdvanceBookingDays(resourceCategory);

        // The fallback runs only when the global value is 0. It takes the resource rule's maximum
        // advance, or 0 without a rule. For PARKING, the building's parking rule replaces it after
        // rounding up with toDaysCeil; for DINNING_AREA, the dining rule value replaces it
        // unchanged. A missing building or rule keeps the resource-rule value.
        if(generalCategoryMaxAdvance == 0 && resource != null){
            UserInfo user = GlobalApplication.getUserInfo();

            Building building = getBuilding();

            int maxAdvancePeriod = resource != null && resource.getResourceRule() != null? resource.getResourceRule().getMaximumAdvance() : 0;
            String category = resource.getSubcategory().getCategory();

            if (category.equals("PARKING")) {
                if(building != null){
                    ParkingRule rule = GlobalApplication.getParkingRuleByBuilding(building.getId());
                    if(rule != null)
                        maxAdvancePeriod = BookingUtils.toDaysCeil(rule.getMaximumAdvance());
                }
            } else if (category.equals("DINNING_AREA")) {
                if(building != null){
                    DinningAreaRule rule = GlobalApplication.getDinningAreaRuleByBuilding(building.getId());
                    if(rule != null)
                        maxAdvancePeriod = rule.getMaximumAdvance();
                }
            }

            generalCategoryMaxAdvance = maxAdvancePeriod;
        }

        // The floor zone is resolved again here instead of through getTimeZone, and the instant of
        // selectedCalendar is passed through R with that zone.
        DateTimeZone timeZoneFloorDate = DateTimeZone.forID(BookingUtils.getFloorTimezone(resource.getFloor().getId()));
        DateTime selectedDateTime = (new DateTime(selectedCalendar.getTimeInMillis())).withZone(timeZoneFloorDate);
        DateTime baseDate = new DateTime(timeZoneFloorDate).plusDays(generalCategoryMaxAdvance);

        // Runs only when digital disconnection is allowed for the category. skipDatesInList gets a
        // CalendarDate built from r(), q() and k() of baseDate. The year, month and day of the
        // returned date are then written back onto baseDate through Q, M and G.
        if (GlobalApplication.isDigitalDisconnectionAllowed(resourceCategory)) {
            LocalDate skippedBaseDate = BookingUtils.skipDatesInList(LocalDate.of(baseDate.getYear(), baseDate.getMonthOfYear(), baseDate.getDayOfMonth()), holidays);
            baseDate = baseDate.withYear(skippedBaseDate.getYear()).withMonthOfYear(skippedBaseDate.getMonthValue()).withDayOfMonth(skippedBaseDate.getDayOfMonth());
        }

        isOverAdvanced = !(baseDate.isBefore(selectedDateTime));

        return isOverAdvanced;
    }

    /**
     * runOnUiThread only calls the run() of the Thread object, and that run() runs
     * FragmentUiRunnable(1) on the UI thread; the Thread itself is never started. Any exception,
     * for instance from getActivity() returning null after detach, is logged and dropped.
     */
    public static void runOnMainThread(final InfoResourceFragment infoResourceFragment) {
        try {
            infoResourceFragment.getActivity().runOnUiThread(new Thread(new FragmentUiRunnable(1, infoResourceFragment)));
        }
        catch (Exception e) {
            Log.e("InfoResourceFragment", "Exception: " + e.getMessage());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_info_resource;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        d_2.F(this.txtTitle);
        d_2.B(this.txtShowMap);
        d_2.F(this.textViewName);

        d_2.F(this.txtManualTitle);

        d_2.F(this.txtBookingsTitle);

        d_2.F(this.txtServiceTitle);

        String[] daysWeek = getResources().getStringArray(R.array.diassemanadatetime);
        String[] months = getResources().getStringArray(R.array.mesesanio);

        this.txtShowMap.setOnClickListener(new ResourceMapClickListener(this));

        // One BookingActionClickListener2 instance serves both the date text and its surrounding
        // layout, so a tap on either one behaves the same.
        BookingActionClickListener2 bookingActionClickListener = new BookingActionClickListener2(this, 2);

        this.textViewDate.setOnClickListener(bookingActionClickListener);
        layoutDate.setOnClickListener(bookingActionClickListener);

        Bundle extras = getArguments();
        // Without arguments the fragment calls pop() instead of loading. With arguments, loading
        // is posted as UiTaskRunnable(0), the same task that onEventReceive and onFragmentResult
        // post.
        if (extras != null) {
            String strEventId = extras.getString("ARG_PARAM_BOOKING","");

            getActivity().runOnUiThread(new DialogUpdateRunnable(0, this));
        } else {
            pop();
        }

    }

    /**
     * Needs an AUTHTOKEN already stored in Hawk, because getToken is called on it directly.
     * enqueue queues the request asynchronously, and refreshState goes to the InfoResourceCallback
     * that receives the response.
     */
    public final void loadBuildingData(String rawBody, boolean refreshState) {
        AuthToken token = Hawk.get("AUTHTOKEN");
        String bearer = "Bearer " + token.getToken();
        logger.getBuildingHolidayCalendars(bearer, "ANDROID/3.11.7", rawBody).enqueue(new InfoResourceCallback(this, refreshState));
    }

    /**
     * Both calendars get the floor zone before their instant is set, so their hour fields read in
     * building time. Periods of 900000 ms (15 minutes) or less get progress 0. For example, start
     * 0 and end 900000 gives 0, while end 900001 keeps whatever BookingPeriod set.
     */
    public final BookingPeriod createEvent(int pbk_id, long start, long end, String title) {
        DateTimeZone timeZoneFloorDate = DateTimeZone.forID(BookingUtils.getFloorTimezone(this.resource.getFloor().getId()));

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(timeZoneFloorDate.toTimeZone());
        startCalendar.setTimeInMillis(start);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeZone(timeZoneFloorDate.toTimeZone());
        endCalendar.setTimeInMillis(end);

        BookingPeriod event = new BookingPeriod(pbk_id, title, startCalendar, endCalendar);
        if ((end - start) <= 15 * 60 * 1000) {
            event.progress = 0.0f;
        }

        return event;
    }

    /**
     * Same as createEvent with the title "+", then two resource colors are stored into the event
     * fields startIndex and endIndex.
     */
    public final BookingPeriod createHighlightedEvent(int pbk_id, long start, long end) {
        BookingPeriod event = this.createEvent(pbk_id, start, end, "+");
        event.startIndex = this.getResources().getColor(R.color.dark_mint);
        event.endIndex = this.getResources().getColor(R.color.green_location);
        return event;
    }

    /**
     * Returns true when the selected day is in holidays, is blacklisted or is blocked for smart
     * parking. Otherwise it returns the isWorkingDay result, and failing that isPastEndTime. The
     * checks short-circuit, so later ones run only when earlier ones are false. Results are
     * cached, so after selectedCalendar changes the Boolean fields must be cleared before the
     * answer follows the new day.
     */
    public final boolean isAvailable() {
        if (this.cachedHoliday == null) {
            this.cachedHoliday = BookingUtils.isDateInList(this.selectedCalendar.getTimeInMillis(), this.getTimeZone(), this.holidays);
        }
        if (this.cachedHoliday || this.isBlacklisted() || this.isSmartParkingBlocked()) {
            return true;
        }
        if (this.cachedPastDay == null) {
            this.cachedPastDay = BookingUtils.isWorkingDay(this.selectedCalendar.getTimeInMillis(), this.getTimeZone());
        }
        return this.cachedPastDay || this.isPastEndTime();
    }

    /**
     * The argument is used as the date pattern; an empty string selects yyyy-MM-dd, which
     * loadScheduleInfo relies on. A null selectedCalendar is first replaced with the current
     * instant.
     */
    public final String formatSelectedDate(String rawBody) {
        if(selectedCalendar == null) {
            selectedCalendar = Calendar.getInstance();
        }

        DateTimeZone zone = DateTimeZone.forID(BookingUtils.getFloorTimezone(resource.getFloor().getId()));
        DateTime d = (new DateTime(zone)).withMillis(selectedCalendar.getTimeInMillis());
        String pattern = rawBody.equals("") ? "yyyy-MM-dd" : rawBody;

        return BookingUtils.formatDateWithPattern(d, pattern);
    }

    /**
     * Groups that are not smart parking always get false. The day test compares YEAR and
     * DAY_OF_YEAR of the selected instant with those of now, both read in the floor zone.
     */
    public final boolean isSmartParkingBlocked() {
        if (this.cachedSmartParking == null) {
            this.cachedSmartParking = false;
            boolean blocked = false;
            if (this.resource.getGroup().getType().equals(UserGroupType.SMART_PARKING.getType())) {
                Calendar today = Calendar.getInstance(this.getTimeZone().toTimeZone());
                Calendar selected = Calendar.getInstance(this.getTimeZone().toTimeZone());
                selected.setTimeInMillis(this.selectedCalendar.getTimeInMillis());
                // Smart parking can only be booked for the current day
                blocked = !(selected.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && selected.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR));
            }
            this.cachedSmartParking = blocked;
        }
        return this.cachedSmartParking;
    }

    /**
     * For PARKING or DINNING_AREA resources, the building's shifts are sorted with the matching
     * comparator and the last one supplies getEndMs, cast to int. PARKING is tested first, so a
     * resource matching both categories uses the parking shifts. An empty shift list leaves the
     * result false.
     */
    public final boolean isPastEndTime() {
        if (this.cachedPastEndTime == null) {
            this.cachedPastEndTime = false;
            if (ErrorLogger.hasCategory(this.resource, "PARKING") || ErrorLogger.hasCategory(this.resource, "DINNING_AREA")) {
                RuleShift lastShift = null;
                if (ErrorLogger.hasCategory(this.resource, "PARKING")) {
                    // Collections.sort reorders the list returned by getShifts in place; the last
                    // entry is then read through fresh getShifts calls.
                    Building building = this.getBuilding();
                    if (building != null && building.getParkingRule() != null) {
                        Collections.sort(building.getParkingRule().getShifts(), new ParkingShiftComparator(2));
                        if (!building.getParkingRule().getShifts().isEmpty()) {
                            lastShift = building.getParkingRule().getShifts().get(building.getParkingRule().getShifts().size() - 1);
                        }
                    }
                } else if (ErrorLogger.hasCategory(this.resource, "DINNING_AREA")) {
                    Collections.sort(this.getBuilding().getDinningAreaRule().getShifts(), new DinningShiftComparator(2));
                    if (!this.getBuilding().getDinningAreaRule().getShifts().isEmpty()) {
                        lastShift = this.getBuilding().getDinningAreaRule().getShifts().get(this.getBuilding().getDinningAreaRule().getShifts().size() - 1);
                    }
                }
                if (lastShift != null) {
                    int n = (int)lastShift.getEndMs();
                    if ((new DateTime(this.selectedCalendar)).withZone(this.getTimeZone()).withMillisOfDay(n).isBeforeNow()) {
                        this.cachedPastEndTime = true;
                    }
                }
            } else if (this.resource.getResourceRule() != null && !this.resource.getResourceRule().getEndTime().equals("")) {
                int n2 = Integer.parseInt(this.resource.getResourceRule().getEndTime());
                if ((new DateTime(this.selectedCalendar)).withZone(this.getTimeZone()).withMillisOfDay(n2).isBeforeNow()) {
                    this.cachedPastEndTime = true;
                }
            }
        }
        return this.cachedPastEndTime;
    }

    /**
     * True only when all of these hold: the resource is in the PARKING category, the organization
     * enables the parking blacklist module, and a non-empty blacklistedDates contains the selected
     * day.
     */
    public final boolean isBlacklisted() {
        if (this.cachedBlacklisted == null) {
            this.cachedBlacklisted = false;
            UserInfo user = GlobalApplication.getUserInfo();
            // Calendar fields 1, 2 and 5 are year, zero-based month and day of month, so month
            // index 0 becomes 1 here. contains depends on CalendarDate equality.
            if (ErrorLogger.hasCategory(this.resource, "PARKING") && user.getOrganization().getModules().getEnableParkingBlacklist() && this.blacklistedDates != null && !this.blacklistedDates.isEmpty() && this.blacklistedDates.contains(LocalDate.of(this.selectedCalendar.get(1), this.selectedCalendar.get(2) + 1, this.selectedCalendar.get(5)))) {
                this.cachedBlacklisted = true;
            }
        }
        return this.cachedBlacklisted;
    }

    /**
     * Built once from the floor timezone; if resource changes floor, the old zone stays until
     * timeZone is set back to null.
     */
    public final DateTimeZone getTimeZone() {
        if (this.timeZone == null) {
            this.timeZone = DateTimeZone.forID(BookingUtils.getFloorTimezone(this.resource.getFloor().getId()));
        }
        return this.timeZone;
    }

    /**
     * An advance setting of 0 is treated as unlimited and replaced by 365 before the z calls that
     * produce marge. The dialog is created around the selected day, then initialDate is
     * overwritten with marge as a CalendarDate. ResponseCallback(…, 0) is assigned as
     * pendingCallback, with this fragment as the target.
     */
    public static void showDatePicker(InfoResourceFragment infoResourceFragment) {
        DateTimeZone dateTimeZone = infoResourceFragment.getTimeZone();
        Date date = new Date();
        ArrayList<LocalDate> arrayList = new ArrayList<>();
        DateTime dateTime = new DateTime(dateTimeZone);
        int n = GlobalApplication.getAdvanceBookingDays(infoResourceFragment.resource.getSubcategory().getCategory());
        boolean isUnlimitedBooking = n == 0;
        DateTime marge = dateTime.plusDays(isUnlimitedBooking ? 365 : n).plusDays(1);

        long maxDate = marge.getMillis();
        date.setTime(maxDate);
        DateTime callbacks = new DateTime(infoResourceFragment.selectedCalendar.getTimeInMillis()).withZone(dateTimeZone);
        CalendarDialogFragment dialog = CalendarDialogFragment.createWithDate(LocalDate.of(callbacks.getYear(), callbacks.getMonthOfYear(), callbacks.getDayOfMonth()));

        LocalDate maxDateObject = LocalDate.of(marge.getYear(), marge.getMonthOfYear(), marge.getDayOfMonth());

        String category = "";
        // category falls back to an empty string when any link is null, so
        // isDigitalDisconnectionAllowed always gets a non-null value.
        if (infoResourceFragment.resource != null && infoResourceFragment.resource.getSubcategory() != null && infoResourceFragment.resource.getSubcategory().getCategory() != null) {
            category = infoResourceFragment.resource.getSubcategory().getCategory();
        }

        maxDateObject = GlobalApplication.isDigitalDisconnectionAllowed(category) ? BookingUtils.skipDatesInList(maxDateObject, infoResourceFragment.holidays) : maxDateObject;
        dialog.initialDate = maxDateObject;
        dialog.isEnabled = false;
        dialog.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;

        dialog.setTargetFragment(infoResourceFragment, 0);
        dialog.pendingCallback = new ResponseCallback(infoResourceFragment, 0);
        dialog.show(infoResourceFragment.getParentFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * startHour is reset to defaultStartHour on every call. When k(), q() and r() of the selected
     * instant and of now agree in the floor zone, the start moves to now's n() and p() if n() is
     * before endHour. Otherwise it is clamped to endHour and endMinute.
     */
    public static void setupWeekView(InfoResourceFragment infoResourceFragment) {
        infoResourceFragment.weekView.setNumberOfVisibleDays(1);

        DateTime now = new DateTime().withZone(DateTimeZone.forID(BookingUtils.getFloorTimezone(infoResourceFragment.resource.getFloor().getId())));
        DateTime s = new DateTime(infoResourceFragment.selectedCalendar.getTimeInMillis()).withZone(DateTimeZone.forID(BookingUtils.getFloorTimezone(infoResourceFragment.resource.getFloor().getId())));
        infoResourceFragment.startHour = infoResourceFragment.defaultStartHour;
        if (s.getDayOfMonth() == now.getDayOfMonth() && s.getMonthOfYear() == now.getMonthOfYear() && s.getYear() == now.getYear()) {

            if (now.getHourOfDay() < infoResourceFragment.endHour) {
                infoResourceFragment.startHour = now.getHourOfDay();
                infoResourceFragment.startMinute = now.getMinuteOfHour();
            } else {
                infoResourceFragment.startHour = infoResourceFragment.endHour;
                infoResourceFragment.startMinute = infoResourceFragment.endMinute;
            }

        }

        infoResourceFragment.weekView.setVerticalScrollBarEnabled(false);

        // The height covers endHour - startHour + 1 rows, each an hour height plus a separator.
        // With 7 and 23 that is 17 rows, for example 17 × (100 + 2) = 1734 px.
        int desiredHeight;
        int t = infoResourceFragment.endHour - infoResourceFragment.startHour;
        int n = t + 1;
        desiredHeight = n * (infoResourceFragment.weekView.getHourHeight() + infoResourceFragment.weekView.getHourSeparatorHeight());

        ViewGroup.LayoutParams layoutParams = infoResourceFragment.weekView.getLayoutParams();
        layoutParams.height = desiredHeight;
        infoResourceFragment.weekView.setLayoutParams(layoutParams);

        int transparentColor = infoResourceFragment.getContext().getResources().getColor(R.color.transparent);
        int textGrayColor = infoResourceFragment.getContext().getResources().getColor(R.color.text_gray);

        // The interpreter is cleared while the view is styled; ResponseCallbackHandler(…, 1) is
        // installed only at the end.
        infoResourceFragment.weekView.setDateTimeInterpreter(null);
        infoResourceFragment.weekView.setBackgroundColor(transparentColor);
        infoResourceFragment.weekView.setTodayBackgroundColor(transparentColor);
        infoResourceFragment.weekView.setDayBackgroundColor(transparentColor);
        infoResourceFragment.weekView.setHeaderColumnBackgroundColor(transparentColor);
        infoResourceFragment.weekView.setHeaderRowBackgroundColor(transparentColor);
        infoResourceFragment.weekView.setTextSize(40);
        infoResourceFragment.weekView.setHeaderColumnTextColor(textGrayColor);
        infoResourceFragment.weekView.setEventCornerRadius(8);
        infoResourceFragment.weekView.setXScrollingSpeed(0);
        infoResourceFragment.weekView.setVerticalFlingEnabled(false);
        infoResourceFragment.weekView.setHorizontalFlingEnabled(false);
        infoResourceFragment.weekView.setMarginEventTop(1);
        infoResourceFragment.weekView.setVerticalScrollBarEnabled(false);
        infoResourceFragment.weekView.setAutoLimitTime(true);

        // Limit the visible hours to [startHour, endHour + 1)
        CWeekView weekView = infoResourceFragment.weekView;
        // The range check is repeated here because the fields are written directly. With startHour
        // clamped to 23 and endHour 23 the limits are 23 and 24 and pass. A startHour above
        // endHour throws.
        int limitStart = infoResourceFragment.startHour;
        int limitEnd = infoResourceFragment.endHour + 1;
        if (limitEnd <= limitStart || limitStart < 0 || limitEnd > 24) {
            throw new IllegalArgumentException("endHour must larger startHour");
        }
        weekView.limitStartHour = limitStart;
        weekView.limitEndHour = limitEnd;
        // limitTimeAdjusted is cleared and invalidate() requests a redraw with the new limits.
        weekView.limitTimeAdjusted = false;
        weekView.invalidate();

        // 12 sp is converted to pixels with the display metrics and truncated to int.
        int eventTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, GlobalApplication.instance.getResources().getDisplayMetrics());
        infoResourceFragment.weekView.setEventTextSize(eventTextSize);

        Typeface typeface = ResourcesCompat.getFont(GlobalApplication.instance, R.font.helveticanowdisplay_regular);
        infoResourceFragment.weekView.setTypeface(typeface);

        // The fragment itself is passed as every listener.
        infoResourceFragment.weekView.setOnEventClickListener(infoResourceFragment);
        infoResourceFragment.weekView.setMonthChangeListener(infoResourceFragment);
        infoResourceFragment.weekView.setEventLongPressListener(infoResourceFragment);
        infoResourceFragment.weekView.setEmptyViewLongPressListener(infoResourceFragment);

        infoResourceFragment.weekView.setDateTimeInterpreter(new ResponseCallbackHandler(infoResourceFragment, 1));
    }

    /**
     * Shows the loading view before the request is sent. The date is formatted as yyyy-MM-dd in
     * the floor zone, and both values are substituted into the path template as raw text. As with
     * fetchScheduleForDate, an AUTHTOKEN must already be in Hawk. FindSlotCallback(…, 4) receives
     * the asynchronous response.
     */
    public static void loadScheduleInfo(InfoResourceFragment infoResourceFragment) {
        String rawBody = infoResourceFragment.formatSelectedDate("");
        String resourceId = infoResourceFragment.resource.getId();
        infoResourceFragment.showLoadingView(true, false);

        AuthToken token = Hawk.get("AUTHTOKEN");
        String bearer = "Bearer " + token.getToken();
        String userAgent = "ANDROID/3.11.7";
        String url = "/api/v1/resources/{resourceId}/scheduleinfo?date={date}"
                .replace("{resourceId}", resourceId)
                .replace("{date}", rawBody);

        infoResourceFragment.logger.getResourceSchedule(bearer, userAgent, url).enqueue(new PageResult(infoResourceFragment, 4));
    }

    /**
     * The lookup by floor id is cached, but a null result is not, so the lookup repeats on every
     * call until a building is found.
     */
    public final Building getBuilding() {
        if (cachedBuilding == null) {
            cachedBuilding = BookingUtils.getBuildingByFloorId(resource.getFloor().getId());
        }
        return cachedBuilding;
    }

    @Override
    public final void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // After the enter animation, a RefreshEvent with id 0 is passed through d() to the default
        // bus scoped to the host activity.
        EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent(0));
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        // Only id 1 triggers a reload; other ids are ignored.
        if (actionEvent.id == 1) {
            getActivity().runOnUiThread(new DialogUpdateRunnable(0, this));
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);

        // Non-OK results are ignored. Inside MainActivity the screen reloads in place; in any
        // other host activity the OK result is passed up and that activity finishes.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity()  instanceof MainActivity) {
                getActivity().runOnUiThread(new DialogUpdateRunnable(0, this));
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_info_booking, menu);
    }

    @Override
    public final void showInfoMessage(String string, String string2) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = string;
        errorDialogConfig.message = string2;
        // The understand string is the only button label; showDialogOnUiThread does the showing.
        errorDialogConfig.positiveLabel = this.getResources().getString(R.string.understand);
        this.showDialogOnUiThread(errorDialogConfig);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.cancel_booking_option: {
                throw null;
            }
            case R.id.edit_booking_option: {
                throw null;
            }
        }

        // Item ids other than the two booking options go to the superclass handler.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override public final void onPause() {
        super.onPause();

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_LAST_LOCATION_TYPE_SELECTED", "");
    }

}
