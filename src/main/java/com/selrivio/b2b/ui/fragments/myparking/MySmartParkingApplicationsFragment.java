/*
 * Shows the smart parking applications saved under the "SMART_PARKING_REQUESTS" key as a list. The
 * stored value is cast unchecked to a list of string maps. showApplications either fills the
 * RecyclerView or shows the no-applications layout. initView and event id 1 both call
 * refreshContent, which posts an ActivityHolder built with code 2 and this fragment to the UI
 * thread. Every pause reports a fragment result of -1 with no data.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ActionEvent;

import base.BaseFragment;

import butterknife.BindView;

import login.ActivityHolder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.SmartParkingApplicationsAdapter;
import com.selrivio.b2b.ui.adapters.SortingComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MySmartParkingApplicationsFragment extends BaseFragment {

    @BindView(R.id.wrapper) public View mView;
    @BindView(R.id.coordinatorlayout_snackbar) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerview_applications) public RecyclerView recyclerviewApplications;
    @BindView(R.id.layout_no_applications) public LinearLayout layoutNoApplications;


    //----------------------------------------------------------------------------------------------------
    // Fragment methods
    //----------------------------------------------------------------------------------------------------

    @Override public final void onEventReceive(ActionEvent actionEvent) {

        // Only id 1 is handled. Stored applications are shown first, then a refresh is posted;
        // other ids are ignored.
        if (actionEvent.id == 1) {

            // Show applications
            showApplications();
            refreshContent();
        }

    }

    @Override public final void onPause() {

        // Super
        super.onPause();
        // Called after super.onPause(), so the result is set on every pause, not only when the
        // fragment is leaving.
        setFragmentResult(-1, null);
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_mysmartparkingapplications;
    }

    //----------------------------------------------------------------------------------------------------
    // Content & GUI methods
    //----------------------------------------------------------------------------------------------------

    public final void showApplications() {

        // Data
        ArrayList <HashMap<String, String>> storedApplications = (ArrayList<HashMap<String, String>>) com.orhanobut.hawk.Hawk.get("SMART_PARKING_REQUESTS", null);

        // Check that there are applications
        if (storedApplications != null && !storedApplications.isEmpty()) {

            // GUI
            this.recyclerviewApplications.setVisibility(View.VISIBLE);
            this.layoutNoApplications.setVisibility(View.GONE);

            // Sorting
            if (!storedApplications.isEmpty()) {
                // Sorts the list returned from storage in place, before it is copied, so the
                // adapter receives the sorted order.
                Collections.sort(storedApplications, new SortingComparator(4));
            }

            // Fill list
            recyclerviewApplications.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each call builds a new layout manager and adapter, replacing the previous ones
            // instead of updating them.
            SmartParkingApplicationsAdapter smartParkingApplicationsAdapter = new SmartParkingApplicationsAdapter();
            // The adapter keeps a back reference to this fragment. On the next line it gets its
            // own new ArrayList copy of the entries, so it does not share the list object returned
            // from storage.
            smartParkingApplicationsAdapter.fragment = this;
            (smartParkingApplicationsAdapter.applications = new ArrayList<>()).addAll(storedApplications);
            recyclerviewApplications.setAdapter(smartParkingApplicationsAdapter);
        }
        else {
            // Reached both when nothing is stored (null) and when an empty list is stored.
            this.recyclerviewApplications.setVisibility(View.GONE);
            this.layoutNoApplications.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only triggers refreshContent; this method does not display the list directly.
     */
    @Override public final void initView(Bundle savedInstanceState) {

        if (getContext() != null) {
            getActivity();
        }

        // Refresh content
        refreshContent();
    }

    public final void refreshContent() {

        // Run the refresh on the UI thread
        try {
            // Skipped when the fragment is not attached to an activity. As in MyParkingFragment,
            // runOnUiThread just calls the Thread's run(), which runs the wrapped ActivityHolder
            // on the UI thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Thread(new ActivityHolder(2, this)));
            }
        }
        catch (Exception e) {
            // Any exception from posting is logged under the tag "BaseFragment" and swallowed,
            // which leaves the current list unchanged.
            Log.e("BaseFragment", "Exception: " + (e.getMessage()));
        }
    }
}
