/*
 * A Runnable that applies one of two UI updates to a fragment, chosen by type. Type 0 shows data
 * as a snackbar message on an InfoFixedResourceFragment. Any other type fills an
 * InfoResourceFragment's services list, and in that case data must also be an
 * InfoResourceFragment, which becomes the adapter's selection listener. The casts fail if target
 * or data do not match the chosen type.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.adapters.ReservablesAdapter;

import java.util.ArrayList;

public final class UiUpdateRunnable3 implements Runnable {
    public final int type;
    public final BaseFragment target;
    public final Object data;

    public UiUpdateRunnable3(BaseFragment target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                InfoFixedResourceFragment targetTo = (InfoFixedResourceFragment) target;
                String message = (String) data;
                GlobalApplication.showSnackbar(targetTo.coordinatorLayoutSnackBar, message);
                return;
            }
            default: {
                InfoResourceFragment resourceFragment = (InfoResourceFragment) target;
                // A null or empty services list shows the no-services layout instead of the list.
                if (resourceFragment.blockedDates != null && resourceFragment.blockedDates.size() > 0) {
                    resourceFragment.layoutService.setVisibility(View.VISIBLE);
                    resourceFragment.layoutNoServices.setVisibility(View.GONE);
                    // Without an attached activity, the services layout is made visible but no
                    // adapter is set on it.
                    if (resourceFragment.getActivity() != null) {
                        InfoResourceFragment listener = (InfoResourceFragment) data;
                        ArrayList services = resourceFragment.blockedDates;
                        ReservablesAdapter adapter = new ReservablesAdapter();
                        // The adapter holds the fragment's own services list, not a copy.
                        adapter.reservables = services;
                        adapter.selectionListener = listener;
                        resourceFragment.getContext();
                        // Each run installs a new layout manager and adapter, so the list is
                        // rebuilt from scratch every time.
                        ScrollableLinearLayoutManager linearLayoutManagerServices = new ScrollableLinearLayoutManager(1);
                        resourceFragment.recyclerViewServices.setLayoutManager(linearLayoutManagerServices);
                        resourceFragment.recyclerViewServices.setAdapter(adapter);
                        RecyclerView.Adapter servicesAdapter = resourceFragment.recyclerViewServices.getAdapter();
                        servicesAdapter.notifyDataSetChanged();
                    }

                } else {
                    resourceFragment.layoutService.setVisibility(View.GONE);
                    resourceFragment.layoutNoServices.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
