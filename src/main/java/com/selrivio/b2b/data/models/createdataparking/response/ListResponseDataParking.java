/*
 * Binds one booking entry from a parking response onto a subclass of UserIsOrganizer, so code
 * typed against that parent can use it. Gson fills the private fields declared here, and the
 * overriding getters return them in place of the parent's versions. Duration and the times arrive
 * as boxed Long values. getDuration, getStartDate and getEndDate unbox them, so each of these
 * calls throws NullPointerException when its key was absent from the JSON or a setter stored null.
 */
package com.selrivio.b2b.data.models.createdataparking.response;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ListResponseDataParking extends UserIsOrganizer {


    /**
     * Narrows the Long with intValue, which keeps only the low 32 bits. 5400000 comes back as
     * 5400000, but a value above Integer.MAX_VALUE would wrap around.
     */
    @Override
    public Integer getDuration() {
        return duration.intValue();
    }

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    /**
     * The fully qualified name selects the Creator from the getbookingsresource package, not the
     * Creator class in this package. getCreator and setCreator use the same type so that their
     * overrides match.
     */
    @Expose
    @SerializedName("creator")
    private com.selrivio.b2b.data.models.getbookingsresource.Creator creator;
    /**
     * Stored as a Long, while the overriding getDuration returns an Integer.
     */
    @Expose
    @SerializedName("duration")
    private Long duration;
    @Expose
    @SerializedName("endDate")
    private Long endDate;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The fully qualified name selects the Organizer from the getsupervisedbookingsbyidanddate
     * package, not this package's Organizer.
     */
    @Expose
    @SerializedName("organizer")
    private com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer organizer;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    /**
     * Resource_ comes from the getuserbookings package, not from the Resource class in this
     * package.
     */
    @Expose
    @SerializedName("resource")
    private Resource_ resource;
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    @Expose
    @SerializedName("startDate")
    private Long startDate;
    @Expose
    @SerializedName("status")
    private String status;

    @Override
    public String getAccessControlType() {
        return this.accessControlType;
    }

    @Override
    public com.selrivio.b2b.data.models.getbookingsresource.Creator getCreator() {
        return this.creator;
    }

    /**
     * Auto-unboxes the Long field into the parent's primitive long return type.
     */
    @Override
    public long getEndDate() {
        return this.endDate;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer getOrganizer() {
        return this.organizer;
    }

    @Override
    public String getRecurrentId() {
        return this.recurrentId;
    }

    @Override
    public Resource_ getResource() {
        return this.resource;
    }

    @Override
    public String getResourceType() {
        return this.resourceType;
    }

    /**
     * Unboxes in the same way as getEndDate.
     */
    @Override
    public long getStartDate() {
        return this.startDate;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void setAccessControlType(String param) {
        this.accessControlType = param;
    }

    @Override
    public void setCreator(com.selrivio.b2b.data.models.getbookingsresource.Creator param) {
        this.creator = param;
    }

    public void setDuration(Long param) {
        this.duration = param;
    }

    /**
     * Accepts null, after which getEndDate throws when it unboxes.
     */
    public void setEndDate(Long param) {
        this.endDate = param;
    }

    @Override
    public void setId(String param) {
        this.id = param;
    }

    @Override
    public void setOrganizer(com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer param) {
        this.organizer = param;
    }

    @Override
    public void setRecurrentId(String param) {
        this.recurrentId = param;
    }

    @Override
    public void setResource(Resource_ param) {
        this.resource = param;
    }

    @Override
    public void setResourceType(String param) {
        this.resourceType = param;
    }

    /**
     * Accepts null, after which getStartDate throws when it unboxes.
     */
    public void setStartDate(Long param) {
        this.startDate = param;
    }

    @Override
    public void setStatus(String param) {
        this.status = param;
    }
}
