/*
 * Smallest form of the notification builder record (androidx.core's NotificationCompat.Builder of
 * a newer release, folded into the app) that ui.auxiliary.SnackbarManager's notification role
 * copies onto a platform Notification.Builder: only the fields it reads.
 */
package v;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class u_2 {
    /** Context, visible actions (o_2), persons, invisible actions (o_2). */
    public Context a;
    public ArrayList b = new ArrayList();
    public ArrayList c = new ArrayList();
    public ArrayList d = new ArrayList();
    /** Content title, text, intent, large icon, info, number and priority. */
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public IconCompat h;
    public CharSequence i;
    public int j;
    public int k;
    /** Show when, local only, extras, colour, visibility, channel id, system contextual actions. */
    public boolean l = true;
    public boolean n;
    public Bundle o;
    public int p;
    public int q;
    public String r;
    public boolean s = true;
    /** The template notification and the people (URIs). */
    public Notification t = new Notification();
    public ArrayList u = new ArrayList();

    public u_2(Context context, String channelId) {
        this.a = context;
        this.r = channelId;
        this.t.when = System.currentTimeMillis();
        this.t.audioStreamType = -1;
    }
}
