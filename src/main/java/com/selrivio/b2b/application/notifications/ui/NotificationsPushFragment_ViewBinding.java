/*
 * Wires the views of a notifications push layout into the fields of a NotificationsPushFragment
 * and later releases them. The constructor looks up every id under the given root view through
 * ButterKnife's Utils, which throw an IllegalStateException naming the field when a required view
 * is missing or has the wrong type. unbind nulls the stored target first and then each bound
 * field, so it must follow construction and may run only once.
 */
package com.selrivio.b2b.application.notifications.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

/**
 * Implements Unbinder so the fragment can release all of these views through one unbind call.
 */
public class NotificationsPushFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null marks the bindings as already
   * cleared.
   */
  private NotificationsPushFragment target;

  @Override
  public void unbind() {
    NotificationsPushFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no reference to these
    // views after unbind.
    target.switchLocalCreationBooking = null;
    target.spinnerBeginBooking = null;
    target.spinnerEndBooking = null;
    target.txtStartBookingTitle = null;
    target.layoutStartBookingTime = null;
    target.layoutEndBookingTime = null;
    target.layoutSmartParkingRoutineStarted = null;
    target.txtSmartParkingRoutineStartedTitle = null;
    target.switchSmartParkingRoutineStarted = null;
    target.layoutSmartParkingRoutineStartedReminder = null;
    target.spinnerSmartParkingRoutineStartedReminder = null;
  }

  public NotificationsPushFragment_ViewBinding(NotificationsPushFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the lines below reach the
    // same result in two steps, and the quoted field name only feeds the error message.
    target.switchLocalCreationBooking = Utils.findRequiredViewAsType(source, R.id.switch_creation_booking_device, "field 'switchLocalCreationBooking'", SwitchPlus.class);
    // The spinner fields are cast to TextView, so the views at these ids must be a TextView or a
    // subclass of it.
    target.spinnerBeginBooking = Utils.castView(Utils.findRequiredView(source, R.id.spinner_local_reminder_begin_booking, "field 'spinnerBeginBooking'"), R.id.spinner_local_reminder_begin_booking, "field 'spinnerBeginBooking'", TextView.class);
    target.spinnerEndBooking = Utils.castView(Utils.findRequiredView(source, R.id.spinner_local_reminder_end_booking, "field 'spinnerEndBooking'"), R.id.spinner_local_reminder_end_booking, "field 'spinnerEndBooking'", TextView.class);
    target.txtStartBookingTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_configuration_reminders, "field 'txtStartBookingTitle'"), R.id.txt_configuration_reminders, "field 'txtStartBookingTitle'", TextView.class);
    target.layoutStartBookingTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_booking_time, "field 'layoutStartBookingTime'"), R.id.layout_start_booking_time, "field 'layoutStartBookingTime'", ConstraintLayout.class);
    target.layoutEndBookingTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_booking_time, "field 'layoutEndBookingTime'"), R.id.layout_end_booking_time, "field 'layoutEndBookingTime'", ConstraintLayout.class);
    target.layoutSmartParkingRoutineStarted = Utils.castView(Utils.findRequiredView(source, R.id.layout_smart_parking_routine_started, "field 'layoutSmartParkingRoutineStarted'"), R.id.layout_smart_parking_routine_started, "field 'layoutSmartParkingRoutineStarted'", LinearLayout.class);
    target.txtSmartParkingRoutineStartedTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_smart_parking_routine_started_title, "field 'txtSmartParkingRoutineStartedTitle'"), R.id.txt_smart_parking_routine_started_title, "field 'txtSmartParkingRoutineStartedTitle'", TextView.class);
    // Bound as SwitchPlus, the same type as switchLocalCreationBooking above.
    target.switchSmartParkingRoutineStarted = Utils.castView(Utils.findRequiredView(source, R.id.switch_smart_parking_routine_started_title, "field 'switchSmartParkingRoutineStarted'"), R.id.switch_smart_parking_routine_started_title, "field 'switchSmartParkingRoutineStarted'", SwitchPlus.class);
    target.layoutSmartParkingRoutineStartedReminder = Utils.castView(Utils.findRequiredView(source, R.id.layout_smart_parking_routine_started_reminder, "field 'layoutSmartParkingRoutineStartedReminder'"), R.id.layout_smart_parking_routine_started_reminder, "field 'layoutSmartParkingRoutineStartedReminder'", ConstraintLayout.class);
    target.spinnerSmartParkingRoutineStartedReminder = Utils.castView(Utils.findRequiredView(source, R.id.spinner_smart_parking_routine_started_reminder, "field 'spinnerSmartParkingRoutineStartedReminder'"), R.id.spinner_smart_parking_routine_started_reminder, "field 'spinnerSmartParkingRoutineStartedReminder'", TextView.class);
  }
}
