/*
 * Posted on the activity's event bus when the free-resource dialog is confirmed: kind 0 asks the
 * map page to submit its selection, kind 1 the list page.
 */
package app.holder;

public final class CalendarEvent {

    public final int kind;

    public CalendarEvent(int kind) {
        this.kind = kind;
    }
}
