package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class BuildingLocation {

	@ExposeField
	@JsonFieldName("city")
	private City city;

	@ExposeField
	@JsonFieldName("country")
	private Country country;

	@ExposeField
	@JsonFieldName("county")
	private County county;

	/**
	 * 
	 * @return
	 *     The city
	 */
	public City getCity() {
		return city;
	}

	/**
	 * 
	 * @return
	 *     The country
	 */
	public Country getCountry() {
		return country;
	}

	/**
	 * 
	 * @return
	 *     The county
	 */
	public County getCounty() {
		return county;
	}

	/**
	 * 
	 * @param city
	 *     The city
	 */
	public void setCity(City city) {
		this.city = city;
	}

	/**
	 * 
	 * @param country
	 *     The country
	 */
	public void setCountry(Country country) {
		this.country = country;
	}

	/**
	 * 
	 * @param county
	 *     The county
	 */
	public void setCounty(County county) {
		this.county = county;
	}

	@NonNull
	@Override
	public String toString() {
		return this.getCity().getName() + ", " + this.getCounty().getName() + ", " + this.getCountry().getName();
	}
}
