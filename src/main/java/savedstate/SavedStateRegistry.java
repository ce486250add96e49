/*
 * Registry of the providers whose state is saved, each under its own key.
 */
package savedstate;

import java.util.LinkedHashMap;

public final class SavedStateRegistry {
    public final LinkedHashMap providers = new LinkedHashMap();

    public void register(String key, SavedStateProvider provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        this.providers.put(key, provider);
    }
}
