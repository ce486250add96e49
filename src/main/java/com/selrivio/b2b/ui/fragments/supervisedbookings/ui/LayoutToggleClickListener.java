/*
 * Switches the supervised booking screen between its two pages by flipping the parent's currentPage
 * between 0 and 1. It also updates the toggle's icon, its content description and the
 * selected-elements card's top margin to match.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.selrivio.b2b.R;


public final class LayoutToggleClickListener implements View.OnClickListener {
    public final SupervisedBookingFragmentParent parent;

    public LayoutToggleClickListener(SupervisedBookingFragmentParent supervisedBookingFragmentParent) {
        super();
        this.parent = supervisedBookingFragmentParent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast requires the card to carry CardLayoutParams; only the margins of that same
        // params object are changed.
        ViewGroup.MarginLayoutParams cardLayoutParams = (ViewGroup.MarginLayoutParams) this.parent.cardViewSelectedElements.getLayoutParams();
        // currentPage is the pager page index, so it must stay 0 or 1 to match the adapter's
        // two pages: 0 is the map and 1 is the list.
        if (this.parent.currentPage == 0) {
            this.parent.currentPage = 1;
            this.parent.imageViewChangePage.setImageDrawable(this.parent.getResources().getDrawable(R.drawable.ic_map_white));
            cardLayoutParams.setMargins(0, 200, 16, 0);
            this.parent.cardviewChangeView.setContentDescription(this.parent.getResources().getString(R.string.verplano));
        } else {
            this.parent.currentPage = 0;
            this.parent.imageViewChangePage.setImageDrawable(this.parent.getResources().getDrawable(R.drawable.ic_list_white));
            cardLayoutParams.setMargins(0, 16, 16, 0);
            this.parent.cardviewChangeView.setContentDescription(this.parent.getResources().getString(R.string.show_list));
        }
        this.parent.cardViewSelectedElements.setLayoutParams(cardLayoutParams);
        // Move the pager to the page of the current view mode
        ViewPager viewPager = this.parent.viewPager;
        int i = this.parent.currentPage;
        viewPager.setCurrentItem(i, true);
    }
}
