/*
 * Binds MyParkingFragment's seven annotated view fields by looking up each ID in the inflated root
 * view passed to the constructor. Each lookup also passes the ID and a field description to
 * ViewFinder along with the target class. The toolbar uses findRequiredViewAsType, while the other
 * views go through findRequiredView followed by castView. Unbinding changes nothing, so the fields
 * keep their view references.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class MyParkingFragment_ViewBinding implements Unbinder {

    /**
     * Must be called with a root view that already contains every listed ID, because each lookup
     * is a required one.
     */
    public MyParkingFragment_ViewBinding(MyParkingFragment target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.usergroups_toolbar_menu, "field 'toolbar'", Toolbar.class);
        target.textViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_title, "field 'textViewTitle'"), R.id.usergroups_txv_title, "field 'textViewTitle'", TextView.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.segmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
        target.iconHelp = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help, "field 'iconHelp'"), R.id.image_icon_help, "field 'iconHelp'", ImageView.class);
        target.layoutSegmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.layout_segmented, "field 'layoutSegmentedControl'"), R.id.layout_segmented, "field 'layoutSegmentedControl'", LinearLayout.class);
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    /**
     * Empty, so the fragment's view fields are not cleared on unbind.
     */
    @Override
    public void unbind() { }
}
