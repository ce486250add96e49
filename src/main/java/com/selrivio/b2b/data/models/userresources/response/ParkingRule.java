/*
 * Holds a building's parking rule as read from JSON by Gson and turns its morning and afternoon
 * windows into display text. Window bounds are milliseconds after local midnight;
 * getScheduleTypesOptions places them on a given day in the building's time zone, which
 * BookingUtils looks up by buildingId, then filters them against the current time and an
 * advance-booking limit. That method also writes 0 into any missing window field, so after one
 * call the four window getters no longer return null. The shift list is passed through as
 * received.
 */
package com.selrivio.b2b.data.models.userresources.response;

import app.util.BookingUtils;
import app.util.TimeOfDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Keep
public class ParkingRule {

  @SerializedName("accessControlType")
  @Expose

  private String accessControlType;
  /**
   * Afternoon window end, in milliseconds after local midnight; 0 or null leaves the afternoon and
   * all-day options out of getScheduleTypesOptions.
   */
  @SerializedName("afternoonEndTimeMs")
  @Expose

  private Long afternoonEndTimeMs;
  @SerializedName("afternoonStartTimeMs")
  @Expose

  private Long afternoonStartTimeMs;
  /**
   * Used to find the building's time zone for every schedule string and option list built here.
   */
  @SerializedName("buildingId")
  @Expose

  private String buildingId;
  @SerializedName("checkMultipleResourceAvailability")
  @Expose

  private boolean checkMultipleResourceAvailability;
  @SerializedName("choiceOfPlace")
  @Expose

  private boolean choiceOfPlace;
  @SerializedName("expirationMargin")
  @Expose

  private Long expirationMargin;
  @SerializedName("maxParkingBooking")
  @Expose

  private MaxParkingBooking maxParkingBooking;
  /**
   * Advance-booking span in milliseconds, used by getScheduleTypesOptions only when the signed-in
   * user's rule gives 0 or is absent.
   */
  @SerializedName("maximumAdvance")
  @Expose

  private Long maximumAdvance;
  @SerializedName("maximumCessionRecovery")
  @Expose

  private Long maximumCessionRecovery;
  /**
   * Morning window end, in milliseconds after local midnight; 0 or null leaves the morning option
   * out.
   */
  @SerializedName("morningEndTimeMs")
  @Expose

  private Long morningEndTimeMs;
  @SerializedName("morningStartTimeMs")
  @Expose

  private Long morningStartTimeMs;
  @SerializedName("multipleShiftsSelection")
  @Expose

  private boolean multipleShiftsSelection;
  @SerializedName("parkingRuleId")
  @Expose

  private String parkingRuleId;
  @SerializedName("scannerCheckIn")
  @Expose

  private boolean scannerCheckIn;
  @SerializedName("timePreCheckInMs")
  @Expose

  private Long timePreCheckInMs;
  /**
   * Stays null when the JSON has no shifts array, so callers must check before iterating.
   */
  @SerializedName("shifts")
  @Expose

  private List<ParkingRuleShift> shifts = null;


  public String getAccessControlType() {
    return accessControlType;
  }

  public Long getAfternoonEndTimeMs() {
    return afternoonEndTimeMs;
  }

  public Long getAfternoonStartTimeMs() {
    return afternoonStartTimeMs;
  }

  public String getBuildingId() {
    return buildingId;
  }

  public Long getExpirationMargin() {
    return expirationMargin;
  }

  public MaxParkingBooking getMaxParkingBooking() {
    return maxParkingBooking;
  }

  public Long getMaximumAdvance() {
    return maximumAdvance;
  }

  public Long getMaximumCessionRecovery() {
    return maximumCessionRecovery;
  }

  public Long getMorningEndTimeMs() {
    return morningEndTimeMs;
  }

  public Long getMorningStartTimeMs() {
    return morningStartTimeMs;
  }

  public String getParkingRuleId() {
    return parkingRuleId;
  }

  /**
   * Picks the start of the afternoon window when state names TimeOfDay.AFTERNOON, otherwise the
   * morning start, and returns 0 when the chosen field is null. TimeOfDay.valueOf throws for a
   * null or unknown name, so state must be an exact constant name.
   */
  public long getScheduleFirstHour(String state) {
    TimeOfDay contactHost = TimeOfDay.valueOf(state);
    long firsthour = 0;
    if (contactHost == TimeOfDay.AFTERNOON) {
      firsthour = getAfternoonStartTimeMs() != null ? getAfternoonStartTimeMs() : 0;
    } else {
      firsthour = getMorningStartTimeMs() != null ? getMorningStartTimeMs() : 0;
    }
    return firsthour;


  }

