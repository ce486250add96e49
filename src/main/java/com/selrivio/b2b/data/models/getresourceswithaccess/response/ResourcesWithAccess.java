package com.selrivio.b2b.data.models.getresourceswithaccess.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class ResourcesWithAccess {

	@ExposeField
	@JsonFieldName("subcategories")
	private List<Subcategory> subcategories = null;

	@ExposeField
	@JsonFieldName("buildings")
	private List<Building> buildings = null;

	@ExposeField
	@JsonFieldName("floors")
	private List<Floor> floors = null;

	@ExposeField
	@JsonFieldName("versionDate")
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
