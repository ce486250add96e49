/*
 * Turns a resource's schedule for the selected day into a list of BookingPeriod events for the
 * calendar view: occupied periods coloured red, and free windows created through
 * createHighlightedEvent. buildSlots reads everything from view, which it casts to
 * InfoResourceFragment, so view must be set to such a fragment first. It places a cursor, current,
 * at the default start hour or at the next slot boundary after now. It then gathers bookings,
 * fixed workstation assignments and fixed parking assignments that end at or after the cursor,
 * recording each period's start and end in two lists. Those lists are sorted and walked with the
 * cursor to emit the gaps, shaped by parking shifts, dining shifts or plain opening hours, and
 * only when the user's rules allow manual booking.
 */
package app.booking.slots;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbookingsresource.Booking;
import com.selrivio.b2b.data.models.getbookingsresource.FixedParkingInfo;
import com.selrivio.b2b.data.models.getbookingsresource.FixedWorkstationInfo;
import com.selrivio.b2b.data.models.getbookingsresource.ParkingCession;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.data.models.userresources.response.UserGroupType;
import com.selrivio.b2b.ui.adapters.ParkingShiftComparator;
import com.selrivio.b2b.ui.auxiliary.DinningShiftComparator;
import com.selrivio.b2b.ui.auxiliary.BookingPeriod;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;

import app.util.BookingUtils;
import logging.ErrorLogger;
import helpers.ActivityDialogHelper;
import org.joda.time.base.AbstractDateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

// Builds the booked and free time slots of a resource for the selected day.
public final class TimeSlotBuilder implements SlotsPresenter {

    /**
     * Read by buildSlots and cast to InfoResourceFragment there, so it must hold such a fragment
     * before the call: any other SlotsView implementation makes the cast throw ClassCastException,
     * and null makes the first field access throw NullPointerException.
     */
    public SlotsView view;

    /**
     * Encodes a date as year*12 plus the zero-based Calendar.MONTH, plus the elapsed days of the
     * month over 30 as a fraction. For MONTH 2 and DAY_OF_MONTH 16 the result is year*12 + 2 +
     * 15/30 = year*12 + 2.5. The integer part uses the same encoding that buildSlots decodes from
     * its monthIndex.
     */
    public final double fractionalMonth(Calendar cal) {
        return ((cal.get(Calendar.YEAR) * 12) + cal.get(Calendar.MONTH))
            + ((cal.get(Calendar.DAY_OF_MONTH) - 1) / 30.0);
    }

