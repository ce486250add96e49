/*
 * Models one building from the user resources response and links that building to its floors and
 * subcategories. Gson fills the annotated fields. When floorIds or subcategories arrive null,
 * their getters rebuild them once from the shared GlobalApplication.userResources and keep the
 * result. Equality, hashing, sorting and toString rest on name and id only. The Parcelable form
 * carries just those two values, so every other field is null after a parcel round trip.
 */
package com.selrivio.b2b.data.models.userresources.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Building implements Comparable<Building>, Parcelable {

	@Expose
	@SerializedName("address")
	private Address address;

	@Expose
	@SerializedName("buildingLocation")
	private BuildingLocation buildingLocation;

	@SerializedName("currency")
	private String currency;

	/**
	 * Regla de la zona de restaurante.
	 */
	@Expose
	@SerializedName("dinningAreaRule")
	private DinningAreaRule dinningAreaRule;

	/**
	 * Null until set or derived; getFloorIds fills it from the shared floor list on its first
	 * call.
	 */
	@Expose
	@SerializedName("floorIds")
	private List<String> floorIds = null;

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("organization")
	private Organization organization;

	@Expose
	@SerializedName("parkingRule")
	private ParkingRule parkingRule;

	@Expose
	@SerializedName("smartParkingAccess")
	private Boolean smartParkingAccess;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * When absent from the JSON, getSubcategories builds and stores it from every subcategory that
	 * lists this building's id.
	 */
	@Expose
	@SerializedName("subcategories")
	private List<Subcategory> subcategories = null;

	@Expose
	@SerializedName("timezone")
	private String timezone;

	@Expose
	@SerializedName("userCanAccess")
	private Boolean userCanAccess;

	@Expose
	@SerializedName("visible")
	private Boolean visible;

	public Building() {
	}

	/**
	 * A null source leaves this object unchanged. Both lists are copied into new ArrayLists, so
	 * later edits to one building's lists don't reach the other. Every other field, nested objects
	 * included, is shared by reference.
	 */
	public void copyFrom(Building building) {
		if (building == null) {
			return;
		}
		id                  = building.id;
		name                = building.name;
		address             = building.address;
		organization        = building.organization;
		userCanAccess       = building.userCanAccess;
		parkingRule         = building.parkingRule;
		status              = building.status;
		subcategories       = building.subcategories != null
				? new ArrayList<>(building.subcategories)
				: null;
		timezone            = building.timezone;
		dinningAreaRule     = building.dinningAreaRule;
		floorIds            = building.floorIds != null
				? new ArrayList<>(building.floorIds)
				: null;
		buildingLocation    = building.buildingLocation;
		visible             = building.visible;
		currency            = building.currency;
		smartParkingAccess  = building.smartParkingAccess;
	}

	/**
	 * Two buildings are equal when both name and id match. Objects.equals lets a null field match
	 * a null field. The raw name is compared, not the empty-string fallback of getName.
	 */
	@Override
	public boolean equals(@Nullable Object object) {
		if (object instanceof Building) {
			Building aItem = (Building)object;
			return Objects.equals(aItem.name, name) && Objects.equals(aItem.id, id);
		}
		return false;
	}

	/**
	 * Hashes the same two fields that equals compares, so equal buildings give equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(name, id);
	}

	public Address getAddress() {
		return address;
	}

	public BuildingLocation getBuildingLocation() {
		return buildingLocation;
	}

	public String getCurrency() {
		return currency;
	}

	public DinningAreaRule getDinningAreaRule() {
		return dinningAreaRule;
	}

	/**
	 * Derives the list on the first call and stores it. After that the stored list is returned
	 * even if the shared resources change. An empty derived list is stored too and is not rebuilt
	 * later.
	 */
	public List<String> getFloorIds() {
		if (floorIds == null) {
			floorIds = getFloorIdsFromListFloors();
		}
		return floorIds;
	}

	/**
	 * Maps each floor from getFloors to its id in the same order. Returns an empty list rather
	 * than null.
	 */
	public ArrayList<String> getFloorIdsFromListFloors() {
		ArrayList<String> floorIds = new ArrayList<>();
		ArrayList<Floor> listFloors = getFloors();
		if (listFloors != null) {
			for (Floor floor : listFloors) {
				floorIds.add(floor.getId());
			}
		}
		return floorIds;
	}

	/**
	 * Scans every floor in the shared user resources and keeps those whose nested building has
	 * this building's id. Returns an empty list when the resources or their floor list are null.
	 * Each scanned floor must carry a building with an id for the comparison to run.
	 */
	public ArrayList<Floor> getFloors() {
		UserResources userResources = GlobalApplication.userResources;
		ArrayList<Floor> buildingFloors = new ArrayList<>();
		if (userResources != null && userResources.getFloors() != null) {
			for (Floor floor : userResources.getFloors()) {
				if (floor.getBuilding().getId().equals(getId())) {
					buildingFloors.add(floor);
				}
			}
		}
		return buildingFloors;
	}

	/**
	 * True as soon as any subcategory has the exact category string PARKING, and the loop stops at
	 * that first hit. The subcategories come from getSubcategories, so its lazy fill applies here.
	 */
	public Boolean getHasParkingFloors() {
		boolean hasParkingFloors = false;
		List<Subcategory> subcategories = this.getSubcategories();
		if (subcategories != null) {
			for (Subcategory subcategory : subcategories) {
				if (subcategory.getCategory().equals("PARKING")) {
					hasParkingFloors = true;
					break;
				}
			}
		}
		return hasParkingFloors;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Never returns null: a missing name becomes the empty string, which toString and compareTo
	 * rely on.
	 */
	public String getName() {
		return this.name != null ? this.name : "";
	}

	public Organization getOrganization() {
		return organization;
	}

	public ParkingRule getParkingRule() {
		return parkingRule;
	}

	public Boolean getSmartParkingAccess() {
		return smartParkingAccess;
	}

	public String getStatus() {
		return status;
	}

	public List<Subcategory> getSubcategories() {

		// The list is built only while the field is null. It is stored before the scan, so if the
		// resources are missing at that moment an empty list stays cached and later calls don't
		// rescan.
		if (subcategories == null) {
			subcategories = new ArrayList<>();
			UserResources userResources = GlobalApplication.userResources;
			if (userResources != null && userResources.getAllSubcategories() != null) {
				for (Subcategory subcategory : userResources.getAllSubcategories()) {
					if (subcategory.getBuildingIds().contains(this.getId())) {
						subcategories.add(subcategory);
					}
				}
			}
		}
		return subcategories;
	}

	public String getTimezone() {
		return timezone;
	}

	public Boolean getVisible() {
		return visible;
	}

	/**
	 * Compares Category with each subcategory's category by exact, case-sensitive equals.
	 * getSubcategories replaces a null field with a list, so the loop always has a list to walk.
	 */
	public boolean haveCategory(String Category) {
		if (this.getSubcategories() != null) {
			for (Subcategory subcategory : this.getSubcategories()) {
				if (subcategory.getCategory().equals(Category)) {
					return true;
				}
			}
		}
		return false;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setBuildingLocation(BuildingLocation buildingLocation) {
		this.buildingLocation = buildingLocation;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDinningAreaRule(DinningAreaRule dinningAreaRule) {
		this.dinningAreaRule = dinningAreaRule;
	}

	/**
	 * Passing null makes the next getFloorIds call derive the ids again from the shared floors.
	 */
	public void setFloorIds(ArrayList<String> floorIds) {
		this.floorIds = floorIds;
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

	public void setParkingRule(ParkingRule parkingRule) {
		this.parkingRule = parkingRule;
	}

	public void setSmartParkingAccess(Boolean smartParkingAccess) {
		this.smartParkingAccess = smartParkingAccess;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Passing null makes the next getSubcategories call rebuild the list from the shared
	 * resources.
	 */
	public void setSubcategories(List<Subcategory> subcategories) {
		this.subcategories = subcategories;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	@NonNull
	@Override
	public String toString() {
		return this.getName();
	}

	/**
	 * Orders by name with String.compareTo, so the order is case-sensitive: "Beta" sorts before
	 * "alpha". A missing name counts as the empty string and sorts first. The argument must be
	 * non-null.
	 */
	@Override
	public int compareTo(Building o) {
		return this.getName().compareTo(o.getName());
	}

	/**
	 * Reads id and then name, in the same order writeToParcel writes them; all other fields stay
	 * null.
	 */
	public Building(Parcel in) {
		id		= in.readString();
		name	= in.readString();
	}

	/**
	 * Lets Android rebuild single buildings and arrays of buildings from a parcel, as the
	 * Parcelable contract requires.
	 */
	public static final Parcelable.Creator<Building> CREATOR = new Parcelable.Creator<Building>() {
		@Override
		public Building createFromParcel(Parcel in) {
			return new Building(in);
		}

		@Override
		public Building[] newArray(int size) {
			return new Building[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only id and name are written; keep this order in step with the Parcel constructor.
		dest.writeString(id);
		dest.writeString(name);
	}

}
