/*
 * Holds one response of resources with access: a list of Subcategory entries plus Building and
 * Floor lists and a versionDate, each filled by Gson from the JSON key named in its
 * @SerializedName. Nothing in the class links the three lists to each other. Each getter hands
 * back the stored list, which stays null when its key is absent.
 */
package com.selrivio.b2b.data.models.getresourceswithaccess.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResourcesWithAccess {

	@Expose
	@SerializedName("subcategories")
	private List<Subcategory> subcategories = null;

	@Expose
	@SerializedName("buildings")
	private List<Building> buildings = null;

	@Expose
	@SerializedName("floors")
	private List<Floor> floors = null;

	/**
	 * Stays 0 when the JSON has no versionDate key.
	 */
	@Expose
	@SerializedName("versionDate")
	private long versionDate = 0;

	public List<Building> getBuildings() {
		return buildings;
	}

	public List<Floor> getFloors() {
		return floors;
	}

	public List<Subcategory> getSubcategories() {
		return subcategories;
	}

	public long getVersionDate() {
		return versionDate;
	}

	public void setBuildings(List<Building> buildings) {
		this.buildings = buildings;
	}

	public void setFloors(List<Floor> floors) {
		this.floors = floors;
	}

	public void setSubcatogires(List<Subcategory> subcategories) {
		this.subcategories = subcategories;
	}

	public void setVersionDate(long versionDate) {
		this.versionDate = versionDate;
	}
}
