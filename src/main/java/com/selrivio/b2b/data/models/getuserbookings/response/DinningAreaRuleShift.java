/*
 * Models a dining-area shift, a start and an end time of day in milliseconds tied to a rule id,
 * and decides whether a shift on a given date can still be booked. canBeSelected handles a date
 * that is today in the building's zone by checking the current time against the shift end, and it
 * passes every other date to canBeSelectedInFuture, which checks the shift start against a booking
 * limit. Both read the times through getStartMs and getEndMs, which cut stored full timestamps
 * down to a time of day, and getScheduleText formats the same pair for display.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import app.util.BookingUtils;

import android.content.Context;

import androidx.annotation.Keep;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Building;

import app.booking.RuleShift;

import helpers.ActivityDialogHelper;

import org.joda.time.DateTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

@Keep
public class DinningAreaRuleShift implements RuleShift {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("dinningAreaRuleId")
    private String dinningAreaRuleId;
    @Expose
    @SerializedName("startMs")
    private long startMs;
    @Expose
    @SerializedName("endMs")
    private long endMs;

    public DinningAreaRuleShift() {
    }

    public DinningAreaRuleShift(String id, String dinningAreaRuleId, long startMs, long endMs) {
        this.id = id;
        this.dinningAreaRuleId = dinningAreaRuleId;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Uses the device zone unless buildingTimeZone is non-empty, places the shift end on the
     * timestamp's calendar date (midnight when endMs is 0) and compares it with now at minute
     * level. For an end of 14:30, now 14:10 gives true, 14:30 and 14:45 give false, 13:50 gives
     * true and 15:00 gives false, so seconds are ignored and only times before the end pass.
     */
    public boolean canBeSelected(long timestamp, String buildingTimeZone, int maximumOffsetInMonths) {
        DateTimeZone tZ = DateTimeZone.getDefault();
        if (buildingTimeZone!=null && !buildingTimeZone.equals("")) {
            tZ = DateTimeZone.forID(buildingTimeZone);
        }
        DateTime shiftEndDateTime = new LocalDate(timestamp, tZ).toDateTimeAtStartOfDay(tZ);
        if (this.getEndMs() != 0) {
            // Converts the long to the int that withMillisOfDay takes, by way of its decimal text.
            shiftEndDateTime = shiftEndDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getEndMs())));
        }
        DateTime curDateTime = new DateTime(tZ);
        // Day, month and year are compared one by one, so "today" means the same calendar date in
        // tZ, not a span of elapsed time.
        if (shiftEndDateTime.getDayOfMonth()==curDateTime.getDayOfMonth() && shiftEndDateTime.getMonthOfYear()==curDateTime.getMonthOfYear() && shiftEndDateTime.getYear()==curDateTime.getYear()){
            return (curDateTime.getHourOfDay() != shiftEndDateTime.getHourOfDay() || curDateTime.getMinuteOfHour() < shiftEndDateTime.getMinuteOfHour()) && curDateTime.getHourOfDay() <= shiftEndDateTime.getHourOfDay();
        }else{
            return canBeSelectedInFuture(timestamp, buildingTimeZone, maximumOffsetInMonths);
        }
    }

    /**
     * maximumOffsetInMonths is added with plusDays, so 30 puts the limit 30 days after now, at the
     * current clock time. Every date other than that limit date returns true. On the limit date
     * the shift must start before the current time of day: with now at 10:00, a 09:30 start
     * returns true, while 10:30 and 11:00 return false.
     */
    public boolean canBeSelectedInFuture(long timestamp, String buildingTimeZone, int maximumOffsetInMonths){
        DateTimeZone tZ = DateTimeZone.getDefault();
        if (buildingTimeZone!=null && !buildingTimeZone.equals("")) {
            tZ = DateTimeZone.forID(buildingTimeZone);
        }
        DateTime shiftStartBookingDateTime = new LocalDate(timestamp, tZ).toDateTimeAtStartOfDay(tZ);
        if (this.getStartMs() != 0) {
            shiftStartBookingDateTime = shiftStartBookingDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getStartMs())));
        }
        DateTime maximumOffsetDateTime = new DateTime(tZ).plusDays(maximumOffsetInMonths);
        return shiftStartBookingDateTime.getDayOfMonth()!=maximumOffsetDateTime.getDayOfMonth() || shiftStartBookingDateTime.getMonthOfYear()!=maximumOffsetDateTime.getMonthOfYear() || shiftStartBookingDateTime.getYear()!=maximumOffsetDateTime.getYear() || (maximumOffsetDateTime.getHourOfDay() != shiftStartBookingDateTime.getHourOfDay() || maximumOffsetDateTime.getMinuteOfHour() > shiftStartBookingDateTime.getMinuteOfHour()) && maximumOffsetDateTime.getHourOfDay() >= shiftStartBookingDateTime.getHourOfDay();
    }

    public String getDinningAreaRuleId() {
        return dinningAreaRuleId;
    }

    // Reduced to the time of day when a full timestamp is stored
    @Override
    public long getEndMs() {
        // For example, 90000000 becomes 3600000, which is 01:00. For an epoch timestamp the
        // remainder is its time of day in UTC.
        return endMs > 86400000L ? endMs % 86400000L : endMs;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns the same value as getDinningAreaRuleId, under the name getRuleId.
     */
    public String getRuleId() {
        return this.getDinningAreaRuleId();
    }

    public String getScheduleText(Building currentBuilding, Context context) {
        // Both times must be above zero, so a shift that starts at midnight also gets the
        // unspecified text from R.string.noespecificado.
        if (this.getStartMs() > 0 && this.getEndMs() > 0) {
            DateTimeZone tZ = DateTimeZone.getDefault();
            if (currentBuilding!=null && !currentBuilding.getTimezone().equals("")) {
                tZ = DateTimeZone.forID(currentBuilding.getTimezone());
            }
            // The millis of day are applied to today's date in tZ, and only the hour and minute
            // are read back for formatting.
            DateTime startDateTime = new DateTime(tZ).withMillisOfDay(Integer.valueOf(String.valueOf(this.getStartMs())));
            String shiftStartText = BookingUtils.formatTimeOfDay(startDateTime.getHourOfDay(), startDateTime.getMinuteOfHour());
            DateTime endDateTime = new DateTime(tZ).withMillisOfDay(Integer.valueOf(String.valueOf(this.getEndMs())));
            return ActivityDialogHelper.concat(shiftStartText, " - ", BookingUtils.formatTimeOfDay(endDateTime.getHourOfDay(), endDateTime.getMinuteOfHour()));
        } else {
            return context.getResources().getString(R.string.noespecificado);
        }
    }

    // Reduced to the time of day when a full timestamp is stored
    @Override
    public long getStartMs() {
        return startMs > 86400000L ? startMs % 86400000L : startMs;
    }

    public void setDinningAreaRuleId(String dinningAreaRuleId) {
        this.dinningAreaRuleId = dinningAreaRuleId;
    }

    public void setEndMs(long endMs) {
        this.endMs = endMs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartMs(long startMs) {
        this.startMs = startMs;
    }

}
