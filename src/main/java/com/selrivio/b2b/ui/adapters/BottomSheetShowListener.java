/*
 * When the dialog is shown, finds its design_bottom_sheet container and passes
 * BottomSheetBehavior.STATE_EXPANDED to the behavior attached to that container.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    @Override
    public final void onShow(DialogInterface dialog)
    {
        // The cast throws ClassCastException if this listener is attached to a dialog that is not
        // a DialogHolder.
        FrameLayout bottomSheetDialog = (FrameLayout) ((DialogHolder) dialog).findViewById( R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheetDialog).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
