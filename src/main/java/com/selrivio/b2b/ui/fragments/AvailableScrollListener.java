/*
 * Keeps the parent fragment's focused resource in step with the first visible row of the
 * available-resources list as it scrolls. On each scroll callback it takes the fragment from the
 * runnable's target and picks the resource at the first visible position in the adapter. If that
 * resource has map coordinates and differs from the current one, it stores it, sets updatePending
 * and posts it in a ResponseHolder on the activity-scoped event bus. While updatePending is true,
 * the callback does nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ResponseHolder;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import app.booking.ResourceInfo;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class AvailableScrollListener extends OnScrollListener {
    public final FragmentUpdateRunnable3 parent;

    public AvailableScrollListener(FragmentUpdateRunnable3 localMyLastMap) {
        this.parent = localMyLastMap;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AvailableFragmentParent fragment = (AvailableFragmentParent) this.parent.target;
        // Once a focus change is pending, later scroll events post nothing until the flag is
        // cleared.
        if (!fragment.resourceScrollPending) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm != null) {
                View firstVisibleItem = llm.findViewByPosition(llm.findFirstCompletelyVisibleItemPosition());
                // A missing view gives -1, which the bounds check below treats as no row.
                int currentFirstVisible = firstVisibleItem == null ? -1 : llm.getPosition(firstVisibleItem);

                List getResources1 = fragment.adapter.resources;
                ResourceInfo resourceToFocus = null;
                // The position must fall inside the adapter's list. For example, position 5 with 5
                // resources is rejected, and so is an empty or null list.
                if (getResources1 != null && !getResources1.isEmpty() && currentFirstVisible > -1
                        && currentFirstVisible < getResources1.size())
                    resourceToFocus = (ResourceInfo) getResources1.get(currentFirstVisible);

                // Resources are compared by id, so scrolling back to the resource already focused
                // posts nothing. A resource without map coordinates never becomes focused.
                if (resourceToFocus != null && resourceToFocus.getMapCoordinates() != null
                        && ( fragment.selectedResource == null
                        || (! fragment.selectedResource.getId().equals(resourceToFocus.getId())))) {
                    fragment.selectedResource = resourceToFocus;
                    fragment.resourceScrollPending = true;
                    EventBusActivityScope.getDefault(fragment.getActivity())
                            .post(new ResponseHolder(resourceToFocus));
                }

            }
        }

    }
}
