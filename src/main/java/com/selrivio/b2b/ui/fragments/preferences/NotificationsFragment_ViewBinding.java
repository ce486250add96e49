/*
 * Connects NotificationsFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by its resource id in source, casts it to
 * the field's type and assigns it straight into the fragment's public field. unbind releases those
 * references by setting every field back to null and dropping the link to the fragment. It
 * therefore takes effect only once, after construction, and later calls do nothing.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

import bindings.BindingUtils;

/**
 * Implements Unbinder, so the owner can release all bindings through that interface without
 * knowing the fields.
 */
public class NotificationsFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled; unbind sets it to null to mark the binding as
     * released.
     */
    private NotificationsFragment target;

    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;
        // This field passes id, description and class to one helper, while the lines below nest
        // findRequiredView inside castView with the same three values.
        target.switchEmailCreationBooking = BindingUtils.findRequiredViewAsType(source, R.id.switch_creation_booking_email, "field 'switchEmailCreationBooking'", SwitchPlus.class);
        target.switchLocalCreationBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_creation_booking_device, "field 'switchLocalCreationBooking'"), R.id.switch_creation_booking_device, "field 'switchLocalCreationBooking'", SwitchPlus.class);
        target.switchLocalStartBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_start_booking_device, "field 'switchLocalStartBooking'"), R.id.switch_start_booking_device, "field 'switchLocalStartBooking'", SwitchPlus.class);
        // The spinner fields are bound as plain TextViews, matching how the fragment sets their
        // text directly.
        target.spinnerBeginBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.spinner_local_reminder_begin_booking, "field 'spinnerBeginBooking'"), R.id.spinner_local_reminder_begin_booking, "field 'spinnerBeginBooking'", TextView.class);
        target.switchLocalEndBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_end_booking_device, "field 'switchLocalEndBooking'"), R.id.switch_end_booking_device, "field 'switchLocalEndBooking'", SwitchPlus.class);
        target.spinnerEndBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.spinner_local_reminder_end_booking, "field 'spinnerEndBooking'"), R.id.spinner_local_reminder_end_booking, "field 'spinnerEndBooking'", TextView.class);
        target.switchLocalCheckInBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_checkin_booking_device, "field 'switchLocalCheckInBooking'"), R.id.switch_checkin_booking_device, "field 'switchLocalCheckInBooking'", SwitchPlus.class);
        target.switchEmailExpirationBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_expiration_booking_email, "field 'switchEmailExpirationBooking'"), R.id.switch_expiration_booking_email, "field 'switchEmailExpirationBooking'", SwitchPlus.class);
        target.switchLocalExpirationBooking = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_expiration_booking_device, "field 'switchLocalExpirationBooking'"), R.id.switch_expiration_booking_device, "field 'switchLocalExpirationBooking'", SwitchPlus.class);

        // Title views; the fragment applies the application typeface to each of them in
        // loadPreferences.
        target.textTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.notifications_title, "field 'textTitle'"), R.id.notifications_title, "field 'textTitle'", TextView.class);
        target.txtCreationBookingTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_creation_booking_title, "field 'txtCreationBookingTitle'"), R.id.txt_creation_booking_title, "field 'txtCreationBookingTitle'", TextView.class);
        target.txtStartBookingTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_start_booking_title, "field 'txtStartBookingTitle'"), R.id.txt_start_booking_title, "field 'txtStartBookingTitle'", TextView.class);
        target.txtEndBookingTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_end_booking_title, "field 'txtEndBookingTitle'"), R.id.txt_end_booking_title, "field 'txtEndBookingTitle'", TextView.class);
        target.txtCheckInBookingTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_checkin_booking_title, "field 'txtCheckInBookingTitle'"), R.id.txt_checkin_booking_title, "field 'txtCheckInBookingTitle'", TextView.class);
        target.txtExpirationBookingTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_expiration_booking_title, "field 'txtExpirationBookingTitle'"), R.id.txt_expiration_booking_title, "field 'txtExpirationBookingTitle'", TextView.class);

        // Bound as ConstraintLayout because the fragment passes these to updateLayoutVisibility,
        // which takes that type.
        target.layoutStartBookingTime = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layout_start_booking_time, "field 'layoutStartBookingTime'"), R.id.layout_start_booking_time, "field 'layoutStartBookingTime'", ConstraintLayout.class);
        target.layoutEndBookingTime = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layout_end_booking_time, "field 'layoutEndBookingTime'"), R.id.layout_end_booking_time, "field 'layoutEndBookingTime'", ConstraintLayout.class);

        // The supervised-finished group has four parts: the LinearLayout row, its title, the
        // clickable icon and the email switch.
        target.layoutBookingSupervisedFinished = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layout_booking_supervised_finished, "field 'layoutBookingSupervisedFinished'"), R.id.layout_booking_supervised_finished, "field 'layoutBookingSupervisedFinished'", LinearLayout.class);
        target.txtBookingSupervisedFinished = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_booking_supervised_finished_title, "field 'txtBookingSupervisedFinished'"), R.id.txt_booking_supervised_finished_title, "field 'txtBookingSupervisedFinished'", TextView.class);
        target.iconBookingSupervisedFinished = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.icon_booking_supervised_finished, "field 'iconBookingSupervisedFinished'"), R.id.icon_booking_supervised_finished, "field 'iconBookingSupervisedFinished'", ImageView.class);
        target.switchBookingSupervisedFinished = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_booking_supervised_finished_email, "field 'switchBookingSupervisedFinished'"), R.id.switch_booking_supervised_finished_email, "field 'switchBookingSupervisedFinished'", SwitchPlus.class);

        // The smart parking group; its reminder layout is a ConstraintLayout, like the two booking
        // time layouts, for the same visibility helper.
        target.layoutSmartParkingRoutineStarted = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layout_smart_parking_routine_started, "field 'layoutSmartParkingRoutineStarted'"), R.id.layout_smart_parking_routine_started, "field 'layoutSmartParkingRoutineStarted'", LinearLayout.class);
        target.txtSmartParkingRoutineStartedTitle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.txt_smart_parking_routine_started_title, "field 'txtSmartParkingRoutineStartedTitle'"), R.id.txt_smart_parking_routine_started_title, "field 'txtSmartParkingRoutineStartedTitle'", TextView.class);
        target.switchSmartParkingRoutineStarted = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_smart_parking_routine_started_title, "field 'switchSmartParkingRoutineStarted'"), R.id.switch_smart_parking_routine_started_title, "field 'switchSmartParkingRoutineStarted'", SwitchPlus.class);
        target.layoutSmartParkingRoutineStartedReminder = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layout_smart_parking_routine_started_reminder, "field 'layoutSmartParkingRoutineStartedReminder'"), R.id.layout_smart_parking_routine_started_reminder, "field 'layoutSmartParkingRoutineStartedReminder'", ConstraintLayout.class);
        // Last binding; after this the fragment can call loadPreferences and initView, which
        // dereference these fields.
        target.spinnerSmartParkingRoutineStartedReminder = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.spinner_smart_parking_routine_started_reminder, "field 'spinnerSmartParkingRoutineStartedReminder'"), R.id.spinner_smart_parking_routine_started_reminder, "field 'spinnerSmartParkingRoutineStartedReminder'", TextView.class);
    }

    /**
     * Releases the fragment's view references so they do not outlive the views they point to.
     */
    @Override
    public void unbind() {
        // Bound views are released here.
        NotificationsFragment target = this.target;
        // A second call, or a call after the target was cleared, returns here without touching the
        // fragment.
        if (target == null) return;
        // Cleared before the fields, so the early return above applies to any later call.
        this.target = null;

        // Every field bound in the constructor is reset here in the same order; a field added
        // there must also be added here.
        target.switchEmailCreationBooking = null;
        target.switchLocalCreationBooking = null;
        target.switchLocalStartBooking = null;
        target.spinnerBeginBooking = null;
        target.switchLocalEndBooking = null;
        target.spinnerEndBooking = null;
        target.switchLocalCheckInBooking = null;
        target.switchEmailExpirationBooking = null;
        target.switchLocalExpirationBooking = null;

        // Title views get the same reset as the switches.
        target.textTitle = null;
        target.txtCreationBookingTitle = null;
        target.txtStartBookingTitle = null;
        target.txtEndBookingTitle = null;
        target.txtCheckInBookingTitle = null;
        target.txtExpirationBookingTitle = null;

        // The time layouts that carry click listeners are dropped too.
        target.layoutStartBookingTime = null;
        target.layoutEndBookingTime = null;

        // The supervised-finished group's four references, including the clickable icon.
        target.layoutBookingSupervisedFinished = null;
        target.txtBookingSupervisedFinished = null;
        target.iconBookingSupervisedFinished = null;
        target.switchBookingSupervisedFinished = null;

        // The smart parking group's five references.
        target.layoutSmartParkingRoutineStarted = null;
        target.txtSmartParkingRoutineStartedTitle = null;
        target.switchSmartParkingRoutineStarted = null;
        target.layoutSmartParkingRoutineStartedReminder = null;
        // After this all the fragment's view fields are null, so a reload such as loadPreferences
        // would fail with a NullPointerException until a new binding is made.
        target.spinnerSmartParkingRoutineStartedReminder = null;
    }
}
