/*
 * Groups the CityCompleteInfo entries of one county, keyed by city id, and answers whether any of
 * those cities holds a given building id. Only the implicit no-argument constructor exists, so the
 * fields are filled through setters.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Clase para almacenar todos los edificios de un comunidad autonoma.
 */
@Keep
public class CountyCompleteInfo {

    private County county;
    private HashMap<String,CityCompleteInfo> cities; //IDCITY , INFO

    public boolean containsBuildingId(String idBuilding) {
        // Asks each city in the map's iteration order and stops at the first true. A null or empty
        // city map gives false.
        boolean found = false;
        if (this.getCities() != null) {
            for (CityCompleteInfo cityInfo : this.getCities().values()) {
                found = cityInfo.containsBuildingId(idBuilding);
                if (found) {
                    break;
                }
            }
        }
        return found;
    }

    public HashMap<String, CityCompleteInfo> getCities() {
        return cities;
    }

    public County getCounty() {
        return county;
    }

    public void setCities(HashMap<String, CityCompleteInfo> cities) {
        this.cities = cities;
    }

    public void setCounty(County county) {
        this.county = county;
    }

}
