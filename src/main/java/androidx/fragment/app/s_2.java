/*
 * Merged app Runnable; kind picks the role and e is cast to it. Kind 1 (ParkingBookingController.
 * updateOnUiThread, after another building was chosen): the shift list of the parking form is
 * rebuilt from the building's parking rule shifts, ordered by start, with no free seats known yet,
 * as the parking fragment does (FragmentUpdateRunnable kind 4); then the search button state is
 * worked out again.
 */
package androidx.fragment.app;

import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2 implements Runnable {
    public final int d;
    public final Object e;

    public s_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public void run() {
        switch (d) {
            case 1:
            default: {
                ParkingBookingController controller = (ParkingBookingController) e;
                ArrayList shifts = new ArrayList();
                List ruleShifts = controller.selectedBuilding == null ? null : controller.getShifts(controller.selectedBuilding);
                if (ruleShifts != null) {
                    for (Object shift : ruleShifts) {
                        FreeSeatsMap seats = new FreeSeatsMap();
                        seats.setParkingRuleShift((ParkingRuleShift) shift);
                        seats.setFreeResources(null);
                        shifts.add(seats);
                    }
                }
                Collections.sort(shifts, (a, b) -> Long.compare(((FreeSeatsMap) a).getParkingRuleShift().getStartMs(),
                        ((FreeSeatsMap) b).getParkingRuleShift().getStartMs()));
                controller.seatsAdapter = new ParkingShiftAdapter(shifts, controller.homeFragment);
                controller.seatsAdapter.m_viewController = controller;
                controller.featuresList.setAdapter(controller.seatsAdapter);
                controller.updateSearchButtonState();
            }
        }
    }
}
