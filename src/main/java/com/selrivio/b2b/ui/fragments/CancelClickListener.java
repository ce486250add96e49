/*
 * Runs one of several unrelated actions on different booking screens, chosen by the actionId given
 * at construction. Each branch casts the fragment to the screen class it reads from, so the id and
 * the fragment type must match, or that cast throws ClassCastException. Two branches open a
 * single-date CalendarDialogFragment. They build it from the host's time zone, its selected start
 * time and an advance-booking limit, and the date picked there goes back through a callback bound
 * to the host. The other branches copy a meeting link, pop the fragment with a result, open a map
 * of assigned resources, or open the parking filters dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;

import org.threeten.bp.LocalDate;
import org.joda.time.base.AbstractDateTime;
import app.util.BookingUtils;

/**
 * Click handler whose work happens in performAction, the hook it overrides from BaseClickListener.
 */
public final class CancelClickListener extends BaseClickListener {

    /**
     * Picks the branch in performAction. Ids 0 to 5 have their own cases, and any other value
     * falls to the default parking-filter branch, which casts the host to ParkingBookingFragment.
     */
    public final int actionId;
    /**
     * Host screen. It is held as SupportFragment, and each branch casts it to the concrete class
     * whose public fields it reads.
     */
    public final SupportFragment fragment;

