/*
 * Connection source of BookingResultRunnable's default kind: a() opens a connection that the
 * caller closes.
 */
package wa;

import java.io.Closeable;
import java.io.IOException;

public interface d_2 {
    Closeable a() throws IOException;
}
