/*
 * Binds twenty-nine views of one inflated layout to EditBookingContactFragment fields in a single
 * constructor pass. Each view is fetched by id from the root view, cast to the field's declared
 * type and written directly into the fragment, so those fields cannot be private. The field names
 * are passed only as labels. Unlike CessionSlotFragment_ViewBinding, it attaches no listeners, so
 * binding only fills references.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

import butterknife.internal.Utils;

public class EditBookingContactFragment_ViewBinding implements Unbinder {
    private EditBookingContactFragment target;
    /**
     * Every lookup uses the same root view, so the caller has to pass a view whose hierarchy holds
     * all twenty-nine ids.
     */
    public EditBookingContactFragment_ViewBinding(EditBookingContactFragment editBookingContactFragment, View view) {
        this.target = editBookingContactFragment;
        // Only layoutSubject goes through findRequiredViewAsType with the LinearLayout class;
        // every other typed field goes through findRequiredView followed by castView.
        editBookingContactFragment.layoutSubject = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutsubjectBooking, "field 'layoutSubject'", LinearLayout.class);
        // mView stays a plain View, so no cast is applied to view_contactdialog.
        editBookingContactFragment.mView = Utils.findRequiredView(view, R.id.view_contactdialog, "field 'mView'");
        editBookingContactFragment.txtLocationView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_location, "field 'txtLocationView'"), R.id.txt_location, "field 'txtLocationView'", TextView.class);
        // The date row container and its text come from separate ids, as do the hour texts below
        // and their containers layoutStartTime and layoutEndTime further down.
        editBookingContactFragment.layoutDateView = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_date, "field 'layoutDateView'"), R.id.layout_date, "field 'layoutDateView'", ConstraintLayout.class);
        editBookingContactFragment.dateView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_date, "field 'dateView'"), R.id.txt_date, "field 'dateView'", TextView.class);
        editBookingContactFragment.startTimeView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_hour_start, "field 'startTimeView'"), R.id.txt_hour_start, "field 'startTimeView'", TextView.class);
        editBookingContactFragment.endTimeView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_hour_end, "field 'endTimeView'"), R.id.txt_hour_end, "field 'endTimeView'", TextView.class);
        // saveSettings must be a Button in the layout, otherwise the castView step rejects it.
        editBookingContactFragment.saveSettings = (Button) Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'saveSettings'"), R.id.btn_save, "field 'saveSettings'", Button.class);
        // subjectView is bound as an EditText, so the subjectView id has to point at an EditText
        // or a subclass.
        editBookingContactFragment.subjectView = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.subjectView, "field 'subjectView'"), R.id.subjectView, "field 'subjectView'", EditText.class);
        editBookingContactFragment.txtTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.edit_booking_contact_title, "field 'txtTitle'"), R.id.edit_booking_contact_title, "field 'txtTitle'", TextView.class);
        // This uses the shared toolbar id rather than a screen-specific one such as
        // booking_fragment_toolbar in the other binding.
        editBookingContactFragment.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // layoutTimes, layoutTitleBooking, layoutDescBooking, layoutAttendees and layoutLocation
        // are all ConstraintLayout casts, so changing their container type in the layout breaks
        // binding.
        editBookingContactFragment.layoutTimes = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_time, "field 'layoutTimes'"), R.id.layout_time, "field 'layoutTimes'", ConstraintLayout.class);
        // txtZonaHoraria reads from the txt_timezone id; the field and id names differ, so rename
        // them together with care.
        editBookingContactFragment.txtZonaHoraria = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_timezone, "field 'txtZonaHoraria'"), R.id.txt_timezone, "field 'txtZonaHoraria'", TextView.class);
        editBookingContactFragment.layoutTitleBooking = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_title, "field 'layoutTitleBooking'"), R.id.layout_title, "field 'layoutTitleBooking'", ConstraintLayout.class);
        editBookingContactFragment.layoutDescBooking = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_description, "field 'layoutDescBooking'"), R.id.layout_description, "field 'layoutDescBooking'", ConstraintLayout.class);
        editBookingContactFragment.txtDescription = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txtdescriptionView, "field 'txtDescription'"), R.id.txtdescriptionView, "field 'txtDescription'", TextView.class);
        editBookingContactFragment.txtAttendeesView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_attendees_view, "field 'txtAttendeesView'"), R.id.txt_attendees_view, "field 'txtAttendeesView'", TextView.class);
        editBookingContactFragment.layoutAttendees = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_attendees, "field 'layoutAttendees'"), R.id.layout_attendees, "field 'layoutAttendees'", ConstraintLayout.class);
        editBookingContactFragment.layoutLocation = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_location, "field 'layoutLocation'"), R.id.layout_location, "field 'layoutLocation'", ConstraintLayout.class);
        // The two warning texts come from separate ids, one tied to time and one to location, and
        // are bound independently of each other.
        editBookingContactFragment.txtWarningHiredServiceTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_warning_hired_service, "field 'txtWarningHiredServiceTime'"), R.id.txt_warning_hired_service, "field 'txtWarningHiredServiceTime'", TextView.class);
        editBookingContactFragment.txtWarningHiredServiceLocation = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_warning_hired_service_location, "field 'txtWarningHiredServiceLocation'"), R.id.txt_warning_hired_service_location, "field 'txtWarningHiredServiceLocation'", TextView.class);
        editBookingContactFragment.layoutStartTime = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ConstraintLayout.class);
        editBookingContactFragment.layoutEndTime = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ConstraintLayout.class);
        // The info card and its message text are separate fields; the card is cast to CardView and
        // the text to TextView.
        editBookingContactFragment.cardViewInfoMessage = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.cardView_info_message, "field 'cardViewInfoMessage'"), R.id.cardView_info_message, "field 'cardViewInfoMessage'", CardView.class);
        editBookingContactFragment.txtInfoMessage = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_info_message, "field 'txtInfoMessage'"), R.id.txt_info_message, "field 'txtInfoMessage'", TextView.class);
        // The three section titles for details, schedule and location each have their own id and
        // TextView field.
        editBookingContactFragment.txtTitleDetailsBooking = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_title_details_booking, "field 'txtTitleDetailsBooking'"), R.id.txt_title_details_booking, "field 'txtTitleDetailsBooking'", TextView.class);
        editBookingContactFragment.txtTitleScheduleBooking = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_schedule_booking_title, "field 'txtTitleScheduleBooking'"), R.id.txt_schedule_booking_title, "field 'txtTitleScheduleBooking'", TextView.class);
        editBookingContactFragment.txtTitleLocationBooking = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_location_booking_title, "field 'txtTitleLocationBooking'"), R.id.txt_location_booking_title, "field 'txtTitleLocationBooking'", TextView.class);
        // The create-online-meeting toggle must be a SwitchPlus in the layout for its cast to
        // succeed.
        editBookingContactFragment.switchCreateOnlineMeeting = (SwitchPlus) Utils.castView(Utils.findRequiredView(view, R.id.switch_create_online_meeting, "field 'switchCreateOnlineMeeting'"), R.id.switch_create_online_meeting, "field 'switchCreateOnlineMeeting'", SwitchPlus.class);
    }

    @Override
    public void unbind() {
        EditBookingContactFragment editBookingContactFragment = this.target;
        if (editBookingContactFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        editBookingContactFragment.layoutSubject = null;
        editBookingContactFragment.mView = null;
        editBookingContactFragment.txtLocationView = null;
        editBookingContactFragment.layoutDateView = null;
        editBookingContactFragment.dateView = null;
        editBookingContactFragment.startTimeView = null;
        editBookingContactFragment.endTimeView = null;
        editBookingContactFragment.saveSettings = null;
        editBookingContactFragment.subjectView = null;
        editBookingContactFragment.txtTitle = null;
        editBookingContactFragment.toolbar = null;
        editBookingContactFragment.layoutTimes = null;
        editBookingContactFragment.txtZonaHoraria = null;
        editBookingContactFragment.layoutTitleBooking = null;
        editBookingContactFragment.layoutDescBooking = null;
        editBookingContactFragment.txtDescription = null;
        editBookingContactFragment.txtAttendeesView = null;
        editBookingContactFragment.layoutAttendees = null;
        editBookingContactFragment.layoutLocation = null;
        editBookingContactFragment.txtWarningHiredServiceTime = null;
        editBookingContactFragment.txtWarningHiredServiceLocation = null;
        editBookingContactFragment.layoutStartTime = null;
        editBookingContactFragment.layoutEndTime = null;
        editBookingContactFragment.cardViewInfoMessage = null;
        editBookingContactFragment.txtInfoMessage = null;
        editBookingContactFragment.txtTitleDetailsBooking = null;
        editBookingContactFragment.txtTitleScheduleBooking = null;
        editBookingContactFragment.txtTitleLocationBooking = null;
        editBookingContactFragment.switchCreateOnlineMeeting = null;
    }
}
