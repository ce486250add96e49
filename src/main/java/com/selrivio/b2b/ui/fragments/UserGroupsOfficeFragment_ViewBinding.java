/*
 * Binds UserGroupsOfficeFragment's list, its two labels and its no-groups layout from the inflated
 * root. The list uses the combined find-and-cast helper; the rest use separate find-then-cast
 * calls. The ids match those in the parking tab's binding, so both tab layouts must define all
 * four.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

import butterknife.internal.Utils;

public class UserGroupsOfficeFragment_ViewBinding implements Unbinder {

    public UserGroupsOfficeFragment_ViewBinding(UserGroupsOfficeFragment target, View source) {
        target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.usergroups_rv_groups_list, "field 'recyclerViewGroups'", RecyclerView.class);
        target.textViewGroupsNotFound = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_groups_not_found, "field 'textViewGroupsNotFound'"), R.id.usergroups_txv_groups_not_found, "field 'textViewGroupsNotFound'", TextView.class);
        target.textViewLoading = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_loading, "field 'textViewLoading'"), R.id.usergroups_txv_loading, "field 'textViewLoading'", TextView.class);
        // layoutNoGroups must be a LinearLayout in the layout, or the cast step fails.
        target.layoutNoGroups = Utils.castView(Utils.findRequiredView(source, R.id.layout_nogroups, "field 'layoutNoGroups'"), R.id.layout_nogroups, "field 'layoutNoGroups'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
