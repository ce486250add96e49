/* The API 21 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

public final class w_2 {
    /**
     * The person is a string, such as the URIs that u_2 keeps in u.
     */
    public static void a(Notification.Builder builder, String person) {
        builder.addPerson(person);
    }

    public static void b(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    public static void c(Notification.Builder builder, int color) {
        builder.setColor(color);
    }

    /**
     * The public version is shown in place of the private one on a secure lock screen when the
     * visibility hides the content; f sets that visibility.
     */
    public static void d(Notification.Builder builder, Notification publicVersion) {
        builder.setPublicVersion(publicVersion);
    }

    /**
     * Sound and audio attributes are set together in one call.
     */
    public static void e(Notification.Builder builder, Uri sound, AudioAttributes attributes) {
        builder.setSound(sound, attributes);
    }

    public static void f(Notification.Builder builder, int visibility) {
        builder.setVisibility(visibility);
    }
}
