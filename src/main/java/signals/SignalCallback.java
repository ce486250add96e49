/*
 * Type of the merged signal callbacks (h0_2).
 */
package signals;

public interface SignalCallback {
}
