/*
 * Sets the MyVehiclesFragment view fields from an inflated layout. Each field is looked up by the
 * same id as its @BindView, and every field except mView is then cast to its declared type, with
 * the field's name passed as a label. All eleven bound fields are set in one constructor call, so
 * none of them can be read before the layout is bound. unbind clears every bound field.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class MyVehiclesFragment_ViewBinding implements Unbinder {

    private MyVehiclesFragment target;

    /**
     * The view is the root to search, so every id below must exist in that layout for the lookups
     * to find their views.
     */
    public MyVehiclesFragment_ViewBinding( MyVehiclesFragment myVehiclesFragment,  View view) {
        this.target = myVehiclesFragment;

        // mView is declared as a plain View, so it is assigned without a cast.
        View view2 =  Utils.findRequiredView(view, R.id.wrapper, "field 'mView'");
        myVehiclesFragment.mView = view2;
        View view3 =  Utils.findRequiredView(view, R.id.layout_toolbar, "field 'layoutToolbar'");
        // The expected class is passed with each lookup, so a view whose type differs from the
        // field's type can't be assigned to it.
        myVehiclesFragment.layoutToolbar = (RelativeLayout)  Utils.castView(view3, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        View view4 =  Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'");
        myVehiclesFragment.toolbar = (Toolbar)  Utils.castView(view4, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view5 =  Utils.findRequiredView(view, R.id.settings_title, "field 'textTitle'");
        myVehiclesFragment.textTitle = (TextView)  Utils.castView(view5, R.id.settings_title, "field 'textTitle'", TextView.class);
        View view6 =  Utils.findRequiredView(view, R.id.recyclerview_vehicles, "field 'recyclerViewVehicles'");
        myVehiclesFragment.recyclerViewVehicles = (RecyclerView)  Utils.castView(view6, R.id.recyclerview_vehicles, "field 'recyclerViewVehicles'", RecyclerView.class);
        View view7 =  Utils.findRequiredView(view, R.id.layout_no_vehicles, "field 'noVehiclesLayout'");
        myVehiclesFragment.noVehiclesLayout = (LinearLayout)  Utils.castView(view7, R.id.layout_no_vehicles, "field 'noVehiclesLayout'", LinearLayout.class);
        View view8 =  Utils.findRequiredView(view, R.id.image_icon_help, "field 'iconHelp'");
        myVehiclesFragment.iconHelp = (ImageView)  Utils.castView(view8, R.id.image_icon_help, "field 'iconHelp'", ImageView.class);
        View view9 =  Utils.findRequiredView(view, R.id.cardview_add_vehicle, "field 'cardViewAddVehicle'");
        myVehiclesFragment.cardViewAddVehicle = (CardView)  Utils.castView(view9, R.id.cardview_add_vehicle, "field 'cardViewAddVehicle'", CardView.class);
        View view10 =  Utils.findRequiredView(view, R.id.layout_warning_messages, "field 'layoutWarningMessages'");
        myVehiclesFragment.layoutWarningMessages = (LinearLayout)  Utils.castView(view10, R.id.layout_warning_messages, "field 'layoutWarningMessages'", LinearLayout.class);
        View view11 =  Utils.findRequiredView(view, R.id.cardview_vehicles_validation_pending, "field 'cardViewVehiclesValidationPending'");
        myVehiclesFragment.cardViewVehiclesValidationPending = (CardView)  Utils.castView(view11, R.id.cardview_vehicles_validation_pending, "field 'cardViewVehiclesValidationPending'", CardView.class);
        View view12 =  Utils.findRequiredView(view, R.id.cardview_max_number_vehicles, "field 'cardViewMaxNumberVehicles'");
        myVehiclesFragment.cardViewMaxNumberVehicles = (CardView)  Utils.castView(view12, R.id.cardview_max_number_vehicles, "field 'cardViewMaxNumberVehicles'", CardView.class);
    }

    /**
     * Clears the fragment's bound fields so they no longer reference the views after unbind is
     * called.
     */
    @Override
    public void unbind() {
        MyVehiclesFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.mView = null;
        target.layoutToolbar = null;
        target.toolbar = null;
        target.textTitle = null;
        target.recyclerViewVehicles = null;
        target.noVehiclesLayout = null;
        target.iconHelp = null;
        target.cardViewAddVehicle = null;
        target.layoutWarningMessages = null;
        target.cardViewVehiclesValidationPending = null;
        target.cardViewMaxNumberVehicles = null;
    }

}
