/*
 * Parcelable carousel state that holds the parent view's saved state and an int position.
 * writeToParcel and the Parcel constructor must keep the same field order, superState and then
 * position, or restored values will be read into the wrong fields.
 */
package carousel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;

public final class SavedState implements Parcelable {

    /**
     * Empty state with no parent state and position left at 0.
     */
    public SavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.position);
    }

    public static final Creator<SavedState> CREATOR = new j_2(6);
    public final Parcelable superState;
    public int position;

    public SavedState(Parcel source) {
        this.superState = source.readParcelable(Parcelable.class.getClassLoader());
        this.position = source.readInt();
    }

    /**
     * Copies both fields. superState is shared by reference, not duplicated.
     */
    public SavedState(SavedState source) {
        this.superState = source.superState;
        this.position = source.position;
    }
}
