/*
 * Result of a font request as ActionDispatcher.onLoadResult reads it: resultCode 0 means success
 * and typeface holds the loaded font; any other code is the failure reason.
 */
package fonts;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
