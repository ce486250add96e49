/*
 * What a parking booking form offers to its shift list and booking listeners: the chosen building,
 * dates and days, the selected items (the selected parking shifts), and the refresh, loading and
 * scrolling actions.
 */
package booking;

import com.selrivio.b2b.data.models.userresources.response.Building;

import java.util.ArrayList;

public interface ParkingBookingHost {
    Building getSelectedBuilding();

    void setSelectedItems(ArrayList list);

    ArrayList getBookingDays();

    void refreshSearchButton();

    ArrayList getSelectedItems();

    void updateScheduleText();

    ArrayList getSelectedDates();

    long getSelectedDateMillis();

    void setLoadingVisible(boolean visible);

    void scrollToPosition(int position);

    /** The selected parking shifts are the form's selected items. */
    default ArrayList getSelectedParkingShifts() {
        return getSelectedItems();
    }
}
