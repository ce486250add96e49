/*
 * Merged UI-thread tasks under a shrunk name. The int d, chosen at construction, selects the task
 * and the Object e is its target (PreferenceCallback reads e back to reach the preferences
 * fragment):
 * 2 - e is the MultiTaskRunnable that showed a scanned code's reply: the code's resource is offered
 *     (FreeOrFullWorkplace.checkPresenceAndShowBooking).
 * 4 - e is a ProgressTimerTask whose timeout has passed: its progress dialog is closed, so a
 *     request that never answers does not leave the spinner up.
 * 8 - e is a PreferenciasUserFragment whose dining building was just chosen: the building's dining
 *     shifts, in start order, go to a new single-choice ShiftsHorizontalListAdapter on the dining
 *     shifts list, with the stored dining shift preselected; a PreferenceCallback refreshes the save
 *     button on each change. Without shifts the dining schedule layout is hidden.
 */
package androidx.fragment.app;

import android.view.View;

import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.recognition.graphics.MultiTaskRunnable;
import com.selrivio.b2b.recognition.graphics.WorkplaceResponseCallback;
import com.selrivio.b2b.ui.adapters.ShiftsHorizontalListAdapter;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressTimerTask;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import preferences.PreferenceCallback;

import retrofit2.Response;

public final class m2_2 implements Runnable {
    public final int d;
    public final Object e;

    public m2_2(int d, Object e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        switch (d) {
            case 2: {
                // e is the MultiTaskRunnable (kind 0) that WorkplaceResponseCallback posted with the
                // reply for the scanned code, 1.5 s earlier: the resource found for that code is
                // offered, once Wi-Fi and location are checked where the organisation asks for it.
                MultiTaskRunnable task = (MultiTaskRunnable) e;
                WorkplaceResponseCallback callback = (WorkplaceResponseCallback) task.target;
                FreeOrFullWorkplace.checkPresenceAndShowBooking(callback.workplace, callback.detectedText,
                        (ResponseResource) ((Response) task.payload).body());
                break;
            }
            case 4: {
                ProgressDialogFragment dialog = ((ProgressTimerTask) e).fragment;
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 8: {
                PreferenciasUserFragment fragment = (PreferenciasUserFragment) e;
                Building building = fragment.dinnerBuilding;
                List<DinningAreaRuleShift> shifts = null;
                if (building != null && building.getDinningAreaRule() != null) {
                    shifts = building.getDinningAreaRule().getShifts();
                }
                if (shifts == null || shifts.isEmpty()) {
                    fragment.layoutScheduleDinner.setVisibility(View.GONE);
                    break;
                }
                ArrayList<DinningAreaRuleShift> options = new ArrayList<>(shifts);
                Collections.sort(options, (first, second) -> Long.compare(first.getStartMs(), second.getStartMs()));
                ShiftsHorizontalListAdapter adapter = new ShiftsHorizontalListAdapter(options, fragment, building);
                adapter.selectionEnabled = true;
                DinningAreaRuleShift stored = fragment.userPreferences != null ? fragment.userPreferences.getActualShiftDinner() : null;
                if (stored != null && stored.getId() != null) {
                    adapter.previousSelected.add(stored);
                }
                fragment.dinnerShiftAdapter = adapter;
                fragment.layoutScheduleDinner.setVisibility(View.VISIBLE);
                fragment.recyclerViewShiftsDinner.setAdapter(adapter);
                adapter.registerAdapterDataObserver(new PreferenceCallback(this));
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
