/*
 * Reads the value of one flag of the analytics client.
 */
package analytics;

public interface FlagReader {
    Object read();
}
