/*
 * Posted to the UI thread after a failed map request. It passes the owner's actionButton, with
 * true and 0, to d_2.g, so actionButton must hold a Button.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.widget.Button;

public final class EnableButtonRunnable implements Runnable {
    public final MapLoadCallback owner;

    public EnableButtonRunnable(MapLoadCallback o) {
        owner = o;
    }

    @Override
    public final void run() {
        android.support.v4.media.session.d_2.g(((Button) owner.actionButton), true, 0);
    }
}
