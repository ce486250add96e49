/*
 * Holds one booking that the signed-in user is invited to, as a Gson-mapped model that implements
 * BookingEvent. Gson fills the fields through their JSON keys, or callers use the all-arguments
 * constructor. Most members just read or write one field. A few derive values: isChecking opens a
 * 15-minute check-in window around the start time for pending or expired bookings, isOrganicer
 * compares the organizer with the user stored in Hawk under "USERINFO", and getResourceType copies
 * the resource's subcategory category into resourceType. setResource turns a Resource_ into a
 * Resource so the stored resource is always of the Resource type.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingEvent;
import app.booking.BookingResource;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tells the Android code shrinker to keep this class, which Gson builds and fills by reflection.
 */
@Keep
public class UserIsInvited implements BookingEvent {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Read as epoch milliseconds, since isChecking wraps it in a Date; a payload without this key
     * leaves it at 0.
     */
    @Expose
    @SerializedName("startDate")
    private long startDate;
    @Expose
    @SerializedName("endDate")
    private long endDate;
    /**
     * Boxed type, so a missing "duration" key leaves it null rather than 0.
     */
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
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("invitationInfo")
    private InvitationInfo invitationInfo;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("importance")
    private String importance;
    @Expose
    @SerializedName("selfInvite")
    private Boolean selfInvite;
    @Expose
    @SerializedName("attendeesCanInvite")
    private Boolean attendeesCanInvite;
    @Expose
    @SerializedName("attendeesCanModify")
    private Boolean attendeesCanModify;
    @Expose
    @SerializedName("attendeesCanSeeOtherAttendees")
    private Boolean attendeesCanSeeOtherAttendees;
    /**
     * Serves as a cache that getResourceType refreshes from the resource's subcategory category
     * and setResourceType writes directly.
     */
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    @Expose
    @SerializedName("isConflict")
    private boolean isConflict;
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
    @Expose
    @SerializedName("onlineMeetingUrl")
    private String onlineMeetingUrl;
    @Expose
    @SerializedName("onlineMeetingProvider")
    private String onlineMeetingProvider;
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;
    @Expose
    @SerializedName("isExternalOrganizer")
    private boolean isExternalOrganizer;
    @Expose
    @SerializedName("externalOrganizerEmail")
    private String externalOrganizerEmail;
    @Expose
    @SerializedName("sipAddress")
    private String sipAddress;
    @Expose
    @SerializedName("buildingAccessStatus")
    private String buildingAccessStatus;

    /**
     * Bound to the "isCheckin" key and written by setIsChecking.
     */
    @Expose
    @SerializedName("isCheckin")
    private boolean isCheckin;

    /**
     * allDayBooking and isExternalOrganizer come in as Boolean but are unboxed into primitive
     * fields, so passing null for either throws NullPointerException. isCheckin is not a parameter
     * and keeps its default of false.
     */
    public UserIsInvited( String id, String recurrentId, long startDate, long endDate, Integer duration, String status, String accessControlType, Creator creator, Organizer organizer, Resource resource, InvitationInfo invitationInfo, String subject, Body body, String importance, Boolean selfInvite, Boolean attendeesCanInvite, Boolean attendeesCanModify, Boolean attendeesCanSeeOtherAttendees, String resourceType, boolean isConflict, String findSlotId, Boolean outlookEditable, String scheduleType, Vehicle vehicle, String onlineMeetingUrl, String onlineMeetingProvider, Boolean allDayBooking, Boolean isExternalOrganizer, String externalOrganizerEmail, String sipAddress, String buildingAccessStatus) {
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
        this.invitationInfo = invitationInfo;
        this.subject = subject;
        this.body = body;
        this.importance = importance;
        this.selfInvite = selfInvite;
        this.attendeesCanInvite = attendeesCanInvite;
        this.attendeesCanModify = attendeesCanModify;
        this.attendeesCanSeeOtherAttendees = attendeesCanSeeOtherAttendees;
        this.resourceType = resourceType;
        this.isConflict = isConflict;
        this.findSlotId = findSlotId;
        this.outlookEditable = outlookEditable;
        this.scheduleType = scheduleType;
        this.vehicle = vehicle;
        this.onlineMeetingUrl = onlineMeetingUrl;
        this.onlineMeetingProvider = onlineMeetingProvider;
        this.allDayBooking = allDayBooking;
        this.isExternalOrganizer = isExternalOrganizer;
        this.externalOrganizerEmail = externalOrganizerEmail;
        this.sipAddress = sipAddress;
        this.buildingAccessStatus = buildingAccessStatus;
    }

