/*
 * Type of the merged event callbacks (h0_2).
 */
package events;

public interface EventCallback {
}
