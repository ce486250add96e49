/*
 * Assigns ResourcesMapFragment's view fields from its inflated layout. The constructor resolves
 * each id in source with ViewFinder. menu goes through findRequiredViewAsType in a single call,
 * while the other fields use findRequiredView followed by castView to the field's type. Each
 * string names its field, for the message shown when a lookup or cast fails. initView calls
 * methods on these fields straight away, so all of them must be assigned first.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

public class ResourcesMapFragment_ViewBinding implements Unbinder {
    private final ResourcesMapFragment target;

    public ResourcesMapFragment_ViewBinding(ResourcesMapFragment target, View source) {
        this.target = target;
        target.menu = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'menu'", RelativeLayout.class);
        // The img id must hold a MapView, because initView and the event handlers call its own
        // methods such as setStandardColor, resetScale and centerOn.
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'", MapView.class);
        target.btnUpdate = Utils.castView(Utils.findRequiredView(source, R.id.btn_booking, "field 'btnUpdate'"), R.id.btn_booking, "field 'btnUpdate'", Button.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // floorFilter must be a CustomMaterialSpinner, since initView enables it and hides it
        // through this typed field.
        target.floorFilter = Utils.castView(Utils.findRequiredView(source, R.id.floorsfiltermap, "field 'floorFilter'"), R.id.floorsfiltermap, "field 'floorFilter'", CustomMaterialSpinner.class);
        target.mapFragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.map_fragment_title, "field 'mapFragmentTitle'"), R.id.map_fragment_title, "field 'mapFragmentTitle'", TextView.class);
        target.noMapFoundText = Utils.castView(Utils.findRequiredView(source, R.id.nomapfound_text, "field 'noMapFoundText'"), R.id.nomapfound_text, "field 'noMapFoundText'", TextView.class);
        target.layoutMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'"), R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
        target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", LinearLayout.class);
        target.layoutnoreservas = Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutnoreservas'"), R.id.layoutnoreservas, "field 'layoutnoreservas'", LinearLayout.class);
        target.layoutNoPermissions = Utils.castView(Utils.findRequiredView(source, R.id.layoutNoPermissions, "field 'layoutNoPermissions'"), R.id.layoutNoPermissions, "field 'layoutNoPermissions'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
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
        target.layoutNoPermissions = null;
    }
}
