/*
 * Declares read access to a bookable resource: its building and floor, capacity, cost per hour,
 * electric charger data, map coordinates, rule and subcategory. Only the floor, the map
 * coordinates and the subcategory can be replaced through this interface, so all other fields stay
 * fixed for callers.
 */
package app.booking;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.getuserbookings.response.ResourceRule;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;

public interface BookingResource {
    Building getBuilding();

    Integer getCapacity();

    Double getCostPerHour();

    /**
     * Boxed Boolean, so a missing charger value arrives as null rather than false.
     */
    Boolean getElectricCharger();

    String getElectricChargerExternalUrl();

    String getExternalSyncEmail();

    Floor getFloor();

    String getId();

    String getImage();

    MapCoordinates getMapCoordinates();

    String getName();

    String getPosterCode();

    ResourceRule getResourceRule();

    Subcategory getSubcategory();

    void setFloor(Floor floor);

    void setMapCoordinates(MapCoordinates mapCoordinates);

    void setSubcategory(Subcategory subcategory);
}
