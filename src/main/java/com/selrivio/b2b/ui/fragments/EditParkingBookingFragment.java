/*
 * Shows an editing screen for an existing parking booking. initView reads the booking JSON from
 * the "booking" argument and derives the resource's time zone and building. It then fills the date
 * and vehicle fields, wires the click listeners and keeps only the vehicles validated for that
 * building. Shift choice lives in a ParkingShiftAdapter: updateSelectedShifts preselects the free
 * shifts inside the booking and stores them as a baseline in listCache, which clearSlots compares
 * with the live selection to decide whether Save is enabled. computeBounds reduces the selection
 * to one earliest-start/latest-end pair, which clearFloors turns into the time-range label and
 * getSlots into the BookingDay to submit.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ParkingShiftAdapter;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.squareup.timessquare.CalendarPickerView;

import app.booking.BookingEvent;
import app.booking.ParkingBookingHost;
import org.threeten.bp.LocalDate;
import app.holder.ActionEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;
import base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

import com.google.gson.reflect.TypeToken;

public class EditParkingBookingFragment extends BaseFragment implements ParkingBookingHost {
    @BindView(R.id.edit_booking_contact_title)
    TextView txtTitle;
    @BindView(R.id.fragmentbooking_cardview_booking_repeated)
    CardView cardViewBookingRepeated;
    @BindView(R.id.layoutstardate)
    ConstraintLayout layoutDate;
    @BindView(R.id.layout_vehicle_booking)
    ConstraintLayout layoutVehicle;
    @BindView(R.id.txtdateView)
    TextView txtDate;
    @BindView(R.id.txtvehicle)
    TextView txtvehicle;
    @BindView(R.id.fragmenteditbookingparking_recyclerView_shifts)
    RecyclerView recyclerViewShifts;
    @BindView(R.id.timezoneView)
    TextView txtTimeZone;
    @BindView(R.id.txt_detail_booking_title)
    TextView txtVehicleTitle;
    @BindView(R.id.fragmenteditbookingparking_button_save)
    Button btnSave;
    @BindView(R.id.view_edit_parking_booking)
    View mView;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.layout_warning_time_advance)
    ConstraintLayout layoutWarningTimeAdvance;
    /**
     * Parsed from the arguments in initView and treated as the original state: its start, end,
     * vehicle, status and access-control type are what edits are compared against.
     */
    public BookingEvent booking;
    /**
     * Holds shifts, selectedShifts and listCache. computeBounds and clearSlots check it for null;
     * updateSelectedShifts dereferences it directly.
     */
    public ParkingShiftAdapter shiftAdapter;
    public Building building;
    /**
     * First set from the booking's resource zone in initView, then replaced by the building's zone
     * whenever clearFloors runs with a known building.
     */
    public DateTimeZone timeZone;
    /**
     * List of FreeSeatsMap entries stored by setSlots; it is also what getFloors returns.
     */
    public ArrayList freeSeats;
    /**
     * Booking bounds as epoch milliseconds, set in initView. startMs stands for the chosen day:
     * the date picker, getSlots and clearSlots read it, and getCount returns it.
     */
    public long startMs = 0L, endMs = 0L;
    /**
     * Dates handed to the calendar as selectedDates. clearSlots checks them against the chosen
     * day, and getResources2 returns them.
     */
    public ArrayList dateList;
    public ArrayList userVehicles;
    /**
     * Starts as the booking's own vehicle; clearSlots compares its id with the booking's to detect
     * a vehicle change.
     */
    public Vehicle selectedVehicle;

    /**
     * Only the failure path does anything visible: a log entry when the result is not RESULT_OK or
     * carries no data.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK) && data != null) {
            Bundle bundle = this.getArguments();
            Gson gson = new Gson();
        } else {
            Log.d("EditParkingFragment", "failed");
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_edit_parking_booking;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();

        // Without arguments there is no booking to edit, so the else branch pops this fragment.
        if (bundle != null) {            
            String bookingString = bundle.getString("booking");
            Gson gson = new Gson();
            // The JSON is parsed with the UserIsOrganizer type token and the result is held as a
            // BookingEvent.
            Type type = new TypeToken<UserIsOrganizer>() {
            }.getType();
            this.booking = (BookingEvent) gson.fromJson(bookingString, type);
            // A zone is assigned before the null check, so one exists even if parsing yields null;
            // a parsed booking replaces it with the zone BookingUtils reports for its resource.
            this.timeZone = DateTimeZone.getDefault();
            if (this.booking != null) {
                this.timeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(this.booking));
                if (this.booking.getResource() != null && this.booking.getResource().getFloor() != null) {
                    // building stays null when the resource or its floor is missing; clearFloors
                    // and clearSlots then skip their building-dependent parts.
                    this.building = BookingUtils.getBuildingByFloorId(this.booking.getResource().getFloor().getId());
                }
            }
            if (this.booking == null) {
                this.pop();
                return;
            }
            android.support.v4.media.session.d_2.F(this.txtTitle);
            android.support.v4.media.session.d_2.D(btnSave, true);
            // Both text fields act as buttons: they are clickable but not focusable and show no
            // cursor, so a tap reaches the listener instead of starting text entry.
            TextView txtDate = this.txtDate;
            txtDate.setClickable(true);
            txtDate.setFocusable(false);
            txtDate.setActivated(false);
            txtDate.setCursorVisible(false);
            txtDate.setLongClickable(false);
            TextView txtvehicle = this.txtvehicle;
            txtvehicle.setClickable(true);
            txtvehicle.setFocusable(false);
            txtvehicle.setActivated(false);
            txtvehicle.setCursorVisible(false);
            txtvehicle.setLongClickable(false);
            // Builds the title from the edit string plus the parking title in lower case.
            txtTitle.setText(getResources().getString(R.string.editar) + " " + (getResources().getString(R.string.booking_parking_fragment_title)).toLowerCase());
            btnSave.setOnClickListener(new DialogActionListener(2, this));
            layoutDate.setOnClickListener(new BookingActionClickListener2(this, 4));
            this.txtDate.setOnClickListener(new BookingActionListener(5, this));
            txtCancel.setOnClickListener(new CancelClickListener(this, 4));
            layoutVehicle.setOnClickListener(new BookingClickAction(4, this));
            this.txtvehicle.setOnClickListener(new FindSlotClickListener(1, this));
            // The recurring-booking card appears only for a non-null, non-empty recurrentId.
            if (this.booking.getRecurrentId() != null && !this.booking.getRecurrentId().equals("")) {
                cardViewBookingRepeated.setVisibility(View.VISIBLE);
            } else {
                cardViewBookingRepeated.setVisibility(View.GONE);
            }
            // Placeholder text; it is overwritten further down by the date formatted from the
            // zone-adjusted start.
            this.txtDate.setText(BookingUtils.formatDate(new DateTime(this.booking.getStartDate())));
            if (getActivity() != null) {
                // When called on the main thread, runOnUiThread runs the loader at once. This
                // matters because updateSelectedShifts, on the next line, reads freeSeats and
                // shiftAdapter immediately.
                getActivity().runOnUiThread(new Thread(new ParkingShiftsLoader(this)));
            }
            this.updateSelectedShifts();
            // A read-only booking locks the date layout and, when shown, the vehicle layout, so
            // neither picker can be opened from them.
            boolean readOnly = isReadOnly();
            BookingUtils.setViewEnabledState(layoutDate, !readOnly);
            if (BookingUtils.isVehicleRequired()) {
                layoutVehicle.setVisibility(View.VISIBLE);
                txtVehicleTitle.setVisibility(View.VISIBLE);
                BookingUtils.setViewEnabledState(layoutVehicle, !readOnly);
            } else {
                layoutVehicle.setVisibility(View.GONE);
                txtVehicleTitle.setVisibility(View.GONE);
            }
            DateTime startDate = new DateTime(timeZone).withMillis(this.booking.getStartDate());
            this.txtDate.setText(BookingUtils.formatDefaultDate(startDate));
            if (this.booking.getVehicle() != null) {
                this.txtvehicle.setText(this.booking.getVehicle().toString());
            }
            // Both bounds are derived from the booking dates through timeZone, so they use the
            // same reference as the shift offsets added later in getSlots.
            this.startMs = (new DateTime(timeZone).withMillis(this.booking.getStartDate())).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            this.endMs = (new DateTime(timeZone).withMillis(this.booking.getEndDate())).withZoneRetainFields(DateTimeZone.UTC).getMillis();
            this.selectedVehicle = this.booking.getVehicle();
            this.userVehicles = new ArrayList<>();
            // The user's vehicles come from the Hawk store under "USERVEHICLES"; a missing or
            // empty list leaves userVehicles empty and the selector shows nothing.
            ListVehicles uv = Hawk.get("USERVEHICLES");
            ArrayList vehiclesCurrentBuilding = new ArrayList<>();
            if ((uv != null && uv.getVehicles() != null) && (!uv.getVehicles().isEmpty())) {
                for (Vehicle vehicle : uv.getVehicles()) {
                    for (UserVehicleBuilding building : vehicle.getUserVehicleBuildings()) {
                        Building b = BookingUtils.getBuildingByFloorId(
                                this.booking.getResource().getFloor().getId());
                        // Entries with a null building id or status are skipped. A vehicle is
                        // added once for each VALIDATED entry that matches the booking's building,
                        // so two matching entries add it twice.
                        if (building.getBuildingId() != null && building.getVehicleStatus() != null) {
                            if (building.getVehicleStatus().equals(UserVehicleBuilding.VehicleStatus.VALIDATED) && b != null && building.getBuildingId().equals(b.getId())) {
                                vehiclesCurrentBuilding.add(vehicle);
                            }
                        }
                    }

                }
            }
            userVehicles.addAll(vehiclesCurrentBuilding);
            // Refreshes the time-zone label first, then, after the list is set up, re-evaluates
            // whether Save can be enabled.
            this.clearFloors();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerViewShifts.setLayoutManager(layoutManager);
            this.clearSlots();
        } else {
            this.pop();
            return;
        }
        // Requests the building details with a bearer token from the "AUTHTOKEN" Hawk entry;
        // PageResult handles the response.
        Building building = BookingUtils.getBuildingByFloorId(
                this.booking.getResource().getFloor().getId());
        if(building != null){
            String buildingId = building.getId();
            AuthToken authToken = Hawk.get("AUTHTOKEN");
            String token = "Bearer " + authToken.getToken();
            logger.getBuildingHolidayCalendars(token, "ANDROID/3.11.7", buildingId).enqueue(new PageResult(this, 3));
        }

    }


    /**
     * Returns true whenever the status is "CONFIRMED", whatever the date. Otherwise it returns
     * true only when one of the two start-date checks passes and the access-control type is
     * neither NONE nor OPTIONAL. Example: a PENDING booking with type NONE is editable on any
     * date.
     */
    public final boolean isReadOnly() {
        DateTime bStartDate = new DateTime(this.booking.getStartDate());
        boolean bDayIsTodayOrOneDayHead = bStartDate.isEqualNow() || bStartDate.isBeforeNow();
        boolean bStatusOkForCancel = this.booking.getStatus().equals("CONFIRMED");
        boolean mandatoryOrOnlyAccessControlType = !this.booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.NONE.getType()) && !this.booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.OPTIONAL.getType());
        return (bDayIsTodayOrOneDayHead && mandatoryOrOnlyAccessControlType) || bStatusOkForCancel;
    }

    /**
     * Scans the selected shifts for the smallest start and the largest end, starting from the
     * first selected shift. Example: shifts 28800000–36000000 and 36000000–43200000 give
     * 28800000–43200000. No selection or no adapter gives 0/0, which callers treat as "nothing
     * selected".
     */
    public final TimeRange computeBounds() {
        TimeRange bounds = new TimeRange();
        if (this.shiftAdapter != null) {
            this.shiftAdapter.getSelectedShifts();
            ArrayList selectedShifts = this.shiftAdapter.getSelectedShifts();
            int count = selectedShifts.size();

            for (int index = 0; index < count; index++) {
                Object item = selectedShifts.get(index);
                FreeSeatsMap shift = (FreeSeatsMap) item;
                if (index == 0 || shift.getParkingRuleShift().getStartMs() < bounds.start) {
                    bounds.start = shift.getParkingRuleShift().getStartMs();
                }
                if (index == 0 || shift.getParkingRuleShift().getEndMs() > bounds.end) {
                    bounds.end = shift.getParkingRuleShift().getEndMs();
                }
            }
        }
        return bounds;
    }

    /**
     * Derives each free shift's window from bookingStart and the shift's start and end offsets. A
     * shift counts as part of the booking when the o() value of its derived start is at least that
     * of bookingStart and the o() value of its derived end is at most that of bookingEnd.
     */
    public final void updateSelectedShifts() {
        DateTime bookingStart = (new DateTime(timeZone)).withMillis(booking.getStartDate());
        DateTime bookingEnd = (new DateTime(timeZone)).withMillis(booking.getEndDate());
        ArrayList bookingShifts = new ArrayList<>();
        ArrayList shifts = this.freeSeats;
        int shiftCount = shifts.size();

        for (int index = 0; index < shiftCount; index++) {
            Object obj = shifts.get(index);
            FreeSeatsMap freeSeatsMap = (FreeSeatsMap) obj;
            DateTime ss = (bookingStart).withMillisOfDay((int) freeSeatsMap.getParkingRuleShift().getStartMs());
            DateTime se = (bookingStart).withMillisOfDay((int) freeSeatsMap.getParkingRuleShift().getEndMs());
            if (ss.getMillisOfDay() >= bookingStart.getMillisOfDay() && se.getMillisOfDay() <= bookingEnd.getMillisOfDay()) {
                bookingShifts.add(freeSeatsMap);
            }
        }
        // Keep selected only the adapter's shifts that fall inside the booking
        ParkingShiftAdapter adapter = this.shiftAdapter;
        // The selection is replaced, not added to, and only shifts the adapter actually lists
        // become selected.
        adapter.selectedAvailableParkingShifts = new ArrayList<>();
        int bookingShiftCount = bookingShifts.size();
        for (int index = 0; index < bookingShiftCount; index++) {
            Object obj = bookingShifts.get(index);
            FreeSeatsMap freeSeatsMap = (FreeSeatsMap) obj;
            if (adapter.shifts.contains(freeSeatsMap)) {
                adapter.selectedAvailableParkingShifts.add(freeSeatsMap);
            }
        }
        adapter.notifyDataSetChanged();
        // The baseline is a separate copy of every in-booking shift, so later selection changes
        // leave it untouched and clearSlots can detect them.
        this.shiftAdapter.listCache = (ArrayList) bookingShifts.clone();
    }

    /**
     * Does nothing when the booking is read-only or no vehicles are eligible. Otherwise it opens a
     * single-choice dialog preselected with the current vehicle.
     */
    public final void showVehicleSelector() {
        if (!isReadOnly()) {
            ArrayList selected = new ArrayList<>();
            selected.add(this.selectedVehicle);

            ArrayList vehicles = this.userVehicles;
            String key = getResources().getString(R.string.vehicle);
            TextView txtvehicle = this.txtvehicle;
            if (vehicles != null && vehicles.size() > 0) {
                FeaturesDialogFragment dialogFragment = new FeaturesDialogFragment();
                dialogFragment.titleText = key;
                dialogFragment.items = vehicles;
                dialogFragment.selectedItems = selected;
                dialogFragment.allowMultiple = false;
                dialogFragment.showIcons = true;

                VariableScope listener = new VariableScope();
                listener.constants = this;
                // The listener gets the same list the dialog uses for its selection, plus the
                // field to update, so it can read the choice and write it back.
                listener.parent = selected;
                listener.interpreter = txtvehicle;
                listener.values = dialogFragment;
                dialogFragment.callback = listener;
                dialogFragment.show(getFragmentManager(), "featureFragment");

            }
        }
    }

    public final void openDatePicker(final View v) {
        // Hides the keyboard before the calendar dialog opens.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mView.getWindowToken(), 0);

        DateTime today = new DateTime(timeZone);
        long noAdvance = 0L;

        long advanceParkingBooking;
        String category = this.booking.getResource().getSubcategory().getCategory();
        UserInfo userInfo = Hawk.get("USERINFO");
        // The booking horizon comes from the user's rule. When that is missing or zero it falls
        // back to the building's parking-rule maximum advance, and stays 0 if neither is set.
        if (userInfo != null && userInfo.getUserRule() != null && userInfo.getUserRule().getAdvanceParkingBooking() != null) {
            advanceParkingBooking = userInfo.getUserRule().getAdvanceParkingBooking();
        } else {
            advanceParkingBooking = 0;
        }
        if (advanceParkingBooking == noAdvance) {
            Building building = BookingUtils.getBuildingByFloorId(this.booking.getResource().getFloor().getId());
            if (building != null && building.getParkingRule() != null) {
                advanceParkingBooking = building.getParkingRule().getMaximumAdvance();
            }
        }

        long maxDateMs = advanceParkingBooking;
        // The limit is the advance value added straight to today.a(). Example: an advance of
        // 604800000 ms puts maxDate seven days after today.
        DateTime maxDate = (new DateTime(timeZone)).withMillis(today.getMillis() + maxDateMs);

        ArrayList resources = new ArrayList<>();
        DateTime currentDate = new DateTime(startMs).withZone(timeZone);
        CalendarPickerView.SelectionMode selectionMode = CalendarPickerView.SelectionMode.SINGLE;

        LocalDate calendarDate = LocalDate.of(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth());
        CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.createWithDate(calendarDate);
        LocalDate maxDateCalendar = LocalDate.of(maxDate.getYear(), maxDate.getMonthOfYear(), maxDate.getDayOfMonth());
        // For categories that allow digital disconnection, the limit is shifted by BookingUtils
        // against the dates in dateList.
        if (GlobalApplication.isDigitalDisconnectionAllowed(category)) {
            maxDateCalendar = BookingUtils.skipDatesInList(maxDateCalendar, this.dateList);
        }
        // createWithDate gets the booking's current day, while initialDate is set to the computed
        // limit.
        calendarDialogFragment.initialDate = maxDateCalendar;
        calendarDialogFragment.selectedDates = this.dateList;
        calendarDialogFragment.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
        calendarDialogFragment.setTargetFragment(this, 0);
        // The chosen date comes back through CalendarDateListener, and this fragment is the
        // dialog's target.
        calendarDialogFragment.pendingCallback = new BookingResponseCallback(this, 1);
        calendarDialogFragment.show(getFragmentManager(), "CalendarDialogFragment");
    }

    @Override
    public final Building getBuilding() {
        return this.building;
    }

    @Override
    public final void setSlots(ArrayList slots) {
        this.freeSeats = slots;
    }

    /**
     * Returns at most one BookingDay. It is built only when the selection's start is below its
     * end; with nothing selected (0/0) the list is empty.
     */
    @Override
    public final ArrayList getSlots() {
        ArrayList slots = new ArrayList<>();
        TimeRange bounds = computeBounds();
        // Despite their names, maxMs holds the earliest start and minMs holds the latest end.
        long maxMs = bounds.start;
        long minMs = bounds.end;
        if (maxMs != minMs && maxMs < minMs) {
            DateTime startDate = new DateTime(startMs).withZone(timeZone);
            // Both ends are built on the calendar day of startMs in timeZone, with the shift
            // offsets applied to that day. Example: offsets 28800000 and 43200000 give one slot
            // spanning those offsets on the chosen day.
            BaseDateTime startDateUtc = (new DateTime(timeZone))
                    .withYear(startDate.getYear())
                    .withMonthOfYear(startDate.getMonthOfYear())
                    .withDayOfMonth(startDate.getDayOfMonth())
                    .withTimeAtStartOfDay()
                    .withMillisOfDay(new Long(bounds.start).intValue())
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);
            BaseDateTime endDateUtc = (new DateTime(timeZone))
                    .withYear(startDate.getYear())
                    .withMonthOfYear(startDate.getMonthOfYear())
                    .withDayOfMonth(startDate.getDayOfMonth())
                    .withTimeAtStartOfDay()
                    .withMillisOfDay(new Long(bounds.end).intValue())
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);
            BookingDay slot = new BookingDay(startDateUtc.getMillis(), endDateUtc.getMillis());
            slots.add(slot);
        }
        return slots;
    }

    /**
     * The host's reload: the save button follows the current choice (clearSlots).
     */
    @Override
    public final void reload() {
        clearSlots();
    }

    // Enables saving only when something changed and the chosen day can be booked
    public final void clearSlots() {
        // Counts as a vehicle change only when vehicles are required and the selected vehicle is
        // non-null with an id that differs from the booking's.
        boolean vehicleChanged = BookingUtils.isVehicleRequired() && !(this.selectedVehicle == null || this.selectedVehicle.getId().equals(this.booking.getVehicle().getId()));
        // isSameDay makes this true when the day is unchanged; the test below uses its negation to
        // mean a new day was picked.
        boolean dateChanged = BookingUtils.isSameDay(this.booking.getStartDate(), this.startMs);
        boolean shiftsChanged = false;
        if (this.shiftAdapter != null) {
            this.shiftAdapter.getSelectedShifts();
            // An empty selection counts as unchanged.
            if (!this.shiftAdapter.getSelectedShifts().isEmpty()) {
                ParkingShiftAdapter adapter = this.shiftAdapter;
                ArrayList cachedShifts = adapter.listCache;
                ArrayList selectedShifts = adapter.selectedAvailableParkingShifts;
                boolean changed;
                // Compares the baseline with the live selection as sets. Example: a baseline [A,B]
                // against [B,A] is unchanged, while against [A] the sizes differ, so it counts as
                // changed. Order and duplicates do not matter.
                if (cachedShifts.size() != selectedShifts.size()) {
                    changed = true;
                } else if (cachedShifts.isEmpty() && selectedShifts.isEmpty()) {
                    changed = false;
                } else {
                    HashSet cachedSet = new HashSet<>(cachedShifts);
                    HashSet selectedSet = new HashSet<>(selectedShifts);
                    changed = !cachedSet.equals(selectedSet);
                }
                shiftsChanged = changed;
            }
        }

        boolean enableSaveButton = false;
        // Save stays disabled until the building is known. The chosen day must also make
        // isWorkingDay return false and not appear in dateList, and at least one of vehicle, day
        // or shifts must have changed.
        if (this.building != null) {
            DateTime today = (new DateTime(this.timeZone)).withMillis(startMs);
            boolean inDateList = BookingUtils.isDateInList(today.getMillis(), this.timeZone, dateList);
            boolean selectable = !BookingUtils.isWorkingDay(today.getMillis(), this.timeZone) && !inDateList;
            if (selectable && (vehicleChanged || !dateChanged || shiftsChanged)) {
                enableSaveButton = true;
            }
        }
        BookingUtils.setViewEnabledState(this.btnSave, enableSaveButton);
    }

    @Override
    public final ArrayList getFloors() {
        return freeSeats;
    }

    /**
     * The host's reset: the time range and zone label follow the current choice (clearFloors).
     */
    @Override
    public final void reset() {
        clearFloors();
    }

    public final void clearFloors() {
        // Without a building the zone label stays empty and timeZone keeps its earlier value.
        String timezoneLabel = "";
        if (this.building != null) {
            this.timeZone = DateTimeZone.forID(this.building.getTimezone());
            String utcLabel = BookingUtils.getUtcLabelForZone(this.building.getTimezone());
            timezoneLabel = this.getContext().getResources().getString(R.string.timezone_building, new Object[]{utcLabel});
        }
        String timeRange = "";
        TimeRange bounds = this.computeBounds();
        // Equal bounds, including 0/0 when nothing is selected, leave timeRange empty, so only the
        // zone label is shown.
        if (bounds.start != bounds.end) {
            DateTime bStartTime = (new DateTime(DateTimeZone.UTC)).withMillis(bounds.start);
            DateTime bEndTime = (new DateTime(DateTimeZone.UTC)).withMillis(bounds.end);
            String startTime = BookingUtils.formatTimeOfDay(bStartTime.getHourOfDay(), bStartTime.getMinuteOfHour());
            String endTime = BookingUtils.formatTimeOfDay(bEndTime.getHourOfDay(), bEndTime.getMinuteOfHour());
            String fromLabel = this.getContext().getResources().getString(R.string.time_de);
            String toLabel = this.getContext().getResources().getString(R.string.time_a);
            timeRange = fromLabel + " " + startTime + "h " + toLabel + " " + endTime + "h ";
        }
        String fullLabel = ActivityDialogHelper.concat(timeRange, " - ", timezoneLabel);
        if (timeRange.equals("")) {
            this.txtTimeZone.setText(timezoneLabel);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullLabel);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers the first timeRange.length()-1 characters, which leaves out the
            // range's trailing space when fullLabel begins with it. Flag 18 is
            // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannable.setSpan(boldSpan, 0, timeRange.length() - 1, 18);
            this.txtTimeZone.setText(spannable);
        }
    }

    @Override
    public final ArrayList getResources2() {
        return this.dateList;
    }

    @Override
    public final void setPosition(final int id) {
        // The ShiftFocusRunnable is posted through the RecyclerView and runs 50 ms later on the UI
        // thread, not within this call.
        recyclerViewShifts.postDelayed(new ShiftFocusRunnable(this, id), 50L);
    }

    @Override
    public final long getCount() {
        // Returns the chosen day's start in milliseconds, not a count.
        return this.startMs;
    }

    @Override
    public final void setLoading(boolean enableLoading) {
        // The flag controls the advance-time warning layout.
        this.layoutWarningTimeAdvance.setVisibility(enableLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        switch (event.id) {
            // Event 9000 switches the MainActivity bottom bar to item 1; this assumes the host
            // activity is a MainActivity.
            case 9000:
                ((MainActivity) getActivity()).getBottomBar().setCurrentItem(1);
            default:
        }
    }
}
