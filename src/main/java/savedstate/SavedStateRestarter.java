/*
 * Registers itself with a saved-state registry under a fixed key as soon as it is constructed.
 * When asked to save, it writes its class-name set as a string list. Because the set is a
 * LinkedHashSet, the list has no duplicates and keeps insertion order.
 */
package savedstate;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements SavedStateProvider {
    public final LinkedHashSet classesToRestore;

    public SavedStateRestarter(SavedStateRegistry registry) {
        this.classesToRestore = new LinkedHashSet();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(this.classesToRestore));
        return bundle;
    }

}
