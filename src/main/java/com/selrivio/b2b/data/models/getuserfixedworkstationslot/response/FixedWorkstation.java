/*
 * Models a user's fixed workstation assignment as Gson maps it, together with the Workstation it
 * points to and its features, and builds display text from them. getTimeTextFormated turns the
 * millisecond-of-day start and end into a time range in the workstation's timezone. It takes the
 * zone from the caller, or else from the building cached in GlobalApplication for the
 * workstation's floor. getCompleteTextFeatures joins the feature names into one comma-separated
 * line.
 */
package com.selrivio.b2b.data.models.getuserfixedworkstationslot.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.orhanobut.hawk.Hawk;

import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Keep
public class FixedWorkstation {
    @Expose
    @SerializedName("workstation")
    private Workstation workstation;
    @Expose
    @SerializedName("startAssignment")
    private String startAssignment;
    @Expose
    @SerializedName("endAssignment")
    private String endAssignment;
    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("canBeCeded")
    private boolean canBeCeded;
    /**
     * Offsets in milliseconds from the start of the day, applied with withMillisOfDay; 32400000
     * gives 09:00.
     */
    @Expose
    @SerializedName("startTimeMs")
    private Integer startTimeMs;
    @Expose
    @SerializedName("endTimeMs")
    private Integer endTimeMs;
    @Expose
    @SerializedName("features")
    private List<Feature> features = null;
    @Expose
    @SerializedName("checkInStatus")
    private String checkInStatus;

    /**
     * Named values for checkInStatus; the field keeps whatever string the server sends.
     */
    public static final String CHECKINSTATUS_CHECK_IN_DONE = "CHECK_IN_DONE";
    public static final String CHECKINSTATUS_CHECK_IN_PENDING = "CHECK_IN_PENDING";
    public static final String CHECKINSTATUS_CHECK_OUT_DONE = "CHECK_OUT_DONE";

    public static final String ACCESSCONTROLTYPE_NONE = "NONE";
    public static final String ACCESSCONTROLTYPE_OPTIONAL = "OPTIONAL";

    private boolean isGivePlace;

    public String getAccessControlType() {
        return this.accessControlType;
    }

    public String getCheckInStatus() {
        return this.checkInStatus;
    }

    /**
     * Joins the names with ", ": features A and B build "A, B, ", and the substring cuts that to
     * "A, B". A null or empty list yields the empty string.
     */
    public String getCompleteTextFeatures() {
        String completeTextFeatures = "";
        if (getFeatures() != null && !getFeatures().isEmpty()) {
            for (Feature i : getFeatures()) {
                completeTextFeatures += i.getName() + ", ";
            }
            // Drop the trailing separator
            return completeTextFeatures.substring(0, completeTextFeatures.length() - 2);
        }
        return completeTextFeatures;
    }

    public String getEndAssignment() {
        return this.endAssignment;
    }

    public Integer getEndTimeMs() {
        return this.endTimeMs;
    }

    public List<Feature> getFeatures() {
        return this.features;
    }

    public String getStartAssignment() {
        return this.startAssignment;
    }

    public Integer getStartTimeMs() {
        return this.startTimeMs;
    }

    /**
     * Passes the empty id, so the timezone is resolved from the workstation's building.
     */
    public String getTimeTextFormated() {
        return getTimeTextFormated("");
    }

    public Workstation getWorkstation() {
        return this.workstation;
    }

    public boolean isAllDay() {
        return this.isAllDay;
    }

    public boolean isCanBeCeded() {
        return this.canBeCeded;
    }

    public boolean isGivePlace() {
        return this.isGivePlace;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setCanBeCeded(boolean canBeCeded) {
        this.canBeCeded = canBeCeded;
    }

    public void setCheckInStatus(String checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setEndAssignment(String endAssignment) {
        this.endAssignment = endAssignment;
    }

    public void setEndTimeMs(Integer endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setGivePlace(boolean isGivePlace) {
        this.isGivePlace = isGivePlace;
    }

    public void setStartAssignment(String startAssignment) {
        this.startAssignment = startAssignment;
    }

    public void setStartTimeMs(Integer startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setWorkstation(Workstation workstation) {
        this.workstation = workstation;
    }

    /**
     * Start and end both 0 yield the empty string; a single zero offset still formats, as 00:00.
     */
    public String getTimeTextFormated(String timezoneId) {
        if (getStartTimeMs() == 0 && getEndTimeMs() == 0)
            return "";
        else {
            DateTimeZone currentTimezone = DateTimeZone.getDefault();
            // The displayed times come from this fixed workstation
            FixedWorkstation fixedWorkstation = this;
            DateTimeZone workstationTimezone;
            // A non-empty zone id from the caller wins; otherwise the floor cached by id leads to
            // its building, and that building's timezone is used if it is non-empty.
            if (!timezoneId.equals("")) {
                workstationTimezone = DateTimeZone.forID(timezoneId);
            } else {
                // This branch reads getWorkstation().getFloorId(), so it needs both the
                // workstation and its floor to be set.
                HashMap<String, Building> buildingsMap = GlobalApplication.buildings;
                HashMap<String, Floor> floorsMap = GlobalApplication.cachedBuildingsById;
                Floor floor = floorsMap.get(getWorkstation().getFloorId());
                Building building = floor != null ? (Building) ActivityDialogHelper.findBuilding(floor, buildingsMap) : null;
                // Falls back to the device's default zone when the floor is not cached, no
                // building is found, or the building's timezone is empty.
                workstationTimezone = building != null && !building.getTimezone().equals("") ? DateTimeZone.forID(building.getTimezone()) : currentTimezone;
            }

            // Takes today's date in the workstation's zone and sets the time of day from the
            // offset, so the hours shown are local to the workstation, not to the device.
            org.joda.time.base.AbstractDateTime goStart = new DateTime(workstationTimezone).withMillisOfDay(Integer.valueOf(String.valueOf(fixedWorkstation.getStartTimeMs())));
            String sh = BookingUtils.formatTime(goStart.getHourOfDay(), goStart.getMinuteOfHour());
            org.joda.time.base.AbstractDateTime goEnd = new DateTime(workstationTimezone).withMillisOfDay(Integer.valueOf(String.valueOf(fixedWorkstation.getEndTimeMs())));
            String eh = BookingUtils.formatTime(goEnd.getHourOfDay(), goEnd.getMinuteOfHour());
            // Builds "start - end zone", with both times and the zone label produced by
            // BookingUtils.
            String zoneTime = BookingUtils.formatTimezone(workstationTimezone.getID());
            return sh + " - " + eh + " " + zoneTime;
        }
    }
}
