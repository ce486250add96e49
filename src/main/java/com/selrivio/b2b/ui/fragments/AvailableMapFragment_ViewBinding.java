/*
 * Binds the views of AvailableMapFragment's layout into that fragment's fields and later clears
 * them. The constructor finds each view by resource id under a root view and casts it to the
 * field's type. unbind drops the fragment reference and sets every bound field back to null. The
 * fields are only usable between construction and unbind.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

public class AvailableMapFragment_ViewBinding implements Unbinder {
  /**
   * Tells unbind which fragment to clear; unbind sets it to null, which also marks the binding as
   * released.
   */
  private AvailableMapFragment target;

  /**
   * Fields are assigned directly, so the fragment's fields must be visible from this package.
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, naming the quoted
   * field, if an id has no view under source or the view has another type. The layout must
   * therefore contain all fourteen ids.
   */
  public AvailableMapFragment_ViewBinding(AvailableMapFragment target, View source) {
    this.target = target;

    // The combined find-and-cast helper performs the same two checks that the following lines make
    // as separate calls.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutGeneralMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_general_map, "field 'layoutGeneralMap'"), R.id.layout_general_map, "field 'layoutGeneralMap'", RelativeLayout.class);
    target.menu = Utils.castView(Utils.findRequiredView(source, R.id.relativeLayout, "field 'menu'"), R.id.relativeLayout, "field 'menu'", RelativeLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'", MapView.class);
    target.btnUpdate = Utils.castView(Utils.findRequiredView(source, R.id.btn_booking, "field 'btnUpdate'"), R.id.btn_booking, "field 'btnUpdate'", Button.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.floorFilter = Utils.castView(Utils.findRequiredView(source, R.id.floorsfiltermap, "field 'floorFilter'"), R.id.floorsfiltermap, "field 'floorFilter'", CustomMaterialSpinner.class);
    target.mapFragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.map_fragment_title, "field 'mapFragmentTitle'"), R.id.map_fragment_title, "field 'mapFragmentTitle'", TextView.class);
    target.noMapFoundText = Utils.castView(Utils.findRequiredView(source, R.id.nomapfound_text, "field 'noMapFoundText'"), R.id.nomapfound_text, "field 'noMapFoundText'", TextView.class);
    target.layoutMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'"), R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.mapFragmentFloorText = Utils.castView(Utils.findRequiredView(source, R.id.map_fragment_floor_text, "field 'mapFragmentFloorText'"), R.id.map_fragment_floor_text, "field 'mapFragmentFloorText'", TextView.class);
    target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", LinearLayout.class);
    target.layoutNoMap = Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutNoMap'"), R.id.layoutnoreservas, "field 'layoutNoMap'", LinearLayout.class);
    target.txtNoResults = Utils.castView(Utils.findRequiredView(source, R.id.noreservas, "field 'txtNoResults'"), R.id.noreservas, "field 'txtNoResults'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableMapFragment target = this.target;
    // A second call finds target null and returns at once, so repeated calls do nothing.
    if (target == null) return;
    this.target = null;

    // Nulling each reference stops the fragment from holding views of a layout that is gone; code
    // that reads these fields afterwards gets null.
    target.coordinatorLayout = null;
    target.layoutGeneralMap = null;
    target.menu = null;
    target.image = null;
    target.btnUpdate = null;
    target.toolbar = null;
    target.floorFilter = null;
    target.mapFragmentTitle = null;
    target.noMapFoundText = null;
    target.layoutMap = null;
    target.mapFragmentFloorText = null;
    target.layoutFloor = null;
    target.layoutNoMap = null;
    target.txtNoResults = null;
  }
}
