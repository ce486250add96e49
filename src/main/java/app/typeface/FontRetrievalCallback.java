/*
 * Bridges a font loader's outcome back to a TextAppearance and on to an o7_2 callback. Success
 * stores the typeface, restyled with the appearance's textStyle, and reports it through x with
 * fromCache false. Failure passes the reason code to w.
 */
package app.typeface;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRetrievalCallback extends FontCallback {
    public final TextAppearance textAppearance;
    public final TextAppearanceFontCallback callback;

    public FontRetrievalCallback(TextAppearance textAppearance, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Failure still marks the font loaded, so later getFont calls return the stored font
        // instead of retrying.
        this.textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance appearance = this.textAppearance;
        appearance.font = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        Typeface font = appearance.font;
        this.callback.onFontRetrieved(font, false);
    }
}
