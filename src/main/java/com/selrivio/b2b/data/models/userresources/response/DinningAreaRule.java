/*
 * Holds the dining-area booking rule that a Building carries in its dinningAreaRule field, decoded
 * by Gson from the JSON key named on each field. Every value is a boxed type or a list, so a key
 * missing from the JSON leaves its field null rather than false or zero. Callers must check for
 * null before unboxing. Only the implicit no-argument constructor and plain accessors exist, and
 * no value is checked when set.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DinningAreaRule {

	@Expose
	@SerializedName("allowMoreThanOneBooking")
	private Boolean allowMoreThanOneBooking;

	@Expose
	@SerializedName("choiceOfPlace")
	private Boolean choiceOfPlace;

	/**
	 * Stays null when the JSON omits it; unboxing it into an int without a check throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("expirationMargin")
	private Integer expirationMargin;

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("mandatoryCheckIn")
	private Boolean mandatoryCheckIn;

	/**
	 * Like expirationMargin, this Integer is null when the key is missing.
	 */
	@Expose
	@SerializedName("maximumAdvance")
	private Integer maximumAdvance;

	/**
	 * Starts null, not empty, so a response without shifts gives null from getShifts; iterate only
	 * after a null check.
	 */
	@Expose
	@SerializedName("shifts")
	private List<DinningAreaRuleShift> shifts = null;

	/**
	 *
	 * @return
	 * The allowMoreThanOneBooking
	 */
	public Boolean getAllowMoreThanOneBooking() {
		return allowMoreThanOneBooking;
	}

	/**
	 *
	 * @return
	 * The choiceOfPlace
	 */
	public Boolean getChoiceOfPlace() {
		return choiceOfPlace;
	}

	/**
	 *
	 * @return
	 * The expirationMargin
	 */
	public Integer getExpirationMargin() {
		return expirationMargin;
	}

	/**
	 *
	 * @return
	 * The id
	 */
	public String getId() {
		return id;
	}

	/**
	 *
	 * @return
	 * The mandatoryCheckIn
	 */
	public Boolean getMandatoryCheckIn() {
		return mandatoryCheckIn;
	}

	/**
	 *
	 * @return
	 * The maximumAdvance
	 */
	public Integer getMaximumAdvance() {
		return maximumAdvance;
	}

	/**
	 *
	 * @return
	 * The shifts
	 */
	public List<DinningAreaRuleShift> getShifts() {
		return shifts;
	}

	/**
	 *
	 * @param allowMoreThanOneBooking
	 * The allowMoreThanOneBooking
	 */
	public void setAllowMoreThanOneBooking(Boolean allowMoreThanOneBooking) {
		this.allowMoreThanOneBooking = allowMoreThanOneBooking;
	}

	/**
	 *
	 * @param choiceOfPlace
	 * The choiceOfPlace
	 */
	public void setChoiceOfPlace(Boolean choiceOfPlace) {
		this.choiceOfPlace = choiceOfPlace;
	}

	/**
	 *
	 * @param expirationMargin
	 * The expirationMargin
	 */
	public void setExpirationMargin(Integer expirationMargin) {
		this.expirationMargin = expirationMargin;
	}

	/**
	 *
	 * @param id
	 * The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 *
	 * @param mandatoryCheckIn
	 * The mandatoryCheckIn
	 */
	public void setMandatoryCheckIn(Boolean mandatoryCheckIn) {
		this.mandatoryCheckIn = mandatoryCheckIn;
	}

	/**
	 *
	 * @param maximumAdvance
	 * The maximumAdvance
	 */
	public void setMaximumAdvance(Integer maximumAdvance) {
		this.maximumAdvance = maximumAdvance;
	}

	/**
	 *
	 * @param shifts
	 * The shifts
	 */
	public void setShifts(List<DinningAreaRuleShift> shifts) {
		// Stores the given list reference itself, so later edits the caller makes to that list
		// show through getShifts.
		this.shifts = shifts;
	}

}
