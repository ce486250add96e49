/*
 * A segment adapter whose item views are inflated from segment_item_selector and wrapped in an
 * IconTextCardViewHolder, with the card, label and icon views bound.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.LayoutInflater;
import android.view.View;

import com.selrivio.b2b.R;

import java.util.HashMap;

/**
 * Segment adapter whose items show a card with a label and an icon.
 */
public final class SegmentAdapter extends segmented_control.widget.custom.android.com.segmentedcontrol.SegmentAdapter {
    public HashMap segmentColors;

    public SegmentAdapter (final int size) {
        super (size);
    }

    @Override
    public final segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder onCreateViewHolder(LayoutInflater layoutInflater) {
        View itemView = layoutInflater.inflate(R.layout.segment_item_selector, null);
        IconTextCardViewHolder holder = new IconTextCardViewHolder(itemView);
        holder.card = itemView.findViewById(R.id.cardview_segment);
        holder.label = itemView.findViewById(R.id.txt_segment);
        holder.icon = itemView.findViewById(R.id.icon_segment);
        // The holder keeps the segmentColors reference as it is when the holder is created.
        // Holders made before the first putSegmentColor get null, while later ones share the same
        // map and see later puts.
        holder.iconMap = segmentColors;
        return holder;
    }

    /**
     * Creates the map on first use; putting a segment key that already exists replaces its earlier
     * value.
     */
    public final void putSegmentColor(String segment, Integer value) {
        if (segmentColors == null) {
            segmentColors = new HashMap();
        }
        segmentColors.put(segment, value);
    }
}
