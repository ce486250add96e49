/*
 * Sends a click to one of four unrelated actions picked by the action code given at construction,
 * casting target to the type that action needs. Code 0 forwards the click to a holder's checkbox.
 * Code 1 hands calendar selections to a waiting callback. Code 2 sends an AssignAttendeeRequest
 * built from supervised bookings. Any other code opens a login help dialog. A target of the wrong
 * type for its code throws ClassCastException on click.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.assignattendee.request.AssignAttendeeRequest;
import com.selrivio.b2b.data.models.assignattendee.request.UnassignedBooking;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectionManager;
import com.selrivio.b2b.ui.auxiliary.LoginHelpDialogBuilder;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ResultCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.PopFragmentCallback;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import logging.ErrorLogger;

import java.util.ArrayList;

public final class ActionClickListener2 extends BaseClickListener
{
  public final int action;
  public final Object target;

  public ActionClickListener2(final int action, final Object target)
  {
    super();
    this.action = action;
    this.target = target;
  }

  @Override
  public final void performAction(final View view)
  {
    switch (action) {
      case 0: {
        final CheckboxViewHolder holder = (CheckboxViewHolder) target;
        // performClick runs the checkbox's own click handling, so a click on the row behaves like
        // a click on the box.
        holder.checkBox.performClick();
        break;
      }
      case 1: {
        final CalendarDialogFragment calendarDialog = (CalendarDialogFragment) target;
        final ResultCallback resultCallback = calendarDialog.pendingCallback;
        // With no pending callback the dialog stays open and nothing is returned.
        if (resultCallback != null) {
          final CalendarSelectionManager cal = calendarDialog.calendarController;
          final ArrayList selectedDays;

          // Period mode returns a two-item list, the first and last selected dates. Other modes
          // pass on the selectedDates list itself.
          if (cal.selectionMode == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE) {
            selectedDays = new ArrayList<>();
            selectedDays.add(cal.getFirstSelectedDate());
            selectedDays.add(cal.getLastSelectedDate());
          } else {
            selectedDays = cal.selectedDates;
          }
          resultCallback.onResult(selectedDays);
          calendarDialog.dismiss();
        }
        break;
      }
      case 2: {
        final SupervisedBookingFragmentParent supBookParent = (SupervisedBookingFragmentParent) target;
        // The loading view is shown before the call, and the response goes to PopFragmentCallback.
        supBookParent.showLoadingView(true, false);
        final AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        final AssignAttendeeRequest request = new AssignAttendeeRequest();
        final ArrayList<UnassignedBooking> bookings = new ArrayList<>();

        // Adds one UnassignedBooking per assigned resource, holding that resource's id and its
        // organizer's id.
        for (final AssignedResource assignedResource : supBookParent.assignedResources) {
          final UnassignedBooking booking = new UnassignedBooking();
          booking.setResourceId(assignedResource.getResource().getId());
          booking.setOrganizerId(assignedResource.getOrganizer().getId());
          bookings.add(booking);
        }
        request.setUnassignedBookings(bookings);
        final String bookingId = (String) com.orhanobut.hawk.Hawk.get("INFO_SUPERVISED_BOOKING_ID");
        // The header comes from the stored AUTHTOKEN with a "Bearer " prefix, and the booking id
        // is read under INFO_SUPERVISED_BOOKING_ID.
        supBookParent.logger.assignAttendeeToSupervisedBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", bookingId, request)
            .enqueue(new PopFragmentCallback(supBookParent));
        break;
      }
      default: {
        final FirstLoginActivity parent = (FirstLoginActivity) target;
        new LoginHelpDialogBuilder(parent, false).showDialog();
        break;
      }
    }
  }
}