    @Override
    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Returns true when the two instants are at most 15 minutes apart in either direction, and the
     * bound is inclusive. Neither argument may be null.
     */
    public static boolean evaluarLimite(Date fecha1, Date fecha2) {
        // 60 × 15 gives 900 seconds.
        long limiteSegundos = 60 * 15; // 15 minutos en segundos
        long fecha1Ms = fecha1.getTime();
        long fecha2Ms = fecha2.getTime();
        // Math.abs makes the order of the arguments irrelevant, so a start in the past or in the
        // future is treated the same way.
        long diferenciaMs = Math.abs(fecha1Ms - fecha2Ms);
        // Integer division truncates, so 900,999 ms becomes 900 s and still passes. At 901,000 ms
        // the result becomes 901 s and fails.
        long diferenciaSegundos = diferenciaMs / 1000; // Convertir a segundos
        return diferenciaSegundos <= limiteSegundos;
    }

    @Override
    public boolean isChecking() {
        // Only the PENDING and EXPIRED statuses can give true, and a null status throws
        // NullPointerException from equals. Example: a booking starting at 10:00 gives true from
        // 09:45:00 to 10:15:00 and false at 10:15:01.
        if (getStatus().equals("PENDING") || getStatus().equals("EXPIRED") ){
            return evaluarLimite(new Date(this.getStartDate()),new Date(System.currentTimeMillis()));
        } else {
            return false;
        }
    }

    /**
     * Stores the flag only, because isChecking computes its result from status and start time.
     */
    public void setIsChecking(boolean isCheckin) {
        this.isCheckin = isCheckin;
    }

    @Override
    public String getMultipleBookingId() {
        return "";
    }

