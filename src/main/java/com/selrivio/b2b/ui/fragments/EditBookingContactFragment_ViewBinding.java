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

import app.click.ViewFinder;

public class EditBookingContactFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup uses the same root view, so the caller has to pass a view whose hierarchy holds
     * all twenty-nine ids.
     */
    public EditBookingContactFragment_ViewBinding(EditBookingContactFragment editBookingContactFragment, View view) {
        // Only layoutSubject goes through findRequiredViewAsType with the LinearLayout class;
        // every other typed field goes through findRequiredView followed by castView.
        editBookingContactFragment.layoutSubject = (LinearLayout) ViewFinder.findRequiredViewAsType(view, R.ViewIds.layoutsubjectBooking, "field 'layoutSubject'", LinearLayout.class);
        // mView stays a plain View, so no cast is applied to view_contactdialog.
        editBookingContactFragment.mView = ViewFinder.findRequiredView(view, R.ViewIds.view_contactdialog, "field 'mView'");
        editBookingContactFragment.txtLocationView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_location, "field 'txtLocationView'"), R.ViewIds.txt_location, "field 'txtLocationView'", TextView.class);
        // The date row container and its text come from separate ids, as do the hour texts below
        // and their containers layoutStartTime and layoutEndTime further down.
        editBookingContactFragment.layoutDateView = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_date, "field 'layoutDateView'"), R.ViewIds.layout_date, "field 'layoutDateView'", ConstraintLayout.class);
        editBookingContactFragment.dateView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_date, "field 'dateView'"), R.ViewIds.txt_date, "field 'dateView'", TextView.class);
        editBookingContactFragment.startTimeView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_hour_start, "field 'startTimeView'"), R.ViewIds.txt_hour_start, "field 'startTimeView'", TextView.class);
        editBookingContactFragment.endTimeView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_hour_end, "field 'endTimeView'"), R.ViewIds.txt_hour_end, "field 'endTimeView'", TextView.class);
        // saveSettings must be a Button in the layout, otherwise the castView step rejects it.
        editBookingContactFragment.saveSettings = (Button) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.btn_save, "field 'saveSettings'"), R.ViewIds.btn_save, "field 'saveSettings'", Button.class);
        // subjectView is bound as an EditText, so the subjectView id has to point at an EditText
        // or a subclass.
        editBookingContactFragment.subjectView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.subjectView, "field 'subjectView'"), R.ViewIds.subjectView, "field 'subjectView'", EditText.class);
        editBookingContactFragment.txtTitle = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.edit_booking_contact_title, "field 'txtTitle'"), R.ViewIds.edit_booking_contact_title, "field 'txtTitle'", TextView.class);
        // This uses the shared toolbar id rather than a screen-specific one such as
        // booking_fragment_toolbar in the other binding.
        editBookingContactFragment.toolbar = (Toolbar) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.toolbar, "field 'toolbar'"), R.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        // layoutTimes, layoutTitleBooking, layoutDescBooking, layoutAttendees and layoutLocation
        // are all ConstraintLayout casts, so changing their container type in the layout breaks
        // binding.
        editBookingContactFragment.layoutTimes = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_time, "field 'layoutTimes'"), R.ViewIds.layout_time, "field 'layoutTimes'", ConstraintLayout.class);
        // txtZonaHoraria reads from the txt_timezone id; the field and id names differ, so rename
        // them together with care.
        editBookingContactFragment.txtZonaHoraria = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_timezone, "field 'txtZonaHoraria'"), R.ViewIds.txt_timezone, "field 'txtZonaHoraria'", TextView.class);
        editBookingContactFragment.layoutTitleBooking = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_title, "field 'layoutTitleBooking'"), R.ViewIds.layout_title, "field 'layoutTitleBooking'", ConstraintLayout.class);
        editBookingContactFragment.layoutDescBooking = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_description, "field 'layoutDescBooking'"), R.ViewIds.layout_description, "field 'layoutDescBooking'", ConstraintLayout.class);
        editBookingContactFragment.txtDescription = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txtdescriptionView, "field 'txtDescription'"), R.ViewIds.txtdescriptionView, "field 'txtDescription'", TextView.class);
        editBookingContactFragment.txtAttendeesView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_attendees_view, "field 'txtAttendeesView'"), R.ViewIds.txt_attendees_view, "field 'txtAttendeesView'", TextView.class);
        editBookingContactFragment.layoutAttendees = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_attendees, "field 'layoutAttendees'"), R.ViewIds.layout_attendees, "field 'layoutAttendees'", ConstraintLayout.class);
        editBookingContactFragment.layoutLocation = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_location, "field 'layoutLocation'"), R.ViewIds.layout_location, "field 'layoutLocation'", ConstraintLayout.class);
        // The two warning texts come from separate ids, one tied to time and one to location, and
        // are bound independently of each other.
        editBookingContactFragment.txtWarningHiredServiceTime = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_warning_hired_service, "field 'txtWarningHiredServiceTime'"), R.ViewIds.txt_warning_hired_service, "field 'txtWarningHiredServiceTime'", TextView.class);
        editBookingContactFragment.txtWarningHiredServiceLocation = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_warning_hired_service_location, "field 'txtWarningHiredServiceLocation'"), R.ViewIds.txt_warning_hired_service_location, "field 'txtWarningHiredServiceLocation'", TextView.class);
        editBookingContactFragment.layoutStartTime = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_start_time, "field 'layoutStartTime'"), R.ViewIds.layout_start_time, "field 'layoutStartTime'", ConstraintLayout.class);
        editBookingContactFragment.layoutEndTime = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.layout_end_time, "field 'layoutEndTime'"), R.ViewIds.layout_end_time, "field 'layoutEndTime'", ConstraintLayout.class);
        // The info card and its message text are separate fields; the card is cast to CardView and
        // the text to TextView.
        editBookingContactFragment.cardViewInfoMessage = (CardView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.cardView_info_message, "field 'cardViewInfoMessage'"), R.ViewIds.cardView_info_message, "field 'cardViewInfoMessage'", CardView.class);
        editBookingContactFragment.txtInfoMessage = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_info_message, "field 'txtInfoMessage'"), R.ViewIds.txt_info_message, "field 'txtInfoMessage'", TextView.class);
        // The three section titles for details, schedule and location each have their own id and
        // TextView field.
        editBookingContactFragment.txtTitleDetailsBooking = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_title_details_booking, "field 'txtTitleDetailsBooking'"), R.ViewIds.txt_title_details_booking, "field 'txtTitleDetailsBooking'", TextView.class);
        editBookingContactFragment.txtTitleScheduleBooking = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_schedule_booking_title, "field 'txtTitleScheduleBooking'"), R.ViewIds.txt_schedule_booking_title, "field 'txtTitleScheduleBooking'", TextView.class);
        editBookingContactFragment.txtTitleLocationBooking = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_location_booking_title, "field 'txtTitleLocationBooking'"), R.ViewIds.txt_location_booking_title, "field 'txtTitleLocationBooking'", TextView.class);
        // The create-online-meeting toggle must be a SwitchPlus in the layout for its cast to
        // succeed.
        editBookingContactFragment.switchCreateOnlineMeeting = (SwitchPlus) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.switch_create_online_meeting, "field 'switchCreateOnlineMeeting'"), R.ViewIds.switch_create_online_meeting, "field 'switchCreateOnlineMeeting'", SwitchPlus.class);
    }

    @Override
    public void unbind() {
    }
}
