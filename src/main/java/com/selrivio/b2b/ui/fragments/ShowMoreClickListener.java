/*
 * Sends a click to one of four unrelated screens according to action. target is cast to the class
 * that action expects, so a mismatched pair throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ShowMoreClickListener implements View.OnClickListener {

    public final Fragment target;
    public final int action;

    public ShowMoreClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((AddStatusDialogFragment) target).dismiss();
                break;
            // Toggles between mode 0 and mode 1. Any current mode other than 0 switches to 0.
            case 1:
                ((AvailableFragmentParent) target).switchToPage(
                        (((AvailableFragmentParent) target).currentPageIndex == 0) ? 1 : 0);
                break;
            case 2:
                ((InfoFixedResourceFragment) target).checkOutResource();
                break;
            // Any action other than 0, 1 or 2 lands here and assumes a MoreFiltersDialog.
            default:
                ((MoreFiltersDialogFragment) target).toggleFeaturesExpanded();
                break;
        }
    }
}
