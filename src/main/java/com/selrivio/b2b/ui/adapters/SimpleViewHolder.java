/*
 * Wraps an item view in a BaseViewHolder with no extra fields or binding logic.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import recycler.BaseViewHolder;

public final class SimpleViewHolder extends BaseViewHolder {


    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
