/*
 * Fills a BookingDinnerFragment's view fields from an inflated layout and wires one switch to the
 * fragment. The constructor looks up each view by resource id, casts it to the field's declared
 * type and assigns it to the target. Only the automatic-assign switch gets a listener, which
 * forwards every check change to the fragment. Call unbind when the views are discarded, so that
 * the switch no longer holds a listener that reaches back into the fragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.google.android.material.button.MaterialButton;

/**
 * Implements Unbinder so owners can undo the wiring without knowing which views carry listeners.
 * Here only one view does.
 */
public class BookingDinnerFragment_ViewBinding implements Unbinder {
    /**
     * Keeps the switch view after construction so unbind can find it again and detach the
     * listener. The other views are never stored here because they receive no listeners.
     */
    public final View switchAutomaticAssignView;

    /**
     * Every assignment writes a field on target, so the fragment must declare all these fields
     * with compatible types. Source must contain every listed id. Each lookup passes the id
     * together with a text that names the field being filled.
     */
    public BookingDinnerFragment_ViewBinding(final BookingDinnerFragment target, View source) {
        // Does the lookup and the cast in one call. The following lines do the same in two steps:
        // they find the view first and then cast it with the same id and text.
        target.coordinatorLayout = (CoordinatorLayout) Utils.findRequiredViewAsType(source, R.id.fragmentbookingdinner_myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.header = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_layout_header, "field 'header'"), R.id.fragmentbookingdinner_layout_header, "field 'header'", CardView.class);
        target.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_toolbar, "field 'toolbar'"), R.id.fragmentbookingdinner_toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitleFragment = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_txt_title_fragment, "field 'txtTitleFragment'"), R.id.fragmentbookingdinner_txt_title_fragment, "field 'txtTitleFragment'", TextView.class);
        target.layoutBuilding = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_building, "field 'layoutBuilding'"), R.id.layout_building, "field 'layoutBuilding'", ConstraintLayout.class);
        target.txtLabelBuilding = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.building_title_text, "field 'txtLabelBuilding'"), R.id.building_title_text, "field 'txtLabelBuilding'", TextView.class);
        target.txtBuilding = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_building_view, "field 'txtBuilding'"), R.id.txt_building_view, "field 'txtBuilding'", TextView.class);
        target.layoutFloor = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_floors, "field 'layoutFloor'"), R.id.layout_floors, "field 'layoutFloor'", ConstraintLayout.class);
        target.txtLabelFLoor = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.floor_title_text, "field 'txtLabelFLoor'"), R.id.floor_title_text, "field 'txtLabelFLoor'", TextView.class);
        target.txtFloor = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloor'"), R.id.txt_floor_view, "field 'txtFloor'", TextView.class);
        target.txtLabelDate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_txt_label_date, "field 'txtLabelDate'"), R.id.fragmentbookingdinner_txt_label_date, "field 'txtLabelDate'", TextView.class);
        target.layoutDate = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layoutstardate, "field 'layoutDate'"), R.id.layoutstardate, "field 'layoutDate'", ConstraintLayout.class);
        target.txtDate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_txt_dateview, "field 'txtDate'"), R.id.fragmentbookingdinner_txt_dateview, "field 'txtDate'", TextView.class);
        target.recyclerViewShifts = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_recyclerView_shifts, "field 'recyclerViewShifts'"), R.id.fragmentbookingdinner_recyclerView_shifts, "field 'recyclerViewShifts'", RecyclerView.class);
        // The view is fetched once into a local because it serves two roles, the SwitchPlus field
        // and the listener host. That is why its description names both the field and the method.
        View automaticAssignView = Utils.findRequiredView(source, R.id.fragmentbookingdinner_switch_automaticassign, "field 'switchAutomaticAssign' and method 'onSwitchAutomaticAssignChange'");
        // The same view object is cast to SwitchPlus here and to CompoundButton just below. It
        // must therefore be a SwitchPlus that extends CompoundButton, or a ClassCastException
        // follows.
        target.switchAutomaticAssign = (SwitchPlus) Utils.castView(automaticAssignView, R.id.fragmentbookingdinner_switch_automaticassign, "field 'switchAutomaticAssign'", SwitchPlus.class);
        this.switchAutomaticAssignView = automaticAssignView;
        ((CompoundButton) automaticAssignView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The listener captures target, so the fragment stays reachable from the switch until
            // unbind replaces the listener with null.
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is ignored, so turning the switch on or off both trigger the same
                // call. The fragment must read the switch state itself.
                target.onSwitchAutomaticAssignChange(buttonView, isChecked);
            }
        });
        // From here on the lookups are plain field assignments. None of these views gets a
        // listener, so unbind has nothing to undo for them.
        target.layoutAutomaticbooking = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_automatic_booking, "field 'layoutAutomaticbooking'"), R.id.layout_automatic_booking, "field 'layoutAutomaticbooking'", LinearLayout.class);
        target.buttonBook = (MaterialButton) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_button_book, "field 'buttonBook'"), R.id.fragmentbookingdinner_button_book, "field 'buttonBook'", MaterialButton.class);
        target.layoutDialogNoSlot = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_layout_dialog, "field 'layoutDialogNoSlot'"), R.id.fragmentbookingdinner_layout_dialog, "field 'layoutDialogNoSlot'", LinearLayout.class);
        target.txtDialogNoSlot = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_txt_title_dialog, "field 'txtDialogNoSlot'"), R.id.fragmentbookingdinner_txt_title_dialog, "field 'txtDialogNoSlot'", TextView.class);
        target.iconCalendarDate = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.imageview_date, "field 'iconCalendarDate'"), R.id.imageview_date, "field 'iconCalendarDate'", ImageView.class);
        target.timezoneView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.timezoneView, "field 'timezoneView'"), R.id.timezoneView, "field 'timezoneView'", TextView.class);
        target.layoutMoreFilters = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters, "field 'layoutMoreFilters'"), R.id.layout_more_filters, "field 'layoutMoreFilters'", ConstraintLayout.class);
        target.layoutMoreFiltersButton = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'"), R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'", ConstraintLayout.class);
        target.cardViewFiltersApplied = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'"), R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'", CardView.class);
        target.txtFiltersApplied = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_filters_applied, "field 'txtFiltersApplied'"), R.id.txt_filters_applied, "field 'txtFiltersApplied'", TextView.class);
        target.txtLocationTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_location_booking_title, "field 'txtLocationTitle'"), R.id.txt_location_booking_title, "field 'txtLocationTitle'", TextView.class);
        target.txtScheduleTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_schedule_booking_title, "field 'txtScheduleTitle'"), R.id.txt_schedule_booking_title, "field 'txtScheduleTitle'", TextView.class);
        target.txtMoreFilters = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_more_filters, "field 'txtMoreFilters'"), R.id.txt_more_filters, "field 'txtMoreFilters'", TextView.class);
        target.layoutResourceName = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_resource_name, "field 'layoutResourceName'"), R.id.layout_resource_name, "field 'layoutResourceName'", ConstraintLayout.class);
        target.txtLocationResourceName = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_location_resource_view, "field 'txtLocationResourceName'"), R.id.txt_location_resource_view, "field 'txtLocationResourceName'", TextView.class);
    }

    /**
     * Only the checked-change listener is removed. The fragment's view fields stay assigned, and
     * the fragment keeps its references after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // The stored reference is the same view that received the listener in the constructor, so
        // the right listener is detached.
        View view = this.switchAutomaticAssignView;
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(null);
        }
    }
}
