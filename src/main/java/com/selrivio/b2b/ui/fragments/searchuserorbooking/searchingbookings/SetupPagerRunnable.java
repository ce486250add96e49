/*
 * Sets up the parent's two-page pager and picks its starting page. If the selected floor has no
 * map image, the list page is forced and the map/list toggle card is hidden. Otherwise the toggle
 * stays visible and the saved currentPage is kept. currentPage is shared with
 * ToggleViewClickListener, which flips it. The toggle icon always shows the page that is not
 * currently displayed.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.graphics.drawable.Drawable;


import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Floor;

public final class SetupPagerRunnable implements Runnable {

    public final ResourcesSearchingFragmentParent parent;

    public SetupPagerRunnable(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent) {
        this.parent = resourcesSearchingFragmentParent;
    }

    @Override
    public final void run() {
        Drawable drawable;
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        resourcesSearchingFragmentParent.getActivity();
        // A new adapter is built on every run from the parent and its child fragment manager. Page
        // 0 is the map fragment and page 1 the list fragment.
        resourcesSearchingFragmentParent.viewPager.setAdapter(new ResourcesPagerAdapter(resourcesSearchingFragmentParent, resourcesSearchingFragmentParent.getChildFragmentManager()));
        Floor floor = resourcesSearchingFragmentParent.selectedFloor;
        // When no floor is selected, this counts the same as a floor with an image, so the toggle
        // card is shown.
        if (floor == null || floor.getImage() != null) {
            resourcesSearchingFragmentParent.cardviewChangeView.setVisibility(0);
        } else {
            // A floor without a map image can only be shown as a list
            resourcesSearchingFragmentParent.currentPage = 1;
            resourcesSearchingFragmentParent.cardviewChangeView.setVisibility(8);
        }
        // The page is applied only after the floor check, so a forced list page takes effect.
        resourcesSearchingFragmentParent.viewPager.setCurrentItem(resourcesSearchingFragmentParent.currentPage);
        resourcesSearchingFragmentParent.viewPager.setHorizontalScrollBarEnabled(false);
        resourcesSearchingFragmentParent.viewPager.setNestedScrollingEnabled(false);
        resourcesSearchingFragmentParent.viewPager.setPagingEnabled(false);
        int page = resourcesSearchingFragmentParent.currentPage;
        Drawable listDrawable = resourcesSearchingFragmentParent.getResources().getDrawable(R.drawable.ic_list_white);
        // The map icon is shown while the list page (1) is current, and the list icon otherwise.
        // The list drawable is loaded above even when it is not used.
        if (page == 1) {
            drawable = resourcesSearchingFragmentParent.getResources().getDrawable(R.drawable.ic_map_white);
        } else {
            drawable = listDrawable;
        }
        resourcesSearchingFragmentParent.imageViewChangePage.setImageDrawable(drawable);
    }
}