    /**
     * Returns an empty list when the selected day is not in the requested month. Otherwise events
     * are appended in creation order, occupied periods first and free windows after, and each id
     * is the list size plus one at the moment of creation.
     */
    public final ArrayList<BookingPeriod> buildSlots(int monthIndex) {
        // Decodes monthIndex as year*12 + zero-based month. For monthIndex 25, year is 2 and month
        // is 25 % 12 + 1 = 2, a one-based month, which is why the month check adds 1 to
        // Calendar.MONTH.
        int year = monthIndex / 12;
        int month = (monthIndex % 12) + 1;

        SlotsView view = this.view;
        ArrayList<BookingPeriod> result = new ArrayList<BookingPeriod>();
        InfoResourceFragment fragment = (InfoResourceFragment) view;
        // Only the month holding the selected day is built; for any other month the empty list is
        // returned unchanged.
        if (fragment.selectedCalendar.get(Calendar.MONTH) + 1 == month && fragment.selectedCalendar.get(Calendar.YEAR) == year) {
            result = new ArrayList<BookingPeriod>();
            ArrayList<Long> endTimeSlot = new ArrayList<Long>();
            ArrayList<Long> startTimeSlot = new ArrayList<Long>();
            // current is the cursor for the whole method: it marks where the visible range begins,
            // clips occupied periods that started earlier, and is later moved forward along the
            // occupied and free periods.
            Calendar current = (Calendar) fragment.selectedCalendar.clone();
            String floorId = fragment.resource.getFloor().getId();
            String timezoneId = BookingUtils.getFloorTimezone(floorId);
            DateTimeZone tz = DateTimeZone.forID(timezoneId);
            TimeZone floorTz = tz.toTimeZone();
            Calendar now = Calendar.getInstance();
            now.setTimeZone(floorTz);
            Calendar selStart = (Calendar) fragment.selectedCalendar.clone();
            selStart.setTimeZone(TimeZone.getTimeZone("UTC"));
            selStart.set(Calendar.HOUR_OF_DAY, fragment.defaultStartHour);
            selStart.set(Calendar.MINUTE, fragment.defaultStartMinute);
            selStart.setTimeZone(floorTz);
            // now and selStart are compared as instants. When the selected day's default start has
            // already passed, the range begins at the next slot boundary after
            // startHour:startMinute instead of at the default start.
            if (now.after(selStart)) {
                current.set(Calendar.HOUR_OF_DAY, fragment.startHour);
                current.set(Calendar.MINUTE, fragment.startMinute);
                int hour = current.get(Calendar.HOUR_OF_DAY);
                int minute = current.get(Calendar.MINUTE);
                // Rounds up to the next multiple of slotMinutes, always moving forward at least
                // one slot. With slotMinutes 15, minute 40 gives 40/15 + 1 = 3, below 60/15 = 4,
                // so minute becomes 45; minute 30 also becomes 45; minute 50 gives 4, which
                // reaches 4, so minute resets to 0 and the hour advances. A slotMinutes of zero
                // makes the integer division throw ArithmeticException.
                if (minute / fragment.slotMinutes + 1 >= 60 / fragment.slotMinutes) {
                    minute = 0;
                    // Past hour 23 the hour wraps to 0; only HOUR_OF_DAY is set, so the calendar
                    // date is not advanced.
                    if (hour + 1 > 23) {
                        hour = 0;
                    } else {
                        ++hour;
                    }
                } else {
                    minute = (minute / fragment.slotMinutes + 1) * fragment.slotMinutes;
                }
                current.set(Calendar.HOUR_OF_DAY, hour);
                current.set(Calendar.MINUTE, minute);
            } else {
                current.set(Calendar.HOUR_OF_DAY, fragment.defaultStartHour);
                current.set(Calendar.MINUTE, fragment.defaultStartMinute);
            }
            // From here current's calendar fields, such as the year and day read for the smart
            // parking check, are taken in the floor zone.
            current.setTimeZone(floorTz);
            // Without schedule info no occupied periods are gathered and both lists stay empty, so
            // the free-slot pass treats the whole remaining range as open.
            if (fragment.scheduleInfo != null) {
                if (fragment.scheduleInfo.getBookings() != null) {
                    DateTimeZone bookingTz = DateTimeZone.forID(BookingUtils.getFloorTimezone(fragment.resource.getFloor().getId()));
                    for (Booking b : fragment.scheduleInfo.getBookings()) {
                        // Bookings that ended before the cursor are dropped. A booking that is
                        // still running is kept, but its event starts at the cursor because of the
                        // clipping below.
                        if (b.getEndDate() >= current.getTimeInMillis()) {
                            String workingAt = fragment.getContext().getString(R.string.booking_of);
                            String title;
                            // The organizer's name is shown only when employee search is enabled
                            // and is either mandatory or allowed by the organizer; otherwise the
                            // generic booked label is used.
                            if (BookingUtils.isEmployeeSearchEnabled() && (BookingUtils.isEmployeeSearchMandatory() || b.getOrganizer() != null && b.getOrganizer().getCanBeSearched())) {
                                title = workingAt + " " + b.getOrganizer().getName() + " " + b.getOrganizer().getSurname();
                            } else {
                                title = fragment.getContext().getString(R.string.booked);
                            }
                            long startMs = b.getStartDate();
                            if (b.getStartDate() < current.getTimeInMillis()) {
                                startMs = current.getTimeInMillis();
                            }
                            // Ids are result.size() + 1, so events are numbered from 1 in the
                            // order they are added; startIndex carries the red colour that marks
                            // occupied periods.
                            BookingPeriod ge = fragment.createEvent(result.size() + 1, startMs, b.getEndDate(), title);
                            ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                            // The description shows the clipped start and the real end as times of
                            // day in the floor's zone, joined with a dash.
                            String st = BookingUtils.formatDateTimeOfDay(new DateTime(bookingTz).withMillis(startMs));
                            String et = BookingUtils.formatDateTimeOfDay(new DateTime(bookingTz).withMillis(b.getEndDate()));
                            ge.description = ActivityDialogHelper.concat(st, "-", et);
                            result.add(ge);
                            // The lists keep the booking's unclipped start, while the event uses
                            // the clipped one; the free-slot pass reads only these lists.
                            endTimeSlot.add(b.getEndDate());
                            startTimeSlot.add(b.getStartDate());
                        }
                    }
                }

                // Fixed workstation assignments follow the booking logic, with two differences:
                // their times are rebuilt on the selected day, and cessions can replace the
                // assigned period with part of it. Assignments whose checkout is done are skipped.
                if (fragment.scheduleInfo.getFixedWorkstation() != null) {
                    for (FixedWorkstationInfo item : fragment.scheduleInfo.getFixedWorkstation()) {
                        if (!item.isCheckoutDone()) {
                            // The zone comes from the workstation's building. When no building is
                            // found for its floor, the id stays empty and the zone from
                            // DateTimeZone.getDefault() is kept.
                            Building building = BookingUtils.getBuildingByFloorId(item.getWorkstation().getFloorId());
                            String buildingId = "";
                            if (building != null) {
                                buildingId = building.getId();
                            }

                            DateTimeZone tzObj = DateTimeZone.getDefault();
                            if (!buildingId.equals("")) {
                                String buildingTimezome = BookingUtils.getBuildingTimezone(buildingId);
                                tzObj = DateTimeZone.forID(buildingTimezome);
                            }

                            DateTimeZone utc = DateTimeZone.UTC;
                            // startDate and endDate are anchored on current's instant in the
                            // building zone. The hour and minute are taken from the stored
                            // start and end times read in UTC and applied with withHourOfDay and withMinuteOfHour.
                            DateTime dayStart        = new DateTime(tzObj).withMillis(current.getTimeInMillis()).withSecondOfMinute(0);
                            AbstractDateTime timeStart            = new DateTime(utc).withMillis(item.getStartTimeMs());
                            BaseDateTime startDate   = dayStart.withHourOfDay(timeStart.getHourOfDay())
                                                            .withMinuteOfHour(timeStart.getMinuteOfHour())
                                                            .withSecondOfMinute(0).withMillisOfSecond(0);
                            DateTime dayTz           = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                            AbstractDateTime timeEnd              = new DateTime(utc).withMillis(item.getEndTimeMs());
                            BaseDateTime endDate     = dayTz.withHourOfDay(timeEnd.getHourOfDay())
                                                            .withMinuteOfHour(timeEnd.getMinuteOfHour())
                                                            .withSecondOfMinute(0).withMillisOfSecond(0);
                            // An assignment whose rebuilt end lies before the cursor adds nothing.
                            if (endDate.getMillis() >= current.getTimeInMillis()) {
                                String fixedWorkstationUsedOf = fragment.getContext().getString(R.string.fixed_workstation_asigned);
                                long startMs = startDate.getMillis();
                                if (startDate.getMillis() < current.getTimeInMillis()) {
                                    startMs = current.getTimeInMillis();
                                }
                                long endMs = endDate.getMillis();
                                // With cessions, the whole assigned period is never added; each
                                // cession instead adds the part the holder keeps. For
                                // FIRST_STRETCH that part runs from the cession's end to the
                                // assignment's end; for LAST_STRETCH it runs from the assignment's
                                // start to the cession's start. Other stretch types add nothing.
                                // Cession times are read in the building zone rather than in UTC.
                                if (item.getCessions() != null && item.getCessions().size() > 0) {
                                    for (CessionWorkstation cessionWorkstation : item.getCessions()) {
                                        DateTime dayStart2   = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                                        AbstractDateTime ct               = new DateTime(tzObj).withMillis(cessionWorkstation.getStartDate());
                                        BaseDateTime startCessionDate = dayStart2.withHourOfDay(ct.getHourOfDay())
                                                                           .withMinuteOfHour(ct.getMinuteOfHour())
                                                                           .withSecondOfMinute(0).withMillisOfSecond(0);
                                        DateTime dayEnd2     = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                                        AbstractDateTime cte              = new DateTime(tzObj).withMillis(cessionWorkstation.getEndDate());
                                        BaseDateTime endCessionDate = dayEnd2.withHourOfDay(cte.getHourOfDay())
                                                                           .withMinuteOfHour(cte.getMinuteOfHour())
                                                                           .withSecondOfMinute(0).withMillisOfSecond(0);
                                        // For an assignment rebuilt as 08:00-18:00 with a
                                        // FIRST_STRETCH cession ending at 12:00, the occupied
                                        // event is 12:00-18:00, with its start raised to the
                                        // cursor when the cursor is later.
                                        if (cessionWorkstation.getStretchType().equals("FIRST_STRETCH")) {
                                            long startCession = endCessionDate.getMillis();
                                            if (endCessionDate.getMillis() < current.getTimeInMillis()) {
                                                startCession = current.getTimeInMillis();
                                            }
                                            long endCession = endDate.getMillis();
                                            BookingPeriod ge = fragment.createEvent(result.size() + 1, startCession, endCession, fixedWorkstationUsedOf);
                                            ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                                            result.add(ge);
                                            endTimeSlot.add(endCession);
                                            startTimeSlot.add(endCessionDate.getMillis());
                                        } else if (cessionWorkstation.getStretchType().equals("LAST_STRETCH")) {
                                            // For a LAST_STRETCH cession starting at 14:00 on an
                                            // 08:00-18:00 assignment, the occupied event is
                                            // 08:00-14:00, with 08:00 raised to the cursor when
                                            // the cursor is later. Here the clipped start is also
                                            // what goes into the start list.
                                            long startCession = startDate.getMillis();
                                            if (startCession < current.getTimeInMillis()) {
                                                startCession = current.getTimeInMillis();
                                            }
                                            long endCession = startCessionDate.getMillis();
                                            BookingPeriod ge = fragment.createEvent(result.size() + 1, startCession, endCession, fixedWorkstationUsedOf);
                                            ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                                            result.add(ge);
                                            endTimeSlot.add(endCession);
                                            startTimeSlot.add(startCession);
                                        }
                                    }
                                } else if (endDate.getMillis() >= current.getTimeInMillis() && endDate.getMillis() >= startMs) {
                                    BookingPeriod ge = fragment.createEvent(result.size() + 1, startMs, endMs, fixedWorkstationUsedOf);
                                    ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                                    result.add(ge);
                                    endTimeSlot.add(endMs);
                                    startTimeSlot.add(startMs);
                                }
                            }
                        }
                    }
                }

                // Fixed parking follows the workstation logic, but every cession is handled like
                // FIRST_STRETCH whatever its stretch type: the kept part runs from the cession's
                // end to the assignment's end.
                if (fragment.scheduleInfo.getFixedParkingInfo() != null) {
                    for (FixedParkingInfo item : fragment.scheduleInfo.getFixedParkingInfo()) {
                        if (!item.isCheckoutDone()) {
                            Building building = BookingUtils.getBuildingByFloorId(item.getParking().getFloor().getId());
                            String buildingId = "";
                            if (building != null) {
                                buildingId = building.getId();
                            }

                            DateTimeZone tzObj = DateTimeZone.getDefault();
                            if (!buildingId.equals("")) {
                                String buildingTimezome = BookingUtils.getBuildingTimezone(buildingId);
                                tzObj = DateTimeZone.forID(buildingTimezome);
                            }

                            DateTimeZone utc = DateTimeZone.UTC;
                            DateTime dayStart        = new DateTime(tzObj).withMillis(current.getTimeInMillis()).withSecondOfMinute(0);
                            AbstractDateTime timeStart            = new DateTime(utc).withMillis(item.getStartTimeMs());

                            BaseDateTime startDate   = dayStart.withHourOfDay(timeStart.getHourOfDay())
                                                            .withMinuteOfHour(timeStart.getMinuteOfHour())
                                                            .withSecondOfMinute(0).withMillisOfSecond(0);
                            DateTime dayTz           = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                            AbstractDateTime timeEnd              = new DateTime(utc).withMillis(item.getEndTimeMs());
                            BaseDateTime endDate     = dayTz.withHourOfDay(timeEnd.getHourOfDay())
                                                            .withMinuteOfHour(timeEnd.getMinuteOfHour())
                                                            .withSecondOfMinute(0).withMillisOfSecond(0);
                            if (endDate.getMillis() >= current.getTimeInMillis()) {
                                String fixedParkingUsedOf = fragment.getContext().getString(R.string.fixed_parking_asigned);
                                long startMs = startDate.getMillis();
                                if (startDate.getMillis() < current.getTimeInMillis()) {
                                    startMs = current.getTimeInMillis();
                                }

                                long endMs = endDate.getMillis();
                                if (item.getCessions() != null && item.getCessions().size() > 0) {
                                    for (ParkingCession parkingCession : item.getCessions()) {
                                        DateTime dayStart2   = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                                        AbstractDateTime ct               = new DateTime(tzObj).withMillis(parkingCession.getStartDate());
                                        BaseDateTime startCessionDate = dayStart2.withHourOfDay(ct.getHourOfDay())
                                                                           .withMinuteOfHour(ct.getMinuteOfHour())
                                                                           .withSecondOfMinute(0).withMillisOfSecond(0);
                                        DateTime dayEnd2     = new DateTime(tzObj).withMillis(current.getTimeInMillis());
                                        AbstractDateTime cte              = new DateTime(tzObj).withMillis(parkingCession.getEndDate());
                                        BaseDateTime endCessionDate = dayEnd2.withHourOfDay(cte.getHourOfDay())
                                                                           .withMinuteOfHour(cte.getMinuteOfHour())
                                                                           .withSecondOfMinute(0).withMillisOfSecond(0);
                                        long startCession = endCessionDate.getMillis();
                                        if (endCessionDate.getMillis() < current.getTimeInMillis()) {
                                            startCession = current.getTimeInMillis();
                                        }
                                        long endCession = endDate.getMillis();
                                        BookingPeriod ge = fragment.createEvent(result.size() + 1, startCession, endCession, fixedParkingUsedOf);
                                        ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                                        result.add(ge);
                                        // When the cession ends exactly at the assignment's end,
                                        // neither the start nor the end is recorded, so the start
                                        // and end lists stay the same length.
                                        if (endCession != endCessionDate.getMillis()) {
                                            endTimeSlot.add(endCession);
                                            startTimeSlot.add(endCessionDate.getMillis());
                                        }
                                    }
                                } else if (endDate.getMillis() >= current.getTimeInMillis() && endDate.getMillis() >= startMs) {
                                    BookingPeriod ge = fragment.createEvent(result.size() + 1, startMs, endMs, fixedParkingUsedOf);
                                    ge.startIndex = fragment.getResources().getColor(R.color.red_map);
                                    result.add(ge);
                                    endTimeSlot.add(endMs);
                                    startTimeSlot.add(startMs);
                                }
                            }
                        }
                    }
                }
            }

            // Generate free slots
            Collections.sort(endTimeSlot);
            Collections.sort(startTimeSlot);

            UserInfo userInfo = GlobalApplication.getUserInfo();
            Building building = fragment.getBuilding();
            String category = fragment.resource.getSubcategory().getCategory();
            boolean isFreeSlotAvaiable = true;
            // Free windows are offered only when the user may book the resource by hand.
            // Workstations follow the user rule. Parking follows the user's own setting when it is
            // non-null, otherwise the building rule's choice of place, and stays allowed when
            // there is no building or rule. Dining areas follow the building rule's choice of
            // place. Any other category stays allowed.
            switch (category) {
                case "WORKSTATION":
                    isFreeSlotAvaiable = userInfo.getUserRule().isAllowManualWorkstationBooking();
                    break;
                case "PARKING":
                    isFreeSlotAvaiable = true;
                    if (building != null) {
                        ParkingRule rule = GlobalApplication.getParkingRuleByBuilding(building.getId());
                        if (rule != null) {
                            isFreeSlotAvaiable = userInfo.getUserRule().isAllowManualParkingBooking() != null ? userInfo.getUserRule().isAllowManualParkingBooking() : rule.isChoiceOfPlace();
                        }
                    }
                    break;
                case "DINNING_AREA":
                    isFreeSlotAvaiable = true;
                    if (building != null) {
                        DinningAreaRule rule = GlobalApplication.getDinningAreaRuleByBuilding(building.getId());
                        if (rule != null) {
                            isFreeSlotAvaiable = rule.getChoiceOfPlace();
                        }
                    }
                    break;
            }

            // When free windows are not allowed, the returned list holds only occupied periods.
            if (isFreeSlotAvaiable) {
                // Parking and dining areas build free windows per shift of the building's rule,
                // but only while the fragment reports not available. Every other case uses the
                // plain opening-hours loop, including those resources when the fragment reports
                // available.
                if (ErrorLogger.hasCategory(fragment.resource, "PARKING") && !fragment.isAvailable()
                        && fragment.getBuilding() != null && fragment.getBuilding().getParkingRule() != null) {
                    // Smart parking only offers free slots for today
                    if (fragment.resource.getGroup().getType().equals(UserGroupType.SMART_PARKING.getType())) {
                        Calendar today = Calendar.getInstance(floorTz);
                        // The day is compared by year and day of year, using current's fields in
                        // the floor zone and today's fields in the floor zone too. On
                        // another day, the occupied periods gathered so far are returned without
                        // free windows.
                        boolean isToday = current.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                                && current.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
                        if (!isToday) {
                            return result;
                        }
                    }

                    // Shifts are walked in the order given by ParkingShiftComparator(2). count
                    // indexes the sorted start and end lists, and hourAlreadyTaken records whether
                    // the current limit came from an occupied start.
                    List<ParkingRuleShift> shifs = fragment.getBuilding().getParkingRule().getShifts();
                    Collections.sort(shifs, new ParkingShiftComparator(2));
                    boolean hourAlreadyTaken = false;
                    int count = 0;

                    for (int i = 0; i < shifs.size(); i++) {
                        ParkingRuleShift parkingRuleShift = (ParkingRuleShift) shifs.get(i);
                        AbstractDateTime currentTime = new DateTime(current.getTimeInMillis());
                        // Shifts whose getEndMs is below currentTime.getMillisOfDay() are skipped entirely.
                        if (parkingRuleShift.getEndMs() >= currentTime.getMillisOfDay()) {
                            long limitTime = 0L;
                            Calendar limitTimeCal = (Calendar) fragment.selectedCalendar.clone();
                            // The free window's limit is the next unconsumed occupied start. Once
                            // all starts are used, the limit is the shift end applied through J on
                            // the selected day.
                            if (!startTimeSlot.isEmpty() && count < startTimeSlot.size()) {
                                limitTime = (Long) startTimeSlot.get(count);
                                limitTimeCal.setTimeInMillis(limitTime);
                                hourAlreadyTaken = true;
                            } else {
                                // Sin reservas ocupadas — usar el cierre del turno como límite final.
                                DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis());
                                BaseDateTime bdt = endShiftTimeWindow.withMillisOfDay((int) parkingRuleShift.getEndMs());
                                limitTime = bdt.getMillis();
                                limitTimeCal.setTimeInMillis(limitTime);
                                hourAlreadyTaken = false;
                            }

                            AbstractDateTime limitLocal = new DateTime(limitTimeCal.getTimeInMillis());
                            // When the shift start is not below the limit's millis of day, no free window is
                            // added here. The cursor jumps to the count-th occupied end, if there
                            // is one, and count advances so the next shift sees the next occupied
                            // start.
                            if (parkingRuleShift.getStartMs() >= limitLocal.getMillisOfDay() && limitLocal.getMillisOfDay() <= parkingRuleShift.getEndMs()) {
                                if (count < endTimeSlot.size()) {
                                    current.setTimeInMillis((Long) endTimeSlot.get(count));
                                }

                                ++count;
                            } else if (i + 1 < shifs.size()) {
                                ParkingRuleShift nextParkingRuleShift = (ParkingRuleShift) shifs.get(i + 1);
                                if (nextParkingRuleShift.getStartMs() != parkingRuleShift.getEndMs() || limitLocal.getMillisOfDay() == parkingRuleShift.getEndMs() && hourAlreadyTaken) {
                                    // The window ends at the shift end applied through J, cut back
                                    // to the limit's millis of day when that is smaller; afterwards the
                                    // cursor moves to the next shift's start.
                                    DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis()).withMillisOfDay((int) parkingRuleShift.getEndMs());
                                    if (endShiftTimeWindow.getMillisOfDay() > limitLocal.getMillisOfDay()) {
                                        endShiftTimeWindow = endShiftTimeWindow.withMillisOfDay(limitLocal.getMillisOfDay());
                                    }

                                    limitTimeCal.setTimeInMillis(endShiftTimeWindow.getMillis());
                                    result.add(fragment.createHighlightedEvent(result.size() + 1, current.getTimeInMillis(), limitTimeCal.getTimeInMillis()));
                                    DateTime calf = new DateTime(current.getTimeInMillis()).withMillisOfDay((int) nextParkingRuleShift.getStartMs());
                                    current.setTimeInMillis(calf.getMillis());
                                }
                            } else if (i == shifs.size() - 1 && parkingRuleShift.getStartMs() <= currentTime.getMillisOfDay()) {
                                DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis()).withMillisOfDay((int) parkingRuleShift.getStartMs());
                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.getMillis());
                                long startFree = limitTimeCal.getTimeInMillis();
                                DateTime calfStart = new DateTime(current.getTimeInMillis());
                                DateTime initStart = calfStart.withSecondOfMinute(0).withMillisOfSecond(0);
                                if (initStart.isAfter(endShiftTimeWindow)) {
                                    startFree = initStart.getMillis();
                                }

                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.withMillisOfDay((int) parkingRuleShift.getEndMs()).getMillis());
                                long endFree = limitTimeCal.getTimeInMillis();
                                result.add(fragment.createHighlightedEvent(result.size() + 1, startFree, endFree));
                            } else if (i + 1 == shifs.size()) {
                                DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis()).withMillisOfDay((int) parkingRuleShift.getEndMs());
                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.getMillis());
                                long startFree = limitTimeCal.getTimeInMillis();
                                DateTime calfStart = new DateTime(current.getTimeInMillis());
                                DateTime initStart = calfStart.withSecondOfMinute(0).withMillisOfSecond(0);
                                if (initStart.isBefore(endShiftTimeWindow)) {
                                    startFree = initStart.getMillis();
                                }

                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.withMillisOfDay((int) parkingRuleShift.getEndMs()).getMillis());
                                long endFree = limitTimeCal.getTimeInMillis();
                                result.add(fragment.createHighlightedEvent(result.size() + 1, startFree, endFree));
                            }
                        }
                    }
                } else if (ErrorLogger.hasCategory(fragment.resource, "DINNING_AREA") && !fragment.isAvailable()) {
                    List<DinningAreaRuleShift> shifs = fragment.getBuilding().getDinningAreaRule().getShifts();
                    Collections.sort(shifs, new DinningShiftComparator(2));
                    int count = 0;

                    for (int i = 0; i < shifs.size(); i++) {
                        DinningAreaRuleShift parkingRuleShift = (DinningAreaRuleShift) shifs.get(i);
                        AbstractDateTime currentTime = new DateTime(current.getTimeInMillis());
                        if (parkingRuleShift.getEndMs() >= currentTime.getMillisOfDay()) {
                            long limitTime = 0L;
                            Calendar limitTimeCal = (Calendar) fragment.selectedCalendar.clone();
                            // Same limit rule as for parking: the next unconsumed occupied start,
                            // or the shift end through J once the starts run out.
                            if (!startTimeSlot.isEmpty() && count < startTimeSlot.size()) {
                                limitTime = (Long) startTimeSlot.get(count);
                                limitTimeCal.setTimeInMillis(limitTime);
                            } else {
                                // Sin reservas ocupadas — usar el cierre del turno como límite final.
                                DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis());
                                BaseDateTime bdt = endShiftTimeWindow.withMillisOfDay((int) parkingRuleShift.getEndMs());
                                limitTime = bdt.getMillis();
                                limitTimeCal.setTimeInMillis(limitTime);
                            }

                            AbstractDateTime limitLocal = new DateTime(limitTimeCal.getTimeInMillis());
                            // Same skip as for parking: no window is added, the cursor jumps to
                            // the count-th occupied end and count advances.
                            if (parkingRuleShift.getStartMs() >= limitLocal.getMillisOfDay() && limitLocal.getMillisOfDay() <= parkingRuleShift.getEndMs()) {
                                if (count < endTimeSlot.size()) {
                                    current.setTimeInMillis((Long) endTimeSlot.get(count));
                                }

                                ++count;
                            } else if (i + 1 < shifs.size()) {
                                DinningAreaRuleShift nextParkingRuleShift = (DinningAreaRuleShift) shifs.get(i + 1);
                                if (nextParkingRuleShift.getStartMs() != parkingRuleShift.getEndMs()) {
                                    DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis()).withMillisOfDay((int) parkingRuleShift.getEndMs());
                                    limitTimeCal.setTimeInMillis(endShiftTimeWindow.getMillis());
                                    result.add(fragment.createHighlightedEvent(result.size() + 1, current.getTimeInMillis(), limitTimeCal.getTimeInMillis()));
                                    DateTime calf = new DateTime(current.getTimeInMillis()).withMillisOfDay((int) nextParkingRuleShift.getStartMs());
                                    current.setTimeInMillis(calf.getMillis());
                                }
                            } else if (i == shifs.size() - 1 && parkingRuleShift.getStartMs() >= currentTime.getMillisOfDay()) {
                                DateTime endShiftTimeWindow = new DateTime(limitTimeCal.getTimeInMillis()).withMillisOfDay((int) parkingRuleShift.getStartMs());
                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.getMillis());
                                long startFree = limitTimeCal.getTimeInMillis();
                                DateTime calfStart = new DateTime(current.getTimeInMillis());
                                DateTime initStart = calfStart.withSecondOfMinute(0).withMillisOfSecond(0);
                                if (initStart.isBefore(endShiftTimeWindow)) {
                                    startFree = initStart.getMillis();
                                }

                                limitTimeCal.setTimeInMillis(endShiftTimeWindow.withMillisOfDay((int) parkingRuleShift.getEndMs()).getMillis());
                                long endFree = limitTimeCal.getTimeInMillis();
                                result.add(fragment.createHighlightedEvent(result.size() + 1, startFree, endFree));
                            }
                        }
                    }
                } else {
                    // Each pass adds the gap from the cursor to the next occupied start, or to
                    // endHour:endMinute once the starts run out. It then jumps the cursor to the
                    // next occupied end, or to endHour:endMinute, which ends the loop because the
                    // test is HOUR_OF_DAY < endHour. With occupied 09:00-10:00 and 12:00-13:00,
                    // cursor 08:00, endHour 18 and endMinute 0, the passes add 08:00-09:00,
                    // 10:00-12:00 and 13:00-18:00 when the other conditions hold.
                    int count = 0;
                    while (current.get(Calendar.HOUR_OF_DAY) < fragment.endHour) {
                        long limitTime = 0L;
                        Calendar limitTimeCal = (Calendar) fragment.selectedCalendar.clone();
                        if (count < startTimeSlot.size()) {
                            limitTime = (Long) startTimeSlot.get(count);
                            limitTimeCal.setTimeInMillis(limitTime);
                        } else {
                            limitTimeCal.set(Calendar.HOUR_OF_DAY, fragment.endHour);
                            limitTimeCal.set(Calendar.MINUTE, fragment.endMinute);
                        }

                        // compareTo returns -1 only when the cursor is strictly before the limit,
                        // so empty or inverted gaps are skipped. A window also needs the fragment
                        // to report not available and isBeyondAdvanceLimit to hold for the
                        // category; the cursor still advances when no window is added.
                        if (current.compareTo(limitTimeCal) == -1 && !fragment.isAvailable() && fragment.isBeyondAdvanceLimit(fragment.resource.getSubcategory().getCategory())) {
                            result.add(fragment.createHighlightedEvent(result.size() + 1, current.getTimeInMillis(), limitTimeCal.getTimeInMillis()));
                        }

                        if (count < endTimeSlot.size()) {
                            long endTime = (Long) endTimeSlot.get(count);
                            fragment.resource.getSubcategory().getCategory().equals("PARKING");
                            current.setTimeInMillis(endTime);
                        } else {
                            current.set(Calendar.HOUR_OF_DAY, fragment.endHour);
                            current.set(Calendar.MINUTE, fragment.endMinute);
                        }

                        ++count;
                    }
                }
            }

            return result;
        } else {
            return result;
        }
    }


}
