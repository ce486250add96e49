/*
 * Parcelable creator of the local Booking model; it hands the parcel to Booking's public
 * constructor, which reads the fields in the order writeToParcel wrote them.
 */
package bookingparcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivio.b2b.data.models.localmodels.Booking;

public final class BookingCreator implements Parcelable.Creator<Booking> {

    @Override
    public Booking createFromParcel(Parcel parcel) {
        return new Booking(parcel, this);
    }

    @Override
    public Booking[] newArray(int size) {
        return new Booking[size];
    }
}
