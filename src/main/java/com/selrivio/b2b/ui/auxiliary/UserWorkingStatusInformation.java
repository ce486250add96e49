/*
 * Holds a user's working calendar together with working-status exceptions nested by month, then by
 * type name, then by a further string key, and offers per-month lookups for each status type. Each
 * lookup reads the month's map, picks the entry named by a StatusType and copies its values into a
 * new list. Callers therefore get an empty list rather than null when data is missing.
 */
package com.selrivio.b2b.ui.auxiliary;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingCalendar;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public class UserWorkingStatusInformation {

    HashMap<String, HashMap<String, HashMap<String, UserWorkingStatusException>>> userWorkingStatusExceptions;
    UserWorkingCalendar userWorkingCalendar;

    public UserWorkingStatusInformation(HashMap<String, HashMap<String, HashMap<String, UserWorkingStatusException>>> userWorkingStatusExceptions, UserWorkingCalendar userWorkingCalendar) {
        this.userWorkingStatusExceptions = userWorkingStatusExceptions;
        this.userWorkingCalendar = userWorkingCalendar;
    }

    /**
     * Values come back in HashMap order, which is not defined. The method throws
     * NullPointerException if the outer map given to the constructor was null. A month missing
     * from the map, or a month with no entries of that type, yields an empty list.
     */
    private ArrayList<UserWorkingStatusException> getTypeEventsOfMonth(String month, StatusType type) {
        // Preparo los elementos organizados: map[month][type] que contiene los eventos de ese tipo
        HashMap<String, HashMap<String, UserWorkingStatusException>> thisMonthEvents = this.getUserWorkingStatusExceptions().get(month);
        ArrayList<UserWorkingStatusException> result = new ArrayList<>();

        if (thisMonthEvents != null) {
            // Nos quedamos con los elementos de ese tipo (map[month][type]) y los metemos en un array
            HashMap<String, UserWorkingStatusException> typeEvents = thisMonthEvents.get(type.getTypeName());
            if (typeEvents != null) {
                result.addAll(typeEvents.values());
            }
        }
        return result;
    }

    public ArrayList<UserWorkingStatusException> getExceptions(String month) {
        return getTypeEventsOfMonth(month, StatusType.EXCEPTION);
    }

    public ArrayList<UserWorkingStatusException> getSeriesMaster(String month) {
        return getTypeEventsOfMonth(month, StatusType.SERIES_MASTER);
    }

    public ArrayList<UserWorkingStatusException> getSingleInstances(String month) {
        return getTypeEventsOfMonth(month, StatusType.SINGLE_INSTANCE);
    }

    public HashMap<String, HashMap<String, HashMap<String, UserWorkingStatusException>>> getUserWorkingStatusExceptions() {
        return userWorkingStatusExceptions;
    }

    public UserWorkingCalendar getUserWorkingCalendar() {
        return userWorkingCalendar;
    }

    /**
     * Each type name equals its constant name, and these are the strings compared with
     * UserWorkingStatusException.getType() elsewhere in this package. For example, SERIES_MASTER
     * looks up the key "SERIES_MASTER".
     */
    public enum StatusType {
        EXCEPTION("EXCEPTION"),
        SERIES_MASTER("SERIES_MASTER"),
        SINGLE_INSTANCE("SINGLE_INSTANCE");

        String typeName = "";

        StatusType(String type) {
            this.typeName = type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
