/*
 * Moves input focus to one row of a list, or hands a position to a callback, depending on the mode
 * given at construction. Modes 0 and 1 look up the view holder at the adapter position and briefly
 * make one of its views focusable in touch mode so it can take focus. Any other mode calls
 * onPosition on the target.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.ExpandableViewHolder;
import com.selrivio.b2b.ui.adapters.ResourceViewHolder;

import callbacks.IndexedCallback;

public final class FocusRunnable implements Runnable
{
  public final int mode;

  public final Object target;
  public final int position;

  public FocusRunnable(int pos, int mode, Object obj)
  {
    this.mode = mode;
    target = obj;
    position = pos;
  }

  @Override
  public final void run() {
    // The target's type must match the mode: a RecyclerView holding ResourceViewHolder rows for 0,
    // a BookingDinnerFragment for 1, and an IndexedCallback otherwise, or the cast throws.
    switch (mode) {
      case 0:
        RecyclerView resourcerecyclerViewResources = (RecyclerView) target;
        ResourceViewHolder holderAux = (ResourceViewHolder) resourcerecyclerViewResources.findViewHolderForAdapterPosition(position);
        // The holder is null when no row is laid out at that position, and focus is then skipped.
        if (holderAux != null) {
          View txtResourceName = holderAux.titleText;
          // Touch-mode focusability is on only for the clear and request, then off again, so later
          // taps do not give the title focus.
          txtResourceName.setFocusableInTouchMode(true);
          txtResourceName.clearFocus();
          txtResourceName.requestFocus();
          txtResourceName.setFocusableInTouchMode(false);
        }
        return;
      case 1:
        BookingDinnerFragment bookingfragment = (BookingDinnerFragment) target;
        // This is the same focus step, applied to the details layout of a shift row in the
        // fragment's list.
        ExpandableViewHolder holderAux2 = (ExpandableViewHolder) bookingfragment.recyclerViewShifts.findViewHolderForAdapterPosition(position);
        if (holderAux2 != null) {
          View txtTextName = holderAux2.detailsLayout;
          txtTextName.setFocusableInTouchMode(true);
          txtTextName.clearFocus();
          txtTextName.requestFocus();
          txtTextName.setFocusableInTouchMode(false);
        }
        return;
      default:
        ((IndexedCallback) target).onPosition(position);
        return;
    }
  }
}
