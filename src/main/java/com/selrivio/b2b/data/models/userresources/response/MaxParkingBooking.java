/*
 * Gson-mapped limit on how much parking may be booked, given as a period length in milliseconds
 * plus a period type string; the three constants name the type values the code compares against
 * elsewhere.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MaxParkingBooking {

  /**
   * The setter does not check timePeriodType against these constants, so any string from the JSON
   * is kept as is.
   */
  public static final String TIME_PERIOD_TYPE_MONTHLY = "MONTHLY";
  public static final String TIME_PERIOD_TYPE_WEEKLY = "WEEKLY";
  public static final String TIME_PERIOD_TYPE_DAILY = "DAILY";

  /**
   * Boxed, so it stays null when the JSON omits the key.
   */
  @SerializedName("timePeriodMs")
  @Expose
  private Long timePeriodMs;
  @Expose
  @SerializedName("timePeriodType")
  
  private String timePeriodType;

  public Long getTimePeriodMs() {
    return timePeriodMs;
  }

  public String getTimePeriodType() {
    return timePeriodType;
  }

  public void setTimePeriodMs(Long timePeriodMs) {
    this.timePeriodMs = timePeriodMs;
  }

  public void setTimePeriodType(String timePeriodType) {
    this.timePeriodType = timePeriodType;
  }
}
