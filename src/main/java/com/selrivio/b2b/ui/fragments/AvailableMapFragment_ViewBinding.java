package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

public class AvailableMapFragment_ViewBinding implements Unbinder {
  public AvailableMapFragment_ViewBinding(AvailableMapFragment target, View source) {
    target.coordinatorLayout = ViewFinder.findRequiredViewAsType(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutGeneralMap = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_general_map, "field 'layoutGeneralMap'"), R.id.layout_general_map, "field 'layoutGeneralMap'", RelativeLayout.class);
    target.menu = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.relativeLayout, "field 'menu'"), R.id.relativeLayout, "field 'menu'", RelativeLayout.class);
    target.image = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'", MapView.class);
    target.btnUpdate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_booking, "field 'btnUpdate'"), R.id.btn_booking, "field 'btnUpdate'", Button.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.floorFilter = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.floorsfiltermap, "field 'floorFilter'"), R.id.floorsfiltermap, "field 'floorFilter'", CustomMaterialSpinner.class);
    target.mapFragmentTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.map_fragment_title, "field 'mapFragmentTitle'"), R.id.map_fragment_title, "field 'mapFragmentTitle'", TextView.class);
    target.noMapFoundText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nomapfound_text, "field 'noMapFoundText'"), R.id.nomapfound_text, "field 'noMapFoundText'", TextView.class);
    target.layoutMap = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_map, "field 'layoutMap'"), R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.mapFragmentFloorText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.map_fragment_floor_text, "field 'mapFragmentFloorText'"), R.id.map_fragment_floor_text, "field 'mapFragmentFloorText'", TextView.class);
    target.layoutFloor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", LinearLayout.class);
    target.layoutNoMap = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutNoMap'"), R.id.layoutnoreservas, "field 'layoutNoMap'", LinearLayout.class);
    target.txtNoResults = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.noreservas, "field 'txtNoResults'"), R.id.noreservas, "field 'txtNoResults'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
