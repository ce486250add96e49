/* The API 31 step of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;

public final class c0 {
    public static void a(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
