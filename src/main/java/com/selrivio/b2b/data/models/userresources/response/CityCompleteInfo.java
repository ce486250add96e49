package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Clase para almacenar todos los edificios de una zona.
 */
@Keep
public class CityCompleteInfo {

    /**
     * Zona de la que contiene la informacion.
     */
    private City city;

    /**
     * Los Buildings que estan dentro de la zona.
     */
    private HashMap<String,Building> buildings;

    public CityCompleteInfo(City city, HashMap<String,Building> buildings) {
        this.city       = city;
        this.buildings  = buildings;
    }

    public boolean containsBuildingId(String idBuilding) {
        return this.getBuildings() != null && this.getBuildings().size() > 0 && this.getBuildings().containsKey(idBuilding);
    }

    public HashMap<String,Building> getBuildings() {
        return buildings;
    }

    public City getCity() {
        return city;
    }

    public void setBuildings(HashMap<String,Building> buildings) {
        this.buildings = buildings;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public CityCompleteInfo() {
    }
}
