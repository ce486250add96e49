/*
 * Per-app measurement configurations by app id; this app stores none.
 */
package measurement;

import com.google.android.gms.internal.measurement.w3_2;

import java.util.HashMap;

public final class AppConfigStore {

    public final HashMap<String, w3_2> configs = new HashMap<>();

    public w3_2 getConfig(String appId) {
        return this.configs.get(appId);
    }
}
