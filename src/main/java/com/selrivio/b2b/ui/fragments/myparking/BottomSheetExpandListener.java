/*
 * Opens a bottom sheet dialog fully when it appears: on show it finds the design_bottom_sheet view
 * and passes STATE_EXPANDED to that view's BottomSheetBehavior. The dialog must be an com.google.android.material.bottomsheet.BottomSheetDialog, or
 * the cast throws.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override public final void onShow(DialogInterface dialog) {
        final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        //find the sheet
        final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        //actually expand it
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
