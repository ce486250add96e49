package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class ParkingFragment_ViewBinding implements Unbinder {
    public ParkingFragment_ViewBinding(ParkingFragment target, View source) {
        target.mView = ViewFinder.findView(source, R.id.root, "field 'mView'");
        target.coordinatorLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.toolbar = ViewFinder.castView(ViewFinder.findView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textTitle = ViewFinder.castView(ViewFinder.findView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'", TextView.class);
        target.recyclerViewVehicles = ViewFinder.castView(ViewFinder.findView(source, R.id.documents_recycler_view, "field 'recyclerViewVehicles'"), R.id.documents_recycler_view, "field 'recyclerViewVehicles'", RecyclerView.class);
        target.noVehiclesLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.no_vehicles_layout, "field 'noVehiclesLayout'"), R.id.no_vehicles_layout, "field 'noVehiclesLayout'", LinearLayout.class);
        target.iconHelp = ViewFinder.castView(ViewFinder.findView(source, R.id.icon_help, "field 'iconHelp'"), R.id.icon_help, "field 'iconHelp'", ImageView.class);
        target.cardViewAddVehicle = ViewFinder.castView(ViewFinder.findView(source, R.id.card_view_add_vehicle, "field 'cardViewAddVehicle'"), R.id.card_view_add_vehicle, "field 'cardViewAddVehicle'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
