/*
 * Lays out a title whose text collapses and expands (smallest form): updateTypeface tells whether
 * the new typeface changed anything, recalculate lays the text out again.
 */
package app.text;

import android.graphics.Typeface;

public abstract class TitleTextHelper {
    public abstract boolean updateTypeface(Typeface typeface);

    public abstract void recalculate(boolean force);
}
