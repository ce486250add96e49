/*
 * Binds the views of MyBookingsFragment for Butter Knife. The constructor looks up each view by id
 * in the inflated layout, checks its type and stores it in the fragment's matching field; unbind
 * sets those fields to null again. It must be created after the fragment's layout is inflated,
 * because every lookup is required and fails for a missing or wrongly typed view. After unbind,
 * the fragment holds no view references until it is bound again.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class MyBookingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is kept only so unbind can clear them, and is null
   * once unbound.
   */
  private MyBookingsFragment target;

  /**
   * source is the root of the inflated layout. The string given with each id names the field in
   * the error raised when a view is missing or has the wrong type.
   */
  public MyBookingsFragment_ViewBinding(MyBookingsFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType does the same lookup and cast as the castView and findRequiredView
    // pair used for the other fields.
    target.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.coordinatorLayoutSnackBar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
    target.recyclerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    target.layoutNoBookings = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutNoBookings'"), R.id.layoutnoreservas, "field 'layoutNoBookings'", LinearLayout.class);
    target.txtNoReservas = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
    target.layoutFilterButtons = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'"), R.id.layout_filter_buttons, "field 'layoutFilterButtons'", LinearLayout.class);
    target.segmentedControl = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    target.scrollViewFilters = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.scroll_filters, "field 'scrollViewFilters'"), R.id.scroll_filters, "field 'scrollViewFilters'", HorizontalScrollView.class);
    target.spinnerRangeDates = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.spinner_filter_range_date, "field 'spinnerRangeDates'"), R.id.spinner_filter_range_date, "field 'spinnerRangeDates'", CustomMaterialSpinner.class);
    target.layourCalendar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_calendar, "field 'layourCalendar'"), R.id.layout_calendar, "field 'layourCalendar'", ConstraintLayout.class);
    target.layoutFilterCategories = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_filter_categories, "field 'layoutFilterCategories'"), R.id.layout_filter_categories, "field 'layoutFilterCategories'", ConstraintLayout.class);
    target.cardViewFiltersApplied = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'"), R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'", CardView.class);
    // The last of fourteen lookups: each BindView field of the fragment has one here, with the
    // same id.
    target.txtFiltersApplied = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.txt_filters_applied, "field 'txtFiltersApplied'"), R.id.txt_filters_applied, "field 'txtFiltersApplied'", TextView.class);
  }

    @Override
    public void unbind() {
      MyBookingsFragment target = this.target;
      // A second call finds target null and returns, so unbind can safely run more than once.
      if (target == null) return;
      this.target = null;

      // Every bound field goes back to null, so the fragment keeps no views from a destroyed
      // layout.
      target.coordinatorLayout = null;
      target.coordinatorLayoutSnackBar = null;
      target.recyclerView = null;
      target.refreshView = null;
      target.layoutNoBookings = null;
      target.txtNoReservas = null;
      target.layoutFilterButtons = null;
      target.segmentedControl = null;
      target.scrollViewFilters = null;
      target.spinnerRangeDates = null;
      target.layourCalendar = null;
      target.layoutFilterCategories = null;
      target.cardViewFiltersApplied = null;
      target.txtFiltersApplied = null;
    }
}
