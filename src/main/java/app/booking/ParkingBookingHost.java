/*
 * Declares what a host offers: a building, raw lists of floors, resources and slots, a count,
 * loading and position setters, and reload and reset actions.
 */
package app.booking;

import com.selrivio.b2b.data.models.userresources.response.Building;

import java.util.ArrayList;

public interface ParkingBookingHost {
    Building getBuilding();

    void setSlots(ArrayList slots);

    ArrayList getFloors();

    void reload();

    ArrayList getResources2();

    void reset();

    ArrayList getSlots();

    long getCount();

    void setLoading(boolean loading);

    void setPosition(int position);
}
