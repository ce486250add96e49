/*
 * Gson maps a booking record into this class from fields marked with @Expose and @SerializedName,
 * and the class serves it through the BookingEvent interface. Most members are plain accessors,
 * but a few derive values from other state. getResourceType takes the category from the attached
 * resource's subcategory. isOrganicer compares the organizer with the user info stored in Hawk.
 * isChecking sends PENDING or EXPIRED bookings to checkCheckInLimit, which reads a parking rule, a
 * dining-area rule or the resource's own rule. It reads those from the GlobalApplication caches
 * and then compares the start time with the current time.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingEvent;
import app.booking.BookingResource;

import java.util.Date;
import java.util.HashMap;

import helpers.ActivityDialogHelper;

@Keep
public class UserIsOrganizer implements BookingEvent {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Milliseconds since the epoch: isChecking wraps this value in a java.util.Date and compares
     * it with System.currentTimeMillis().
     */
    @Expose
    @SerializedName("startDate")
    private long startDate;
    @Expose
    @SerializedName("endDate")
    private long endDate;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;
    @Expose
    @SerializedName("creator")
    private Creator creator;
    @Expose
    @SerializedName("organizer")
    private Organizer organizer;
    /**
     * Stored as the concrete Resource_ type, although getResource exposes it only as a
     * BookingResource.
     */
    @Expose
    @SerializedName("resource")
    private Resource_ resource;
    /**
     * Acts as a cache: getResourceType overwrites it with the resource subcategory's category
     * whenever that category exists.
     */
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("importance")
    private String importance;
    @Expose
    @SerializedName("findSlotId")
    private String findSlotId;
    @Expose
    @SerializedName("outlookEditable")
    private Boolean outlookEditable;
    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;
    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    @SerializedName("multipleBookingId")
    @Expose
    private String multipleBookingId;

    @Override
    public String getMultipleBookingId() {
        return multipleBookingId;
    }

    public void setMultipleBookingId(String multipleBookingId) {
        this.multipleBookingId = multipleBookingId;
    }

    @SerializedName("onlineMeetingUrl")
    @Expose
    private String onlineMeetingUrl;
    @SerializedName("onlineMeetingProvider")
    @Expose
    private String onlineMeetingProvider;
    @SerializedName("allDayBooking")
    @Expose
    private boolean allDayBooking;
    @SerializedName("dinningAreaRuleShift")
    @Expose
    private DinningAreaRuleShift dinningAreaRuleShift;

    @SerializedName("supervisedBooking")
    @Expose
    private SupervisedBooking supervisedBooking;
    @SerializedName("supervisedBookingId")
    @Expose
    private String supervisedBookingId;

    @SerializedName("isExternalOrganizer")
    @Expose
    private boolean isExternalOrganizer;

    @Override
    public boolean isExternalOrganizer() {
        return isExternalOrganizer;
    }

    public void setExternalOrganizer(boolean externalOrganizer) {
        isExternalOrganizer = externalOrganizer;
    }

    /**
     * Always returns null for this booking type.
     */
    @Override
    public InvitationInfo getInvitationInfo() {
        return null;
    }

    @Override
    public boolean isOrganicer() {
        // The signed-in user is read from Hawk under the "USERINFO" key. With no stored user or no
        // organizer, the result is false rather than an exception.
        UserInfo userinfo= (UserInfo) Hawk.get("USERINFO");
        // The match is by id only. A non-null organizer is assumed to carry a non-null id, because
        // equals is called on it.
        if (userinfo!=null && organizer!=null && organizer.getId().equals(userinfo.getId())){
            return true;
        }
        return false;
    }

    @SerializedName("isCheckin")
    @Expose
    private boolean isCheckin;


    public void setIsChecking(boolean isCheckin) {
        this.isCheckin = isCheckin;
    }

    @Override
    public String getAccessControlType() {
        return this.accessControlType;
    }

    @Override
    public Body getBody() {
        return body;
    }

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("isConflict")
    @Expose
    private boolean isConflict;

    @SerializedName("externalOrganizerEmail")
    @Expose
    private String externalOrganizerEmail;

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    @SerializedName("sipAddress")
    @Expose
    private String sipAddress;

    public boolean isConflict() {
        return isConflict;
    }

    @Override
    public String getExternalOrganizerEmail() {
        return externalOrganizerEmail;
    }

    public void setExternalOrganizerEmail(String externalOrganizerEmail) {
        this.externalOrganizerEmail = externalOrganizerEmail;
    }

    @Override
    public void setConflict(boolean conflict) {
        isConflict = conflict;
    }

    @Override
    public Creator getCreator() {
        return creator;
    }

    @Override
    public long getEndDate() {
        return this.endDate;
    }

    @Override
    public String getFindSlotId() {
        return this.findSlotId;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Organizer getOrganizer() {
        return this.organizer;
    }

    @Override
    public String getResourceType() {
        // The category from the resource's subcategory wins over the stored value and replaces it.
        // A value from JSON or the constructor therefore only lasts while the resource has no such
        // category.
        if (getResource() != null && getResource().getSubcategory() != null && getResource().getSubcategory().getCategory() != null) {
            resourceType = getResource().getSubcategory().getCategory();
        } else if (resourceType == null) {
            resourceType = "";
        }

        return resourceType;
    }

    @Override
    public void setResourceType(String resourceType) {
        // The category is written to the resource as well. Otherwise the next getResourceType call
        // would replace the new value with the subcategory's old category.
        if (getResource() != null && getResource().getSubcategory() != null) {
            getResource().getSubcategory().setCategory(resourceType);
        }
        this.resourceType = resourceType;
    }

    @Override
    public long getStartDate() {
        return this.startDate;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public String getSubject() {
        return this.subject;
    }

    @Expose
    @SerializedName("buildingAccessStatus")
    private String buildingAccessStatus;


    @Override
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean isChecking() {
        // Only PENDING and EXPIRED bookings can be checked in; every other status returns false.
        // getStatus is dereferenced directly, so status must be set before this call.
        if ((getStatus().equals("PENDING") || getStatus().equals("EXPIRED"))
               ) {
            return checkCheckInLimit(new Date(getStartDate()), new Date(System.currentTimeMillis()));
        }
        return false;
    }

    @Override
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public UserIsOrganizer() {
    }

    /**
     * The supervised fields, subject, multipleBookingId and the check-in flag are not set here and
     * stay at their defaults. isAllDay and isExternal are unboxed into primitive fields, so
     * passing null for either throws a NullPointerException.
     */
    public UserIsOrganizer(String id, String recurrentId, long startDate, long endDate, Integer duration, String status, String accessControlType, Creator creator, Organizer organizer, Resource_ resource, String resourceType, DinningAreaRuleShift dinningAreaRuleShift, Body body, String importance, String findSlotId, Boolean outlookEditable, String scheduleType, Vehicle vehicle, String onlineMeetingUrl, String onlineMeetingProvider, Boolean isAllDay, Boolean isExternal, String externalOrganizerEmail, String sipAddress, String buildingAccessStatus) {
        this.id = id;
        this.recurrentId = recurrentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.status = status;
        this.accessControlType = accessControlType;
        this.creator = creator;
        this.organizer = organizer;
        this.resource = resource;
        this.resourceType = resourceType;
        this.body = body;
        this.importance = importance;
        this.findSlotId = findSlotId;
        this.outlookEditable = outlookEditable;
        this.scheduleType = scheduleType;
        this.vehicle = vehicle;
        this.onlineMeetingUrl = onlineMeetingUrl;
        this.onlineMeetingProvider = onlineMeetingProvider;
        this.allDayBooking = isAllDay;
        this.dinningAreaRuleShift = dinningAreaRuleShift;
        this.isExternalOrganizer = isExternal;
        this.externalOrganizerEmail =externalOrganizerEmail;
        this.sipAddress= sipAddress;
        this.buildingAccessStatus=buildingAccessStatus;
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    @Override
    public String getRecurrentId() {
        return recurrentId;
    }

    @Override
    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public Integer getDuration() {
        return duration;
    }

    @Override
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    @Override
    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    @Override
    public BookingResource getResource() {
        return resource;
    }

    public void setResource(Resource_ resource) {
        this.resource = resource;
    }

    @Override
    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }



    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setFindSlotId(String findSlotId) {
        this.findSlotId = findSlotId;
    }

    public String getImportance() {
        return importance;
    }

    public void setOutlookEditable(Boolean outlookEditable) {
        this.outlookEditable = outlookEditable;
    }

    @Override
    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    @Override
    public boolean isAllDayBooking() {

        return allDayBooking;
    }

    public DinningAreaRuleShift getDinningAreaRuleShift() {
        return dinningAreaRuleShift;
    }

    public void setDinningAreaRuleShift(DinningAreaRuleShift dinningAreaRuleShift) {
        this.dinningAreaRuleShift = dinningAreaRuleShift;
    }

    @Override
    public Boolean getOutlookEditable() {
        return outlookEditable;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    @Override
    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        this.onlineMeetingUrl = onlineMeetingUrl;
    }

    public void setOnlineMeetingProvider(String onlineMeetingProvider) {
        this.onlineMeetingProvider = onlineMeetingProvider;
    }

    public String getOnlineMeetingProvider() {
        return onlineMeetingProvider;
    }

    @Override
    public String getOnlineMeetingUrl() {
        return onlineMeetingUrl;
    }


    @Override
    public String getBuildingAccessStatus() {
        return buildingAccessStatus;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        this.buildingAccessStatus = buildingAccessStatus;
    }

    /**
     * Returns null unless the resource type is "DINNING_AREA".
     */
    public DinningAreaRule getDinningAreaRule() {
        if (getResourceType().equals("DINNING_AREA")) {
            // The first source is the per-resource GetInfoResourceResponse cached under the
            // resource id. The entry is cast, so any value stored under that key must be of that
            // type.
            if (GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.containsKey(getResource().getId())) {
                return ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(getResource().getId())).getDinningAreaRule();
            } else {
                // The fallback goes from the resource's floor id to a cached floor, then to the
                // building that ActivityDialogHelper.findBuilding picks from
                // GlobalApplication.buildings.
                HashMap<String, com.selrivio.b2b.data.models.userresources.response.Floor> floors = GlobalApplication.cachedBuildingsById;
                HashMap<String, Building> buildings = GlobalApplication.buildings;
                // If either cache, the resource or its floor is missing, control falls through to
                // the final return null.
                if ((floors != null) && buildings != null && getResource() != null && getResource().getFloor() != null) {
                    com.selrivio.b2b.data.models.userresources.response.Floor floor = floors.get(getResource().getFloor().getId());
                    if (floor != null) {
                        Building building = (Building) ActivityDialogHelper.findBuilding(floor, buildings);
                        if (building != null && building.getDinningAreaRule() != null) {
                            return building.getDinningAreaRule();
                        } else {
                            return null;
                        }
                    } else return null;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same floor-to-building lookup as the dining-area fallback, with no per-resource
     * cache. Returns null unless the type is "PARKING" and every step in the lookup finds a value.
     */
    public ParkingRule getParkingRule() {
        if (getResourceType().equals("PARKING")) {
            HashMap<String, com.selrivio.b2b.data.models.userresources.response.Floor> floors = GlobalApplication.cachedBuildingsById;
            HashMap<String, Building> buildings = GlobalApplication.buildings;
            if ((floors != null) && buildings != null && getResource() != null && getResource().getFloor() != null) {
                com.selrivio.b2b.data.models.userresources.response.Floor floor = floors.get(getResource().getFloor().getId());
                if (floor != null) {
                    Building building = (Building) ActivityDialogHelper.findBuilding(floor, buildings);
                    if (building != null && building.getParkingRule() != null) {
                        return building.getParkingRule();
                    } else {
                        return null;
                    }

                } else return null;
            }

        }
        return null;
    }

    // Whether a booking starting at startDate can be checked in at the given moment.
    public boolean checkCheckInLimit(Date startDate, Date today) {
        // A positive dif means the booking has not started yet; zero or negative means it has
        // started. For example, a start at 10:00 checked at 09:50 gives dif = 600000 ms.
        long dif = startDate.getTime() - today.getTime();
        // Both limits default to 0 when no rule is found. With no rule, a booking before its start
        // can then only check in at exactly zero, and a booking after its start passes only at
        // exactly the start or for OPTIONAL access.
        long checkInLimit = 0;
        long checkInLimitOut=0;
        // All-day bookings skip every rule and go to the plain start-time comparison at the end.
        if (!isAllDayBooking()) {
            if (getResourceType().equals("DINNING_AREA") || getResourceType().equals("PARKING")) {
                if (getResourceType().equals("PARKING")) {
                    ParkingRule parkingRule = getParkingRule();
                    if (parkingRule != null) {
                        // The parking rule gives only the window before the start; checkInLimitOut
                        // stays 0 for parking.
                        checkInLimit = parkingRule.getTimePreCheckInMs();
                    }
                } else {
                    DinningAreaRule dinningAreaRule = getDinningAreaRule();
                    if (dinningAreaRule != null) {
                        checkInLimitOut=dinningAreaRule.getExpirationMargin().intValue();
                    }
                }
            } else {
                 // For other resource types, both limits come from the resource rule. Their
                 // intValue results are compared directly with the millisecond difference, so the
                 // rule values are taken as milliseconds.
                 if (getResource() != null && getResource().getResourceRule() != null) {
                     checkInLimit = getResource().getResourceRule().getAdvanceCheckIn().intValue();
                     checkInLimitOut = getResource().getResourceRule().getExpirationMargin().intValue();
                }
            }


            // A parking booking can check in from checkInLimit before the start onward, with no
            // upper bound once it has started. With a 900000 ms limit, dif = 600000 passes and dif
            // = 1200000 does not.
            if (getResourceType().equals("PARKING")) {
                if (dif > 0) {
                    if (dif <= checkInLimit) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                // A dining-area booking is allowed exactly when the start time has been reached.
                // No margin before or after the start is applied in this branch.
                if (getResourceType().equals("DINNING_AREA")) {
                    if (dif > 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
                else{
                    // Before the start, the resource's advance check-in window applies in the same
                    // way as for parking.
                    if (dif > 0) {
                        if (dif <= checkInLimit) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // After the start, check-in stays open while the time elapsed is within
                        // the expiration margin, or without a limit when the access control type
                        // is "OPTIONAL". For example, a margin of 300000 ms allows 09:04 but not
                        // 09:06 for a 09:00 start. getAccessControlType must not be null here.
                        return Math.abs(dif) <= checkInLimitOut || getAccessControlType().equals("OPTIONAL");
                    }
                }


            }

        } else {
            // Only reached for all-day bookings: true once the start is at or before the given
            // moment.
            return startDate.before(today) || startDate.equals(today);

        }
    }

    /**
     * Both branches store the resource through setResource(Resource_), so the field always holds a
     * Resource_.
     */
    @Override
    public void setResource(BookingResource resource) {
        // A Resource is converted with convertResourceToResource_ before it is stored.
        if (resource instanceof Resource) {
            Resource resourceG= (Resource) resource;
            Resource_ resource_=resourceG.convertResourceToResource_();
            setResource(resource_);
        }
        else{
            // Any implementation other than Resource must be a Resource_, or this cast throws a
            // ClassCastException.
            Resource_ resource_= (Resource_) resource;
            setResource(resource_);
        }
    }

    public SupervisedBooking getSupervisedBooking() {
        return supervisedBooking;
    }

    public void setSupervisedBooking(SupervisedBooking supervisedBooking) {
        this.supervisedBooking = supervisedBooking;
    }
    /**
     * Either source marks a booking as supervised: a non-empty supervisedBookingId, or a nested
     * SupervisedBooking with a non-empty id. Because && binds tighter than ||, each side is
     * checked as a whole.
     */
    @Override
    public boolean isSupervised(){
        return getSupervisedBookingId()!=null && !getSupervisedBookingId().isEmpty() ||
                (getSupervisedBooking()!=null && getSupervisedBooking().getId()!=null && !getSupervisedBooking().getId().isEmpty());
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }
}