  /**
   * Formats both times with BookingUtils and joins them as "<time_de> start <time_a lowercased>
   * end <offset label>". The trailing trim drops the last space when the offset label for the
   * building's zone is empty.
   */
  public String getScheduleString(long startTime, long endTime) {
    DateTime initialDay = new DateTime();
    String startTimeFormated = BookingUtils.formatTimeMillis(startTime);
    String endTimeFormated = BookingUtils.formatTimeMillis(endTime);
    String timezone = BookingUtils.getBuildingTimezone(getBuildingId());
    String timezoneDescrip = BookingUtils.getTimezoneOffsetLabel(timezone);
    return (GlobalApplication.instance.getResources().getString(R.string.time_de) +
        " " + startTimeFormated + " " + GlobalApplication.instance.getResources().getString(R.string.time_a).toLowerCase() + " " + endTimeFormated + " " +
        timezoneDescrip).trim();
  }

  /**
   * initDate picks the day the windows are placed on; when null, the current UTC instant is used.
   * nextDay turns on the advance-limit filter.
   */
  public ArrayList<String> getScheduleTypesOptions(DateTime initDate, boolean nextDay) {

    ArrayList<String> timeOfDays = new ArrayList<>();
    DateTime now = initDate != null ? initDate : DateTime.now(DateTimeZone.UTC);

    // Each window bound is set on rightNow's date in this zone, so 8:00 stored as 28,800,000
    // becomes 08:00 local time on that day.
    DateTimeZone myTimeZone = DateTimeZone.forID(BookingUtils.getBuildingTimezone(getBuildingId()));
    DateTime rightNow = now.withZone(myTimeZone);

    DateTime morningStartTime = new DateTime();
    DateTime morningEndTime = new DateTime();
    DateTime afternoonStartTime = new DateTime();
    DateTime afternoonEndTime = new DateTime();


    // Null bounds are written back as 0 on the rule itself, which lets the unboxing "> 0" checks
    // below run without a NullPointerException.
    if (getMorningStartTimeMs() != null) {
      morningStartTime = rightNow.withMillisOfDay(getMorningStartTimeMs().intValue());
    } else {
      setMorningStartTimeMs(new Long(0));
    }
    if (getMorningEndTimeMs() != null) {
      morningEndTime = rightNow.withMillisOfDay(getMorningEndTimeMs().intValue());
    } else {
      setMorningEndTimeMs(new Long(0));
    }
    if (getAfternoonStartTimeMs() != null) {
      afternoonStartTime = rightNow.withMillisOfDay(getAfternoonStartTimeMs().intValue());
    } else {
      setAfternoonStartTimeMs(new Long(0));
    }
    if (getAfternoonEndTimeMs() != null) {
      afternoonEndTime = rightNow.withMillisOfDay(getAfternoonEndTimeMs().intValue());
    } else {
      setAfternoonEndTimeMs(new Long(0));
    }

    UserInfo userInfo = GlobalApplication.getUserInfo();

    // The user's own advance limit wins. For example, a user value of 0 with maximumAdvance
    // 86,400,000 gives a limit 24 hours from now.
    long maxAdvanceMs =  userInfo != null && userInfo .getUserRule() != null ?  userInfo.getUserRule().getAdvanceParkingBooking() : 0;

    maxAdvanceMs = maxAdvanceMs == 0 ? (getMaximumAdvance() != null ? getMaximumAdvance() : 0) : maxAdvanceMs;


    // limitDate is measured from the real current time in the building zone, not from initDate.
    // With now at 10:00 and a 12-hour advance, the limit is 22:00 today, so a morning starting
    // 08:00 tomorrow is dropped when nextDay is set.
    DateTime limitDate = (new DateTime(myTimeZone)).plus(maxAdvanceMs);


    // With nextDay set, only options starting no later than the booking limit are offered
    if (getMorningStartTimeMs() > 0 && getMorningEndTimeMs() > 0 && !morningEndTime.isBeforeNow()) {
      // A start exactly at the limit still counts, hence the extra millisecond equality next to
      // isBefore.
      if (!nextDay || morningStartTime.isBefore(limitDate) || morningStartTime.getMillis() == limitDate.getMillis()) {
        String morningStartTimeFormated = BookingUtils.formatDateTimeOfDay(morningStartTime);
        String morningEndTimeFormated = BookingUtils.formatDateTimeOfDay(morningEndTime);
        timeOfDays.add(GlobalApplication.instance.getResources().getString(R.string.morning) + " (" + morningStartTimeFormated + " - " + morningEndTimeFormated + ")");
      }
    }

    // The afternoon option is shown only while its end is not yet past the system clock.
    if (getAfternoonStartTimeMs() > 0 && getAfternoonEndTimeMs() > 0 && !afternoonEndTime.isBeforeNow()) {
      if (!nextDay || afternoonStartTime.isBefore(limitDate) || afternoonStartTime.getMillis() == limitDate.getMillis()) {
        String afternoonStartTimeFormated = BookingUtils.formatDateTimeOfDay(afternoonStartTime);
        String afternoonEndTimeFormated = BookingUtils.formatDateTimeOfDay(afternoonEndTime);
        timeOfDays.add(GlobalApplication.instance.getResources().getString(R.string.afternoon) + " (" + afternoonStartTimeFormated + " - " + afternoonEndTimeFormated + ")");
      }
    }

    // The all-day option runs from morning start to afternoon end and is offered only while the
    // afternoon start is still strictly ahead of now. For example, at 13:00 with the afternoon
    // starting at 14:00 it is offered; at 14:00 it is not.
    if (getMorningStartTimeMs() > 0 && getAfternoonEndTimeMs() > 0 && !afternoonStartTime.isEqualNow() && !afternoonStartTime.isBeforeNow()) {
      if (!nextDay || morningStartTime.isBefore(limitDate) || morningStartTime.getMillis() == limitDate.getMillis()) {
        String morningStartTimeFormated = BookingUtils.formatDateTimeOfDay(morningStartTime);
        String afternoonEndTimeFormated = BookingUtils.formatDateTimeOfDay(afternoonEndTime);
        timeOfDays.add(GlobalApplication.instance.getResources().getString(R.string.all_day) + " (" + morningStartTimeFormated + " - " + afternoonEndTimeFormated + ")");
      }
    }


    // Holds up to three labels in the order morning, afternoon, all day, and may be empty.
    return timeOfDays;
  }

