/*
 * Holds one address as Gson maps it from a JSON object with the keys address, city, coordinates
 * and country, each reached through a plain getter and setter.
 */
package com.selrivio.b2b.data.models.createautomaticbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson finds
 * by reflection.
 */
@Keep
public class Address {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Typed as Object, so Gson's default handling turns a JSON object into a Map, an array into a
     * List and a number into a Double; check the runtime type before casting.
     */
    @Expose
    @SerializedName("coordinates")
    private Object coordinates;
    @Expose
    @SerializedName("country")
    private String country;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Object getCoordinates() {
        return coordinates;
    }

    public String getCountry() {
        return country;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoordinates(Object coordinates) {
        this.coordinates = coordinates;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
