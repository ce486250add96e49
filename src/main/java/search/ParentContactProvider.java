/*
 * A parent fragment that hosts a contact list (ContactFragment, AssignContactFragment) as a child
 * and owns the CoordinatorLayout where the child's snackbars are shown. A child nested in one
 * posts its chosen user as a UserEntry on the bus instead of opening a profile screen.
 */
package search;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

public class ParentContactProvider extends Fragment {
    public CoordinatorLayout coordinatorLayout;
}
