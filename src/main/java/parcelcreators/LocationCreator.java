/*
 * Parcelable creator shared by several parcelable models, the kind given to the constructor telling
 * which one it builds: 2 is the local Location model, the only kind the app creates.
 */
package parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivio.b2b.data.models.localmodels.Location;

public final class LocationCreator implements Parcelable.Creator {

    public final int kind;

    public LocationCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2:
                return new Location(parcel);
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new Location[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }
}
