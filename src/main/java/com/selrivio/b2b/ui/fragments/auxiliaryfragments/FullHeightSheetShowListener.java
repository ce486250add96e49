/*
 * Resizes a bottom sheet dialog when it is shown. It finds the design_bottom_sheet container, gets
 * its BottomSheetBehavior, sets the container's height to the full display height in pixels,
 * applies the layout params, and then calls I(3) on the behavior.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FullHeightSheetShowListener implements DialogInterface.OnShowListener {

    public final TextAreaFragment fragment;

    public FullHeightSheetShowListener(TextAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog must be a SheetDialog and the fragment's context must be an Activity, or one
        // of these casts fails.
        BottomSheetDialog sDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout findViewById = sDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) fragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Casting through double leaves the value unchanged (1920 pixels stays 1920), so the sheet
        // spans the whole screen height when params exist.
        int height = (int) ((double) screenHeight);
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        findViewById.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
