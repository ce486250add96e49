/*
 * Shows MainActivity's bottom bar again when the watched HomeFragment dialog is dismissed. The
 * fragment must still be attached to a MainActivity at that moment.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.activities.MainActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener{
    public final HomeFragment fragment;
    public HomeDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((MainActivity) fragment.getActivity()).showBottomBar();
    }

}
