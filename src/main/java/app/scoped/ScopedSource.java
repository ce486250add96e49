/*
 * Marks Provider implementations that ScopedProvider.of wraps for one-time caching.
 */
package app.scoped;

import javax.inject.Provider;

public interface ScopedSource extends Provider {
}
