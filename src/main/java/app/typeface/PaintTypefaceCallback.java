/*
 * Wraps another o7_2 callback so that a delivered typeface is first applied to one TextPaint and
 * then forwarded. That step sets the typeface, faked style, size and letter spacing through
 * applyTypeface. Failure codes pass through unchanged.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintTypefaceCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        Context context = this.context;
        TextPaint paint = this.paint;
        // Applying before forwarding means the inner callback sees a paint already set up for the
        // new typeface.
        this.textAppearance.applyTypeface(context, paint, typeface);
        this.callback.onFontRetrieved(typeface, fromCache);
    }
}
