/*
 * Holds one shift card of ParkingShiftAdapter: the card, its value and sub-value texts, and the
 * selection state flags, all assigned by ParkingShiftAdapter.onCreateViewHolder after construction.
 * It is the SubtitleViewHolder that SeatSelectionClickListener and the shift runnables receive.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class ShiftViewHolder extends SubtitleViewHolder {

    public View cardviewOption;
    public TextView txtValue;
    public TextView txtSubValue;
    public boolean istEnabled;
    public boolean selected;
    public boolean istNotOccupied;

    public ShiftViewHolder(View itemView) {
        super(itemView);
    }
}
