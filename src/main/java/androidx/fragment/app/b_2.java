/*
 * Merged Parcelable.Creator of the app's saved view states. The int a, chosen at construction,
 * selects the state: kind 1 rebuilds a BottomBar's MapSavedState, the parent's state followed by
 * the selected tab index that MapSavedState.writeToParcel wrote last.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivio.b2b.ui.auxiliary.MapSavedState;

public final class b_2 implements Parcelable.Creator {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            default: {
                MapSavedState state = new MapSavedState(parcel);
                state.selectedIndex = parcel.readInt();
                return state;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            default:
                return new MapSavedState[size];
        }
    }
}
