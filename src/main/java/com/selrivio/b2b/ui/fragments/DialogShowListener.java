/*
 * When the dialog is shown, sets its bottom sheet, found by the design_bottom_sheet id, to the
 * full display height of the owning activity and then hands STATE_EXPANDED to the sheet's
 * BottomSheetBehavior. The dialog is cast to e8.m_2 before the lookup.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogShowListener implements DialogInterface.OnShowListener {

	public final MoreFiltersDialogFragment owner;

	public DialogShowListener(MoreFiltersDialogFragment moreFiltersDialogFragment) {
		this.owner = moreFiltersDialogFragment;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
		MoreFiltersDialogFragment moreFiltersDialogFragment = owner;
		FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) moreFiltersDialogFragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;

		if (layoutParams != null) {
			layoutParams.height = height;
		}
		bottomSheet.setLayoutParams(layoutParams);
		// STATE_EXPANDED is passed to behavior.I only after the new height is in place.
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}
}
