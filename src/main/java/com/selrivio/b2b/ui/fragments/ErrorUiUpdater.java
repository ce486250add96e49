/*
 * UI-thread step of the resource detail dialog of AvailableFragmentParent (AvailableResponseCallback)
 * when its configuration request did not succeed: kind 0 after a 403, kind 2 after a failure and
 * kind 5 after an error reply. In every case the booking button is enabled again, as the other
 * booking dialogs do after a failed detail request.
 */
package com.selrivio.b2b.ui.fragments;

public final class ErrorUiUpdater implements Runnable {
    public final int kind;
    public final AvailableResponseCallback callback;

    public ErrorUiUpdater(int kind, AvailableResponseCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 2:
            case 5:
            default:
                android.support.v4.media.session.d_2.g(callback.retryButton, true, 0);
                return;
        }
    }
}
