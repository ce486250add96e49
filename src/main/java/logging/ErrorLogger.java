/*
 * Small shared helpers that the screens and callbacks use around their REST calls: the failure
 * log line of a callback's onFailure, the Authorization header value ("Bearer <token>"), a
 * one-entry analytics Bundle, StringBuilder and string joins, trimming a trailing separator, and
 * the category test of a resource.
 */
package logging;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

import java.util.Iterator;

public abstract class ErrorLogger {

    /**
     * Logs a request failure under tag: the prefix (such as "onFailure ->") followed by the
     * throwable's message.
     */
    public static void logFailure(Throwable throwable, StringBuilder prefix, String tag) {
        prefix.append(throwable.getMessage());
        Log.e(tag, prefix.toString(), throwable);
    }

    /**
     * Appends the stored session token to prefix (normally "Bearer ") and returns the header
     * value.
     */
    public static String appendToken(AuthToken authToken, StringBuilder prefix) {
        prefix.append(authToken.getToken());
        return prefix.toString();
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilder(Object first) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return sb;
    }

    public static StringBuilder newBuilder(Object first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The same join for a value that is not a string, such as a temporal field. */
    public static String concat(String first, Object second) {
        return first + second;
    }

    /**
     * Drops the last count characters (a trailing separator such as ", ") of text, keeping it from
     * start; for example (2, 0, "a, b, ") gives "a, b".
     */
    public static String trimEnd(int count, int start, String text) {
        return text.substring(start, Math.max(start, text.length() - count));
    }

    public static boolean hasCategory(Resource resource, String category) {
        return resource.getSubcategory().getCategory().equals(category);
    }

    /**
     * The failure for a list that had to be empty: its next element is of no type that the caller
     * can handle.
     */
    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new ClassCastException("Unexpected element " + iterator.next());
    }
}
