/*
 * An item that a holder shows.
 */
package v1;

public interface HolderItem {
}
