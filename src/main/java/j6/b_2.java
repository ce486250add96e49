/*
 * Library-internal guard type folded into SelectionResultCallback's second constructor, which only
 * stores it; nothing in the app calls through it.
 */
package j6;

public interface b_2 {
}
