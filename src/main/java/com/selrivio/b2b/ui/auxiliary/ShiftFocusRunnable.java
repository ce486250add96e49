/*
 * A Runnable whose kind picks one of two jobs for the item at position. Kind 0 moves focus to a
 * feature row of a ParkingBookingController. Any other kind clicks the shift checkbox in a
 * BookingDinnerFragment, but only when the selected free seats' shift can still be selected.
 * Holders are looked up when run executes, not when the runnable is built.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.SubtitleViewHolder;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;

import java.util.Objects;

/**
 * Refocuses a feature row, or clicks a shift checkbox, once its view holder is available.
 */
public final class ShiftFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public ShiftFocusRunnable (final int position, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run () {
        switch (kind) {
            case 0:
                ParkingBookingController owner = (ParkingBookingController) target;
                // If there is no holder for the position, this case does nothing.
                SubtitleViewHolder holder = (SubtitleViewHolder) owner.featuresList.findViewHolderForAdapterPosition ( position );
                if (null != holder) {
                    View view = holder.container;
                    // The container is made focusable in touch mode just long enough to clear
                    // focus and take it again, then reset. Without the reset, later taps on it
                    // would be spent on gaining focus.
                    view.setFocusableInTouchMode ( true );
                    view.clearFocus ();
                    view.requestFocus ();
                    view.setFocusableInTouchMode ( false );
                }
                break;
            default:
                BookingDinnerFragment fragment = (BookingDinnerFragment) target;
                FreeSeatsMap freeSeats = fragment.selectedFreeSeats;
                // The click needs selected free seats and a shift rule whose canBeSelected accepts
                // the selected start, the building's timezone and its maximum advance.
                boolean _entrance = (null != freeSeats);
                if (_entrance) {
                    _entrance = freeSeats.getDinningAreaRuleShift ()
                            .canBeSelected (fragment.selectedStartMs, fragment.selectedBuilding.getTimezone (),
                                    fragment.selectedBuilding.getDinningAreaRule ().getMaximumAdvance ()
                            );
                }
                // Unlike the first case, a missing holder here throws NullPointerException from
                // requireNonNull. The holder is looked up again before the click.
                if (_entrance &&
                        null != Objects.requireNonNull (
                                fragment.recyclerViewShifts.findViewHolderForAdapterPosition (this.position)
                        ).itemView.findViewById(R.id.shift_holder_checkbox)) {
                    Objects.requireNonNull ( fragment.recyclerViewShifts.findViewHolderForAdapterPosition (this.position) ).itemView.findViewById (
                            R.id.shift_holder_checkbox
                    ).performClick ();
                }
        }
    }
}
