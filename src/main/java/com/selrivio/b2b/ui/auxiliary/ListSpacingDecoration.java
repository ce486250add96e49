/*
 * Draws a line_divider drawable under every visible child of a RecyclerView, spanning the width
 * between the parent's left and right padding.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public ListSpacingDecoration(Context context) {
        // Loaded once and reused for every child on every draw pass.
        this.divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    // Draws the divider below each child
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // The child's layout params must be a RecyclerView.LayoutParams, or the cast throws ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. For example, bottom 100,
            // bottomMargin 8 and intrinsic height 2 give bounds from 108 to 110.
            int top = child.getBottom() + layoutParams.bottomMargin;
            this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + top);
            this.divider.draw(canvas);
        }

    }
}
