/*
 * A second Runnable that does nothing when run, interchangeable with NoOpRunnable.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

public final class NoOpRunnableTwo implements Runnable {
    @Override
    public final void run() {
        // Empty
    }
}
