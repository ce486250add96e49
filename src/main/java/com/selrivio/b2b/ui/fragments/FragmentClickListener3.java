/*
 * Dispatches a single click on `actionType` to one action of one fragment. The actions are: the
 * dinner building chooser, the parking date picker, building contact info, a multi-date calendar
 * for slot cession, the location filter dialog, or the bookings period calendar. Each branch casts
 * the stored fragment to the concrete type that branch needs, so an `actionType` paired with the
 * wrong fragment fails with a `ClassCastException` on click. Neither field changes after
 * construction, and every effect goes through the fragment's own fields, views and dialogs.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.squareup.timessquare.CalendarPickerView;

import calendar.DateSelectListener;
import org.threeten.bp.LocalDate;
import app.util.BookingUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;

public final class FragmentClickListener3 extends BaseClickListener {
    /**
     * Selects the branch in `performAction`: 0 dinner booking, 1 parking booking, 2 add services,
     * 3 cession slot, 4 edit location booking, and any other value the bookings calendar.
     */
    public final int actionType;
    public final SupportFragment fragment;

    public FragmentClickListener3(SupportFragment fragment, int actionType) {
        super();
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(android.view.View v) {
        switch (this.actionType) {
            case 0: {
                BookingDinnerFragment this_ = (BookingDinnerFragment) this.fragment;
                // Hands the fragment's dinner buildings, its current selection, a localized title
                // and the text view to `showFeatureDialog`.
                this_.showFeatureDialog(this_.dinnerBuildings, this_.selectedBuilding, this_.getResources().getString(R.string.select_building_title), this_.txtBuilding);
                break;
            }
            case 1: {
                ParkingBookingFragment this_2 = (ParkingBookingFragment) this.fragment;
                // `"input_method"` is the `Context` constant for the input method service; any
                // open soft keyboard is closed against `mView`'s window before the date picker is
                // shown with `true`.
                InputMethodManager imm = (InputMethodManager) this_2.getActivity().getSystemService("input_method");
                imm.hideSoftInputFromWindow(this_2.mView.getWindowToken(), 0);
                this_2.showDatePicker(true);
                break;
            }
            case 2: {
                AddServicesFragment this_3 = (AddServicesFragment) this.fragment;
                GetBuildingContactInfoResponse contactInfo = this_3.contactInfo;
                // Contact info is kept on the fragment after the first load, so only the first
                // click while it is `null` issues a network request; later clicks open the dialog
                // directly.
                if (contactInfo == null) {
                    String buildingId = this_3.buildingId;
                    // The loading state stays on until `ResourceInfoCallback` (0) receives the
                    // enqueued result.
                    this_3.showLoadingView(true, false);
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    // The token is sent as a Bearer header together with the fixed client string,
                    // and the call runs asynchronously through `enqueue`.
                    this_3.logger.getBuildingContactInfo("Bearer " + authToken.getToken(), "ANDROID/3.11.7", buildingId).enqueue(new ResourceInfoCallback(this_3, 0));
                    break;
                } else {
                    AddServicesFragment.showContactInfoDialog(this_3, contactInfo);
                    break;
                }
            }
            case 3: {
                CessionSlotFragment this_3_2 = (CessionSlotFragment) this.fragment;
                // Computes `calNext`, the exclusive upper bound of the calendar; Calendar field 6
                // is `DAY_OF_YEAR`, so each add moves whole days from now.
                int maxRepeat = this_3_2.maxRepeatDays;
                Calendar calNext = Calendar.getInstance();
                if (this_3_2.fixedParkingSlot.getEndAssignment() != null && !this_3_2.fixedParkingSlot.getEndAssignment().equals("")) {
                    // A non-empty end assignment split into exactly three hyphen-separated parts
                    // is read as year, month and day. Any other shape falls back to
                    // `maxRepeatDays`. A non-numeric part makes `Integer.parseInt` throw
                    // `NumberFormatException`.
                    String[] endDate = this_3_2.fixedParkingSlot.getEndAssignment().split("-");
                    if (endDate.length == 3) {
                        DateTime endDateTime = new DateTime(Integer.parseInt(endDate[0]), Integer.parseInt(endDate[1]), Integer.parseInt(endDate[2]), 0, 0);
                        DateTime today = new DateTime();
                        long daysBetweenDates = endDateTime.getMillis() - today.getMillis();
                        // The difference of the two `a()` values goes through `toDaysCeil`, and
                        // one more day is added on top.
                        calNext.add(6, BookingUtils.toDaysCeil(daysBetweenDates) + 1);
                    } else {
                        calNext.add(6, maxRepeat);
                    }
                } else {
                    calNext.add(6, maxRepeat);
                }
                // `today_2` is both the picker's minimum date and the default selection when the
                // fragment has no saved dates.
                Date today_2 = this_3_2.startDate.toDate();
                // The inflated picker is stored on the fragment, so the dialog buttons and the
                // callbacks set below reach the same instance.
                CalendarPickerView temporalListPicker = (CalendarPickerView) this_3_2.getLayoutInflater().inflate(R.layout.dialog_customized, null, false);
                this_3_2.calendarPicker = temporalListPicker;
                temporalListPicker.setOnInvalidDateSelectedListener(new FragmentCallback(this_3_2, 4));
                this_3_2.calendarPicker.setOnDateSelectedListener(new DateSelectListener(1));
                this_3_2.calendarPicker.setOnInvalidDateSelectedListener(new DateSelectListener(1));
                View titleText = this_3_2.getLayoutInflater().inflate(R.layout.titlebar, null);
                // The positive button is handled by `PositiveClickListener` (0) and the negative
                // one by `DismissDialogClickListener3` (0); the dialog is kept on the fragment.
                this_3_2.dialog = new AlertDialog.Builder(this_3_2.getActivity(), R.style.AppCompatAlertDialogStyle)
                        .setView(this_3_2.calendarPicker)
                        .setCustomTitle(titleText)
                        .setPositiveButton(this_3_2.getResources().getString(R.string.accept), new DialogClickListener(this_3_2, 0))
                        .setNegativeButton(this_3_2.getResources().getString(R.string.back), new DismissDialogClickListener3(0)).create();
                this_3_2.dialog.setOnShowListener(new DimensionFixOnShowListener(this_3_2));
                this_3_2.dialog.show();
                // `-1` and `-2` are `BUTTON_POSITIVE` and `BUTTON_NEGATIVE`; an `AlertDialog`
                // creates its buttons during `show()`, so styling must follow the show call, and
                // the null checks cover a missing button.
                TextView buttonPos = this_3_2.dialog.getButton(-1);
                if (buttonPos != null) {
                    buttonPos.setTextColor(android.support.v4.media.session.d_2.p());
                    buttonPos.setAllCaps(false);
                }
                TextView buttonNeg = this_3_2.dialog.getButton(-2);
                if (buttonNeg != null) {
                    buttonNeg.setTextColor(android.support.v4.media.session.d_2.p());
                }
                this_3_2.calendarPicker.setCustomDayView(new com.squareup.timessquare.DefaultDayViewAdapter());
                // Builds the initial selection. A non-null but empty saved list yields just
                // `today_2`, and a list of two dates yields those two. A `null` list leaves the
                // selection empty.
                ArrayList selectedDates = new ArrayList();
                if (this_3_2.selectedDates != null && this_3_2.selectedDates.size() < 1) {
                    selectedDates.add(today_2);
                }
                if (this_3_2.selectedDates != null) {
                    for (Date date : (List<Date>) this_3_2.selectedDates) {
                        selectedDates.add(date);
                    }
                }
                ResourceInfoCallback interceptor = new ResourceInfoCallback(this_3_2, 4);
                this_3_2.calendarPicker.setCellClickInterceptor(interceptor);
                this_3_2.calendarPicker.setDecorators(Collections.EMPTY_LIST);
                // Sets up the picker for the range [today_2, maxDate] in single mode, then switches it to multiple selection
                CalendarPickerView picker = this_3_2.calendarPicker;
                Date maxDate = calNext.getTime();
                TimeZone timeZone = this_3_2.timeZone.toTimeZone();
                Locale localeNew = Locale.getDefault();
                // Repeats the picker's own argument checks before its fields are overwritten
                // directly, so invalid input throws before any state is reset.
                if (maxDate == null) {
                    throw new IllegalArgumentException("minDate and maxDate must be non-null.  " + "minDate: " + today_2 + "\nmaxDate: " + maxDate);
                }
                if (today_2.after(maxDate)) {
                    throw new IllegalArgumentException("minDate must be before maxDate.  " + "minDate: " + today_2 + "\nmaxDate: " + maxDate);
                }
                if (localeNew == null) {
                    throw new IllegalArgumentException("Locale is null.");
                }
                if (timeZone == null) {
                    throw new IllegalArgumentException("Time zone is null.");
                }
                picker.init(today_2, maxDate, localeNew).inMode(CalendarPickerView.SelectionMode.MULTIPLE).withSelectedDates(selectedDates);
                break;
            }
            case 4: {
                EditLocationBookingFragment this_5 = (EditLocationBookingFragment) this.fragment;
                MoreFiltersDialogFragment moreFiltersFragment = new MoreFiltersDialogFragment();
                moreFiltersFragment.setFeatures(this_5.subcategoryFeatures);
                moreFiltersFragment.setSelectedFeatures(this_5.selectedFeatures);
                moreFiltersFragment.selectCapacity(this_5.capacity);
                // Costs can only be filtered when all selected buildings share one currency
                boolean enableCosts = true;
                // The first building's currency is the reference, and the first building with
                // another currency disables cost filtering. With currencies EUR, EUR, USD, the
                // loop stops at the third building with `enableCosts` false. No selected buildings
                // leaves costs enabled.
                if (this_5.selectedBuildings != null && this_5.selectedBuildings.size() > 0) {
                    String currency = "";
                    for (Object item : this_5.selectedBuildings) {
                        Building b = (Building) item;
                        if (currency.equals("")) {
                            currency = b.getCurrency();
                        } else if (!b.getCurrency().equals(currency)) {
                            enableCosts = false;
                            break;
                        }
                    }
                }
                moreFiltersFragment.costEnabled = enableCosts;
                moreFiltersFragment.maxPrice = this_5.maxCostPerHour;
                moreFiltersFragment.noCost = this_5.unlimitedCost;
                moreFiltersFragment.hasCapacity = this_5.locationType.getCategory() == "SPACE";
                moreFiltersFragment.reservablesEnabled = this_5.locationType.getCategory() == "SPACE";
                moreFiltersFragment.reservablesChecked = this_5.reservablesOnly;
                Building firstBuilding;
                // The dialog shows the currency of the first selected building; with none selected
                // its currency is left as it was.
                if (this_5.selectedBuildings != null && this_5.selectedBuildings.size() > 0) {
                    firstBuilding = (Building) this_5.selectedBuildings.get(0);
                } else {
                    firstBuilding = null;
                }
                if (firstBuilding != null) {
                    moreFiltersFragment.currency = firstBuilding.getCurrency();
                }
                // `LocationFilterListener` gets both the fragment and the dialog, so applying
                // filters can update the fragment from the dialog's state.
                moreFiltersFragment.presenter = new LocationFilterListener(this_5, moreFiltersFragment);
                moreFiltersFragment.show(this_5.getFragmentManager(), "MoreFiltersFragment");
                break;
            }
            default: {
                // Reached for every `actionType` other than 0 to 4, with the fragment cast to
                // `MyBookingsFragment`.
                MyBookingsFragment myBookingsFragment = (MyBookingsFragment) this.fragment;
                CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.createWithDates(new ArrayList<>());
                // `maxDate` is assembled from three values of one freshly created `DateTime`,
                // and the dialog starts with no preselected dates.
                DateTime now = new DateTime();
                calendarDialogFragment.maxDate = LocalDate.of(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
                calendarDialogFragment.isEnabled = false;
                calendarDialogFragment.rangeEnd = 365;
                calendarDialogFragment.titleText = myBookingsFragment.getString(R.string.my_bookings_title_calendar);
                calendarDialogFragment.selectionMode = CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE;
                // The chosen period comes back to the bookings fragment both as target fragment
                // (request code 0) and through `FragmentResponseCallback` (6).
                calendarDialogFragment.setTargetFragment(myBookingsFragment, 0);
                calendarDialogFragment.pendingCallback = new FragmentResponseCallback(myBookingsFragment, 6);
                calendarDialogFragment.show(myBookingsFragment.getFragmentManager(), "CalendarDialogFragment");
                break;
            }
        }
    }
}
