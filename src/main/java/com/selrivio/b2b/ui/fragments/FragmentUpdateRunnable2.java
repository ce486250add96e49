/*
 * Refreshes one piece of UI state, selected by `actionType`. The cases are: the blocked-date
 * notice of a booking, the info message of an edited booking, the features line of a fixed
 * resource, a supervised booking reload with its snackbar, an automatic tap on the first shift, a
 * button re-enable, a week-view reload, or hiding a map. For cases 0 to 2 the target is the
 * fragment itself; the other cases receive a callback or runnable and reach the fragment through
 * its field. Every case touches views, so the runnable is meant to run on the Android main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.ui.adapters.SubtitleViewHolder;

import logging.ErrorLogger;
import app.util.BookingUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class FragmentUpdateRunnable2 implements Runnable {
    /**
     * Chooses the case in `run`; any value from 7 upward takes the map-hiding default.
     */
    public final int actionType;
    public final Object target;

    public FragmentUpdateRunnable2(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0: {
                BookingFragment this_ = (BookingFragment) this.target;
                String auxTxtInfo = "";
                // The checked instant is derived from the fragment's time zone and
                // `startDateMillis`, so day boundaries follow that zone.
                BaseDateTime dateTime = new DateTime(this_.timeZone).withMillis(this_.startDateMillis);
                boolean isDateBlocked = this_.isDateBlocked();
                // When both checks match, the holiday text wins because it is assigned second.
                if (BookingUtils.isWorkingDay(dateTime.getMillis(), this_.timeZone)) {
                    auxTxtInfo = this_.getResources().getString(R.string.info_date_blocked_status);
                }
                if (BookingUtils.isDateInList(dateTime.getMillis(), this_.timeZone, this_.excludedDates)) {
                    auxTxtInfo = this_.getResources().getString(R.string.info_date_blocked_holiday);
                }
                // Visibility follows `isDateBlocked()` alone. A blocked date matching neither
                // check shows the card with empty text, and an unblocked date hides the card even
                // if a text was chosen.
                if (isDateBlocked) {
                    this_.txtInfoDateBlocked.setText(auxTxtInfo);
                    this_.cardViewInfoDateBlocked.setVisibility(View.VISIBLE);
                    android.support.v4.media.session.d_2.g(this_.checkAvailabilityView, false, 0);
                    return;
                }
                this_.txtInfoDateBlocked.setText(auxTxtInfo);
                this_.cardViewInfoDateBlocked.setVisibility(View.GONE);
                this_.updateCheckAvailabilityVisibility();
                return;
            }
            case 1: {
                EditBookingContactFragment booking = (EditBookingContactFragment) this.target;
                String auxTxtInfo = "";
                // The recurrence notice is the default text whenever the booking has a non-empty
                // recurrent id.
                if (booking.booking != null && booking.booking.getRecurrentId() != null && !booking.booking.getRecurrentId().equals("")) {
                    auxTxtInfo = booking.getResources().getString(R.string.edit_booking_recurrence_info);
                }
                BaseDateTime auxRecurrencyStartDateTime = new DateTime(booking.timeZone).withMillis(booking.startMs);
                BaseDateTime auxBookingStartDateTime = new DateTime(booking.timeZone).withMillis(booking.startMs);
                boolean dateBookingInBlackList = BookingUtils.isDateInList(auxBookingStartDateTime.getMillis(), booking.timeZone, booking.extraAttendees);
                boolean dateBookingInHolidayList = BookingUtils.isWorkingDay(auxBookingStartDateTime.getMillis(), booking.timeZone);
                // Only when the start instant is on the `extraAttendees` list or passes
                // `isWorkingDay` is a date text chosen: holiday text over status text. A non-empty
                // choice replaces the recurrence notice; for example, a recurrent booking on a
                // listed date shows the holiday text instead.
                if (dateBookingInHolidayList || dateBookingInBlackList) {
                    String txtInfoBookingDate = "";
                    if (BookingUtils.isWorkingDay(auxRecurrencyStartDateTime.getMillis(), booking.timeZone)) {
                        txtInfoBookingDate = booking.getResources().getString(R.string.info_date_blocked_status);
                    }
                    if (BookingUtils.isDateInList(auxRecurrencyStartDateTime.getMillis(), booking.timeZone, booking.extraAttendees)) {
                        txtInfoBookingDate = booking.getResources().getString(R.string.info_date_blocked_holiday);
                    }
                    if (!txtInfoBookingDate.equals("")) {
                        auxTxtInfo = txtInfoBookingDate;
                    }
                }
                booking.txtInfoMessage.setText(auxTxtInfo);
                // The card is shown only when some text remains, so a plain single booking on a
                // free date hides it.
                booking.cardViewInfoMessage.setVisibility(!auxTxtInfo.equals("") ? View.VISIBLE : View.GONE);
                return;
            }
            case 2: {
                InfoFixedResourceFragment fixedParking = (InfoFixedResourceFragment) this.target;
                // Hidden first, so the layout stays hidden when the list is `null` or yields no
                // text.
                fixedParking.layoutFeatures.setVisibility(View.GONE);
                ArrayList pendingList = fixedParking.pendingList;
                String featuresStr;
                if (pendingList != null) {
                    String txtFeaturesParsed = "";
                    // Each feature name is appended followed by ", " (features A and B give "A, B,
                    // "), and `trimEnd` then processes that string with arguments 2 and 0.
                    for (Object item : pendingList) {
                        Feature feature = (Feature) item;
                        txtFeaturesParsed = ErrorLogger.newBuilder(txtFeaturesParsed).append(feature.getName()).append(", ").toString();
                    }
                    featuresStr = ErrorLogger.trimEnd(2, 0, txtFeaturesParsed);
                } else {
                    featuresStr = "";
                }
                if (featuresStr.equals("")) {
                    fixedParking.layoutFeatures.setVisibility(View.GONE);
                    return;
                } else {
                    fixedParking.layoutFeatures.setVisibility(View.VISIBLE);
                    fixedParking.textViewFeatures.setText(featuresStr);
                    return;
                }
            }
            case 3: {
                ApiResponseCallback pendingApproveOrRejectCallback = (ApiResponseCallback) this.target;
                // The target is the approve/reject callback; its fragment is reloaded by the
                // supervised booking's start millis and the booking id before the resource info is
                // redrawn.
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) pendingApproveOrRejectCallback.fragment;
                String associatedId = infoSupervisedBookingFragment.bookingId;
                infoSupervisedBookingFragment.loadBooking(infoSupervisedBookingFragment.supervisedBooking.getStartDateMillis(), associatedId);
                infoSupervisedBookingFragment.showResourceInfo(infoSupervisedBookingFragment.selectedResource);
                // Event code 60004 shows the exchange-completed snackbar, 60005 the
                // attendee-changed one, and any other code shows none.
                if (infoSupervisedBookingFragment.pendingEventCode == 60004) {
                    GlobalApplication.showSnackbar(infoSupervisedBookingFragment.coordinatorLayout, infoSupervisedBookingFragment.getResources().getString(R.string.supervised_exchange_completed));
                    return;
                } else if (infoSupervisedBookingFragment.pendingEventCode == 60005) {
                    GlobalApplication.showSnackbar(infoSupervisedBookingFragment.coordinatorLayout, infoSupervisedBookingFragment.getResources().getString(R.string.supervised_attendee_changed_correctly));
                    return;
                }
                return;
            }
            case 4: {
                // The target here is a `FragmentUpdateRunnable` whose own target is the parking
                // fragment.
                ParkingBookingFragment this_5 = (ParkingBookingFragment) ((FragmentUpdateRunnable) this.target).target;
                try {
                    // Only when the shifts list exists and its `H` flag is set is the view of the
                    // holder returned for 0 clicked, and only if that holder is checkable. Any
                    // exception, such as a holder of another type, is logged and the click is
                    // skipped.
                    if (this_5.recyclerViewShifts != null && this_5.recyclerViewShifts.isLaidOut()) {
                        SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) this_5.recyclerViewShifts.findViewHolderForAdapterPosition(0);
                        if ((subtitleViewHolder).checkable) {
                            this_5.recyclerViewShifts.findViewHolderForAdapterPosition(0).itemView.performClick();
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.i("ParkingBookingFragment", "Exception");
                    return;
                }
            }
            case 5: {
                // Passes the callback's `cancelHandler` view, cast to `Button`, with `true`; case
                // 0 passes `false` for the check-availability view.
                android.view.View view = (android.view.View) ((BookingRequestCallback) this.target).cancelHandler;
                android.support.v4.media.session.d_2.g((Button) view, true, 0);
                return;
            }
            case 6: {
                InfoResourceFragment recurringDate = ((InfoResourceCallback) this.target).fragment;
                // After the week view, schedule and time-zone text are reloaded, the five cached
                // day values are reset to `null` so none of them carries over from before the
                // reload.
                InfoResourceFragment.setupWeekView(recurringDate);
                InfoResourceFragment.loadScheduleInfo(recurringDate);
                InfoResourceFragment.updateTimeZoneText(recurringDate);
                recurringDate.cachedHoliday = null;
                recurringDate.cachedBlacklisted = null;
                recurringDate.cachedSmartParking = null;
                recurringDate.cachedPastDay = null;
                recurringDate.cachedPastEndTime = null;
                InfoResourceFragment.runOnMainThread(recurringDate);
                return;
            }
            default: {
                ((ShowMapFragment) ((MapImageLoadListener) this.target).fragment).hideMap();
                return;
            }
        }
    }
}
