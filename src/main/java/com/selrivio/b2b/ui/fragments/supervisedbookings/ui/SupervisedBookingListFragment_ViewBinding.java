/*
 * Assigns SupervisedBookingListFragment's view fields from its inflated layout, looking up each id
 * in source and casting the view to the field's type.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class SupervisedBookingListFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fragment's fields once; it is nulled when that happens.
     */
    private SupervisedBookingListFragment target;

    public SupervisedBookingListFragment_ViewBinding(SupervisedBookingListFragment target, View source) {
        this.target = target;
        // Finds the view first, then casts it. The id and field description are passed again, so a
        // wrong widget type names the field in the exception.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The layout id is layoutnoreservas, while the field is linearLayoutNoReservas.
        target.linearLayoutNoReservas = Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'linearLayoutNoReservas'"), R.id.layoutnoreservas, "field 'linearLayoutNoReservas'", LinearLayout.class);
        target.txtSearchBox = Utils.castView(Utils.findRequiredView(source, R.id.txt_searchbox, "field 'txtSearchBox'"), R.id.txt_searchbox, "field 'txtSearchBox'", EditText.class);
        target.layoutNoPermissions = Utils.castView(Utils.findRequiredView(source, R.id.layoutNoPermissions, "field 'layoutNoPermissions'"), R.id.layoutNoPermissions, "field 'layoutNoPermissions'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SupervisedBookingListFragment target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, code in the fragment must check these for null; onEvent already checks
        // recyclerView before refreshing.
        target.recyclerView = null;
        target.linearLayoutNoReservas = null;
        target.txtSearchBox = null;
        target.layoutNoPermissions = null;
    }
}
