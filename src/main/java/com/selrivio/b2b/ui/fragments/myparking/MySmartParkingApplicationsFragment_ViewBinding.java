/*
 * Assigns MySmartParkingApplicationsFragment's four annotated view fields from the inflated root
 * passed to the constructor. Three are cast to their declared types, and each lookup reports its
 * ID and field description to ViewFinder. unbind clears the fields so they release their
 * references.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class MySmartParkingApplicationsFragment_ViewBinding implements Unbinder {
    private MySmartParkingApplicationsFragment target;

    public MySmartParkingApplicationsFragment_ViewBinding(MySmartParkingApplicationsFragment target, View source) {
        this.target = target;
        // The field is a plain View, so the found view is assigned without a cast.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recyclerviewApplications = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_applications, "field 'recyclerviewApplications'"), R.id.recyclerview_applications, "field 'recyclerviewApplications'", RecyclerView.class);
        target.layoutNoApplications = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_applications, "field 'layoutNoApplications'"), R.id.layout_no_applications, "field 'layoutNoApplications'", LinearLayout.class);
    }

    /**
     * Clears every bound field.
     */
    @Override
    public void unbind() {
        MySmartParkingApplicationsFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.mView = null;
        target.coordinatorLayout = null;
        target.recyclerviewApplications = null;
        target.layoutNoApplications = null;
    }
}
