/*
 * A passing state that any new state replaces.
 */
package viewstate;

import app.pages.ViewState;

public class TransientState extends ViewState {
}
