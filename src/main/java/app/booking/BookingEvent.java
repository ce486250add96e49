/*
 * Declares the contract for one booking record: its start and end as primitive long values, the
 * booked resource and vehicle, the creator and organizer, status and subject, and several related
 * ids. Setters exist for only part of the fields, so values such as the online meeting URL or the
 * invitation info are read-only through this interface.
 */
package app.booking;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;

import com.selrivio.b2b.data.models.getbookingsresource.Creator;

import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

public interface BookingEvent {
    String getAccessControlType();

    Body getBody();

    String getBuildingAccessStatus();

    Creator getCreator();

    /**
     * Primitive long, so an end value is always present and cannot be null, unlike the boxed
     * getters.
     */
    long getEndDate();

    String getExternalOrganizerEmail();

    String getFindSlotId();

    String getId();

    InvitationInfo getInvitationInfo();

    String getMultipleBookingId();

    String getOnlineMeetingUrl();

    Organizer getOrganizer();

    /**
     * Boxed Boolean, so callers must handle null, unlike the primitive is-methods below.
     */
    Boolean getOutlookEditable();

    String getRecurrentId();

    BookingResource getResource();

    String getResourceType();

    long getStartDate();

    String getStatus();

    String getSubject();

    Vehicle getVehicle();

    boolean isAllDayBooking();

    boolean isChecking();

    boolean isExternalOrganizer();

    boolean isOrganicer();

    boolean isSupervised();

    void setAccessControlType(String accessControlType);

    void setAllDayBooking(boolean allDayBooking);

    void setBody(Body body);

    /**
     * Write-only here, because this interface declares no getter for conflict.
     */
    void setConflict(boolean conflict);

    void setCreator(Creator creator);

    /**
     * Takes a boxed Integer, so null is accepted, and there is no matching getter.
     */
    void setDuration(Integer duration);

    void setEndDate(long endDate);

    void setId(String id);

    void setOrganizer(Organizer organizer);

    void setRecurrentId(String recurrentId);

    void setResource(BookingResource bookingResource);

    void setResourceType(String resourceType);

    void setStartDate(long startDate);

    void setStatus(String status);

    void setSubject(String subject);

    void setVehicle(Vehicle vehicle);
}
