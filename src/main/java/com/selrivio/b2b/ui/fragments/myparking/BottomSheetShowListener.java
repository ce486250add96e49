/*
 * Expands a bottom sheet dialog as soon as it is shown, by finding its design_bottom_sheet view
 * and passing STATE_EXPANDED to that view's BottomSheetBehavior. Dialogs that are not of type
 * com.google.android.material.bottomsheet.BottomSheetDialog fail the cast.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override public final void onShow(DialogInterface dialog) {
        final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        //find the sheet
        final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        //actually expand it
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
