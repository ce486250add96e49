/*
 * Models one subcategory entry of that response: its id, name, category, owning Organization,
 * Feature list, the building and floor ids it spans, and a set of flags. Gson fills the fields by
 * key, and the only constructor takes just the id. Instances sort by priority through compareTo,
 * so a sorted list runs from the lowest priority value upward.
 */
package com.selrivio.b2b.data.models.getresourceswithaccess.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.user.response.Organization;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Subcategory implements Comparable<Subcategory> {

	/**
	 * The Boolean flags are wrappers and stay null when their key is absent. Unboxing one, as in
	 * if (getShifts()), then throws NullPointerException, so test with Boolean.TRUE.equals(...).
	 */
	@Expose
	@SerializedName("canBeSearched")
	private Boolean canBeSearched;

	@Expose
	@SerializedName("category")
	private String category;

	@Expose
	@SerializedName("deleteHistorial")
	private Boolean deleteHistorial;

	@Expose
	@SerializedName("electricCharger")
	private Boolean electricCharger;

	@Expose
	@SerializedName("electricChargerExternalUrl")
	private String electricChargerExternalUrl;

	@Expose
	@SerializedName("features")
	private List<Feature> features;

	@Expose
	@SerializedName("hideBookings")
	private Boolean hideBookings;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("organization")
	private Organization organization;

	/**
	 * A primitive, so a missing key leaves 0, which then sorts together with any explicit 0.
	 */
	@Expose
	@SerializedName("priority")
	private int priority;

	@Expose
	@SerializedName("shifts")
	private Boolean shifts;

	@Expose
	@SerializedName("smartParkingAccess")
	private Boolean smartParkingAccess;

	/**
	 * Building and floor id lists are null, not empty, when absent from the JSON.
	 */
	@Expose
	@SerializedName("floorIds")
	private List<String> floorIds = null;

	@Expose
	@SerializedName("buildingIds")
	private List<String> buildingIds = null;

	/**
	 * This default holds for objects created through the constructor; a simultaneousBookingsType
	 * value in the JSON replaces it.
	 */
	@Expose
	@SerializedName("simultaneousBookingsType")
	private String simultaneousBookingsType = "ONLY_BETWEEN_CATEGORIES";

	@Expose
	@SerializedName("id")
	private String id;


	/**
	 * Sets only the id; every other field keeps its initial value until a setter or Gson fills it.
	 */
	public Subcategory(String id) {
		this.id = id;
	}

	public List<String> getBuildingIds() {
		return buildingIds;
	}

	public Boolean getCanBeSearched() {
		return canBeSearched;
	}

	public String getCategory() {
		return category;
	}

	public Boolean getDeleteHistorial() {
		return deleteHistorial;
	}

	public Boolean getElectricCharger() {
		return electricCharger;
	}

	public String getElectricChargerExternalUrl() {
		return electricChargerExternalUrl;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public List<String> getFloorIds() {
		return floorIds;
	}

	public Boolean getHideBookings() {
		return hideBookings;
	}

	public String getId() {
		return id;
	}


	public String getName() {
		return name;
	}

	public  Organization getOrganization() {
		return organization;
	}

	public int getPriority() {
		return priority;
	}

	public Boolean getShifts() {
		return shifts;
	}

	public String getSimultaneousBookingsType() {
		return simultaneousBookingsType;
	}

	public Boolean getSmartParkingAccess() {
		return smartParkingAccess;
	}

	public void setBuildingIds(List<String> buildingIds) {
		this.buildingIds = buildingIds;
	}

	public void setCanBeSearched(Boolean canBeSearched) {
		this.canBeSearched = canBeSearched;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDeleteHistorial(Boolean deleteHistorial) {
		this.deleteHistorial = deleteHistorial;
	}

	public void setElectricCharger(Boolean electricCharger) {
		this.electricCharger = electricCharger;
	}

	public void setElectricChargerExternalUrl(String electricChargerExternalUrl) {
		this.electricChargerExternalUrl = electricChargerExternalUrl;
	}

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}

	public void setFloorIds(List<String> floorIds) {
		this.floorIds = floorIds;
	}

	public void setHideBookings(Boolean hideBookings) {
		this.hideBookings = hideBookings;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setShifts(Boolean shifts) {
		this.shifts = shifts;
	}

	public void setSimultaneousBookingsType(String simultaneousBookingsType) {
		this.simultaneousBookingsType = simultaneousBookingsType;
	}

	public void setSmartParkingAccess(Boolean smartParkingAccess) {
		this.smartParkingAccess = smartParkingAccess;
	}

	/***
	 * Subcategories are compared by priority
	 *
	 * @return -1 = lower priority value ; 0 = equal priority ; 1 = higher priority value
	 */
	@Override
	public int compareTo(Subcategory o) {
		// Orders by priority alone: with priorities 2 and 5 this returns -1 for the 2 and 1 for
		// the 5, and two subcategories with priority 3 compare as 0 whatever their ids. Comparing
		// rather than subtracting avoids int overflow, since Integer.MIN_VALUE minus 1 would wrap
		// to a positive number. A null argument throws NullPointerException.
		if (getPriority() > o.getPriority()) {
			return 1;
		}
		if (getPriority() < o.getPriority()) {
			return -1;
		}
		return 0;
	}
}
