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

    public boolean canBeSelected(long date, String timezone, long maximumAdvance){
        DateTimeZone ktTimezone = DateTimeZone.f();
        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.d(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).h(ktTimezone);
        if (this.getEndMs() != 0) {
            bookingDateTime = bookingDateTime.J(Integer.valueOf(String.valueOf(this.getEndMs())));
        }

        DateTime currentDateTime = new DateTime(ktTimezone);

        if(bookingDateTime.k() == currentDateTime.k()
                && bookingDateTime.q() == currentDateTime.q()
                && bookingDateTime.r() == currentDateTime.r()){
            if (currentDateTime.n() == bookingDateTime.n() && currentDateTime.p() >= bookingDateTime.p()
                    || currentDateTime.n() > bookingDateTime.n()) {
                return false;
            }else {
                return true;
            }

        }


        return true;
    }

    public boolean canBeSelectedInFuture(long date, String timezone, long maximumAdvance){
        DateTimeZone ktTimezone = DateTimeZone.f();
        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.d(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).h(ktTimezone);
        if (this.getStartMs() != 0) {
            bookingDateTime = bookingDateTime.J(Integer.valueOf(String.valueOf(this.getStartMs())));
        }

        long limitDateLong = new DateTime().a() + maximumAdvance;

        DateTime limitDate = new DateTime(ktTimezone).I(limitDateLong).K();

        if(limitDate.k() == bookingDateTime.k()
                && limitDate.q() == bookingDateTime.q()
                && limitDate.r() == bookingDateTime.r()){
            if (limitDate.n() == bookingDateTime.n() && limitDate.p() >= bookingDateTime.p()
                    || limitDate.n() > bookingDateTime.n()) {
                return true;
            }else {
                return false;
            }

        }
        return true;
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

    public String getRuleId() {
        return getParkingRuleId();
    }

    @Override
    public long getStartMs() {
        return this.startMs;
    }

    public String getStateShift(long date, String timezone, long maximumAdvance, long restTime) {
        DateTimeZone ktTimezone = DateTimeZone.f();

        if (timezone != null && !timezone.equals("")) ktTimezone = DateTimeZone.d(timezone);
        DateTime bookingDateTime = (new LocalDate(date, ktTimezone)).h(ktTimezone);
        //Se valida si es hoy y si aun puede ser seleccionada la fecha
        if (this.getEndMs() != 0) {
            bookingDateTime = bookingDateTime.J(Integer.valueOf(String.valueOf(this.getEndMs())));
        }

        DateTime currentDateTime = new DateTime(ktTimezone);

        DateTime startTime = bookingDateTime.J(Integer.valueOf(String.valueOf(this.getStartMs())));


        if(bookingDateTime.k() == currentDateTime.k()
                && bookingDateTime.q() == currentDateTime.q()
                && bookingDateTime.r() == currentDateTime.r()){
            if (currentDateTime.n() == bookingDateTime.n() && currentDateTime.p() >= bookingDateTime.p()
                    || currentDateTime.n() > bookingDateTime.n()) {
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
