/*
 * Library-internal store type folded into SelectionResultCallback's second constructor, which only
 * stores it; nothing in the app calls through it.
 */
package i6;

public interface d_2 {
}
