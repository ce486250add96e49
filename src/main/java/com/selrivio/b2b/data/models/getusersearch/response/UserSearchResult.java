package com.selrivio.b2b.data.models.getusersearch.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

import app.booking.BookingEvent;
import app.booking.BookingResource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserSearchResult implements BookingEvent {

    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;

    @Expose
    @SerializedName("bookingEndDate")
    private long bookingEndDate;

    @Expose
    @SerializedName("bookingStartDate")
    private long bookingStartDate;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("resource")
    private Resource resource;

    private boolean isFixedResource = false;

    public long getBookingEndDate() {
        return bookingEndDate;
    }

    public long getBookingStartDate() {
        return bookingStartDate;
    }

    public String getMessage() {
        return message;
    }

    public void setBookingEndDate(long bookingEndDate) {
        this.bookingEndDate = bookingEndDate;
    }

    public void setBookingStartDate(long bookingStartDate) {
        this.bookingStartDate = bookingStartDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setAccessControlType(final String accessControlType) {
        //not implemented
    }

    @Override
    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    @Override
    public void setBody(final Body body) {
        //not implemented
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {
        //not implemented
    }

    @Override
    public void setConflict(final boolean conflict) {
        //not implemented
    }

    @Override
    public void setCreator(final Creator creator) {
        //not implemented
    }

    @Override
    public void setDuration(Integer duration) {
        //not implemented
    }

    @Override
    public void setEndDate(final long endDate) {
        this.bookingEndDate = endDate;
    }

    public void setExternalOrganizer(final boolean externalOrganizer) {
        //not implemented
    }

    public void setExternalOrganizerEmail(final String externalOrganizerEmail) {
        //not implemented
    }

    public void setFindSlotId(final String findSlotId) {
        //not implemented
    }

    public boolean isFixedResource() {
        return this.isFixedResource;
    }

    public void setFixedResource(final boolean fixedResource) {
        this.isFixedResource=fixedResource;
    }

    @Override
    public void setId(String id) {
        //not implemented
    }

    public void setImportance(String importance) {
        //not implemented
    }

    public void setIsChecking(boolean isChecking) {
        //not implemented
    }

    public void setMultipleBookingId(String multipleBookingId) {
        //not implemented
    }

    public void setOnlineMeetingProvider(final String onlineMeetingProvider) {
        //not implemented
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        //not implemented
    }

    @Override
    public void setOrganizer(final Organizer organizer) {
        //not implemented
    }

    public void setOutlookEditable(Boolean outlookEditable) {
        //not implemented
    }

    @Override
    public void setRecurrentId(String recurrentId) {
        //not implemented
    }

    @Override
    public void setResource(BookingResource bookingResource) {
        //not implemented
    }

    @Override
    public void setResourceType(String resourceType) {
        //not implemented
    }

    public void setScheduleType(final String scheduleType) {
        //not implemented
    }

    public void setSipAddress(final String sipAddress) {
        //not implemented
    }

    @Override
    public void setStartDate(long startDate) {
        this.bookingStartDate = startDate;
    }

    @Override
    public void setStatus(final String status) {
        //not implemented
    }

    @Override
    public void setSubject(final String subject) {
        //not implemented
    }

    @Override
    public void setVehicle(final Vehicle vehicle) {
        //not implemented
    }

    @Override
    public boolean isAllDayBooking() {
        return this.allDayBooking;
    }

    /**
     * Not implemented.
     *
     * @return string
     */
    @Override public String getAccessControlType() {
        return null;
    }

    @Override
    public Resource getResource() {
        return this.resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * Not implemented.
     *
     * @return body
     */
    @Override public Body getBody() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return duration
     */
    public Integer getDuration() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return id
     */
    @Override public String getId() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return importance
     */
    public String getImportance() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return multiple booking id
     */
    @Override public String getMultipleBookingId() {
        return "";
    }

    /**
     * Not implemented.
     *
     * @return online meeting provider
     */
    public String getOnlineMeetingProvider() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return online meeting url
     */
    @Override public String getOnlineMeetingUrl() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return recurrent id
     */
    @Override public String getRecurrentId() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return resource type
     */
    @Override public String getResourceType() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return schedule type
     */
    public String getScheduleType() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return sip address
     */
    public String getSipAddress() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return status
     */
    @Override public String getStatus() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return subject
     */
    @Override public String getSubject() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return creator
     */
    @Override public Creator getCreator() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return organizer
     */
    @Override public Organizer getOrganizer() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return vehicle
     */
    @Override public Vehicle getVehicle() {
        return null;
    }

    /**
     * Not implemented.
     */
    @Override
    public boolean isChecking() {
        return false;
    }

    /**
     * Not implemented.
     */
    public boolean isConflict() {
        return false;
    }

    /**
     * Not implemented.
     */
    @Override public boolean isExternalOrganizer() {
        return false;
    }

    /**
     * Not implemented.
     */
    @Override public boolean isOrganicer() {
        return false;
    }

    /**
     * Not implemented.
     */
    @Override public boolean isSupervised() {
        return false;
    }
    /**
     * Not implemented.
     *
     * @return invitation info
     */
    @Override
    public InvitationInfo getInvitationInfo() {
        return null;
    }

    /**
     * @return end date
     */
    @Override
    public long getEndDate() {
        return bookingEndDate;
    }

    /**
     * @return start date
     */
    @Override
    public long getStartDate() {
        return bookingStartDate;
    }

    /**
     * Not implemented.
     *
     * @return building access status
     */
    @Override
    public String getBuildingAccessStatus() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return external organizer email
     */
    @Override
    public String getExternalOrganizerEmail() {
        return null;
    }

    @Override
    public String getFindSlotId() {
        return null;
    }

    /**
     * Not implemented.
     *
     * @return outlook editable
     */
    @Override
    public Boolean getOutlookEditable() {
        return null;
    }
}
