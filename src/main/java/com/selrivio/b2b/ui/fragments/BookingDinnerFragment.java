/*
 * Drives a screen for booking a dining-area shift in one of three ways: choosing a building and
 * floor (traditional mode), working from a preselected resource read from stored values, or
 * editing an existing booking passed in as JSON. initView reads the arguments, builds the building
 * list, calls selectBuilding, fixes the initial date and wires the click listeners. selectBuilding
 * then refreshes the timezone, reapplies the selected date, requests the dining areas and rebuilds
 * the floor list. Most methods share mutable fields such as selectedBuilding, selectedFloor,
 * timeZone, selectedStartMs and selectedFreeSeats, so updateTimezoneView must run before code that
 * reads timeZone. UI work is pushed onto the main thread through runOnUiThread, and
 * buildBookingDays turns the chosen date and shift into the single BookingDay it returns.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ShiftsAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ShiftFocusRunnable;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.MultiTaskRunnable;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.holder.ActionEvent;
import app.util.BookingUtils;
import base.BookingBaseFragment;
import helpers.ActivityDialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BookingDinnerFragment extends BookingBaseFragment {

    /**
     * Equals the default of bookingMode and the "TRADITIONAL_BOOKING" literal compared elsewhere
     * in this class; refreshUi uses this constant while other methods use the literal, so both
     * must stay identical.
     */
    public final String TRADITIONAL_BOOKING_MODE = "TRADITIONAL_BOOKING";

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_txt_title_fragment)
    TextView txtTitleFragment;

    @BindView(R.id.id_txt_location_title)
    TextView txtLocationTitle;

    @BindView(R.id.id_txt_schedule_title)
    TextView txtScheduleTitle;

    @BindView(R.id.layout_building)
    ConstraintLayout layoutBuilding;

    @BindView(R.id.layout_floor)
    ConstraintLayout layoutFloor;

    @BindView(R.id.layout_date)
    ConstraintLayout layoutDate;

    @BindView(R.id.layout_resource_name)
    ConstraintLayout layoutResourceName;

    @BindView(R.id.id_txt_location_resource_name)
    TextView txtLocationResourceName;

    @BindView(R.id.headerCardButton)
    CardView header;

    @BindView(R.id.timezone_view)
    TextView timezoneView;

    @BindView(R.id.txt_label_date)
    TextView txtLabelDate;

    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.icon_calendar_date)
    ImageView iconCalendarDate;

    @BindView(R.id.buttonBook)
    MaterialButton buttonBook;

    @BindView(R.id.layout_dialog_no_slot)
    LinearLayout layoutDialogNoSlot;

    @BindView(R.id.layout_automaticbooking)
    LinearLayout layoutAutomaticbooking;

    @BindView(R.id.txt_dialog_no_slot)
    TextView txtDialogNoSlot;

    @BindView(R.id.id_txt_label_fLoor)
    TextView txtLabelFLoor;

    @BindView(R.id.id_txt_floor)
    TextView txtFloor;

    @BindView(R.id.id_txt_label_building)
    TextView txtLabelBuilding;

    @BindView(R.id.id_txt_building)
    TextView txtBuilding;

    @BindView(R.id.recyclerViewShifts)
    public RecyclerView recyclerViewShifts;

    @BindView(R.id.layout_more_filters_button)
    ConstraintLayout layoutMoreFiltersButton;

    @BindView(R.id.id_txt_more_filters)
    TextView txtMoreFilters;

    @BindView(R.id.card_view_filters_applied)
    CardView cardViewFiltersApplied;

    @BindView(R.id.id_txt_filters_applied)
    TextView txtFiltersApplied;

    @BindView(R.id.layout_more_filters)
    ConstraintLayout layoutMoreFilters;

    @BindView(R.id.switchAutomaticAssign)
    SwitchPlus switchAutomaticAssign;

    /**
     * onFragmentResult reads its items list to find the previously selected shift, and edit mode
     * in initView turns off its highlight.
     */
    public ShiftsAdapter shiftsAdapter;
    public boolean isInitialized = false;
    public boolean isDirty         = false;

    /**
     * Epoch milliseconds of the selected day or booking start; initView, setSelectedDate and
     * selectBuilding all rewrite it, and updateTimezoneView treats 0 as "use the current time".
     */
    public long                          selectedStartMs    = 0;
    /**
     * Set here only in edit mode, from the booking's end date; buildBookingDays reads it for the
     * end of the BookingDay.
     */
    public long                          selectedEndMs      = 0;
    /**
     * Holds "MODE_SEARCH", "MODE_BOOK" or "MODE_EDIT" and is kept in step with the button label by
     * updateButtonForMode.
     */
    public String                        currentMode        = "MODE_SEARCH";
    /**
     * Read only through getCostOrDefault, together with isFree.
     */
    public Double                        currentCost        = 0.0;
    public boolean isFree           = false;
    /**
     * Readable label of the chosen shift, rebuilt by every buildBookingDays call that has a
     * selected shift.
     */
    public String                        selectedShiftText;
    /**
     * "TRADITIONAL_BOOKING" shows the building and floor selectors; "PRESELECTED_RESOURCE_BOOKING"
     * takes the building, floor, name and start limit from stored values. initView overwrites this
     * field from the fragment arguments.
     */
    public String                        bookingMode        = "TRADITIONAL_BOOKING";

    /**
     * Filled in initView from string arrays; buildBookingDays indexes both arrays with 1-based
     * values minus one.
     */
    public String[] weekDayNames;
    public String[] monthNames;
    public LocationType locationType;
    /**
     * Zone of the selected building, set only by updateTimezoneView; isSelectedDateBlocked,
     * selectBuilding and setSelectedDate read it.
     */
    public DateTimeZone timeZone;
    /**
     * Days that cannot be booked. initView skips forward past them, isSelectedDateBlocked checks
     * against them, and selectBuilding clears them when no building is selected.
     */
    public ArrayList     disabledDates;
    public UserIsOrganizer editBooking;
    public ArrayList     dinnerFloors;
    public ArrayList     dinnerBuildings;
    public Floor         selectedFloor;
    public Building      selectedBuilding;

    /**
     * The shift the user picked; when it is null, buildBookingDays uses selectedStartMs and
     * selectedEndMs unchanged.
     */
    public FreeSeatsMap selectedFreeSeats;
    public FreeSeatsMap lastFreeSeats;

    /**
     * Stops initView from recomputing the start date when the view is built again after a date was
     * already set.
     */
    public boolean isDateInitialized = false;

    /**
     * Packs three strings into arguments that initView reads back: the location type category, a
     * JSON-encoded UserIsOrganizer (null or absent means a new booking rather than an edit), and
     * the booking mode, which falls back to traditional when missing.
     */
    public static BookingDinnerFragment newInstance(String rLocationType, String rEditBooking, String rBookingMode) {
        Bundle bundle = new Bundle();
        BookingDinnerFragment fragment = new BookingDinnerFragment();
        bundle.putString("param_locationtype",     rLocationType);
        bundle.putString("param_booking",           rEditBooking);
        bundle.putString("param_bookingmode",      rBookingMode);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves the button untouched while the selected day is blocked, so a blocked date keeps
     * whatever state the button already had. Otherwise enabled and clickable follow status, and
     * the button goes to d_2.D when enabled or to d_2.E with the gris_03 color when disabled.
     */
    public final void updateBookButton(boolean status) {
        if (!isSelectedDateBlocked()) {
            buttonBook.setEnabled(status);
            buttonBook.setClickable(status);

            if (status) {
                android.support.v4.media.session.d_2.D(buttonBook, true);
            }
            else {
                android.support.v4.media.session.d_2.E(buttonBook, getResources().getColor(R.color.gris_03), true);
            }
        }
    }

    /**
     * Any mode other than "MODE_BOOK" or "MODE_EDIT" falls through to the search label, so an
     * unknown string behaves like "MODE_SEARCH"; mode must not be null because equals is called on
     * it. For example, "MODE_BOOK" yields the to_book text, a space and the lower-cased comedor
     * text, with the ic_shape icon.
     */
    public final void updateButtonForMode(String mode) {
        String text;
        int iconResId;
        currentMode = mode;

        if (mode.equals("MODE_BOOK")) {
            text = getResources().getString(R.string.to_book) + " " + getResources().getString(R.string.comedor).toLowerCase();
            iconResId = R.drawable.ic_shape;
        } else if (mode.equals("MODE_EDIT")) {
            text = getContext().getResources().getString(R.string.editarreserva);
            // -1 marks "no icon", so the button's icon is cleared below.
            iconResId = -1;
        } else {
            text = getResources().getString(R.string.search) + " " + getResources().getString(R.string.comedor).toLowerCase();
            iconResId = R.drawable.ic_search_white;
        }

        buttonBook.setText(text);
        if (iconResId != -1) {
            buttonBook.setIcon(getResources().getDrawable(iconResId));
        } else {
            buttonBook.setIcon(null);  // Elimina el icono si no hay recurso
        }
    }


    /**
     * Does nothing when no building is selected, leaving timeZone and the label as they were.
     * Otherwise it refreshes the timeZone field from the building's timezone, which other methods
     * rely on, and labels the UTC offset at startMs, or at the current moment when startMs is 0.
     */
    public final void updateTimezoneView(long startMs) {
        if (selectedBuilding != null) {
            timeZone = DateTimeZone.forID(selectedBuilding.getTimezone());
            String timezone;
            if (startMs != 0) {
                timezone = BookingUtils.getUtcLabel(startMs, selectedBuilding.getTimezone());
            } else {
                timezone = BookingUtils.getUtcLabelNow(selectedBuilding.getTimezone());
            }
            timezoneView.setText(this.getContext().getResources().getString(R.string.timezone_building,timezone));
            timezoneView.invalidate();
        }
    }

    /**
     * Returns 0.0 for a free booking, the stored cost when it is positive, and -1.0 in every other
     * case. For example, isFree false with currentCost 0.0 gives -1.0, and isFree true with
     * currentCost 12.5 still gives 0.0.
     */
    public final Double getCostOrDefault() {
        if (isFree) {
            return 0.0;
        } else if (currentCost.doubleValue() > 0) {
            return currentCost;
        } else {
            return -1.0;
        }
    }

    /**
     * Always returns a list with exactly one BookingDay. Without a selected shift it is built
     * directly from selectedStartMs and selectedEndMs. With a shift, the start and end are
     * recomputed in the building's timezone from the selected day and the shift's start and end
     * values, and selectedShiftText is rebuilt as a side effect.
     */
    public final ArrayList buildBookingDays() {
        ArrayList bookingDays = new ArrayList();
        DateTime dateTimeStart = new DateTime(selectedStartMs);
        DateTime dateTimeEnd = new DateTime(selectedEndMs);


        if (selectedFreeSeats == null) {
            bookingDays.add(new BookingDay(dateTimeStart.getMillis(), dateTimeEnd.getMillis()));
            return bookingDays;
        }

        // Uses the building's timezone only when one is set and non-empty; getTimezone must not
        // return null here because equals is called on its result.
        DateTimeZone dateTimeZone = DateTimeZone.getDefault();
        if (selectedBuilding != null && !selectedBuilding.getTimezone().equals(""))
            dateTimeZone = DateTimeZone.forID(selectedBuilding.getTimezone());

        dateTimeStart = dateTimeStart.withZone(dateTimeZone);
        // The shift's start and end values pass through String.valueOf and Integer.valueOf, so
        // they must fit in an int; a value above 2147483647 throws NumberFormatException.
        DateTime hStart = new DateTime(dateTimeZone).withMillisOfDay(Integer.valueOf(String.valueOf(selectedFreeSeats.getDinningAreaRuleShift().getStartMs())));
        DateTime hEnd = new DateTime(dateTimeZone).withMillisOfDay(Integer.valueOf(String.valueOf(selectedFreeSeats.getDinningAreaRuleShift().getEndMs())));

        // Modificar la fecha del DateTime anterior agregando el tiempo obtenido por separado
        dateTimeStart = dateTimeStart.withMillisOfDay(hStart.getMillisOfDay());

        dateTimeEnd = dateTimeEnd.withZone(dateTimeZone);
        // These two values go to BookingUtils.isSameDay, which decides whether the end keeps its
        // own date or takes the start's.
        long startDayDate = dateTimeStart.getMillis();
        long endDayDate = dateTimeEnd.getMillis();

        // En caso de que el turno sea el mismo dia para startEnd se respeta la fecha seleccionada, caso contrario se
        // Se utiliza la fecha inicial del turno.
        if (!BookingUtils.isSameDay(startDayDate, endDayDate))
            dateTimeEnd = dateTimeEnd.withMillis(startDayDate);

        dateTimeEnd = dateTimeEnd.withMillisOfDay(hEnd.getMillisOfDay());

        // weekDayNames and monthNames are indexed with the returned value minus one, so a value of
        // 1 picks the first entry. The label joins the day name, day number and month, then the
        // time_de and time_a texts around the two formatted times, then an offset label, and is
        // trimmed.
        selectedShiftText = ActivityDialogHelper.appendToString(new StringBuilder().append(weekDayNames[dateTimeStart.getDayOfWeek() - 1]).append(" ").append(dateTimeStart.getDayOfMonth()).append(" "), monthNames[dateTimeStart.getMonthOfYear() - 1], ", ");
        selectedShiftText += GlobalApplication.instance.getResources().getString(R.string.time_de) + " " + BookingUtils.formatTimeOfDay(hStart.getHourOfDay(), hStart.getMinuteOfHour()) + " " + GlobalApplication.instance.getResources().getString(R.string.time_a) + " " + BookingUtils.formatTimeOfDay(hEnd.getHourOfDay(), hEnd.getMinuteOfHour()) + " " + BookingUtils.getTimezoneOffsetLabel(dateTimeZone.getID());
        selectedShiftText = selectedShiftText.trim();

        bookingDays.add(new BookingDay(dateTimeStart.getMillis(), dateTimeEnd.getMillis()));
        return bookingDays;
    }

    /**
     * Returns true when the selected day is in disabledDates or when BookingUtils.isWorkingDay
     * reports true for it. Both checks use the timeZone field that updateTimezoneView sets.
     */
    public final boolean isSelectedDateBlocked() {
        DateTime selectedDateTime = new DateTime(timeZone).withMillis(selectedStartMs);

        long startOfDaySelectedTime = selectedDateTime.getMillis();

        boolean res = BookingUtils.isDateInList(startOfDaySelectedTime, timeZone, disabledDates);

        if (BookingUtils.isWorkingDay(startOfDaySelectedTime, timeZone))
            res = true;

        return res;
    }

    /**
     * Posts a reset to the main thread: the button is disabled and greyed, the no-slot message
     * hidden and the timezone label refreshed for the current moment. In traditional mode, a
     * building whose dining-area rule does not require choosing a place gets the button re-enabled
     * in book mode. Any exception, including a missing activity, is only logged.
     */
    public final void refreshUi() {
        try {
            // The Thread object serves only as a Runnable: runOnUiThread calls its run method on
            // the main thread, and no new thread is started.
            getActivity().runOnUiThread(new Thread(new Runnable() {
                @Override
                public void run() {
                    buttonBook.setEnabled(false);
                    buttonBook.setClickable(false);
                    android.support.v4.media.session.d_2.E(buttonBook, getResources().getColor(R.color.gris_03), true);
                    layoutDialogNoSlot.setVisibility(View.GONE);
                    updateTimezoneView(0);

                    if (bookingMode.equals(TRADITIONAL_BOOKING_MODE) && selectedBuilding != null && selectedBuilding.getDinningAreaRule() != null && !selectedBuilding.getDinningAreaRule().getChoiceOfPlace()) {
                        buttonBook.setEnabled(true);
                        buttonBook.setClickable(true);
                        updateButtonForMode("MODE_BOOK");
                    }
                }
            }));
        } catch (Exception rException) {
            Log.e("BookingDinnerFragment", "Exception: " + rException.getMessage());
        }
    }

    /**
     * Hands showNoShifts to DinnerShiftSetupRunnable on the main thread; does nothing when the
     * fragment is not attached to an activity.
     */
    public final void setLoadingState(boolean showNoShifts) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Thread(new DinnerShiftSetupRunnable(this, showNoShifts)));
        }
    }

    /**
     * Always unchecks the switch first; if it was checked, that also reaches
     * onSwitchAutomaticAssignChange, which sets search mode before the branches below pick the
     * final mode. In traditional mode, a rule with choiceOfPlace keeps the switch and uses search
     * mode, while a building without a rule or without choiceOfPlace books directly and hides the
     * switch. With no building selected the switch stays visible. Other booking modes always book
     * directly with the switch hidden.
     */
    public final void updateAutomaticAssignVisibility() {
        if (bookingMode.equals("TRADITIONAL_BOOKING")) {
            switchAutomaticAssign.setChecked(false);
            layoutAutomaticbooking.setVisibility(View.VISIBLE);
            switchAutomaticAssign.setVisibility(View.VISIBLE);
            if (selectedBuilding != null) {
                if (selectedBuilding.getDinningAreaRule() != null && selectedBuilding.getDinningAreaRule().getChoiceOfPlace()) {
                    updateButtonForMode("MODE_SEARCH");
                } else {
                    updateButtonForMode("MODE_BOOK");
                    switchAutomaticAssign.setVisibility(View.GONE);
                    layoutAutomaticbooking.setVisibility(View.GONE);
                }
            }
        } else {
            updateButtonForMode("MODE_BOOK");
            switchAutomaticAssign.setVisibility(View.GONE);
            layoutAutomaticbooking.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the today string when the current instant and date share day of year and year; otherwise shows
     * the date formatted by BookingUtils for the locale.
     */
    public final void showDate(DateTime date) {
        if (new DateTime().getDayOfYear() == date.getDayOfYear() && new DateTime().getYear() == date.getYear()) {
            txtDate.setText(getResources().getString(R.string.today));
        } else {
            txtDate.setText(BookingUtils.formatDateForLocale(date));
        }
    }

    public final void showError(String message) {
        showDialog(getResources().getString(R.string.error_title), message);
    }

    /**
     * The dialog is never cancelable. On the main thread it is shown at once, with this fragment
     * as its target. From any other thread, the same config goes to MultiTaskRunnable with code 2
     * on the main thread, because views may only be touched there.
     */
    public final void showDialog(String title, String message) {
        final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        errorDialogConfig.cancelable = false;

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.dialogOptions = errorDialogConfig;
            customDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
            customDialogFragment.setTargetFragment(this, 0);
            customDialogFragment.show(getFragmentManager(), "CustomDialogFragment");
        } else {
            getActivity().runOnUiThread(new Thread(new MultiTaskRunnable(this, 2, errorDialogConfig)));
        }
    }

    /**
     * Does nothing when items is null or empty. Opens a single-choice list with selectedItem
     * preselected; AccountSignOutCallback receives that item, the text view to update and the
     * dialog itself.
     */
    public final void showFeatureDialog(ArrayList items, Object selectedItem, String title, TextView targetTextView) {
        if (items != null && items.size() > 0) {
            FeaturesDialogFragment featuresFragment = new FeaturesDialogFragment();
            featuresFragment.titleText = title;
            featuresFragment.items = items;

            ArrayList<Object> selectedItems = new ArrayList<>();
            selectedItems.add(selectedItem);
            featuresFragment.selectedItems = selectedItems;
            featuresFragment.allowMultiple = false;
            featuresFragment.showIcons = true;
            featuresFragment.callback = new AccountSignOutCallback(this, selectedItem, targetTextView, featuresFragment);
            featuresFragment.show(getFragmentManager(), "featureFragment");
        }
    }

    /**
     * A building with the same id as the current one keeps the existing object instead of
     * replacing it. The order of steps matters: updateTimezoneView refreshes timeZone first, then
     * selectedStartMs is split into year, month and day in that zone and reapplied by
     * setSelectedDate, then the dining areas are requested and the floor list is rebuilt.
     */
    public final void selectBuilding(Building building) {
        if (selectedBuilding == null || !building.getId().equals(selectedBuilding.getId())) {
            selectedBuilding = building;
        }

        setLoadingState(false);
        updateTimezoneView(0);

        DateTime dtVal = new DateTime(timeZone).withMillis(selectedStartMs);
        int year = dtVal.getYear();
        int month = dtVal.getMonthOfYear();
        int day = dtVal.getDayOfMonth();

        setSelectedDate(year, month, day);

        if (selectedBuilding != null) {
            String buildingId = selectedBuilding.getId();

            // The header is built from the token found under AUTHTOKEN with a Bearer prefix;
            // FragmentCallback with code 2 handles the reply asynchronously.
            AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            String authorization = "Bearer " + authToken.getToken();
            String source = "ANDROID/3.11.7";
            logger.getBuildingHolidayCalendars(authorization, source, buildingId).enqueue(new FragmentCallback(this, 2));
        } else {
            // Without a building there are no dining areas to fetch, so the previous building's
            // blocked days are dropped.
            if (disabledDates != null) disabledDates.clear();
        }

        dinnerFloors = new ArrayList();
        // Keeps a floor for each DINNING_AREA subcategory whose building ids include the selected
        // building and whose floor ids include that OFFICE floor. A floor listed by several such
        // subcategories is added once per subcategory, and a current selectedFloor that fails the
        // test for any subcategory is reset to null.
        ArrayList tmp = new ArrayList();
        for (Subcategory subcategory : (Collection<Subcategory>) GlobalApplication.subcategories.values()) {
            if (subcategory.getCategory().equals("DINNING_AREA")) {
                if (selectedBuilding != null) {
                    if (selectedBuilding.getFloors() != null && selectedBuilding.getFloors().size() > 0) {
                        for (Floor floor : selectedBuilding.getFloors()) {
                            if (floor.getType() == Floor.FloorType.OFFICE
                                    && subcategory.getBuildingIds() != null && subcategory.getBuildingIds().contains(selectedBuilding.getId())
                                    && subcategory.getFloorIds() != null && subcategory.getFloorIds().contains(floor.getId())) {
                                tmp.add(floor);
                            } else if (selectedFloor != null && floor.getId().equals(selectedFloor.getId()))
                                selectedFloor = null;
                        }
                    }
                }
            }
        }

        // Sorting relies on Floor's own ordering, and the sorted list replaces the one built for
        // the previous building.
        Collections.sort(tmp);
        dinnerFloors.addAll(tmp);

        if (dinnerFloors != null && dinnerFloors.size() > 0) {
            UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();

            // The first floor is the default. A stored dinner floor replaces it only when it
            // resolves to an OFFICE floor that is also in this list. If the stored floor is an
            // OFFICE floor outside the list, nothing matches, so selectedFloor stays on the first
            // floor and txtFloor is not written.
            selectedFloor = (Floor) dinnerFloors.get(0);

            Floor actualFloor = (Floor) dinnerFloors.get(0);
            if (userHawkPreferences.getActualFloorDinner() != null && userHawkPreferences.getActualFloorDinner().getId() != null && !userHawkPreferences.getActualFloorDinner().getId().equals("")) {
                Floor f = BookingUtils.getFloorById(userHawkPreferences.getActualFloorDinner().getId());
                if (f != null && f.getType() != null && f.getType() == Floor.FloorType.OFFICE)
                    actualFloor = f;
            }

            for (Object rItem : dinnerFloors) {
                Floor floor = (Floor) rItem;
                if (floor.getId().equals(actualFloor.getId())) {
                    selectedFloor = actualFloor;
                    txtFloor.setText(actualFloor.getName());
                    break;
                }
            }
        }

        // Runs again after the floor work so the label and timeZone reflect the final building;
        // the switch and button mode then follow that building's dining-area rule.
        updateTimezoneView(0);
        updateAutomaticAssignVisibility();
    }

    /**
     * Applies year, month and day to the current selectedStartMs in timeZone through the chained
     * calls, stores the result, shows it, and reloads shifts with showNoShifts true.
     */
    public final void setSelectedDate(int year, int month, int day) {
        DateTime dummyDateTime = new DateTime(selectedStartMs);
        dummyDateTime = dummyDateTime.withZone(timeZone);
        dummyDateTime = dummyDateTime.withYear(year).withMonthOfYear(month).withDayOfMonth(day);

        selectedStartMs = dummyDateTime.getMillis();

        showDate(dummyDateTime);
        setLoadingState(true);
    }

    @Override
    public final void onEventReceive(ActionEvent eventHolder) {
    }

    /**
     * Handles only request codes 200 and 201. RESULT_OK is passed up and the screen closed, and
     * result 3 also closes it but passes 0. Any other result, when a shift is selected, finds the
     * adapter item with the same shift id, refreshes the list and after 100 ms hands the index to
     * ShiftFocusRunnable; if no item matches, -1 is passed.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == 200 || requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
            } else if (resultCode == 3) {
                setFragmentResult(0, null);
                pop();
            } else if (selectedFreeSeats != null) {
                ShiftsAdapter adapter = shiftsAdapter;
                String selectedShiftId = selectedFreeSeats.getDinningAreaRuleShift().getId();
                int selectedIndex = -1;
                ArrayList items = adapter.shifts;
                for (int index = 0; index < items.size(); index++) {
                    FreeSeatsMap freeSeatsMap = (FreeSeatsMap) items.get(index);
                    // Null entries in the adapter list are skipped rather than compared.
                    if (freeSeatsMap != null && freeSeatsMap.getDinningAreaRuleShift().getId().equals(selectedShiftId)) {
                        selectedIndex = index;
                        break;
                    }
                }
                recyclerViewShifts.getAdapter().notifyDataSetChanged();
                recyclerViewShifts.postDelayed(new ShiftFocusRunnable(selectedIndex, 1, this), 100L);
            }
        }
    }

    /**
     * Switches the button to book mode when checked and to search mode when unchecked.
     */
    @OnCheckedChanged({R.id.switchAutomaticAssign})
    public void onSwitchAutomaticAssignChange(CompoundButton compoundButton, boolean calc) {
        if (calc) {
            updateButtonForMode("MODE_BOOK");
        } else {
            updateButtonForMode("MODE_SEARCH");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_booking_dinner;

    }

    /**
     * Order matters here: the arguments are parsed before the building list is built,
     * selectBuilding runs before the start date is fixed so timeZone reflects the building, and
     * the listeners are attached at the end, after refreshUi.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {

        android.support.v4.media.session.d_2.D(buttonBook, true);
        android.support.v4.media.session.d_2.F(txtTitleFragment);
        android.support.v4.media.session.d_2.F(txtLocationTitle);
        android.support.v4.media.session.d_2.F(txtScheduleTitle);
        android.support.v4.media.session.d_2.F(txtMoreFilters);

        updateBookButton(false);

        // Loaded before selectBuilding can lead to buildBookingDays indexing into them.
        weekDayNames = getResources().getStringArray(R.array.diassemanadatetime);
        monthNames = getResources().getStringArray(R.array.mesesanio);
        layoutDialogNoSlot.setVisibility(View.GONE);
        cardViewFiltersApplied.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        cardViewFiltersApplied.setVisibility(View.GONE);

        locationType = new LocationType(getArguments().getString("param_locationtype"), "", "");

        String editBookingJson = getArguments().getString("param_booking");

        // Gson returns null for a null JSON string, which leaves editBooking null and puts the
        // screen into new-booking mode.
        editBooking = (UserIsOrganizer) new Gson().fromJson(editBookingJson, new TypeToken<UserIsOrganizer>() {
        }.getType());

        bookingMode = getArguments().getString("param_bookingmode", "TRADITIONAL_BOOKING");

        txtTitleFragment.setContentDescription(getResources().getString(R.string.dinner_booking_title));

        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.hideBottomBarIfVisible();
        }

        // Shifts are laid out in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewShifts.setLayoutManager(layoutManager);

        // The date text reacts to clicks only, without focus, cursor or long-press.
        txtDate.setClickable(true);
        txtDate.setFocusable(false);
        txtDate.setActivated(false);
        txtDate.setCursorVisible(false);
        txtDate.setLongClickable(false);

        if (bookingMode.equals("TRADITIONAL_BOOKING")) {
            // The building list comes from one of three sources. For a new booking, it takes
            // buildings from the user's resources that carry the location category, are known to
            // the app, are listed by the dining-area subcategory, have at least one OFFICE floor
            // and have a dining-area rule. For an edit, it takes the building from the cached
            // resource info, or otherwise the building of the booking's floor when that building
            // has a dining-area rule.
            UserResources userResources = GlobalApplication.userResources;
            dinnerBuildings = new ArrayList();
            ArrayList tmp = new ArrayList();
            HashMap buildingsFromGlobalApp = GlobalApplication.buildings;
            ArrayList dinningAreasSubcategories = GlobalApplication.getSubcategoriesByCategory("DINNING_AREA");
            Subcategory dinningAreaSubcategory = null;

            // Only the first DINNING_AREA subcategory is used to filter buildings.
            if (dinningAreasSubcategories.size() > 0) {
                dinningAreaSubcategory = (Subcategory) dinningAreasSubcategories.get(0);
            }

            if (dinningAreaSubcategory != null && editBooking == null) {
                for (Building building : userResources.getBuildings()) {
                    if (building.haveCategory(locationType.getCategory())) {
                        if (buildingsFromGlobalApp.containsKey(building.getId())) {
                            if (dinningAreaSubcategory.getBuildingIds().contains(building.getId())) {
                                boolean officeFloorFound = false;
                                if (userResources.getFloors() != null) {
                                    for (Floor floor : userResources.getFloors()) {
                                        if (floor.getBuilding().getId().equals(building.getId())) {
                                            if (floor.getType() == Floor.FloorType.OFFICE) {
                                                officeFloorFound = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (officeFloorFound) {
                                    if (building.getDinningAreaRule() != null) {
                                        tmp.add(building);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (editBooking != null && GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.containsKey(editBooking.getResource().getId())) {
                // Edit path using the cached resource info; this building is added without
                // checking its dining-area rule.
                GetInfoResourceResponse getInfoResourceResponse = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(editBooking.getResource().getId());
                tmp.add(getInfoResourceResponse.getBuilding());
            } else if (editBooking != null) {
                // Edit path falling back to the floor cache and the buildings map to find the
                // building of the booking's floor.
                HashMap<String, Floor> hashMapFloors = GlobalApplication.cachedBuildingsById;
                HashMap<String, Building> hashMapBuildings = GlobalApplication.buildings;
                if (hashMapFloors != null && hashMapFloors.get((editBooking.getResource().getFloor().getId())) != null) {
                    Floor floor = hashMapFloors.get(editBooking.getResource().getFloor().getId());
                    if (floor != null && floor.getBuilding() != null) {
                        Building building = (Building) ActivityDialogHelper.findBuilding(floor, hashMapBuildings);
                        if (building.getDinningAreaRule() != null) {
                            tmp.add(building);
                        }
                    }
                }
            }

            Collections.sort(tmp);
            dinnerBuildings.addAll(tmp);

            // A stored dinner building is preferred when it is in the list; if several match, the
            // last one wins. If BookingUtils.isCategoryInBuilding rejects the result, the first
            // building is used instead.
            if (dinnerBuildings.size() > 0) {
                UserHawkPreferences userHawkPreferences = GlobalApplication.getUserPreferences();
                if (userHawkPreferences.getActualBuildingDinner() != null && userHawkPreferences.getActualBuildingDinner().getId() != null) {
                    for (Object rItem : dinnerBuildings) {
                        Building building = (Building) rItem;
                        if (building.getId().equals(userHawkPreferences.getActualBuildingDinner().getId()))
                            selectedBuilding = building;
                    }
                }

                if (!BookingUtils.isCategoryInBuilding(selectedBuilding, locationType.getCategory())) {
                    selectedBuilding = (Building) dinnerBuildings.get(0);
                }

                // Writes the building name only when selectedBuilding matches an entry of
                // dinnerBuildings by id.
                for (Object rItem : dinnerBuildings) {
                    Building building = (Building) rItem;
                    if (building.getId().equals(selectedBuilding.getId())) {
                        txtBuilding.setText(selectedBuilding.getName());
                        break;
                    }
                }
            }

            // Called even when the list is empty; selectedBuilding may then be null, and
            // selectBuilding clears disabledDates instead of requesting dining areas.
            selectBuilding(selectedBuilding);
            layoutResourceName.setVisibility(View.GONE);
        } else {
            layoutBuilding.setVisibility(View.GONE);
            layoutFloor.setVisibility(View.GONE);
            layoutResourceName.setVisibility(View.VISIBLE);

            // Preselected mode hides the building and floor selectors and takes the resource name,
            // building and floor from the values under PRESELECTED_RESOURCE_NAME,
            // PRESELECTED_RESOURCE_BUILDING and PRESELECTED_RESOURCE_FLORR. selectBuilding runs
            // before selectedFloor is read, so the stored floor overrides whatever floor
            // selectBuilding picked.
            String  resourceName =      (String) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_NAME", "");
            txtLocationResourceName.setText(resourceName);

            selectedBuilding =          (Building) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_BUILDING", null);

            selectBuilding(selectedBuilding);

            selectedFloor =             (Floor) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_FLORR", null);
        }

        if (!isDateInitialized) {
            // Seeds selectedStartMs from the current time. In preselected mode it is replaced by
            // the stored start limit, parsed as a decimal long, so a non-numeric stored value
            // throws NumberFormatException.
            DateTime dummyDateTime = new DateTime();
            dummyDateTime = dummyDateTime.withZone(DateTimeZone.UTC);
            dummyDateTime = dummyDateTime.withSecondOfMinute(0);
            selectedStartMs = dummyDateTime.getMillis();

            if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                String rsvNow = "0";
                String preSelectedLimit = (String) com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", rsvNow);
                selectedStartMs = Long.valueOf(preSelectedLimit);
            }

            // Skip forward one day at a time while the selected day is disabled
            while (BookingUtils.isDateInList(selectedStartMs, timeZone, disabledDates)) {
                // Adds 86400000 ms, one 24-hour day, per step; if the start day and the next day
                // are both in disabledDates, the start moves forward two days.
                selectedStartMs += 86400000L;
            }

            // This local timeZone shadows the field, so only the displayed date uses the
            // building's zone here.
            DateTimeZone timeZone = DateTimeZone.getDefault();
            if (selectedBuilding != null) timeZone = DateTimeZone.forID(selectedBuilding.getTimezone());
            DateTime dt = new DateTime(timeZone);
            dt = dt.withMillis(selectedStartMs);
            showDate(dt);
            isDateInitialized = true;
        }

        // Loads shifts for the chosen date with showNoShifts true.
        setLoadingState(true);

        // Runs before the new/edit setup below, so its reset sees the final bookingMode and
        // building but does not undo the edit mode and locked button set there.
        refreshUi();

        // New booking: the button mode and switch follow the building, and the extra filters
        // appear only in traditional mode when the organization's modules enable cost per hour.
        if (editBooking == null) {
            updateAutomaticAssignVisibility();
            txtTitleFragment.setText(R.string.dinner_booking_title);

            Boolean costPerHourFromPreferences = false;
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

            if (modulesOrganization != null) {
                costPerHourFromPreferences = modulesOrganization.getCostPerHour();

            }

            if (costPerHourFromPreferences && bookingMode.equals("TRADITIONAL_BOOKING"))
                layoutMoreFilters.setVisibility(View.VISIBLE);
            else
                layoutMoreFilters.setVisibility(View.GONE);
        } else {
            // Edit mode locks the building, floor, date and automatic-assign switch, shows the
            // booking's floor and date, and copies its start and end into selectedStartMs and
            // selectedEndMs.
            updateButtonForMode("MODE_EDIT");
            int fillColor = getResources().getColor(R.color.gris_03);

            // No permitir edición de Building/Floor
            BookingUtils.setViewEnabledState(layoutBuilding, false);
            BookingUtils.setViewEnabledState(layoutFloor, false);
            Floor floor = BookingUtils.getFloorById(editBooking.getResource().getFloor().getId());

            selectedFloor = floor;
            if (selectedFloor != null) txtFloor.setText(selectedFloor.getName());

            BookingUtils.setViewEnabledState(layoutDate, false);
            iconCalendarDate.setColorFilter(fillColor);
            BookingUtils.setViewEnabledState(switchAutomaticAssign, false);
            layoutAutomaticbooking.setVisibility(View.GONE);

            //Header de la card view
            txtTitleFragment.setText(R.string.editarreserva);

            //Pre Seteo de edicion.
            DateTimeZone timeZone = DateTimeZone.getDefault();

            // The timezone for the displayed date comes from the cached resource's building when
            // available, otherwise from selectedBuilding.
            if (GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.containsKey(editBooking.getResource().getId())) {
                GetInfoResourceResponse cachedRJson = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(editBooking.getResource().getId());
                timeZone = DateTimeZone.forID(cachedRJson.getBuilding().getTimezone());
            } else {
                timeZone = DateTimeZone.forID(selectedBuilding.getTimezone());
            }

            DateTime dateTime = new DateTime(timeZone).withMillis(editBooking.getStartDate());
            txtDate.setText(BookingUtils.formatDefaultDate(dateTime));

            selectedStartMs = editBooking.getStartDate();
            selectedEndMs = editBooking.getEndDate();
            BookingUtils.setViewEnabledState(layoutDate, false);

            // Because && binds tighter than ||, notPast is true for a CONFIRMED booking, or when
            // access control is OPTIONAL and f() of dateTime is true. In that case the adapter
            // stops highlighting and the button is disabled.
            boolean notPast = editBooking.getStatus().equals("CONFIRMED") ||
                    editBooking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())
                            && dateTime.isBeforeNow();

            if (notPast) {
                shiftsAdapter.highlightSelected = false;
                shiftsAdapter.notifyDataSetChanged();
                BookingUtils.setViewEnabledState(buttonBook, false);
            }

            layoutMoreFilters.setVisibility(View.GONE);
        }

        // Clicks on the date row, book button, building and floor rows and filters button are
        // handled by small listener classes, each given this fragment and an integer code.
        layoutDate.setOnClickListener(new CancelClickListener(this, 0));

        buttonBook.setOnClickListener(new BookingClickAction(0, this));

        layoutBuilding.setOnClickListener(new FragmentClickListener3(this, 0));
        layoutFloor.setOnClickListener(new FragmentActionClickListener(this, 0));

        layoutMoreFiltersButton.setOnClickListener(new FragmentClickAction(this, 2));

    }

}
