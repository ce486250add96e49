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

import e8.m_2;

public final class DialogHolder extends m_2 {
    /**
     * Assigned in onCreate only when the design_bottom_sheet view exists; otherwise it stays null.
     */
    public BottomSheetBehavior sheetBehavior;
    public boolean fullScreen = false;

    public DialogHolder(Context context) {
        super(context);
        // The inherited behavior field d may still be null at this point, so b() is called to set
        // it up before its callback list W is used.
        if (this.d == null) {
            b();
        }
        BottomSheetBehavior behavior = this.d;
        com.selrivio.b2b.ui.auxiliary.BottomSheetShapeCallback bottomSheetShapeCallback = new com.selrivio.b2b.ui.auxiliary.BottomSheetShapeCallback();
        ArrayList callbacks = behavior.W;
        // A fresh callback object is made for each dialog, so this check only stops the same
        // instance from being added twice.
        if (!callbacks.contains(bottomSheetShapeCallback)) {
            callbacks.add(bottomSheetShapeCallback);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View frameLayout = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.A(frameLayout);
            this.sheetBehavior = behavior;
            if (this.fullScreen) {
                behavior.F(false);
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
                behavior.F(true);
            }
            // Both modes end by moving the sheet to state 3, the same state
            // BottomSheetShapeCallback reacts to.
            this.sheetBehavior.I(3);
            this.sheetBehavior.a = -1;
        }
    }
}
