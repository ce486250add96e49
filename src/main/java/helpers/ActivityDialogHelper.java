/*
 * Small shared helpers of the screens, adapters and models: the StringBuilder that starts a
 * callback's failure log, string and builder joins, the name of an error-text resource, the
 * building of a floor, the test of a text against a localized string, inflating an item view,
 * posting a LabeledId on a screen's bus, and linear interpolation. It holds no screen type:
 * callers that show an error by resource id call the host's own showErrorMessage or showError.
 */
package helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.holder.LabeledId;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class ActivityDialogHelper {

    /**
     * Starts the log text of a request failure with prefix (such as "onFailure ->"); the activity
     * and the flag only name where it happened.
     */
    public static StringBuilder buildLogMessage(Activity activity, boolean delayed, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    /**
     * Joins value after prefix, as in concat(id, "Unexpected cipher ID ").
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static String appendToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The name of an error text resource, such as "_4030_TITULO" for (4030, "_", "_TITULO").
     */
    public static String buildResourceName(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }

    /**
     * Starts an indexed form field, such as "bookingDays[2]=" for (2, "bookingDays[", "]=").
     */
    public static StringBuilder buildIndexedPrefix(int index, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(index);
        sb.append(suffix);
        return sb;
    }

    /**
     * The building that holds floor, looked up by its building id in buildings.
     */
    public static Object findBuilding(Floor floor, Map buildings) {
        return buildings.get(floor.getBuildingId());
    }

    public static boolean isLocalizedMatch(Fragment fragment, int resId, String text) {
        return fragment.getString(resId).equals(text);
    }

    /** The application's text for a string resource (ErrorCode's titles and descriptions). */
    public static String getString(int resId) {
        return GlobalApplication.instance.getString(resId);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Posts a LabeledId with the given code and label (null for none) on a screen's bus.
     */
    public static void postEvent(int code, String label, EventBus bus) {
        bus.post(new LabeledId(code, label));
    }

    /**
     * (end - start) * fraction + offset: the value at fraction between start and end when offset
     * is start.
     */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
