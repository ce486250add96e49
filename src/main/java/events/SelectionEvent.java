/*
 * Bus event of the free-resources list: a resource row was selected or deselected (action) in
 * AvailableListBookingAdapter; AvailableListBookingsFragment keeps its selection from it.
 */
package events;

import app.booking.ResourceInfo;

public final class SelectionEvent {

    public final int action;
    public final ResourceInfo resource;

    public SelectionEvent(int action, ResourceInfo resource) {
        this.action = action;
        this.resource = resource;
    }
}
