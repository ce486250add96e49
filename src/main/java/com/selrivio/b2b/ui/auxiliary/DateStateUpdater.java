/*
 * Runs follow-up work for the parking booking controller, choosing the job by mode. Mode 0 finds
 * the shift whose time range contains a stored start limit and clicks that shift's card, as a user
 * tap would. Any other mode checks the selected date against the organization's blacklist setting,
 * holidays and working days. It then either shows the blocked-date notice and disables and greys
 * the confirm button, or hides a previously shown notice and turns the controls back on. It reads
 * and writes only controller state, so it must run after the adapter, list and selected date are
 * set.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.adapters.SubtitleViewHolder;

import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

public final class DateStateUpdater implements Runnable {
    public final int mode;
    public final ParkingBookingController fragment;

    public DateStateUpdater(ParkingBookingController fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The stored limit is a string holding epoch milliseconds; it is parsed to a long
                // and turned into a Joda DateTime.
                long longValue = Long.valueOf((String) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", "0")).longValue();
                org.joda.time.base.AbstractDateTime dateTimeValue = new DateTime(longValue).withSecondOfMinute(0).withMillisOfSecond(0);
                ParkingBookingController controller = this.fragment;
                Iterator it = controller.seatsAdapter.shifts.iterator();
                FreeSeatsMap freeSeatsMap = null;
                // Linear search for the first non-null shift whose start is at or before the limit
                // and whose end is after it, a half-open range. A limit exactly equal to one
                // shift's end therefore matches the shift that starts there.
                while (true) {
                    if (it.hasNext()) {
                        FreeSeatsMap next = (FreeSeatsMap) it.next();
                        if (next != null && next.getParkingRuleShift() != null && dateTimeValue.getMillisOfDay() >= next.getParkingRuleShift().getStartMs() && dateTimeValue.getMillisOfDay() < next.getParkingRuleShift().getEndMs()) {
                            freeSeatsMap = next;
                            break;
                        }
                    } else
                        break;
                }
                if (freeSeatsMap == null) {
                    return;
                }
                // The matched shift's id is mapped back to its row in the adapter so that its card
                // can be found in the list.
                int position = controller.seatsAdapter.indexOfShift(freeSeatsMap.getParkingRuleShift().getId());
                SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) controller.featuresList.findViewHolderForAdapterPosition(position);
                // If the list has no holder at that row, one is created through the adapter's i
                // and bound with g, so there is always a card to click.
                if (controller.featuresList.findViewHolderForAdapterPosition(position) == null) {
                    ParkingShiftAdapter parkingShiftAdapter = controller.seatsAdapter;
                    RecyclerView recyclerView = controller.featuresList;
                    parkingShiftAdapter.getClass();
                    subtitleViewHolder = (SubtitleViewHolder) parkingShiftAdapter.onCreateViewHolder(recyclerView, 0);
                    controller.seatsAdapter.onBindViewHolder(subtitleViewHolder, position);
                }
                // Selection goes through the card's own click handler; updateSearchEnabled then
                // refreshes the search state.
                subtitleViewHolder.itemView.findViewById(R.id.cardview_option).performClick();
                controller.updateSearchButtonState();
                return;
            }
            default: {
                String message;
                ParkingBookingController controller = this.fragment;
                Fragment homeFragment = controller.homeFragment;
                boolean blacklisted = false;
                // First blacklist pass: it runs only when the organization enables the parking
                // blacklist and either smart parking is on or the date label shows the localized
                // "today" string. The selected date is rebuilt as a org.threeten.bp.LocalDate from three of its
                // fields and looked up in blacklistedDates.
                if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist() && (controller.smartParking || controller.dateText.getText().equals(homeFragment.getResources().getString(R.string.today)))) {
                    ArrayList arrayList = controller.excludedDates;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        org.joda.time.base.AbstractDateTime selectedDay = new DateTime().withMillis(controller.selectedDate.getMillis());
                        if (controller.excludedDates.contains(org.threeten.bp.LocalDate.of(selectedDay.getYear(), selectedDay.getMonthOfYear(), selectedDay.getDayOfMonth()))) {
                            blacklisted = true;
                        }
                    }
                }
                // Controls are turned on first; the blocked branch below turns them off again.
                controller.setControlsEnabled(true);
                DateTime selectedTime = new DateTime(controller.timeZone).withMillis(controller.selectedDate.getMillis());
                // Read before the message is chosen; together with blacklisted, it decides whether
                // the notice is shown.
                boolean isHolidayRestricted = controller.isDateBlocked();
                // Second pass, again only with the blacklist module on. It rechecks the date in
                // the controller's time zone, and only when the label reads "today", so
                // blacklisted may already be true from the first pass.
                if (GlobalApplication.getUserInfo().getOrganization().getModules().getEnableParkingBlacklist()) {
                    if (controller.dateText.getText().equals(homeFragment.getResources().getString(R.string.today))) {
                        ArrayList arrayList2 = controller.excludedDates;
                        if (arrayList2 != null && !arrayList2.isEmpty()) {
                            if (controller.excludedDates.contains(org.threeten.bp.LocalDate.of(selectedTime.getYear(), selectedTime.getMonthOfYear(), selectedTime.getDayOfMonth()))) {
                                blacklisted = true;
                            }
                        }
                    }
                    // Message priority is holiday, then blacklist, then working day, else an empty
                    // string. Smart parking uses its own three strings. For example, a date that
                    // is both a holiday and blacklisted gets the holiday text.
                    if (!controller.smartParking) {
                        if (BookingUtils.isDateInList(selectedTime.getMillis(), controller.timeZone, controller.selectedDates)) {
                            message = homeFragment.getResources().getString(R.string.info_date_blocked_holiday);
                        } else if (blacklisted) {
                            message = homeFragment.getResources().getString(R.string.cessionblacklistedmessage);
                        } else if (BookingUtils.isWorkingDay(selectedTime.getMillis(), controller.timeZone)) {
                            message = homeFragment.getResources().getString(R.string.info_date_blocked_status);
                        } else {
                            message = "";
                        }
                    } else if (BookingUtils.isDateInList(selectedTime.getMillis(), controller.timeZone, controller.selectedDates)) {
                        message = homeFragment.getResources().getString(R.string.smart_parking_date_blocked_holiday);
                    } else if (blacklisted) {
                        message = homeFragment.getResources().getString(R.string.smart_parking_date_blocked_blacklist);
                    } else if (BookingUtils.isWorkingDay(selectedTime.getMillis(), controller.timeZone)) {
                        message = homeFragment.getResources().getString(R.string.smart_parking_date_blocked_status);
                    } else {
                        message = "";
                    }
                    // A blocked date shows the notice, disables the confirm button and greys it
                    // with gris_03, then disables the other controls.
                    if (isHolidayRestricted || blacklisted) {
                        controller.infoText.setText(message);
                        controller.card.setVisibility(View.VISIBLE);
                        controller.searchButton.setEnabled(false);
                        controller.searchButton.setClickable(false);
                        android.support.v4.media.session.d_2.E(controller.searchButton, homeFragment.getResources().getColor(R.color.gris_03), true);
                        controller.setControlsEnabled(false);
                        return;
                    }
                    // Not blocked: the notice is hidden and the controls are restored only if
                    // blockedInfoShown says the notice was showing; otherwise nothing else
                    // changes.
                    if (controller.checkedFlag) {
                        controller.card.setVisibility(View.GONE);
                        controller.setControlsEnabled(true);
                        controller.updateSearchButtonState();
                        return;
                    }
                    return;
                }
                // With the blacklist module off, nothing is ever blocked here; a notice that was
                // showing is simply cleared.
                if (controller.checkedFlag) {
                    controller.card.setVisibility(View.GONE);
                    controller.setControlsEnabled(true);
                    controller.updateSearchButtonState();
                    return;
                }
                return;
            }
        }
    }
}
