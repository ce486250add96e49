/*
 * Holds one slot change for a cession parking edit request: an old date, a new date and a new
 * schedule type. Gson writes and reads it by reflection under the @SerializedName keys.
 */
package com.selrivio.b2b.data.models.editcessionparking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionParkingSlot {

    @Expose
    @SerializedName("newDate")
    private Long newDate;

    /**
     * Typed as Object, so Gson writes whatever runtime value is set. When reading, Gson yields a
     * String, Double, Boolean, map or list, depending on the JSON.
     */
    @Expose
    @SerializedName("newScheduleType")
    private Object newScheduleType;

    @Expose
    @SerializedName("oldDate")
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
