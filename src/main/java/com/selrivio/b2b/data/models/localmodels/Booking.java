/*
 * Holds one booking of a location, with its floor, zone, map corner points, start and end values,
 * flags, attendees and conflicting bookings, and moves it between Android components as a
 * Parcelable. writeToParcel and readFromParcel handle the fields in the same order, because the
 * parcel stores values by position only. The private Parcel constructor runs readFromParcel, and
 * nested conflicting bookings are rebuilt through CREATOR with this same layout. The nested
 * BookingStatus enum gives each status its display text, and setStatus(String) maps status text
 * onto it.
 */
package com.selrivio.b2b.data.models.localmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Building;

import java.util.ArrayList;

import bookingparcel.BookingCreator;

@Keep
public class Booking implements Parcelable {
    /**
     * Android finds this static field by name to rebuild Bookings from parcels, so it stays public
     * static final and named CREATOR; readFromParcel also passes it to readTypedList to rebuild
     * each conflicting booking.
     */
    public static final Parcelable.Creator<Booking> CREATOR = new BookingCreator();
    private String idRecurrent;
    private String description;
    private String name;
    private int idUser;
    private int idBooking;
    private String floorName;
    private String zoneName;
    /**
     * Can be null until a setter or the field constructor fills it; setStatus(String) also fills
     * it from status text.
     */
    private BookingStatus status;
    private String type;
    private String content;
    /**
     * Eight ints held as four x and y corner pairs; nothing here checks how the corners relate to
     * each other.
     */
    private int mapTopLeftX;
    private int mapTopLeftY;
    private int mapTopRightX;
    private int mapTopRightY;
    private int mapBottomLeftX;
    private int mapBottomLeftY;
    private int mapBottomRightX;
    private int mapBottomRightY;
    /**
     * Set on its own through setConflict, so nothing here keeps this flag in step with the
     * contents of listaConflicto.
     */
    private boolean conflict;
    private ArrayList<Booking> listaConflicto;
    private int idLocation;
    private int idFloor;
    private int idZone;
    private String idLocationType;
    private String locationName;
    private String email;
    private boolean ismybooking;
    private boolean checking;
    private Building building;
    private String posterCode;
    private String importance;
    private long duration;
    private int checkinminutes;
    private long startDate;
    private long endDate;
    /**
     * Starts as an empty list because readFromParcel appends to it with readList; the field
     * initializer runs before the Parcel constructor calls readFromParcel.
     */
    private ArrayList<Attendee> listAttendees = new ArrayList<Attendee>();
    private int capacity;
    private boolean audiovisual;
    private boolean videoconference;
    private String statusATtende;

    // Entry point for BookingCreator, which cannot reach the private constructor.
    public Booking(Parcel in, BookingCreator creator) {
        this(in);
    }

    /**
     * Copies each argument into its field by position; many neighbouring parameters share a type
     * (the int ids, the eight map ints, the strings), so swapped arguments still compile. The
     * email1 argument is stored in type. Fields with no parameter (building, posterCode,
     * ismybooking, checking, conflict and statusATtende) keep their defaults, and listAttendees
     * keeps the empty list from its initializer.
     */
    public Booking(int iduser, String name, String email, String idlocationtype, int idbooking, int idfloor, String description, String floorname,
                   int idzone, String zonename, int idlocation, String locationname, long start, long end,
                   String idrecurrent, BookingStatus status, int maptopleftx, int maptoplefty, int maptoprightx, int maptopright,
                   int mapbottomleftx, int mapbottomlefty, int mapbottomrightx, int mapbottomright, String content, String email1,
                   String importance, long duracion, int checkinminutes, int capacity, boolean audiovisual, boolean videoconference) {
        this.idUser = iduser;
        this.idLocationType = idlocationtype;
        this.idBooking = idbooking;
        this.name = name;
        this.email = email;
        this.idFloor = idfloor;
        this.description = description;
        this.floorName = floorname;
        this.idZone = idzone;
        this.zoneName = zonename;
        this.idLocation = idlocation;
        this.locationName = locationname;
        this.startDate = start;
        this.endDate = end;
        this.idRecurrent = idrecurrent;
        this.status = status;
        this.mapTopLeftX = maptopleftx;
        this.mapTopLeftY = maptoplefty;
        this.mapTopRightX = maptoprightx;
        this.mapTopRightY = maptopright;
        this.mapBottomLeftX = mapbottomleftx;
        this.mapBottomLeftY = mapbottomlefty;
        this.mapBottomRightX = mapbottomrightx;
        this.mapBottomRightY = mapbottomright;
        this.content = content;
        this.type = email1;
        this.importance = importance;
        this.duration = duracion;
        this.checkinminutes = checkinminutes;
        this.capacity = capacity;
        this.audiovisual = audiovisual;
        this.videoconference = videoconference;
        // Starts empty so getListaConflicto and writeTypedList get a list rather than null.
        listaConflicto = new ArrayList<>();
    }

