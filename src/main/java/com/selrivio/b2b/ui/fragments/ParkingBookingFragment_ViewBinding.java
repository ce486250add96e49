/*
 * Fills the fields ParkingBookingFragment uses for its parking booking form from the inflated
 * layout, one resource id per field. Most form rows come as a pair: a layout container field and a
 * TextView showing that row's current value, covering subcategory, building, vehicle, date,
 * repeat, floor and resource location. Alongside them are the book button, toolbar, title, time
 * zone text, automatic-booking switch, shift list, no-shift panel and filter controls. The
 * constructor must run on the inflated layout before the fragment reads any of these fields, since
 * they are assigned only here. No click listeners are attached and unbind clears every field.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.google.android.material.button.MaterialButton;

public class ParkingBookingFragment_ViewBinding implements Unbinder {
  private ParkingBookingFragment target;

  public ParkingBookingFragment_ViewBinding(ParkingBookingFragment target, View source) {
    this.target = target;
    // This first field uses the combined find-and-cast call; every later one finds the view and
    // then casts it in two steps, passing the same id and description to both.
    target.txtDetailTitle = Utils.findRequiredViewAsType(source, R.id.txt_detail_booking_title, "field 'txtDetailTitle'", TextView.class);
    // Subcategory row: the container and the TextView inside it that shows the chosen value.
    target.layoutSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.layout_subcategory, "field 'layoutSubcategory'"), R.id.layout_subcategory, "field 'layoutSubcategory'", ConstraintLayout.class);
    target.txtSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.txt_subcategory_view, "field 'txtSubcategory'"), R.id.txt_subcategory_view, "field 'txtSubcategory'", TextView.class);
    // mView is bound to the wrapper id as a plain View, with no cast.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    // Building, vehicle, date and repeat rows follow the same container-plus-text pattern as the
    // subcategory row.
    target.layoutBuilding = Utils.castView(Utils.findRequiredView(source, R.id.buildinglayout, "field 'layoutBuilding'"), R.id.buildinglayout, "field 'layoutBuilding'", ConstraintLayout.class);
    target.txtBuilding = Utils.castView(Utils.findRequiredView(source, R.id.txt_building_view, "field 'txtBuilding'"), R.id.txt_building_view, "field 'txtBuilding'", TextView.class);
    target.layoutVehicle = Utils.castView(Utils.findRequiredView(source, R.id.layout_vehicle, "field 'layoutVehicle'"), R.id.layout_vehicle, "field 'layoutVehicle'", ConstraintLayout.class);
    target.txtVehicle = Utils.castView(Utils.findRequiredView(source, R.id.txt_vehicle, "field 'txtVehicle'"), R.id.txt_vehicle, "field 'txtVehicle'", TextView.class);
    target.layoutDate = Utils.castView(Utils.findRequiredView(source, R.id.datelayout, "field 'layoutDate'"), R.id.datelayout, "field 'layoutDate'", ConstraintLayout.class);
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txtdateView, "field 'txtDate'"), R.id.txtdateView, "field 'txtDate'", TextView.class);
    target.layoutRepeat = Utils.castView(Utils.findRequiredView(source, R.id.repeatlayout, "field 'layoutRepeat'"), R.id.repeatlayout, "field 'layoutRepeat'", ConstraintLayout.class);
    target.txtRepeat = Utils.castView(Utils.findRequiredView(source, R.id.txtrepeatView, "field 'txtRepeat'"), R.id.txtrepeatView, "field 'txtRepeat'", TextView.class);
    // btnBook is typed as MaterialButton rather than a plain Button.
    target.btnBook = Utils.castView(Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook'"), R.id.btnBook, "field 'btnBook'", MaterialButton.class);
    // This toolbar uses booking_fragment_toolbar, a different id from the toolbar bound in
    // MyFixedResourcesFragment_ViewBinding.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
    // Time zone text shown with the schedule fields.
    target.txtTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.timezoneView, "field 'txtTimeZone'"), R.id.timezoneView, "field 'txtTimeZone'", TextView.class);
    // Bound as SwitchPlus, the app's own switch type from the ui.auxiliary package, so the field
    // must be declared with that type.
    target.switchAutomaticBooking = Utils.castView(Utils.findRequiredView(source, R.id.switch_automatic_booking, "field 'switchAutomaticBooking'"), R.id.switch_automatic_booking, "field 'switchAutomaticBooking'", SwitchPlus.class);
    // Floor row, again a container with its value text.
    target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", ConstraintLayout.class);
    target.txtFloor = Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloor'"), R.id.txt_floor_view, "field 'txtFloor'", TextView.class);
    // Container for the automatic-booking row; it is a LinearLayout, unlike the ConstraintLayout
    // rows around it.
    target.layoutAutomaticBooking = Utils.castView(Utils.findRequiredView(source, R.id.layout_automatic_booking, "field 'layoutAutomaticBooking'"), R.id.layout_automatic_booking, "field 'layoutAutomaticBooking'", LinearLayout.class);
    // RecyclerView that lists the selectable shifts.
    target.recyclerViewShifts = Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingparking_recyclerView_shifts, "field 'recyclerViewShifts'"), R.id.fragmentbookingparking_recyclerView_shifts, "field 'recyclerViewShifts'", RecyclerView.class);
    // Despite its field name, noShiftAvailableCardView is cast to ConstraintLayout, and it is
    // bound to an id carrying the fragmentbookingdinner prefix.
    target.noShiftAvailableCardView = Utils.castView(Utils.findRequiredView(source, R.id.fragmentbookingdinner_layout_no_shifts_available, "field 'noShiftAvailableCardView'"), R.id.fragmentbookingdinner_layout_no_shifts_available, "field 'noShiftAvailableCardView'", ConstraintLayout.class);
    target.txtNoShiftAvailable = Utils.castView(Utils.findRequiredView(source, R.id.fragmentbooking_txt_no_shifts_available, "field 'txtNoShiftAvailable'"), R.id.fragmentbooking_txt_no_shifts_available, "field 'txtNoShiftAvailable'", TextView.class);
    // Filter section: the outer layout, the button area that opens more filters, and a real
    // CardView with text for filters already applied.
    target.layoutMoreFilters = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters, "field 'layoutMoreFilters'"), R.id.layout_more_filters, "field 'layoutMoreFilters'", ConstraintLayout.class);
    target.layoutMoreFiltersButton = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'"), R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'", ConstraintLayout.class);
    target.cardViewFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'"), R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'", CardView.class);
    target.txtFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.txt_filters_applied, "field 'txtFiltersApplied'"), R.id.txt_filters_applied, "field 'txtFiltersApplied'", TextView.class);
    // Section titles for the location and schedule parts of the form, and the label of the
    // more-filters control.
    target.txtLocationTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_location_booking_title, "field 'txtLocationTitle'"), R.id.txt_location_booking_title, "field 'txtLocationTitle'", TextView.class);
    target.txtScheduleTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_schedule_booking_title, "field 'txtScheduleTitle'"), R.id.txt_schedule_booking_title, "field 'txtScheduleTitle'", TextView.class);
    target.txtMoreFilters = Utils.castView(Utils.findRequiredView(source, R.id.txt_more_filters, "field 'txtMoreFilters'"), R.id.txt_more_filters, "field 'txtMoreFilters'", TextView.class);
    // Resource-name row and the TextView giving the resource's location.
    target.layoutResourceName = Utils.castView(Utils.findRequiredView(source, R.id.layout_resource_name, "field 'layoutResourceName'"), R.id.layout_resource_name, "field 'layoutResourceName'", ConstraintLayout.class);
    target.txtLocationResourceView = Utils.castView(Utils.findRequiredView(source, R.id.txt_location_resource_view, "field 'txtLocationResourceView'"), R.id.txt_location_resource_view, "field 'txtLocationResourceView'", TextView.class);
    // Warning layout bound to layout_warning_time_advance; it is the last field this binding
    // assigns.
    target.layoutWarningTimeAdvance = Utils.castView(Utils.findRequiredView(source, R.id.layout_warning_time_advance, "field 'layoutWarningTimeAdvance'"), R.id.layout_warning_time_advance, "field 'layoutWarningTimeAdvance'", ConstraintLayout.class);
  }

  /**
   * unbind sets every field assigned above back to null, so no view is kept after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParkingBookingFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.txtDetailTitle = null;
    target.layoutSubcategory = null;
    target.txtSubcategory = null;
    target.mView = null;
    target.layoutBuilding = null;
    target.txtBuilding = null;
    target.layoutVehicle = null;
    target.txtVehicle = null;
    target.layoutDate = null;
    target.txtDate = null;
    target.layoutRepeat = null;
    target.txtRepeat = null;
    target.btnBook = null;
    target.toolbar = null;
    target.fragmentTitle = null;
    target.txtTimeZone = null;
    target.switchAutomaticBooking = null;
    target.layoutFloor = null;
    target.txtFloor = null;
    target.layoutAutomaticBooking = null;
    target.recyclerViewShifts = null;
    target.noShiftAvailableCardView = null;
    target.txtNoShiftAvailable = null;
    target.layoutMoreFilters = null;
    target.layoutMoreFiltersButton = null;
    target.cardViewFiltersApplied = null;
    target.txtFiltersApplied = null;
    target.txtLocationTitle = null;
    target.txtScheduleTitle = null;
    target.txtMoreFilters = null;
    target.layoutResourceName = null;
    target.txtLocationResourceView = null;
    target.layoutWarningTimeAdvance = null;
  }
}
