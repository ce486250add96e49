/*
 * Groups the location and rule data returned for one resource: its building, its floor, and the
 * dining-area and parking rules that apply, each a type shared with the user-resources response
 * models. Fields are only stored and returned, with nothing derived.
 */
package com.selrivio.b2b.data.models.getinforesource;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetInfoResourceResponse {

    @Expose
    @SerializedName("building")
    private Building building;

    @Expose
    @SerializedName("dinningAreaRule")
    private DinningAreaRule dinningAreaRule;

    @Expose
    @SerializedName("floor")
    private Floor floor;

    @Expose
    @SerializedName("parkingRule")
    private ParkingRule parkingRule;

    public Building getBuilding() {
        return building;
    }

    public DinningAreaRule getDinningAreaRule() {
        return dinningAreaRule;
    }

    public Floor getFloor() {
        return floor;
    }

    public ParkingRule getParkingRule() {
        return parkingRule;
    }

    public void setBuilding(Building building) {
        this.building = building;
    }

    public void setDinningAreaRule(DinningAreaRule dinningAreaRule) {
        this.dinningAreaRule = dinningAreaRule;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setParkingRule(ParkingRule parkingRule) {
        this.parkingRule = parkingRule;
    }

}
