/*
 * A segment adapter whose items are inflated from segment_item_add_cession and wrapped in a
 * TextCardViewHolder with its text label and card bound. Unlike SegmentAdapter, it keeps no color
 * map.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.LayoutInflater;
import android.view.View;

import com.selrivio.b2b.R;

/**
 * Segment adapter whose items show a text inside a card.
 */
public final class SegmentAdapter2 extends segmented_control.widget.custom.android.com.segmentedcontrol.SegmentAdapter {
    public SegmentAdapter2 (final int size) {
        super (size);
    }

    @Override
    public final segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder onCreateViewHolder(LayoutInflater layoutInflater) {
        View itemView = layoutInflater.inflate(R.layout.segment_item_add_cession, null);
        TextCardViewHolder viewHolder = new TextCardViewHolder(itemView);
        viewHolder.label = itemView.findViewById(R.id.text_view);
        viewHolder.card = itemView.findViewById(R.id.cardview_fixed_resources_cessions);
        return viewHolder;
    }
}
