/*
 * Binds UserGroupsParkingFragment's list, its two labels and its no-groups layout from the
 * inflated root in the constructor. The list uses the one-step find-and-cast helper. The others
 * find the required view first and then cast it, passing the same id to both calls so that
 * failures name it.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

import butterknife.internal.Utils;

public class UserGroupsParkingFragment_ViewBinding implements Unbinder {

    public UserGroupsParkingFragment_ViewBinding(UserGroupsParkingFragment target, View source) {
        // These are the same ids as in the office tab's binding, so each tab's own layout must
        // define all four.
        target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.usergroups_rv_groups_list, "field 'recyclerViewGroups'", RecyclerView.class);
        target.textViewGroupsNotFound = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_groups_not_found, "field 'textViewGroupsNotFound'"), R.id.usergroups_txv_groups_not_found, "field 'textViewGroupsNotFound'", TextView.class);
        target.textViewLoading = Utils.castView(Utils.findRequiredView(source, R.id.usergroups_txv_loading, "field 'textViewLoading'"), R.id.usergroups_txv_loading, "field 'textViewLoading'", TextView.class);
        target.layoutNoGroups = Utils.castView(Utils.findRequiredView(source, R.id.layout_nogroups, "field 'layoutNoGroups'"), R.id.layout_nogroups, "field 'layoutNoGroups'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
