/* The API 28 step of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package v;

import android.app.Notification;

public final class a0_2 {
    public static void b(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
