/*
 * Office tab of the user groups screen. It binds a group list, a not-found label, a loading label
 * and a no-groups layout, and its initView hands all work to DeferredFragmentAction with code 4.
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

public class UserGroupsOfficeFragment extends BaseFragment {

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
        return R.layout.fragment_usergroups_office;
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }

    @Override
    public final void initView(Bundle instangeState) {
        try {
            // The Thread is never started and serves only as a Runnable wrapper. runOnUiThread
            // calls its run method, which runs the wrapped action on the UI thread.
            Object task = new Thread(
                    new DeferredFragmentAction(4, this));
            // Ejecuta la accion en el Ui thread
            getActivity().runOnUiThread((Runnable) task);
        } catch (Exception e) {
            Log.e("BaseFragment", "Exception: " + e.getMessage() );
        }
    }
}
