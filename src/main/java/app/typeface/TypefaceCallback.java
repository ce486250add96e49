/*
 * Passes font-load results to the TitleTextHelper held in owner.target and recalculates it only
 * when updateTypeface reports a change. The w override has no typeface argument, so it applies the
 * typeface given at construction; x applies the one it receives.
 */
package app.typeface;

import android.graphics.Typeface;

import app.calendar.PageSource;
import app.text.TitleTextHelper;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public final Typeface typeface;
    public final PageSource owner;
    /**
     * Once true, both overrides return without touching the helper.
     */
    public boolean cancelled;

    public TypefaceCallback(PageSource owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            TitleTextHelper topBar = (TitleTextHelper) owner.getTarget();
            if (topBar.updateTypeface(this.typeface)) {
                topBar.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            TitleTextHelper topBar = (TitleTextHelper) owner.getTarget();
            if (topBar.updateTypeface(typeface)) {
                topBar.recalculate(false);
            }
        }
    }
}
