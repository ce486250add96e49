/*
 * A list row for DeferredActionRunnable kind 0: its action view (content) is switched back on when
 * that runnable runs, unless the list that owns the row is still busy.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class ItemHolder {
    public final Owner owner;
    public final View content;

    public ItemHolder(Owner owner, View content) {
        this.owner = owner;
        this.content = content;
    }

    /**
     * The list the row belongs to; isBusy is true while it waits for a request.
     */
    public static final class Owner {
        public boolean isBusy;
    }
}
