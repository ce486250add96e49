/*
 * The listener that TaggedDispatcher forwards index changes to.
 */
package picker;

import selection.IndexListener;

public interface CheckedChangeListener extends IndexListener {
}
