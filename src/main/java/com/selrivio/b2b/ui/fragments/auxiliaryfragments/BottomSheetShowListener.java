/*
 * When the bottom sheet dialog of a FeaturesDialogFragment is shown, stretches the sheet to the
 * full display height and expands it, so it opens fully instead of at its peek height.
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

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  public final FeaturesDialogFragment fragment;

  public BottomSheetShowListener(FeaturesDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
    fragment.getClass();
    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity) fragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int heighti = metrics.heightPixels;
    if (layoutParams != null) {
      layoutParams.height = heighti;
    }
    bottomSheet.setLayoutParams(layoutParams);
    // Expanding after the resize lets the sheet open at its new full height.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
