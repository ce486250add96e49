/*
 * Holds one attendee in memory with identity fields, zone, floor, location and building placement
 * with their ids, four pairs of map corner coordinates, a start and end time, and a Status2 state.
 * Unlike the request and response models it has no Gson annotations and implements
 * java.io.Serializable, so Java serialization writes every field and the enum by its constant
 * name. Setters store values as given with no range or order check, except setStatus, which
 * converts a String.
 */
package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

@Keep
public class Attendee implements java.io.Serializable {

    private String idUser , username,firstname , email;
    private String zonename,floorname,locationname,buildingname,postercode;
    /**
     * All int ids and map coordinates start at 0, as do the two long times, so a real 0 cannot be
     * told apart from a value that was never set.
     */
    private int idFloor,idzone,idlocation,idlocationtype,idBuilding,maptopleftX,maptopleftY
            ,maptoprightX,maptoprightY,mapbottomleftX,mapbotomleftY,mapbottomrightX,mapbottomrightY;
    private long startdate,enddate;

    /**
     * Only the second constructor and setStatus write this field, so it stays null after the
     * no-arg constructor until one of them runs.
     */
    private Status2 status;

    private boolean isFixeduser;

    /**
     * Kept separate from username and firstname, and no constructor sets it.
     */
    private String  name;



    /**
     * The four states that setStatus accepts; their constant names are the exact strings it
     * matches.
     */
    public enum Status2{
        PENDING,CONFIRMED,CANCELED,MAYBE
    }
    public Attendee(){

    }

    /**
     * Sets only the identity fields and status, taking a Status2 directly, while placement,
     * coordinates, times and name keep their defaults.
     */
    public Attendee(String idUser, String username, String firstname, String email, Status2 status) {
        this.idUser = idUser;
        this.username = username;
        this.firstname = firstname;
        this.email = email;
        this.status=status;
    }

    public String getBuildingname() {
        return buildingname;
    }

    public String getEmail() {
        return email;
    }

    public long getEnddate() {
        return enddate;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFloorname() {
        return floorname;
    }

    public int getIdBuilding() {
        return idBuilding;
    }

    public int getIdFloor() {
        return idFloor;
    }

    public String getIdUser() {
        return idUser;
    }

    public int getIdlocation() {
        return idlocation;
    }

    public int getIdlocationtype() {
        return idlocationtype;
    }

    public int getIdzone() {
        return idzone;
    }

    public String getLocationname() {
        return locationname;
    }

    public int getMapbotomleftY() {
        return mapbotomleftY;
    }

    public int getMapbottomleftX() {
        return mapbottomleftX;
    }

    public int getMapbottomrightX() {
        return mapbottomrightX;
    }

    public int getMapbottomrightY() {
        return mapbottomrightY;
    }

    public int getMaptopleftX() {
        return maptopleftX;
    }

    public int getMaptopleftY() {
        return maptopleftY;
    }

    public int getMaptoprightX() {
        return maptoprightX;
    }

    public int getMaptoprightY() {
        return maptoprightY;
    }

    public String getName() {
        return name;
    }

    public String getPostercode() {
        return postercode;
    }

    public long getStartdate() {
        return startdate;
    }

    public Status2 getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getZonename() {
        return zonename;
    }

    public boolean isFixeduser() {
        return isFixeduser;
    }

    public void setBuildingname(String buildingname) {
        this.buildingname = buildingname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFixeduser(boolean fixeduser) {
        isFixeduser = fixeduser;
    }

    public void setFloorname(String floorname) {
        this.floorname = floorname;
    }

    public void setIdBuilding(int idBuilding) {
        this.idBuilding = idBuilding;
    }

    public void setIdFloor(int idFloor) {
        this.idFloor = idFloor;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setIdlocation(int idlocation) {
        this.idlocation = idlocation;
    }

    public void setIdlocationtype(int idlocationtype) {
        this.idlocationtype = idlocationtype;
    }

    public void setIdzone(int idzone) {
        this.idzone = idzone;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public void setMapbotomleftY(int mapbotomleftY) {
        this.mapbotomleftY = mapbotomleftY;
    }

    public void setMapbottomleftX(int mapbottomleftX) {
        this.mapbottomleftX = mapbottomleftX;
    }

    public void setMapbottomrightX(int mapbottomrightX) {
        this.mapbottomrightX = mapbottomrightX;
    }

    public void setMapbottomrightY(int mapbottomrightY) {
        this.mapbottomrightY = mapbottomrightY;
    }

    public void setMaptopleftX(int maptopleftX) {
        this.maptopleftX = maptopleftX;
    }

    public void setMaptopleftY(int maptopleftY) {
        this.maptopleftY = maptopleftY;
    }

    public void setMaptoprightX(int maptoprightX) {
        this.maptoprightX = maptoprightX;
    }

    public void setMaptoprightY(int maptoprightY) {
        this.maptoprightY = maptoprightY;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostercode(String postercode) {
        this.postercode = postercode;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    /**
     * Takes a String and maps it to a Status2 by exact, case-sensitive match, so the getter and
     * setter differ in type. For example, setStatus("CONFIRMED") sets CONFIRMED, while "confirmed"
     * or any unknown string matches no case and keeps the previous status. A null argument throws
     * NullPointerException from the String switch.
     */
    public void setStatus(String status) {
        switch (status){
            case "PENDING":
                this.status=Status2.PENDING;
                break;
            case "CONFIRMED":
                this.status=Status2.CONFIRMED;
                break;
            case "CANCELED":
                this.status=Status2.CANCELED;
                break;
            case "MAYBE":
                this.status=Status2.MAYBE;
                break;
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }
}
