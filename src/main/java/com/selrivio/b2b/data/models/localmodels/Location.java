/*
 * Holds one bookable location: its type id, floor and zone, name, capacity, equipment flags, image
 * URL string, four map corner points, activation flag and building, and moves it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in the
 * same order, since the parcel stores values by position only. The field constructor fills every
 * field except building, which only setBuilding or a parcel supplies.
 */
package com.selrivio.b2b.data.models.localmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;

import parcelcreators.LocationCreator;

@Keep
public class Location implements Parcelable {
    /**
     * Android finds this static field by name to rebuild Locations from parcels, so it stays
     * public static final and named CREATOR.
     */
    public static final Parcelable.Creator<Location> CREATOR = new LocationCreator(2);
    private String idlocationtype;
    private int idFloor;
    private String floorName;
    private int idZone;
    private int floorNumber;
    private String zoneName;
    private int idLocation;
    private String locationName;
    private int capacity;
    private boolean videoconference;
    private String posterCode;
    private String imgURL;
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
    private boolean activated;
    private boolean audiovisual;
    private Building building;

    /**
     * Leaves every field at its default (null, 0 or false); callers fill what they need through
     * setters.
     */
    public Location() {
    }

    /**
     * Arguments are positional and several neighbouring ones share a type, such as zid, floornr
     * and idfloor or the eight map ints, so a swap still compiles; the argument order also differs
     * from the field and parcel order. numseats fills capacity, camara fills videoconference and
     * notas fills posterCode, while building stays null.
     */
    public Location(String locindex, int zid, String floorname, int floornr, int idfloor, String zonename, int lid, String nombre, int numseats, boolean camara, String notas, String imageURL, int maptopleftx, int maptoplefty, int maptoprightx, int maptoprighty, int mapbottomleftx, int mapbottomlefty, int mapbottomrightx, int mapbottomrighty, boolean activated, boolean audiovisual) {
        this.idlocationtype = locindex;
        this.idFloor = idfloor;
        this.floorName = floorname;
        this.floorNumber = floornr;
        this.idZone = zid;
        this.zoneName = zonename;
        this.idLocation = lid;
        this.locationName = nombre;
        this.capacity = numseats;
        this.videoconference = camara;
        this.posterCode = notas;
        this.imgURL = imageURL;
        this.mapTopLeftX = maptopleftx;
        this.mapTopLeftY = maptoplefty;
        this.mapTopRightX = maptoprightx;
        this.mapTopRightY = maptoprighty;
        this.mapBottomLeftX = mapbottomleftx;
        this.mapBottomLeftY = mapbottomlefty;
        this.mapBottomRightX = mapbottomrightx;
        this.mapBottomRightY = mapbottomrighty;
        this.activated = activated;
        this.audiovisual = audiovisual;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idlocationtype);
        dest.writeInt(idFloor);
        dest.writeString(floorName);
        dest.writeInt(idZone);
        dest.writeInt(floorNumber);
        dest.writeString(zoneName);
        dest.writeInt(idLocation);
        dest.writeString(locationName);
        dest.writeInt(capacity);
        dest.writeByte((byte) (videoconference ? 1 : 0));
        dest.writeString(posterCode);
        dest.writeString(imgURL);
        dest.writeInt(mapTopLeftX);
        dest.writeInt(mapTopLeftY);
        dest.writeInt(mapTopRightX);
        dest.writeInt(mapTopRightY);
        dest.writeInt(mapBottomLeftX);
        dest.writeInt(mapBottomLeftY);
        dest.writeInt(mapBottomRightX);
        dest.writeInt(mapBottomRightY);
        dest.writeByte((byte) (activated ? 1 : 0));
        dest.writeByte((byte) (audiovisual ? 1 : 0));
        // building goes last as a nested Parcelable; a null building is written as null and the
        // read returns null.
        dest.writeParcelable(building, flags);
    }


    /**
     * Rebuilds a Location from a parcel written by writeToParcel; reads are positional in exactly
     * that method's order, and any nonzero byte becomes true.
     */
    public Location(Parcel in) {
        idlocationtype = in.readString();
        idFloor = in.readInt();
        floorName = in.readString();
        idZone = in.readInt();
        floorNumber = in.readInt();
        zoneName = in.readString();
        idLocation = in.readInt();
        locationName = in.readString();
        capacity = in.readInt();
        videoconference = in.readByte() != 0;
        posterCode = in.readString();
        imgURL = in.readString();
        mapTopLeftX = in.readInt();
        mapTopLeftY = in.readInt();
        mapTopRightX = in.readInt();
        mapTopRightY = in.readInt();
        mapBottomLeftX = in.readInt();
        mapBottomLeftY = in.readInt();
        mapBottomRightX = in.readInt();
        mapBottomRightY = in.readInt();
        activated = in.readByte() != 0;
        audiovisual = in.readByte() != 0;
        // Building's class loader is passed so the nested Parcelable class can be resolved when
        // the parcel is read.
        building = (Building) in.readParcelable(Building.class.getClassLoader());
    }


    public String getIdlocationtype() {
        return idlocationtype;
    }

    public void setIdlocationtype(String idlocationtype) {
        this.idlocationtype = idlocationtype;
    }

    public int getIdFloor() {
        return idFloor;
    }

    public void setIdFloor(int idFloor) {
        this.idFloor = idFloor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getIdZone() {
        return idZone;
    }

    public void setIdZone(int idZone) {
        this.idZone = idZone;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getIdLocation() {
        return idLocation;
    }

    public void setIdLocation(int idLocation) {
        this.idLocation = idLocation;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }



    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public boolean isVideoconference() {
        return videoconference;
    }

    public void setVideoconference(boolean videoconference) {
        this.videoconference = videoconference;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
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

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isAudiovisual() {
        return audiovisual;
    }

    public void setAudiovisual(boolean audiovisual) {
        this.audiovisual = audiovisual;
    }

    public Building getBuilding() {
        return building;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }


}
