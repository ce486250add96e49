/*
 * Marker type with no members.
 */
package markers;

public interface Marker {
}
