/*
 * Binds a list of FreeSeatsMap parking shifts into selectable cards for a booking screen or an
 * edit screen. Each bind works out occupancy from preselected bookings and fixed parking slots,
 * builds an availability label, and sets the card's enabled and selected state before attaching a
 * SeatSelectionClickListener. The context comes either from a ParkingBookingHost fragment or from
 * the m_viewController controller, and getBuilding, getSelectedDate and getZone pick between them.
 * Selection is shared through selectedAvailableParkingShifts and the id cache behind
 * getSelectedIds, and updateSelection pushes the result back to the host or controller.
 * m_lastShiftId carries a value from one bind to the next, so binding order affects each shift's
 * state.
 */
package com.selrivio.b2b.ui.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getbookingsresource.Booking;
import com.selrivio.b2b.data.models.getbookingsresource.FixedParkingInfo;
import com.selrivio.b2b.data.models.getbookingsresource.ParkingCession;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.EditParkingBookingFragment;
import com.selrivio.b2b.ui.fragments.ParkingBookingFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;

import base.BaseFragment;
import app.booking.ParkingBookingHost;
import org.threeten.bp.temporal.ChronoUnit;
import org.joda.time.DateTime;
import org.joda.time.DateTime;
import androidx.recyclerview.widget.RecyclerView;
import app.util.BookingUtils;
import helpers.ActivityDialogHelper;

/**
 * Adapter class for showing available Shift list in Parking Booking and Edit Parking Booking.
 */
public final class ParkingShiftAdapter extends RecyclerView.Adapter {

    /**
     * Holds FreeSeatsMap items; onBindViewHolder and the lookup helpers cast every element to that
     * type.
     */
    public final ArrayList shifts;

    /**
     * Used only when the listener is not a ParkingBookingHost, as the source of building and date
     * and the target for loading and refresh calls.
     */
    public ParkingBookingController m_viewController;
    /**
     * Fragment hosting the adapter
     */
    public final BaseFragment listener;
    /**
     * Set at the end of each bind to the end instant of that shift on the selected day, and passed
     * into the next bind's getStateShift.
     */
    public long m_lastShiftId = 0;

    /**
     * Written by updateSelection: true when the tapped position is already selected and the
     * earliest selected shift fails the future check for some booking day.
     */
    public boolean m_selectionMode = false;

    public boolean showEnabled = true;

    /**
     * Holds shift ids (strings) despite its name; it is created lazily by getSelectedIds and
     * filled with occupied or locked shifts during binding.
     */
    public ArrayList m_selectedPositionsCache;

    public ArrayList additionalItems;

    /**
     * Inner parking shift list selected
     */
    public ArrayList<FreeSeatsMap> selectedAvailableParkingShifts;
    /**
     * The shifts a booking being edited already holds (EditParkingBookingFragment), kept to tell
     * whether the selection changed.
     */
    public ArrayList listCache;
    /**
     * Time zone
     */
    public DateTimeZone m_timeZone;

    /**
     * The user's rule takes precedence, and a zero there counts as unset, so the building's
     * parking rule is used instead. Example: a user value of 0 and a building maximum of 14 gives
     * 14. The result is 0 when neither source is present.
     */
    public static long getMaxAdvanceDays(Building building) {
        long maxAdvanceParkingBookingDays = 0;
        UserInfo userInfo = GlobalApplication.getUserInfo();
        if (userInfo != null && userInfo.getUserRule() != null) {
            maxAdvanceParkingBookingDays = userInfo.getUserRule().getAdvanceParkingBooking();
        }
        if (maxAdvanceParkingBookingDays == 0) {
            if (building != null && building.getParkingRule() != null) {
                maxAdvanceParkingBookingDays = building.getParkingRule().getMaximumAdvance();
            }
        }
        return maxAdvanceParkingBookingDays;
    }

