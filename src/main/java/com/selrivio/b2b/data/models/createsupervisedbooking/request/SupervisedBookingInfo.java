/*
 * Gson model for the body of a supervised booking request, pairing booking days and resource ids
 * with a title, an all-day flag and an access control value. Each field is written under the JSON
 * key named in its @SerializedName, which does not always match the field name. @Expose only
 * changes anything when Gson is built to skip unannotated fields. The nested enum supplies the
 * allowed access control words, but the field itself holds a plain String.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SupervisedBookingInfo {

    @SerializedName("bookingDays")
    @Expose
    private List<BookingDay> bookingDays = null;

    @SerializedName("resourceIds")
    @Expose
    private List<String> resourceIds = null;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The JSON key is the plural "allDayBookings", while the field and its accessors use the
     * singular. Renaming the field is safe, but changing the key changes the wire format.
     */
    @SerializedName("allDayBookings")
    @Expose
    private boolean allDayBooking;

    /**
     * The key is the singular "accessControlType", although the field and accessors are plural. A
     * null value is simply left out by a default Gson instance.
     */
    @SerializedName("accessControlType")
    @Expose
    private String accessControlTypes;

    /**
     * The parameter order puts title and the access control value before the all-day flag, which
     * is not the field order. Callers passing positional arguments must follow this signature.
     */
    public SupervisedBookingInfo(final List<BookingDay> bookingDays, final List<String> resourceIds, final String title, final String accessControlTypes, final boolean allDayBooking) {
        this.bookingDays = bookingDays;
        this.resourceIds = resourceIds;
        this.title = title;
        this.allDayBooking = allDayBooking;
        this.accessControlTypes = accessControlTypes;
    }

    public SupervisedBookingInfo() {
    }

    public String getAccessControlTypes() {
        return accessControlTypes;
    }

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public List<String> getResourceIds() {
        return resourceIds;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDayBooking() {
        return allDayBooking;
    }

    public void setAccessControlTypes(String accessControlTypes) {
        this.accessControlTypes = accessControlTypes;
    }

    public void setAllDayBooking(boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each constant's getType returns text equal to its own name, for example ORGANIZER gives
     * "ORGANIZER". That text fits the String field above.
     */
    public enum AccessControlType {
        OPTIONAL("OPTIONAL"),
        NONE("NONE"),
        ORGANIZER("ORGANIZER");

        private final String tipo;

        AccessControlType(final String tipo){
            this.tipo = tipo;
        }

        public String getType() {
            return this.tipo;
        }
    }


}
