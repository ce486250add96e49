/*
 * Parking tab of the user groups screen, built like the office tab: the same four bound views, its
 * own fragment_usergroups_parking layout, and an initView that hands its work to
 * FragmentUpdateTask with code 1.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;

import app.holder.ActionEvent;
import base.BaseFragment;

public class UserGroupsParkingFragment extends BaseFragment {

    @BindView(R.id.usergroups_rv_groups_list)
    RecyclerView recyclerViewGroups;
    @BindView(R.id.usergroups_txv_groups_not_found)
    TextView textViewGroupsNotFound;
    @BindView(R.id.usergroups_txv_loading)
    TextView textViewLoading;
    @BindView(R.id.layout_nogroups)
    LinearLayout layoutNoGroups;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_usergroups_parking;
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }

    @Override
    public final void initView(Bundle instangeState) {
        try {
            // Wrapping the task in a Thread that is never started makes it just a Runnable.
            // runOnUiThread invokes its run method, which calls the task on the UI thread. A
            // failure, such as a null activity, is caught and logged.
            Object task = new Thread(new FragmentUpdateTask(1, this));

            // Ejecuta la accion en el Ui thread
            getActivity().runOnUiThread((Runnable) task);
        } catch (Exception e) {
            Log.e("BaseFragment", "Exception: " + e.getMessage() );
        }
    }
}
