/*
 * Smallest form of a preferences store: the job that completes once its write has succeeded.
 */
package prefs;

import kotlinx.coroutines.CompletableJob;

public class PreferencesStore {
    public final CompletableJob delegate;

    public PreferencesStore(CompletableJob delegate) {
        this.delegate = delegate;
    }
}