    /**
     * Discards its argument, so getMultipleBookingId still returns an empty string afterwards.
     */
    public void setMultipleBookingId(String uuid) {

    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Returns true only when a UserInfo is stored in Hawk under "USERINFO", the organizer is set,
     * and their ids match. Either value being absent gives false.
     */
    @Override
    public boolean isOrganicer() {
        // The cast expects the Hawk entry to hold a UserInfo. Any other stored type throws
        // ClassCastException.
        UserInfo user = (UserInfo) Hawk.get("USERINFO");
        if (user!= null) {
            // equals is called on the organizer's id, so an organizer with a null id throws
            // NullPointerException.
            if (this.organizer!=null && this.organizer.getId().equals(user.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSupervised() {
        return  false;
    }

    @Override
    public String getOnlineMeetingUrl() {
        return onlineMeetingUrl;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        this.onlineMeetingUrl = onlineMeetingUrl;
    }

    public String getOnlineMeetingProvider() {
        return onlineMeetingProvider;
    }

    public void setOnlineMeetingProvider(String onlineMeetingProvider) {
        this.onlineMeetingProvider = onlineMeetingProvider;
    }

    /**
     * Pre-sets resource to an empty Resource, so getResource gives a non-null object until the
     * resource is replaced. When Gson builds the object through this constructor, a payload with
     * no "resource" key leaves this empty instance in place.
     */
    public UserIsInvited() {
        resource = new Resource();
    }

    @Override
    public String getAccessControlType() {
        return accessControlType;
    }

    /**
     * Retorna el creador del evento.
     *
     * @return El creador del evento.
     */
    @Override
    public Creator getCreator() {
        return creator;
    }

    @Override
    public String getBuildingAccessStatus() {
        return buildingAccessStatus;
    }


    /**
     * Retorna el organizador del evento.
     *
     * @return El organizador del evento.
     */
    @Override
    public Organizer getOrganizer() {
        return organizer;
    }



    /**
     * Retorna la información de la invitación al evento.
     *
     * @return La información de la invitación al evento.
     */
    @Override
    public InvitationInfo getInvitationInfo() {
        return invitationInfo;
    }

    /**
     * Retorna si el evento es editable en Outlook.
     *
     * @return `true` si el evento es editable en Outlook, `false` en caso contrario.
     */
    @Override
    public Boolean getOutlookEditable() {
        return outlookEditable;
    }
    /**
     * Retorna la fecha de inicio del evento.
     *
     * @return La fecha de inicio del evento.
     */
    @Override
    public long getStartDate() {
        return startDate;
    }

    /**
     * Retorna la fecha de fin del evento.
     *
     * @return La fecha de fin del evento.
     */
    @Override
    public long getEndDate() {
        return endDate;
    }

    /**
     * Retorna la duración total del evento.
     *
     * @return La duración total del evento.
     */
    public Integer getDuration() {
        return duration;
    }

    public Boolean getAttendeesCanInvite() {
        return attendeesCanInvite;
    }

    public void setAttendeesCanInvite(Boolean attendeesCanInvite) {
        this.attendeesCanInvite = attendeesCanInvite;
    }

    public Boolean getAttendeesCanModify() {
        return attendeesCanModify;
    }

    public void setAttendeesCanModify(Boolean attendeesCanModify) {
        this.attendeesCanModify = attendeesCanModify;
    }

    public Boolean getAttendeesCanSeeOtherAttendees() {
        return attendeesCanSeeOtherAttendees;
    }

    public void setAttendeesCanSeeOtherAttendees(Boolean attendeesCanSeeOtherAttendees) {
        this.attendeesCanSeeOtherAttendees = attendeesCanSeeOtherAttendees;
    }

    /**
     * Gives priority to the resource's subcategory category. If the resource, subcategory or
     * category is missing, it falls back to the stored resourceType.
     */
    @Override
    public String getResourceType() {
        if(getResource()!=null && getResource().getSubcategory()!=null && getResource().getSubcategory().getCategory()!=null) {
            // Writes the derived value back into the field, so it survives if the resource is
            // later cleared. Example: a subcategory category of "ROOM" makes this return "ROOM"
            // even when the JSON "resourceType" said otherwise.
            resourceType = getResource().getSubcategory().getCategory();
        } else if (resourceType == null) {
            resourceType = "";
        }
        return resourceType;
    }

    @Override
    public boolean isExternalOrganizer() {
        return isExternalOrganizer;
    }

    public boolean isConflict() {
        return isConflict;
    }

    @Override
    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    /**
     * Writes the value into both the subcategory category and the field. Without the first write,
     * getResourceType would return the old category again whenever a subcategory exists.
     */
    @Override
    public void setResourceType(String resourceType) {
        if(getResource()!=null && getResource().getSubcategory()!=null) {
            getResource().getSubcategory().setCategory(resourceType);
        }
        this.resourceType = resourceType;
    }

    @Override
    public void setConflict(boolean conflict) {
        this.isConflict = conflict;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {this.buildingAccessStatus = buildingAccessStatus;}

    public void setFindSlotId(String findSlotId) {
        this.findSlotId = findSlotId;
    }

    public void setOutlookEditable(Boolean outlookEditable) {
        this.outlookEditable = outlookEditable;
    }

    @Override
    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }
    /**
     * Retorna el ID del evento.
     *
     * @return El ID del evento.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Retorna el estado del evento.
     *
     * @return El estado del evento.
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Retorna el recurso reservado.
     *
     * @return El recurso reservado.
     */
    @Override
    public BookingResource getResource() {
        return resource;
    }


    @Override
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setExternalOrganizer(boolean externalOrganizer) {
        isExternalOrganizer = externalOrganizer;
    }

    @Override
    public void setEndDate(long endDate) {
        this.endDate = endDate;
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
    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    @Override
    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    /**
     * Resolves to one of the two concrete types before storing. A Resource_ is converted, and
     * anything else is cast to Resource.
     */
    @Override
    public void setResource(BookingResource resource) {
        if(resource instanceof Resource_) {
            // The conversion result has static type Resource, so this call goes to the Resource
            // overload and does not recurse.
            setResource(((Resource_) resource).convertResource_ToResource());
        } else {
            // Any BookingResource that is neither Resource_ nor Resource throws ClassCastException
            // here. A null argument passes the cast and clears the field.
            setResource((Resource) resource);
        }
    }

    /**
     * Stores the reference as given, null included. getResourceType and setResourceType both read
     * through it.
     */
    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getFindSlotId() {
        return findSlotId;
    }


    @Override
    public String getRecurrentId() {
        return recurrentId;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public Body getBody() {
        return body;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public Boolean getSelfInvite() {
        return selfInvite;
    }

    public void setSelfInvite(Boolean selfInvite) {
        this.selfInvite = selfInvite;
    }

    /**
     * Establece el tipo de horario.
     *
     * @param scheduleType El nuevo tipo de horario.
     */
    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Retorna el tipo de horario.
     *
     * @return El tipo de horario.
     */
    public String getScheduleType() {
        return scheduleType;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    @Override
    public String getExternalOrganizerEmail() {
        return externalOrganizerEmail;
    }

    public void setExternalOrganizerEmail(String externalOrganizerEmail) {
        this.externalOrganizerEmail = externalOrganizerEmail;
    }

    public void setInvitationInfo(InvitationInfo invitationInfo) {
        this.invitationInfo = invitationInfo;
    }
}
