/*
 * Holds the city, county and country objects that place a building, and renders them as one
 * readable line.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BuildingLocation {

	@Expose
	@SerializedName("city")
	private City city;

	@Expose
	@SerializedName("country")
	private Country country;

	@Expose
	@SerializedName("county")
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

	/**
	 * Joins the three names with a comma and space, city first, so parts named A, B and C give "A,
	 * B, C". All three parts must be set, because each one is dereferenced without a check.
	 */
	@NonNull
	@Override
	public String toString() {
		return this.getCity().getName() + ", " + this.getCounty().getName() + ", " + this.getCountry().getName();
	}
}
