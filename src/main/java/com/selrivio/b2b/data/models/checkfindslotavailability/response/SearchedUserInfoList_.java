/*
 * Adapts a Resource plus a booking start and end to the ResourceInfo interface, so code written
 * against ResourceInfo can use it. Most identity and layout getters and setters forward to the
 * wrapped Resource, which must be set first. With the no-argument constructor the Resource is
 * null, and those calls throw NullPointerException. Only getImage and setImage guard against a
 * missing Resource. The selection, contact, cost and result members return fixed values and drop
 * writes, so state set through them is never kept.
 */
package com.selrivio.b2b.data.models.checkfindslotavailability.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import app.booking.ResourceInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SearchedUserInfoList_ implements ResourceInfo {

    /**
     * Shared, not copied: setters such as setName change this Resource object directly, so any
     * other holder of it sees the change.
     */
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("bookingStartDate")
    private Long bookingStartDate;
    @Expose
    @SerializedName("bookingEndDate")
    private Long bookingEndDate;

    @Override
    public Boolean getApproachable() {
        // Throws NullPointerException when resource is null, as do the other forwarding members
        // that lack the check used in getImage.
        return resource.getApproachable();
    }

    @Override
    public UserInfo getAssignedContact() {
        // Returns null, and the matching setter stores nothing, so a contact assigned through the
        // interface is not kept.
        return null;
    }

    @Override
    public void setAssignedContact(UserInfo assignedContact) {

    }

    @Override
    public Double getCostPerHour() {
        return null;
    }

    public Long getBookingEndDate() {
        return bookingEndDate;
    }

    public Long getBookingStartDate() {
        return bookingStartDate;
    }

    public void setCostPerHour(Double costPerHour) {

    }

    @Override
    public Boolean isManualSelected() {
        return null;
    }

    @Override
    public void setManualSelected(Boolean ismanualSelected) {

    }

    @Override
    public Boolean isSelected() {
        // Always reports false, and setSelected ignores its argument, so toggling selection here
        // has no effect; isManualSelected returns null instead, so unboxing that value would
        // throw.
        return false;
    }

    @Override
    public void setSelected(Boolean isSelected) {

    }

    @Override
    public Floor getFloor() {
        return resource.getFloor();
    }

    @Override
    public String getId() {
        return resource.getId();
    }

    @Override
    public String getImage() {
        // Returns an empty string when no Resource is set, but still returns null when the
        // Resource's own image is null.
        if (getResource() != null) {
            return getResource().getImage();
        } else {
            return "";
        }
    }

    @Override
    public MapCoordinates getMapCoordinates() {
        return resource.getMapCoordinates();
    }

    @Override
    public String getName() {
        return resource.getName();
    }

    public String getPhone() {
        return "";
    }

    @Override
    public String getPosterCode() {
        return resource.getPosterCode();
    }

    public Resource getResource() {
        return resource;
    }

    @Override
    public List<Result> getResult() {
        // Returns null rather than an empty list, so callers must check before iterating;
        // setResult discards its argument.
        return null;
    }

    @Override
    public void setResult(List<Result> usersResults) {

    }

    @Override
    public Subcategory getSubcategory() {
        return resource.getSubcategory();
    }

    @Override
    public Boolean getVisible() {
        return resource.getVisible();
    }

    public void setApproachable(Boolean approachable) {
        resource.setApproachable(approachable);
    }

    public void setBookingEndDate(Long bookingEndDate) {
        this.bookingEndDate = bookingEndDate;
    }

    public void setBookingStartDate(Long bookingStartDate) {
        this.bookingStartDate = bookingStartDate;
    }

    @Override
    public void setFloor(Floor floor) {
        resource.setFloor(floor);
    }

    @Override
    public void setId(String id) {
        resource.setId(id);
    }

    /**
     * With no Resource set, the image is silently dropped, while the other forwarding setters
     * throw.
     */
    public void setImage(String image) {
        if (getResource() != null) {
            getResource().setImage(image);
        }
    }

    @Override
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        resource.setMapCoordinates(mapCoordinates);
    }

    @Override
    public void setName(String name) {
        resource.setName(name);
    }

    public void setPhone(String phone) {

    }

    public void setPosterCode(String posterCode) {
        resource.setPosterCode(posterCode);
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setSubcategory(Subcategory subcategory) {
        resource.setSubcategory(subcategory);
    }

    public void setVisible(Boolean visible) {
        resource.setVisible(visible);
    }

    /**
     * Leaves resource, bookingStartDate and bookingEndDate null, so setResource must be called
     * before any forwarding getter.
     */
    public SearchedUserInfoList_() {
    }

    public SearchedUserInfoList_(Resource resource, Long bookingStartDate, Long bookingEndDate) {
        this.resource = resource;
        this.bookingStartDate = bookingStartDate;
        this.bookingEndDate = bookingEndDate;
    }
}
