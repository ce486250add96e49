/*
 * Accessibility click actions chosen by kind. Kind 0 (TextAreaFragment's italic button) announces
 * whether italic was on (flagB) through the button and returns false, so the button's own click
 * still runs and toggles the style.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AssignContactHolder2 implements AccessibilityViewCommand {
    public final int kind;
    public final Object target;

    public AssignContactHolder2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        switch (this.kind) {
            default:
                TextAreaFragment fragment = (TextAreaFragment) this.target;
                fragment.announceSelection(fragment.italicButton, fragment.flagB);
                return false;
        }
    }
}
