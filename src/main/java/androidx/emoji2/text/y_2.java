/*
 * Library-internal scheduler type folded into SelectionResultCallback's second constructor, which
 * only stores it; nothing in the app calls through it.
 */
package androidx.emoji2.text;

public interface y_2 {
}
