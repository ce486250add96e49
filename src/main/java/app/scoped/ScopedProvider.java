/*
 * Wraps a ScopedSource so that its get runs at most once and the result is then cached for all
 * later calls. The volatile value holds the UNINITIALIZED sentinel until the first successful get,
 * and after that the source is dropped.
 */
package app.scoped;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedSource provider;
    public volatile Object value;

    public static Provider of(ScopedSource scopedSource) {
        if ((Object) scopedSource instanceof ScopedProvider) {
            return scopedSource;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.provider = scopedSource;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        // The read without a lock covers the cached case, and the second check inside the lock
        // stops two threads from both calling the source.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    result = this.provider.get();
                    Object current = this.value;
                    // If the source call re-entered get and already stored a different value, the
                    // two results would disagree, so this throws instead.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    // Releases the source once the value is cached, since it is never called
                    // again.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
