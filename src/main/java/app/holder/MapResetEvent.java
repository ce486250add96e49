/*
 * Posted on the activity's event bus when the resource search changes, so that the map drops its selection and shows the resources again.
 */
package app.holder;

public final class MapResetEvent {
}
