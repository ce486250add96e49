/*
 * Runs one UI action chosen by taskType, casting target to the type that case needs: the empty
 * state after a contact search with no results, a reload and snackbar after an attendee is removed
 * from a supervised booking, automatic selection of the parking shift that holds a stored start
 * time, an error dialog when no status date was picked, an availability refresh, and by default
 * the tomorrow-parking dialog on the home screen. The constructor only stores the two values and
 * run reads them once; a target whose type doesn't match its taskType fails with
 * ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookingUtils;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.SubtitleViewHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import org.threeten.bp.LocalDate;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

public final class UiTask implements Runnable {
    /**
     * Object the chosen case acts on, such as a holder, callback or fragment; which type it must
     * be is fixed by taskType.
     */
    public final Object target;
    /**
     * Branch selector for run: 0 to 4 each have a case, and every other value runs the home-screen
     * default.
     */
    public final int taskType;
    public UiTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ContactsSearchHolder contactsSearchHolder = (ContactsSearchHolder) this.target;
                // The shared no-results layout is made visible and its image and text are switched
                // to the search variant, so the same view reads correctly for an empty contact
                // search.
                contactsSearchHolder.fragment.layoutnoresults.setVisibility(View.VISIBLE);
                AssignContactFragment assignContactFragment = contactsSearchHolder.fragment;
                assignContactFragment.imgUser.setImageDrawable(assignContactFragment.getResources().getDrawable(R.drawable.undrawsearchingre3ra9));
                AssignContactFragment assignContactFragment2 = contactsSearchHolder.fragment;
                assignContactFragment2.txtNoReservas.setText(assignContactFragment2.getResources().getString(R.string.no_search_results_text));
                return;
            case 1:
                // Order matters: the resource dialog is dismissed before loadBooking reloads the
                // booking by its start time and id, and the snackbar confirms the removal last.
                FragmentCallback2 fragmentCallback2 = (FragmentCallback2) this.target;
                ((InfoSupervisedBookingFragment) fragmentCallback2.fragment).resourceInfoDialog.dismiss();
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) fragmentCallback2.fragment;
                String supervisedBookingId = infoSupervisedBookingFragment.supervisedBooking.getSupervisedBookingId();
                infoSupervisedBookingFragment.loadBooking(((InfoSupervisedBookingFragment) fragmentCallback2.fragment).supervisedBooking.getStartDateMillis(), supervisedBookingId);
                InfoSupervisedBookingFragment infoSupervisedBookingFragment2 = (InfoSupervisedBookingFragment) fragmentCallback2.fragment;
                GlobalApplication.showSnackbar(infoSupervisedBookingFragment2.coordinatorLayout, infoSupervisedBookingFragment2.getResources().getString(R.string.supervised_booking_deleted_attendee));
                return;
            case 2:
                // The stored value is a string of epoch milliseconds; parseLong throws
                // NumberFormatException if it is absent or not numeric.
                Long startLimit = Long.valueOf(Long.parseLong((String) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", "0")));
                DateTime dayBoundary = new DateTime(startLimit.longValue()).withSecondOfMinute(0).withMillisOfSecond(0);
                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) this.target;
                Iterator it = parkingBookingFragment.shiftAdapter.shifts.iterator();
                // Stays null when no shift contains the preselected start
                FreeSeatsMap freeSeatsMap = null;
                // Linear scan for the first shift whose rule window is half-open, start inclusive
                // and end exclusive: with startMs 1000 and endMs 2000, an instant of 1000 matches
                // and 2000 does not. Null entries and entries without a rule shift are passed
                // over.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else {
                        FreeSeatsMap candidate = (FreeSeatsMap) it.next();
                        if (candidate != null && candidate.getParkingRuleShift() != null && (dayBoundary.getMillis() >= candidate.getParkingRuleShift().getStartMs() && dayBoundary.getMillis() < candidate.getParkingRuleShift().getEndMs())) {
                            freeSeatsMap = candidate;
                            break;
                        }
                    }
                }
                if (freeSeatsMap == null) {
                    return;
                }
                // The matched shift's id is mapped back to its adapter position, which addresses
                // its row in the RecyclerView.
                int shiftIndex = parkingBookingFragment.shiftAdapter.indexOfShift(freeSeatsMap.getParkingRuleShift().getId());
                SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) parkingBookingFragment.recyclerViewShifts.findViewHolderForAdapterPosition(shiftIndex);
                // If H gives no holder for that position, one is created and bound by hand so the
                // option card still exists to be clicked.
                if (parkingBookingFragment.recyclerViewShifts.findViewHolderForAdapterPosition(shiftIndex) == null) {
                    ParkingShiftAdapter parkingShiftAdapter = parkingBookingFragment.shiftAdapter;
                    RecyclerView recyclerView = parkingBookingFragment.recyclerViewShifts;
                    parkingShiftAdapter.getClass();
                    subtitleViewHolder = (SubtitleViewHolder) parkingShiftAdapter.onCreateViewHolder(recyclerView, 0);
                    parkingBookingFragment.shiftAdapter.onBindViewHolder(subtitleViewHolder, shiftIndex);
                }
                // performClick runs the card's own click listener, so the shift is selected
                // through the normal tap path; updateBookEnabled then re-evaluates the book
                // button.
                subtitleViewHolder.itemView.findViewById(R.id.cardview_option).performClick();
                parkingBookingFragment.updateBookEnabled();
                return;
            case 3:
                AddStatusDialogFragment addStatusDialogFragment = (AddStatusDialogFragment) this.target;
                try {
                    // Shown only while the activity isn't finishing; any exception while building
                    // or showing the dialog is logged and swallowed rather than thrown to the
                    // caller.
                    if (!addStatusDialogFragment.getActivity().isFinishing()) {
                        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                        errorDialogConfig.message = addStatusDialogFragment.getString(R.string.status_no_date_selected);
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        customDialogFragment.dialogOptions = errorDialogConfig;
                        customDialogFragment.setStyle(1, R.style.AppCompatAlertDialogStyle);
                        Fragment fragment = addStatusDialogFragment;
                        // The status fragment becomes the dialog's target with request code 0,
                        // giving the dialog a fragment to report back to.
                        customDialogFragment.setTargetFragment(fragment, 0);
                        customDialogFragment.show(addStatusDialogFragment.getFragmentManager(), "CustomDialogFragment");
                    }
                    return;
                } catch (Exception exception) {
                    Log.e("AddStatusDialogFragment", exception.getLocalizedMessage());
                    return;
                }
            case 4:
                ((AvailabilityCallback) this.target).fragment.showResourceInfoDialog();
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                LocalDate tomorrow = LocalDate.now().plusDays(1L);
                UserHawkPreferences userPreferences = GlobalApplication.getUserPreferences();
                String id = "";
                // id keeps its initial value unless the current smart-parking building and its id
                // are both present and non-empty; it then keys the workstation schedules map.
                if (userPreferences.getActualSmartParkingBuilding() != null && userPreferences.getActualSmartParkingBuilding().getId() != null && !userPreferences.getActualSmartParkingBuilding().getId().isEmpty()) {
                    id = userPreferences.getActualSmartParkingBuilding().getId();
                }
                // skipDatesInList starts from tomorrow and is given that building's schedule list,
                // and its result is what the dialog offers.
                homeFragment.showParkingTomorrowDialog(BookingUtils.skipDatesInList(tomorrow, (ArrayList) homeFragment.workstationSchedules.get(id)));
                return;
        }
    }
}
