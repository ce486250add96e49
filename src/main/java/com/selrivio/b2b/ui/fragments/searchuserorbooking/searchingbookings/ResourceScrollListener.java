/*
 * Watches scrolling of the resource card list. When a different card becomes the first fully
 * visible one, it makes that resource the parent's selected one. It also posts the resource,
 * wrapped in a ResponseHolder, on the activity-scoped event bus. The parent's pendingScroll flag
 * is set here when an event is posted, and ScrollToCenterRunnable clears it after its scroll.
 * While the flag is set, every callback here does nothing. ResourceListSetupRunnable installs this
 * listener and passes itself in only so the listener can reach the parent.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

import java.util.ArrayList;

import app.booking.ResourceInfo;
import app.holder.ResponseHolder;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class ResourceScrollListener extends RecyclerView.OnScrollListener {

    public final ResourceListSetupRunnable setupRunnable;

    public ResourceScrollListener(ResourceListSetupRunnable resourceListSetupRunnable) {
        this.setupRunnable = resourceListSetupRunnable;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        Resource resource;
        ResourceInfo resourceInfo;
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.setupRunnable.parent;
        // Because of this check, at most one selection is pending at a time. No other card can be
        // picked until the flag is cleared.
        if (!resourcesSearchingFragmentParent.pendingScroll) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                // First completely visible item
                View firstVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                // When no card is fully visible the position is -1, and the bounds check below
                // turns that into no resource.
                if (firstVisibleView == null) {
                    position = -1;
                } else {
                    position = linearLayoutManager.getPosition(firstVisibleView);
                }
                // The adapter's items are taken as Resource entries. A null or empty list, or a
                // position outside its size, selects nothing.
                ArrayList items = (ArrayList) resourcesSearchingFragmentParent.adapter.items;
                if (items != null && !items.isEmpty() && position > -1 && position < items.size()) {
                    resource = (Resource) items.get(position);
                } else {
                    resource = null;
                }
                // Resources without map coordinates are never selected, and the resource already
                // selected is not posted again. For example, if card 3 becomes first it is posted
                // once, and later callbacks while it stays first do nothing.
                if (resource != null && resource.getMapCoordinates() != null && ((resourceInfo = resourcesSearchingFragmentParent.selectedResource) == null || !resourceInfo.getId().equals(resource.getId()))) {
                    resourcesSearchingFragmentParent.selectedResource = resource;
                    resourcesSearchingFragmentParent.pendingScroll = true;
                    EventBusActivityScope.getDefault(resourcesSearchingFragmentParent.getActivity()).post(new ResponseHolder(resource));
                }
            }
        }
    }
}