    public CancelClickListener(SupportFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {
        switch (actionId) {
            case 0:
                // Hides the soft keyboard, using the coordinator layout's window token, before the
                // calendar dialog takes over the screen.
                InputMethodManager imm = (InputMethodManager) ((BookingDinnerFragment) fragment).getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((BookingDinnerFragment) fragment).coordinatorLayout.getWindowToken(), 0);
                DateTime now = new DateTime(((BookingDinnerFragment) fragment).timeZone);
                boolean noLimitAvailable = GlobalApplication.isDigitalDisconnectionAllowed(((BookingDinnerFragment) fragment).locationType.getCategory());
                // When the global advance-days setting for this category is 0, the selected
                // building's dining-area rule supplies the maximum advance. If no building or rule
                // is set, the value stays 0.
                int advanceDays = GlobalApplication.getAdvanceBookingDays(((BookingDinnerFragment) fragment).locationType.getCategory());
                if (advanceDays == 0) {
                    if (((BookingDinnerFragment) fragment).selectedBuilding != null
                            && ((BookingDinnerFragment) fragment).selectedBuilding.getDinningAreaRule() != null) {
                        advanceDays = ((BookingDinnerFragment) fragment).selectedBuilding.getDinningAreaRule().getMaximumAdvance();
                    }
                }
                // max is derived from the current time in the host's zone and the advance day
                // count. Its day, month and year become maxDate below.
                AbstractDateTime max = now.plusDays(advanceDays);
                ArrayList<Long> list = new ArrayList<>();
                // The host's selected start time, read in its own time zone, gives the date the
                // dialog opens on.
                AbstractDateTime currentItem = new DateTime(((BookingDinnerFragment) fragment).selectedStartMs)
                        .withZone(((BookingDinnerFragment) fragment).timeZone);
                CalendarPickerView.SelectionMode calendarViewMode = CalendarPickerView.SelectionMode.SINGLE;
                // The three parts are read in the order CalendarDate.of takes them: day, month,
                // year.
                int day = currentItem.getYear();
                int month = currentItem.getMonthOfYear();
                int year = currentItem.getDayOfMonth();
                LocalDate initialDate =
                        LocalDate.of(day, month, year);
                LocalDate maxDate = LocalDate.of(max.getYear(), max.getMonthOfYear(), max.getDayOfMonth());
                LocalDate enabledDate = null;
                // When the category allows digital disconnection, BookingUtils.skipDatesInList
                // adjusts maxDate against the host's disabledDates. Otherwise maxDate is used
                // unchanged.
                if (noLimitAvailable) {
                    enabledDate = BookingUtils.skipDatesInList(maxDate, ((BookingDinnerFragment) fragment).disabledDates);
                } else {
                    enabledDate = maxDate;
                }
                // The current date is assembled from three separate DateTime.x calls for the same
                // zone, one call for each part.
                LocalDate currentDate = LocalDate.of(DateTime.now(((BookingDinnerFragment) fragment).timeZone).getYear(),
                        DateTime.now(((BookingDinnerFragment) fragment).timeZone).getMonthOfYear(),
                        DateTime.now(((BookingDinnerFragment) fragment).timeZone).getDayOfMonth());
                // The dialog is created with the start date and then configured field by field
                // before it is shown.
                CalendarDialogFragment fragmentDialog = CalendarDialogFragment.createWithDate(initialDate);
                fragmentDialog.initialDate = enabledDate;
                fragmentDialog.maxDate = currentDate;
                fragmentDialog.selectedDates = ((BookingDinnerFragment) fragment).disabledDates;
                fragmentDialog.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
                // The target fragment, with request code 0, and pendingCallback both point back at
                // the dinner booking screen, so the picked date reaches it.
                fragmentDialog.setTargetFragment(fragment, 0);
                fragmentDialog.pendingCallback = new FragmentResponseCallback((BookingDinnerFragment) fragment, 0);
                fragmentDialog.show(((BookingDinnerFragment) fragment).getFragmentManager(), "CalendarDialogFragment");
                break;
            case 1:
                // Copies the booking's online meeting URL to the system clipboard as plain text
                // labelled "simple text", then confirms with a snackbar on the info screen.
                String joinLink = ((InfoBookingFragment) fragment).booking.getOnlineMeetingUrl();
                ClipboardManager clipboard = (ClipboardManager)
                        ((InfoBookingFragment) fragment).getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", joinLink);
                clipboard.setPrimaryClip(clip);
                GlobalApplication.showSnackbar(((InfoBookingFragment) fragment).coordinatorLayoutSnackBar,
                        ((InfoBookingFragment) fragment).getContext().getResources().getString(R.string.copy_url_space_link_toast_text));

                break;
            case 2:
                // Returns result code 0 with no bundle to the previous fragment, then pops this
                // fragment. Case 4 does exactly the same.
                fragment.setFragmentResult(0, null);
                fragment.pop();
                break;
            // Same calendar flow as case 0, but for EditBookingContactFragment. The category comes
            // from the booking's resource type, and equals is called on that type, so it must not
            // be null.
            case 3:
                ((EditBookingContactFragment) fragment).hideKeyboard();
                DateTime now2 = new DateTime(((EditBookingContactFragment) fragment).timeZone);
                String type = ((EditBookingContactFragment) fragment).booking.getResourceType();
                boolean noLimitAvailable2 = GlobalApplication.isDigitalDisconnectionAllowed(type);
                int advanceDays2 = GlobalApplication.getAdvanceBookingDays(type);
                if (advanceDays2 == 0) {
                    // The fallback to the resource rule's maximum advance applies only to
                    // WORKSTATION and SPACE types, and only when the resource and its rule are
                    // present.
                    if ((type.equals("WORKSTATION") || type.equals("SPACE"))
                            && ((EditBookingContactFragment) fragment).booking.getResource() != null &&
                            ((EditBookingContactFragment) fragment).booking.getResource().getResourceRule() != null) {
                        advanceDays2 = ((EditBookingContactFragment) fragment).booking.getResource().getResourceRule().getMaximumAdvance();
                    }
                }
                AbstractDateTime max2 = now2.plusDays(advanceDays2);
                ArrayList<Long> list2 = new ArrayList();
                AbstractDateTime currentItem2 = new DateTime(((EditBookingContactFragment) fragment).startMs)
                        .withZone(((EditBookingContactFragment) fragment).timeZone);
                int day2 = currentItem2.getYear();
                int month2 = currentItem2.getMonthOfYear();
                int year2 = currentItem2.getDayOfMonth();

                LocalDate initialDate2 =
                        LocalDate.of(day2, month2, year2);
                LocalDate maxDate2 = LocalDate.of(max2.getYear(), max2.getMonthOfYear(), max2.getDayOfMonth());
                LocalDate enabledDate2 = null;
                if (noLimitAvailable2) {
                    // This screen passes its extraAttendees list, not disabledDates, to
                    // skipDatesInList and as the dialog's selectedDates.
                    enabledDate2 = BookingUtils.skipDatesInList(maxDate2, ((EditBookingContactFragment) fragment).extraAttendees);
                } else {
                    enabledDate2 = maxDate2;
                }
                CalendarDialogFragment fragmentDialog2 = CalendarDialogFragment.createWithDate(initialDate2);
                fragmentDialog2.selectedDates = ((EditBookingContactFragment) fragment).extraAttendees;
                // Only this calendar branch sets enabled on the dialog.
                fragmentDialog2.isEnabled = true;
                fragmentDialog2.initialDate = enabledDate2;
                fragmentDialog2.maxDate = LocalDate.of(DateTime.now(((EditBookingContactFragment) fragment).timeZone).getYear(),
                        DateTime.now(((EditBookingContactFragment) fragment).timeZone).getMonthOfYear(),
                        DateTime.now(((EditBookingContactFragment) fragment).timeZone).getDayOfMonth());
                fragmentDialog2.selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
                fragmentDialog2.setTargetFragment(fragment, 0);
                // Unlike case 0, the result comes back through SelectorFragmentCallback2 with
                // argument 1.
                fragmentDialog2.pendingCallback = new FragmentCallback2((EditBookingContactFragment) fragment, 1);
                fragmentDialog2.show(((EditBookingContactFragment) fragment).getFragmentManager(),
                        "CalendarDialogFragment");
                break;
            case 4:
                fragment.setFragmentResult(0, null);
                fragment.pop();
                break;
            case 5:
                // Does nothing until the booking info and its assigned resources have loaded. Then
                // every AssignedResource is converted with toMapItem, and the whole list is shown
                // on the map with -1 and true.
                if ((((InfoSupervisedBookingFragment) fragment).bookingInfoResponse) != null
                        && ((InfoSupervisedBookingFragment) fragment).bookingInfoResponse.getAssignedResources() != null) {
                    ArrayList allItems = new ArrayList<>();
                    for (AssignedResource _resource : ((InfoSupervisedBookingFragment) fragment).bookingInfoResponse.getAssignedResources()) {
                        allItems.add(InfoSupervisedBookingFragment.toFreeWorkstation(_resource));
                    }
                    String title = "";
                    // An empty booking title falls back to the manage_booking string. getTitle
                    // must not return null, because equals is called on it.
                    if (((InfoSupervisedBookingFragment) fragment).supervisedBooking.getTitle().equals("")) {
                        title = ((InfoSupervisedBookingFragment) fragment).getResources().getString(R.string.manage_booking);
                    } else {
                        title = ((InfoSupervisedBookingFragment) fragment).supervisedBooking.getTitle();
                    }
                    ((InfoSupervisedBookingFragment) fragment).openShowMap(allItems, -1, true, title);
                }
                break;
            default:
                // Opens the parking filters dialog pre-filled from the host's available and
                // selected features, its cost limits and its electric-charger choice. Capacity is
                // reset to 0, and reservables are turned off.
                MoreFiltersDialogFragment moredialog = new MoreFiltersDialogFragment();
                moredialog.setFeatures(((ParkingBookingFragment) fragment).availableFeatures);
                moredialog.setSelectedFeatures(((ParkingBookingFragment) fragment).selectedFeatures);
                moredialog.selectCapacity(0);
                moredialog.maxPrice = ((ParkingBookingFragment) fragment).maxCostPerHour;
                moredialog.noCost = ((ParkingBookingFragment) fragment).noCostLimit;
                moredialog.hasCapacity = "SPACE".equals(((ParkingBookingFragment) fragment).locationType.getCategory());
                moredialog.reservablesEnabled = false;
                moredialog.hasElectricCharger = true;
                moredialog.electricChargerChecked = ((ParkingBookingFragment) fragment).electricCharger;
                // The currency is copied only when a building is selected. Otherwise the dialog
                // keeps its own value.
                if (((ParkingBookingFragment) fragment).selectedBuilding != null) {
                    moredialog.currency = ((ParkingBookingFragment) fragment).selectedBuilding.getCurrency();
                }
                // ParkingBookingHolder with argument 0 carries the dialog's choices back to the
                // parking screen.
                moredialog.presenter = new ParkingBookingHolder((ParkingBookingFragment) fragment, moredialog, 0);
                moredialog.show(((ParkingBookingFragment) fragment).getFragmentManager(), "MoreFiltersFragment");
                break;
        }
    }
}
