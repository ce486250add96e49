/* The API 26 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;
import android.content.Context;

public final class z_2 {
    /**
     * From API 26 the platform builder takes a channel id when it is made; u_2 keeps that id in r.
     */
    public static Notification.Builder a(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void b(Notification.Builder builder, int badgeIconType) {
        builder.setBadgeIconType(badgeIconType);
    }

    /**
     * Picks which notifications of a group make sound or vibrate: all of them, only the summary or
     * only the children.
     */
    public static void d(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }

    public static void e(Notification.Builder builder, CharSequence settingsText) {
        builder.setSettingsText(settingsText);
    }

    public static void f(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    /**
     * The timeout is in milliseconds; once it passes, the posted notification is cancelled if it
     * is still showing.
     */
    public static void g(Notification.Builder builder, long timeout) {
        builder.setTimeoutAfter(timeout);
    }
}
