/*
 * Contract for objects that hand their current state to a saved-state registry as a Bundle.
 */
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
        Bundle saveState();
}
