/*
 * Palette of one segment: stroke, background and text colors for the plain, focused and selected
 * states, the stroke width, the typeface and the duration of the selection animation.
 */
package app.segmentmodel;

import android.graphics.Typeface;

public final class SegmentColors {
    public int strokeColor;
    public int selectedStrokeColor;
    public int selectedBackgroundColor;
    public int backgroundColor;
    public int focusedBackgroundColor;
    public int animationDuration;
    public int selectedTextColor;
    public int textColor;
    public int strokeWidth;
    public Typeface typeface;
}
