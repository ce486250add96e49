/*
 * Fills InfoFindSlotBookingFragment's view fields from its inflated layout. Each field is looked
 * up by resource id as a required view and cast to the field's type. Every call passes a
 * description naming the field it fills. The fields must be filled before initView uses them.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class InfoFindSlotBookingFragment_ViewBinding implements Unbinder {
    private InfoFindSlotBookingFragment target;
    /**
     * Assigns straight into the target's package-visible fields. Both classes sit in the same
     * package, so the fields need no setters.
     */
    public InfoFindSlotBookingFragment_ViewBinding(InfoFindSlotBookingFragment target, View source) {
        this.target = target;
        // titleView uses the one-step findRequiredViewAsType. The other fields use
        // findRequiredView followed by castView with the same id and description, and both paths
        // end in a cast to the listed class.
        target.titleView = (TextView) Utils.findRequiredViewAsType(source, R.id.info_findslotbooking_title, "field 'titleView'", TextView.class);
        target.subjectView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_subject, "field 'subjectView'"), R.id.info_findslot_text_subject, "field 'subjectView'", TextView.class);
        target.descriptionView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_description, "field 'descriptionView'"), R.id.info_findslot_text_description, "field 'descriptionView'", TextView.class);
        target.subcategoryView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_subcategory, "field 'subcategoryView'"), R.id.info_findslot_text_subcategory, "field 'subcategoryView'", TextView.class);
        target.organizerView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_organizer, "field 'organizerView'"), R.id.info_findslot_text_organizer, "field 'organizerView'", TextView.class);
        target.iconOrganizer = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.icon_organizer, "field 'iconOrganizer'"), R.id.icon_organizer, "field 'iconOrganizer'", ImageView.class);
        target.votingView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_voting, "field 'votingView'"), R.id.info_findslot_text_voting, "field 'votingView'", TextView.class);
        target.txtTotalAttendees = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_total_attendees, "field 'txtTotalAttendees'"), R.id.txt_total_attendees, "field 'txtTotalAttendees'", TextView.class);
        target.instructionsView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_text_instructions, "field 'instructionsView'"), R.id.info_findslot_text_instructions, "field 'instructionsView'", TextView.class);
        // Bound as the androidx Toolbar, which initView passes to setSupportActionBar for
        // organizers.
        target.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // initView sets a layout manager on this view, so it must be bound.
        target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_recyclerview, "field 'recyclerView'"), R.id.info_findslot_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_layout_bookings, "field 'linearLayout'"), R.id.info_findslot_layout_bookings, "field 'linearLayout'", LinearLayout.class);
        target.txtVerAsistentes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_verinvitadosvotos, "field 'txtVerAsistentes'"), R.id.txt_verinvitadosvotos, "field 'txtVerAsistentes'", TextView.class);
        // initView sets a click listener on this button and hides it at the start, so it must be
        // bound.
        target.btnSelect = (Button) Utils.castView(Utils.findRequiredView(source, R.id.info_findslot_button_select, "field 'btnSelect'"), R.id.info_findslot_button_select, "field 'btnSelect'", Button.class);
    }

    /**
     * Clears every bound field, so the fragment drops its view references after unbinding.
     */
    @Override
    public void unbind() {
        InfoFindSlotBookingFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.titleView = null;
        target.subjectView = null;
        target.descriptionView = null;
        target.subcategoryView = null;
        target.organizerView = null;
        target.iconOrganizer = null;
        target.votingView = null;
        target.txtTotalAttendees = null;
        target.instructionsView = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.linearLayout = null;
        target.txtVerAsistentes = null;
        target.btnSelect = null;
    }
}
