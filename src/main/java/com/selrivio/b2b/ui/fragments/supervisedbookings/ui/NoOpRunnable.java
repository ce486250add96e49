/*
 * A Runnable whose run does nothing, for callers that need a Runnable with no effect.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
        // Empty
    }
}
