/*
 * A state that is never replaced.
 */
package viewstate;

import app.pages.ViewState;

public class FinalState extends ViewState {
}
