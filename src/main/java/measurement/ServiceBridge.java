/*
 * Resolves the app's Google app id: the override if there is one, else the "google_app_id"
 * string resource (null when the app has none).
 */
package measurement;

import android.content.Context;
import android.text.TextUtils;

public final class ServiceBridge {
    public static String resolveGoogleAppId(Context context, String override) {
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
