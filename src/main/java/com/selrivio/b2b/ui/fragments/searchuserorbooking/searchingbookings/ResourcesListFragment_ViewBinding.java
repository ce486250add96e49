/*
 * Assigns ResourcesListFragment's view fields from its inflated layout. The constructor looks up
 * each id in source through ViewFinder and casts the result to the field's type. The string passed
 * along names the field, for the message shown when a lookup or cast fails. initView dereferences
 * these fields directly, so they have to be assigned before it runs.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class ResourcesListFragment_ViewBinding implements Unbinder {
    private ResourcesListFragment target;

    public ResourcesListFragment_ViewBinding(ResourcesListFragment target, View source) {
        this.target = target;
        // mView keeps the plain View type, so it is the only field that skips castView.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayoutNoReservas = Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'linearLayoutNoReservas'"), R.id.layoutnoreservas, "field 'linearLayoutNoReservas'", LinearLayout.class);
        target.txtNoReservas = Utils.castView(Utils.findRequiredView(source, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
        target.txtSearchBox = Utils.castView(Utils.findRequiredView(source, R.id.txt_searchbox, "field 'txtSearchBox'"), R.id.txt_searchbox, "field 'txtSearchBox'", EditText.class);
        // layoutNoPermissions has to be a ConstraintLayout in the layout, or the cast here fails.
        target.layoutNoPermissions = Utils.castView(Utils.findRequiredView(source, R.id.layoutNoPermissions, "field 'layoutNoPermissions'"), R.id.layoutNoPermissions, "field 'layoutNoPermissions'", androidx.constraintlayout.widget.ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ResourcesListFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.mView = null;
        target.recyclerView = null;
        target.linearLayoutNoReservas = null;
        target.txtNoReservas = null;
        target.txtSearchBox = null;
        target.layoutNoPermissions = null;
    }
}
