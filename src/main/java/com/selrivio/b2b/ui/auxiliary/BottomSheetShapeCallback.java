/*
 * Replaces a bottom sheet's background once the sheet reports state 3. The new MaterialShapeDrawable is
 * built from the CustomShapeAppearanceBottomSheetDialog shape style, and it copies the old
 * drawable's settings one field at a time, so only the shape model changes. DialogHolder registers
 * this callback on its sheet behavior.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class BottomSheetShapeCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Does nothing; only state changes in onStateChanged have any effect.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int state) {
        // In state 3 the sheet background is replaced by one using the custom shape appearance
        if (state == 3) {
            ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder(GlobalApplication.instance, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
            // The cast requires the sheet's current background to be a MaterialShapeDrawable; any other drawable
            // type throws ClassCastException here.
            MaterialShapeDrawable oldBackground = (MaterialShapeDrawable) view.getBackground();
            MaterialShapeDrawable newBackground = new MaterialShapeDrawable(shapeModel);
            newBackground.initializeElevationOverlay(GlobalApplication.instance);
            newBackground.setFillColor(oldBackground.getFillColor());
            newBackground.setTintList(oldBackground.getTintList());
            newBackground.setElevation(oldBackground.getElevation());
            // The stroke width is copied, and invalidateSelf makes the drawable redraw with it.
            float copiedValue = oldBackground.getStrokeWidth();
            newBackground.setStrokeWidth(copiedValue);
            newBackground.invalidateSelf();
            newBackground.setStrokeColor(oldBackground.getStrokeColor());
            ViewCompat.setBackground(view, newBackground);
        }
    }
}
