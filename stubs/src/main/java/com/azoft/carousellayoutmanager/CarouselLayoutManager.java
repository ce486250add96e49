// Stand-in for CarouselLayoutManager (com.azoft), not served by the registries here: lays equal items out in one horizontal row around the centre and scrolls them.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Only a horizontal, non-looping row is kept in this stub, and children are placed at full size
 * with no per-item transform; the library's class instead takes an orientation (horizontal or
 * vertical) in its constructor, can lay items out in a circular loop, and applies a post-layout
 * listener to scale or shift items around the centre.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /** How far the row is scrolled: 0 puts item 0 in the centre, one item width per later item. */
    private int scrollOffset;
    private int itemWidth;
    private int itemHeight;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemWidth;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset(state.getItemCount())));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + dx, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return -offsetFromCentre(getPosition(view));
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (itemWidth == 0) {
            return null;
        }
        return new PointF(Math.signum(targetPosition * itemWidth - scrollOffset), 0);
    }

    /** How many item widths the row is scrolled past the item at targetPosition; negative before it. */
    public float getScrollDirection(int targetPosition) {
        return itemWidth == 0 ? 0 : scrollOffset / (float) itemWidth - targetPosition;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, (itemCount - 1) * itemWidth);
    }

    /** Distance of the item's centre from the row's centre, in pixels. */
    private int offsetFromCentre(int position) {
        return position * itemWidth - scrollOffset;
    }

    /** Lays out the items that reach into the row, the centred one at the middle. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int centreX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int half = itemWidth == 0 ? 0 : centreX / itemWidth + 1;
        int centrePosition = itemWidth == 0 ? 0 : Math.round(scrollOffset / (float) itemWidth);
        int from = Math.max(0, centrePosition - half);
        int to = Math.min(state.getItemCount() - 1, centrePosition + half);
        for (int i = from; i <= to; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = centreX - itemWidth / 2 + offsetFromCentre(i);
            int top = centreY - itemHeight / 2;
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
        }
        for (RecyclerView.ViewHolder scrap : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(scrap.itemView);
        }
    }
}
