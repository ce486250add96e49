/*
 * Immutable event recording a floor id and a position, both taken from the constructor arguments.
 */
package app.holder;

import com.selrivio.b2b.data.models.userresources.response.Floor;

public final class BookingEvent {

    public final int floorId;
    public final int position;

    public BookingEvent(int floorId, Floor floor, int position) {
        this.floorId = floorId;
        this.position = position;
    }
}
