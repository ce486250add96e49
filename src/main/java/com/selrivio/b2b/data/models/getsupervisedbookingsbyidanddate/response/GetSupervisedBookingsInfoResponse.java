/*
 * Holds one response: title, booking dates, access-control type, floor, subcategory, supervisor
 * and the list of AssignedResource entries, each field tagged with c_2 and a string equal to its
 * name. Every field reads null until set, and the getters and setters pass values through
 * unchanged with no parsing or validation.
 */
package com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetSupervisedBookingsInfoResponse {

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    /**
     * The list is stored and returned by reference, so changes made to the returned list show up
     * in this object.
     */
    @Expose
    @SerializedName("assignedResources")
    private List<AssignedResource> assignedResources;

    /**
     * Kept as one raw String and not parsed here.
     */
    @Expose
    @SerializedName("bookingDates")
    private String bookingDates;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    /**
     * Written fully qualified because this package has its own Supervisor class. This field uses
     * the Supervisor from getuserbookings.response, and a simple-name reference would resolve to
     * the local class instead.
     */
    @Expose
    @SerializedName("supervisor")
    private com.selrivio.b2b.data.models.getuserbookings.response.Supervisor supervisor;

    @Expose
    @SerializedName("title")
    private String title;

    public String getAccessControlType() {
        return accessControlType;
    }

    public List<AssignedResource> getAssignedResources() {
        return assignedResources;
    }

    public String getBookingDates() {
        return bookingDates;
    }

    public Floor getFloor() {
        return floor;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public com.selrivio.b2b.data.models.getuserbookings.response.Supervisor getSupervisor() {
        return supervisor;
    }

    public String getTitle() {
        return title;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAssignedResources(List<AssignedResource> assignedResources) {
        this.assignedResources = assignedResources;
    }

    public void setBookingDates(String bookingDates) {
        this.bookingDates = bookingDates;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setSupervisor(com.selrivio.b2b.data.models.getuserbookings.response.Supervisor supervisor) {
        this.supervisor = supervisor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
