/*
 * Waits until the anchor layout has a positive measured height, then unregisters itself. It then
 * updates the input layout's padding once, from its edit text's focus state and contents.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.view.ViewTreeObserver;

public final class TextInputPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CustomTextInputLayout inputLayout;
    public final CustomTextInputLayout anchorLayout;

    public TextInputPreDrawListener(
            CustomTextInputLayout inputLayout,
            CustomTextInputLayout anchorLayout) {

        this.inputLayout = inputLayout;
        this.anchorLayout = anchorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        if (anchorLayout.getHeight() <= 0) {
            // Returning true lets this frame draw while the listener keeps waiting for a height.
            return true;
        }

        // Removing itself here means the padding update runs at most once.
        anchorLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        if (inputLayout.editText != null) {

            boolean notNull =
                    inputLayout.editText.getText() != null;
            boolean hasValue =
                    !inputLayout.editText.getText().toString().equals("");
            boolean hasText  = hasValue && notNull;
            inputLayout.updateEditTextPadding(inputLayout.editText.hasFocus(), hasText);
        }

        // Returning false cancels this drawing pass, so the next one uses the new padding.
        return false;
    }
}
