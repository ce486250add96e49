/*
 * Represents the parking space inside a FixedParkingSlot response, decoded by Gson, and adapts it
 * to the ResourceInfo and BookingEvent interfaces so that code written against those interfaces
 * can consume it. Fields back only the slot's own data, such as name, id, image, floor, group, map
 * position, size, cost, status and vehicle. Every booking-specific interface member is a fixed
 * stub: its getter returns null, false, 0 or an empty string, and its setter discards the
 * argument. Callers reading through the interfaces should expect null from most booking accessors.
 * They should not rely on a setter to store data unless a field backs it.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingslot.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.userresources.response.Group;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.BookingEvent;
import app.booking.BookingResource;
import app.booking.ResourceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ParkingSlot implements ResourceInfo, BookingEvent {

    /**
     * Starts as an empty Resource, so getResource returns a non-null object when the JSON omits
     * the resource key. Unlike the other fields, it is package-private.
     */
    @Expose
    @SerializedName("resource")
    Resource resource = new Resource();
    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;
    @Expose
    @SerializedName("costPerHour")
    private Double costPerHour;
    @Expose
    @SerializedName("covered")
    private Boolean covered;
    @Expose
    @SerializedName("floor")
    private Floor floor;
    @Expose
    @SerializedName("group")
    private Group group;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("mapCoordinates")
    private MapCoordinates mapCoordinates;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("parkingSlotSize")
    private String parkingSlotSize;
    @Expose
    @SerializedName("posterCode")
    private String posterCode;
    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;
    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    private boolean isGivePlace;

    /**
     * Returns an empty string rather than null, unlike most stubs in this class, so callers get a
     * non-null but empty id.
     */
    @Override
    public String getMultipleBookingId() {
        return "";
    }

    /**
     * Discards the value, and getMultipleBookingId keeps returning an empty string.
     */
    public void setMultipleBookingId(String multipleBookingId) {

    }

    /**
     * Returns a null Boolean. Unboxing it straight into a boolean throws NullPointerException, so
     * callers must check for null or compare it with Boolean.TRUE.
     */
    @Override
    public Boolean getApproachable() {
        return null;
    }

    public void setApproachable(Boolean approachable) {

    }

    @Override
    public UserInfo getAssignedContact() {
        return null;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {

    }

    /**
     * Backed by the decoded visible field, which stays null when the JSON omits it.
     */
    @Override
    public Boolean getVisible() {
        return visible;
    }

    @Override
    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    @Override
    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    /**
     * Returns a null Integer, and setDuration, which overrides an interface method, stores
     * nothing.
     */
    public Integer getDuration() {
        return null;
    }

    @Override
    public void setDuration(Integer duration) {

    }

    /**
     * Always 0, because this class stores no dates. The startTimeMs and endTimeMs fields sit on
     * the FixedParkingSlot that holds this slot.
     */
    @Override
    public long getEndDate() {
        return 0;
    }

    @Override
    public void setEndDate(long endDate) {

    }

    @Override
    public String getExternalOrganizerEmail() {
        return null;
    }

    @Override
    public boolean isExternalOrganizer() {
        return false;
    }

    public void setExternalOrganizer(boolean externalOrganizer) {

    }

    public void setExternalOrganizerEmail(String externalOrganizerEmail) {

    }

    @Override
    public String getFindSlotId() {
        return null;
    }

    public void setFindSlotId(String findSlotId) {

    }

    /**
     * One of the few interface setters backed by a field; getFloor returns the value stored here.
     */
    @Override
    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public boolean isGivePlace() {
        return isGivePlace;
    }

    public void setGivePlace(boolean givePlace) {
        isGivePlace = givePlace;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImportance() {
        return null;
    }

    public void setImportance(String importance) {

    }

    public void setIsChecking(boolean isChecking) {

    }

    /**
     * Always false, and setIsChecking discards its argument, so this flag cannot be switched on.
     */
    @Override
    public boolean isChecking() {
        return false;
    }

    public boolean isConflict() {
        return false;
    }

    @Override
    public InvitationInfo getInvitationInfo() {
        return null;
    }

    @Override
    public void setCreator(Creator creator) {

    }

    /**
     * Always false, and getOrganizer returns null, so this slot never reports an organizer.
     */
    @Override
    public boolean isOrganicer() {
        return false;
    }

    public String getOnlineMeetingProvider() {
        return null;
    }

    public void setOnlineMeetingProvider(String onlineMeetingProvider) {

    }

    @Override
    public String getOnlineMeetingUrl() {
        return null;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {

    }

    @Override
    public void setOrganizer(Organizer organizer) {

    }

    @Override
    public Organizer getOrganizer() {
        return null;
    }

    @Override
    public boolean isSupervised() {
        return false;
    }

    public String getParkingSlotSize() {
        return parkingSlotSize;
    }

    public void setParkingSlotSize(String parkingSlotSize) {
        this.parkingSlotSize = parkingSlotSize;
    }

    public String getPhone() {
        return null;
    }

    public void setPhone(String phone) {

    }

    @Override
    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    @Override
    public String getRecurrentId() {
        return null;
    }

    @Override
    public void setRecurrentId(String recurrentId) {

    }

    /**
     * Returns the stored Resource. It stays non-null unless setResource(Resource) or decoding sets
     * it to null.
     */
    @Override
    public BookingResource getResource() {
        return resource;
    }

    /**
     * Overload resolution picks this no-op whenever the argument's static type is BookingResource,
     * including any call made through the interface. Only setResource(Resource) below replaces the
     * field.
     */
    @Override
    public void setResource(BookingResource resource) {

    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    public String getResourceType() {
        return null;
    }

    @Override
    public void setResourceType(String resourceType) {

    }

    /**
     * Returns null, not an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<Result> getResult() {
        return null;
    }

    @Override
    public void setResult(List<Result> result) {

    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getSipAddress() {
        return null;
    }

    public void setSipAddress(String sipAddress) {

    }

    /**
     * Returns a null Boolean, so an unboxing condition such as if (slot.isSelected()) throws
     * NullPointerException. setSelected discards its argument.
     */
    @Override
    public Boolean isSelected() {
        return null;
    }

    @Override
    public void setSelected(Boolean selected) {

    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public void setManualSelected(Boolean manualSelected) {

    }

    /**
     * Returns null like isSelected and isManualSelected, and setOutlookEditable stores nothing.
     */
    @Override
    public Boolean getOutlookEditable() {
        return null;
    }

    public void setOutlookEditable(Boolean outlookEditable) {

    }

    /**
     * Always 0, matching getEndDate, and setStartDate stores nothing.
     */
    @Override
    public long getStartDate() {
        return 0;
    }

    @Override
    public void setStartDate(long startDate) {

    }

    /**
     * status is one of the interface members backed by a field and writable through its setter.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    @Override
    public String getSubject() {
        return null;
    }

    @Override
    public void setSubject(String subject) {

    }

    @Override
    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the decoded field, but setMapCoordinates below is a no-op. Coordinates therefore
     * come only from JSON decoding and cannot be replaced afterwards.
     */
    @Override
    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {

    }

    @Override
    public Floor getFloor() {
        return floor;
    }

    /**
     * Boxed, so a response without costPerHour yields null rather than 0.0.
     */
    @Override
    public Double getCostPerHour() {
        return costPerHour;
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public Boolean getCovered() {
        return covered;
    }

    public void setCovered(Boolean covered) {
        this.covered = covered;
    }

    /**
     * Always null here, and the setter stores nothing. The accessControlType value is decoded on
     * the FixedParkingSlot that holds this slot, not on this object.
     */
    @Override
    public String getAccessControlType() {
        return null;
    }

    @Override
    public void setAccessControlType(String accessControlType) {

    }

    @Override
    public void setBody(Body message) {

    }

    @Override
    public Body getBody() {
        return null;
    }

    @Override
    public Creator getCreator() {
        return null;
    }

    @Override
    public String getBuildingAccessStatus() {
        return null;
    }

    public void setBuildingAccessStatus(String buildingAccessStatus) {

    }

    /**
     * Discards the flag, so isConflict always returns false.
     */
    @Override
    public void setConflict(boolean conflict) {

    }

}
