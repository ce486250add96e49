/*
 * Sets a top inset on the Rect passed to c() for each list item, using the position found through
 * the item's view holder.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class TopMarginItemDecoration extends RecyclerView.ItemDecoration {

    // Only the first item gets a top offset.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Starts at -1, so a view with no holder or no owning RecyclerView is treated as not
        // first.
        int i = -1;
        if (viewHolder != null) {
            RecyclerView recyclerView2 = recyclerView;
            if (recyclerView2 != null) {
                i = recyclerView2.getChildAdapterPosition(view);
            }
        }
        if (i == 0) {
            rect.top = 20;
            return;
        }
        // Every position other than 0, including the -1 fallback, ends here with a zero top inset.
        rect.top = 0;
    }

    public TopMarginItemDecoration() {
    }
}
