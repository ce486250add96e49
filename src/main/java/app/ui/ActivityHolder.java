/*
 * Holds the controller of a screen, for a click action that works on that controller.
 */
package app.ui;

public final class ActivityHolder {
    public Object controller;
}
