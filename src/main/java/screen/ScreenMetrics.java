/*
 * The size of the device's screen in pixels.
 */
package screen;

import android.content.res.Resources;

public abstract class ScreenMetrics {
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
