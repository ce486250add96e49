/*
 * Parcelable creator shared by several saved states; the kind chosen at construction selects the
 * type it rebuilds: 6 is the carousel's SavedState.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import carousel.SavedState;

public final class j_2 implements Parcelable.Creator {
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            case 6:
                return new SavedState(parcel);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.a);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 6:
                return new SavedState[size];
            default:
                throw new IllegalArgumentException("Unknown kind " + this.a);
        }
    }
}
