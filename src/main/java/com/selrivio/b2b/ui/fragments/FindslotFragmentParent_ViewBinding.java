/*
 * Fills the fragment's four view fields from the inflated layout by id: viewPager, tabLayout,
 * toolbar and titleText, the last from map_fragment_title. These fields are null until this
 * constructor runs, and initViews dereferences them. viewPager goes through one a2.c_2.c call,
 * while the others pass through a2.c_2.b and then a2.c_2.a with the expected class.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.google.android.material.tabs.TabLayout;

public class FindslotFragmentParent_ViewBinding implements Unbinder {
    public FindslotFragmentParent_ViewBinding(FindslotFragmentParent findslotfragmentparent, View view) {
        findslotfragmentparent.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        findslotfragmentparent.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        findslotfragmentparent.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        findslotfragmentparent.titleText = Utils.castView(Utils.findRequiredView(view, R.id.map_fragment_title, "field 'titleText'"), R.id.map_fragment_title, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
