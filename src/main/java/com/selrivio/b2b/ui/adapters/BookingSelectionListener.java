/*
 * Handles a click on a list row, with the behaviour chosen by mode. Modes 0 and default move the
 * single selection inside a BookingRecurrentAdapter, call e on the newly clicked position and then on
 * the previous one, and ask the host fragment to load the new selection. Mode 1 selects a dining
 * shift in a ShiftsAdapter and hands it to the BookingDinnerFragment. It then either only calls
 * updateBookButton(false), when editing and the same shift is chosen again, or starts an
 * asynchronous free-seats request that DinnerAndOutlookCallback answers. What owner and item must
 * be depends on mode, because each branch casts them.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;
import com.selrivio.b2b.ui.fragments.FocusRunnable;
import com.selrivio.b2b.ui.fragments.InfoBookingFragment;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;

import java.util.ArrayList;

public final class BookingSelectionListener extends BaseClickListener {

    /**
     * Mode 0 expects a BookingRecurrentAdapter owner with a UserIsOrganizer item. Mode 1 expects a
     * ShiftsAdapter owner with an ExpandableViewHolder item. Any other value expects a
     * BookingRecurrentAdapter owner with a BookingDay item. A mismatch throws ClassCastException on
     * click.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object item;
    /**
     * The row position captured when the listener was created. It is used directly as the clicked
     * index instead of searching items for the clicked object.
     */
    public final int position;


    public BookingSelectionListener(RecyclerView.Adapter owner, int position, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void performAction(View view) {

        switch (mode) {
            case 0: {

                // Borro la seleccion anterior
                BookingRecurrentAdapter adapter = (BookingRecurrentAdapter) this.owner;
                UserIsOrganizer booking = (UserIsOrganizer) this.item;

                // Taken before selectedItem is overwritten so it still points at the old row. It
                // is -1 when nothing was selected or the old item is no longer in items, and then
                // only the clicked row gets e. Example: old selection at 2, click at 5 gives e(5)
                // then e(2).
                int lastSelectedItemIndex = adapter.extra != null ? adapter.items.indexOf(adapter.extra) : -1;

                // Almaceno la seleccion actual y actualizo el item clickeado
                adapter.extra = booking;
                int clickedIndex = this.position;

                adapter.notifyItemChanged(clickedIndex);

                if (lastSelectedItemIndex != -1) {
                    adapter.notifyItemChanged(lastSelectedItemIndex);
                }

                ((InfoBookingFragment)  adapter.fragment).refreshBooking(((UserIsOrganizer) adapter.extra).getId(), false);
                break;
            }
            case 1: {

                ShiftsAdapter shiftsAdapter = (ShiftsAdapter) this.owner;
                // Guardo el elemento que estaba seleccionado
                BookingDinnerFragment fragment = shiftsAdapter.fragment;
                ArrayList<FreeSeatsMap> freeseatsmaps = shiftsAdapter.shifts;
                FreeSeatsMap freeSeatsMap = freeseatsmaps.get(position);
                // Computed before selectedShift is replaced, so it is the index of the shift
                // chosen before this click.
                int previousSelectedPos = freeseatsmaps.indexOf(shiftsAdapter.selectedShift);
                ExpandableViewHolder viewHolder = (ExpandableViewHolder) this.item;
                // A collapsed holder ignores the click entirely: no selection change, no fragment
                // update and no request.
                boolean expanded = viewHolder.expanded;

                // Check if the viewHolder is expanded
                if (!expanded) {
                    // If expanded is false, exit without doing any actions
                    return;
                }

                // Si el item es nulo, no hagas nada.
                if (freeSeatsMap == null) {
                    return;
                }

                // The adapter and the fragment both keep the same shift, so the row highlighting
                // and the later booking use one choice.
                shiftsAdapter.selectedShift = freeSeatsMap;
                fragment.selectedFreeSeats = freeSeatsMap;

                // Actualizo el elemento seleccionado
                shiftsAdapter.notifyItemChanged(position);
                shiftsAdapter.notifyItemChanged(previousSelectedPos);

                if (position != -1) {
                    fragment.recyclerViewShifts.postDelayed(new FocusRunnable(position, 1, fragment), 50);
                }

                // In edit mode, choosing again the shift the edited booking already has needs no
                // seat lookup, so no request is sent. Any other shift, or any mode other than
                // MODE_EDIT, goes to the free-seats request.
                if (fragment.currentMode.equals("MODE_EDIT") && freeSeatsMap.getDinningAreaRuleShift().getId().equals(fragment.editBooking.getDinningAreaRuleShift().getId())) {
                    if (fragment.currentMode.equals("MODE_EDIT") && freeSeatsMap.getDinningAreaRuleShift().getId().equals(fragment.editBooking.getDinningAreaRuleShift().getId())) {
                        fragment.updateBookButton(false);
                    }
                } else {
                    String buildingId = fragment.selectedBuilding.getId();
                    String floorId = fragment.selectedFloor.getId();
                    ArrayList bookingDays = fragment.buildBookingDays();
                    String selectedShiftId = freeSeatsMap.getDinningAreaRuleShift().getId();
                    // The loading view is shown before the URL is built and the request is sent.
                    fragment.showLoadingView(true, false);

                    // Construir la URL correspondiente con los datos proporcionados
                    String url = ShiftsAdapter.buildFreeSeatsUrl(buildingId, floorId, bookingDays, selectedShiftId, -1.0);

                    // Reads the stored AUTHTOKEN entry and sends it as a Bearer header. Without a
                    // stored token, getToken is called on null.
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    String authenticationToken = "Bearer " + authToken.getToken();

                    // enqueue returns at once, so updateBookButton(true) runs before any response
                    // arrives. The callback receives the adapter, 0 and the clicked holder.
                    fragment.logger.getDinnerFreeByShift(authenticationToken, "ANDROID/3.11.7", url).enqueue(new DinnerAndOutlookCallback(shiftsAdapter, 0, viewHolder));
                    fragment.updateBookButton(true);
                }

                break;
            }
            default: {

                // Borro la seleccion anterior
                BookingRecurrentAdapter adapter = (BookingRecurrentAdapter) this.owner;
                BookingDay day = (BookingDay) this.item;

                int lastSelectedItemIndex = adapter.extra != null ? adapter.items.indexOf(adapter.extra) : -1;

                // Almaceno la seleccion actual y actualizo el item clickeado
                adapter.extra = day;
                int clickedIndex = this.position;

                adapter.notifyItemChanged(clickedIndex);

                if (lastSelectedItemIndex != -1) {
                    adapter.notifyItemChanged(lastSelectedItemIndex);
                }

                // For a BookingDay selection the host must be an InfoSupervisedBookingFragment. It
                // reloads using the selected day's start date and the fragment's supervised
                // booking id.
                InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) adapter.fragment;

                String bookingId = fragment.supervisedBooking.getSupervisedBookingId();
                fragment.loadBooking(((BookingDay) adapter.extra).getStartDate(), bookingId);

                break;
            }
        }
    }
}
