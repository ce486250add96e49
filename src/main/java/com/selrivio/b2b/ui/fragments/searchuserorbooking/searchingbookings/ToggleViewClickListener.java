/*
 * Switches the parent's pager between the map page (0) and the list page (1) when the toggle is
 * clicked. It first hides the resource card list and posts a MapResetEvent on the activity-scoped
 * event bus. It then flips the shared currentPage, sets the icon to the page not shown, and moves
 * the pager to the new page.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrivio.b2b.R;

import app.holder.MapResetEvent;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class ToggleViewClickListener implements View.OnClickListener {

    public final ResourcesSearchingFragmentParent parent;

    public ToggleViewClickListener(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent) {
        this.parent = resourcesSearchingFragmentParent;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        // The card list stays hidden after the switch; this listener does not show it again.
        resourcesSearchingFragmentParent.recyclerView.setVisibility(8);
        EventBusActivityScope.getDefault(resourcesSearchingFragmentParent.getActivity()).post(new MapResetEvent());
        // Any value other than 0 becomes 0, so currentPage always ends as 0 or 1.
        if (resourcesSearchingFragmentParent.currentPage == 0) {
            resourcesSearchingFragmentParent.currentPage = 1;
        } else {
            resourcesSearchingFragmentParent.currentPage = 0;
        }
        int page = resourcesSearchingFragmentParent.currentPage;
        Drawable listDrawable = resourcesSearchingFragmentParent.getResources().getDrawable(R.drawable.ic_list_white);
        // This is the same icon rule as in SetupPagerRunnable: the map icon while the list page is
        // current.
        if (page == 1) {
            drawable = resourcesSearchingFragmentParent.getResources().getDrawable(R.drawable.ic_map_white);
        } else {
            drawable = listDrawable;
        }
        resourcesSearchingFragmentParent.imageViewChangePage.setImageDrawable(drawable);
        ViewPager viewPager = resourcesSearchingFragmentParent.viewPager;
        // The pager moves to currentPage as already flipped above.
        viewPager.setCurrentItem(resourcesSearchingFragmentParent.currentPage, true);
    }
}
