/*
 * Holds the resource data the server returns for the signed-in user, which Gson fills from JSON
 * through the @Expose and @SerializedName fields. Buildings, floors, dictionaries, theme, office
 * and parking groups and their date values are stored as given and read back through plain getters
 * and setters. Subcategory lookups read no field here: they go through the application-wide
 * GlobalApplication.subcategories map. Category listing goes further still and reads
 * GlobalApplication.userResources rather than this instance, so callers get the same answer
 * whichever UserResources object they ask.
 */
package com.selrivio.b2b.data.models.userresources.response;

import app.util.BookingUtils;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.fragments.MultiOrderComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserResources {

    /**
     * Each long date field starts at 0 and stays 0 unless the JSON or a setter supplies a value.
     */
    @Expose
    @SerializedName(value = "floorsDate")
    private long floorsDate = 0;
    @Expose
    @SerializedName(value = "dictionariesDate")
    private long dictionariesDate = 0;
    /**
     * Object fields start as null, so a response that omits a key leaves its getter returning null
     * rather than an empty list.
     */
    @Expose
    @SerializedName(value = "floors")
    private List<Floor> floors = null;
    @Expose
    @SerializedName(value = "buildingsDate")
    private long buildingsDate = 0;
    @Expose
    @SerializedName(value = "groupsInfoDate")
    private long groupsInfoDate = 0;
    @Expose
    @SerializedName(value = "buildings")
    private List<Building> buildings = null;
    @Expose
    @SerializedName(value = "dictionaries")
    private List<Dictionary> dictionaries = null;
    @Expose
    @SerializedName(value = "theme")
    private Theme theme = null;
    @Expose
    @SerializedName(value = "userParkingGroups")
    private List<UserParkingGroup> userParkingGroups = null;
    @Expose
    @SerializedName(value = "userOfficeGroups")
    private List<UserOfficeGroup> userOfficeGroups = null;


    @Expose
    @SerializedName(value = "organizationHasAllDayWorkstations")
    private boolean organizationHasAllDayWorkstations = false;

    private String supervisedBookingsRange;


    public UserResources() {
    }

    /**
     * Builds a fresh list from the shared map's values, so adding to or removing from the returned
     * list leaves the map alone; the order follows HashMap iteration and is not defined.
     */
    public ArrayList<Subcategory> getAllSubcategories() {
        ArrayList<Subcategory> subcategoryArrayList;
        HashMap<String, Subcategory> subcategoryHashMap = getAllSubcategoriesMap();
        subcategoryArrayList = new ArrayList<>(subcategoryHashMap.values());
        return subcategoryArrayList;
    }

    /**
     * The returned map is the GlobalApplication.subcategories object itself, so any change made
     * through it is seen by every caller and by the application.
     */
    public HashMap<String, Subcategory> getAllSubcategoriesMap() {
        HashMap<String, Subcategory> subcategoryHashMap = new HashMap<>();
        subcategoryHashMap = GlobalApplication.subcategories;
        return subcategoryHashMap;
    }

    public List<Building> getBuildings() {
        return buildings;
    }

    public long getBuildingsDate() {
        return buildingsDate;
    }

    /**
     * Keeps the order of the buildings list and skips null entries. A list of [A with parking,
     * null, B without] gives [A].
     */
    public List<Building> getBuildingsWithParkingFloors() {
        ArrayList<Building> buildingsWithParking = new ArrayList<>();
        for (Building building : buildings) {
            if (building != null)
                if (building.getHasParkingFloors())
                    buildingsWithParking.add(building);
        }
        return buildingsWithParking;
    }



    /**
     * Lists each distinct category once. The categories list records what has been added, and a
     * PARKING category is added only while BookingUtils.isParkingEnabled() is true. For example,
     * subcategories with categories DESK, PARKING, DESK and parking disabled give a single DESK
     * option. If GlobalApplication.userResources is null the result is an empty list.
     */
    public ArrayList<LocationType> getCategoriesWithAccess() {
        ArrayList<LocationType> optionsWithAccess = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();
        if (GlobalApplication.userResources != null) {

            ArrayList<Subcategory> subcategories = GlobalApplication.userResources.getAllSubcategories();

            if (subcategories != null) {
                for (int i = 0; i < subcategories.size(); i++) {
                    if (!categories.contains(subcategories.get(i).getCategory())) {
                        if (!subcategories.get(i).getCategory().equals("PARKING") || BookingUtils.isParkingEnabled()) {
                            // Only the second constructor argument carries data, the category
                            // string; the other two are empty.
                            LocationType option = new LocationType("", subcategories.get(i).getCategory(), "");
                            optionsWithAccess.add(option);
                            categories.add(subcategories.get(i).getCategory());
                        }
                    }
                }
            }
        }
        // The values come from a HashMap whose iteration order is not defined, so sorting here is
        // what makes the order of the result repeatable.
        Collections.sort(optionsWithAccess, new MultiOrderComparator(1));
        return optionsWithAccess;
    }

    public List<Dictionary> getDictionaries() {
        return dictionaries;
    }

    public long getDictionariesDate() {
        return dictionariesDate;
    }

    public List<Floor> getFloors() {
        return floors;
    }

    public long getFloorsDate() {
        return floorsDate;
    }

    public long getGroupsInfoDate() {
        return groupsInfoDate;
    }

    /**
     * Returns the building id of the first floor whose id equals idFloor. It returns "" when
     * floors is null or no floor matches.
     */
    public String getIdBuilding(String idFloor) {
        String idBuilding = "";
        if (getFloors() != null) {
            for (Floor floor : getFloors()) {
                if (floor.getId().equals(idFloor)) {
                    idBuilding = floor.getBuilding().getId();
                    break;
                }
            }
        }
        return idBuilding;
    }

    /**
     * A linear search over a fresh snapshot of all subcategories. It returns the name of the first
     * match, or "" when nothing matches.
     */
    public String getNameSubcategory(String idSub) {
        String nameSub = "";
        if (getAllSubcategories() != null) {
            // getAllSubcategories is called again here, so the loop walks a second new list built
            // from the shared map.
            for (Subcategory sub : getAllSubcategories()) {

                if (idSub.equals(sub.getId())) {
                    nameSub = sub.getName();
                    break;
                }
            }
        }
        return nameSub;
    }

    /**
     * Filters the shared subcategories down to those whose building id list contains idBuilding.
     * It returns an empty list when none match.
     */
    public ArrayList<Subcategory> getSubcategories(String idBuilding) {
        ArrayList<Subcategory> subcategories = new ArrayList<>();
        Collection<Subcategory> subcategoryCollection;
        subcategoryCollection = getAllSubcategoriesMap().values();
        for (Subcategory sub : subcategoryCollection) {
            if (sub.getBuildingIds().contains(idBuilding)) {
                subcategories.add(sub);
            }
        }
        return subcategories;
    }

    public String getSupervisedBookingsRange() {
        return supervisedBookingsRange;
    }

    public Theme getTheme() {
        return theme;
    }

    public List<UserOfficeGroup> getUserOfficeGroups() {
        return userOfficeGroups;
    }

    public List<UserParkingGroup> getUserParkingGroups() {
        return userParkingGroups;
    }

    public boolean isOrganizationHasAllDayWorkstations() {
        return organizationHasAllDayWorkstations;
    }

    public void setBuildings(List<Building> buildings) {
        this.buildings = buildings;
    }

    public void setBuildingsDate(long buildingsDate) {
        this.buildingsDate = buildingsDate;
    }

    public void setDictionaries(List<Dictionary> dictionaries) {
        this.dictionaries = dictionaries;
    }

    public void setDictionariesDate(long dictionariesDate) {
        this.dictionariesDate = dictionariesDate;
    }


    public void setFloors(List<Floor> floors) {
        this.floors = floors;
    }

    public void setFloorsDate(long floorsDate) {
        this.floorsDate = floorsDate;
    }

    public void setGroupsInfoDate(long groupsInfoDate) {
        this.groupsInfoDate = groupsInfoDate;
    }

    public void setOrganizationHasAllDayWorkstations(boolean organizationHasAllDayWorkstations) {
        this.organizationHasAllDayWorkstations = organizationHasAllDayWorkstations;
    }

    public void setSupervisedBookingsRange(String supervisedBookingsRange) {
        this.supervisedBookingsRange = supervisedBookingsRange;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setUserOfficeGroups(List<UserOfficeGroup> userOfficeGroups) {
        this.userOfficeGroups = userOfficeGroups;
    }

    public void setUserParkingGroups(List<UserParkingGroup> userParkingGroups) {
        this.userParkingGroups = userParkingGroups;
    }

    /**
     * userParkingGroups and userOfficeGroups stay null, and groupsInfoDate stays 0.
     * supervisedBookingsRange is also left unset, since this constructor does not take it.
     */
    public UserResources(long floorsDate, long dictionariesDate, List<Floor> floors, long buildingsDate, List<Building> buildings, List<Dictionary> dictionaries, Theme theme, boolean organizationHasAllDayWorkstations) {
        this.floorsDate = floorsDate;
        this.dictionariesDate = dictionariesDate;
        this.floors = floors;
        this.buildingsDate = buildingsDate;
        this.buildings = buildings;
        this.dictionaries = dictionaries;
        this.theme = theme;
        this.organizationHasAllDayWorkstations = organizationHasAllDayWorkstations;
    }

}
