/*
 * Binds the map screen's views onto a SupervisedBookingMapFragment. The constructor looks up each
 * view by its resource id inside the given root view and stores it, cast to its widget type, in a
 * field of the target. All lookups run once, in the constructor, so the root view must already
 * contain every id listed, and the fragment's fields are only usable after this object is built.
 * unbind clears every field it set, so the fragment drops its views after unbinding.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

public class SupervisedBookingMapFragment_ViewBinding implements Unbinder {
  private SupervisedBookingMapFragment target;
  /**
   * Each lookup passes the field name as a description next to the id, and castView receives the
   * id and description again with the expected class. Only menu uses the single-step
   * findRequiredViewAsType; every other field finds the view first and then casts it.
   */
  public SupervisedBookingMapFragment_ViewBinding(SupervisedBookingMapFragment target, View source) {
    this.target = target;
    target.menu = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'menu'", RelativeLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'", MapView.class);
    target.btnUpdate = Utils.castView(Utils.findRequiredView(source, R.id.btn_booking, "field 'btnUpdate'"), R.id.btn_booking, "field 'btnUpdate'", Button.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.floorFilter = Utils.castView(Utils.findRequiredView(source, R.id.floorsfiltermap, "field 'floorFilter'"), R.id.floorsfiltermap, "field 'floorFilter'", CustomMaterialSpinner.class);
    target.mapFragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.map_fragment_title, "field 'mapFragmentTitle'"), R.id.map_fragment_title, "field 'mapFragmentTitle'", TextView.class);
    target.noMapFoundText = Utils.castView(Utils.findRequiredView(source, R.id.nomapfound_text, "field 'noMapFoundText'"), R.id.nomapfound_text, "field 'noMapFoundText'", TextView.class);
    target.layoutMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'"), R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", LinearLayout.class);
    target.layoutnoreservas = Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutnoreservas'"), R.id.layoutnoreservas, "field 'layoutnoreservas'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupervisedBookingMapFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.menu = null;
    target.image = null;
    target.btnUpdate = null;
    target.toolbar = null;
    target.floorFilter = null;
    target.mapFragmentTitle = null;
    target.noMapFoundText = null;
    target.layoutMap = null;
    target.layoutFloor = null;
    target.layoutnoreservas = null;
  }
}
