/*
 * Accessibility click action of TextAreaFragment's underline button: announces whether underline
 * was on (flagC) through the button and returns false, so the button's own click still runs.
 */
package androidx.credentials.playservices;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class a_2 implements AccessibilityViewCommand {
    public final Object target;

    public a_2(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.underlineButton, fragment.flagC);
        return false;
    }
}
