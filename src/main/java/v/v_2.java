/* The API 20 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;
import android.os.Bundle;

public final class v_2 {
    public static void a(Notification.Builder builder, Notification.Action action) {
        builder.addAction(action);
    }

    public static void b(Notification.Action.Builder builder, Bundle extras) {
        builder.addExtras(extras);
    }

    /**
     * Returns the finished platform action, the type that a adds to a notification builder.
     */
    public static Notification.Action d(Notification.Action.Builder builder) {
        return builder.build();
    }

    public static void g(Notification.Builder builder, String group) {
        builder.setGroup(group);
    }

    /**
     * Marks the notification as the summary of its group; it goes with g, which sets the group
     * key.
     */
    public static void h(Notification.Builder builder, boolean summary) {
        builder.setGroupSummary(summary);
    }

    /**
     * A local-only notification stays on this device and is not bridged to other devices.
     */
    public static void i(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    /**
     * The sort key orders notifications within the same group.
     */
    public static void j(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }
}
