/*
 * Models one floor of a building from the user resources response, linked to its Building both by
 * a nested object and by a buildingId string. Building.getFloors matches floors through the nested
 * building's id. A floor can be built from JSON, from an id alone, from every field, or as a copy
 * of another floor. copyFrom and the copy constructor duplicate the subcategory id list but share
 * the Building and every other reference. compareTo orders by floorNumber with a rule that changes
 * when either number is not positive.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Floor implements Comparable<Floor> {

	public static final String STATUS_ACTIVATED = "ACTIVATED";

	@Expose
	@SerializedName("building")
	private Building building;

	@Expose
	@SerializedName("buildingId")
	private String buildingId;

	@Expose
	@SerializedName("floorNumber")
	private Integer floorNumber;

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("image")
	private String image;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * The Java field name differs from the JSON key subcategoryIds; only the SerializedName
	 * annotation binds the two.
	 */
	@Expose
	@SerializedName("subcategoryIds")
	private List<String> subcategoriesIds = null;

	/**
	 * Gson fills this by matching the JSON string against the enum constant names OFFICE and
	 * PARKING.
	 */
	@Expose
	@SerializedName("type")
	private FloorType type;

	@Expose
	@SerializedName("visible")
	private Boolean visible;

	public Floor() {
	}

	/**
	 * Leaves every field but the id null, so floorNumber must be set before this floor is
	 * compared.
	 */
	public Floor(String _id) {
		this.id = _id;
	}

	/**
	 * The parameters are stored one to one; buildingId comes last, after status, unlike the field
	 * declaration order.
	 */
	public Floor(String id, String name, Integer floorNumber, Building building, String image, Boolean visible, FloorType type, List<String> subcategoriesIds, String status, String buildingId) {
		this.id                 = id;
		this.name               = name;
		this.floorNumber        = floorNumber;
		this.building           = building;
		this.image              = image;
		this.visible            = visible;
		this.type               = type;
		this.subcategoriesIds   = subcategoriesIds;
		this.status             = status;
		this.buildingId         = buildingId;
	}

	/**
	 * Borrado completo de objetos y de referencia para el reseteo.
	 */
	public void clear() {
		// Nulls all ten fields. The list reference is dropped rather than emptied, so anyone else
		// holding that list keeps its items.
		id                  = null;
		name                = null;
		floorNumber         = null;
		building            = null;
		image               = null;
		visible             = null;
		type                = null;
		subcategoriesIds    = null;
		status              = null;
		buildingId          = null;
	}

	/**
	 * Nos copiamos de otra clase; la lista de subcategorias se duplica.
	 * @param _floor: Datos que queremos copiar.
	 */
	public void copyFrom(Floor _floor) {
		// The source must be non-null, because its getters are called directly.
		id                  = _floor.getId();
		name                = _floor.getName();
		floorNumber         = _floor.getFloorNumber();
		building            = _floor.getBuilding();
		image               = _floor.getImage();
		visible             = _floor.getVisible();
		type                = _floor.getType();
		subcategoriesIds    = _floor.getSubcategoriesIds() == null ? null : new ArrayList<>(_floor.getSubcategoriesIds());
		status              = _floor.getStatus();
		buildingId          = _floor.getBuildingId();
	}

	/**
	 * Copia completa.
	 * @param _floor: Datos que queremos copiar.
	 */
	public Floor(Floor _floor) {
		// Uses the same field mapping as copyFrom, so a change to one mapping belongs in the other
		// too.
		id                  = _floor.getId();
		name                = _floor.getName();
		floorNumber         = _floor.getFloorNumber();
		building            = _floor.getBuilding();
		image               = _floor.getImage();
		visible             = _floor.getVisible();
		type                = _floor.getType();
		subcategoriesIds    = _floor.getSubcategoriesIds() == null ? null : new ArrayList<>(_floor.getSubcategoriesIds());
		status              = _floor.getStatus();
		buildingId          = _floor.getBuildingId();
	}

	/**
	 * 
	 * @return
	 *     The building
	 */
	public Building getBuilding() {
		return building;
	}

	public String getBuildingId() {
		return buildingId;
	}


	/**
	 * 
	 * @return
	 *     The floorNumber
	 */
	public Integer getFloorNumber() {
		return floorNumber;
	}

	/**
	 * 
	 * @return
	 *     The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @return
	 *     The image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * 
	 * @return
	 *     The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return
	 *     The status
	 */
	public String getStatus() {
		return this.status;
	}

	public List<String> getSubcategoriesIds() {
		return subcategoriesIds;
	}

	/**
	 * 
	 * @return
	 *     The type
	 */
	public FloorType getType() {
		return type;
	}

	/**
	 * 
	 * @return
	 *     The visible
	 */
	public Boolean getVisible() {
		return visible;
	}

	/**
	 * 
	 * @param building
	 *     The building
	 */
	public void setBuilding(Building building) {
		this.building = building;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	/**
	 * 
	 * @param floorNumber
	 *     The floorNumber
	 */
	public void setFloorNumber(Integer floorNumber) {
		this.floorNumber = floorNumber;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @param image
	 *     The image
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * 
	 * @param name
	 *     The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @param _status
	 *     The status
	 */
	public void setStatus(String _status) {
		this.status = _status;
	}

	public void setSubcategoriesIds(List<String> subcategoriesIds) {
		this.subcategoriesIds = subcategoriesIds;
	}

	/**
	 * 
	 * @param typeName 
	 *     The type
	 */
	public void setType(String typeName) {
		// Converts with FloorType.valueOf, which needs the exact constant name. "PARKING" gives
		// PARKING, "parking" throws IllegalArgumentException and null throws NullPointerException.
		this.type = FloorType.valueOf(typeName);
	}

	/**
	 * 
	 * @param visible
	 *     The visible
	 */
	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	@NonNull
	@Override
	public String toString() {
		// Returns the name as stored, with no fallback for a missing name.
		return this.getName();
	}

	/**
	 * Each constant's tipo equals its own name, so getTipo returns the same text as name() and
	 * valueOf accepts that text back.
	 */
	public enum FloorType {
		OFFICE("OFFICE"),
		PARKING("PARKING");

		private final String tipo;

		FloorType(String tipo){
			this.tipo = tipo;
		}
		public String getTipo(){
			return this.tipo;
		}
	}

	@Override
	public int compareTo(Floor compareFloor) {
		// Both floor numbers are unboxed, so neither may be null. When both are positive the order
		// is ascending: 1 comes before 3.
		if (this.getFloorNumber() > 0 && compareFloor.getFloorNumber() > 0) {
			return this.getFloorNumber().compareTo(compareFloor.getFloorNumber());
		}
		// Otherwise the order is reversed. With 0 and -2, 0 comes first, and with -1 and 2, 2
		// comes first.
		return compareFloor.getFloorNumber().compareTo(this.getFloorNumber());
	}
}
