/*
 * Holds a set of numeric limits read from JSON and tied to one organization by organizationId.
 * Every number is a boxed Integer that stays null when its key is absent. The five-argument
 * constructor is the only declared one, so no no-argument constructor exists.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FindSlotConfig {

	@Expose
	@SerializedName("maxRangeDays")
	private Integer maxRangeDays;

	@Expose
	@SerializedName("maxSelection")
	private Integer maxSelection;

	@Expose
	@SerializedName("maxLifeTime")
	private Integer maxLifeTime;

	@Expose
	@SerializedName("minLifeTime")
	private Integer minLifeTime;

	@Expose
	@SerializedName("organizationId")
	private String organizationId;

	public Integer getMaxLifeTime() {
		return maxLifeTime;
	}

	public Integer getMaxRangeDays() {
		return maxRangeDays;
	}

	public Integer getMaxSelection() {
		return maxSelection;
	}

	public Integer getMinLifeTime() {
		return minLifeTime;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	/**
	 * The parameter order is organizationId, maxSelection, minLifeTime, maxLifeTime, maxRangeDays,
	 * which differs from the field order. Swapped Integer arguments would compile without
	 * complaint.
	 */
	public FindSlotConfig(String _organizationId, Integer _maxSelection, Integer _minLifeTime, Integer _maxLifeTime, Integer _maxRangeDays) {
		this.organizationId = _organizationId;
		this.maxSelection   = _maxSelection;
		this.minLifeTime    = _minLifeTime;
		this.maxLifeTime    = _maxLifeTime;
		this.maxRangeDays   = _maxRangeDays;
	}

	public void setMaxLifeTime(Integer _maxLifeTime) {
		this.maxLifeTime = _maxLifeTime;
	}

	public void setMaxRangeDays(Integer _maxRangeDays) {
		this.maxRangeDays = _maxRangeDays;
	}

	public void setMaxSelection(Integer maxSelection) {
		this.maxSelection = maxSelection;
	}

	public void setMinLifeTime(Integer minLifeTime) {
		this.minLifeTime = minLifeTime;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}
}
