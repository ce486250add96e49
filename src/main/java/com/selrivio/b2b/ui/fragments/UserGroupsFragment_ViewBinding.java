/*
 * Binds UserGroupsFragment's toolbar, title, pager, segmented control, help icon and segmented
 * container from the inflated layout in its constructor. Each id is looked up as a required view
 * and cast to the field's type, with a field description given to ViewFinder for its reporting.
 * The pager must be the app's CustomViewPager and the control the library's SegmentedControl, or
 * the cast step fails.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import butterknife.internal.Utils;

public class UserGroupsFragment_ViewBinding implements Unbinder {

    public UserGroupsFragment_ViewBinding(UserGroupsFragment target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.usergroups_toolbar_menu, "field 'toolbar'", Toolbar.class);
        target.textViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_title, "field 'textViewTitle'"), R.id.usergroups_txv_title, "field 'textViewTitle'", TextView.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.segmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
        target.iconHelp = Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help, "field 'iconHelp'"), R.id.image_icon_help, "field 'iconHelp'", ImageView.class);
        // layoutSegmentedControl is the container whose visibility initView switches according to
        // the parking setting.
        target.layoutSegmentedControl = Utils.castView(Utils.findRequiredView(source, R.id.layout_segmented, "field 'layoutSegmentedControl'"), R.id.layout_segmented, "field 'layoutSegmentedControl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
