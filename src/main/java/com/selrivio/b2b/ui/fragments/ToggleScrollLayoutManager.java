/*
 * A LinearLayoutManager whose e() answer is fixed at construction by mode.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ToggleScrollLayoutManager extends LinearLayoutManager {

    public final int mode;

    public ToggleScrollLayoutManager(int orientation, int mode) {
        super(null, orientation, false);
        this.mode = mode;
    }

    @Override
    public boolean canScrollVertically() {
        // Mode 1 gives true; mode 0 and any other value give false.
        switch (mode) {
            case 1 -> {
                return true;
            }
            case 0 -> {
                return false;
            }
        }
        return false;
    }
}
