/*
 * Fills InfoSupervisedBookingFragment's view fields from its inflated layout by resource ID,
 * following ButterKnife's Unbinder contract. The constructor looks up each view in source, casts
 * it to the field's declared type and writes it directly into the fragment, so those fields can be
 * used once construction has finished. No reference to the fragment is kept. As a result, unbind
 * has nothing to act on, and the fields keep their views after it is called.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

public class InfoSupervisedBookingFragment_ViewBinding implements Unbinder {
    /**
     * source must contain every ID below. A missing view or a view of the wrong class makes
     * ButterKnife's Utils throw IllegalStateException with the quoted field description, which
     * leaves earlier fields assigned and later ones unset.
     */
    public InfoSupervisedBookingFragment_ViewBinding(InfoSupervisedBookingFragment target, View source) {
        // The coordinator is looked up under coordinatorlayout_snackbar and cast in a single step.
        // The other lines use the equivalent findRequiredView plus castView pair.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview_supervisedinfo, "field 'scrollView'"), R.id.scrollview_supervisedinfo, "field 'scrollView'", NestedScrollView.class);
        target.txt_title_organizer = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_organizer, "field 'txt_title_organizer'"), R.id.txt_title_organizer, "field 'txt_title_organizer'", TextView.class);
        target.subjectView = Utils.castView(Utils.findRequiredView(source, R.id.subjectView, "field 'subjectView'"), R.id.subjectView, "field 'subjectView'", TextView.class);
        // The field name differs from its ID inforesource_building; error messages quote the field
        // name, so search by ID when tracing a lookup failure.
        target.txtLocationView = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_building, "field 'txtLocationView'"), R.id.inforesource_building, "field 'txtLocationView'", TextView.class);
        target.txtDateView = Utils.castView(Utils.findRequiredView(source, R.id.dateView, "field 'txtDateView'"), R.id.dateView, "field 'txtDateView'", TextView.class);
        target.txtTipoPuesto = Utils.castView(Utils.findRequiredView(source, R.id.txtTipoPuesto, "field 'txtTipoPuesto'"), R.id.txtTipoPuesto, "field 'txtTipoPuesto'", TextView.class);
        // Typed as a plain Button, so any Button subclass in the layout, MaterialButton included,
        // passes the cast.
        target.btnEdit = Utils.castView(Utils.findRequiredView(source, R.id.infosupervisedbooking_edit, "field 'btnEdit'"), R.id.infosupervisedbooking_edit, "field 'btnEdit'", Button.class);
        // infobooking_title and toolbar are also bound by InfoResourceFragment's binding; lookups
        // search only within source, so each fragment gets its own views.
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.infobooking_title, "field 'txtTitle'"), R.id.infobooking_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Although named like a message, the field is a CardView bound from cardview_checkin_info.
        target.messageCheckIn = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_info, "field 'messageCheckIn'"), R.id.cardview_checkin_info,"field 'messageCheckIn'", CardView.class);
        target.imageViewPhotoOrganizer = Utils.castView(Utils.findRequiredView(source, R.id.img_photo_organizer, "field 'imageViewPhotoOrganizer'"), R.id.img_photo_organizer,"field 'imageViewPhotoOrganizer'", ImageView.class);
        target.txtNameOrganizer = Utils.castView(Utils.findRequiredView(source, R.id.txt_name_organizer, "field 'txtNameOrganizer'"), R.id.txt_name_organizer,"field 'txtNameOrganizer'", TextView.class);
        target.cardViewOrganizer = Utils.castView(Utils.findRequiredView(source, R.id.cardView_organizer, "field 'cardViewOrganizer'"), R.id.cardView_organizer,"field 'cardViewOrganizer'", CardView.class);
        target.txtSeeMap = Utils.castView(Utils.findRequiredView(source, R.id.txt_see_map, "field 'txtSeeMap'"), R.id.txt_see_map,"field 'txtSeeMap'", TextView.class);
        target.txtTitleAttendees = Utils.castView(Utils.findRequiredView(source, R.id.txt_attendeestitle, "field 'txtTitleAttendees'"), R.id.txt_attendeestitle,"field 'txtTitleAttendees'", TextView.class);
        target.txtAddResource = Utils.castView(Utils.findRequiredView(source, R.id.txt_add_resource, "field 'txtAddResource'"), R.id.txt_add_resource,"field 'txtAddResource'", TextView.class);
        target.txtAsignAttendee = Utils.castView(Utils.findRequiredView(source, R.id.txt_asign_attendee, "field 'txtAsignAttendee'"), R.id.txt_asign_attendee,"field 'txtAsignAttendee'", TextView.class);
        target.recyclerViewAttendees = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_attendees, "field 'recyclerViewAttendees'"), R.id.recyclerview_attendees,"field 'recyclerViewAttendees'", RecyclerView.class);
        target.cardViewRecurrent = Utils.castView(Utils.findRequiredView(source, R.id.cardview_recurrent, "field 'cardViewRecurrent'"), R.id.cardview_recurrent,"field 'cardViewRecurrent'", CardView.class);
        target.recyclerViewRecurrent = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_recurrent, "field 'recyclerViewRecurrent'"), R.id.recyclerview_recurrent,"field 'recyclerViewRecurrent'", RecyclerView.class);
        target.txtRecurrentTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_recurrent_title, "field 'txtRecurrentTitle'"), R.id.txt_recurrent_title,"field 'txtRecurrentTitle'", TextView.class);
        // Unlike btnEdit, this requires a MaterialButton or subclass at btn_checkin_all; a plain
        // Button there fails the cast.
        target.btnCheckInAll = Utils.castView(Utils.findRequiredView(source, R.id.btn_checkin_all, "field 'btnCheckInAll'"), R.id.btn_checkin_all,"field 'btnCheckInAll'", MaterialButton.class);
        // Last binding: a new view field needs its own line here for the fragment to receive it.
        target.layoutBottom = Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom,"field 'layoutBottom'", ConstraintLayout.class);

    }

    /**
     * Clears nothing and throws nothing, so calls, repeated or not, leave the fragment's fields
     * unchanged.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
