/*
 * Dismisses a view (swipe-dismiss accessibility action); true when the view was dismissed.
 */
package dismiss;

import android.view.View;

public interface ViewDismissListener {
    boolean dismissView(View view);
}
