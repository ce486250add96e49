/*
 * Dispatches a click to one of two fragment actions chosen by kind: 0 calls BookingFragment's
 * end-time handler, and any other value calls MyFixedResourcesFragment's help-icon handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import me.yokeyword.fragmentation.SupportFragment;

public final class ViewClickListener extends BaseClickListener {
    public final int kind;
    public final SupportFragment fragment;

    public ViewClickListener(SupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View view) {
        // The fragment is cast to the type that the kind implies, so the pair given to the
        // constructor has to match.
        switch (this.kind) {
            case 0:
                ((BookingFragment) this.fragment).onClickEndTimeView();
                return;
            default:
                ((MyFixedResourcesFragment) this.fragment).onClickIconHelp();
                return;
        }
    }
}
