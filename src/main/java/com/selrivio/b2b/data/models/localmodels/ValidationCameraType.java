package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

/**
 * Enumerado con los posibles valores del campo validationType
 */
@Keep
public enum ValidationCameraType {
    //Mediante la proximidad a la red wifi
    WIFI_PRESENCE_VALIDATION("WIFI"),

    //Mediante la proximidad a beacons bluetooth
    BEACON_PRESENCE_VALIDATION("BEACON"),

    //Mediante la proximidad a una red wifi y a una administracion de beacons bluetooth
    WIFI_BEACON_PRESENCE_VALIDATION("WIFI_BEACON"),

    //Mediante Situm
    SITUM_PRESENCE_VALIDATION("SITUM"),

    //Sin validacion
    NONE("NONE");

    private final String type;

    ValidationCameraType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
