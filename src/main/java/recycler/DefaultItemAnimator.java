/*
 * Item animator state of a list: the queued batches of change animations, the holders whose
 * change animation runs, and the duration of a change.
 */
package recycler;

import java.util.ArrayList;

public class DefaultItemAnimator {
    public long changeDuration = 250;
    public final ArrayList changesQueue = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();
}
