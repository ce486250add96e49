/*
 * Source of scoped services: provide opens the service of the given type, which the caller closes.
 */
package services;

import java.io.Closeable;
import java.io.IOException;

public interface ServiceContainer {
    Closeable provide(Class type) throws IOException;
}
