/*
 * A state that a new state of higher priority replaces.
 */
package viewstate;

import app.pages.ViewState;

public class PriorityState extends ViewState {
}
