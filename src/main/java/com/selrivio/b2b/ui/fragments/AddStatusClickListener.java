/*
 * Forwards each click that reaches onDebouncedClick to the user-status fragment's onClickAddStatus
 * handler, keeping no state but the fragment reference.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.click.ClickListener;

public final class AddStatusClickListener extends ClickListener {
    public final UserStatusFragment fragment;

    public AddStatusClickListener(final UserStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.fragment.onClickAddStatus();
    }
}
