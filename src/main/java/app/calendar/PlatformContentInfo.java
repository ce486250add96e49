/*
 * Holds a platform ContentInfo (API 31) for viewcompat.ContentInfoWrapper.
 */
package app.calendar;

import android.view.ContentInfo;

public final class PlatformContentInfo {
    /**
     * Set once at construction; toString reads it.
     */
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Wraps the platform object's own toString text in the compat class name, giving
        // ContentInfoCompat{...}.
        return "ContentInfoCompat{" + this.info + "}";
    }
}