  public List<ParkingRuleShift> getShifts() {
    return shifts;
  }

  public Long getTimePreCheckInMs() {
    return timePreCheckInMs;
  }

  public boolean isCheckMultipleResourceAvailability() {
    return checkMultipleResourceAvailability;
  }

  public boolean isChoiceOfPlace() {
    return choiceOfPlace;
  }

  public boolean isMultipleShiftsSelection() {
    return multipleShiftsSelection;

  }

  public boolean isScannerCheckIn() {
    return scannerCheckIn;
  }

  public void setAccessControlType(String accessControlType) {
    this.accessControlType = accessControlType;
  }

  public void setAfternoonEndTimeMs(Long afternoonEndTimeMs) {
    this.afternoonEndTimeMs = afternoonEndTimeMs;
  }

  public void setAfternoonStartTimeMs(Long afternoonStartTimeMs) {
    this.afternoonStartTimeMs = afternoonStartTimeMs;
  }

  public void setBuildingId(String buildingId) {
    this.buildingId = buildingId;
  }

  public void setCheckMultipleResourceAvailability(boolean checkMultipleResourceAvailability) {
    this.checkMultipleResourceAvailability = checkMultipleResourceAvailability;
  }

  public void setChoiceOfPlace(boolean choiceOfPlace) {
    this.choiceOfPlace = choiceOfPlace;
  }

  public void setExpirationMargin(Long expirationMargin) {
    this.expirationMargin = expirationMargin;
  }

  public void setMaxParkingBooking(MaxParkingBooking maxParkingBooking) {
    this.maxParkingBooking = maxParkingBooking;
  }

  public void setMaximumAdvance(Long maximumAdvance) {
    this.maximumAdvance = maximumAdvance;
  }

  public void setMaximumCessionRecovery(Long maximumCessionRecovery) {
    this.maximumCessionRecovery = maximumCessionRecovery;
  }

  public void setMorningEndTimeMs(Long morningEndTimeMs) {
    this.morningEndTimeMs = morningEndTimeMs;
  }

  public void setMorningStartTimeMs(Long morningStartTimeMs) {
    this.morningStartTimeMs = morningStartTimeMs;
  }

  public void setMultipleShiftsSelection(boolean multipleShiftsSelection) {
    this.multipleShiftsSelection = multipleShiftsSelection;
  }

  public void setParkingRuleId(String parkingRuleId) {
    this.parkingRuleId = parkingRuleId;
  }

  public void setScannerCheckIn(boolean scannerCheckIn) {
    this.scannerCheckIn = scannerCheckIn;
  }

  public void setShifts(List<ParkingRuleShift> shifts) {
    this.shifts = shifts;
  }

  public void setTimePreCheckInMs(Long timePreCheckInMs) {
    this.timePreCheckInMs = timePreCheckInMs;
  }
}
