/*
 * A clickable text span inside an error dialog shown from HomeFragment: a tap first dismisses that
 * dialog and then asks the home fragment to check the smart parking status again.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.style.ClickableSpan;
import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class ErrorDialogLinkSpan extends ClickableSpan {
    public final CustomErrorDialogFragment dialog;
    public final HomeFragment homeFragment;

    public ErrorDialogLinkSpan(HomeFragment homeFragment, CustomErrorDialogFragment customErrorDialogFragment) {
        this.homeFragment = homeFragment;
        this.dialog = customErrorDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.homeFragment.checkSmartParkingStatus();
    }
}
