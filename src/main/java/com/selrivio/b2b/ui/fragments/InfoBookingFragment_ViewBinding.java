/*
 * Binds the views of an inflated layout into the fields of an InfoBookingFragment. The constructor
 * takes the fragment and a root view, finds each resource id inside that root, casts the match to
 * the type its field declares and writes it straight into the fragment's field, one id per field.
 * Every lookup is required: a missing id or a view of the wrong type makes the ButterKnife helpers
 * throw an IllegalStateException. The constructor must run after the layout is inflated and before
 * the fragment reads any of these fields, and unbind does no work.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Holds no fields of its own, so once the constructor returns the only references to the views are
 * the ones stored in the fragment. The fields are assigned directly, which compiles only while
 * InfoBookingFragment declares them non-private and this class stays in the same package.
 */
public class InfoBookingFragment_ViewBinding implements Unbinder {
  /**
   * Needs a non-null fragment and a root view whose hierarchy contains every id below. Lookups run
   * top to bottom and the first failure throws at once, so the fields after it keep their previous
   * values. A failure on the tenth lookup, for example, leaves the first nine fields bound and the
   * rest untouched.
   */
  public InfoBookingFragment_ViewBinding(InfoBookingFragment fragment, View view) {
    // findRequiredViewAsType does the lookup and the cast in one call. The result is the same as
    // the castView(findRequiredView(...)) pairs used on every later line, so either form can be
    // used when adding a binding.
    fragment.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // A second CoordinatorLayout, found under its own id and stored in a separate field. Both ids
    // must exist in the layout, even though the two views share a type.
    fragment.coordinatorLayoutSnackBar = Utils.castView(Utils.findRequiredView(view, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
    // The field name and the id differ here: layoutBackground is filled from imageView_booking and
    // typed ImageView. Renaming either the field or the id means editing this line too.
    fragment.layoutBackground = Utils.castView(Utils.findRequiredView(view, R.id.imageView_booking, "field 'layoutBackground'"), R.id.imageView_booking, "field 'layoutBackground'", ImageView.class);
    fragment.subjectView = Utils.castView(Utils.findRequiredView(view, R.id.subjectView, "field 'subjectView'"), R.id.subjectView, "field 'subjectView'", TextView.class);
    fragment.descriptionView = Utils.castView(Utils.findRequiredView(view, R.id.descriptionView, "field 'descriptionView'"), R.id.descriptionView, "field 'descriptionView'", TextView.class);
    fragment.locationView = Utils.castView(Utils.findRequiredView(view, R.id.locationView, "field 'locationView'"), R.id.locationView, "field 'locationView'", TextView.class);
    fragment.dateView = Utils.castView(Utils.findRequiredView(view, R.id.dateView, "field 'dateView'"), R.id.dateView, "field 'dateView'", TextView.class);
    // btnEventView is filled from deleteEventView and only needs to be a Button. The cast accepts
    // subclasses, so a MaterialButton or AppCompatButton with this id also binds.
    fragment.btnEventView = Utils.castView(Utils.findRequiredView(view, R.id.deleteEventView, "field 'btnEventView'"), R.id.deleteEventView, "field 'btnEventView'", Button.class);
    // Each quoted "field '...'" string only labels the exception message when a lookup or cast
    // fails. It plays no part in finding the view, so a stale label still binds but gives a
    // misleading error.
    fragment.txtTipoPuesto = Utils.castView(Utils.findRequiredView(view, R.id.txtTipoPuesto, "field 'txtTipoPuesto'"), R.id.txtTipoPuesto, "field 'txtTipoPuesto'", TextView.class);
    fragment.txtShowMap = Utils.castView(Utils.findRequiredView(view, R.id.txtshowmap, "field 'txtShowMap'"), R.id.txtshowmap, "field 'txtShowMap'", TextView.class);
    fragment.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.infobooking_title, "field 'txtTitle'"), R.id.infobooking_title, "field 'txtTitle'", TextView.class);
    // The type is the androidx.appcompat Toolbar. A framework android.widget.Toolbar with this id
    // is a different class and would fail the cast.
    fragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.layoutVehicle = Utils.castView(Utils.findRequiredView(view, R.id.layout_text_vehicle, "field 'layoutVehicle'"), R.id.layout_text_vehicle, "field 'layoutVehicle'", ConstraintLayout.class);
    fragment.txtVehicle = Utils.castView(Utils.findRequiredView(view, R.id.vehicleView, "field 'txtVehicle'"), R.id.vehicleView, "field 'txtVehicle'", TextView.class);
    // From here to the copy-URL text, the video conference card and its children are all required.
    // findViewById also finds views whose visibility is GONE, so hiding them in the layout does
    // not avoid a failure, but removing them does.
    fragment.txtJoinOnlineMeeting = Utils.castView(Utils.findRequiredView(view, R.id.txtopenurl, "field 'txtJoinOnlineMeeting'"), R.id.txtopenurl, "field 'txtJoinOnlineMeeting'", TextView.class);
    fragment.videoConferenceLayout = Utils.castView(Utils.findRequiredView(view, R.id.layout_text_videoconference, "field 'videoConferenceLayout'"), R.id.layout_text_videoconference, "field 'videoConferenceLayout'", ConstraintLayout.class);
    fragment.cardViewVideoConference = Utils.castView(Utils.findRequiredView(view, R.id.cardview_videoconference, "field 'cardViewVideoConference'"), R.id.cardview_videoconference, "field 'cardViewVideoConference'", CardView.class);
    fragment.layoutCardViewVideoConference = Utils.castView(Utils.findRequiredView(view, R.id.layout_cardview_videoconference, "field 'layoutCardViewVideoConference'"), R.id.layout_cardview_videoconference, "field 'layoutCardViewVideoConference'", LinearLayout.class);
    fragment.txtCopyOnlineMeetingUrl = Utils.castView(Utils.findRequiredView(view, R.id.txt_copy_url, "field 'txtCopyOnlineMeetingUrl'"), R.id.txt_copy_url, "field 'txtCopyOnlineMeetingUrl'", TextView.class);
    // bookingStateLayout is a CardView even though its name says layout. Changing the layout's
    // root for this id to another ViewGroup breaks the cast here.
    fragment.bookingStateLayout = Utils.castView(Utils.findRequiredView(view, R.id.layout_booking_state, "field 'bookingStateLayout'"), R.id.layout_booking_state, "field 'bookingStateLayout'", CardView.class);
    fragment.txtState = Utils.castView(Utils.findRequiredView(view, R.id.txt_state, "field 'txtState'"), R.id.txt_state, "field 'txtState'", TextView.class);
    fragment.cardViewExternalOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.fragmentbooking_cardview_external_organizer, "field 'cardViewExternalOrganizer'"), R.id.fragmentbooking_cardview_external_organizer, "field 'cardViewExternalOrganizer'", CardView.class);
    fragment.txtExternalOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.fragmentbooking_txt_external_organizer, "field 'txtExternalOrganizer'"), R.id.fragmentbooking_txt_external_organizer, "field 'txtExternalOrganizer'", TextView.class);
    // The organizer and no-checkin cards each bind a CardView and the TextView inside it as two
    // separate fields. Code that hides a card through the field does not reach the text field on
    // its own.
    fragment.cardViewNocheckin = Utils.castView(Utils.findRequiredView(view, R.id.fragmentbooking_cardview_nocheckin, "field 'cardViewNocheckin'"), R.id.fragmentbooking_cardview_nocheckin, "field 'cardViewNocheckin'", CardView.class);
    fragment.txtNocheckin = Utils.castView(Utils.findRequiredView(view, R.id.fragmentbooking_txt_nocheckin, "field 'txtNocheckin'"), R.id.fragmentbooking_txt_nocheckin, "field 'txtNocheckin'", TextView.class);
    // Bound as a FrameLayout. The cast fails on any view with this id that is not a FrameLayout or
    // a subclass of it.
    fragment.circlestatus = Utils.castView(Utils.findRequiredView(view, R.id.circlestatus, "field 'circlestatus'"), R.id.circlestatus, "field 'circlestatus'", FrameLayout.class);
    fragment.layoutEquipment = Utils.castView(Utils.findRequiredView(view, R.id.layout_text_features, "field 'layoutEquipment'"), R.id.layout_text_features, "field 'layoutEquipment'", ConstraintLayout.class);
    // statusBookingInvited is filled from the id linearstatus, yet the cast requires a
    // ConstraintLayout. The view's class in the layout decides whether the cast passes, not the
    // id's wording.
    fragment.statusBookingInvited = Utils.castView(Utils.findRequiredView(view, R.id.linearstatus, "field 'statusBookingInvited'"), R.id.linearstatus, "field 'statusBookingInvited'", ConstraintLayout.class);
    fragment.txtStatusBooking = Utils.castView(Utils.findRequiredView(view, R.id.txt_statusbooking, "field 'txtStatusBooking'"), R.id.txt_statusbooking, "field 'txtStatusBooking'", TextView.class);
    fragment.cardViewOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.cardView_organizer, "field 'cardViewOrganizer'"), R.id.cardView_organizer, "field 'cardViewOrganizer'", CardView.class);
    fragment.txtViewOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.txt_title_organizer, "field 'txtViewOrganizer'"), R.id.txt_title_organizer, "field 'txtViewOrganizer'", TextView.class);
    fragment.imageViewOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.img_photo_organizer, "field 'imageViewOrganizer'"), R.id.img_photo_organizer, "field 'imageViewOrganizer'", ImageView.class);
    fragment.txtNameOrganizer = Utils.castView(Utils.findRequiredView(view, R.id.txt_name_organizer, "field 'txtNameOrganizer'"), R.id.txt_name_organizer, "field 'txtNameOrganizer'", TextView.class);
    fragment.txtBuilding = Utils.castView(Utils.findRequiredView(view, R.id.inforesource_building, "field 'txtBuilding'"), R.id.inforesource_building, "field 'txtBuilding'", TextView.class);
    fragment.txtEquipment = Utils.castView(Utils.findRequiredView(view, R.id.txt_features, "field 'txtEquipment'"), R.id.txt_features, "field 'txtEquipment'", TextView.class);
    // Only the RecyclerView is fetched here. Nothing in this class sets an adapter or layout
    // manager, so the fragment has to attach both before any rows appear.
    fragment.recyclerviewAttendees = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview_attendees, "field 'recyclerviewAttendees'"), R.id.recyclerview_attendees, "field 'recyclerviewAttendees'", RecyclerView.class);
    fragment.cardViewAttendees = Utils.castView(Utils.findRequiredView(view, R.id.cardview_attendees, "field 'cardViewAttendees'"), R.id.cardview_attendees, "field 'cardViewAttendees'", CardView.class);
    fragment.layoutCardViewAttendees = Utils.castView(Utils.findRequiredView(view, R.id.layout_cardview_attendees, "field 'layoutCardViewAttendees'"), R.id.layout_cardview_attendees, "field 'layoutCardViewAttendees'", LinearLayout.class);
    fragment.txtAttendeesTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_attendeestitle, "field 'txtAttendeesTitle'"), R.id.txt_attendeestitle, "field 'txtAttendeesTitle'", TextView.class);
    // These three are cast to MaterialButton, which is stricter than the Button used for
    // btnEventView. A plain Button or AppCompatButton with these ids fails the cast.
    fragment.btnYes = Utils.castView(Utils.findRequiredView(view, R.id.btn_yes, "field 'btnYes'"), R.id.btn_yes, "field 'btnYes'", MaterialButton.class);
    fragment.btnNo = Utils.castView(Utils.findRequiredView(view, R.id.btn_no, "field 'btnNo'"), R.id.btn_no, "field 'btnNo'", MaterialButton.class);
    fragment.btnMaybe = Utils.castView(Utils.findRequiredView(view, R.id.btn_maybe, "field 'btnMaybe'"), R.id.btn_maybe, "field 'btnMaybe'", MaterialButton.class);
    fragment.layoutButtonsAttendeeState = Utils.castView(Utils.findRequiredView(view, R.id.layout_button_confirmation, "field 'layoutButtonsAttendeeState'"), R.id.layout_button_confirmation, "field 'layoutButtonsAttendeeState'", LinearLayout.class);
    fragment.txtAssistButtonTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_assist_title, "field 'txtAssistButtonTitle'"), R.id.txt_assist_title, "field 'txtAssistButtonTitle'", TextView.class);
    // The cast requires the androidx NestedScrollView, not the framework ScrollView. The two
    // classes do not inherit from each other, so one cannot stand in for the other.
    fragment.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    fragment.layoutBottom = Utils.castView(Utils.findRequiredView(view, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
    fragment.cardViewSegmentedControl = Utils.castView(Utils.findRequiredView(view, R.id.cardview_segmented_control, "field 'cardViewSegmentedControl'"), R.id.cardview_segmented_control, "field 'cardViewSegmentedControl'", CardView.class);
    // SegmentedControl comes from a separate widget library. The layout must declare that exact
    // class, or a subclass of it, under this id.
    fragment.segmentedControl = Utils.castView(Utils.findRequiredView(view, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    fragment.layoutInfoServices = Utils.castView(Utils.findRequiredView(view, R.id.layout_info_services, "field 'layoutInfoServices'"), R.id.layout_info_services, "field 'layoutInfoServices'", ConstraintLayout.class);
    fragment.cardViewServices = Utils.castView(Utils.findRequiredView(view, R.id.cardview_services, "field 'cardViewServices'"), R.id.cardview_services, "field 'cardViewServices'", CardView.class);
    fragment.layoutInfoBooking = Utils.castView(Utils.findRequiredView(view, R.id.layout_info_booking, "field 'layoutInfoBooking'"), R.id.layout_info_booking, "field 'layoutInfoBooking'", ConstraintLayout.class);
    fragment.layoutNoServices = Utils.castView(Utils.findRequiredView(view, R.id.layout_no_services, "field 'layoutNoServices'"), R.id.layout_no_services, "field 'layoutNoServices'", ConstraintLayout.class);
    fragment.layoutContractedService = Utils.castView(Utils.findRequiredView(view, R.id.layout_contracted_service, "field 'layoutContractedService'"), R.id.layout_contracted_service, "field 'layoutContractedService'", ConstraintLayout.class);
    // The services section binds a list, an add button, and empty-state title and description
    // views side by side. Which of them show is decided elsewhere, since every one must exist in
    // the layout whatever the data.
    fragment.recyclerViewServices = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview_services, "field 'recyclerViewServices'"), R.id.recyclerview_services, "field 'recyclerViewServices'", RecyclerView.class);
    fragment.btnAddService = Utils.castView(Utils.findRequiredView(view, R.id.btn_add_service, "field 'btnAddService'"), R.id.btn_add_service, "field 'btnAddService'", Button.class);
    fragment.txtNoServiceTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_no_services_title, "field 'txtNoServiceTitle'"), R.id.txt_no_services_title, "field 'txtNoServiceTitle'", TextView.class);
    fragment.txtNoServiceDescription = Utils.castView(Utils.findRequiredView(view, R.id.txt_no_services_description, "field 'txtNoServiceDescription'"), R.id.txt_no_services_description, "field 'txtNoServiceDescription'", TextView.class);
    fragment.layoutBottomServices = Utils.castView(Utils.findRequiredView(view, R.id.layout_bottom_services, "field 'layoutBottomServices'"), R.id.layout_bottom_services, "field 'layoutBottomServices'", LinearLayout.class);
    fragment.txtInfoServicesBuilding = Utils.castView(Utils.findRequiredView(view, R.id.txt_info_reservables_building, "field 'txtInfoServicesBuilding'"), R.id.txt_info_reservables_building, "field 'txtInfoServicesBuilding'", TextView.class);
    // The manuals section pairs a container, a RecyclerView and a title. As with the other lists,
    // no adapter is attached here.
    fragment.layoutInfoManuals = Utils.castView(Utils.findRequiredView(view, R.id.layout_info_manuals, "field 'layoutInfoManuals'"), R.id.layout_info_manuals, "field 'layoutInfoManuals'", ConstraintLayout.class);
    fragment.recyclerViewManuals = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview_manuals, "field 'recyclerViewManuals'"), R.id.recyclerview_manuals, "field 'recyclerViewManuals'", RecyclerView.class);
    fragment.txtManualTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_manuals_title, "field 'txtManualTitle'"), R.id.txt_manuals_title, "field 'txtManualTitle'", TextView.class);
    fragment.txtServiceTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_service_title, "field 'txtServiceTitle'"), R.id.txt_service_title, "field 'txtServiceTitle'", TextView.class);
    // txtNoCheckOut is filled from the id txt_reservables_pending_deliver. Searching the layout
    // for a name like the field's will not find this view.
    fragment.txtNoCheckOut = Utils.castView(Utils.findRequiredView(view, R.id.txt_reservables_pending_deliver, "field 'txtNoCheckOut'"), R.id.txt_reservables_pending_deliver, "field 'txtNoCheckOut'", TextView.class);
    fragment.cardViewBookingsRecurrent = Utils.castView(Utils.findRequiredView(view, R.id.cardview_recurrent, "field 'cardViewBookingsRecurrent'"), R.id.cardview_recurrent, "field 'cardViewBookingsRecurrent'", CardView.class);
    fragment.layoutCardViewBookingsRecurrent = Utils.castView(Utils.findRequiredView(view, R.id.layout_cardview_recurrent, "field 'layoutCardViewBookingsRecurrent'"), R.id.layout_cardview_recurrent, "field 'layoutCardViewBookingsRecurrent'", LinearLayout.class);
    fragment.txtBookingRecurrentTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_recurrent_title, "field 'txtBookingRecurrentTitle'"), R.id.txt_recurrent_title, "field 'txtBookingRecurrentTitle'", TextView.class);
    fragment.recyclerViewBookingRecurrent = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview_recurrent, "field 'recyclerViewBookingRecurrent'"), R.id.recyclerview_recurrent, "field 'recyclerViewBookingRecurrent'", RecyclerView.class);
    // The cost-per-hour row binds a container and its text separately. Toggling only one of them
    // leaves the other in its current state.
    fragment.layoutCostPerHour = Utils.castView(Utils.findRequiredView(view, R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'"), R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'", ConstraintLayout.class);
    fragment.txtCostPerHour = Utils.castView(Utils.findRequiredView(view, R.id.txt_cost_per_hour, "field 'txtCostPerHour'"), R.id.txt_cost_per_hour, "field 'txtCostPerHour'", TextView.class);
    // txtCancelAllServices is bound as a TextView. It gets no click listener here, so any handling
    // must be set up by the fragment.
    fragment.txtCancelAllServices = Utils.castView(Utils.findRequiredView(view, R.id.txt_cancel_all_services, "field 'txtCancelAllServices'"), R.id.txt_cancel_all_services, "field 'txtCancelAllServices'", TextView.class);
    fragment.layoutCardViewInfo = Utils.castView(Utils.findRequiredView(view, R.id.layout_cardview_info, "field 'layoutCardViewInfo'"), R.id.layout_cardview_info, "field 'layoutCardViewInfo'", LinearLayout.class);
    // The multiple-icon row needs its ConstraintLayout container, an ImageView and a TextView. A
    // missing child fails the lookup even when the container exists.
    fragment.layoutIconMultiple = Utils.castView(Utils.findRequiredView(view, R.id.layout_icon_multiple, "field 'layoutIconMultiple'"), R.id.layout_icon_multiple, "field 'layoutIconMultiple'", ConstraintLayout.class);
    fragment.iconMultiple = Utils.castView(Utils.findRequiredView(view, R.id.icon_multiple, "field 'iconMultiple'"), R.id.icon_multiple, "field 'iconMultiple'", ImageView.class);
    fragment.txtMultiple = Utils.castView(Utils.findRequiredView(view, R.id.txt_multiple, "field 'txtMultiple'"), R.id.txt_multiple, "field 'txtMultiple'", TextView.class);
    // These last two fields use snake_case names that match their ids exactly. The assignments
    // compile against the fragment's declarations, so renaming a field there means renaming it
    // here.
    fragment.layout_electric_charger = Utils.castView(Utils.findRequiredView(view, R.id.layout_electric_charger, "field 'layout_electric_charger'"), R.id.layout_electric_charger, "field 'layout_electric_charger'", LinearLayout.class);
    // This is the last lookup, so it runs only when every earlier id was found and cast. A failure
    // here leaves all other fields bound and only this one unassigned.
    fragment.txt_open_charger_link = Utils.castView(Utils.findRequiredView(view, R.id.txt_open_charger_link, "field 'txt_open_charger_link'"), R.id.txt_open_charger_link, "field 'txt_open_charger_link'", TextView.class);
  }

    /**
     * Empty: no field is cleared and no listener is removed, so after unbind the fragment still
     * holds the views the constructor assigned.
     */
    @Override
    public void unbind() {
    }
}
