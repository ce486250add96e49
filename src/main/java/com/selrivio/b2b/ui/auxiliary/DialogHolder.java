/*
 * Bottom-sheet dialog that attaches BottomSheetShapeCallback to its sheet behavior when
 * constructed. When created, it either stretches the sheet to the full display height or keeps the
 * default height, depending on fullScreen. fullScreen is read only in onCreate, so it must be set
 * before the dialog is created.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogHolder extends BottomSheetDialog {
    /**
     * Assigned in onCreate only when the design_bottom_sheet view exists; otherwise it stays null.
     */
    public BottomSheetBehavior sheetBehavior;
    public boolean fullScreen = false;

    public DialogHolder(Context context) {
        super(context);
        // getBehavior sets the sheet and its behavior up when they do not exist yet.
        BottomSheetBehavior behavior = getBehavior();
        com.selrivio.b2b.ui.auxiliary.BottomSheetShapeCallback bottomSheetShapeCallback = new com.selrivio.b2b.ui.auxiliary.BottomSheetShapeCallback();
        // A fresh callback object is made for each dialog; addBottomSheetCallback only skips the
        // same instance when it is added twice.
        behavior.addBottomSheetCallback(bottomSheetShapeCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View frameLayout = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            this.sheetBehavior = behavior;
            if (this.fullScreen) {
                behavior.setFitToContents(false);
                WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Full-screen mode uses the display's heightPixels as the sheet height; on a
                // 1080x2340 display the sheet becomes 2340 px tall.
                int heightPixels = displayMetrics.heightPixels;
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.height = heightPixels;
                frameLayout.setLayoutParams(layoutParams);
            } else {
                behavior.setFitToContents(true);
            }
            // Both modes end by moving the sheet to state 3, the same state
            // BottomSheetShapeCallback reacts to.
            this.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            this.sheetBehavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        }
    }
}
