/*
 * Handles clicks on two controls of the parking booking screen, with actionType choosing the
 * action. A value of 0 hides the keyboard and opens the calendar. Any other value builds a
 * MoreFiltersDialog from the controller's current features, price limit and cost settings, then
 * shows it. Clicks arrive through BaseClickListener, so repeats inside its debounce window never
 * reach performAction.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.fragments.MoreFiltersDialogFragment;

public final class FilterClickListener extends com.selrivio.b2b.ui.auxiliary.BaseClickListener {
    public final int actionType;
    public final ParkingBookingController fragment;

    public FilterClickListener(ParkingBookingController controller, int actionType) {
        super();
        this.actionType = actionType;
        this.fragment = controller;
    }

    @Override
    public final void performAction(View view) {
        switch (actionType) {
            case 0: {
                ParkingBookingController controller = this.fragment;
                // The soft keyboard is closed first, using the divider view's window token, before
                // the calendar is opened.
                InputMethodManager imm = (InputMethodManager) controller.homeFragment.getActivity().getSystemService("input_method");
                imm.hideSoftInputFromWindow(controller.divider.getWindowToken(), 0);
                controller.showCalendar(true);
                return;
            }
            default: {
                MoreFiltersDialogFragment dialog = new MoreFiltersDialogFragment();
                ParkingBookingController controller = this.fragment;
                dialog.setFeatures(controller.features);
                dialog.setSelectedFeatures(controller.featureList);
                dialog.selectCapacity(0);
                dialog.maxPrice = controller.maxCostPerHour;
                dialog.noCost = controller.noCost;
                // Capacity filtering is offered only when the request's category equals "SPACE"; a
                // null category gives false instead of throwing.
                dialog.hasCapacity = "SPACE".equals(controller.resourceType.getCategory());
                dialog.reservablesEnabled = false;
                Building building = controller.selectedBuilding;
                // Without a selected building, the dialog's currency keeps its own default.
                if (building != null) {
                    dialog.currency = building.getCurrency();
                }
                dialog.presenter = new MapBookingLoader(controller, dialog);
                dialog.show(controller.homeFragment.getFragmentManager(), "MoreFiltersFragment");
                return;
            }
        }
    }
}
