package com.selrivio.b2b.data.models.editcessionparking.request;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class CessionParkingSlot {

    @ExposeField
    @JsonFieldName("newDate")
    private Long newDate;

    @ExposeField
    @JsonFieldName("newScheduleType")
    private Object newScheduleType;

    @ExposeField
    @JsonFieldName("oldDate")
    private Long oldDate;

    public Long getNewDate() {
        return newDate;
    }

    public Object getNewScheduleType() {
        return newScheduleType;
    }

    public Long getOldDate() {
        return oldDate;
    }

    public void setNewDate(Long newDate) {
        this.newDate = newDate;
    }

    public void setNewScheduleType(Object newScheduleType) {
        this.newScheduleType = newScheduleType;
    }

    public void setOldDate(Long oldDate) {
        this.oldDate = oldDate;
    }
}
