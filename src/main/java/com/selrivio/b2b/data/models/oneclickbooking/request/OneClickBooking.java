/*
 * Body of a one-click booking request: a time span, an all-day flag and the resource to book,
 * nested as resource.floor.building plus resource.subcategory. Either fill it through setters
 * after the no-arg constructor, or pass the ids to the full constructor, which builds the nested
 * objects itself.
 */
package com.selrivio.b2b.data.models.oneclickbooking.request;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.Subcategory;

import com.selrivio.b2b.data.models.userresources.response.Building;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class OneClickBooking {

    @Expose
    @SerializedName("startDate")
    private long startDate;

    @Expose
    @SerializedName("endDate")
    private long endDate;

    @Expose
    @SerializedName("allDayBooking")
    private boolean allDayBooking;

    /**
     * Holds the request-side Resource from this package, not the response class of the same name.
     */
    @Expose
    @SerializedName("resource")
    private Resource resource;

    public OneClickBooking() {
    }

    public long getEndDate() {
        return endDate;
    }

    public Resource getResource() {
        return resource;
    }

    public long getStartDate() {
        return startDate;
    }

    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setEndDate(final long endDate) {
        this.endDate = endDate;
    }

    public void setResource(final Resource resource) {
        this.resource = resource;
    }

    public void setStartDate(final long startDate) {
        this.startDate = startDate;
    }

    /**
     * Parameter order is building, subcategory, then floor id, all Strings, so swapped arguments
     * still compile. Each nested object gets only its id; with Gson's default settings, null
     * fields, including a null id, are left out of the JSON.
     */
    public OneClickBooking(final long startDate, final long endDate, final String buildingId, final String subcategoryId, final String floorId, final boolean allDayBooking) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDayBooking = allDayBooking;

        Building building = new Building();
        building.setId(buildingId);

        Floor floor = new Floor();
        floor.setId(floorId);
        floor.setBuilding(building);


        Subcategory subcategory = new Subcategory();
        subcategory.setId(subcategoryId);

        Resource resource = new Resource();
        resource.setFloor(floor);
        resource.setSubcategory(subcategory);
        this.resource = resource;
    }
}
