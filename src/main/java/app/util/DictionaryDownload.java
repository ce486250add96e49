/*
 * Completion callback that, whatever the result, removes owner from the registry's pending
 * collection while holding the registry's lock. listener and owner must already hold a
 * ListenerRegistry and a PreferencesStore, or the casts fail.
 */
package app.util;

import sync.ListenerRegistry;

import com.google.android.gms.tasks.OnCompleteListener;
import work.PreferencesStore;
import com.google.android.gms.tasks.Task;

public final class DictionaryDownload implements OnCompleteListener {
    public Object listener;
    public Object owner;

    @Override
    public void onComplete(Task tokenResult) {
        ListenerRegistry registry = (ListenerRegistry) listener;
        PreferencesStore store = (PreferencesStore) owner;
        synchronized (registry.lock) {
            registry.pending.remove(store);
        }
    }
}
