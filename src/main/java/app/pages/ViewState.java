/*
 * A state of a view's state holder; a state with a higher priority replaces a lower one.
 */
package app.pages;

public abstract class ViewState {
    public int priority;
}
