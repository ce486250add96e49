/* The API 29 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;

public final class b0_2 {
    /**
     * Hands allow to the platform builder, which decides from it whether the system may add its
     * own contextual actions to the notification.
     */
    public static void a(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void b(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }

    /**
     * Marks the action being built as contextual; this platform call exists only from API 29.
     */
    public static void c(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }
}
