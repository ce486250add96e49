package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager built with a fixed orientation whose override e answers true whatever the
 * mode. The mode is stored only to choose a branch there.
 */
public final class FreeSlotComparator extends LinearLayoutManager {


    public final int mode;

    public FreeSlotComparator(int orientation, int mode) {
        super(null, orientation, false);
        this.mode = mode;
    }


    // Enabled in every mode
    @Override
    public final boolean canScrollVertically() {
        switch (mode) {
            case 0: {
                return true;

            }
            case 1: {
                return true;
            }
            default: {
                return true;
            }
        }
    }

}
