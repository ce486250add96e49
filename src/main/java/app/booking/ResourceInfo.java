/*
 * Declares the contract for a resource entry: its identity, image, cost, floor, map position,
 * subcategory and assigned contact, plus selection flags a caller can toggle. The selection state
 * is kept apart from the descriptive data, and only part of the descriptive fields can be changed.
 */
package app.booking;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;

import java.util.List;

public interface ResourceInfo {
    Boolean getApproachable();

    UserInfo getAssignedContact();

    Double getCostPerHour();

    Floor getFloor();

    String getId();

    String getImage();

    MapCoordinates getMapCoordinates();

    String getName();

    String getPosterCode();

    /**
     * Raw List with no element type, so callers must cast each element, and getResult pairs with
     * setResult.
     */
    List getResult();

    Subcategory getSubcategory();

    Boolean getVisible();

    /**
     * Boxed flag, so null must be treated apart from true and false.
     */
    Boolean isManualSelected();

    Boolean isSelected();

    void setAssignedContact(UserInfo userInfo);

    void setFloor(Floor floor);

    void setId(String id);

    void setManualSelected(Boolean manualSelected);

    void setMapCoordinates(MapCoordinates mapCoordinates);

    void setName(String name);

    void setResult(List<Result> result);

    void setSelected(Boolean selected);
}
