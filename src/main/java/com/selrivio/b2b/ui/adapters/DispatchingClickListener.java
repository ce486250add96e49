/*
 * Sends a click down one of two paths chosen by kind. Kind 0 forwards a row tap to that row's
 * select checkbox in the supervised-booking list. Any other kind passes the click to the selection
 * adapter and then dismisses an error dialog fragment.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import base.BaseFragment;

import com.selrivio.b2b.ui.auxiliary.AdapterSelection;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * target and extra are cast according to kind: kind 0 needs a SupervisedResourcesAdapter and a
     * SupervisedResourceViewHolder, and any other kind needs a CustomErrorDialogFragment and an
     * AdapterSelection.
     */
    public DispatchingClickListener(Object holder3, int i, Object adapter) {
        this.kind = i;
        this.target = holder3;
        this.extra = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SupervisedResourcesAdapter resourcesAdapter2 = (SupervisedResourcesAdapter) this.target;
                SupervisedBookingListFragment fragment = resourcesAdapter2.fragment;
                // The tap is forwarded only when the parent's mode is not 200 and the fragment has
                // a parent fragment; performClick then fires the checkbox's own listener.
                if (fragment.bookingParent.flowType != 200 && (BaseFragment) fragment.getParentFragment() != null) {
                    ((SupervisedResourceViewHolder) this.extra).selectCheckBox.performClick();
                }
                break;
            default:
                ((AdapterSelection) this.extra).adapter.onClick(view);
                ((CustomErrorDialogFragment) this.target).dismiss();
                break;
        }
    }

}
