/*
 * SAVED VIEW STATE THAT ADDS ONE SELECTED INDEX AFTER THE PARENT'S STATE; WRITETOPARCEL WRITES THE
 * PARENT FIRST, SO ANY READER MUST READ IN THAT SAME ORDER.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.b_2;

public final class MapSavedState extends View.BaseSavedState {
    public int selectedIndex;

    public MapSavedState(final Parcel parcel)
    {
        super(parcel);
    }

    public MapSavedState(final Parcelable parcelable)
    {
        super(parcelable);
    }

    public static final Parcelable.Creator<MapSavedState> CREATOR = new b_2(1);

    @Override
    public void writeToParcel(final Parcel out, final int flag)
    {
        super.writeToParcel(out, flag);
        out.writeInt(selectedIndex);
    }
}
