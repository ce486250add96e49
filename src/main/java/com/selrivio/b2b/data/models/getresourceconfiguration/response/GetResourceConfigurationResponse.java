/*
 * Holds the resource-configuration payload that Gson fills from JSON: lists of features,
 * reservables, manuals and locked-calendar entries, each left null when its key is absent. Besides
 * plain accessors, getLockedCalendarsArray flattens the locked-calendar entries into a single list
 * of LocalDate values by pairing each entry's year with each of its day-of-year numbers.
 */
package com.selrivio.b2b.data.models.getresourceconfiguration.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Feature;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetResourceConfigurationResponse {

    @Expose
    @SerializedName("features")
    private List<Feature> features = null;

    @Expose
    @SerializedName("reservables")
    private List<Reservable> reservables = null;

    @Expose
    @SerializedName("manuals")
    private List<Manual> manuals = null;

    @Expose
    @SerializedName("lockedCalendars")
    private List<LockedCalendars> lockedCalendars = null;

    public List<Feature> getFeatures() {
        return features;
    }

    public List<LockedCalendars> getLockedCalendars() {
        return lockedCalendars;
    }

    /**
     * Builds a new list on each call and returns it empty when there are no entries. Year and days
     * are parsed as integers, so a spaced token such as " 5" throws NumberFormatException, and a
     * day beyond the year's length throws DateTimeException. For example, days "1,32" give January
     * 1 and February 1 of the entry's year.
     */
    public ArrayList<LocalDate> getLockedCalendarsArray() {
        ArrayList<LocalDate> calendarDates = new ArrayList<>();
        if (getLockedCalendars() != null && getLockedCalendars().size() > 0) {
            for (LockedCalendars lockedCalendar : getLockedCalendars()) {
                // each entry holds its days as a comma-separated list of numbers
                String[] splittedDays = lockedCalendar.getDays().split(",");

                for (String day : splittedDays) {
                    LocalDate calD = LocalDate.ofYearDay(Integer.parseInt(lockedCalendar.getYear()), Integer.parseInt(day));
                    calendarDates.add(calD);
                }
            }
        }

        return calendarDates;
    }

    public List<Manual> getManuals() {
        return manuals;
    }

    public List<Reservable> getReservables() {
        return reservables;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setLockedCalendars(List<LockedCalendars> lockedCalendars) {
        this.lockedCalendars = lockedCalendars;
    }

    public void setManuals(List<Manual> manuals) {
        this.manuals = manuals;
    }

    public void setReservables(List<Reservable> reservables) {
        this.reservables = reservables;
    }
}
