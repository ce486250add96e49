/* The API 23 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public final class x_2 {
    public static Notification.Action.Builder a(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static void b(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
