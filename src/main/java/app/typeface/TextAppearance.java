/*
 * Reads a text style resource into fields once, then supplies a Typeface and paint settings from
 * them. Typeface selection has a synchronous route, getFont after a hasFontResource probe, and an
 * asynchronous route, fetchFont through FontRetrievalCallback. Both routes end with fontLoaded
 * set, so later requests reuse font. resolveTypeface is the fallback that fills font from fontName
 * or the fontFamily code. applyToPaint and applyFontToPaint push the result, size, colors, shadow
 * and letter spacing onto a TextPaint.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import android.content.res.Configuration;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.R;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {
    public final ColorStateList textColor;
    public float textSize;
    public Typeface font;
    public final String fontName;
    public final int textStyle;
    public final int fontFamily;
    public final int fontResId;
    /**
     * Set true by every completed load attempt, success or failure; getFont then returns font
     * without loading again.
     */
    public boolean fontLoaded = false;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    /**
     * True only when the extras style defines letter spacing; otherwise applyTypeface leaves the
     * paint's spacing alone.
     */
    public final boolean hasLetterSpacing;

    /**
     * Reads two styleable arrays from the style and recycles each right after use; the indexes are
     * positions within Styleables.TEXT_APPEARANCE and TEXT_APPEARANCE_EXTRAS.
     */
    public TextAppearance(Context context, int styleResId) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 3);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // The default of 1 selects SANS_SERIF in resolveTypeface.
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 wins when present, else 10 is used; the same index yields both fontResId and
        // fontName.
        int fontIndex = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.fontName = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills font only while it is still null: first from fontName, then from fontFamily (1
     * sans-serif, 2 serif, 3 monospace, anything else DEFAULT), restyled with textStyle. Example:
     * no name, family 3, style 2 gives Typeface.create(MONOSPACE, 2). An already loaded font is
     * kept.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.font;
        int style = this.textStyle;
        if (typeface == null && this.fontName != null) {
            this.font = Typeface.create(this.fontName, style);
        }
        if (this.font == null) {
            int family = this.fontFamily;
            if (family != 1) {
                if (family != 2) {
                    if (family != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, style);
        }
    }

    /**
     * Loads synchronously at most once, because fontLoaded short-circuits every later call. A null
     * loader result or a caught exception leaves font null or unchanged, and resolveTypeface then
     * supplies the fallback.
     */
    public final Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        // A restricted context skips the loader and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loaded = ResourcesCompat.getFont(context, this.fontResId);
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontName, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Sets a fallback or synchronously loaded font first, so font is usable while a load is
     * pending. It then reports immediately through x with fromCache true when the font is already
     * settled. Otherwise it starts an asynchronous load via FontRetrievalCallback, or reports
     * through w when starting that load throws.
     */
    public final void fetchFont(Context context, TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        int resId = this.fontResId;
        // With no font resource there is nothing to wait for, so the fallback is reported as
        // final.
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.font, true);
        } else {
            try {
                FontCallback fontRetrievalCallback = new FontRetrievalCallback(this, callback);
                ThreadLocal threadLocal = null;
                // Restricted contexts report failure code -4 through fontRetrievalCallback instead
                // of loading.
                if (context.isRestricted()) {
                    fontRetrievalCallback.callbackFailAsync(-4, null);
                } else {
                    ResourcesCompat.getFont(context, resId, fontRetrievalCallback, null);
                }
            } catch (Resources.NotFoundException unused) {
                // Failures still mark the font loaded so later calls stop retrying;
                // NotFoundException reports 1, and any other exception is logged and reports -3.
                this.fontLoaded = true;
                callback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontName, e);
                this.fontLoaded = true;
                callback.onFontRetrievalFailed(-3);
            }
        }
    }

    /**
     * Probes the loader with no callback and its final flag set to true. It is true only when a
     * non-zero resource id yields a non-null typeface in an unrestricted context. The probed
     * typeface itself is discarded.
     */
    public final boolean hasFontResource(Context context) {
        int resId = this.fontResId;
        Typeface typeface = null;
        if (resId != 0) {
            ThreadLocal threadLocal = null;
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, resId);
            }
        }
        return typeface != null;
    }

    /**
     * Text and shadow colors are picked for the paint's current drawableState, falling back to
     * each list's default color; a missing shadowColor gives color 0.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * When the resource loads synchronously, the paint is set once and callback is never called.
     * Otherwise the fallback font is applied at once so text can draw, and fetchFont later
     * reapplies the delivered font through PaintTypefaceCallback before notifying callback.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            applyTypeface(context, textPaint, getFont(context));
            return;
        }
        resolveTypeface();
        applyTypeface(context, textPaint, this.font);
        fetchFont(context, new PaintTypefaceCallback(this, context, textPaint, callback));
    }

    /**
     * A non-null result of m_2.f for the current configuration replaces the given typeface before
     * it is set.
     */
    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits the typeface itself lacks are faked on the paint.
        int missingStyle = (typeface.getStyle() ^ -1) & this.textStyle;
        // Example: textStyle 3 on a typeface of style 1 leaves missingStyle 2, so bold is not
        // faked but the text is skewed by -0.25.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * From API 31 on, the typeface made heavier or lighter by the configuration's font weight
     * adjustment, with the weight kept within 1 to 1000; null when there is no adjustment.
     */
    public static Typeface maybeCopyWithFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
