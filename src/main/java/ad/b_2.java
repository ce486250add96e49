/*
 * Accessibility click action of TextAreaFragment's bold button: announces whether bold was on
 * (flagA) through the button and returns false, so the button's own click still runs and toggles
 * the style.
 */
package ad;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

public final class b_2 implements AccessibilityViewCommand {
    public final Object target;

    public b_2(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.boldButton, fragment.flagA);
        return false;
    }
}
