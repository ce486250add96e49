/*
 * Hides the MyVehiclesFragment keyboard whenever the attached dialog closes by any means, such as
 * a back press, an outside tap or a dismiss call.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.DialogInterface;

/**
 * Class Dismiss Listener for hiding the keyboard when closing a dialog
 */
public final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
    public final MyVehiclesFragment fragment;

    @Override public final void onDismiss(DialogInterface dialog) { fragment.hideSoftInput(); }

    public HideKeyboardOnDismissListener(final MyVehiclesFragment fragment) { this.fragment = fragment; }
}
