/*
 * Fills ShowMapFragment's bound views from the inflated layout in its constructor, looking up each
 * required id and casting it to the field's widget type. layoutTitle uses the combined
 * find-and-cast helper; the rest call findRequiredView and then castView. Both paths pass a field
 * description for ViewFinder's reporting. The mapView cast targets the app's own MapView class, so
 * the layout entry must be that class or a subclass.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.MapView;

public class ShowMapFragment_ViewBinding implements Unbinder {
    private ShowMapFragment target;

    public ShowMapFragment_ViewBinding(ShowMapFragment target, View source) {
        this.target = target;
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_map, "field 'layoutTitle'", LinearLayout.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtFloorName = Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloorName'"), R.id.txt_floor_view, "field 'txtFloorName'", TextView.class);
        target.layoutMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'"), R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
        target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'", MapView.class);
        target.layoutNoMap = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_map, "field 'layoutNoMap'"), R.id.layout_no_map, "field 'layoutNoMap'", LinearLayout.class);
        target.layoutLegend = Utils.castView(Utils.findRequiredView(source, R.id.layout_legend, "field 'layoutLegend'"), R.id.layout_legend, "field 'layoutLegend'", ConstraintLayout.class);
        // txtLegend is bound last although it is declared before layoutLegend. The order has no
        // effect, since each assignment is independent.
        target.txtLegend = Utils.castView(Utils.findRequiredView(source, R.id.txt_legend_message, "field 'txtLegend'"), R.id.txt_legend_message, "field 'txtLegend'", TextView.class);

    }


    @Override
    public void unbind() {
        ShowMapFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.layoutTitle = null;
        target.txtTitle = null;
        target.txtFloorName = null;
        target.layoutMap = null;
        target.mapView = null;
        target.layoutNoMap = null;
        target.layoutLegend = null;
        target.txtLegend = null;
    }
}
