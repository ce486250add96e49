/*
 * Wires InfoResourceFragment's view fields to the views of its inflated layout and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view in source by
 * resource ID, casts it to the field's type and assigns it straight into the fragment, so the
 * fragment can use those fields only after the constructor returns. The fragment kept in target is
 * the only state: unbind takes it, nulls every field the constructor filled and leaves target
 * null, so one binding allows exactly one unbind.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CWeekView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class InfoResourceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings were already
   * cleared, and unbind relies on that to reject a second call.
   */
  private InfoResourceFragment target;

  /**
   * source must contain every ID below, normally as the fragment's inflated root. If a view is
   * missing, ButterKnife's Utils throws IllegalStateException naming the description string. A
   * view of the wrong class also throws. In either case the binding stops partway: fields assigned
   * before the failing line keep their views and the later ones stay untouched.
   */
  public InfoResourceFragment_ViewBinding(InfoResourceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the two-step
    // findRequiredView plus castView form used below gives the same result and the same errors.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The description string only feeds error messages, so it should name the field being
    // assigned; here the field is an ImageView bound from imageView_booking.
    target.layoutBackground  = Utils.castView(Utils.findRequiredView(source, R.id.imageView_booking, "field 'layoutBackground'"), R.id.imageView_booking, "field 'layoutBackground'", ImageView.class);
    target.textViewSubcategory  = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_subcategory, "field 'textViewSubcategory'"), R.id.inforesource_subcategory, "field 'textViewSubcategory'", TextView.class);
    target.textViewName  = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_name, "field 'textViewName'"), R.id.inforesource_name, "field 'textViewName'", TextView.class);
    target.textViewLocation  = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_location, "field 'textViewLocation'"), R.id.inforesource_location, "field 'textViewLocation'", TextView.class);
    target.textViewPosterCode  = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_postercode, "field 'textViewPosterCode'"), R.id.inforesource_postercode, "field 'textViewPosterCode'", TextView.class);
    target.layoutDate  = Utils.castView(Utils.findRequiredView(source, R.id.layoutstardate, "field 'layoutDate'"), R.id.layoutstardate, "field 'layoutDate'", ConstraintLayout.class);
    target.textViewDate = Utils.castView(Utils.findRequiredView(source, R.id.txtdateView, "field 'textViewDate'"), R.id.txtdateView, "field 'textViewDate'", TextView.class);
    target.layoutCapacity = Utils.castView(Utils.findRequiredView(source, R.id.layout_text_capacity, "field 'layoutCapacity'"), R.id.layout_text_capacity, "field 'layoutCapacity'", ConstraintLayout.class);
    target.textViewCapacity = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_capacity, "field 'textViewCapacity'"), R.id.inforesource_capacity, "field 'textViewCapacity'", TextView.class);
    target.layoutFeatures = Utils.castView(Utils.findRequiredView(source, R.id.layout_text_features, "field 'layoutFeatures'"), R.id.layout_text_features, "field 'layoutFeatures'", ConstraintLayout.class);
    target.textViewFeatures = Utils.castView(Utils.findRequiredView(source, R.id.inforesource_features, "field 'textViewFeatures'"), R.id.inforesource_features, "field 'textViewFeatures'", TextView.class);
    target.txtShowMap = Utils.castView(Utils.findRequiredView(source, R.id.txtshowmap, "field 'txtShowMap'"), R.id.txtshowmap, "field 'txtShowMap'", TextView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.infobooking_title, "field 'txtTitle'"), R.id.infobooking_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Requires the layout to declare the custom CWeekView class (or a subclass) at this ID,
    // otherwise castView fails.
    target.weekView = Utils.castView(Utils.findRequiredView(source, R.id.weekView, "field 'weekView'"), R.id.weekView, "field 'weekView'", CWeekView.class);
    target.txtTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.textozonahoraria, "field 'txtTimeZone'"), R.id.textozonahoraria, "field 'txtTimeZone'", TextView.class);
    target.layoutNoServices = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_services, "field 'layoutNoServices'"), R.id.layout_no_services, "field 'layoutNoServices'", ConstraintLayout.class);
    target.layoutService = Utils.castView(Utils.findRequiredView(source, R.id.layout_contracted_service, "field 'layoutService'"), R.id.layout_contracted_service, "field 'layoutService'", ConstraintLayout.class);
    target.recyclerViewServices = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_services, "field 'recyclerViewServices'"), R.id.recyclerview_services, "field 'recyclerViewServices'", RecyclerView.class);
    target.txtNoServiceTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_services_title, "field 'txtNoServiceTitle'"), R.id.txt_no_services_title, "field 'txtNoServiceTitle'", TextView.class);
    target.txtNoServiceDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_services_description, "field 'txtNoServiceDescription'"), R.id.txt_no_services_description, "field 'txtNoServiceDescription'", TextView.class);
    target.layoutInfoServices = Utils.castView(Utils.findRequiredView(source, R.id.layout_info_services, "field 'layoutInfoServices'"), R.id.layout_info_services, "field 'layoutInfoServices'", ConstraintLayout.class);
    // Bound as a CardView, so the element at cardview_info must be a CardView or subclass even
    // though the field is named like a layout.
    target.layoutInfoBooking = Utils.castView(Utils.findRequiredView(source, R.id.cardview_info, "field 'layoutInfoBooking'"), R.id.cardview_info, "field 'layoutInfoBooking'", CardView.class);
    target.layoutInfoManuals = Utils.castView(Utils.findRequiredView(source, R.id.layout_info_manuals, "field 'layoutInfoManuals'"), R.id.layout_info_manuals, "field 'layoutInfoManuals'", ConstraintLayout.class);
    target.recyclerViewManuals = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_manuals, "field 'recyclerViewManuals'"), R.id.recyclerview_manuals, "field 'recyclerViewManuals'", RecyclerView.class);
    target.layoutSegmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.cardview_segmented_control, "field 'layoutSegmentedControl'"), R.id.cardview_segmented_control, "field 'layoutSegmentedControl'", CardView.class);
    // The layout element must be the third-party SegmentedControl widget; its enclosing card is
    // bound separately on the line above.
    target.segmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    target.txtManualTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_manuals_title, "field 'txtManualTitle'"), R.id.txt_manuals_title, "field 'txtManualTitle'", TextView.class);
    target.txtBookingsTitle = Utils.castView(Utils.findRequiredView(source, R.id.resource_text_title_bookings, "field 'txtBookingsTitle'"), R.id.resource_text_title_bookings, "field 'txtBookingsTitle'", TextView.class);
    target.txtServiceTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_service_title, "field 'txtServiceTitle'"), R.id.txt_service_title, "field 'txtServiceTitle'", TextView.class);
    target.layoutCostPerHour = Utils.castView(Utils.findRequiredView(source, R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'"), R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'", ConstraintLayout.class);
    target.txtCostPerHour = Utils.castView(Utils.findRequiredView(source, R.id.txt_cost_per_hour, "field 'txtCostPerHour'"), R.id.txt_cost_per_hour, "field 'txtCostPerHour'", TextView.class);
    target.layoutOnlineMeeting = Utils.castView(Utils.findRequiredView(source, R.id.layout_text_online_meeting, "field 'layoutOnlineMeeting'"), R.id.layout_text_online_meeting, "field 'layoutOnlineMeeting'", ConstraintLayout.class);
    target.layoutInfoMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_info_message, "field 'layoutInfoMessage'"), R.id.layout_info_message, "field 'layoutInfoMessage'", ConstraintLayout.class);
    // A new view field needs a line here and a matching null in unbind, or unbind will leave that
    // one view referenced.
    target.txtInfoMessage = Utils.castView(Utils.findRequiredView(source, R.id.txt_info_message, "field 'txtInfoMessage'"), R.id.txt_info_message, "field 'txtInfoMessage'", TextView.class);

  }

  /**
   * CallSuper obliges any overriding subclass to call this so the fields here still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    InfoResourceFragment target = this.target;
    // A second unbind on the same binding lands here, for example if the fragment's view is torn
    // down twice with the same Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before touching the fields so the binding counts as spent from this point on.
    this.target = null;

    // Nulls the fields in the same order the constructor set them, so the fragment stops
    // referencing the views of the released layout.
    target.coordinatorLayout = null;
    target.layoutBackground = null;
    target.textViewSubcategory = null;
    target.textViewName = null;
    target.textViewLocation = null;
    target.textViewPosterCode = null;
    target.layoutDate = null;
    target.textViewDate = null;
    target.layoutCapacity = null;
    target.textViewCapacity = null;
    target.layoutFeatures = null;
    target.textViewFeatures = null;
    target.txtShowMap = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.weekView = null;
    target.txtTimeZone = null;
    target.layoutNoServices = null;
    target.layoutService = null;
    target.recyclerViewServices = null;
    target.txtNoServiceTitle = null;
    target.txtNoServiceDescription = null;
    target.layoutInfoServices = null;
    target.layoutInfoBooking = null;
    target.layoutInfoManuals = null;
    target.recyclerViewManuals = null;
    target.layoutSegmentedControl = null;
    target.segmentedControl = null;
    target.txtManualTitle = null;
    target.txtBookingsTitle = null;
    target.txtServiceTitle = null;
    target.layoutCostPerHour = null;
    target.txtCostPerHour = null;
    target.layoutOnlineMeeting = null;
    target.layoutInfoMessage = null;
    target.txtInfoMessage = null;
  }
}
