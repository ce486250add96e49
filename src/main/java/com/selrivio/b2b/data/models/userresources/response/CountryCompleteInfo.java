/*
 * Top of a three-level lookup tree. A country holds CountyCompleteInfo entries, each of which
 * holds CityCompleteInfo entries whose building maps are keyed by building id. containsBuildingId
 * walks down from the country through its counties and cities, and the last step is a key lookup.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Clase para almacenar todos los edificios de un pais.
 */
@Keep
public class CountryCompleteInfo {

    private Country country;
    private HashMap<String,CountyCompleteInfo> counties; //ID COUNTY, INFO

    public CountryCompleteInfo(Country country, HashMap<String, CountyCompleteInfo> counties) {
        this.country        = country;
        this.counties       = counties;
    }

    public boolean containsBuildingId(String idBuilding) {
        // Stays false when counties is null or empty. Otherwise it becomes true at the first
        // county that reports the id, and the remaining counties are not checked.
        boolean found = false;
        if (this.getCounties() != null) {
            for (CountyCompleteInfo countyInfo : this.getCounties().values()) {
                found = countyInfo.containsBuildingId(idBuilding);
                if (found) {
                    break;
                }
            }
        }
        return found;
    }

    public HashMap<String, CountyCompleteInfo> getCounties() {
        return counties;
    }

    public Country getCountry() {
        return country;
    }

    public void setCounties(HashMap<String, CountyCompleteInfo> counties) {
        this.counties = counties;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public CountryCompleteInfo() {
    }
}
