/*
 * Replaces a bottom sheet's background once the sheet reports state 3. The new g_2 drawable is
 * built from the CustomShapeAppearanceBottomSheetDialog shape style, and it copies the old
 * drawable's settings one field at a time, so only the shape model changes. DialogHolder registers
 * this callback on its sheet behavior.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import java.util.WeakHashMap;

import e8.e_2;
import h0.c1_2;
import app.credentials.provider.a_2;
import app.credentials.provider.g_2;
import app.credentials.provider.k_2;

public final class BottomSheetShapeCallback extends e_2 {

    /**
     * Does nothing; only state changes in c have any effect.
     */
    @Override // e8.e_2
    public final void b(View view) {
    }

    @Override // e8.e_2
    public final void c(int state, View view) {
        // In state 3 the sheet background is replaced by one using the custom shape appearance
        if (state == 3) {
            k_2 shapeModel = k_2.a(GlobalApplication.appContext, 0, R.style.CustomShapeAppearanceBottomSheetDialog, new a_2(0)).a();
            // The cast requires the sheet's current background to be a g_2; any other drawable
            // type throws ClassCastException here.
            g_2 oldBackground = (g_2) view.getBackground();
            g_2 newBackground = new g_2(shapeModel);
            newBackground.j(GlobalApplication.appContext);
            newBackground.l(oldBackground.d.c);
            newBackground.setTintList(oldBackground.d.e);
            newBackground.k(oldBackground.d.m);
            // Field j is written directly instead of through a setter, so invalidateSelf follows
            // to make the drawable redraw with the copied value.
            float copiedValue = oldBackground.d.j;
            newBackground.d.j = copiedValue;
            newBackground.invalidateSelf();
            newBackground.o(oldBackground.d.d);
            WeakHashMap weakHashMap = c1_2.a;
            view.setBackground(newBackground);
        }
    }
}
