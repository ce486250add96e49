/*
 * Closes the screen after a successful request. It sets an OK fragment result with no data and
 * then pops the parent, so the result is in place before the fragment leaves.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.app.Activity;

public final class PopFragmentRunnable implements Runnable {
    public final PopFragmentCallback owner;

    public PopFragmentRunnable(PopFragmentCallback o) {
        owner = o;
    }

    @Override
    public final void run() {
        owner.parent.setFragmentResult(Activity.RESULT_OK, null);
        owner.parent.pop();
    }
}
