/*
 * A pending re-enable for DeferredFragmentAction kind 5: target is switched back on when that
 * action runs, unless state was cancelled first.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class PendingCloseTask {
    public final State state;
    public final View target;

    public PendingCloseTask(State state, View target) {
        this.state = state;
        this.target = target;
    }

    public static final class State {
        public boolean cancelled;
    }
}
