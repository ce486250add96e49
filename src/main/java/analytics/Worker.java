/*
 * The analytics engine's worker: dispose stops it.
 */
package analytics;

public interface Worker {
    void dispose();
}
