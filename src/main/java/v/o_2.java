/*
 * Smallest form of a notification action record (androidx.core's NotificationCompat.Action of a
 * newer release, folded into the app) as ui.auxiliary.SnackbarManager reads it: extras, icon,
 * generated replies, shows user interface, icon resource, title and intent.
 */
package v;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class o_2 {
    public final Bundle a;
    public IconCompat b;
    public final boolean c;
    public final boolean d;
    public final int e;
    public final CharSequence f;
    public final PendingIntent g;

    public o_2(int icon, CharSequence title, PendingIntent intent) {
        this.a = new Bundle();
        this.c = true;
        this.d = true;
        this.e = icon;
        this.f = title;
        this.g = intent;
    }
}
