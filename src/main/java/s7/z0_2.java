/*
 * Receives the outcome of a network request of the analytics engine.
 */
package s7;

import java.util.Map;

public interface z0_2 {
    void b(String name, int status, Throwable error, byte[] response, Map headers);
}