    /**
     * Returns true when idcreador equals idUser, e.g. idUser 7 and idcreador 7 gives true. The
     * Integer argument is unboxed for the comparison, so a null argument throws
     * NullPointerException.
     */
    public boolean isInvitado(Integer idcreador) {
        return this.idUser == idcreador;
    }

    /**
     * Leaves every other field at its default (null, 0 or false) and sets up empty conflict and
     * attendee lists, so callers fill the rest through setters.
     */
    public Booking() {
        listaConflicto = new ArrayList<>();
    }

    /**
     * By the time readFromParcel runs, the listAttendees initializer has already made the empty
     * list it appends to.
     */
    private Booking(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idUser);
        dest.writeInt(idFloor);
        dest.writeInt(idBooking);
        dest.writeString(email);
        dest.writeString(idLocationType);
        dest.writeString(description);
        dest.writeString(floorName);
        dest.writeInt(idZone);
        dest.writeString(zoneName);
        dest.writeInt(idLocation);
        dest.writeString(locationName);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(idRecurrent);
        // The enum goes as a Serializable, so readFromParcel casts it back; a null status is
        // written as null and read back as null.
        dest.writeSerializable(status);
        dest.writeInt(mapTopLeftX);
        dest.writeInt(mapTopLeftY);
        dest.writeInt(mapTopRightX);
        dest.writeInt(mapTopRightY);
        dest.writeInt(mapBottomLeftX);
        dest.writeInt(mapBottomLeftY);
        dest.writeInt(mapBottomRightX);
        dest.writeInt(mapBottomRightY);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (ismybooking ? 1 : 0));
        dest.writeByte((byte) (conflict ? 1 : 0));
        dest.writeByte((byte) (checking ? 1 : 0));
        dest.writeString(name);
        dest.writeString(email);
        // Building is written as a nested Parcelable and is read back with Building's class
        // loader; a null building comes back as null.
        dest.writeParcelable(building, flags);
        dest.writeString(posterCode);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(importance);
        dest.writeLong(duration);
        dest.writeInt(checkinminutes);
        dest.writeInt(capacity);
        dest.writeByte((byte) (audiovisual ? 1 : 0));
        dest.writeByte((byte) (videoconference ? 1 : 0));
        dest.writeString(statusATtende);
        // Each conflicting Booking runs its own writeToParcel, so every nested entry repeats this
        // whole layout. Attendees go through writeList, which writes each element by its runtime
        // type.
        dest.writeTypedList(listaConflicto);
        dest.writeList(listAttendees);
    }

    /**
     * Mirrors writeToParcel field by field; reads are positional, so any change here needs the
     * same change there.
     */
    private void readFromParcel(Parcel in) {
        idUser = in.readInt();
        idFloor = in.readInt();
        idBooking = in.readInt();
        email = in.readString();
        idLocationType = in.readString();
        description = in.readString();
        floorName = in.readString();
        idZone = in.readInt();
        zoneName = in.readString();
        idLocation = in.readInt();
        locationName = in.readString();
        startDate =  in.readLong();
        endDate =  in.readLong();
        idRecurrent = in.readString();
        status = (BookingStatus) in.readSerializable();
        mapTopLeftX = in.readInt();
        mapTopLeftY = in.readInt();
        mapTopRightX = in.readInt();
        mapTopRightY = in.readInt();
        mapBottomLeftX = in.readInt();
        mapBottomLeftY = in.readInt();
        mapBottomRightX = in.readInt();
        mapBottomRightY = in.readInt();
        ismybooking = in.readByte() != 0;
        conflict = in.readByte() != 0;
        checking = in.readByte() != 0;
        name = in.readString();
        // Second read of email, matching the second write; it replaces the value read at the
        // start.
        email = in.readString();
        building = (Building) in.readParcelable(Building.class.getClassLoader());
        posterCode = in.readString();
        content = in.readString();
        type = in.readString();
        importance = in.readString();
        duration = in.readLong();
        checkinminutes = in.readInt();
        capacity = in.readInt();
        audiovisual = in.readByte() != 0;
        videoconference = in.readByte() != 0;
        statusATtende = in.readString();
        // A fresh list replaces any earlier one before readTypedList fills it, with each element
        // built by CREATOR.
        listaConflicto = new ArrayList<>();
        in.readTypedList(listaConflicto, CREATOR);
        // readList adds to the list rather than replacing it, so the result holds just the
        // parceled attendees only because the list starts empty.
        in.readList(listAttendees, Attendee.class.getClassLoader());

    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }


    public String getIdRecurrent() {
        return idRecurrent;
    }

    public void setIdRecurrent(String idRecurrent) {
        this.idRecurrent = idRecurrent;
    }


    public int getIdFloor() {
        return idFloor;
    }

    public void setIdFloor(int idFloor) {
        this.idFloor = idFloor;
    }


    public int getIdZone() {
        return idZone;
    }

    public void setIdZone(int idZone) {
        this.idZone = idZone;
    }


    public int getIdLocation() {
        return idLocation;
    }

    public void setIdLocation(int idLocation) {
        this.idLocation = idLocation;
    }


    public int getIdBooking() {
        return idBooking;
    }

    public void setIdBooking(int idBooking) {
        this.idBooking = idBooking;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }


    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public BookingStatus getStatus() {
        return status;
    }

    public void setStatus(BookingStatus status) {
        this.status = status;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public boolean isConflict() {
        return conflict;
    }

    public void setConflict(boolean conflict) {
        this.conflict = conflict;
    }


    /**
     * Returns the stored list itself, so callers that add to it change this booking.
     */
    public ArrayList<Booking> getListaConflicto() {
        return listaConflicto;
    }

    public void setListaConflicto(ArrayList<Booking> listaConflicto) {
        this.listaConflicto = listaConflicto;
    }



    public String getIdLocationType() {
        return idLocationType;
    }

    public void setIdLocationType(String idLocationType) {
        this.idLocationType = idLocationType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getMapTopLeftX() {
        return mapTopLeftX;
    }

    public void setMapTopLeftX(int mapTopLeftX) {
        this.mapTopLeftX = mapTopLeftX;
    }

    public int getMapTopLeftY() {
        return mapTopLeftY;
    }

    public void setMapTopLeftY(int mapTopLeftY) {
        this.mapTopLeftY = mapTopLeftY;
    }

    public int getMapTopRightX() {
        return mapTopRightX;
    }

    public void setMapTopRightX(int mapTopRightX) {
        this.mapTopRightX = mapTopRightX;
    }

    public int getMapTopRightY() {
        return mapTopRightY;
    }

    public void setMapTopRightY(int mapTopRightY) {
        this.mapTopRightY = mapTopRightY;
    }

    public int getMapBottomLeftX() {
        return mapBottomLeftX;
    }

    public void setMapBottomLeftX(int mapBottomLeftX) {
        this.mapBottomLeftX = mapBottomLeftX;
    }

    public int getMapBottomLeftY() {
        return mapBottomLeftY;
    }

    public void setMapBottomLeftY(int mapBottomLeftY) {
        this.mapBottomLeftY = mapBottomLeftY;
    }

    public int getMapBottomRightX() {
        return mapBottomRightX;
    }

    public void setMapBottomRightX(int mapBottomRightX) {
        this.mapBottomRightX = mapBottomRightX;
    }

    public int getMapBottomRightY() {
        return mapBottomRightY;
    }

    public void setMapBottomRightY(int mapBottomRightY) {
        this.mapBottomRightY = mapBottomRightY;
    }

    /**
     * Both branches return the field, so the result is null only after setListAttendees(null);
     * otherwise it is the stored list itself.
     */
    public ArrayList<Attendee> getListAttendees() {
        if (listAttendees == null) {
            return null;
        } else {
            return listAttendees;
        }
    }

    public void setListAttendees(ArrayList<Attendee> listAttendees) {
        this.listAttendees = listAttendees;
    }


    public boolean ismybooking() {
        return ismybooking;
    }

    public void setIsmybooking(boolean ismybooking) {
        this.ismybooking = ismybooking;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public Building getBuilding() {
        return building;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }



    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public long getDuration() { return  duration; }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartDate() { return this.startDate; }

    public void setStartDate(long startDate) { this.startDate = startDate; }

    public long getEndDate() { return  this.endDate; }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getCheckinminutes() {
        return this.checkinminutes;
    }

    public void setCheckinminutes(int checkinminutes) {
        this.checkinminutes = checkinminutes;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public boolean isAudiovisual() {
        return this.audiovisual;
    }

    public void setAudiovisual(boolean audiovisual) {
        this.audiovisual = audiovisual;
    }

    public boolean isVideoconference() {
        return this.videoconference;
    }

    public void setVideoconference(boolean videoconference) {
        this.videoconference = videoconference;
    }

    public String getStatusATtende() {
        return this.statusATtende;
    }

    public void setStatusATtende(String statusATtende) {
        this.statusATtende = statusATtende;
    }

    /**
     * name() gives each constant's identifier, while toString returns display text, part of it
     * read from string resources.
     */
    public enum BookingStatus {
        PENDING, CONFIRMED,
        EXPIRED, CANCELED, CANCELED_BEFORE, CANCELED_AFTER, PENDING_SYSTEM_CANCELED, CONFIRMED_SYSTEM_CANCELED, SYNC_OUTLOOK, CANCELED_OUTLOOK, ACEPTAR_INVITACION;

        @Override
        public String toString() {
            switch(this) {
            case PENDING: return GlobalApplication.instance.getResources().getString(R.string.pendiente);
            case CONFIRMED: return GlobalApplication.instance.getResources().getString(R.string.activa);
            case EXPIRED: return GlobalApplication.instance.getResources().getString(R.string.expirada);
            case CANCELED: return GlobalApplication.instance.getResources().getString(R.string.cancelada);
            case CANCELED_BEFORE: return "CANCELED_BEFORE";
            case CANCELED_AFTER: return "CANCELED_AFTER";
            case PENDING_SYSTEM_CANCELED: return "PENDING_SYSTEM_CANCELED";
            case CONFIRMED_SYSTEM_CANCELED: return "CONFIRMED_SYSTEM_CANCELED";
            case SYNC_OUTLOOK:
                return "Sync Outlook";
            case CANCELED_OUTLOOK:
                return GlobalApplication.instance.getResources().getString(R.string.canceladaoutlook);
            case ACEPTAR_INVITACION:
                return GlobalApplication.instance.getResources().getString(R.string.aceptarinvitacion);
            // Every constant has a case, so this branch runs only for a constant that has no case.
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Matches the whole text exactly, case included: both "CANCELED" and "CANCELLED" give
     * CANCELED, e.g. setStatus("CANCELLED") sets CANCELED. Text with no case leaves status
     * unchanged, and a null argument throws NullPointerException from the String switch. Display
     * text from toString, such as "Sync Outlook", matches no case.
     */
    public void setStatus(String estado) {
        switch (estado) {
            case "CANCELED_AFTER":
                this.status = BookingStatus.CANCELED_AFTER;
                break;
            case "PENDING_SYSTEM_CANCELED":
                this.status = BookingStatus.PENDING_SYSTEM_CANCELED;
                break;
            case "CONFIRMED_SYSTEM_CANCELED":
                this.status = BookingStatus.CONFIRMED_SYSTEM_CANCELED;
                break;
            case "CANCELED_BEFORE":
                this.status = BookingStatus.CANCELED_BEFORE;
                break;
            case "EXPIRED":
                this.status = BookingStatus.EXPIRED;
                break;
            case "SYNC_OUTLOOK":
                this.status = BookingStatus.SYNC_OUTLOOK;
                break;
            case "PENDING":
                this.status = BookingStatus.PENDING;
                break;
            case "CANCELED_OUTLOOK":
                this.status = BookingStatus.CANCELED_OUTLOOK;
                break;
            case "CONFIRMED":
                this.status = BookingStatus.CONFIRMED;
                break;
            case "CANCELED":
            case "CANCELLED":
                this.status = BookingStatus.CANCELED;
                break;
            case "ACEPTAR_INVITACION":
                this.status = BookingStatus.ACEPTAR_INVITACION;
                break;
        }
    }
}
