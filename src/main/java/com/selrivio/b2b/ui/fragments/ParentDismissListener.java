/*
 * When a dialog is dismissed, this hides the fragment's soft keyboard, dismisses the held
 * DialogHolder as well, and posts event 0 with no payload on the activity-scoped event bus.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import helpers.ActivityDialogHelper;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class ParentDismissListener implements DialogInterface.OnDismissListener {
    public final AvailableFragmentParent fragment;
    /**
     * Dismissed together with the dialog that triggered the callback.
     */
    public final DialogHolder dialog;

    public ParentDismissListener(AvailableFragmentParent fragment, DialogHolder dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.hideSoftInput();
        this.dialog.dismiss();
        ActivityDialogHelper.postEvent(0, null, EventBusActivityScope.getDefault(this.fragment.getActivity()));
    }
}
