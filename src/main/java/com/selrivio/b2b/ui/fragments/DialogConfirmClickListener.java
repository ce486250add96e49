/*
 * Confirms an error dialog shown over AvailableFragmentParent. It runs the parent's static confirm
 * handler with keepOpen, dismisses the dialog, and posts event 3 with no payload on the
 * activity-scoped event bus, in that order.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import helpers.ActivityDialogHelper;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class DialogConfirmClickListener implements android.view.View.OnClickListener {

    public final AvailableFragmentParent fragment;
    public final CustomErrorDialogFragment errorDialog;
    /**
     * Passed unchanged to handleDialogConfirm. This class never reads it itself, and the dialog is
     * dismissed regardless of its value.
     */
    public final boolean keepOpen;

    public DialogConfirmClickListener(AvailableFragmentParent fragment,
                               boolean keepOpen, CustomErrorDialogFragment errorDialog) {
        this.fragment = fragment;
        this.keepOpen = keepOpen;
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(View v) {
        AvailableFragmentParent.updateRequestPreference(fragment, keepOpen);
        errorDialog.dismiss();
        ActivityDialogHelper.postEvent(3, null,
                EventBusActivityScope.getDefault(fragment.getActivity()));
    }
}
