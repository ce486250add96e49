/*
 * Binds ParkingFragment's view fields from its inflated layout and clears them on unbind. The
 * constructor finds each id in the source view and assigns it to the fragment, casting through
 * castView, which names the field in its error if the view has the wrong type. unbind nulls the
 * same fields once and ignores later calls.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class ParkingFragment_ViewBinding implements Unbinder {
    /**
     * The target is held only until unbind, which drops this reference along with the view
     * references.
     */
    private ParkingFragment target;

    public ParkingFragment_ViewBinding(ParkingFragment target, View source) {
        this.target = target;
        // mView is assigned directly, without castView, since its field type is plain View.
        target.mView = source.findViewById(R.id.root);
        target.coordinatorLayout = Utils.castView(source.findViewById(R.id.coordinatorLayout), R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textTitle = Utils.castView(source.findViewById(R.id.text_title), R.id.text_title, "field 'textTitle'", TextView.class);
        target.recyclerViewVehicles = Utils.castView(source.findViewById(R.id.documents_recycler_view), R.id.documents_recycler_view, "field 'recyclerViewVehicles'", RecyclerView.class);
        target.noVehiclesLayout = Utils.castView(source.findViewById(R.id.no_vehicles_layout), R.id.no_vehicles_layout, "field 'noVehiclesLayout'", LinearLayout.class);
        target.iconHelp = Utils.castView(source.findViewById(R.id.icon_help), R.id.icon_help, "field 'iconHelp'", ImageView.class);
        target.cardViewAddVehicle = Utils.castView(source.findViewById(R.id.card_view_add_vehicle), R.id.card_view_add_vehicle, "field 'cardViewAddVehicle'", CardView.class);
    }

    @Override
    public void unbind() {
        ParkingFragment target = this.target;
        // A null target means unbind has already run, so repeat calls return early.
        if (target == null) return;
        this.target = null;

        target.mView = null;
        target.coordinatorLayout = null;
        target.toolbar = null;
        target.textTitle = null;
        target.recyclerViewVehicles = null;
        target.noVehiclesLayout = null;
        target.iconHelp = null;
        target.cardViewAddVehicle = null;
    }
}
