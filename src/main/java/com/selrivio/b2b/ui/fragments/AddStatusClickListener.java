package com.selrivio.b2b.ui.fragments;

import android.view.View;

import listeners.ClickListener;

public final class AddStatusClickListener extends ClickListener {
    public final UserStatusFragment fragment;

    public AddStatusClickListener(final UserStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClicked(View view) {
        this.fragment.onClickAddStatus();
    }
}