    /**
     * Stores the host's getFloors list as the selection list, so selection is shared with the
     * host. For a listener that is not a ParkingBookingHost, the field stays null.
     */
    public ParkingShiftAdapter(ArrayList parkingShiftList, BaseFragment listener) {
        this.shifts = parkingShiftList;
        this.listener = listener;
        if (listener instanceof ParkingBookingHost) {
            this.selectedAvailableParkingShifts = ((ParkingBookingHost) listener).getFloors();
        }
    }
    @Override
    public int getItemCount() {
        return shifts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // New holders start enabled, unselected and without the locked flag; onBindViewHolder
        // overwrites these for each position.
        View itemView = ActivityDialogHelper.inflate(parent, R.layout.horizontal_shift_option, parent, false);
        ShiftViewHolder viewHolder = new ShiftViewHolder(itemView);
        viewHolder.istEnabled = true;
        viewHolder.selected = false;
        viewHolder.istNotOccupied = false;
        viewHolder.cardviewOption = itemView.findViewById(R.id.cardview_option);
        viewHolder.txtValue = itemView.findViewById(R.id.txt_value);
        viewHolder.txtSubValue = itemView.findViewById(R.id.txt_sub_value);
        // the focus runnable reads the card as the holder's container
        viewHolder.container = itemView.findViewById(R.id.cardview_option);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as a stable id, so ids move with the list when items are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShiftViewHolder viewHolder = (ShiftViewHolder) holder;
        FreeSeatsMap availableParkingShift = (FreeSeatsMap) shifts.get(position);
        // Reset on every bind because holders are recycled; below, only occupied or locked shifts
        // set it again.
        viewHolder.istNotOccupied = false;
        TextView shiftView = viewHolder.txtValue;
        View viewOption = viewHolder.cardviewOption;
        TextView reason = viewHolder.txtSubValue;
        boolean istOccupied = false;
        if (availableParkingShift != null) {
            // Occupancy is computed only when the host is a ParkingBookingFragment. Other hosts
            // rely solely on shift state and edit range.
            if (listener instanceof ParkingBookingFragment) {
                ParkingBookingFragment parkingBookingFragment = ((ParkingBookingFragment) listener);
                if (parkingBookingFragment.preselectedBookings != null && !parkingBookingFragment.preselectedBookings.isEmpty()) {
                    for (Booking booking : (ArrayList<Booking>) parkingBookingFragment.preselectedBookings) {
                        DateTime startDate = new DateTime(booking.getStartDate());
                        DateTime endDate = new DateTime(booking.getEndDate());
                        // A shift is occupied when it lies entirely inside a preselected booking's
                        // time of day; only millis of day are compared. Example: a booking from
                        // 09:00 to 18:00 covers a 10:00–12:00 shift, but not a 08:00–12:00 shift.
                        if (availableParkingShift.getParkingRuleShift().getStartMs() >= startDate.getMillisOfDay() && availableParkingShift.getParkingRuleShift().getEndMs() <= endDate.getMillisOfDay()) {
                            istOccupied = true;
                            break;
                        }
                    }
                }
                // Fixed parking slots are checked when no booking covers the shift
                if (!istOccupied && parkingBookingFragment.scheduleInfo != null && parkingBookingFragment.scheduleInfo.getFixedParkingInfo() != null && !parkingBookingFragment.scheduleInfo.getFixedParkingInfo().isEmpty()) {
                    for (FixedParkingInfo fixedParkingInfo : parkingBookingFragment.scheduleInfo.getFixedParkingInfo()) {
                        // Fixed slot times are placed on today's date in UTC. Only their millis of
                        // day are used in the comparisons that follow.
                        DateTime timeParkingSlotStart = new DateTime(DateTimeZone.UTC).withMillisOfDay(fixedParkingInfo.getStartTimeMs());
                        DateTime timeParkingSlotEnd = new DateTime(DateTimeZone.UTC).withMillisOfDay(fixedParkingInfo.getEndTimeMs());
                        boolean isReserved = false;
                        if (fixedParkingInfo.getCessions() != null && !fixedParkingInfo.getCessions().isEmpty()) {
                            for (ParkingCession parkingCession : fixedParkingInfo.getCessions()) {
                                DateTime startParkingDate = new DateTime(parkingBookingFragment.timeZone).withMillis(parkingCession.getStartDate()).toLocalDateTime().toDateTime();
                                DateTime endParkingDate = new DateTime(parkingBookingFragment.timeZone).withMillis(parkingCession.getEndDate()).toLocalDateTime().toDateTime();
                                // A cession on the selected day that covers the whole shift frees
                                // this fixed slot, so the loop skips to the next slot without
                                // marking the shift.
                                if (parkingBookingFragment.selectedDate.getDayOfYear() == startParkingDate.getDayOfYear() && availableParkingShift.getParkingRuleShift().getStartMs() >= startParkingDate.getMillisOfDay() &&
                                        availableParkingShift.getParkingRuleShift().getEndMs() <= endParkingDate.getMillisOfDay()) {
                                    isReserved = true;
                                    break;
                                }
                            }
                            if (isReserved) {
                                isReserved = false;
                                continue;
                            } else {
                                // Marks overlap when the shift's start falls in [slotStart,
                                // slotEnd) or its end falls in (slotStart, slotEnd]. Example: with
                                // a slot from 08:00 to 14:00, a 12:00–16:00 shift starts inside
                                // and is occupied.
                                if ((availableParkingShift.getParkingRuleShift().getStartMs() >= timeParkingSlotStart.getMillisOfDay() &&
                                        availableParkingShift.getParkingRuleShift().getStartMs() < timeParkingSlotEnd.getMillisOfDay()) || (availableParkingShift.getParkingRuleShift().getEndMs() > timeParkingSlotStart.getMillisOfDay() &&
                                        availableParkingShift.getParkingRuleShift().getEndMs() <= timeParkingSlotEnd.getMillisOfDay())) {
                                    istOccupied = true;
                                    break;
                                }
                            }
                        } else {
                            if ((availableParkingShift.getParkingRuleShift().getStartMs() >= timeParkingSlotStart.getMillisOfDay() &&
                                    availableParkingShift.getParkingRuleShift().getStartMs() < timeParkingSlotEnd.getMillisOfDay()) || (availableParkingShift.getParkingRuleShift().getEndMs() > timeParkingSlotStart.getMillisOfDay() &&
                                    availableParkingShift.getParkingRuleShift().getEndMs() <= timeParkingSlotEnd.getMillisOfDay())) {
                                istOccupied = true;
                                break;
                            }
                        }
                    }
                }
                // The id is added once. The locked flag is set only on the bind that first adds
                // it, because later binds find the id already present.
                if (istOccupied) {
                    if (!getSelectedIds().contains(availableParkingShift.getParkingRuleShift().getId())) {
                        getSelectedIds().add(availableParkingShift.getParkingRuleShift().getId());
                        viewHolder.istNotOccupied = true;
                    }
                }
            }
            long date = getSelectedDate();
            String timezoneBuilding = "";
            Building building = getBuilding();
            if (building != null) {
                timezoneBuilding = building.getTimezone();
            }
            long advanceParkingBookingDays = getMaxAdvanceDays(getBuilding());

            String shiftName = "";
            // The out-of-window label takes priority over the ended label. The occupied label is
            // used only when neither applies.
            if (!availableParkingShift.getParkingRuleShift().canBeSelectedInFuture(date, timezoneBuilding, (int) advanceParkingBookingDays)) {
                shiftName = this.listener.getResources().getString(R.string.shift_not_available);
            } else if (!availableParkingShift.getParkingRuleShift().canBeSelected(date, timezoneBuilding, (int) advanceParkingBookingDays)) {
                shiftName = GlobalApplication.instance.getString(R.string.shift_ended);
            }

            if (shiftName.isEmpty() && istOccupied) {
                shiftName = GlobalApplication.instance.getResources().getString(R.string.ocupado);
            }

            // Shift offsets are millis of day, below 86,400,000, so they fit the int that
            // withMillisOfDay needs. Times are shown in the adapter's zone.
            DateTime parkingSlotStart = new DateTime(getZone()).withMillisOfDay((Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getStartMs()))));
            String startTimeTxt = BookingUtils.formatTimeOfDay(parkingSlotStart.getHourOfDay(), parkingSlotStart.getMinuteOfHour());
            DateTime parkingSlotEnd = new DateTime(getZone()).withMillisOfDay((Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getEndMs()))));
            String endTimeTxt = BookingUtils.formatTimeOfDay(parkingSlotEnd.getHourOfDay(), parkingSlotEnd.getMinuteOfHour());

            shiftView.setText(startTimeTxt + " - " + endTimeTxt);

            Building b = getBuilding();
            // The previous bind's m_lastShiftId goes into the state calculation, so the result can
            // depend on which shift was bound before this one.
            String shiftState = availableParkingShift.getParkingRuleShift().getStateShift(getSelectedDate(), timezoneBuilding, getMaxAdvanceDays(b), m_lastShiftId);

            // Falls back to the device zone when the building has no timezone id.
            DateTimeZone dateTimeZone = DateTimeZone.getDefault();
            if (timezoneBuilding != null && !timezoneBuilding.isEmpty()) {
                dateTimeZone = DateTimeZone.forID(timezoneBuilding);
            }

            DateTime dateTime = new LocalDate(getSelectedDate(), dateTimeZone).toDateTimeAtStartOfDay(dateTimeZone);
            // An end offset of 0 leaves the value at the start of the selected day.
            if (availableParkingShift.getParkingRuleShift().getEndMs() != 0) {
                dateTime = dateTime.withMillisOfDay(Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getEndMs())).intValue());
            }
            m_lastShiftId = dateTime.getMillis();

            final boolean isEditBookingAndWithinEditRange = isWithinEditRange(availableParkingShift);

            //default
            viewHolder.istEnabled = !shiftState.equals("STATE_SHIFT_ENDED") || isEditBookingAndWithinEditRange;

            if (istOccupied) {
                viewHolder.istEnabled = false;
            }

            // Shifts of the edited booking that already started stay selected but locked
            boolean selectedAndInSelectedShift = false;
            // Only the edit screen can lock a shift as selected, and only when the shift has not
            // already been disabled above.
            if (viewHolder.istEnabled && listener instanceof EditParkingBookingFragment) {
                DateTime m_startDatePoint = new DateTime(getSelectedDate()).withZone(getZone()).withMillisOfDay(Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getStartMs())));
                DateTime m_endDatePoint = new DateTime(getSelectedDate()).withZone(getZone()).withMillisOfDay(Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getEndMs())));

                // Both alternatives need the start to be in the past, so this holds for any shift
                // that has started, whether it is running or finished.
                if ((m_startDatePoint.isBeforeNow() && m_endDatePoint.isAfterNow()) || (m_startDatePoint.isBeforeNow() && m_endDatePoint.isBeforeNow())) {

                    // By operator precedence, a CONFIRMED booking locks every started shift inside
                    // its range. A booking in any other status needs the shift to be in the shared
                    // selection and an access control type other than ORGANIZER.
                    selectedAndInSelectedShift = isEditBookingAndWithinEditRange &&
                            ((listener instanceof EditParkingBookingFragment && (((EditParkingBookingFragment) listener).booking.getStatus().equals("CONFIRMED")))
                                    || (listener instanceof EditParkingBookingFragment && !((EditParkingBookingFragment) listener).booking.getStatus().equals("CONFIRMED")
                            ) && selectedAvailableParkingShifts.contains(availableParkingShift) && !((EditParkingBookingFragment) listener).booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.ORGANIZER.getType()));
                    // Locked shifts are drawn selected at half alpha, made unclickable, and
                    // recorded in the id cache.
                    if (selectedAndInSelectedShift) {
                        viewHolder.selected = true;
                        viewHolder.istNotOccupied = true;
                        if (!getSelectedIds().contains(availableParkingShift.getParkingRuleShift().getId())) {
                            getSelectedIds().add(availableParkingShift.getParkingRuleShift().getId());
                        }
                    }
                }
            }

            // Otherwise, selection simply mirrors membership in the shared list. Disabled holders
            // are deselected later by setViewHolderState.
            if (!selectedAndInSelectedShift && viewHolder.istEnabled) {
                if (this.selectedAvailableParkingShifts != null && this.selectedAvailableParkingShifts.size() > 0) {
                    viewHolder.selected = this.selectedAvailableParkingShifts.contains(availableParkingShift);
                } else {
                    viewHolder.selected = false;
                }
            }

            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(availableParkingShift.getParkingRuleShift().getEndMs());

            reason.setText(shiftName);

            // The label row is shown when free resource data exists or the card is disabled, so
            // disabled cards always show their reason.
            reason.setVisibility((availableParkingShift.getFreeResources() != null || !viewHolder.istEnabled) ? View.VISIBLE : View.GONE);

            // The listener receives both the position and the holder, so it can read the checkable
            // flag set at the end of this bind.
            viewOption.setOnClickListener(new SeatSelectionClickListener(this, position, viewHolder));

            String selectedText = this.listener.getResources().getString(viewHolder.selected ? R.string.selected : R.string.deselected);

            // The card reads time, reason and selection as one phrase. The child views below are
            // hidden from accessibility so they are not read a second time.
            viewOption.setContentDescription(shiftView.getText() + " " + reason.getText() + " " + selectedText);

            shiftView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            reason.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            DateTime startParkingLotAvailable = new DateTime(getZone()).withMillisOfDay(Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getStartMs())));
            DateTime endParkingLotAvailable = new DateTime(getZone()).withMillisOfDay(Integer.valueOf(String.valueOf(availableParkingShift.getParkingRuleShift().getEndMs())));
            // Enabled, unoccupied cards are drawn according to their selection. Every other card
            // is deselected, marked disabled and greyed out.
            if (viewHolder.istEnabled && !istOccupied) {
                setViewHolderState(viewHolder, viewHolder.selected && viewHolder.istEnabled);
            } else {
                setViewHolderState(viewHolder, false);
                viewHolder.istEnabled = false;
                BookingUtils.setViewEnabledState(viewOption, false);
            }

            // On controller-hosted screens, a due smart-parking routine in the adapter zone
            // disables every card.
            if (m_viewController != null && GlobalApplication.isSmartParkingRoutineDue(getZone())) {
                viewHolder.istEnabled = false;
                BookingUtils.setViewEnabledState(viewOption, false);
            }
            // the tap listener and the first-shift click read the holder's flag as checkable
            viewHolder.checkable = viewHolder.istEnabled;
        }
    }

    /**
     * Applies both the selection look and the click state. Because it writes viewHolder.selected,
     * a false argument also clears the selection.
     */
    public void setViewHolderState(ShiftViewHolder viewHolder, boolean selectable) {
        viewHolder.selected = selectable;
        TextView viewReason = viewHolder.txtSubValue;
        TextView titleValue = viewHolder.txtValue;
        View cardView = viewHolder.cardviewOption;

        // mutate gives this card its own drawable state, so the color filter and alpha do not
        // spread to other cards that share the resource.
        Drawable background = this.listener.getResources().getDrawable(R.drawable.selector_form_background).mutate();
        if (viewHolder.selected) {
            background.setColorFilter(d_2.p(), PorterDuff.Mode.SRC_ATOP);
            // Locked selections use half alpha (127 of 255) to set them apart from ordinary
            // selections.
            background.setAlpha(viewHolder.istNotOccupied ? 127 : 255);
            titleValue.setTextColor(this.listener.getResources().getColor(R.color.white));
            viewReason.setTextColor(this.listener.getResources().getColor(R.color.white));
        } else {
            titleValue.setTextColor(this.listener.getResources().getColor(R.color.black));
            viewReason.setTextColor(this.listener.getResources().getColor(R.color.black));
        }
        cardView.setBackground(background);
        // The locked flag, not selection, decides whether the card accepts taps.
        cardView.setEnabled(!viewHolder.istNotOccupied);
        cardView.setClickable(!viewHolder.istNotOccupied);
        cardView.refreshDrawableState();
    }

    /**
     * Decides, after a tap, whether the screen should show its loading state, and then notifies
     * the host or controller. It must run after the shared selection list has been updated.
     */
    public void updateSelection(int position) {
        FreeSeatsMap availableParkingShift = null;
        ArrayList<Integer> selectedPositions = getSelectedPositions();
        int aux = -1;
        if (!selectedPositions.isEmpty()) {
            // Finds the lowest selected position, so the earliest selected shift in the list is
            // the one checked against every booking day.
            for (Integer selectedPosition : selectedPositions) {
                if (aux == -1 || aux > selectedPosition) {
                    aux = selectedPosition;
                }
            }
            availableParkingShift = (FreeSeatsMap) shifts.get(aux);
        }

        boolean isUnSelected = getSelectedPositions().contains(position);
        boolean istSelectable = false;
        // The check runs only when the tapped position is already selected. If it is not, the new
        // mode is false without any date checks.
        if (isUnSelected && availableParkingShift != null) {
            istSelectable = true;

            Building building = getBuilding();
            String timezoneBuilding = "";
            if (building != null) {
                timezoneBuilding = building.getTimezone();
            }
            long advanceParkingBookingDays = getMaxAdvanceDays(getBuilding());
            // Runs only for a ParkingBookingHost with a building and at least one booking day.
            if (listener instanceof ParkingBookingHost && building != null && ((ParkingBookingHost) listener).getSlots().iterator().hasNext()) {
                ArrayList<BookingDay> bookingDays = ((ParkingBookingHost) listener).getSlots();
                for (BookingDay date : bookingDays) {
                    long selectedDate = date.getStartDate();
                    // When digital disconnection is allowed for parking, the limit becomes the
                    // number of days from today to the start date after listed dates are skipped,
                    // times 86,400,000. For example, 3 days gives 259,200,000. A result of zero or
                    // less keeps the configured value.
                    if (GlobalApplication.isDigitalDisconnectionAllowed("PARKING")) {
                        DateTime selectedDateTime = (new DateTime(selectedDate)).withZone(DateTimeZone.forID(timezoneBuilding));
                        org.threeten.bp.LocalDate startLocalDate = org.threeten.bp.LocalDate.of(selectedDateTime.getYear(), selectedDateTime.getMonthOfYear(), selectedDateTime.getDayOfMonth());
                        startLocalDate = BookingUtils.skipDatesInList(startLocalDate, ((ParkingBookingHost) listener).getResources2());
                        long auxAdvanceParkingDays = ChronoUnit.DAYS.between(org.threeten.bp.LocalDate.now(), startLocalDate) * 86400000L;
                        advanceParkingBookingDays = auxAdvanceParkingDays > 0 ? auxAdvanceParkingDays : advanceParkingBookingDays;
                    }
                    // A single booking day outside the window makes the earliest shift
                    // unselectable and ends the loop.
                    if (!availableParkingShift.getParkingRuleShift().canBeSelectedInFuture(selectedDate, timezoneBuilding, advanceParkingBookingDays)) {
                        istSelectable = false;
                        break;
                    }
                }

            }
        }
        // Equivalent to isUnSelected && !istSelectable.
        boolean newSelectionMode = !(!isUnSelected || istSelectable);
        // The next three steps run in order: set the loading state, reload or refresh the search
        // button, then reset or update the schedule text. Each step goes to the ParkingBookingHost
        // when the listener is one, otherwise to the controller.
        if (this.listener instanceof ParkingBookingHost) {
            ((ParkingBookingHost) this.listener).setLoading(newSelectionMode);
        } else if (m_viewController != null) {
            m_viewController.setLoadingVisible(newSelectionMode);
        }
        this.m_selectionMode = newSelectionMode;

        if (this.listener instanceof ParkingBookingHost) {
            ((ParkingBookingHost) this.listener).reload();
        } else if (m_viewController != null) {
            m_viewController.refreshSearchButton();
        }

        if (this.listener instanceof ParkingBookingHost) {
            ((ParkingBookingHost) this.listener).reset();
        } else if (m_viewController != null) {
            m_viewController.updateScheduleText();
        }
    }

    /**
     * A ParkingBookingHost listener takes precedence over the controller. The result is null when
     * neither is available.
     */
    public Building getBuilding() {
        if (this.listener != null && this.listener instanceof ParkingBookingHost) {
            return ((ParkingBookingHost) this.listener).getBuilding();
        } else if (m_viewController != null) {
            return (m_viewController).selectedBuilding;
        }

        return null;
    }

    /**
     * Worked out on the first call and cached. Later changes to the building do not affect the
     * zone unless m_timeZone is cleared.
     */
    public DateTimeZone getZone() {
        if (m_timeZone == null) {
            m_timeZone = DateTimeZone.getDefault();
            if (getBuilding() != null && !getBuilding().getTimezone().isEmpty()) {
                m_timeZone = DateTimeZone.forID(getBuilding().getTimezone());
            }
        }

        return m_timeZone;
    }

    /**
     * Linear search by shift id; returns null when no shift matches.
     */
    public FreeSeatsMap findShiftById(String id) {
        for (Object item : shifts) {
            FreeSeatsMap shift = (FreeSeatsMap) item;
            if (shift.getParkingRuleShift().getId().equals(id)) {
                return shift;
            }
        }
        return null;
    }

    public ArrayList getSelectedIds() {
        if (m_selectedPositionsCache == null) {
            m_selectedPositionsCache = new ArrayList<>();
        }
        return m_selectedPositionsCache;
    }

    /**
     * Returns the shared selection followed by the cached ids whose shifts fall inside the edit
     * range. Outside the edit screen, isWithinEditRange is false, so only the shared selection is
     * returned.
     */
    public ArrayList<FreeSeatsMap> getSelectedShifts() {
        ArrayList<FreeSeatsMap> items = new ArrayList<>();
        if (this.selectedAvailableParkingShifts != null) {
            items.addAll(this.selectedAvailableParkingShifts);
        }
        if (getSelectedIds() != null && !getSelectedIds().isEmpty()) {
            Iterator idsIterator = getSelectedIds().iterator();
            while (idsIterator.hasNext()) {
                String id = (String) idsIterator.next();
                FreeSeatsMap shift = findShiftById(id);
                if (isWithinEditRange(shift)) {
                    items.add(shift);
                }
            }
        }
        return items;
    }

    /**
     * Returns shifts.size() when no shift matches; for example, with three shifts and no match it
     * returns 3.
     */
    public int indexOfShift(String id) {
        int index = 0;
        for (Object item : shifts) {
            FreeSeatsMap shift = (FreeSeatsMap) item;
            if (shift.getParkingRuleShift().getId().equals(id)) {
                break;
            }
            ++index;
        }

        return index;
    }

    /**
     * A selected shift that is no longer in the list gives -1, from indexOf.
     */
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> positions = new ArrayList<>();
        if (this.selectedAvailableParkingShifts != null && !this.selectedAvailableParkingShifts.isEmpty()) {
            for (FreeSeatsMap shift : this.selectedAvailableParkingShifts) {
                positions.add(Integer.valueOf(shifts.indexOf(shift)));
            }
        }
        return positions;
    }

    /**
     * Takes the date from the host's getCount or from the controller, and returns 0 when neither
     * is present.
     */
    public long getSelectedDate() {
        if (this.listener != null && this.listener instanceof ParkingBookingHost) {
            return ((ParkingBookingHost) this.listener).getCount();
        } else if (m_viewController != null) {
            return (m_viewController).getSelectedDateMillis();
        }

        return 0;
    }

    /**
     * Places the shift's start and end on the edited booking's start day in the adapter zone. The
     * shift counts as inside when both ends fall within [startMs, endMs]. Example: for a booking
     * from 08:00 to 14:00, a 09:00–13:00 shift is inside, and a 13:00–15:00 shift is not. Hosts
     * other than the edit screen always get false.
     */
    public boolean isWithinEditRange(FreeSeatsMap parkingShift) {
        if (listener instanceof EditParkingBookingFragment) {

            DateTime dateRange = new DateTime(((EditParkingBookingFragment) listener).startMs).withZone(getZone());
            DateTime tillDateRange = new DateTime(((EditParkingBookingFragment) listener).endMs).withZone(getZone());

            BaseDateTime rangeStart = dateRange.withMillisOfDay(Integer.valueOf(String.valueOf(parkingShift.getParkingRuleShift().getStartMs())));
            BaseDateTime rangeEnd = dateRange.withMillisOfDay(Integer.valueOf(String.valueOf(parkingShift.getParkingRuleShift().getEndMs())));

            return ((EditParkingBookingFragment) listener).startMs <= rangeStart.getMillis() && rangeEnd.getMillis() <= ((EditParkingBookingFragment) listener).endMs;
        }

        return false;
    }
}
