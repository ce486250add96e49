/* The API 24 steps of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;

public final class y_2 {
    public static void a(Notification.Action.Builder builder, boolean allowGeneratedReplies) {
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
    }

    public static void e(Notification.Builder builder, CharSequence[] remoteInputHistory) {
        builder.setRemoteInputHistory(remoteInputHistory);
    }
}
