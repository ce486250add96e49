/*
 * Runnable that holds a task number and a target object. When run, it casts the target to the type
 * that number expects and performs one UI update or dialog on it. The caller must pair each number
 * with the matching target type, or the cast fails with ClassCastException at run time. Cases 1, 3
 * and 8 reach their fragment through a callback object's field, not directly. Any number outside 0
 * to 8 falls to the default branch, which expects a ParkingBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.UserGroupsAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

import app.util.BookingUtils;

public final class DeferredFragmentAction implements Runnable
{
  /**
   * Selects the branch in run. Values 0 to 8 have their own cases, and every other value is
   * treated as the parking-fragment dialog.
   */
  public final int task;
  /**
   * Its runtime type must match task: for example, task 0 needs a BookingDinnerFragment and task 5
   * a PendingCloseTask.
   */
  public final Object target;
  
  public DeferredFragmentAction(int paramInt, Object paramObject)
  {
    this.task = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void run()
  {
    switch (this.task)
    {
    case 0:
      {
        BookingDinnerFragment fragment = (BookingDinnerFragment) this.target;
        DateTimeZone zone = fragment.timeZone;
        // Sets the selected start instant in the fragment's time zone, so the working-day and
        // holiday checks read the date as seen in that zone.
        BaseDateTime time = new DateTime(zone).withMillis(fragment.selectedStartMs);
        boolean noSlots = fragment.isSelectedDateBlocked();
        // The blocked-status text is chosen only for working days; a non-working day starts with
        // an empty message.
        String message = BookingUtils.isWorkingDay(time.getMillis(), fragment.timeZone) ? fragment.getResources().getString(R.string.info_date_blocked_status)
            : "";
        // A date in disabledDates gets the holiday text. Because this check comes second, it
        // overrides the status text.
        if (BookingUtils.isDateInList(time.getMillis(), fragment.timeZone, fragment.disabledDates))
        {
          message = fragment.getResources().getString(R.string.info_date_blocked_holiday);
        }
        // When the date is blocked, the no-slot panel shows the chosen message, which is empty on
        // a non-working, non-holiday date. Otherwise the panel is hidden, but only if it was
        // visible.
        if (noSlots)
        {
          fragment.txtDialogNoSlot.setText(message);
          fragment.layoutDialogNoSlot.setVisibility(View.VISIBLE);
        }
        else if (fragment.layoutDialogNoSlot.getVisibility() == View.VISIBLE)
        {
          fragment.layoutDialogNoSlot.setVisibility(View.GONE);
        }
        // The book button is enabled exactly when the date is not blocked.
        fragment.updateBookButton(!noSlots);
        return;
      }
    case 1:
      {
        FragmentResponseCallback3 callback = (FragmentResponseCallback3) this.target;
        ArrayList attendees = ((EditBookingContactFragment) callback.owner).attendees;
        // A null or empty list clears the label. Exactly one attendee uses attendee_sufix_person,
        // so 1 shows as "1 " plus that text, while 3 shows as "3 " plus attendee_sufix.
        if (attendees != null && attendees.size() > 0)
        {
          if (((EditBookingContactFragment) callback.owner).attendees.size() == 1)
          {
            ((EditBookingContactFragment) callback.owner).txtAttendeesView
                .setText(((EditBookingContactFragment) callback.owner).attendees.size() + " "
                + ((EditBookingContactFragment) callback.owner).getResources()
                .getString(R.string.attendee_sufix_person));
          }
          else
          {
            ((EditBookingContactFragment) callback.owner).txtAttendeesView
                .setText(((EditBookingContactFragment) callback.owner).attendees.size() + " "
                + ((EditBookingContactFragment) callback.owner).getResources()
                .getString(R.string.attendee_sufix));
          }
        }
        else
        {
          ((EditBookingContactFragment) callback.owner).txtAttendeesView.setText("");
        }
        return;
      }
    case 2:
      {
        InfoBookingFragment fragment = (InfoBookingFragment) this.target;
        // Both attendance buttons are reset before any status is applied. An organizer, or a
        // booking without invitation info, therefore ends with both buttons in their reset state.
        fragment.resetAttendanceButton(fragment.btnYes);
        fragment.resetAttendanceButton(fragment.btnMaybe);
        // A non-organizer booking is cast to UserIsInvited to read its invitation, so every such
        // booking must have that type.
        if (!fragment.booking.isOrganicer())
        {
          InvitationInfo invitationInfo = ((UserIsInvited) fragment.booking).getInvitationInfo();
          if (invitationInfo != null)
          {
            fragment.updateAttendanceButtons(invitationInfo.getStatus());
            Log.e("PRUEBACOCO", invitationInfo.getStatus());
          }
        }
        return;
      }
    case 3:
      {
        RequestCallback callback = (RequestCallback) this.target;
        InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) callback.fragment;
        String timezone = fragment.bookingId;
        // Reloads the booking at the supervised booking's start millis, with bookingId as the
        // second argument, before the snackbar confirms the start for everyone.
        fragment.loadBooking(fragment.supervisedBooking.getStartDateMillis(), timezone);
        InfoSupervisedBookingFragment supervisedFragment = (InfoSupervisedBookingFragment) callback.fragment;
        GlobalApplication.showSnackbar(supervisedFragment.coordinatorLayout,
            supervisedFragment.getResources().getString(R.string.supervised_booking_start_for_everyone));
        return;
      }
    case 4:
      {
        UserGroupsOfficeFragment fragment = (UserGroupsOfficeFragment) this.target;
        UserResources userResources = GlobalApplication.userResources;
        // The group list is shown only when the shared userResources exist and hold at least one
        // office group. A null resource, a null list or an empty list all show the no-groups
        // layout instead.
        if (userResources != null && userResources.getUserOfficeGroups() != null && !userResources.getUserOfficeGroups().isEmpty())
        {
          fragment.layoutNoGroups.setVisibility(View.GONE);
          fragment.recyclerViewGroups.setVisibility(View.VISIBLE);
          List userOfficeGroups = userResources.getUserOfficeGroups();
          // The adapter gets a new ArrayList, so adding or removing entries in the shared list
          // does not change the adapter's list.
          ArrayList groups = new ArrayList<>(userOfficeGroups);
          RecyclerView recyclerViewGroups = fragment.recyclerViewGroups;
          fragment.getContext();
          // A fresh vertical LinearLayoutManager and a new adapter are installed on every run,
          // replacing whatever the RecyclerView had.
          recyclerViewGroups.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
          fragment.recyclerViewGroups.setAdapter(new UserGroupsAdapter(groups, fragment));
          if (fragment.recyclerViewGroups.getAdapter() != null)
          {
            fragment.recyclerViewGroups.getAdapter().notifyDataSetChanged();
          }
        }
        else
        {
          fragment.layoutNoGroups.setVisibility(View.VISIBLE);
          fragment.recyclerViewGroups.setVisibility(View.GONE);
        }
        // The loading view is hidden in both branches, after the list or the empty state has been
        // set.
        fragment.showLoadingView(false, false);
        return;
      }
    case 5:
      {
        PendingCloseTask closeTask = (PendingCloseTask) this.target;
        // The cancelled flag is checked when this runnable executes, so a cancel that lands before
        // then suppresses the call.
        if (!closeTask.state.cancelled)
        {
          android.support.v4.media.session.d_2.g(closeTask.target, true, 0);
        }
        return;
      }
    case 6:
      {
        ErrorDialogConfig config = new ErrorDialogConfig();
        Fragment fragment = (BookingFragment) this.target;
        config.title = fragment.getResources().getString(R.string.msg_dialog_not_resources_available_range_title);
        config.message = fragment.getResources().getString(R.string.msg_sala_no_recursos_disponibles_desc);
        // The positive button's listener is built with 3 and this runnable; the default branch
        // builds the same dialog with 7.
        config.positiveAction = new BookingActionListener(3, this);
        config.positiveLabel = fragment.getResources().getString(R.string.dialogverdisponibilidad);
        config.cancelable = true;
        config.negativeLabel = fragment.getResources().getString(R.string.volver);
        CustomErrorDialogFragment.newInstance(config).show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
        return;
      }
    case 7:
      {
        ErrorDialogConfig config = new ErrorDialogConfig();
        InfoSupervisedBookingFragment fragment = (InfoSupervisedBookingFragment) this.target;
        config.title = fragment.getResources().getString(R.string.max_attendees_reached_title_dialog);
        config.message = fragment.getResources().getString(R.string.max_attendees_reached_message_dialog);
        config.positiveLabel = fragment.getResources().getString(R.string.accept);
        config.cancelable = true;
        config.negativeLabel = fragment.getResources().getString(R.string.exit);
        // No positive action is set, so both buttons carry only labels. The dialog is shown
        // through the fragment's showDialog, not through CustomErrorDialogFragment directly.
        fragment.showDialog(config);
        return;
      }
    case 8:
      // Any exception while reaching the fragment or its resources is caught and logged, so it
      // does not propagate out of run.
      try
      {
        MyBookingsFragment fragment = ((MyBookingsCallback) this.target).fragment;
        fragment.showMessage(2001, fragment.getResources().getString(R.string.check_out_correctly));
      }
      catch (Exception exception)
      {
        Log.e("MyBookingsFragment", exception.getLocalizedMessage());
      }
      return;
    default:
      {
        Fragment fragment = (ParkingBookingFragment) this.target;
        // Without a fragment manager, no dialog is shown at all.
        if (fragment.getFragmentManager() != null)
        {
          ErrorDialogConfig config = new ErrorDialogConfig();
          config.title = fragment.getResources().getString(R.string.msg_dialog_not_resources_available_range_title);
          config.message = fragment.getResources().getString(R.string.msg_sala_no_recursos_disponibles_desc);
          config.positiveAction = new BookingActionListener(7, this);
          config.positiveLabel = fragment.getResources().getString(R.string.dialogverdisponibilidad);
          config.cancelable = true;
          config.negativeLabel = fragment.getResources().getString(R.string.volver);
          CustomErrorDialogFragment.newInstance(config).show(fragment.getFragmentManager(), "CustomErrorDialogFragment");
        }
        return;
      }
    }
  }
}
