/*
 * Plain data holder for a postal address that Gson fills by reflection from the JSON keys address,
 * city, coordinates and country. @Keep stops code shrinking from renaming these fields, and the
 * reflection depends on those names.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Address {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * Declared as Object, so Gson stores whatever shape the JSON has here, such as a LinkedTreeMap
     * for a JSON object or a List for an array. Callers must check the runtime type before
     * casting.
     */
    @Expose
    @SerializedName("coordinates")
    private Object coordinates;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The coordinates
     */
    public Object getCoordinates() {
        return coordinates;
    }

    /**
     * 
     * @return
     *     The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @param coordinates
     *     The coordinates
     */
    public void setCoordinates(Object coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * 
     * @param country
     *     The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

}
