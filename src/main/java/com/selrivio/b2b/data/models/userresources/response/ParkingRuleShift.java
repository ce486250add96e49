/*
 * Describes one bookable parking shift, with start and end in milliseconds after local midnight,
 * and decides for a given booking day whether it can still be picked. Each check rebuilds that day
 * in the given zone, falling back to the device default when the zone is null or empty, and places
 * a shift bound on it. It then compares hour and minute against either the current time or a limit
 * of now plus maximumAdvance. getStateShift combines the two: a shift on today's date can only
 * become ended, and one on another day can only fall beyond the advance limit.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import app.booking.RuleShift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

@Keep
public class ParkingRuleShift implements RuleShift {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("parkingRuleId")
    @Expose
    private String parkingRuleId;
    @SerializedName("startMs")
    @Expose
    private long startMs;
    @SerializedName("endMs")
    @Expose
    private long endMs;

    /**
     * Values returned by getStateShift.
     */
    public static final String STATE_SHIFT_AVAILABLE = "STATE_SHIFT_AVAILABLE";
    public static final String STATE_SHIFT_UNAVAILABLE = "STATE_SHIFT_UNAVAILABLE";
    public static final String STATE_SHIFT_ENDED = "STATE_SHIFT_ENDED";

    public ParkingRuleShift() {
    }

    public ParkingRuleShift(String id, String parkingRuleId, long startMs, long endMs) {
        this.id = id;
        this.parkingRuleId = parkingRuleId;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Returns false only when date falls on today in the zone and the current hour and minute have
     * reached the shift end. For example, with an end at 14:30, the result is true at 14:29 and
     * false at 14:30; any other day gives true. An endMs of 0 leaves the bound at midnight, so the
     * shift counts as over for the whole of today.
     */
    public boolean canBeSelected(long date, String timezone, long maximumAdvance){
        DateTimeZone ktTimezone = DateTimeZone.getDefault();
        // DateTimeZone.forID throws for an unknown zone ID.
        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.forID(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).toDateTimeAtStartOfDay(ktTimezone);
        if (this.getEndMs() != 0) {
            // The string round trip parses the long as an int, which fits because a
            // millisecond-of-day value is at most 86,399,999.
            bookingDateTime = bookingDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getEndMs())));
        }

        DateTime currentDateTime = new DateTime(ktTimezone);

        if(bookingDateTime.getDayOfMonth() == currentDateTime.getDayOfMonth()
                && bookingDateTime.getMonthOfYear() == currentDateTime.getMonthOfYear()
                && bookingDateTime.getYear() == currentDateTime.getYear()){
            if (currentDateTime.getHourOfDay() == bookingDateTime.getHourOfDay() && currentDateTime.getMinuteOfHour() >= bookingDateTime.getMinuteOfHour()
                    || currentDateTime.getHourOfDay() > bookingDateTime.getHourOfDay()) {
                return false;
            }else {
                return true;
            }

        }


        return true;
    }

    /**
     * Checks the shift start against a limit of now plus maximumAdvance. If the limit lands on the
     * booking day, the shift is selectable once the limit's hour and minute reach the start's.
     * Otherwise it is selectable when the start is not after the limit. Example: now Monday 09:00
     * with a 48-hour advance gives Wednesday 09:00; a Wednesday shift starting 08:00 passes, one
     * starting 10:00 fails, and any Thursday shift fails.
     */
    public boolean canBeSelectedInFuture(long date, String timezone, long maximumAdvance){
        DateTimeZone ktTimezone = DateTimeZone.getDefault();
        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.forID(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).toDateTimeAtStartOfDay(ktTimezone);
        if (this.getStartMs() != 0) {
            bookingDateTime = bookingDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getStartMs())));
        }

        long limitDateLong = new DateTime().getMillis() + maximumAdvance;

        // Seconds are kept but milliseconds are zeroed; only the date, hour and minute decide the
        // same-day case.
        DateTime limitDate = new DateTime(ktTimezone).withMillis(limitDateLong).withMillisOfSecond(0);

        if(limitDate.getDayOfMonth() == bookingDateTime.getDayOfMonth()
                && limitDate.getMonthOfYear() == bookingDateTime.getMonthOfYear()
                && limitDate.getYear() == bookingDateTime.getYear()){
            if (limitDate.getHourOfDay() == bookingDateTime.getHourOfDay() && limitDate.getMinuteOfHour() >= bookingDateTime.getMinuteOfHour()
                    || limitDate.getHourOfDay() > bookingDateTime.getHourOfDay()) {
                return true;
            }else {
                return false;
            }

        }
        // Reached only when the limit is on a different day than the booking, so this settles
        // earlier days (true) and later days (false).
        return !bookingDateTime.isAfter(limitDate);
    }

    @Override
    public long getEndMs() {
        return this.endMs;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public String getParkingRuleId() {
        return this.parkingRuleId;
    }

    /**
     * Exposes the parking rule id under the generic name.
     */
    public String getRuleId() {
        return getParkingRuleId();
    }

    @Override
    public long getStartMs() {
        return this.startMs;
    }

    /**
     * Today in the zone gives STATE_SHIFT_ENDED once the shift end's hour and minute are reached;
     * other days give STATE_SHIFT_UNAVAILABLE when canBeSelectedInFuture rejects them. Everything
     * else is STATE_SHIFT_AVAILABLE.
     */
    public String getStateShift(long date, String timezone, long maximumAdvance, long restTime) {
        DateTimeZone ktTimezone = DateTimeZone.getDefault();

        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.forID(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).toDateTimeAtStartOfDay(ktTimezone);
        //Se valida si es hoy y si aun puede ser seleccionada la fecha
        if (this.getEndMs() != 0) {
            bookingDateTime = bookingDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getEndMs())));
        }

        DateTime currentDateTime = new DateTime(ktTimezone);

        DateTime startTime = bookingDateTime.withMillisOfDay(Integer.valueOf(String.valueOf(this.getStartMs())));


        // A shift on today's date is never checked against the advance limit.
        if(bookingDateTime.getDayOfMonth() == currentDateTime.getDayOfMonth()
                && bookingDateTime.getMonthOfYear() == currentDateTime.getMonthOfYear()
                && bookingDateTime.getYear() == currentDateTime.getYear()){
            if (currentDateTime.getHourOfDay() == bookingDateTime.getHourOfDay() && currentDateTime.getMinuteOfHour() >= bookingDateTime.getMinuteOfHour()
                    || currentDateTime.getHourOfDay() > bookingDateTime.getHourOfDay()) {
                return  STATE_SHIFT_ENDED;
            }
        }else {
            if(!canBeSelectedInFuture(date, timezone, maximumAdvance)){
                return  STATE_SHIFT_UNAVAILABLE;
            }
        }

        return STATE_SHIFT_AVAILABLE;
    }

    public void setEndMs(long endMs) {
        this.endMs = endMs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingRuleId(String parkingRuleId) {
        this.parkingRuleId = parkingRuleId;
    }

    public void setStartMs(long startMs) {
        this.startMs = startMs;
    }

}
