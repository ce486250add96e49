/*
 * Vertical, non-reversed list layout for an AddServicesFragment. Vertical scrolling follows the
 * fragment's scrollEnabled flag, which is read on every check.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ServicesLayoutManager extends LinearLayoutManager {

    public final AddServicesFragment fragment;

    public ServicesLayoutManager(AddServicesFragment fragment) {
        super(null, 1, false);
        this.fragment = fragment;
    }

    @Override
    public final boolean canScrollVertically() {
        return fragment.scrollEnabled;
    }
}
