/*
 * Stored state of the analytics engine: the sources and times of the trigger URIs registered,
 * kept as a Bundle of two parallel arrays.
 */
package measurement;

import android.os.Bundle;
import android.util.SparseArray;

public final class PersistedState {
    public final BundlePreference uriSourcesPref = new BundlePreference();

    public SparseArray getUriSources() {
        SparseArray sources = new SparseArray();
        Bundle bundle = this.uriSourcesPref.value;
        if (bundle != null) {
            int[] keys = bundle.getIntArray("uriSources");
            long[] times = bundle.getLongArray("uriTimestamps");
            for (int i = 0; keys != null && times != null && i < keys.length && i < times.length; i++) {
                sources.put(keys[i], times[i]);
            }
        }
        return sources;
    }

    public static final class BundlePreference {
        public Bundle value;

        public void set(Bundle value) {
            this.value = value;
        }
    }

    public void reset() {
        this.uriSourcesPref.set(null);
    }

    public void flush() {
    }
}
