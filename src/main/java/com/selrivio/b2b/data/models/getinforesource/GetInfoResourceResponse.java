package com.selrivio.b2b.data.models.getinforesource;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.DinningAreaRule;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;

import o9.a_2;
import o9.c_2;

@Keep
public class GetInfoResourceResponse {

    @a_2
    @c_2("building")
    private Building building;

    @a_2
    @c_2("dinningAreaRule")
    private DinningAreaRule dinningAreaRule;

    @a_2
    @c_2("floor")
    private Floor floor;

    @a_2
    @c_2("parkingRule")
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
