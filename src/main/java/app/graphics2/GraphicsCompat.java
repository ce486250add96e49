/*
 * Groups one-call static helpers for a notification channel lookup, the sRGB ColorSpace and the
 * color fields of BitmapFactory.Options. Being abstract with only static members, it is never
 * instantiated.
 */
package app.graphics2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class GraphicsCompat {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id exists.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void resetOutColorSpace(BitmapFactory.Options options) {
        // Clears the color space the decoder wrote back, so a reused Options object carries no
        // stale value from an earlier decode.
        options.outColorSpace = null;
    }

    public static void resetOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        // With null, the decoder picks the color space itself.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
